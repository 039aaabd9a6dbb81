/*
 * Shows one of three bundled HTML pages in a WebView, picked by the integer "type" extra that open
 * puts on the launching Intent. When a page finishes loading, the client calls the page's
 * setCompany and textModify JavaScript functions with the companyname and app_name string
 * resources. Their results go to no-op callbacks. start only forwards to open.
 */
package com.belreza.wendu.wdj.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.base.BaseActivity

class PrivacyActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    override fun initData() {
        // A missing extra defaults to 0, the privacy policy page.
        val type = intent.getIntExtra("type", 0)
        // Must be on before loading, or the scripts called from onPageFinished would not run.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Fires after every finished page load, so both scripts run against the loaded page's
            // own functions.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                findViewById<WebView>(R.id.webView).evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')",
                    CompanyScriptCallback)
                findViewById<WebView>(R.id.webView).evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",
                    TextModifyScriptCallback)
            }
        }
        // 2 selects vip.html, 0 selects privacy_policy.html, and every other value, such as 1,
        // selects user_agreement.html.
        when (type) {
            2 -> {
                findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("购买须知")
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/vip.html")
            }
            0 -> {
                findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("隐私政策")
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/privacy_policy.html")
            }
            else -> {
                findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("用户协议")
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/user_agreement.html")
            }
        }

        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener{
            finish()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int) {
            open(context, type)
        }

        fun open(context: Context?, type: Int) {
            // A null context is ignored and nothing is launched.
            if (context == null) return
            val intent =
                Intent(context, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
