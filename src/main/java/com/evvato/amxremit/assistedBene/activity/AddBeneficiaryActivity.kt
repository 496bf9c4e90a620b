/*
 * Hosts the add-beneficiary form, binding a BeneAddViewModel to the activity_add_beneficiary
 * layout. Tapping layoutSeven launches a country/currency picker. One fixed pair of ids keeps the
 * user here and reveals the first input group, and any other pair is forwarded to the assisted
 * beneficiary screen, which closes this one. A result with request code 200 fills the name fields
 * instead. The second input group shows only while thirdInput and fourthInput both hold text, and
 * the save button records analytics before calling submit, once validateInputs passes.
 */
package com.evvato.amxremit.assistedBene.activity

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.beneficiary.BeneAddViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import app.common.AppUtils
import app.databinding.FormFabBinding

class AddBeneficiaryActivity : BaseActivity(), View.OnClickListener {
    /**
     * Both lateinit fields are assigned in onCreate; onActivityResult, onClick and the watchers
     * read them and must not run before it.
     */
    private lateinit var viewModel: BeneAddViewModel
    private lateinit var binding: FormFabBinding


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This test is on resultCode, not requestCode, matching AppUtils.requestCodeValue; only
        // otherwise is requestCode compared with 200.
        if (resultCode == AppUtils.requestCodeValue) {
            viewModel.apply {
                // The picker's country extra is stored in selectedBank and its currency extra in
                // selectedBranch; the code below passes them on as countryId and currencyId.
                selectedBank.set(data?.getParcelableExtra<GenericDropDownApiDataModel>(AppUtils.countryKeyValue))
                selectedBranch.set(data?.getParcelableExtra<GenericDropDownApiDataModel>(AppUtils.currencyKeyValue))
            }
            AppUtils.hideKeyboard(this)



            // Only bank id "94" with branch id "4" stays on this form. The label joins the bank
            // name and branch extra with "-", so name "A" and extra "B" give "A-B", and a null
            // part is printed as "null".
            if (viewModel.selectedBank.get()?.id=="94" && viewModel.selectedBranch.get()?.id=="4") {
                viewModel.selectedBank.get()?.id?.let { countryId ->
                    viewModel.selectedBranch.get()?.id?.let { currencyId ->
                        AnalyticsTracker.buildCountryCurrencyParams(this, countryId, currencyId)
                    }
                }
                viewModel.selectLabel.set(viewModel.selectedBank.get()?.name+"-"+viewModel.selectedBranch.get()?.extra)
                binding.firstGroup.visibility = View.VISIBLE
            }
            else {
                // Every other pair, including a missing selection, is forwarded. The bundle gets
                // countryId and currencyId only when both ids are non-null; otherwise it is sent
                // empty.
                val bundle = Bundle()
                viewModel.selectedBank.get()?.id?.let { countryId ->
                    viewModel.selectedBranch.get()?.id?.let { currencyId ->
                        AnalyticsTracker.buildCountryCurrencyParams(this,countryId,currencyId)
                        bundle.putString("countryId", countryId)
                        bundle.putString("currencyId", currencyId)
                    }
                }

                ActivityNavigator.openAssistedBeneficiary(this, bundle)
                finish()
            }


        } else if (requestCode == 200) {
            // A null result intent sets both name fields to null.
            viewModel.firstName.set(data?.getStringExtra("firstName"))
            viewModel.lastName.set(data?.getStringExtra("lastName"))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is tracked after the default back handling has run.
        AnalyticsTracker.trackAssistedBeneIndiaInrPersonalDetailsBack(this)
    }


    override fun onClick(view:View?) {
        // validateInputs runs only for the save button, and a failed validation skips both the
        // tracking and submit. The name event is sent only when the first name, last name and
        // mobile number are all non-null.
        if(view==binding.layoutSeven){
            ActivityNavigator.openSelectCountryCurrencyForResult(this)
        }else if (view==binding.saveButton&&viewModel.validateInputs()){

            // Track the entered name and mobile number
            viewModel.firstName.get()?.let { firstName ->
                viewModel.lastName.get()?.let { lastName ->
                    viewModel.mobileNumber.get()?.let { mobileNumber ->
                        AnalyticsTracker.buildBeneNameParams(this, firstName, lastName, mobileNumber)
                    }
                }
            }

            // Track the submit click
            viewModel.selectedBank.get()?.id?.let { bankId ->
                viewModel.selectedBranch.get()?.id?.let { branchId ->
                    AnalyticsTracker.trackAssistedBeneIndiaInrPersonalDetailsSubmit(
                        this,
                        bankId,
                        branchId
                    )
                }
            }

            viewModel.submit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FormFabBinding>(this, R.layout.activity_add_beneficiary)
        viewModel = BeneAddViewModel(this)
        binding.viewModel = viewModel

        // footer is force-unwrapped, so the layout must provide it.
        showActionBar(binding.footer!!.toolbar, getString(R.string.label_add_bene), true, false)
        binding.layoutSeven.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)


        binding.apply {
            // Both watchers re-evaluate the second group after each edit to either field.
            fourthInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitVisibility()
                }
            })

            thirdInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitVisibility()
                }
            })
        }


        // The back icon goes through onBackPressed, so it triggers the same back tracking as the
        // system back button.
        binding.footer.backIcon?.setOnClickListener { onBackClick() }


        binding.actionMenu.setOnMenuButtonClickListener { toggleSection() }
        binding.menuContainer.setOnClickListener { collapseSection() }

    }

    private fun onBackClick() {
        onBackPressed()
    }



    /**
     * menuContainer's visibility follows the menu's open state, and collapseSection closes the
     * menu when the container is tapped.
     */
    private fun toggleSection() {
        if (binding.actionMenu.isOpened()) {
            binding.actionMenu.close(true)
            binding.menuContainer.visibility = View.GONE
        } else {
           binding.actionMenu.open(true)
            binding.menuContainer.visibility = View.VISIBLE
        }
    }

    private fun collapseSection() {
       binding.actionMenu.close(true)
        binding.menuContainer?.visibility = View.GONE
    }

    private fun updateSubmitVisibility() {
        val isFieldFilled1 = !binding.thirdInput.text.isNullOrEmpty()
        val isFieldFilled2 = !binding.fourthInput.text.isNullOrEmpty()

        // For example, thirdInput "a" with an empty fourthInput hides the group, and text in both
        // shows it.
        binding.secondGroup. visibility = if (isFieldFilled1 && isFieldFilled2) View.VISIBLE else View.GONE

    }

}
