/*
 * No-op receiver that discards the result of the page's setCompany script.
 */
package com.belreza.wendu.wdj.activity

import android.webkit.ValueCallback

internal object CompanyScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(s: String?) {}
}
