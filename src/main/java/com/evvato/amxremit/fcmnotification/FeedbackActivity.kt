/*
 * Picks the page from the launching extras and shows a loading dialog from the first page start
 * until the page finishes. Back presses step through the web history first, then open the default
 * screen and close this one.
 */
package com.evvato.amxremit.fcmnotification

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * The rating and feedback page of the back end, shown in a web view. A rating notification hands
 * over its "url"; from the sign-up button ("fromSignUp") the page is opened with source=signup.
 * The screen starts a new task, so leaving it goes to the default screen.
 */
class FeedbackActivity : BaseActivity() {
    private lateinit var webView: WebView
    /**
     * Non-null only while a page is loading; it is the single dialog that onPageStarted and
     * onPageFinished hand between them.
     */
    private var loader: DialogManager? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // onPageStarted can fire more than once for one load, for example on redirects, so
                // the null check keeps a second dialog from opening over the first.
                if (loader == null) {
                    loader = DialogManager(this@FeedbackActivity)
                    loader!!.showLoaderDialog(getString(R.string.label_loading))
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loader?.dismissDialogSafely()
                // Cleared so that the next page start opens a fresh dialog.
                loader = null
            }
        }
        webView.loadUrl(feedbackUrl(intent.extras))
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            ActivityNavigator.openDefaultScreen(this)
            finish()
        }
    }

    companion object {
        /** The page to show: the notification's own rating link, else the rating page of the host. */
        @JvmStatic
        fun feedbackUrl(extras: Bundle?): String {
            val url = extras?.getString("url")
            // An empty url counts as absent, so the rating page of the host is used instead.
            if (!url.isNullOrEmpty()) {
                return url
            }
            val builder = Uri.parse(ApiRequestBase.SERVER_HOST_NAME + "/pub/rating").buildUpon()
            // Null extras or a missing key leave the source out. fromSignUp true gives
            // host/pub/rating?source=signup, and anything else gives host/pub/rating.
            if (extras?.getBoolean("fromSignUp") == true) {
                builder.appendQueryParameter("source", "signup")
            }
            return builder.build().toString()
        }
    }
}
