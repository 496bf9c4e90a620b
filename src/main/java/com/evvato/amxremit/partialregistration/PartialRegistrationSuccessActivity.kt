/*
 * Inflates the partial registration success layout and binds a PhishingModel built from this
 * activity to it. It then shows a toolbar titled with the sign-up label.
 */
package com.evvato.amxremit.partialregistration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.zentaro.PhishingModel
import app.databinding.ProfileScreenBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class PartialRegistrationSuccessActivity : BaseActivity() {

    private lateinit var viewModel: PhishingModel
    private lateinit var binding: ProfileScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_partial_registration_success)
        viewModel = PhishingModel(this)
        binding.viewModel = viewModel
        // contentBinding is force-unwrapped, so the layout must include it or onCreate throws.
        showActionBar(binding.contentBinding!!.toolbar, getString(R.string.label_sign_up), false, false)

    }
}
