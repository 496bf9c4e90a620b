/*
 * Runs a two-step picker in which one RecyclerView and one BranchListAdapter serve both steps, and
 * the model's stage field decides what a tap means: 0 picks a country, any other value picks a
 * currency. A country tap stores it, reveals the second input, moves stage to 1 and asks the model
 * for currencies. A later tap stores the currency and reveals submit. Text typed in either input
 * narrows the shown list by name. The two divider views step back to an earlier stage. Submit is
 * the only path that returns data.
 */
package com.evvato.amxremit.assistedBene.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.beneficiary.CountryCurrencyModel
import adapter.BranchListAdapter
import com.evvato.amxremit.IntentConstants
import app.databinding.FormProgressBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel

/**
 * Activity that lets the user choose a country followed by a currency. After a country is
 * picked, the currency field is enabled and the user picks a currency next. The chosen
 * (country, currency) pair is returned to the calling screen via setResult().
 */
class SelectCountryCurrencyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: FormProgressBinding
    private lateinit var mVm: CountryCurrencyModel
    /**
     * Kept so that the observer on countries and filterListData can push new item lists into the
     * adapter. It is read through adapterResultList and stays null until onCreate builds the
     * adapter.
     */
    private var resultAdapter: BranchListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_country_currency)
        mVm = CountryCurrencyModel(this)
        mBinding.viewModel = mVm
        val toolbar = mBinding.footer.toolbar
        showActionBar(toolbar, getString(R.string.label_choose_country_currency), true, false)

        // Prefills both inputs from any selection the model already holds; a null selection leaves
        // the field blank.
        mBinding.firstInput.setText(mVm.selectedCountry.get()?.name)
        mBinding.secondInput.setText(mVm.selectedCurrency.get()?.name)

        // Each divider works as a back control for one step, and the submit button returns the
        // result; all three are handled in onClick.
        mBinding.firstDivider.setOnClickListener(this)
        mBinding.secondDivider.setOnClickListener(this)
        mBinding.submitButton.setOnClickListener(this)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // refresh the adapter whenever the model emits a non-empty list
        mVm.countries.observe(this@SelectCountryCurrencyActivity) { list: ArrayList<GenericDropDownApiDataModel>? ->
            if (list!!.isNotEmpty()) adapterResultList?.updateItems(list)
        }
        // Local copies are what the anonymous item listener captures and uses.
        val activity = this
        val vm = mVm
        val binding = mBinding
        // The adapter starts with whatever countries holds at this moment, which may be null;
        // later lists reach it through the observer above.
        val adapter = BranchListAdapter(
            mVm.countries.value,
            object : BranchListAdapter.ItemClickListener2 {
                override fun onItemClick(apiDataModel: GenericDropDownApiDataModel, i: Int) {
                    // Only stage 0 routes the tap to the country branch; every other stage value
                    // falls through to the currency branch below.
                    if (vm.stage.get() == 0) {
                        // user just selected the country -> advance to step 2 (currency)
                        vm.selectedCountry.set(apiDataModel)
                        // The analytics event is sent only when the chosen item has a non-null id.
                        vm.selectedCountry.get()?.id?.let {
                            AnalyticsTracker.trackAssistedBeneChooseCountrySelect(
                                activity, it
                            )
                        }
                        // Setting the text also fires the firstInput watcher, so picking "India"
                        // runs filterListData("India") on the list.
                        binding.firstInput.setText(apiDataModel.name)
                        // Stage must change before the next tap so that the tap falls into the
                        // currency branch.
                        vm.stage.set(1)
                        binding.secondInputLayout.visibility = View.VISIBLE
                        binding.firstDivider.visibility = View.VISIBLE
                        binding.secondInput.requestFocus()
                        vm.loadCurrencies()
                        return
                    }

                    // otherwise we are picking the currency (step 2)
                    vm.selectedCurrency.set(apiDataModel)
                    // As with the country, the event is skipped when the id is null.
                    vm.selectedCurrency.get()?.id?.let {
                        AnalyticsTracker.trackAssistedBeneChooseCurrencySelect(
                            activity, it
                        )
                    }
                    binding.secondInput.setText(apiDataModel.name)
                    // Clears the model's loading flag once a currency is chosen.
                    vm.loading.set(false)
                    binding.firstDivider.visibility = View.VISIBLE
                    binding.secondDivider.visibility = View.VISIBLE
                    binding.submitButton.visibility = View.VISIBLE
                    // The keyboard is hidden using the token of whichever view has focus; with no
                    // focused view this step is skipped.
                    val view: View? = activity.currentFocus
                    if (view != null) {
                        val imm: InputMethodManager = activity.getSystemService(
                            INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            view.windowToken, 0
                        )
                    }
                    binding.secondInput.clearFocus()
                }

            })
        resultAdapter = adapter
        mBinding.recyclerView.adapter = adapter

        // Both inputs filter the same list on every edit. Null or empty text skips filtering, so
        // the list keeps its last filtered contents.
        mBinding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                if (!s.isNullOrEmpty()) filterListData(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                if (!s.isNullOrEmpty()) filterListData(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The toolbar icon may be absent. When present it routes through onBackPressed, so the
        // back analytics event fires here too.
        mBinding.footer.backIcon?.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logs the back event for both the system back action and the toolbar icon.
        AnalyticsTracker.trackAssistedBeneChooseCountryCurrencyBack(this)
    }

    override fun onClick(v: View?) {
        val vm = mVm
        // The first divider returns to stage 0. It clears the country, hides the currency field,
        // submit and itself, empties both inputs and reloads countries.
        if (v == mBinding.firstDivider) {
            // user wants to go back to country selection
            if (vm.selectedCountry != null) {
                vm.selectedCountry.set(null)
                mBinding.secondInputLayout.visibility = View.GONE
                mBinding.submitButton.visibility = View.GONE
                mBinding.firstDivider.visibility = View.GONE
                vm.stage.set(0)
                mBinding.firstInput.setText("")
                mBinding.secondInput.setText("")
                mBinding.firstInput.requestFocus()
                vm.loadCountries()
            }
        } else if (v == mBinding.secondDivider) {
            // user wants to go back to currency selection
            if (vm.selectedCurrency != null) {
                // The second divider keeps the country and returns to stage 1. It clears only the
                // currency, hides submit and itself, and reloads currencies.
                vm.selectedCurrency.set(null)
                mBinding.submitButton.visibility = View.GONE
                mBinding.firstDivider.visibility = View.VISIBLE
                mBinding.secondDivider.visibility = View.GONE
                mBinding.secondInput.setText("")
                mBinding.secondInput.requestFocus()
                vm.stage.set(1)
                vm.loadCurrencies()
            }
        } else if (v == mBinding.submitButton) {
            // The submit event is sent only when both the country id and the currency id are
            // non-null.
            vm.selectedCountry.get()?.id?.let { countryId ->
                vm.selectedCurrency.get()?.id?.let { currencyId ->
                    AnalyticsTracker.trackAssistedBeneChooseCountryCurrencySubmit(
                        this, countryId, currencyId
                    )
                }
            }
            val returnIntent = Intent()
            val holder = IntentConstants
            val country = holder.countryExtraKey
            // Selections are cast to Parcelable? under keys from IntentConstants, so a missing
            // selection is sent as a null extra.
            returnIntent.putExtra(
                country,
                vm.selectedCountry.get() as Parcelable?
            )
            returnIntent.putExtra(
                holder.currencyExtraKey,
                vm.selectedCurrency.get() as Parcelable?
            )
            // The caller has to match IntentConstants.resultCode to read these extras.
            setResult(holder.resultCode, returnIntent)
            finish()
        }
    }

    /**
     * Narrows whatever countries currently holds by a case-insensitive substring match on name.
     * For example, "ind" keeps "India" and "Indonesia". Items with a null name are dropped, no
     * match yields an empty list, and a null countries value does nothing.
     */
    private fun filterListData(query: String) {
        val vm = mVm
        val list = vm.countries.value
        if (list != null) {
            // case-insensitive match on the item name
            val filteredModeList = ArrayList<GenericDropDownApiDataModel>()
            for (model in list) {
                val name = model.name
                if (name != null && name.contains(query, true)) {
                    filteredModeList.add(model)
                }
            }
            resultAdapter?.updateItems(filteredModeList)
        }
    }

    /**
     * Read-only view of resultAdapter used by the countries observer.
     */
    val adapterResultList: BranchListAdapter?
        get() = resultAdapter
}
