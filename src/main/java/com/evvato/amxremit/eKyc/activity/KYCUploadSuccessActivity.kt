/*
 * Shows the KYC upload result screen. It inflates its layout through data binding, binds a
 * CivilIdProofChecker created with this activity as the view model, and titles the toolbar with
 * the KYC upload string.
 */
package com.evvato.amxremit.eKyc.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.civilid.CivilIdProofChecker
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.AppBarButtonBinding

class KYCUploadSuccessActivity : BaseActivity() {
    private  lateinit var binding : AppBarButtonBinding
    private var handler : CivilIdProofChecker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_upload_success)
        handler = CivilIdProofChecker(this)
        binding.setViewModel(handler)

        // The toolbar comes from the included layout that binding.toolbar exposes.
        val toolbar: Toolbar = binding.toolbar.toolbar
        showActionBar(toolbar, getString(R.string.kyc_upload), true, false)
    }
}
