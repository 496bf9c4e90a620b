/*
 * Opens the forgot-password screen with a toolbar and builds a CivilIdViewModel from the intent
 * extras. It then attaches the view model's mobile OTP watcher to the OTP field. The mode, data
 * and two OTP prefix extras pass through as possibly null strings. The civil ID defaults to an
 * empty string.
 */
package com.evvato.amxremit.login.resetpassword

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.civilid2.CivilIdViewModel
import app.databinding.AppBarImageBinding

class ResetPasswordActivity : BaseActivity() {

    private lateinit var binding: AppBarImageBinding
    private lateinit var viewModel: CivilIdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        showActionBar(binding.includedToolbar.toolbar, getString(R.string.label_forgot_password), true , false)
        val extras = intent.extras
        if (extras != null) {
            // getString returns null for a missing key, so each of these four values may be null.
            val enc_passType = extras.getString("mode")
            val strPassVal = extras.getString("data")
            val strMOtp = extras.getString("mOtpPrefix")
            val strEOtp = extras.getString("eOtpPrefix")
            var strCivilId = ""
            // Both an absent CIVILID and a null value leave strCivilId as an empty string. This
            // matches the no-extras branch.
            if (extras.containsKey("CIVILID")) {
                if (extras.getString("CIVILID") != null) {
                    strCivilId = extras.getString("CIVILID")!!
                }
            }
            // The order passed is data, then mode, then the two prefixes, then the civil ID.
            viewModel = CivilIdViewModel(
                this
                , strPassVal,
                enc_passType,
                strMOtp,
                strEOtp,
                strCivilId
            )
        } else {
            viewModel =
                CivilIdViewModel(
                    this,
                    null,
                    null,
                    null,
                    null,
                    ""
                )
        }

        binding.viewModel = viewModel
        // findViewById works only after setContentView above, and viewModel must already be set
        // for the watcher to be read.
        findViewById<android.widget.EditText>(R.id.edit_reset_otp).addTextChangedListener(viewModel.mobileOtpWatcher.get())
    }

}
