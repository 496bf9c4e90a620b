/*
 * Checks a typed MPIN against the one stored in the session preferences and returns a derived key
 * to the calling activity. Each edit to the PIN box updates enteredMpin and toggles contentLayout.
 * The verify button checks the entry through validateMpin. The failure count is kept in the
 * session, so up to three wrong tries are spread over any number of visits. After the third wrong
 * try the entry is hidden and only the reset action stays, which leads to the MPIN reset screen.
 */
package com.evvato.amxremit.login.pin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.ActivityNavigator
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.databinding.PinEntryScreenBinding
import pin.ActivityRefHolder

class VerifyMPinActivity : BaseActivity() {
    private lateinit var binding: PinEntryScreenBinding
    private lateinit var viewModel: ActivityRefHolder
    /**
     * Updated by the text watcher on every edit and read by the verify button, so it always holds
     * the box's current text.
     */
    private var enteredMpin = ""
    private val maxAttempts = 3
    /**
     * Kept in the session preferences, so a recreated or reopened activity goes on counting.
     */
    private var failedAttempts: Int
        get() = AppSessionPrefs.getSession(this).mPinFailedAttempts
        set(value) {
            AppSessionPrefs.getSession(this).mPinFailedAttempts = value
        }
    /**
     * Set by validateMpin: the derived value on a match and null otherwise. On success it is
     * returned under the extra "key".
     */
    private var mpin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<PinEntryScreenBinding>(
            this,
            R.layout.activity_verify_mpin
        )
        viewModel = ActivityRefHolder(this)

        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        showActionBar(toolbar, getString(R.string.verify), true, false)
        binding.viewModel = viewModel

        // Registered after binding is set, because updateSubmitState reads binding.contentLayout.
        binding.pinEntryBox.addTextWatcher(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enteredMpin = s.toString()
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The secondary button verifies and the primary button starts the reset. The blocked state
        // shows the primary button.
        binding.secondaryButton.setOnClickListener(View.OnClickListener { v -> onVerifyClick(v) })
        binding.primaryButton.setOnClickListener(View.OnClickListener { v ->
            onForgotMpinClick(v)
        })
    }

    /**
     * Only an exact length of 4 hides contentLayout. Three or five characters, or an empty box,
     * leave it visible.
     */
    fun updateSubmitState() {
        if (enteredMpin.length == 4) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Sends isFromVerify=true so the reset screen can tell where it was opened from. This screen
     * then finishes, so no result is set here.
     */
    private fun onForgotMpinClick(view: View) {
        val extraHashMap = Bundle()
        extraHashMap.putBoolean("isFromVerify", true)
        ActivityNavigator.navigateToMpinReset(this, extraHashMap)
        finish()
    }

    private fun onVerifyClick(view: View) {
        // Once failedAttempts reaches 3, a click does nothing, even on a new visit, until the
        // count is set to 0 elsewhere.
        if (failedAttempts < maxAttempts) {
            val isValid = validateMpin(enteredMpin)
            if (isValid) {
                AnalyticsTracker.trackAddBeneVerifySuccess(this)
                AnalyticsTracker.trackValidationStepSuccess(this, "mpin")
                binding.pinEntryBox.clear()
                binding.titleText.visibility = View.GONE
                // A success resets the shared count, so the next visit starts again with three
                // tries.
                failedAttempts = 0
                val returnIntent = Intent()
                returnIntent.putExtra("key", mpin)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                failedAttempts++
                val remaining = (maxAttempts - failedAttempts)
                if (remaining > 0) {
                    AnalyticsTracker.trackAddBeneVerifyReAttempt(this)
                    binding.titleText.text = getString(
                        R.string.error_invalid_mpin_attempts_left,
                        remaining
                    )
                    binding.pinEntryBox.showErrorState()
                } else {
                    // No attempts left: hide the entry and offer only the reset action
                    AnalyticsTracker.trackAddBeneVerifyFail(this)
                    binding.titleText.text =
                        getString(R.string.due_to_repeated_failed_attempts_your_mpin_is_blocked_please_reset_your_mpin_to_continue)
                    binding.secondaryButton.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.pinEntryBox.visibility = View.GONE
                    binding.primaryButton.visibility = View.VISIBLE
                }
                // Runs after showErrorState or after the blocked layout in both failure branches,
                // and before the title is made visible.
                binding.pinEntryBox.restoreState()
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }

    // Derives the result key from the stored MPIN; fails when no MPIN is stored
    // or when the entered MPIN does not match it
    private fun validateMpin(mpin: String): Boolean {
        val storedMpin = AppSessionPrefs.getSession(this).mPin
        // The key is derived only when a stored MPIN exists and equals the entry. If
        // encryptWithPrefix returned null, the check would also fail.
        this.mpin = if (storedMpin != null && storedMpin == mpin) AppUtils.encryptWithPrefix(
            storedMpin,
            mpin
        ) else null
        return this.mpin != null
    }
}
