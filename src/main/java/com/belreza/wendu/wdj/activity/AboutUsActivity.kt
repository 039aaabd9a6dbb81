/*
 * Fills the about screen: initData titles the top bar, adds a back button calling onBackPressed
 * and sets the version label, inside the layout getLayoutId names.
 */
package com.belreza.wendu.wdj.activity

import android.annotation.SuppressLint
import android.widget.TextView

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.base.BaseActivity

class AboutUsActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initData() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("关于我们")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // Fixed literal; not read from the package info.
        findViewById<TextView>(R.id.tv_app_version).text="V1.0"
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_about_us
    }


}
