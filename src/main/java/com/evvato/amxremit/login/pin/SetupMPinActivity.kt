/*
 * Handles first-time MPIN set-up with two entry fields. Text watchers copy the fields into newPin
 * and confirmPin, and updateFormState recolours the boxes and toggles the title and content
 * layout. The submit button passes newPin to PinVerifier.verifyPin. onCreate also shows an info
 * flashbar whose note depends on the isMkeySet extra. Back navigation is blocked by the empty
 * onBackPressed and by the hidden toolbar back icon.
 */
package com.evvato.amxremit.login.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

import app.databinding.PinEntryDialogBinding

import pin.PinVerifier

import app.common.AppUtils

class SetupMPinActivity : BaseActivity() {

    private lateinit var binding : PinEntryDialogBinding
    private lateinit var viewModel: PinVerifier

    private var newPin = ""

    private var confirmPin = ""

    /**
     * Not calling super keeps the system back press from closing the screen.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@SetupMPinActivity, R.layout.activity_setup_mpin)

        viewModel = PinVerifier(this@SetupMPinActivity)

        showActionBar(
            binding.toolbarLayout.toolbar,
            getString(R.string.set_up_your_mpin),
            true,
            false
        )

        // The icon is hidden after showActionBar, so the toolbar offers no back control either.
        binding.toolbarLayout.backIcon.visibility = View.GONE

        binding.viewModel = viewModel

        // Setting a listener makes the content layout clickable, so its taps go to this empty
        // handler.
        binding.contentLayout.setOnClickListener {
            ignoreClick(it)
        }

        // The reset note needs the extra to be both present and true. A missing or false extra
        // falls through to the set-new-pin note.
        val noteRes = if (intent.hasExtra("isMkeySet") && intent.getBooleanExtra("isMkeySet", false)) {
            R.string.note_reset_pin
        } else {
            R.string.note_set_new_pin
        }

        // This runs in onCreate, so the flashbar shows again whenever the activity is recreated.
        AppUtils.showFlashbar(
            this@SetupMPinActivity,
            getString(R.string.label_info),
            getString(noteRes),
            getString(R.string.btn_ok),
            null,
            SetupMPinFlashbarListener()
        )

        binding.pinEntryBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPin = s.toString()
                updateFormState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.confirmPinEntryBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                confirmPin = s.toString()
                updateFormState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun isSameAsNewPin(txt: String): Boolean {
        return txt.equals(newPin)
    }

    /**
     * Length 4 marks the box valid and 0 returns it to default. Lengths 1 to 3, for example 3, are
     * passed to setBackgroundGreen.
     */
    private fun validateNewPin(): Unit {
        val length = newPin.length
        when (length) {
            0 -> binding.pinEntryBox.setDefaultState()
            4 -> binding.pinEntryBox.setValidState()
            else -> binding.pinEntryBox.setBackgroundGreen(length)
        }
    }

    /**
     * A full-length confirm is valid only if it matches newPin and getmDigits returns 4. For
     * example, 5678 against 5677 sets the error state, and a match sets the valid state.
     */
    private fun validateConfirmPin(): Unit {
        val isNewPin = isSameAsNewPin(confirmPin.toString())
        val length = confirmPin.length

        when (length) {
            0 -> binding.confirmPinEntryBox.setDefaultState()
            4 -> {
                if (length == binding.confirmPinEntryBox.getmDigits() && isNewPin) {
                    binding.confirmPinEntryBox.setValidState()
                } else {
                    binding.confirmPinEntryBox.setErrorState()
                }
            }
            else -> binding.confirmPinEntryBox.setBackgroundGreen(length)
        }
    }

    /**
     * A full match hides the title and content layout, and a full mismatch shows both again. Any
     * shorter entry keeps the content layout visible and leaves the title unchanged.
     */
    fun updateFormState() {
        validateNewPin()
        validateConfirmPin()
        if (newPin.length == 4 && confirmPin.length == 4 && newPin == confirmPin) {
            binding.titleText.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        } else if (newPin.length == 4 && confirmPin.length == 4 && newPin != confirmPin) {
            binding.titleText.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    private fun onSubmitClicked(view: View) {
        viewModel.verifyPin(newPin)
    }

    private  fun ignoreClick(view: View) {

    }

    /**
     * Both callbacks are empty, so the flashbar's buttons trigger no action in this screen.
     */
    class SetupMPinFlashbarListener internal constructor() : FlashbarButtonClickListener {

        override fun onPositiveBtnClicked() {

        }

        override fun onNegativeBtnClicked() {

        }
    }
}
