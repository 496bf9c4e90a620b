package com.evvato.amxremit.fingerprint.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding6
import app.fingerprint.WebViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * Offered after login: set up fingerprint login, or skip it. The login flags in the extras
 * (income expired, ID proof, compliance documents, VAT) decide where the user goes next; the
 * view model reads them.
 */
class FingerprintConfirmationActivity : BaseActivity() {

    private lateinit var binding: WebViewBinding6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_confirmation)
        binding.setViewModel(WebViewModel(this))
        showActionBar(binding.toolbarContent.toolbar, getString(R.string.label_fingerprint), false, false)
    }
}
