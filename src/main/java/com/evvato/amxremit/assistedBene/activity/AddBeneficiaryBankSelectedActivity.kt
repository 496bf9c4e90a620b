/*
 * Shows a read-only summary of a new beneficiary's details under a toolbar and a floating menu
 * whose overlay is visible only while the menu is open. onCreate binds a fresh
 * BeneficiaryViewModel, copies the Intent extras into it and then builds the summary labels from
 * it. Going back also records an analytics event.
 */
package com.evvato.amxremit.assistedBene.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.beneficiary.BeneficiaryViewModel
import app.common.AppUtils
import app.databinding.ListActionBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class AddBeneficiaryBankSelectedActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: BeneficiaryViewModel
    private lateinit var binding: ListActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary_bank_selected)
        viewModel = BeneficiaryViewModel(this)
        binding.viewModel = viewModel
        // Must run before bindSummaryText, because the summary reads the view model fields that
        // this call fills in.
        loadIntentExtras()
        val toolbarBinding = binding.toolbarInclude
        showActionBar(toolbarBinding.toolbar, getString(R.string.label_add_bene), true, false)
        bindSummaryText()

        // This is a safe call, so if the toolbar has no back icon then no listener is attached.
        toolbarBinding.backIcon?.setOnClickListener { onBackButtonClicked(it) }
        binding.menuActions.setOnMenuButtonClickListener { onMenuButtonClicked(it) }
        // Tapping the overlay is the second way to close the menu, besides the menu button.
        binding.layoutContent.setOnClickListener { onSecondaryButtonClicked(it) }

    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    // Opens or closes the menu and shows the overlay only while it is open
    private fun onMenuButtonClicked(view: View) {
        if (binding.menuActions.isOpened()) {
            binding.menuActions.close(true)
            binding.layoutContent.visibility = View.GONE
        } else {
            binding.menuActions.open(true)
            binding.layoutContent.visibility = View.VISIBLE
        }
    }

    private fun onSecondaryButtonClicked(view: View) {
        binding.menuActions.close(true)
        binding.layoutContent?.visibility = View.GONE
    }

    /**
     * Builds both labels by plain concatenation. labelThird joins firstText and secondText with a
     * space, then adds a blank line and thirdText after a fixed "+ 91 " prefix. labelFirst puts
     * fourthText, the fourthDropDown name, the secondDropDown name and its extra on separate
     * lines.
     */
    private fun bindSummaryText() {
        binding.labelThird.text = getString(R.string.beneficiary_name_new_line) +
                viewModel.firstText.get() + " " + viewModel.secondText.get() +
                "\n\n" + getString(R.string.beneficiary_mobile_new_line) + "+ 91 " +
                viewModel.thirdText.get()

        binding.labelFirst.text = getString(R.string.beneficiary_account_number) +
                viewModel.fourthText.get() + "\n" +
                getString(R.string.beneficiary_bank_branch) +
                viewModel.fourthDropDown.get()?.name + "\n" +
                viewModel.secondDropDown.get()?.name + "\n" +
                getString(R.string.beneficiary_ifsc_code) +
                viewModel.secondDropDown.get()?.extra
    }

    private fun loadIntentExtras() {
        with(viewModel) {
            // Each dropdown value is a Parcelable looked up by a key constant from AppUtils.
            thirdDropDown.set(intent.getParcelableExtra(AppUtils.countryKeyValue))
            firstDropDown.set(intent.getParcelableExtra(AppUtils.currencyKeyValue))
            fourthDropDown.set(intent.getParcelableExtra(AppUtils.bankKeyValue))
            secondDropDown.set(intent.getParcelableExtra(AppUtils.branchKeyValue))
            firstText.set(intent.getStringExtra(AppUtils.firstNameKeyValue))
            secondText.set(intent.getStringExtra(AppUtils.lastNameKeyValue))
            thirdText.set(intent.getStringExtra(AppUtils.mobileNumberKeyValue))
            fourthText.set(intent.getStringExtra(AppUtils.accountNumberKeyValue))
            // Falls back to an empty string when the session id extra is absent.
            lookupText = intent.getStringExtra(AppUtils.beneAddSessionIdKeyValue) ?: ""
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is tracked after super has already handled the back navigation.
        AnalyticsTracker.trackAssistedBeneIndiaInrPreviewBack(this)
    }

    override fun onClick(v: View?) {
    }

}
