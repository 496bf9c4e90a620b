/*
 * Backs a quick add-beneficiary screen where the user picks a country and then a currency, and
 * offers help actions. On construction it loads the country list. A country matching the profile
 * nationality, or a non-empty countryID, is published as selectedCountry, and a currency request
 * then chained fills selectedCurrency. The public fetch methods refill dataList for a dropdown and
 * toggle isProgress and isList around each request. The click handlers dial the helpline after a
 * CALL_PHONE check, open a WhatsApp chat link, or navigate to the video tutorials.
 */
package com.evvato.amxremit.quick_add_beneficiary

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import com.google.gson.Gson
import app.analytics.AnalyticsTracker
import app.api2.BnfcryCurrencyRequest
import app.api2.CountryListOptionsRequest
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

/**
 * Holds the BaseActivity for the whole lifetime, as the context for prefs, drawables, permissions
 * and started intents.
 */
class SelectCountryCurrencyQuickViewModel(private val mBaseActivity: BaseActivity) {

    // ArrayList
    val dataList = MutableLiveData<ArrayList<GenericDropDownApiDataModel>>()

    // Booleans
    var isProgress = ObservableField<Boolean>(true)
    /**
     * Stays false until a list request succeeds, and each new fetch resets it to false.
     */
    var isList = ObservableField<Boolean>(false)

    // Integers
    var currentSelection = ObservableField<Int>(1)

    // generic data model 1
    var selectedCountry = MutableLiveData<GenericDropDownApiDataModel>()
    /**
     * Set only by the default currency flow, never by a dropdown fetch.
     */
    var selectedCurrency = MutableLiveData<GenericDropDownApiDataModel>()

    // Variables
    var quickAddbeneApplicable:Boolean=false
    /**
     * When non-empty, it replaces the profile nationality as the country to preselect. It is read
     * inside the response callback for each item, not at construction.
     */
    var countryID: String? = ""

    /**
     * True only when the session prefs flag video tutorials as available. Otherwise it keeps its
     * false default.
     */
    val isVideoFound = ObservableField<Boolean>(false)
    val helpImage = ObservableField<Drawable>()

