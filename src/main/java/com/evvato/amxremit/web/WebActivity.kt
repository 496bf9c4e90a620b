package com.evvato.amxremit.web

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiRequestBase
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.EventModel
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager

class WebActivity : BaseActivity() {
    /**
     * Initial page URL taken from the launching intent's "redirectUrl" extra; it stays null when
     * that extra is missing or empty, and back handling, loading and the "PB" branches all
     * dereference it with !!.
     */
    var redirectUrl: String? = null
        private set
    /**
     * Created in onCreate with this activity as its argument, so it is only usable after onCreate
     * has run.
     */
    lateinit var bridge: DialogManager

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Read once from the "paymentMode" extra; a case-insensitive value of "PB" switches both URL
     * handlers to take document details from redirectUrl instead of the URL being navigated to.
     */
    var paymentMode: String? = null
        private set
    /**
     * Reused buffer for analytics parameters; it is cleared before each cancellation event so
     * earlier entries are not logged again.
     */
    private val events: ArrayList<EventModel> = ArrayList()
    /**
     * Once set to true by a URL containing "fxorder", this flag stays true for later navigations
     * in the same activity and is forwarded as "isFxOrder".
     */
    var fxOrder: Boolean? = false
    /**
     * Same sticky behaviour as fxOrder, forwarded as "isCart" when a URL contains "cart".
     */
    var cart: Boolean? = false


    override fun onBackPressed() {
        // Matching is case-sensitive here, unlike the case-insensitive "fxorder" checks in
        // WebClient, so only an uppercase "FXORDER" in the starting URL skips the confirmation.
        if (redirectUrl!!.contains("FXORDER")) {
            finish()
        } else {
            AppUtils.INSTANCE.showConfirmAlert(this@WebActivity,resources.getString(R.string.label_alert),
                    getString(R.string.messge_transaction_cancellation),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    object : FlashbarButtonClickListener {
                        override fun onNegativeBtnClicked() {}
                        // Only the positive button logs PAYMENT_CANCELLED, with the civil id
                        // followed by "true", and closes the page. The negative button leaves the
                        // user on the payment page.
                        override fun onPositiveBtnClicked() {
                            events.clear()
                            events.add(EventModel(AnalyticsEvents.PAYMENT_CANCELLED,
                                    AppSessionPrefs.getSession(this@WebActivity).getCivilId() + "true"))
                            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PAYMENT_CANCELLED, events)
                            finish()
                        }
                    })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)
        bridge = DialogManager(this)
        // Empty strings are treated like missing extras, so the fields keep their previous values
        // instead of becoming "".
        if (intent.extras != null) {
            if (!TextUtils.isEmpty(intent.extras!!.getString("redirectUrl"))) {
                redirectUrl = intent.extras!!.getString("redirectUrl")
            }
            if (!TextUtils.isEmpty(intent.extras!!.getString("paymentMode"))) {
                paymentMode = intent.extras!!.getString("paymentMode")
            }
        }


