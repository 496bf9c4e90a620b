/*
 * Loads a partner web page into a WebView and lets that page send JSON messages back to the app. A
 * LoungeOffersViewModel built from the LoungeResp extra emits the page URL. loadUrl records that
 * URL's origin as allowed, and onPageStarted records the origin actually being shown. After each
 * page finishes, an injected script forwards same-origin postMessage data to the bridge, which
 * acts only while both origins match, either redeeming a coupon or closing the screen.
 */
package com.evvato.amxremit.lounge

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.google.gson.Gson
import app.databinding.WebViewBaseBinding
import app.lounge2.LoungeOffersViewModel
import org.json.JSONException
import org.json.JSONObject

class LougeAlshayaMainActivity: BaseActivity() {
    private lateinit var mBinding:  WebViewBaseBinding

    private var presenter: LoungeOffersViewModel? = null

    /**
     * Both origins are written on the UI thread by loadUrl and the WebViewClient but read by the
     * bridge, whose JavascriptInterface methods WebView calls on its own background thread, so
     * both are volatile.
     */
    @Volatile
    private var allowedOrigin: String? = null

    @Volatile
    private var currentOrigin: String? = null

    fun getPresenter(): LoungeOffersViewModel? {
        return presenter
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<WebViewBaseBinding>(this, R.layout.activity_lounge_alshaya_list_main)

        val gson = Gson()
        val extras = intent.extras
        // Without extras no presenter is made, so the observer below is never registered and the
        // WebView stays empty.
        if (extras != null) {
            val response = extras.getString("LoungeResp")
            presenter = LoungeOffersViewModel(this)
            presenter!!.loadOffers(response!!)

        }

        // JavaScript must be on for both the injected listener and the Android bridge to work.
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.allowFileAccess = false
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.webView) { v, insets ->
            return@setOnApplyWindowInsetsListener applyWindowInsets2(v, insets)
        }
        // Exposes the bridge to page scripts as window.Android, the name the injected listener
        // calls.
        mBinding.webView.addJavascriptInterface(LougeAlshayaJsBridge(), "Android")
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.webViewClient = object : WebViewClient()
        {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                // Records the origin of every page that starts loading, so the bridge can tell
                // whether the loaded page is still the one shown.
                currentOrigin = originOf(url)
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after each load because a new document drops earlier listeners; only
                // messages whose event origin equals the page's own origin are forwarded.
                mBinding.webView.evaluateJavascript("""
                        window.addEventListener("message", function(event) {
                            if (event.origin === window.location.origin && event.data) {
                                Android.receiveMessage(event.data);
                            }
                        }, false);
                    """.trimIndent(), null)
            }

        }
        mBinding.webView.webChromeClient  = LougeAlshayaWebChromeClient()

        // Each URL the view model emits goes through loadUrl, so the allowed origin is set before
        // loading begins.
        presenter?.offers?.observe(this, Observer<String> { url -> loadUrl(url) })

    }


    private fun loadUrl(url: String) {
        // Set before loadUrl so that the first onPageStarted for this URL already has a value to
        // compare with.
        allowedOrigin = originOf(url)
        mBinding.webView.loadUrl(url)
    }

    inner class LougeAlshayaJsBridge {

        @JavascriptInterface
        fun receiveMessage(data: String) {
            val allowed = allowedOrigin
            if (allowed == null || currentOrigin != allowed) {
                return
            }
            try {
                val jsonObject = JSONObject(data)
                // Extract relevant information from the JSONObject and handle it as needed
                // You can access values using jsonObject.getString("key") or jsonObject.getInt("key"), etc.
                if(jsonObject.has("event")){
                    // A RESTAURANT_ACCESS message must carry data.restaurantId; if either is
                    // missing, getJSONObject or getString throws JSONException and the catch below
                    // handles it.
                    if(jsonObject.getString("event") == "RESTAURANT_ACCESS"){
                        presenter?.redeemCoupon(jsonObject.getJSONObject("data").getString("restaurantId"))
                    }
                    if(jsonObject.getString("event") == "RESTAURANT_BACK"){
                        finish()
                    }
                }

        } catch (e: JSONException) {
            // Invalid or incomplete messages are only logged with their raw payload and are
            // otherwise dropped.
            Log.e("Data from JS", "Received invalid JSON data: $data")

            }
        }
    }

    companion object {
        /** The page's scheme, host and port, which the bridge compares to tell the partner pages from others. */
        fun originOf(url: String?): String? {
            val uri = Uri.parse(url ?: return null)
            if (uri.scheme == null || uri.host == null) return null
            return "${uri.scheme}://${uri.host}:${uri.port}"
        }
    }

    /**
     * Pads the WebView's top and bottom by the system bar insets, keeps its left and right
     * padding, and passes the insets on unchanged.
     */
    private fun applyWindowInsets2(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        /// 1. Padding Bottom
        var systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemWindowInsets.bottom)
        /// 2. Padding Top
        systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemWindowInsets.top, v.paddingRight, v.paddingBottom)
        return insets
    }
}
