/*
 * Measures sound level from the microphone. The button first requests RECORD_AUDIO and, once
 * granted, toggles between starting a DecibelRecorder on a temp file and deleting it. While
 * isRecording is true, sampleHandler polls every 100 ms. It converts the recorder's maximum
 * amplitude to decibels, stores the value through DecibelRecorder.updateDecibels, then reads
 * DecibelRecorder.decibels back to update the minimum and maximum labels and refresh the
 * DecibelsView. Clearing isRecording is what ends the polling loop.
 */
package com.belreza.wendu.wdj.activity.tools

import android.Manifest
import android.os.Handler
import android.os.Message
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.belreza.wendu.wdj.App
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.base.BaseActivity
import com.belreza.wendu.wdj.util.DecibelRecorder
import com.belreza.wendu.wdj.util.FileUtil
import com.belreza.wendu.wdj.view.DecibelsView
import java.io.File

/**
 * 分贝测量Activity
 */
class DecibelsActivity : BaseActivity() {
    /**
     * 是否在测量
     */
    private var isRecording = false
    /**
     * 最小分贝值
     */
    private var minDb = Float.MAX_VALUE
    /**
     * 最大分贝值
     */
    private var maxDb = 0f
    /**
     * 录音器
     */
    private val recorder = DecibelRecorder()
    /**
     * 标识符
     */
    private val sampleMessageWhat = 0x1001
    /**
     * 采样间隔
     */
    private val sampleIntervalMs = 100L
    /**
     * 最后的数值
     */
    private var lastAmplitude = 10000.0F

    /**
     * 描述：获取布局id
     * @return 返回布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_decibels
    }

    /**
     * 描述：请求录音权限
     */
    private fun requestAudioPermission() {
        val permissionRequest = XXPermissions.with(this)
        permissionRequest.permission(Manifest.permission.RECORD_AUDIO)
        permissionRequest.request(object : OnPermissionCallback {
                    override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) {
                        // Denial only shows a toast; the measuring state is left unchanged.
                        Toast.makeText(this@DecibelsActivity, "没有权限，无法进行分贝测量！", Toast.LENGTH_SHORT).show()
                    }

                    override fun onGranted(granted: List<String>, allGranted: Boolean) {
                        if (allGranted) {
                            // The permission is requested again on every press, and a full grant
                            // both starts and stops measuring through the toggle.
                            toggleMeasuring()
                        } else {
                            Toast.makeText(this@DecibelsActivity, "没有权限，无法进行分贝测量！", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * 描述：切换测量状态
     */
    private fun toggleMeasuring() {
        if (isRecording) {
            isRecording = false
            // isRecording is cleared first, so the next queued sample message sees false and does
            // not reschedule itself.
            recorder.delete()
            findViewById<Button>(R.id.btn_decibels).text = "开始测量"
        } else {
            // Every start reuses the same temp.amr path under the app's temp directory.
            val file = FileUtil.createFile(App.getContext().tempDir + "/" + "temp.amr")
            if (file != null) {
                startRecording(file)
            } else {
                Toast.makeText(activity, "创建文件失败",Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * 描述：开始录音
     */
    private fun startRecording(file: File) {
        try {
            recorder.setAudioFile(file)
            if (recorder.start()) {
                // The handler was created on the main thread and the message is delayed, so it
                // runs after this method has set isRecording to true.
                sampleHandler.sendEmptyMessageDelayed(sampleMessageWhat, sampleIntervalMs)
                isRecording = true
                findViewById<Button>(R.id.btn_decibels).text = "停止测量"
            } else {
                Toast.makeText(activity, "启动录音失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // On an exception isRecording stays false and the button keeps its start text.
            Toast.makeText(activity, "录音机已被占用或录音权限被禁止",Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * 描述：初始化界面及相关操作
     */
    override fun initViews() {
        // 返回按钮
        findViewById<QMUIAlphaImageButton>(R.id.button_back).setOnClickListener { finish() }
        // 开始测量按钮
        findViewById<Button>(R.id.btn_decibels).setOnClickListener { requestAudioPermission() }
    }

    /**
     * 描述：采样处理器
     */
    private val sampleHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If another sample message is already queued, this one does nothing and does not
            // reschedule, so a duplicate scheduling collapses back into a single 100 ms chain.
            if (!hasMessages(sampleMessageWhat) && isRecording) {
                lastAmplitude = recorder.getMaxAmplitude()
                // Zero is excluded because log10(0) is negative infinity. As an example, an
                // amplitude of 1000 gives 20·log10(1000) = 60 dB.
                if (lastAmplitude > 0.0f && lastAmplitude< 1000000.0f) {
                    DecibelRecorder.updateDecibels(20f * Math.log10(lastAmplitude.toDouble()).toFloat())
                    // The minimum starts above any reading and the maximum at zero, so the first
                    // valid reading sets both.
                    if (minDb > DecibelRecorder.decibels) {
                        minDb = DecibelRecorder.decibels
                        findViewById<TextView>(R.id.tv_decibels1).text = minDb.toInt().toString()
                    }
                    // minDb and maxDb are never reset when measuring restarts, so the labels keep
                    // the extremes across all runs in this activity.
                    if (maxDb == 0.0F || maxDb < DecibelRecorder.decibels) {
                        maxDb = DecibelRecorder.decibels
                        findViewById<TextView>(R.id.tv_decibels2).text = maxDb.toInt().toString()
                    }
                    // 更新视图
                    findViewById<DecibelsView>(R.id.dm_view).refresh()
                }
                // The next sample is scheduled even when the reading was out of range; only
                // isRecording stops the loop.
                sendEmptyMessageDelayed(sampleMessageWhat, sampleIntervalMs)
            }
        }
    }

    /**
     * 描述：页面销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // 正在测量
        if (isRecording) {
            // Clearing the flag here also stops any sample message still queued from rescheduling.
            isRecording = false
            recorder.delete()
            findViewById<Button>(R.id.btn_decibels).text = "开始测量"
        }
    }

}
