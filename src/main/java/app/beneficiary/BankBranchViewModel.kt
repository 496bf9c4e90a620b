/*
 * Backs a bank-and-branch picker screen. It fetches beneficiary banks or searches branches through
 * two API requests and publishes the results as dropdown models in branchResults, with observable
 * loading and visibility flags for data binding. loadBanks and searchBranches follow the same
 * sequence. Each clears the current list, shows loading and reads filter ids from the observable
 * selections. Its async callback then maps each JSON object with Gson into a
 * GenericDropDownApiDataModel and assigns the new list. The call, WhatsApp and help handlers are
 * click targets that act on the hosting BaseActivity, which also supplies resources and permission
 * checks.
 */
package app.beneficiary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.api2.BankBranchListRequest2
import app.api2.BnfcryBankListRequest
import app.common.AppUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneBankModel
import com.evvato.amxremit.model.BranchModel
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import com.google.gson.Gson
import java.util.Arrays
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONException

class BankBranchViewModel(private val mBaseActivity: BaseActivity) {

    /**
     * Holds bank entries after loadBanks and branch entries after searchBranches. Both methods
     * assign a whole new list, so observers see only the latest request's results.
     */
    val branchResults = MutableLiveData<ArrayList<GenericDropDownApiDataModel>>()
    /**
     * Starts true so the screen shows loading before the first request returns.
     */
    val loading = ObservableField(true)
    val resultsVisible = ObservableField(false)
    val resultCount = ObservableField(0)
    val bankSelection: ObservableField<GenericDropDownApiDataModel> = ObservableField()
    val branchSelection: ObservableField<GenericDropDownApiDataModel> = ObservableField()
    /**
     * Read by both loadBanks and searchBranches. Only the id of the selected model is sent.
     */
    val bankIdFilter: ObservableField<GenericDropDownApiDataModel> = ObservableField()
    val branchIdFilter: ObservableField<GenericDropDownApiDataModel> = ObservableField()
    val helpIcon = ObservableField<Drawable>()
    val showExtras = ObservableField(false)
    /**
     * The help icon is picked by whether Arabic is selected. The extra actions are shown only when
     * video tutorials are enabled in the session prefs.
     */
    init {
        if (AppController.arabicSelected) {
            helpIcon.set(
                ContextCompat.getDrawable(
                    mBaseActivity,
                    R.drawable.ic_help_png_selected_ar
                )
            )
        } else {
            helpIcon.set(
                ContextCompat.getDrawable(
                    mBaseActivity,
                    R.drawable.ic_help_png_selected_en
                )
            )
        }
        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            showExtras.set(true)
        }
    }

    private fun hasCallPermission(): Boolean {
        // When CALL_PHONE is missing, the system prompt is raised and false is returned at once,
        // so the caller does nothing in this tap. Dialling only happens on a later tap once the
        // permission is granted.
        if (mBaseActivity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                mBaseActivity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
            return false
        }

        return true
    }

    private fun dialPhone(phone: String) {
        var phone = phone
        // only the first of several numbers separated by "/" is dialled
        if (phone.contains("/")) {
            phone = phone.split("/").toTypedArray()[0]
        }
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        // ACTION_CALL needs CALL_PHONE, so the permission is checked again right before starting
        // the call. Without it the intent is not started and nothing is shown.
        if (ContextCompat.checkSelfPermission(
                mBaseActivity,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mBaseActivity.startActivity(intent)
        }

    }

    private fun openWhatsApp() {
        val mobile: String? =
            mBaseActivity.resources.getString(R.string.whatsapp_support_number)
        val whatsAppMessage = "Init Add Beneficiary"
        val sendIntent: Intent?
        val url = "https://wa.me/$mobile?text=$whatsAppMessage"
        sendIntent = Intent(Intent.ACTION_VIEW).also {
            it.setData(Uri.parse(url))
        }
        mBaseActivity.startActivity(sendIntent)
    }

    fun loadBanks() {
        // Clears the current list in place. That does not notify LiveData observers, who only see
        // a change when a new list is assigned in the callback.
        branchResults.value?.clear()
        loading.set(true)
        resultsVisible.set(false)
        // The bankIdFilter id is sent as the bank type and the branchIdFilter id as the swift
        // code. Either is null when nothing is selected.
        val bankType = bankIdFilter.get()?.id
        val swiftCode = branchIdFilter.get()?.id
        BnfcryBankListRequest(bankType, swiftCode).fetch(object :
            ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onResponse(bankArray: JSONArray?, response: ResponseData?) {
                loading.set(false)
                // Results are made visible as soon as any response arrives, including an error
                // response, so an error leaves the cleared list showing.
                resultsVisible.set(true)
                val gson = Gson()
                if (response?.name != null && (response.name == "SUCCESS")) {
                    val banks = java.util.ArrayList<GenericDropDownApiDataModel>()
                    if (bankArray != null) {
                        val count = bankArray.length()
                        for (i in 0 until count) {
                            try {
                                // An entry that cannot be read as a JSON object is logged and
                                // skipped, and the remaining entries are still mapped.
                                val model = gson.fromJson(bankArray.getJSONObject(i).toString(), BeneBankModel::class.java)
                                // banks without search keywords are left out
                                if (model.getSearchKeywords().isNotEmpty()) {
                                    // The keyword array is copied into a List, the form the
                                    // dropdown model takes.
                                    val searchKeywordList: List<String?> =
                                        Arrays.stream(model.getSearchKeywords()).collect(Collectors.toList())
                                    val genericDropDownApiDataModel = GenericDropDownApiDataModel(
                                        model.getBankShortName(),
                                        model.getBankFullName(),
                                        model.getBankId(),
                                        searchKeywordList
                                    )
                                    banks.add(genericDropDownApiDataModel)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // A null or empty bankArray still assigns an empty list here.
                    branchResults.value = banks

                } else if (response != null) {
                    // Uses the server message when present, otherwise the general error text.
                    val errorMessage: String? = response.getmMessage()
                    if (errorMessage != null) AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        errorMessage
                    ) else AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_general)
                    )
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_general)
                    )
                }
            }

            // A transport error only stops the loading indicator. resultsVisible stays false and
            // no message is shown.
            override fun onError(error: ApiError?) {
                loading.set(false)
            }

        })
    }

    fun searchBranches(keyword: String) {
        branchResults.value?.clear()
        loading.set(true)
        resultsVisible.set(false)
        // These locals shadow the two filter properties and hold only their ids, read once when
        // the search starts.
        val selectedBank = bankSelection.get()?.id
        val bankIdFilter = bankIdFilter.get()?.id
        val branchIdFilter = branchIdFilter.get()?.id

        BankBranchListRequest2(
            selectedBank, keyword,
            bankIdFilter, branchIdFilter
        ).load(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onResponse(branchArray: JSONArray?, response: ResponseData?) {
                loading.set(false)
                val gson = Gson()
                if (response?.name != null && (response.name == "SUCCESS")) {
                    val count = branchArray!!.length()
                    // When no branches match, the list stays cleared and resultsVisible stays
                    // false, so nothing is shown.
                    if (count > 0) {
                        val banks = java.util.ArrayList<GenericDropDownApiDataModel>()
                        for (i in 0 until count) {
                            try {
                                val model = gson.fromJson(branchArray.getJSONObject(i).toString(), BranchModel::class.java)
                                // A missing IFSC code becomes an empty short name, the branch full
                                // name is the description, and the numeric branch id is turned
                                // into the string id.
                                val genericDropDownApiDataModel = GenericDropDownApiDataModel(
                                    model.getIfscCode() ?: "",
                                    model.getBranchFullName(),
                                    model.getBankBranchId().toString()
                                )
                                banks.add(genericDropDownApiDataModel)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        this@BankBranchViewModel.branchResults.value = banks
                        resultsVisible.set(true)
                    }
                } else {
                    // A failed search shows no message. Only the keyword is reported to analytics.
                    AnalyticsTracker.trackAssistedBeneficiaryIndiaCorridorError(
                        mBaseActivity,
                        keyword
                    )
                }
            }

            override fun onError(error: ApiError?) {
                loading.set(false)
            }

        })
    }

    fun onCallClick(view: View?) {
        // The helpline number comes from session prefs. Nothing is dialled when the permission is
        // missing or no number is stored.
        if (hasCallPermission()) {
            if (AppSessionPrefs.initialize(mBaseActivity).helplineNumber != null) {
                dialPhone(AppSessionPrefs.initialize(mBaseActivity).helplineNumber!!)
            }
        }
    }

    fun onWhatsAppClick(view: View?) {
        openWhatsApp()
    }

    fun onHelpClick(view: View?) {
        ActivityNavigator.navigator.navigateToHelp(mBaseActivity)
    }
}
