/*
 * Binds a CivilIdFormViewModel to the layout's model variable. It calls clearForm on every resume,
 * including the first resume after onCreate.
 */
package com.evvato.amxremit.login

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

import app.databinding.ModelBinding

import app.branch.CivilIdFormViewModel

class VerifyOtpActivity : BaseActivity() {
    private lateinit var binding: ModelBinding
    private  var viewModel: CivilIdFormViewModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_verify_otp)
        viewModel=CivilIdFormViewModel(this)
        binding.model=viewModel

    }

    override fun onResume() {
        super.onResume()
        // The safe call skips clearing while viewModel is still null.
        viewModel?.clearForm()

    }
}
