/*
 * Sets up the data-bound screen with its toolbar and hands the activity to WebViewModel, which the
 * layout binds to. It then loads the terms page into the web view in the app language.
 */
package com.evvato.amxremit.fingerprint.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding6
import app.fingerprint.WebViewModel
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Offers fingerprint login after a successful login. The extras (isAnnualIncomeExpired,
 * idProofRequired, isComplianceDocUploadRequired, isVatRequired) are read by [WebViewModel], which
 * sets the fingerprint up or skips it and then opens the home screen with those flags applied.
 */
class FingerprintConfirmationActivity : BaseActivity() {

    private lateinit var binding: WebViewBinding6
    private lateinit var viewModel: WebViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_confirmation)
        showActionBar(binding.toolbarContent.toolbar, getString(R.string.label_set_up_fingerprint), true, false)
        // Built with the activity, from which it reads the login flags named above.
        viewModel = WebViewModel(this)
        binding.setViewModel(viewModel)
        // The terms of use shown under the offer, in the app language.
        val lang = if (AppController.arabicSelected) "AR" else "EN"
        // The language can only be AR or EN, so it is appended to the query without encoding.
        binding.webView.loadUrl(ApiRequestBase.SERVER_HOST_NAME + "/pub/terms?lang=" + lang)
    }
}
