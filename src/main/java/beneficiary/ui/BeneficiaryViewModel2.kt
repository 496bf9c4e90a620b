/*
 * Drives a beneficiary list screen and the repeat-transaction flow that starts from it.
 * loadBeneficiaries fetches the list and parses each item with Gson. It keeps the active entries
 * that have no error statuses, and refreshList then hands them to a new adapter through the
 * observable fields. The adapter reports taps back through the BeneficiaryActionListener methods.
 * onBeneficiaryEdit checks the new-beneficiary waiting time and any error statuses, then
 * fetchRemitDetails checks permissions before handleRemitAction opens the remittance screen. A
 * separate chain runs checkRepeatTransactions, then a confirmation sheet, then submitShoppingCart,
 * then openRemittance; applyCoupon reuses the same validation request and reports through
 * CouponListener.
 */
package beneficiary.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.apiclient.request.FrequentBeneficiaryListRequest
import app.apiclient.request.AlreVikSaveRequest
import app.apiclient.request.AlreVikValidateRequest
import app.cache.CacheStore
import app.callback.beneficiary.BeneficiaryActionListener
import app.common.AppUtils
import app.common.DialogManager
import app.common.ScreenId
import app.alrevik.BeneficiaryListAdapter
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.TransitionModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import request.UserPermsRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * mBaseActivity is the context for every dialog, snackbar, preference read and navigation call
 * here. beneId only decides which FrequentBeneficiaryListRequest constructor loadBeneficiaries
 * uses.
 */
