/*
 * Shows a confirmation after an MPIN is set or reset. The isFromReset extra picks which
 * congratulation text the title shows. The primary button finishes the activity, and back presses
 * are ignored, so that button is the way out.
 */
package com.evvato.amxremit.login.pin

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

import app.databinding.ActionButtonsBinding2

import pin.BaseActivityHolder

class MPinSuccessActivity : BaseActivity() {

    private lateinit var binding : ActionButtonsBinding2
    private lateinit var viewModel : BaseActivityHolder
    private var isFromReset = false

    /**
     * Not calling super keeps the system back press from finishing this screen.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@MPinSuccessActivity, R.layout.activity_mpin_success)

        viewModel = BaseActivityHolder(this@MPinSuccessActivity)

        // A missing extra defaults to false, which selects the set-up text below.
        isFromReset = intent.getBooleanExtra("isFromReset", false)

        binding.payment = viewModel

        binding.primaryButton.setOnClickListener {
            onCloseClicked(it)
        }

        if (isFromReset) {
            binding.titleText.text = getString(R.string.congratulations_your_mpin_has_been_reset_successfully)
        } else {
            binding.titleText.text = getString(R.string.congratulations_your_mpin_has_been_set_up_successfully)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
