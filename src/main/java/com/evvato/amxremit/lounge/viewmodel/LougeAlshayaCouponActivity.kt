/*
 * Loads the coupon page whose URL arrives in the "LoungeResp" extra into a JavaScript-enabled
 * WebView and lets that page close the screen by posting messages. After each page load, injected
 * script forwards window message events to the WebMessageBridge, which is exposed to the page as
 * Android. The bridge acts only while the origin of the current page matches the origin of the
 * starting URL. tel: links go to the phone dialer.
 */
package com.evvato.amxremit.lounge.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.dashboard.DashboardActivity
import com.evvato.amxremit.lounge.LougeAlshayaMainActivity.Companion.originOf
import com.google.gson.Gson

import app.databinding.WebViewBaseBinding

import org.json.JSONException
import org.json.JSONObject

class LougeAlshayaCouponActivity : BaseActivity()  {

    private var loungeResponse: String? = null
    private lateinit var mBinding: WebViewBaseBinding

    /**
     * Set once in onCreate from the starting URL. It is Volatile because the bridge reads it on
     * the WebView's JavaScript thread, not the main thread.
     */
    @Volatile
    private var allowedOrigin: String? = null

    /**
     * Updated in onPageStarted on every navigation, so it follows redirects and link clicks.
     */
    @Volatile
    private var currentOrigin: String? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_alshaya_list_main)
        val gson = Gson()
        val extras = intent.extras
        if (extras != null) {
            loungeResponse = extras.getString("LoungeResp")
        }
        val webSettings: WebSettings = mBinding.webView.getSettings()

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.useWideViewPort=true
        webSettings.loadWithOverviewMode=true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mBinding.webView.addJavascriptInterface(WebMessageBridge(), "Android")

        mBinding.webView.webViewClient = WebViewClient()

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                currentOrigin = originOf(url)
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Forwards anything the page posts through postMessage to Android.receiveMessage;
                // events with empty data are dropped.
                mBinding.webView.evaluateJavascript(
                    "window.addEventListener(\"message\", function(event) {\n" +
                            "    if (event.data) {\n" +
                            "        Android.receiveMessage(event.data);\n" +
                            "    }\n" +
                            "}, false);",
                    null

                )
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                // tel: URLs open the dialer with the number filled in and return true so the
                // WebView skips them; all other URLs return false and load in place.
                if (url.startsWith("tel:")) {
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(dialIntent)
                    return true
                }
                return false
            }
        }
        mBinding.webView.webChromeClient = CouponChromeClient()
        allowedOrigin = originOf(loungeResponse)
        loungeResponse?.let { mBinding.webView.loadUrl(it) }

    }
    inner class WebMessageBridge {

        @JavascriptInterface
        fun receiveMessage(data: String) {
            val allowed = allowedOrigin
            // Ignores the message when no starting origin is known or when the page has moved to
            // another origin.
            if (allowed == null || currentOrigin != allowed) {
                return
            }
            try {
                val json = JSONObject(data)
                // Handle navigation events posted by the page
                if (json.has("event")) {
                    // {"event":"COUPON_BACK_DASHBOARD"} opens the dashboard in a cleared new task,
                    // which removes this screen, while {"event":"COUPON_BACK"} only finishes this
                    // screen; the catch ignores data that is not a JSON object.
                    if (json.getString("event") == "COUPON_BACK_DASHBOARD") {
                        val intent = Intent(baseContext, DashboardActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                    if (json.getString("event") == "COUPON_BACK") {
                        finish()
                    }

                }
            } catch (e: JSONException) {

            }
        }
    }

}
