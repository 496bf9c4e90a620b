/*
 * Chrome client for the coupon WebView that passes console messages straight to the default
 * WebChromeClient handling.
 */
package com.evvato.amxremit.lounge.viewmodel

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class CouponChromeClient internal constructor() : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
