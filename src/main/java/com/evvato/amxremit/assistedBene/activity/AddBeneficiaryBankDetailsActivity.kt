/*
 * Collects a new beneficiary's bank details and submits them through AddBeneficiaryViewModel,
 * which holds all form state. onCreate binds the layout to the view model, copies the intent
 * extras into it and wires listeners and text watchers. A branch picked on the selection screen
 * returns through onActivityResult, which fills bank, branch and IFSC code and sets ifscValid; an
 * observer of ifscValid then switches between rowDiscount and rowTax. Edits to nameInput pass
 * through two watchers that share the ifscEdited flag. The pay button validates, logs analytics
 * and submits, and back hands the names back to the caller.
 */
package com.evvato.amxremit.assistedBene.activity

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.beneficiary.AddBeneficiaryViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.common.AppUtils
import app.databinding.CheckoutBinding

class AddBeneficiaryBankDetailsActivity : BaseActivity(), View.OnClickListener {
    lateinit private var binding: CheckoutBinding
    private lateinit var viewModel: AddBeneficiaryViewModel
    // set while the user types in the IFSC field, consumed once the text has changed
    var ifscEdited = false

    /**
     * Fills the form from the branch selection screen opened in onClick; the IFSC code is taken
     * from the branch's extra, or is empty when no branch came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is compared with AppUtils.requestCodeValue, so any screen that returns
        // that code is handled here.
        if (resultCode == AppUtils.requestCodeValue) {
            viewModel.bankItem.set(data?.getParcelableExtra(AppUtils.bankKeyValue))
            viewModel.branchItem.set(data?.getParcelableExtra(AppUtils.branchKeyValue))
            AppUtils.hideKeyboard(this)
            viewModel.ifscCode.set(viewModel.branchItem.get()?.extra ?: "")
            // Setting true fires the ifscValid observer in onCreate, which writes the bank and
            // branch text and shows rowDiscount.
            viewModel.ifscValid.setValue(true)
        }
    }

    override fun onBackPressed() {
        // The names are added to the result before super.onBackPressed() finishes the screen, so
        // they reach the caller. The same path runs for the toolbar back icon.
        AnalyticsTracker.trackAssistedBeneIndiaInrBankDetailsBack(this)
        val bundle = Bundle()
        bundle.putString("firstName", viewModel.firstName)
        bundle.putString("lastName", viewModel.lastName)
        val returnIntent = Intent()
        returnIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View?) {
        // The branch picker gets the current country and currency, and its answer comes back in
        // onActivityResult.
        if (view == binding.noteText) {
            var bundle = Bundle()
            bundle.putParcelable(AppUtils.countryKeyValue, viewModel.countryItem.get())
            bundle.putParcelable(AppUtils.currencyKeyValue, viewModel.currencyItem.get())
            ActivityNavigator.openBankBranchSelection(this, bundle)
        } else if (view == binding.payButton) {
            // Nothing happens when validation fails. Once it passes, submitBeneficiary runs
            // whether or not the ids below exist; only the analytics calls need them.
            if (viewModel.validateInputs()) {
                val bankId = viewModel.bankItem.get()?.id
                if (bankId != null) {
                    val branchId = viewModel.branchItem.get()?.id
                    if (branchId != null) {
                        // The account parameters are built only when bank id, branch id and
                        // account number are all non-null.
                        viewModel.accountNumber.get()?.let { accountNumber ->
                            AnalyticsTracker.buildBankAccountParams(this, bankId, branchId, accountNumber)
                        }
                    }
                }
                val bankId1 = viewModel.bankItem.get()?.id
                if (bankId1 != null) {
                    val branchId1 = viewModel.branchItem.get()?.id
                    if (branchId1 != null) {
                        AnalyticsTracker.trackAssistedBeneIndiaInrBankDetailsSubmit(this, bankId1, branchId1)
                    }
                }
                viewModel.submitBeneficiary()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary_bank_details)
        viewModel = AddBeneficiaryViewModel(this)
        binding.setCheckout(viewModel)
        // Bank transfer is logged as the selected mode at start, and onTransferTypeChanged logs
        // again on each change.
        AnalyticsTracker.trackAssistedBeneIndiaInrBankDetailsModeTransferSelect(this, true)
        // Must run after the view model is created, since it writes straight into it.
        readIntentExtras()
        val toolbar = binding.toolbar.toolbar
        showActionBar(toolbar, getString(R.string.label_add_bene), true, false)
        binding.noteText.setOnClickListener(this)
        binding.payButton.setOnClickListener(this)
        // Card and amount edits pass true, so account-name verification can run once all three
        // fields are filled.
        binding.cardInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateButtonState(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing to do
            }
        })

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateButtonState(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing to do
            }
        })

        // Every watcher's onTextChanged runs before any watcher's afterTextChanged, so the flag
        // set here is already true when the next watcher sees the same edit.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // nothing to do
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ifscEdited = true
            }
        })

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // validates the edited IFSC code and looks up its bank when it is valid
                if (ifscEdited) {
                    // Cleared first so each edit is handled once.
                    ifscEdited = false
                    // Passing false refreshes the divider but skips account-name verification.
                    updateButtonState(false)
                    // Spaces are removed before every check. For example, "AB12 34" becomes
                    // "AB1234": if that fails isValidIfsc, its length of 6 is not 11, so the error
                    // is shown and ifscValid becomes false.
                    val ifscCode = viewModel.ifscCode.get()?.replace(" ", "")
                    if (viewModel.isValidIfsc(ifscCode!!)) {
                        binding.inputLayout.setErrorEnabled(false)
                        viewModel.lookupBankByIfsc(viewModel.ifscCode.get()?.replace(" ", ""))
                    } else if ((viewModel.ifscCode.get()?.replace(" ", "")?.length ?: 0) == 11) {
                        binding.inputLayout.setErrorEnabled(false)
                    } else {
                        binding.inputLayout.setErrorEnabled(true)
                        binding.inputLayout.setError(getString(R.string.error_ifsc))
                        viewModel.ifscValid.setValue(false)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing to do
            }
        })

        binding.paymentGroup.setOnCheckedChangeListener { group, optionId -> onTransferTypeChanged(viewModel, group, optionId) }
        // Only true shows rowDiscount and the IFSC text; false or null shows rowTax instead.
        viewModel.ifscValid.observe(this, Observer {
            if (it == true) {
                updateIfscText()
                binding.rowDiscount.visibility = View.VISIBLE
                binding.rowTax.visibility = View.GONE
            } else {
                binding.rowDiscount.visibility = View.GONE
                binding.rowTax.visibility = View.VISIBLE
            }
        })
        // The toolbar back icon goes through onBackPressed, so it returns the names the same way.
        binding.toolbar.backIcon?.setOnClickListener { onBackClick(it) }
        binding.fabMenu.setOnMenuButtonClickListener { onMenuToggleClick(it) }
        binding.summaryLayout.setOnClickListener { onDismissClick(it) }
    }

    private fun onDismissClick(view: View?) {
        binding.fabMenu.close(true)
        binding.summaryLayout?.visibility = View.GONE
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * The menu and summaryLayout open and close together, so the overlay shows only while the menu
     * is open; tapping it runs onDismissClick, which closes both.
     */
    private fun onMenuToggleClick(view: View?) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true)
            binding.summaryLayout.visibility = View.GONE
        } else {
            binding.fabMenu.open(true)
            binding.summaryLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the checked button by its id and compares its text with the cash_transfer string. Cash
     * opens the cash transfer screen with the country and currency ids, and any other option logs
     * bank mode.
     */
    private fun onTransferTypeChanged(viewModel: AddBeneficiaryViewModel, group: RadioGroup?, optionId: Int) {
       val rb = findViewById<View>(optionId) as RadioButton

        if (rb.getText().toString().equals(getString(R.string.cash_transfer))) {
            AnalyticsTracker.trackAssistedBeneIndiaInrBankDetailsModeTransferSelect(this, false)
            var bundle = Bundle()
            bundle.putString("countryId", viewModel.countryItem.get()?.id)
            bundle.putString("currencyId", viewModel.currencyItem.get()?.id)
            ActivityNavigator.openCashTransfer(this, bundle)
        } else {
            AnalyticsTracker.trackAssistedBeneIndiaInrBankDetailsModeTransferSelect(this, true)
        }
    }

    /**
     * String extras that are missing become empty strings. secondName is filled from the extra
     * under mobileNumberKeyValue.
     */
    private fun readIntentExtras() {
        viewModel.countryItem.set(intent.getParcelableExtra(AppUtils.countryKeyValue))
        viewModel.currencyItem.set(intent.getParcelableExtra(AppUtils.currencyKeyValue))
        viewModel.firstName = intent.getStringExtra(AppUtils.firstNameKeyValue)?: ""
        viewModel.lastName = intent.getStringExtra(AppUtils.lastNameKeyValue)?: ""
        viewModel.secondName = intent.getStringExtra(AppUtils.mobileNumberKeyValue)?: ""
        viewModel.sessionId = intent.getStringExtra(AppUtils.beneAddSessionIdKeyValue)?: ""
    }

    private fun updateIfscText() {
        val ifscLabel = getString(R.string.ifsc_title)
        // Three lines: the IFSC label, the bank name, then the branch name.
        binding.rateText.text = ifscLabel + "\n" + viewModel.bankItem.get()?.name + "\n" + viewModel.branchItem.get()?.name
    }

    /**
     * The divider stays visible while any of the three fields is empty. When all are filled and
     * validateAccount is true, the account number and its re-entry are compared with case kept
     * ("1234" and "1234" verify the name, "1234" and "1243" do nothing).
     */
    private fun updateButtonState(validateAccount: Boolean) {
        if (binding.cardInput.text.isNullOrEmpty() || binding.amountInput.text.isNullOrEmpty() || binding.nameInput.text.isNullOrEmpty()) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
            if (validateAccount && viewModel.accountNumber.get()
                            .equals(viewModel.reEnteredAccountNumber.get(), false)) {
                if (!binding.nameInput.text.isNullOrEmpty()) {
                    viewModel.verifyAccountName()
                }
            }
        }
    }
}