        webView = findViewById<View>(R.id.webView) as WebView
        progressBar = findViewById<View>(R.id.progressDialog) as ProgressBar
        webView?.apply {

            // The client must be attached before loadUrl so the first page's start and finish also
            // toggle the progress bar.
            webViewClient = WebClient()
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            loadUrl(redirectUrl!!)
        }


    }

    private inner class WebClient : WebViewClient() {

        /**
         * Returning true tells the WebView the app handled the navigation. Returning super's value
         * lets the WebView proceed with the load itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (paymentMode == null || !paymentMode.equals("PB", true)) {
                view.loadUrl(url)
                // A URL carrying both docNo and docFy (in any case) ends the web flow. Its details
                // are copied into the incoming extras, so redirectUrl and paymentMode travel with
                // them to the next screen.
                if (url.contains("docNo", true) && url.contains("docFy", true)) {
                    if (url.contains("fxorder", true)) {
                        fxOrder = true
                    }
                    if (url.contains("cart", true)) {
                        cart = true
                    }
                    val extras = intent.extras
                    val uri = Uri.parse(url)
                    // getQueryParameter matches the key exactly, unlike the case-insensitive
                    // contains checks, so a differently cased key yields a null "documentNumber".
                    extras?.putString("documentNumber", uri.getQueryParameter("docNo"))
                    val urlParts = uri.toString().split("docFy=", ignoreCase = true)
                    val temp = urlParts[0]
                    // The finance year is whatever follows the first "docFy=" up to the next "&".
                    // For example, "...?docNo=5&docFy=19&m=1" splits into "...?docNo=5&" and
                    // "19&m=1", giving "19". When nothing follows, the result is "".
                    val financeYear = urlParts.getOrElse(1) { "" }.substringBefore("&")
                    extras?.putString("financeYear", financeYear)
                    extras?.putBoolean("isFxOrder", fxOrder!!)
                    extras?.putBoolean("isCart", cart!!)
                    ActivityNavigator.navigator.navigateWithExtras(this@WebActivity, extras)
                    return true
                }
                // Reaching a URL on the app's own API host means the web flow is over, so the
                // activity closes instead of showing that page.
                if (url.contains(ApiRequestBase.SERVER_HOST_NAME) && url.contains(ApiRequestBase.SERVER_HOST_NAME)) {
                    finish()
                    return true
                }


                view.loadUrl(url.toString())
                return super.shouldOverrideUrlLoading(view, url)
            } else {

                // In "PB" mode the document details come from the initial redirect URL
                if (redirectUrl!!.contains("docNo", true) && redirectUrl!!.contains("docFy", true)) {

                    if (redirectUrl!!.contains("fxorder", true)) {
                        fxOrder = true
                    }
                    // The cart flag in this branch is taken from the URL being navigated to, while
                    // fxorder and the document values come from redirectUrl.
                    if (url.contains("cart", true)) {
                        cart = true
                    }
                    val extras = intent.extras
                    val uri = Uri.parse(redirectUrl)
                    extras?.putString("documentNumber", uri.getQueryParameter("docNo"))
                    val urlParts = uri.toString().split("docFy=", ignoreCase = true)
                    val temp = urlParts[0]
                    val financeYear = urlParts.getOrElse(1) { "" }.substringBefore("&")
                    extras?.putString("financeYear", financeYear)
                    extras?.putBoolean("isFxOrder", fxOrder!!)
                    extras?.putBoolean("isCart", cart!!)
                    ActivityNavigator.navigator.navigateWithExtras(this@WebActivity, extras)
                    return true
                }
            }
            // Every navigation in "PB" mode that does not hand off is still reported as handled,
            // so the WebView never follows it.
            return true
        }


        /**
         * On newer Android versions the WebView calls this request-based overload, so it repeats
         * the logic of the String version, with the branches in reverse order.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (paymentMode != null && paymentMode.equals("PB", true)) {

                // In "PB" mode the document details come from the initial redirect URL
                if (redirectUrl!!.contains("docNo", true) && redirectUrl!!.contains("docFy", true)) {

                    if (redirectUrl!!.contains("fxorder", true)) {
                        fxOrder = true
                    }
                    if (redirectUrl!!.contains("cart", true)) {
                        cart = true
                    }
                    val extras = intent.extras
                    val uri = Uri.parse(redirectUrl)
                    extras?.putString("documentNumber", uri.getQueryParameter("docNo"))
                    val urlParts = uri.toString().split("docFy=", ignoreCase = true)
                    val temp = urlParts[0]
                    val financeYear = urlParts.getOrElse(1) { "" }.substringBefore("&")
                    extras?.putString("financeYear", financeYear)
                    extras?.putBoolean("isFxOrder", fxOrder!!)
                    extras?.putBoolean("isCart", cart!!)
                    ActivityNavigator.navigator.navigateWithExtras(this@WebActivity, extras)

                }
                // In "PB" mode every navigation is reported as handled, whether or not the
                // hand-off ran, so the page never moves on by itself.
                return true
            } else {

                // request is assumed non-null. Its parsed url supplies docNo directly, while the
                // finance year is cut from its string form as in the String overload.
                if (request!!.url.toString().contains("docNo", true) && request.url.toString().contains("docFy", true)) {

                    if (request.url.toString().contains("fxorder", true)) {
                        fxOrder = true
                    }
                    if (request.url.toString().contains("cart", true)) {
                        cart = true
                    }
                    val extras = intent.extras
                    val uri = Uri.parse(request.url.toString())
                    extras?.putString("documentNumber", request.url.getQueryParameter("docNo"))
                    val urlParts = request.url.toString().split("docFy=", ignoreCase = true)
                    val temp = urlParts[0]
                    val financeYear = urlParts.getOrElse(1) { "" }.substringBefore("&")
                    extras?.putString("financeYear", financeYear)
                    extras?.putBoolean("isFxOrder", fxOrder!!)
                    extras?.putBoolean("isCart", cart!!)
                    ActivityNavigator.navigator.navigateWithExtras(this@WebActivity, extras)
                    return true
                }
                // Same API-host check as the String overload: landing on the app's server closes
                // the activity.
                if (request.url.toString().contains(ApiRequestBase.SERVER_HOST_NAME) && request.url.toString().contains(ApiRequestBase.SERVER_HOST_NAME)) {
                    finish()
                    return true
                }


                view!!.loadUrl(request.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * The dialog and id parameters are not read; only the handler is used, and cancelling it
         * stops the load that raised the SSL error.
         */
        private fun cancelSslError(handler: SslErrorHandler?, dialog: DialogInterface?, id: Int){

            handler!!.cancel()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the spinner for every finished page, including the ones loaded by redirects
            // after the first page.
            progressBar!!.visibility = View.GONE

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown at every page start, so the spinner reappears on each in-page navigation until
            // onPageFinished hides it again.
            progressBar!!.visibility = View.VISIBLE
        }
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?){
            // No handling of its own is added, so the SSL error is dealt with entirely by
            // WebViewClient's default behaviour.
            super.onReceivedSslError(view, handler, error)

        }
    }

}
