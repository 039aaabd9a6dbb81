/*
 * Shows a compass heading on screen. initViews gets the sensor manager and the orientation sensor,
 * checks that the orientation, magnetic-field and accelerometer sensors all exist, and stores the
 * result in sensorsReady before showing a banner ad. Between onResume and onStop the activity
 * listens to orientation events only when that check passed. Each event rotates the needle image
 * and writes a direction label with whole degrees. lastAzimuth carries the end angle of one
 * animation into the start of the next.
 */
package com.belreza.wendu.wdj.activity.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.ad.AdActivity

/**
 * 指南针Activity
 */
class CompassActivity : AdActivity(), SensorEventListener {
    /**
     * 偏转角度
     */
    private var lastAzimuth = 0f
    /**
     * 是否具备必要传感器
     */
    private var sensorsReady = true

    /**
     * 描述：判断设备是否具备必要的传感器
     * @return 设备是否具备必要的传感器
     */
    private fun hasRequiredSensors(): Boolean {
        // orientation, magnetic field and accelerometer sensors must all be present
        if (compassSensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null
                || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            // The dialog is only a notice. Returning false keeps the listener from ever being
            // registered, so the needle and label never move.
            QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("未检测到相关的传感器，指南针无法运作！")
                    .addAction("确认") { dialog, _ -> dialog.dismiss() }
                    .create().show()
            return false
        }
        return true
    }

    /**
     * 描述：初始化UI界面
     */
    override fun initViews() {
        // 返回按钮
        findViewById<QMUIAlphaImageButton>(R.id.button_back).setOnClickListener { finish() }
        // 获得传感器管理器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 获得方向传感器
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // 检测是否具备指南针运作的必要传感器
        sensorsReady = hasRequiredSensors()
        // The ad is loaded and the banner shown even when sensors are missing, because
        // sensorsReady only controls listener registration.
        loadAd()
        showBanner(findViewById<FrameLayout>(R.id.fl_compass_container))
    }

    /**
     * 描述：根据生命周期进行相关操作
     */
    override fun onResume() {
        super.onResume()
        // 准备就绪
        if (sensorsReady) {
            // Registration repeats on every resume and is undone in onStop, so no events arrive
            // while the page is hidden.
            sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 描述：传感器值变化时回调
     * @param event 传感器事件
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val sensor = event.sensor
            if (sensor != null && sensor.type == Sensor.TYPE_ORIENTATION) {
                // 方位
                val azimuth = event.values[0]
                // The pivot is the image centre (0.5 of its own width and height). The target is
                // the negated azimuth, so the image turns against the heading; for example, a
                // previous end of -90 and an azimuth of 100 animate from -90° to -100°.
                val ra = RotateAnimation(lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f)
                // Each event starts a fresh 200 ms rotation from the stored end angle.
                ra.duration = 200
                // 旋转
                val iv_rhumbLine = findViewById<ImageView>(R.id.iv_rhumbLine)
                iv_rhumbLine.startAnimation(ra)
                // 保存最终的角度
                lastAzimuth = -azimuth
                val direction = StringBuilder()
                // 计算方位，以北为参考，北是0度，顺时针方向360度
                if (azimuth >= 330 || azimuth <= 30) {
                    direction.append("北")
                } else if (azimuth > 30 && azimuth < 60) {
                    direction.append("东北")
                } else if (azimuth >= 60 && azimuth <= 120) {
                    direction.append("东")
                } else if (azimuth > 120 && azimuth < 150) {
                    direction.append("东南")
                } else if (azimuth >= 150 && azimuth <= 210) {
                    direction.append("南")
                } else if (azimuth > 210 && azimuth < 240) {
                    direction.append("西南")
                } else if (azimuth >= 240 && azimuth <= 300) {
                    direction.append("西")
                } else {
                    direction.append("西北")
                }
                // toInt truncates rather than rounds, so an azimuth of 359.7 shows as 北359°.
                direction.append(azimuth.toInt()).append("°")
                findViewById<TextView>(R.id.tv_compass).text = direction.toString()
            }
        }
    }

    /**
     * 描述：精度被改变时回调
     * @param sensor 传感器
     * @param accuracy 精度
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * 描述：将要停止时关闭传感器
     */
    override fun onStop() {
        super.onStop()
        // Unregistering is skipped when the sensor check failed, since onResume never registered
        // in that case.
        if (sensorsReady) {
            sensorManager?.unregisterListener(this)
        }
    }

    /**
     * 描述：声明布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_compass
    }

    /**
     * 描述：声明传感器管理器
     */
    private var sensorManager: SensorManager? = null
    /**
     * 描述：声明方向传感器
     */
    private var compassSensor: Sensor? = null

}
