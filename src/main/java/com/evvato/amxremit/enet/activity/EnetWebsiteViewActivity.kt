/*
 * Builds the bill-payment URL from the host constant and two intent extras, then loads it in a web
 * view. The back button steps through that view's page history before it leaves the screen.
 */
package com.evvato.amxremit.enet.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding3
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * The bill-payment (ENET) site for the signed-in customer ("CUSTID") in the chosen language
 * ("LANG"), shown in a web view.
 */
class EnetWebsiteViewActivity : BaseActivity() {

    private lateinit var binding: WebViewBinding3

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.enet_home_view)
        // appendQueryParameter percent-encodes each value. A missing CUSTID becomes an empty
        // custId and a missing LANG becomes EN, so CUSTID 42 with no LANG gives
        // host/payg/?custId=42&lang=EN.
        val url = Uri.parse(ApiRequestBase.ENET_SERVER_HOST_NAME + "/payg/").buildUpon()
            .appendQueryParameter("custId", intent.getStringExtra("CUSTID") ?: "")
            .appendQueryParameter("lang", intent.getStringExtra("LANG") ?: "EN")
            .build().toString()
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
