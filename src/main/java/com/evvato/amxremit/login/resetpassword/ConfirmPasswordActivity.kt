/*
 * Opens the confirm-password screen and binds it to a PasswordChangeViewModel. Its flag is true
 * only when the starting intent carries an "ISCHANGE" extra.
 */
package com.evvato.amxremit.login.resetpassword

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.civilid2.PasswordChangeViewModel
import app.databinding.ScreenBinding

class ConfirmPasswordActivity : BaseActivity() {

    private lateinit var binding: ScreenBinding
    private lateinit var viewModel: PasswordChangeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_password)
        val extras = intent.extras
        viewModel = if (extras != null) {
            // Only the key's presence is tested. An "ISCHANGE" extra holding false still gives
            // true.
            if (extras.containsKey("ISCHANGE")) {
                PasswordChangeViewModel(
                    this,
                    true
                )
            } else {
                PasswordChangeViewModel(
                    this,
                    false
                )
            }

        } else {
            // With no extras at all, this behaves the same as extras without the key.
            PasswordChangeViewModel(this, false)
        }
        binding.viewModel = viewModel
    }
}
