/*
 * Shows terms and conditions in a WebView with JavaScript enabled. onCreate builds the URL from
 * ApiRequestBase.SERVER_HOST_NAME, the language (AR when Arabic is selected, else EN) and the
 * extras, shows a loader, then loads the page. TermsWebViewClient keeps followed links inside the
 * same WebView and dismisses the loader when a page finishes.
 */
package com.evvato.amxremit.dashboard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.common.DialogManager
import app.databinding.ToolbarWebViewBinding
import app.pricing.BackButtonViewModel
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiRequestBase

class TermsActivity : BaseActivity() {
    private lateinit var binding: ToolbarWebViewBinding
    private var isFxOrder: Boolean = false
    private lateinit var presenter: BackButtonViewModel
    private  var useMdReader: Boolean = false
    private lateinit var progressDialog: DialogManager;
    private lateinit var termsUrl: String;

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms)
        presenter = BackButtonViewModel(this)
        var lang = "EN";
        if (AppController.arabicSelected) {
            lang = "AR"
        }
        // Only the key's presence counts, so FxOrder passed as false still selects the FX order
        // terms, while booWuTc below is read by value.
        if (intent?.extras?.containsKey("FxOrder") == true) {
            isFxOrder = true
        }
        if (intent?.extras?.containsKey("booWuTc") == true) {
            useMdReader = intent?.extras?.getBoolean("booWuTc") == true
        }
        binding.model = presenter
        var webView = binding.webView
        if(useMdReader){
            termsUrl = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?" +
                    "file=TermsConditionboowutc&tnt=KWT&lang=" + lang
        }else{
            termsUrl =
                ApiRequestBase.SERVER_HOST_NAME + "/pub/terms?lang=" + lang
        }
        // This is applied last, so it overrides the md_reader choice: for example, Arabic with
        // FxOrder gives host + "/pub/terms?lang=AR&product=FXORDER".
        if (isFxOrder) {
            termsUrl = ApiRequestBase.SERVER_HOST_NAME + "/pub/terms?lang=" + lang +"&product=FXORDER"
        }
        // The loader must be created before loadUrl, because onPageFinished dismisses it through
        // this lateinit field and would throw if the field were unset.
        progressDialog = DialogManager(this)
        progressDialog.showLoaderDialog( this.getString(R.string.label_loading) )
        webView.webViewClient = TermsWebViewClient()
        webView.getSettings().setLoadsImagesAutomatically(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webView.loadUrl(termsUrl)
        val toolbar: Toolbar =  binding.toolbar!!.toolbar
        val title = this.getString(R.string.title_terms)
        showActionBar(toolbar, title, true, false)
    }

    private inner class TermsWebViewClient : WebViewClient() {

        /**
         * Loads each link passed to this overload in the same WebView and returns true, so the
         * link is not handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Also runs for each later page. The loader is shown only once in onCreate, so later loads
         * just call dismiss again.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressDialog.dismissDialogSafely()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            super.onPageStarted(view, url, favicon);
        }


    }
}
