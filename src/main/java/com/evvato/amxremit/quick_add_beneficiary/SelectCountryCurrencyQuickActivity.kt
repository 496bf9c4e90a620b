/*
 * Runs a two-step picker in which the user chooses a country and then a currency from one shared
 * list, then opens the next add-beneficiary screen. The view model's dataList feeds a
 * BranchListAdapter. Typing in either field filters that list. Tapping an item acts by the view
 * model's currentSelection: a value of exactly 0 records a country, sets the value to 1 and loads
 * that country's currencies, and any other value records the currency and hides the list. Tapping
 * a divider goes back to the country stage or the currency stage. The action button sends the pair
 * either to the quick-add flow or to ChannelActivity.
 */
package com.evvato.amxremit.quick_add_beneficiary

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsTracker
import app.databinding.SelectCountryCurrencyBinding

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.IntentConstants
import com.evvato.amxremit.R
import com.evvato.amxremit.addbeneficiary.ChannelActivity
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel


import java.util.ArrayList

import adapter.BranchListAdapter

class SelectCountryCurrencyQuickActivity :  BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: SelectCountryCurrencyBinding
    private lateinit var mVm: SelectCountryCurrencyQuickViewModel
    /**
     * Nullable because it is assigned only after the dataList observer is registered, and that
     * observer reaches it through a safe call.
     */
    var adapterResultList: BranchListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_country_currency_quick)
        mVm = SelectCountryCurrencyQuickViewModel(this)

        // currencyID is not read here; only the country id is taken from the launching intent, and
        // only when the extra is present.
        if (intent.hasExtra("CountryID"))
            mVm.countryID = intent.getStringExtra("CountryID")


        mBinding.viewModel = mVm
        val toolbar = mBinding.footerInclude!!.toolbar
        val title = getString(R.string.label_choose_country_currency)
        showActionBar(toolbar, title, true, false)


        // Mirrors the selected country into its field, so setting the LiveData to null clears the
        // text as well.
        mVm.selectedCountry.observe(this,
                { countryObj ->
                    mBinding.textInputEditTextCountry.setText(countryObj?.name)
                })

        mVm.selectedCurrency.observe(this,
                { countryObj ->
                    mBinding.textInputEditTextCurrency.setText(countryObj?.name)
                })

        mBinding.footerInclude.backIcon.setOnClickListener(this)
        mBinding.firstDivider.setOnClickListener(this)
        mBinding.secondDivider.setOnClickListener(this)
        mBinding.actionButton.setOnClickListener(this)
        mBinding.listView.setLayoutManager(LinearLayoutManager(this))

        // Empty results are ignored, so a fetch that returns nothing leaves the previous items in
        // the list; a null value would throw at the non-null assertion.
        mVm.dataList.observe(this,
                { resultList ->
                    if (resultList!!.isNotEmpty()) {
                        adapterResultList?.updateItems(resultList)
                    }
                })


        adapterResultList = BranchListAdapter(mVm.dataList.value, object: BranchListAdapter.ItemClickListener2 {
            override fun onItemClick(apiDataModel: GenericDropDownApiDataModel, pos: Int) {
                // A null or non-zero currentSelection means the list holds currencies. For
                // example, with currentSelection 0, tapping a country takes the else branch, which
                // sets it to 1 and fetches currencies for that id, so the next tap lands in this
                // branch.
                if (mVm.currentSelection.get() == null || mVm.currentSelection.get() != 0) {
                    AnalyticsTracker.trackAddBeneChooseCurrencySelect(this@SelectCountryCurrencyQuickActivity, apiDataModel.id)
                    mVm.selectedCurrency.setValue(apiDataModel)
                    mBinding.textInputEditTextCurrency.setText(apiDataModel.name)
                    // Hides the list and shows the controls, so that the chosen pair can be reset
                    // or submitted.
                    mVm.isList.set(false)
                    mBinding.firstDivider.visibility = View.VISIBLE
                    mBinding.secondDivider.visibility = View.VISIBLE
                    mBinding.actionButton.visibility = View.VISIBLE
                    // Hides the keyboard through whichever view currently has focus, because the
                    // typing may have happened in either field.
                    val v = currentFocus
                    if (v != null) {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    mBinding.textInputEditTextCurrency.clearFocus()
                } else {
                    AnalyticsTracker.trackAddBeneChooseCountrySelect(this@SelectCountryCurrencyQuickActivity, apiDataModel.id)
                    mVm.selectedCountry.setValue(apiDataModel)
                    mBinding.textInputEditTextCountry.setText(apiDataModel.name)
                    // The switch to 1 must come before the currency fetch replaces dataList, so
                    // the next tap is treated as a currency.
                    mVm.currentSelection.set(1)
                    mBinding.inputLayoutTwo.visibility = View.VISIBLE
                    mBinding.firstDivider.visibility = View.VISIBLE
                    mBinding.textInputEditTextCurrency.requestFocus()
                    mVm.fetchCurrencyDataCall(apiDataModel.id)
                }
            }
        })
        mBinding.listView.setAdapter(adapterResultList)

        val textOne = mBinding.textInputEditTextCountry
        textOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Programmatic setText calls also reach this watcher. Selecting "India" writes that
            // name and filters the country list down to it before the currency fetch arrives.
            // Erasing a field back to empty never restores the full list, because empty text is
            // skipped.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    filterListData(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        val textTwo = mBinding.textInputEditTextCurrency
        textTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Uses the same filter as the country field; it works on whatever dataList currently
            // holds, not on a list for each field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    filterListData(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(v: View?) {
        val binding = mBinding
        // Dispatches on view identity, so each listener registered in onCreate maps to exactly one
        // branch.
        when (v) {
            binding.footerInclude.backIcon ->
                onBackPressed()

            binding.firstDivider -> {
                // Goes back to the country stage: it clears both selections, hides the currency
                // field, button and divider, sets currentSelection to 0 and reloads countries.
                if (mVm.selectedCountry != null) { //Clear the previous cached data
                    mVm.selectedCountry.setValue(null)
                    mVm.selectedCurrency.setValue(null)
                    mBinding.inputLayoutTwo.visibility = View.GONE
                    mBinding.actionButton.visibility = View.GONE
                    mBinding.firstDivider.visibility = View.GONE
                    mVm.currentSelection.set(0)
                    mBinding.textInputEditTextCountry.setText("")
                    mBinding.textInputEditTextCurrency.setText("")
                    mBinding.textInputEditTextCountry.requestFocus()
                    mVm.fetchCountryDataCall()
                }
            }
            binding.secondDivider -> {
                // Goes back to the currency stage while keeping the chosen country, and reloads
                // currencies for that country's id.
                if (mVm.selectedCurrency != null) { //Clear the previous cached data
                    mVm.selectedCurrency.setValue(null)
                    mBinding.actionButton.visibility = View.GONE
                    mBinding.firstDivider.visibility = View.VISIBLE
                    mBinding.secondDivider.visibility = View.GONE

                    mBinding.textInputEditTextCurrency.setText("")
                    mBinding.textInputEditTextCurrency.requestFocus()
                    mVm.currentSelection.set(1)
                    mVm.fetchCurrencyDataCall(mVm.selectedCountry.value?.id.toString())
                }
            }

            binding.actionButton -> {
                // Stored globally before the branch, so both destinations can read the country id.
                IntentConstants.selectedCountryId = mVm.selectedCountry.value?.id
                // The quick-add path converts both ids with toInt, so each id must be a numeric
                // string and a currency must already be selected, or this throws.
                if (mVm.selectedCountry.value != null && mVm.selectedCountry.value!!.quickAddbeneApplicable) {
                    val countryItem = AddBenePushValueFieldsModel(mVm.selectedCountry.value!!.id!!.toInt(),
                            mVm.selectedCountry.value?.extra, mVm.selectedCountry.value?.name,
                            "", false)
                    val currencyItem = AddBenePushValueFieldsModel(mVm.selectedCurrency.value!!.id!!.toInt(),
                            mVm.selectedCurrency.value?.extra, mVm.selectedCurrency.value?.name,
                            "", false)

                    // The analytics event is sent only when both ids are present; navigation goes
                    // ahead either way.
                    if (mVm.selectedCountry.value != null &&
                            mVm.selectedCountry.value!!.id != null &&
                            mVm.selectedCurrency.value != null &&
                            mVm.selectedCurrency.value!!.id != null) {
                        AnalyticsTracker.trackAddBeneChooseCountryCurrencySubmit(
                                this, mVm.selectedCountry.value!!.id!!, mVm.selectedCurrency.value!!.id!!)
                    }
                    // The receiving screen reads the parcelables under the keys "Country" and
                    // "Currency"; finish removes this picker from the back stack.
                    val bundle = Bundle()
                    bundle.putParcelable("Country", countryItem)
                    bundle.putParcelable("Currency", currencyItem)
                    ActivityNavigator.openQuickAddBeneficiary(this, bundle)
                    finish()

                } else {
                    // Countries that are not marked for quick add go to ChannelActivity with the
                    // raw ids as string extras, which may be null.
                    val channelIntent = Intent(this, ChannelActivity::class.java)
                    channelIntent.putExtra("selectedCountry", mVm.selectedCountry.value?.id)
                    channelIntent.putExtra("selectedCurrency", mVm.selectedCurrency.value?.id)
                    startActivity(channelIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Matches a case-insensitive substring of each name and drops items whose name is null. For
     * example, "ind" keeps "India" and "Indonesia". Each call starts again from the full dataList
     * value, not from the adapter's current items, so deleting characters widens the result again.
     */
    private fun filterListData(filteredString: String) {
        if (mVm.dataList.value != null) {
            val countryList: ArrayList<GenericDropDownApiDataModel> = mVm.dataList.value!!.filter { filteredItem -> filteredItem.name?.let { it.contains(filteredString, true) } == true } as ArrayList<GenericDropDownApiDataModel>
            adapterResultList?.updateItems(countryList)
        }
    }
}
