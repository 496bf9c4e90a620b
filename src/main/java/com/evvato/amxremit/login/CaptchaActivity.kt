/*
 * Loads the check page for the passed civil ID and waits for a token from either of two paths: a
 * script call through the bridge, or a redirect whose URL carries captchaToken. Both paths lead to
 * deliverToken, which sets the result once and closes.
 */
package com.evvato.amxremit.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Security check asked for by a login that answered CAPTCHA_REQUIRED. The server's check page is
 * shown for the civil ID passed under "civilid"; once solved, the page hands over a token, and the
 * screen returns RESULT_OK with "token" and "civilId" to the caller (request code 2222), which sends
 * the token with the next login.
 */
class CaptchaActivity : BaseActivity() {

    private var civilId: String = ""
    /**
     * Set by the first delivery, so a second token arriving from the other path is ignored.
     */
    private var finished = false

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty civil ID, which is then sent as an empty identity.
        civilId = intent.getStringExtra("civilid") ?: ""

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // The page's script calls onToken on the object it sees as CaptchaBridge.
        webView.addJavascriptInterface(TokenBridge(), "CaptchaBridge")
        webView.webViewClient = object : WebViewClient() {
            // The page may also finish by redirecting to a URL that carries the token.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val token = Uri.parse(url).getQueryParameter("captchaToken")
                if (!token.isNullOrEmpty()) {
                    deliverToken(token)
                    // Returning true stops the WebView from loading the redirect, because the
                    // screen is closing.
                    return true
                }
                // Any other URL loads normally in this view.
                return false
            }
        }
        setContentView(webView)
        webView.loadUrl(captchaUrl(civilId))
    }

    /** Returns the solved token to the login screen and closes. */
    fun deliverToken(token: String) {
        if (finished) {
            return
        }
        finished = true
        val data = Intent()
        data.putExtra("token", token)
        data.putExtra("civilId", civilId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private inner class TokenBridge {
        @JavascriptInterface
        fun onToken(token: String?) {
            if (!token.isNullOrEmpty()) {
                // Bridge methods run on a WebView background thread, so delivery is posted to the
                // UI thread. This also keeps the finished check from racing with the redirect
                // path.
                runOnUiThread { deliverToken(token) }
            }
        }
    }

    /**
     * captchaUrl escapes the ID with Uri.encode, so "12 34" becomes identity=12%2034.
     */
    companion object {
        /** The server page that shows the check for one civil ID. */
        fun captchaUrl(civilId: String): String =
            ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/captcha?identity=" + Uri.encode(civilId)
    }
}
