/*
 * Handles resetting the MPIN with two four-digit entry fields. Text watchers copy each field into
 * newPin or confirmPin and call updateFormState after every edit. updateFormState recolours both
 * fields and shows or hides the title and pin layout. Those two strings are the state shared by
 * the watchers, the validators and the submit handler. Submission goes to a PinSubmitter, which is
 * built with the isFromVerify extra.
 */
package com.evvato.amxremit.login.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

import app.databinding.PinEntryBinding5

import pin.PinSubmitter

class ResetMPinActivity : BaseActivity() {

    private lateinit var binding : PinEntryBinding5
    private lateinit var viewModel : PinSubmitter
    private var isFromVerify = false

    private var newPin = ""

    private var confirmPin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@ResetMPinActivity, R.layout.activity_reset_mpin)

        isFromVerify = intent.getBooleanExtra("isFromVerify", false)
        viewModel = PinSubmitter(this@ResetMPinActivity, isFromVerify)

        showActionBar(
            binding.includedFooter.toolbar,
            getString(R.string.reset_your_mpin),
            true,
            false
        )
        binding.viewModel = viewModel

        // Setting a listener makes the layout clickable, so its taps go to this empty handler
        // instead of passing through.
        binding.layoutPin.setOnClickListener {
            ignoreClick(it)
        }

        binding.pinEntryFirst.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPin = s.toString()
                updateFormState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.pinEntrySecond.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                confirmPin = s.toString()
                updateFormState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.buttonSubmit.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun isSameAsNewPin(txt: String): Boolean {
        return txt.equals(newPin)
    }

    /**
     * Length 0 resets the field and 4 marks it valid. Any other length, for example 2, is passed
     * to setBackgroundGreen.
     */
    private fun validateNewPin(): Unit {
        val length = newPin.length
        when (length) {
            0 -> binding.pinEntryFirst.setDefaultState()
            4 -> binding.pinEntryFirst.setValidState()
            else -> binding.pinEntryFirst.setBackgroundGreen(length)
        }
    }

    /**
     * At length 4, the field is valid only if it equals newPin and getmDigits also returns 4. For
     * example, newPin 1234 with confirm 1243 gives the error state.
     */
    private fun validateConfirmPin(): Unit {
        val isNewPin = isSameAsNewPin(confirmPin.toString())
        val length = confirmPin.length

        when (length) {
            0 -> binding.pinEntrySecond.setDefaultState()
            4 -> {
                if (length == binding.pinEntrySecond.getmDigits() && isNewPin) {
                    binding.pinEntrySecond.setValidState()
                } else {
                    binding.pinEntrySecond.setErrorState()
                }
            }
            else -> binding.pinEntrySecond.setBackgroundGreen(length)
        }
    }

    /**
     * Both validators run first, so the field colours are current before visibility changes. A
     * full four-digit match hides the title and pin layout, and a full mismatch shows both. A
     * partial entry shows the pin layout and leaves the title as it was.
     */
    fun updateFormState() {
        validateNewPin()
        validateConfirmPin()
        if (newPin.length == 4 && confirmPin.length == 4 && newPin == confirmPin) {
            binding.textTitle.visibility = View.GONE
            binding.layoutPin.visibility = View.GONE
        } else if (newPin.length == 4 && confirmPin.length == 4 && newPin != confirmPin) {
            binding.textTitle.visibility = View.VISIBLE
            binding.layoutPin.visibility = View.VISIBLE
        } else {
            binding.layoutPin.visibility = View.VISIBLE
        }
    }

    /**
     * Only newPin is passed on, and only when the confirm field matches it.
     */
    private fun onSubmitClicked(view: View) {
        // On a mismatch the confirm field is marked in error, and the method returns before the
        // presenter is called.
        if (newPin != confirmPin) {
            binding.pinEntrySecond.setErrorState()
            return
        }
        viewModel.submitPin(newPin)
    }

    private  fun ignoreClick(view: View) {

    }
}
