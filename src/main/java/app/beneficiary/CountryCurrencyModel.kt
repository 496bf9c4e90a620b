/*
 * Holds the state of a beneficiary country and currency picker for data binding: a preselected
 * country and currency, one item list exposed as LiveData, and loading flags. Construction sets
 * the defaults, reports their ids to analytics and at once requests currencies for the selected
 * country. loadCountries and loadCurrencies follow the same path: clear the current list, raise
 * loading, fetch a JSON array, turn each element into a dropdown item through Gson, then publish a
 * new list. Both write into the same countries LiveData, so it holds whichever list loaded last.
 */
package app.beneficiary

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.api2.BnfcryCurrencyRequest
import app.api2.CountryListOptionsRequest
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException

class CountryCurrencyModel constructor(mBaseActivity: BaseActivity) {

    private val activity: BaseActivity

    /**
     * Receives both country and currency items; each non-null response replaces the value with a
     * newly built list.
     */
    val countries = MutableLiveData<java.util.ArrayList<GenericDropDownApiDataModel>>()
    /**
     * loading starts true so progress shows before the first request returns; loaded turns true
     * only when a response arrives.
     */
    val loading = ObservableField<Boolean>(true)
    val loaded = ObservableField<Boolean>(false)
    val stage = ObservableField<Int>(1)

    private val defaultCountry = GenericDropDownApiDataModel("IN", "INDIA", "94");
    private val defaultCurrency = GenericDropDownApiDataModel("INR", "INDIAN RUPEE", "4");

    val selectedCountry = ObservableField<GenericDropDownApiDataModel>();
    val selectedCurrency = ObservableField<GenericDropDownApiDataModel>();

    init {
        // The defaults must be set before loadCurrencies runs, because its request reads the
        // selected country's id.
        activity = mBaseActivity;
        selectedCountry.set(defaultCountry);
        selectedCurrency.set(defaultCurrency);
        selectedCountry.get()?.id?.let {
            AnalyticsTracker.trackAssistedBeneChooseCountrySelect(mBaseActivity, it);
        }
        selectedCurrency.get()?.id?.let {
            AnalyticsTracker.trackAssistedBeneChooseCurrencySelect(mBaseActivity, it);
        }
        loadCurrencies()
    }

    fun loadCountries() {
        // Empties the current list in place, which does not notify LiveData observers; they see a
        // change only when onResponse assigns the new list.
        countries.value?.clear()
        loading.set(true);
        loaded.set(false);
        CountryListOptionsRequest(true).fetch(false, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            // On failure only loading is cleared: loaded stays false and the list stays as emptied
            // above.
            override fun onError(error: ApiError?) {
                loading.set(false);
            }

            override fun onResponse(response: JSONArray?, status: ResponseData?) {
                loading.set(false);
                loaded.set(true);
                var gson = Gson();
                val countryArray = response
                if (countryArray != null) {
                    var countriesList = arrayListOf<GenericDropDownApiDataModel>()
                    for (i in 0 until countryArray.length()) {
                        // Only a JSONException from reading one element is caught, so that element
                        // is skipped and the rest are still added.
                        try {
                            var beneCountryModel: BeneCountryModel = gson.fromJson(countryArray.getJSONObject(i).toString(), BeneCountryModel::class.java);
                            countriesList.add(
                                GenericDropDownApiDataModel(
                                    beneCountryModel.countryCode,
                                    beneCountryModel.countryName,
                                    beneCountryModel.countryId
                                )
                            );
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    countries.value = countriesList
                }
            }
        })
    }


    fun loadCurrencies() {
        countries.value?.clear()
        loading.set(true);
        loaded.set(false);
        BnfcryCurrencyRequest(selectedCountry.get()?.id).fetch(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                loading.set(false);
            }

            override fun onResponse(response: JSONArray?, status: ResponseData?) {
                loading.set(false);
                loaded.set(true);
                var gson = Gson();
                val currencyArray = response
                if (currencyArray != null) {
                    var countriesList = arrayListOf<GenericDropDownApiDataModel>()
                    // Nothing is caught here, so one unreadable element ends the callback and
                    // countries keeps the list emptied above.
                    for (i in 0 until currencyArray.length()) {
                        var currencyModel: CurrencyModel = gson.fromJson(currencyArray.getJSONObject(i).toString(), CurrencyModel::class.java);
                        // Currency items are built from quoteName, currencyName and currencyId as
                        // a string, in the argument order country items use for code, name and id.
                        countriesList.add(
                            GenericDropDownApiDataModel(
                                currencyModel.quoteName,
                                currencyModel.currencyName,
                                currencyModel.currencyId.toString()
                            )
                        );
                    }
                    countries.value = countriesList
                }
            }
        })
    }
}
