/*
 * Hands every WebView console message to the default WebChromeClient handling unchanged.
 */
package com.evvato.amxremit.lounge

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class LougeAlshayaWebChromeClient: WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
