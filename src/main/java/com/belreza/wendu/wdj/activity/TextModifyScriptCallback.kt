/*
 * No-op receiver that discards the result of the page's textModify script.
 */
package com.belreza.wendu.wdj.activity

import android.webkit.ValueCallback

internal object TextModifyScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(s: String?) {}
}