    /**
     * The default country request starts before the help image and video flag are set.
     */
    init {
        fetchCountryDefaultDataCall()
        // The Arabic drawable is chosen whenever AppController.arabicSelected is set.
        if (AppController.arabicSelected) helpImage.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected_ar)) else helpImage.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected))
        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isVideoFound.set(true)
        }
    }

    private fun fetchCountryDefaultDataCall() {
        // Clears the initial true, so the background default load never shows the progress state.
        isProgress.set(false)
        //quickadd beneficiary country list call
        val mCountryRequest = CountryListOptionsRequest(true)
        mCountryRequest.fetch(false, object : ApiClient.ResponseListener<JSONArray?, ApiError?> {
            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                val mGson = Gson()
                response?.let {
                    val countryList: ArrayList<GenericDropDownApiDataModel> = ArrayList()
                    // The range is empty for a zero-length array, so nothing is selected.
                    for (i in 0..it.length() - 1) {
                        try {
                            val countryData: BeneCountryModel = mGson.fromJson(it.getJSONObject(i).toString(), BeneCountryModel::class.java)
                            countryList.add(GenericDropDownApiDataModel(countryData.countryCode, countryData.countryName, countryData.countryId,emptyList(),countryData.quickAddbeneApplicable) )

                            // The profile is read again for every item in the array.
                            var profile = AppSessionPrefs.initialize(mBaseActivity).profile
                            var nationalityId = profile?.nationalityId.toString()
                            // Example: with nationalityId "91" and countryID "12", only the item
                            // whose countryId is "12" is selected.
                            if (countryID != null && countryID!!.length > 0) nationalityId = countryID.toString()
                            // The match ignores case and also needs a non-null profile, so without
                            // a profile nothing is preselected. Each matching item re-selects the
                            // country and starts another currency request.
                            if (profile != null && !TextUtils.isEmpty(nationalityId) && countryData.countryId.equals(nationalityId, true) ) {
                                AnalyticsTracker.trackAddBeneChooseCountrySelect(mBaseActivity,countryData.countryId)
                                selectedCountry.setValue(GenericDropDownApiDataModel(countryData.countryCode, countryData.countryName, countryData.countryId,emptyList(),countryData.quickAddbeneApplicable))
                                fetchCurrencyDefaultDataCall(countryData.countryId)
                            }
                        } catch (ex: JSONException) {
                            // An entry whose getJSONObject fails is skipped, and the loop goes on
                            // with the next index.
                            ex.printStackTrace()
                        }
                    }
                }
            }

            // On failure no country is preselected, and the progress flags stay as they are.
            override fun onError(error: ApiError?) {
                //on error response
            }
        })
    }

    /**
     * Picks the default currency for the preselected country from the currency list of that
     * country.
     */
    private fun fetchCurrencyDefaultDataCall(countryId: String) {
        val mCurrencyRequest = BnfcryCurrencyRequest(countryId)
        mCurrencyRequest.fetch(object : ApiClient.ResponseListener<JSONArray?, ApiError?> {

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                val mGson = Gson()
                response?.let {
                    val currencyList: ArrayList<CurrencyModel> = ArrayList()
                    for (i in 0..it.length() - 1) {
                        val currencyData = mGson.fromJson(it.getJSONObject(i).toString(), CurrencyModel::class.java)
                        currencyList.add(currencyData)
                    }

                    for (item in currencyList) {
                        // Keeps only entries whose countryId equals the requested id, ignoring
                        // case. Each match overwrites selectedCurrency, so the last match in the
                        // array wins.
                        if (countryId.equals(item.countryId.toString(),true)) {
                            AnalyticsTracker.trackAddBeneChooseCurrencySelect(mBaseActivity,item.currencyId.toString())
                            selectedCurrency.setValue(GenericDropDownApiDataModel(item.quoteName,item.currencyName,item.currencyId.toString()))
                        }
                    }
                }
            }

            override fun onError(error: ApiError?) {
                //on error response
            }
        })
    }

    /**
     * On denial it asks for CALL_PHONE with request code 1 and returns false. The user then has to
     * tap again after granting.
     */
    private fun isCallPermissionGranted(): Boolean {
        return if (mBaseActivity.checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mBaseActivity, arrayOf(android.Manifest.permission.CALL_PHONE), 1)
            false
        } else true
    }

    private fun makePhoneCall(phNo: String) {
        // Keeps the part before the first slash, so "800123/800456" dials "800123".
        val phone = if (phNo.contains("/")) phNo.split("/")[0] else phNo
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:" + phone)
        // Checks the permission again, so the call intent is started only when the permission is
        // held.
        if (ContextCompat.checkSelfPermission(mBaseActivity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mBaseActivity.startActivity(callIntent)
    }

    private fun sendWhatsappMsg() {
        val text = "Init Add Beneficiary"
        val toNumber = mBaseActivity.resources.getString(R.string.whatsapp_support_number)
        // Builds a wa.me link to the support number from resources, with the fixed text as the
        // prefilled message.
        val url = "https://wa.me/$toNumber?text=" + text
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        mBaseActivity.startActivity(i)
    }

    fun fetchCountryDataCall() {
        // Empties the current list in place before the request, without notifying observers. The
        // new list arrives through setValue.
        dataList.value?.clear()
        isProgress.set(true)
        isList.set(false)
        val mCountryRequest = CountryListOptionsRequest(true)
        // Same request as the default flow, but here the list is only shown and nothing is
        // preselected.
        mCountryRequest.fetch(false, object : ApiClient.ResponseListener<JSONArray?, ApiError?> {
            override fun onError(error: ApiError?) {
                // On error the progress state ends, but isList stays false, so no list is shown.
                isProgress.set(false)
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                isProgress.set(false)
                // isList becomes true even when the response is null, and in that case dataList
                // keeps the emptied list.
                isList.set(true)
                val mGson = Gson()
                response?.let {
                    val countryList: ArrayList<GenericDropDownApiDataModel> = ArrayList()
                    for (i in 0..it.length() - 1) {
                        try {
                            val countryData: BeneCountryModel = mGson.fromJson(it.getJSONObject(i).toString(), BeneCountryModel::class.java)
                            countryList.add(GenericDropDownApiDataModel(countryData.countryCode, countryData.countryName, countryData.countryId,emptyList(),countryData.quickAddbeneApplicable))
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                    // setValue, as LiveData requires, has to run on the main thread, so this
                    // callback is expected there.
                    dataList.setValue(countryList)
                }
            }
        })

    }

    /**
     * Passes currencyID to BnfcryCurrencyRequest, the same request the default flow builds from a
     * country id.
     */
    fun fetchCurrencyDataCall(currencyID: String) {
        dataList.value?.clear()
        isProgress.set(true)
        isList.set(false)
        val mCurrencyRequest = BnfcryCurrencyRequest(currencyID)
        mCurrencyRequest.fetch(object : ApiClient.ResponseListener<JSONArray?, ApiError?> {
            override fun onError(error: ApiError?) {
                isProgress.set(false)
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                isProgress.set(false)
                isList.set(true)
                val mGson = Gson()
                response?.let {
                    val currencyList: ArrayList<GenericDropDownApiDataModel> = ArrayList()
                    for (i in 0..it.length() - 1) {
                        val currencyData = mGson.fromJson(it.getJSONObject(i).toString(), CurrencyModel::class.java)
                        // Unlike the default flow, entries are not filtered by countryId, so every
                        // currency returned is listed.
                        currencyList.add(GenericDropDownApiDataModel(currencyData.quoteName,currencyData.currencyName,currencyData.currencyId.toString()))
                    }
                    dataList.setValue(currencyList)
                }
            }
        })
    }

    //--------Click Events----------------
    fun onCallClicked(view: View) {
        // When the permission is missing, this click only triggers the request and places no call.
        if (isCallPermissionGranted()) {
            // With no helpline number stored, the click does nothing.
            if (AppSessionPrefs.initialize(mBaseActivity).helplineNumber != null) {
                makePhoneCall(AppSessionPrefs.initialize(mBaseActivity).helplineNumber!!)
            }
        }

    }

    fun onChatClicked(view: View) {
        sendWhatsappMsg()
    }

    fun onVideoTutorialClicked(view: View) {
        ActivityNavigator.navigator.openVideoTutorials(mBaseActivity)
    }

}