class BeneficiaryViewModel2(
    private val mBaseActivity: BaseActivity,
    private val beneId: String?
) : BeneficiaryActionListener {

    /**
     * Set in onBeneficiaryEdit just before fetchRemitDetails, which receives the same model as an
     * argument. Nothing in this class reads the field back.
     */
    private var selectedBeneficiary: BeneficiaryModel? = null
    /**
     * Created on first use in handleRemitAction and reused after that. It holds the id of the last
     * beneficiary sent to remittance for as long as this view model lives.
     */
    private var transitionModel: TransitionModel? = null
    // Observable for empty state visibility
    val emptyState = ObservableField(false)

    // Observable for adapter
    val adapter = ObservableField<BeneficiaryListAdapter>()

    // Beneficiary data list
    private val displayList = ArrayList<BeneficiaryModel>()

    // Loading state
    val loadingState = ObservableField(false)
    /**
     * Every beneficiary parsed from the last successful load, whether active or not.
     * loadBeneficiaries empties it before each request.
     */
    private val beneficiaryList = ArrayList<BeneficiaryModel>()
    /**
     * The subset of beneficiaryList with isActive exactly "Y" and an errorstatusList that is null
     * or empty. refreshList builds the displayed list from this subset only.
     */
    private val activeBeneficiaryList = ArrayList<BeneficiaryModel>()
    /**
     * Fetches remittance details/permissions
     */
    private fun fetchRemitDetails(
        screenId: String,
        isForm: Boolean,
        beneficiaryModel: BeneficiaryModel?,
        isAddBene: Boolean,
        isBeneNameEdit: Boolean,
        country: String
    ) {
        // The loader stays up until onResponse dismisses it. The same dialog object is also handed
        // to request.call.
        val dialogProgress = DialogManager(mBaseActivity)
        dialogProgress.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        // Within this class the only screen id ever passed is ScreenId.remit.name, so the
        // permission check always concerns the remit screen.
        val request = UserPermsRequest(screenId)

        request.call(mBaseActivity, dialogProgress, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onResponse(response: JSONArray?, status: ResponseData) {
                dialogProgress.dismissDialogSafely()

                // Only a status name of exactly "SUCCESS" moves on to navigation, and the match is
                // case-sensitive. Any other status shows the server message, or the general error
                // text when that message is empty.
                if (status.name != null && status.name == "SUCCESS") {
                    handleRemitAction(
                        screenId, isForm, beneficiaryModel,
                        isAddBene, isBeneNameEdit, country
                    )
                } else if (TextUtils.isEmpty(status.message)) {
                    AppUtils.showAlertSnackbar(mBaseActivity, mBaseActivity.getString(R.string.error_general))
                } else {
                    AppUtils.showAlertSnackbar(mBaseActivity, status.message)
                }
            }

            // The API error's message is shown when it is non-empty; a null error or a blank
            // message falls back to the general error text.
            override fun onError(apiError: ApiError?) {
                if (!TextUtils.isEmpty(apiError?.message)) {
                    apiError?.message?.let {
                        AppUtils.showAlertSnackbar(mBaseActivity, it)
                    }
                } else {
                    AppUtils.showAlertSnackbar(mBaseActivity, mBaseActivity.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Handles remittance action based on response
     */
    private fun handleRemitAction(
        screenId: String,
        isForm: Boolean,
        beneficiaryModel: BeneficiaryModel?,
        isAddBene: Boolean,
        isBeneNameEdit: Boolean,
        country: String
    ) {
        // A bene_update request with no model opens either the add-beneficiary screen or the
        // country and currency picker, chosen by isAddBene. A remit request opens the remittance
        // screen. Any other screen id does nothing.
        if (screenId == ScreenId.bene_update.name && beneficiaryModel == null) {
            if (isAddBene) {
                ActivityNavigator.openAddBeneficiary(mBaseActivity)
            } else {
                ActivityNavigator.openSelectCountryCurrencyQuickForResult(mBaseActivity)
            }
        } else if (screenId == ScreenId.remit.name) {
            // The analytics event is sent only when the model and its idNo are both non-null.
            beneficiaryModel?.idNo?.let {
                AnalyticsTracker.buildSelectedBeneIdParams(mBaseActivity, it)
            }

            // The TransitionModel is created lazily, so repeated remit actions on the same view
            // model overwrite a single instance.
            if (transitionModel == null) {
                transitionModel = TransitionModel()
            }

            // The remit branch depends on a non-null beneficiaryModel. Every caller in this class
            // passes selectedBeneficiary after it has just been assigned.
            transitionModel?.setBeneId(beneficiaryModel!!.idNo)
            // The current activity is finished first and then used as the context to start the
            // remittance screen. The amount goes in as a string template, so an fcTrnxAmount of
            // 150.5 arrives as "150.5".
            mBaseActivity.finish()
            ActivityNavigator.openRemittanceWithAmount(
                mBaseActivity,
                beneficiaryModel!!.idNo,
                isBeneNameEdit,
                country,
                "${beneficiaryModel.fcTrnxAmount}",
                beneficiaryModel.sourOfIncomeId
            )
        }
    }

    /**
     * Refreshes the beneficiary list.
     */
    private fun refreshList() {
        // Rebuilds displayList from activeBeneficiaryList. Clearing first stops entries from a
        // previous load from piling up with the new ones.
        if (displayList.size > 0) {
            displayList.clear()
        }

        for (data in activeBeneficiaryList) {
            displayList.add(data)
        }

        if (displayList.size > 0) {
            // A new adapter, with this view model as its action listener, is put into the
            // observable on every refresh. Anything bound to the field therefore rebinds to a
            // fresh adapter each time.
            adapter.set(BeneficiaryListAdapter(mBaseActivity, this))
        } else {
            adapter.set(BeneficiaryListAdapter(mBaseActivity, this))
        }
        adapter.get()?.submitList(displayList)
    }

    // BeneficiaryActionListener implementation

    override fun onBeneficiaryAction(beneficiaryModel: BeneficiaryModel, b: Boolean, position: Int) {
        // No action needed for this event
    }

    /**
     * The chosen model is stored in the CacheStore singleton before the edit-beneficiary screen
     * opens. A null model is not allowed here.
     */
    override fun onBeneficiaryDelete(beneficiaryModel: BeneficiaryModel?) {
        CacheStore.getInstance().beneficiary = beneficiaryModel!!
        ActivityNavigator.openEditBeneficiary(mBaseActivity)
    }

    /**
     * Main tap path for a row. It checks, in order: the waiting time for newly added
     * beneficiaries, the active flag, then any error statuses. Only after all three does it start
     * the permission fetch that leads to remittance.
     */
    override fun onBeneficiaryEdit(beneficiaryModel: BeneficiaryModel) {
        // The waiting time is in minutes and defaults to "1". It is replaced only when the
        // profile, its config and the config value are all present.
        var newBeneTransactionTimeLimit = "1"

        if (AppSessionPrefs.initialize(mBaseActivity).profile != null &&
            AppSessionPrefs.initialize(mBaseActivity).profile!!.config != null &&
            AppSessionPrefs.initialize(mBaseActivity).profile!!.config.newBeneTransactionTimeLimit != null
        ) {
            newBeneTransactionTimeLimit = AppSessionPrefs.initialize(mBaseActivity).profile!!.config.newBeneTransactionTimeLimit
        }

        val beneficiaryAddedTime = beneficiaryModel.createdDate

        if (beneficiaryAddedTime != null) {
            // createdDate is read as epoch milliseconds, and the limit is converted from minutes
            // to milliseconds. Example: created at 1,000,000 with a limit of "5" gives 1,000,000 +
            // 5*60*1000 = 1,300,000.
            val beneficiaryLong = beneficiaryAddedTime.toLong()
            val currentTime = System.currentTimeMillis()
            val timeLimit = beneficiaryLong + newBeneTransactionTimeLimit.toInt() * 60 * 1000

            // While the window is still open, the timer dialog gets the remaining time instead of
            // starting a remit. At 1,100,000 in the example above, it gets 200,000 ms. Nothing
            // else happens on this path.
            if (currentTime < timeLimit) {
                val dialogHelper = DialogManager(mBaseActivity)
                dialogHelper.showLoadingTimerDialog(
                    mBaseActivity.resources.getString(R.string.label_alert),
                    timeLimit - currentTime,
                    mBaseActivity.getString(R.string.btn_ok)
                ) { dialogHelper.dismissDialogSafely() }
            } else if (beneficiaryModel.isActive == null || beneficiaryModel.isActive == "Y") {
                // Reached only when isActive is null or "Y"; any other value ends the method
                // without feedback. An update-needed flag with a null or empty error list does not
                // block the remit.
                if (beneficiaryModel.isUpdateNeeded) {
                    val errorModels = beneficiaryModel.errorstatusList

                    if (errorModels != null && errorModels.size > 0) {
                        var isBlacklistedError: Boolean = false

                        val errorString = StringBuilder()
                        // Error codes are compared to BLACK_LISTED_CUSTOMER ignoring case. Each
                        // match appends its description plus the branch advice, so two blacklisted
                        // entries produce two sentences.
                        for (i in beneficiaryModel.errorstatusList.indices) {
                            if (beneficiaryModel.errorstatusList[i].errorCode.equals("BLACK_LISTED_CUSTOMER", true)) {
                                errorString.append(beneficiaryModel.errorstatusList[i].errorDesc + ". Please correct information by going to your nearest branch.")
                                isBlacklistedError = true
                            }
                        }

                        // When no entry is blacklisted, the text is only the disable-and-re-add
                        // advice and the disable event is logged. In that case the individual
                        // error descriptions are not shown.
                        if (!isBlacklistedError) {
                            AnalyticsTracker.trackBeneficiaryDisabledFromList(mBaseActivity, beneficiaryModel.beneficaryMasterSeqId)
                            errorString.append("You can disable the beneficiary with missing details and Add the same beneficiary with updated details")
                        }

                        // Both sheet buttons do nothing. The return below is what stops the remit
                        // from starting after the sheet is shown.
                        AppUtils.showFlashBottomSheet(
                            mBaseActivity, mBaseActivity.resources.getString(R.string.label_alert), errorString.toString(),
                            mBaseActivity.resources.getString(R.string.btn_ok), null,
                            object : FlashbarButtonClickListener {
                                override fun onPositiveBtnClicked() {
                                }

                                override fun onNegativeBtnClicked() {
                                }

                            }
                        )
                        return
                    }
                }

                // Name-editable beneficiaries are sent with benificaryBankCountryName and
                // isBeneNameEdit true; the others are sent with countryName and false.
                if (beneficiaryModel.isBeneNameEdit) {
                    this.selectedBeneficiary = beneficiaryModel
                    this.fetchRemitDetails(
                        ScreenId.remit.name, false, selectedBeneficiary!!,
                        false, true, beneficiaryModel.benificaryBankCountryName
                    )
                } else {
                    this.selectedBeneficiary = beneficiaryModel
                    this.fetchRemitDetails(
                        ScreenId.remit.name, false,
                        selectedBeneficiary!!, false, false, beneficiaryModel.countryName
                    )
                }
            }
        } else if (beneficiaryModel.isActive == null || beneficiaryModel.isActive == "Y") {
            // With no createdDate there is no waiting-time check. Every error description is
            // appended with ". " and there is no blacklist handling, so errors "A" and "B" give
            // "A. B. ".
            if (beneficiaryModel.isUpdateNeeded) {
                val errorModels = beneficiaryModel.errorstatusList

                if (errorModels != null && errorModels.size > 0) {
                    val errorString = StringBuilder()
                    for (i in beneficiaryModel.errorstatusList.indices) {
                        errorString.append(beneficiaryModel.errorstatusList[i].errorDesc + ". ")
                    }

                    AppUtils.showFlashBottomSheet(
                        mBaseActivity, mBaseActivity.resources.getString(R.string.label_alert), errorString.toString(),
                        mBaseActivity.resources.getString(R.string.btn_ok), null,
                        object : FlashbarButtonClickListener {
                            override fun onPositiveBtnClicked() {
                            }

                            override fun onNegativeBtnClicked() {
                            }

                        }
                    )
                    return
                }
            }

            // On this path both branches pass countryName; only the isBeneNameEdit flag differs.
            if (beneficiaryModel.isBeneNameEdit) {
                this.selectedBeneficiary = beneficiaryModel
                this.fetchRemitDetails(
                    ScreenId.remit.name, false,
                    selectedBeneficiary!!, false, true, beneficiaryModel.countryName
                )
            } else {
                this.selectedBeneficiary = beneficiaryModel
                this.fetchRemitDetails(
                    ScreenId.remit.name, false,
                    selectedBeneficiary!!, false, false, beneficiaryModel.countryName
                )
            }
        }
    }

    /**
     * Handles quick remit transaction completion
     */
    fun openRemittance(jsonObject: JSONObject) {
        // Only the analytics payload is built inside the try. A JSONException is printed and the
        // method still goes on to open the cart below.
        try {
            val shoppingCartDetails = jsonObject.optJSONArray("shoppingCartDetails")

            if (shoppingCartDetails != null && shoppingCartDetails.length() > 0) {
                val cartItem = shoppingCartDetails.optJSONObject(0)
                if (cartItem != null) {
                    // Missing keys fall back to -1 for the application id and 0 for the relation
                    // sequence id.
                    val remittanceApplicationId = cartItem.optInt("remittanceApplicationId", -1)
                    var beneRelationseqId = cartItem.optInt("beneRelationseqId", 0).toString()
                    val sessionPrefs = AppSessionPrefs.initialize(mBaseActivity)
                    val profile = sessionPrefs.profile!!

                    if (profile.customerId != null) {
                        // The analytics id is plain string concatenation: sequence id, then
                        // customer id, then the day-month-year stamp. A sequence id of 42 and a
                        // customer id of 7 give "427" followed by the eight date digits.
                        beneRelationseqId += profile.customerId
                    }

                    val timeStamp = SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Date())
                    beneRelationseqId += timeStamp

                    AnalyticsTracker.trackQuickRemitRepeatTrnxDone(
                        mBaseActivity, remittanceApplicationId, beneRelationseqId
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The cart screen always opens, even when the response had no cart items, with
        // fromActivity set to "REMITTANCE".
        val bundle = Bundle()
        bundle.putString("fromActivity", "REMITTANCE")
        ActivityNavigator.openMyCartFromEvent(mBaseActivity, bundle)
    }

    /**
     * Loads beneficiaries from API
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadBeneficiaries() {
        // loadingState stays true until either onResponse or onError clears it.
        loadingState.set(true)

        // Both working lists are emptied before the request. displayList and the adapter still
        // hold the previous data until refreshList runs.
        if (beneficiaryList.size > 0) {
            beneficiaryList.clear()
        }
        if (activeBeneficiaryList.size > 0) {
            activeBeneficiaryList.clear()
        }
        val callback = DialogManager(mBaseActivity)
        callback.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        val request: FrequentBeneficiaryListRequest
        // The no-argument request is used only when beneId is non-null and empty. A null or
        // non-empty beneId goes to the constructor that takes the id.
        request = if (beneId != null && beneId.isEmpty()) {
            FrequentBeneficiaryListRequest()
        } else {
            FrequentBeneficiaryListRequest(beneId)
        }

        request.fetch(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(data: JSONArray?, status: ResponseData) {
                callback.dismissDialogSafely()
                loadingState.set(false)
                val gson = Gson()

                // The status name is compared ignoring case here, unlike the case-sensitive check
                // in fetchRemitDetails.
                if (status.name != null && status.name.equals("SUCCESS", true)) {
                    // emptyState becomes true only for a non-null array of length zero. It
                    // reflects the raw response, not how many beneficiaries survive the active
                    // filter.
                    if (data != null && data.length() == 0) {
                        emptyState.set(true)
                    } else {
                        emptyState.set(false)
                    }

                    // The raw array is written to session preferences before any parsing, so the
                    // stored copy also includes inactive and errored entries.
                    AppSessionPrefs.initialize(mBaseActivity).setBeneList(data)

                    for (i in 0 until data!!.length()) {
                        try {
                            // Each element is turned back into a JSON string and mapped to
                            // BeneficiaryModel by Gson. An element that getJSONObject rejects is
                            // printed and skipped.
                            val beneficiary = gson.fromJson(
                                data.getJSONObject(i).toString(),
                                BeneficiaryModel::class.java
                            )
                            beneficiaryList.add(beneficiary)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Filter rule for display: isActive must be exactly "Y", and errorstatusList
                    // must be null or have no entries.
                    for (data in beneficiaryList) {
                        if (data.isActive != null && data.isActive == "Y") {
                            if (data.errorstatusList != null) {
                                if (data.errorstatusList.size <= 0) {
                                    activeBeneficiaryList.add(data)
                                }
                            } else {
                                activeBeneficiaryList.add(data)
                            }
                        }
                    }

                    // refreshList runs whenever anything was parsed, even if the filter left
                    // nothing. An empty response leaves the old adapter in place.
                    if (beneficiaryList.size > 0) {
                        refreshList()
                    }
                } else if (status.message != null) {
                    // A failed status that carries a message turns on the empty state instead of
                    // showing that message.
                    emptyState.set(true)
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.resources.getString(R.string.error_general)
                    )
                }
            }

            // Network errors only clear the loader and the loading flag; no message is shown.
            override fun onError(error: ApiError?) {
                callback.dismissDialogSafely()
                loadingState.set(false)
            }
        })
    }

    /**
     * Submit shopping cart
     */
    fun submitShoppingCart(jsonArray: JSONArray) {
        // Builds the save payload from the validated items and posts it. The response is then
        // routed to terms dialogs, lockout handling or openRemittance.
        val dialogProgress = DialogManager(mBaseActivity)
        dialogProgress.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        val jsonPostArray = JSONArray()

        // An item is kept only when its "exception" value is JSON null; org.json's JSONObject.NULL
        // equals null. Items that carry an exception object are dropped from the payload.
        for (i in 0 until jsonArray.length()) {
            val exceptions = jsonArray.getJSONObject(i)

            if (exceptions?.get("exception") != null && exceptions.get("exception").equals(null)) {

                // flexFields must be present and must not be the text "null" before its INDIC1
                // entry is read.
                if (jsonArray.getJSONObject(i)?.has("flexFields") == true &&
                    !jsonArray.getJSONObject(i)?.getString("flexFields").equals("null")
                ) {

                    val flexFields = jsonArray.getJSONObject(i)?.getJSONObject("flexFields")

                    // With INDIC1, its srlId is copied into both srlId and purposeOfTrnxId. Every
                    // kept item gets trnxType REPT_TRNX. The objects are changed in place, so the
                    // caller's array sees these keys too.
                    if (flexFields != null && flexFields.has("INDIC1")) {
                        val indicOne = flexFields.getJSONObject("INDIC1")
                        val additionalBankRuleFiledId = indicOne.getInt("additionalBankRuleFiledId")
                        val srlId = indicOne.getInt("srlId")

                        jsonArray.getJSONObject(i)?.put("additionalBankRuleFiledId", additionalBankRuleFiledId)
                        jsonArray.getJSONObject(i)?.put("srlId", srlId)
                        jsonArray.getJSONObject(i)?.put("purposeOfTrnxId", srlId)
                        jsonArray.getJSONObject(i)?.put("trnxType", "REPT_TRNX")
                        jsonPostArray.put(jsonArray.getJSONObject(i))
                    } else {
                        jsonArray.getJSONObject(i)?.put("trnxType", "REPT_TRNX")
                        jsonPostArray.put(jsonArray.getJSONObject(i))
                    }
                } else {
                    jsonArray.getJSONObject(i)?.put("trnxType", "REPT_TRNX")
                    jsonPostArray.put(jsonArray.getJSONObject(i))
                }
            }
        }

        val request = AlreVikSaveRequest(jsonPostArray)
        request.save(dialogProgress, mBaseActivity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(remitResponse: JSONObject?, status: ResponseData) {
                dialogProgress.dismissDialogSafely()

                // Blacklist codes in either message or detail are checked before the status name.
                // A blacklist match shows the blacklisted alert and nothing else.
                if (status.message.equals("BLACK_LISTED_CUSTOMER") ||
                    status.detail.equals("BLACK_LISTED_CUSTOMER") ||
                    status.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") ||
                    status.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID")
                ) {
                    val dialogHelper = DialogManager(mBaseActivity)
                    dialogHelper.showFlashbarAlert(mBaseActivity.getString(R.string.success),
                        mBaseActivity.getString(R.string.label_blacklisted),
                        mBaseActivity.getString(R.string.btn_ok),
                        View.OnClickListener { dialogHelper.dismissDialogSafely() })
                } else if (status.name.equals("SUCCESS")) {
                    if (!TextUtils.isEmpty(status.url)) {
                        // On SUCCESS with a URL, the first termsConditionsFlags entry picks the
                        // terms page. Once the web view callback fires, the cart opens. A first
                        // flag that is neither MONEYFRAUD nor WUFRAUD does nothing.
                        if (remitResponse != null && remitResponse.has("termsConditionsFlags") && remitResponse.optJSONArray("termsConditionsFlags") != null) {
                            val termsFlag = remitResponse.optJSONArray("termsConditionsFlags")
                            val length = if (termsFlag != null) termsFlag.length() else 0

                            if (length > 0) {
                                val terms = remitResponse.getJSONArray("termsConditionsFlags")[0] as String

                                if (terms == "MONEYFRAUD") {
                                    // Only the MONEYFRAUD page chooses its language from the app's
                                    // Arabic setting; the other pages always use EN.
                                    val language = if (AppController.arabicSelected) "AR" else "EN"
                                    val dialogHelper = DialogManager(mBaseActivity)
                                    val url = "https://cdn.remit-app.example/static/owa-content/md_reader.html?file=mgfraud&tnt=KWT&lang=$language"
                                    dialogHelper.showWebViewDialog(url) {
                                        dialogHelper.dismissDialogSafely()
                                        openRemittance(remitResponse)
                                    }
                                } else if (terms == "WUFRAUD") {
                                    val dialogHelper = DialogManager(mBaseActivity)
                                    val url = "https://cdn.remit-app.example/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN"
                                    dialogHelper.showWebViewDialog(url) {
                                        dialogHelper.dismissDialogSafely()
                                        openRemittance(remitResponse)
                                    }
                                }
                            } else {
                                // With an empty flags array, a first entry whose descriptionKey is
                                // USER_AGREEMENT_REQUIRED shows the agreement page before the
                                // cart. Otherwise the cart opens directly.
                                if (status.entries != null) {
                                    if (status.entries.getJSONObject(0)
                                            .getString("descriptionKey") != null && status.entries.getJSONObject(0)
                                            .getString("descriptionKey").equals("USER_AGREEMENT_REQUIRED")
                                    ) {
                                        val dialogHelper = DialogManager(mBaseActivity)
                                        dialogHelper.showWebViewDialog("https://cdn.remit-app.example/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN") {
                                            dialogHelper.dismissDialogSafely()

                                            if (remitResponse != null) {
                                                openRemittance(remitResponse)
                                            }
                                        }
                                    } else if (remitResponse != null) {
                                        openRemittance(remitResponse)
                                    }
                                } else {
                                    if (remitResponse != null) {
                                        openRemittance(remitResponse)
                                    }
                                }
                            }
                        } else {
                            // Same agreement check as above, used when the response has no
                            // termsConditionsFlags array.
                            if (status.entries != null) {
                                if (status.entries.getJSONObject(0)
                                        .getString("descriptionKey") != null && status.entries.getJSONObject(0)
                                        .getString("descriptionKey").equals("USER_AGREEMENT_REQUIRED")
                                ) {
                                    val dialogHelper = DialogManager(mBaseActivity)
                                    dialogHelper.showWebViewDialog("https://cdn.remit-app.example/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN") {
                                        dialogHelper.dismissDialogSafely()

                                        if (remitResponse != null) {
                                            openRemittance(remitResponse)
                                        }
                                    }
                                } else if (remitResponse != null) {
                                    openRemittance(remitResponse)
                                }
                            } else {
                                if (remitResponse != null) {
                                    openRemittance(remitResponse)
                                }
                            }
                        }
                    } else if (status.name.equals("SEND_OTP_LIMIT_EXCEEDED") ||
                        status.name.equals("OTP_ATTEMPT_EXCEEDED")
                    ) {
                        val dialogHelper = DialogManager(mBaseActivity)
                        dialogHelper.showAccountLockDialog(
                            mBaseActivity.resources.getString(R.string.label_alert),
                            String.format(
                                mBaseActivity.getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(mBaseActivity).helplineNumber,
                                AppSessionPrefs.initialize(mBaseActivity).helplineEmail
                            ),
                            AppSessionPrefs.initialize(mBaseActivity).helplineNumber,
                            { v ->
                                dialogHelper.dismissDialogSafely()
                                ActivityNavigator.openLoginClearTop(mBaseActivity)
                            }, true
                        )
                    } else if (status.name.equals("SEND_OTP_LIMIT_WAIT")) {
                        val msg = status.detail
                        val msgSpent = msg.split(":")[1]
                        AppUtils.showAlertSnackbar(mBaseActivity, "Please try after $msgSpent seconds")
                    } else if (status.name.equals("SUCCESS") &&
                        !TextUtils.isEmpty(status.url) && remitResponse != null) {
                        openRemittance(remitResponse)
                    }
                } else if (status.name.equals("SEND_OTP_LIMIT_WAIT")) {
                    // detail is split on ':' and the second piece is shown as seconds, so
                    // "WAIT:30" gives "Please try after 30 seconds".
                    val msg = status.detail
                    val msgSpent = msg.split(":")[1]
                    AppUtils.showAlertSnackbar(mBaseActivity, "Please try after $msgSpent seconds")
                } else if (status.name.equals("SEND_OTP_LIMIT_EXCEEDED") || status.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                    // OTP limit statuses show the lock dialog with the helpline number and email
                    // filled in. Closing it sends the user to login with the back stack cleared.
                    val dialogHelper = DialogManager(mBaseActivity)
                    dialogHelper.showAccountLockDialog(
                        mBaseActivity.resources.getString(R.string.label_alert),
                        String.format(mBaseActivity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(mBaseActivity).helplineNumber,
                            AppSessionPrefs.initialize(mBaseActivity).helplineEmail
                        ),
                        AppSessionPrefs.initialize(mBaseActivity).helplineNumber,
                        { v ->
                            dialogHelper.dismissDialogSafely()
                            ActivityNavigator.openLoginClearTop(mBaseActivity)
                        }, true)
                } else if (status.message != null) {
                    // Any other failure shows the server message, or the general error text when
                    // there is none.
                    AppUtils.showAlertSnackbar(mBaseActivity, status.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.getString(R.string.error_general)
                    )
                }
            }

            // The keyboard is hidden before any error text appears. Connection failures get the
            // fixed no-internet message.
            override fun onError(error: ApiError?) {
                dialogProgress.dismissDialogSafely()
                AppUtils.hideKeyboard(mBaseActivity)

                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(mBaseActivity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.getString(R.string.error_general)
                    )
                }
            }

        })
    }

    /**
     * Check repeat transactions validity
     */
    fun checkRepeatTransactions(jsonArrayResponse: JSONArray) {
        // Validates the repeat-transaction items first. Only after the user confirms the sheet
        // does submitShoppingCart send them.
        val dialogProgress = DialogManager(mBaseActivity)
        dialogProgress.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        val request = AlreVikValidateRequest(jsonArrayResponse)
        request.validate(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(remitResponse: JSONObject?, status: ResponseData) {
                dialogProgress.dismissDialogSafely()

                // Each response item is handled on its own, so a multi-item response can show
                // several snackbars or open the repeat cart more than once; the confirmation
                // sheet is shown only once.
                if (status.name != null && status.name.equals("SUCCESS", true)) {
                    // The per-item results are read from responseLst; each entry has an
                    // "exception" that is JSON null when the item passed.
                    val validateArray = remitResponse?.getJSONArray("responseLst")

                    if (validateArray != null) {
                        ArrayList<Any>()
                        var sheetShown = false
                        for (i in 0 until validateArray.length()) {
                            if (validateArray.getJSONObject(i).get("exception").equals(null)) {
                                if (sheetShown) continue
                                sheetShown = true
                                AppUtils.showFlashBottomSheet(
                                    mBaseActivity,
                                    mBaseActivity.getString(R.string.label_info),
                                    mBaseActivity.getString(R.string.note_repeat_transaction),
                                    mBaseActivity.getString(R.string.btn_ok),
                                    null,
                                    object : FlashbarButtonClickListener {
                                        override fun onPositiveBtnClicked() {
                                            // The whole validated array is sent, including failed
                                            // items; submitShoppingCart drops those whose
                                            // exception is not null.
                                            submitShoppingCart(validateArray)
                                        }

                                        override fun onNegativeBtnClicked() {
                                        }
                                    }
                                )
                            } else {
                                // Amount-too-high and max-limit errors only show the server's
                                // errorMessage. Any other error key opens the AlreVik screen with
                                // the original request array.
                                if (validateArray.getJSONObject(i).getJSONObject("exception").getString("errorKey").toString() == "INVALID_TNX_AMOUNT_TOO_HIGH") {
                                    AppUtils.showAlertSnackbar(
                                        mBaseActivity,
                                        validateArray.getJSONObject(i).getJSONObject("exception")
                                            .getString("errorMessage").toString()
                                    )
                                } else if (validateArray.getJSONObject(i).getJSONObject("exception")
                                        .getString("errorKey").toString() == "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED"
                                ) {
                                    AppUtils.showAlertSnackbar(
                                        mBaseActivity,
                                        validateArray.getJSONObject(i).getJSONObject("exception")
                                            .getString("errorMessage").toString()
                                    )
                                } else {
                                    ActivityNavigator.openAlreVik(mBaseActivity, jsonArrayResponse, true)
                                }
                            }
                        }
                    }
                } else if (status.message != null) {
                    AppUtils.showAlertSnackbar(mBaseActivity, status.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.resources
                            .getString(R.string.error_general)
                    )
                }
            }

            // Errors only dismiss the loader; the user sees no message.
            override fun onError(error: ApiError?) {
                dialogProgress.dismissDialogSafely()
            }

        })
    }

    /**
     * Applies coupon validation via repeat cart API
     */
    fun applyCoupon(jsonArrayResponse: JSONArray, callback: CouponListener) {
        // Sends the items to the same validation request as checkRepeatTransactions and turns the
        // per-item results into CouponListener calls. Every failure branch calls onCouponFailed.
        val dialogProgress = DialogManager(mBaseActivity)
        dialogProgress.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        val request = AlreVikValidateRequest(jsonArrayResponse)
        request.validate(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(remitResponse: JSONObject?, status: ResponseData) {
                dialogProgress.dismissDialogSafely()

                if (status.name != null && status.name.equals("SUCCESS", true)) {
                    val validateArray = remitResponse?.getJSONArray("responseLst")

                    if (validateArray != null) {
                        for (i in 0 until validateArray.length()) {
                            // Each passing item reads the pricing breakup of item 0, not item i.
                            // With three passing items, onCouponApplied fires three times with the
                            // same value.
                            if (validateArray.getJSONObject(i).get("exception").equals(null)) {
                                // Coupon applied successfully
                                if (validateArray.length() > 0) {
                                    val jsonObject = validateArray.getJSONObject(0)

                                    if (jsonObject.has("dynamicRroutingPricingBreakup")) {
                                        val dynamicRoutingPricing = jsonObject.getJSONObject("dynamicRroutingPricingBreakup")

                                        // Presence is checked on couponDiscountPercent; the text
                                        // comes from couponDiscountPercentStr, or the percent when
                                        // that key is missing.
                                        if (dynamicRoutingPricing.has("couponDiscountPercent")) {
                                            // For example, a breakup with couponDiscountPercent
                                            // "5" and couponDiscountPercentStr "5%" reports "5%";
                                            // without the Str key it reports "5".
                                            val couponDiscountPercent = dynamicRoutingPricing.optString("couponDiscountPercentStr", dynamicRoutingPricing.getString("couponDiscountPercent"))
                                            callback.onCouponApplied(couponDiscountPercent)
                                        }
                                    }
                                }
                            } else {
                                // Invalid coupon, amount too high and max limit all report failure
                                // and show the server's errorMessage.
                                if (validateArray.getJSONObject(i).getJSONObject("exception").getString("errorKey") == "INVALID_COUPON_CODE") {
                                    callback.onCouponFailed()
                                    AppUtils.showAlertSnackbar(
                                        mBaseActivity,
                                        validateArray.getJSONObject(i).getJSONObject("exception")
                                            .getString("errorMessage")
                                    )
                                } else if (validateArray.getJSONObject(i).getJSONObject("exception")
                                        .getString("errorKey") == "INVALID_TNX_AMOUNT_TOO_HIGH"
                                ) {
                                    callback.onCouponFailed()
                                    AppUtils.showAlertSnackbar(
                                        mBaseActivity,
                                        validateArray.getJSONObject(i).getJSONObject("exception")
                                            .getString("errorMessage")
                                    )
                                } else if (validateArray.getJSONObject(i).getJSONObject("exception")
                                        .getString("errorKey") == "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED"
                                ) {
                                    callback.onCouponFailed()
                                    AppUtils.showAlertSnackbar(
                                        mBaseActivity,
                                        validateArray.getJSONObject(i).getJSONObject("exception")
                                            .getString("errorMessage")
                                    )
                                } else if (validateArray.getJSONObject(i).getJSONObject("exception")
                                        .getString("errorKey") == "ADDTIONAL_FLEX_FIELD_REQUIRED"
                                ) {
                                    // In this case, still coupon applied but additional flex needed
                                    if (validateArray.length() > 0) {
                                        // ADDTIONAL_FLEX_FIELD_REQUIRED still reports the discount
                                        // from item 0, and it does not call onCouponFailed.
                                        val jsonObject = validateArray.getJSONObject(0)

                                        if (jsonObject.has("dynamicRroutingPricingBreakup")) {
                                            val dynamicRoutingPricing = jsonObject.getJSONObject("dynamicRroutingPricingBreakup")

                                            if (dynamicRoutingPricing.has("couponDiscountPercent")) {
                                                val couponDiscountPercent = dynamicRoutingPricing.optString("couponDiscountPercentStr", dynamicRoutingPricing.getString("couponDiscountPercent"))
                                                callback.onCouponApplied(couponDiscountPercent)
                                            }
                                        }
                                    }
                                } else {
                                    // Any other error key reports failure and then opens the
                                    // AlreVik screen with the original request array.
                                    callback.onCouponFailed()
                                    ActivityNavigator.openAlreVik(mBaseActivity, jsonArrayResponse, true)
                                }
                            }
                        }
                    }
                } else if (status.message != null) {
                    // A non-success status shows the message first and then reports failure.
                    AppUtils.showAlertSnackbar(mBaseActivity, status.message)
                    callback.onCouponFailed()
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity, mBaseActivity.resources.getString(R.string.error_general)
                    )
                    callback.onCouponFailed()
                }
            }

            // A network error shows its message, or the general text when the message is null, and
            // reports failure.
            override fun onError(apiError: ApiError?) {
                dialogProgress.dismissDialogSafely()
                AppUtils.showAlertSnackbar(
                    mBaseActivity, apiError?.message ?: mBaseActivity.resources.getString(R.string.error_general)
                )
                callback.onCouponFailed()
            }

        })
    }

    /**
     * Callback interface for coupon validation
     */
    interface CouponListener {
        /**
         * Receives the discount text exactly as read from the pricing breakup. It can be called
         * once per passing item in a single applyCoupon call.
         */
        fun onCouponApplied(discount: String)
        /**
         * Can also be called more than once per applyCoupon call, once per failing item.
         */
        fun onCouponFailed()
    }
}
