/*
 * Switches the camera torch on and off. Tapping the image requests CAMERA permission, and a full
 * grant calls toggleTorch. toggleTorch passes the current torchOff value to the FlashlightHelper
 * singleton. Only a successful callback flips torchOff and swaps the icon, so both follow the
 * helper's result rather than the tap. onDestroy sends one more toggle if the torch is still on.
 */
package com.belreza.wendu.wdj.activity.tools

import android.Manifest
import android.widget.ImageView
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.base.BaseActivity
import com.belreza.wendu.wdj.util.FlashlightHelper

/**
 * 手电筒Activity
 */
class FlashlightActivity : BaseActivity() {
    /**
     * 开关灯
     */
    private var torchOff = true

    /**
     * 描述：请求相机权限
     */
    private fun requestCameraPermission() {
        val permissionRequest = XXPermissions.with(activity)
        permissionRequest.permission(Manifest.permission.CAMERA)
        permissionRequest.request(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                        Toast.makeText(this@FlashlightActivity, "没有权限，无法操作手电筒！", Toast.LENGTH_SHORT).show()
                    }

                    // The permission is requested on every tap, and a partial grant is treated
                    // like a denial.
                    override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                        if (allGranted) {
                            toggleTorch()
                        } else {
                            Toast.makeText(this@FlashlightActivity, "没有权限，无法操作手电筒！", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * 描述：切换手电筒状态
     */
    private fun toggleTorch() {
        // torchOff is read both here, as the argument, and inside the callback. The callback then
        // chooses the icon by the value torchOff has at the moment it runs.
        FlashlightHelper.getInstance().switchFlashlight(torchOff, object : FlashlightHelper.Callback {
            override fun onResult(result: Boolean) {
                // The state flips only when the torch was switched.
                if (!result) return
                if (torchOff) {
                    findViewById<ImageView>(R.id.iv_flashlight).setImageResource(R.mipmap.ic_flashlight_on)
                    torchOff = false
                } else {
                    findViewById<ImageView>(R.id.iv_flashlight).setImageResource(R.mipmap.ic_flashlight_off)
                    torchOff = true
                }
            }
        })
    }

    /**
     * 描述：初始化UI界面
     */
    override fun initViews() {
        // 返回
        findViewById<QMUIAlphaImageButton>(R.id.button_back).setOnClickListener { finish() }
        // 切换状态
        findViewById<ImageView>(R.id.iv_flashlight).setOnClickListener { requestCameraPermission() }
    }

    /**
     * 描述：页面销毁时
     */
    override fun onDestroy() {
        super.onDestroy()
        // Leaving the page with the torch lit sends it back through the same toggle path, so the
        // helper is asked to switch it off.
        if (!torchOff) {
            toggleTorch()
        }
    }

    /**
     * 描述：获得布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_flashlight
    }
}
