/*
 * Presents the dashboard drawer screen and drives the remote calls and popups it starts with.
 * Construction fills the bindable fields, sets up the drawer toggle, starts the app-config fetch
 * and asks the server about the dashboard screen; a successful answer reaches handleFeature, which
 * routes any pending deep link and shows ID-proof prompts. Popups are ordered through app-wide
 * LiveData states: the civil-ID dialog state gates fetchPredictedTransactions, and the cart-alert
 * state gates loadTrackingStatus. Predicted transactions pass from handleTransactionResponse
 * (validate) to processPredictedTransactions (save), and the save callback ends by opening the
 * cart or showing a notice. Most requests show their own loader, and their callback dismisses it.
 */
package app.pricing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged

import app.analytics.AnalyticsTracker
import app.apiclient.request.AlreVikSaveRequest
import app.apiclient.request.AlreVikValidateRequest
import app.common.AppUtils
import app.common.DialogManager
import app.common.DialogState
import app.common.ScreenId
import app.config.AppConfigRequest
import app.databinding.DashboardDrawerBinding
import app.databinding.PredictedTransactionBinding
import app.remote.IdProofStatusRequest
import language.LanguageCodes
import app.prediction2.NeverRemindMeRequest
import app.prediction2.PredictedTrnxDetailsRequest
import app.prediction2.RemindMePredictionRequest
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
import com.evvato.amxremit.model.PredictedTransactionDetailsModel
import com.evvato.amxremit.model.TransactionTrackingModel
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import request.UserPermsAltRequest
import remit.request.TransactionNotificationRequest
import remit.request.TransactionStatusRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Presenter bound to the dashboard drawer layout. The fragment manager and list feed the pager
 * adapter, and initialMode seeds mode. The class registers itself as the NavigationView item
 * listener, and the nested callback classes receive it so they can reach its activity and methods.
 */
class DashboardPresenter(
    baseActivity: BaseActivity,
    activityDashboardBinding: DashboardDrawerBinding,
    private val fragmentManager: FragmentManager,
    private val fragmentList: ArrayList<Fragment>,
    initialMode: Int,
) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * The nested callback classes read this through presenter.activity, which Kotlin allows
     * because nested classes can see the outer class's private members.
     */
    private val activity: BaseActivity = baseActivity
    private val dashboardBinding: DashboardDrawerBinding = activityDashboardBinding

    // --- Drawer toggle ---
    val drawerToggle: ActionBarDrawerToggle

    // --- Observable fields ---
    val mode = ObservableField(2)
    /**
     * Typed as Any for the binding, so init casts it back to DashboardPagerAdapter to notify it.
     */
    val adapterLiveData = ObservableField<Any>()
    val toolbarColor = ObservableField<Int>()
    /**
     * Set to true only when the session's isVideoTutorials flag is on; otherwise it stays false.
     */
    val cartAlertEnabled = ObservableField(false)
    val helpIcon = ObservableField<Any>()

    // --- Flags ---
    var isLoading = false

    // --- Dialogs and helpers ---
    private val loadingDialog = DialogManager(activity)
    /**
     * Filled only by fetchPredictedTransactions and handed to the prediction slider. Nothing in
     * this class clears it, so each fetch appends to the models already held.
     */
    private val predictedTransactions = ArrayList<PredictedTransactionDetailsModel>()
    /**
     * Filled by loadTrackingStatus, which flattens every status entry into it; nothing here
     * removes entries, so repeated loads accumulate.
     */
    private val trackingModels = ArrayList<TransactionTrackingModel>()
    private var pendingList: List<*> = ArrayList<Any>()
    private var lastStatus = "SUCCESS"

    // --- Navigation listener ---
    val navigationListener: NavigationView.OnNavigationItemSelectedListener = this

    /**
     * The order here matters: the bindable fields are filled first, then the toggle, then the
     * config and permission requests, and last the cart-alert observer.
     */
    init {
        // The adapter pages over the fragment list given to the constructor; notifying right after
        // setting it makes the pager read the current list.
        adapterLiveData.set(DashboardPagerAdapter(fragmentManager, fragmentList))
        (adapterLiveData.get() as DashboardPagerAdapter).notifyDataSetChanged()

        toolbarColor.set(R.color.white)

        if (AppSessionPrefs.initialize(activity).isVideoTutorials) {
            cartAlertEnabled.set(true)
        }

        // The help icon follows the app's language flag: Arabic gets the _ar drawable, and every
        // other language gets the default one.
        if (AppController.arabicSelected) {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar))
        } else {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected))
        }

        // The toggle's own drawer indicator is switched off and replaced by the menu drawable;
        // syncState applies the indicator to the action bar.
        drawerToggle = DashboardDrawerToggle(activity, dashboardBinding.drawerLayout)
        drawerToggle.isDrawerIndicatorEnabled = false
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu)
        drawerToggle.syncState()

        // isLoading is still false on a newly built presenter, so this starts the config fetch
        // every time the presenter is constructed.
        if (!isLoading) {
            loadAppConfig()
        }

        // mode also selects the support chat text in openWhatsAppSupport: 0 and 2 each have their
        // own prefill, and any other value gives an empty link.
        mode.set(initialMode)

        if (mode.get() == 2) {
            activity.hideActionBar()
        }

        activity.hideActionBar()
        // A SUCCESS answer to this request calls handleFeature with the same name, which is the
        // only name handleFeature acts on.
        loadFeature(ScreenId.dashboard.name)

        // The tracking popup is wired up only while soundEnabled is true. Once the cart-alert
        // dialog state becomes dismissed or not_to_pop, the tracking status loads;
        // distinctUntilChanged stops a repeated identical state from loading it again.
        if (AppController.getInstance().soundEnabled) {
            AppController.getInstance().liveCartAlertDialog.distinctUntilChanged().observe(activity) { next ->
                if (next == DialogState.dismissed || next == DialogState.not_to_pop) {
                    loadTrackingStatus()
                }
            }
        }
    }

    /**
     * Every drawer item only closes the drawer. Returning true tells NavigationView to show the
     * item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Dials only when the CALL_PHONE permission is already granted. Otherwise checkCallPermission
     * asks for it, and the user has to tap again after granting. A null helpline number in the
     * session means no call is made.
     */
    fun onCallSupportClicked(view: View) {
        AnalyticsTracker.trackAskingHelpChat(activity)
        if (checkCallPermission()) {
            AppSessionPrefs.initialize(activity).helplineNumber?.let { dialPhone(it) }
        }
    }

    /**
     * Logs the same help-chat analytics event as the call button, then opens the chat link that
     * matches the current mode.
     */
    fun onWhatsAppClicked(view: View) {
        AnalyticsTracker.trackAskingHelpChat(activity)
        openWhatsAppSupport()
    }

    fun onTutorialClicked(view: View?) {
        ActivityNavigator.openVideoTutorialList(activity)
    }

    /**
     * Builds the array to save from the rows whose exception is JSON null, tags each kept row with
     * trnxType TRNX_PRED, and lifts the INDIC1 identifiers to the top level when they are present.
     * It then sends the array with AlreVikSaveRequest, and ApiStatusCallback dismisses the loader
     * shown here and handles the outcome. Rows that carry an exception object are left out.
     */
    @Throws(JSONException::class)
    fun processPredictedTransactions(jsonArray: JSONArray, mDialog: Dialog) {
        val mDialogHelper = DialogManager(activity)
        mDialogHelper.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val newJsonArray = JSONArray()
        var jsonObject: JSONObject?
        val length = jsonArray.length()
        for (index in 0 until length) {
            jsonObject = jsonArray.getJSONObject(index)
            // A JSON null "exception" is JSONObject.NULL, which equals null
            val hasNullException = jsonObject != null && jsonObject["exception"]?.equals(null) == true
            // Rows that fail this check are skipped entirely and never reach newJsonArray.
            if (hasNullException) {
                val row = jsonArray.getJSONObject(index)
                if (row != null && row.has("flexFields")) {
                    jsonObject = jsonArray.getJSONObject(index)
                    // For a flexFields key set to JSON null, getString returns the text "null".
                    // For a nested object it returns that object's JSON text, so the INDIC1 branch
                    // is tried only for a real object.
                    val isNullValue = jsonObject?.getString("flexFields").equals("null")
                    if (!isNullValue) {
                        val flexFields = jsonArray.getJSONObject(index)?.getJSONObject("flexFields")
                        // Example: flexFields
                        // {"INDIC1":{"additionalBankRuleFiledId":7,"srlId":12}} gives the row
                        // additionalBankRuleFiledId=7, srlId=12, purposeOfTrnxId=12 and
                        // trnxType=TRNX_PRED. If INDIC1 lacks either int, getInt throws
                        // JSONException out of this method.
                        if (flexFields != null && flexFields.has("INDIC1")) {
                            val jsonObjectINDIC1 = flexFields.getJSONObject("INDIC1")
                            val additionalBankRuleFiledId: Int =
                                jsonObjectINDIC1.getInt("additionalBankRuleFiledId")
                            val srlId = jsonObjectINDIC1.getInt("srlId")
                            // getJSONObject returns the stored object, so these puts change the
                            // caller's array, and newJsonArray holds the same row objects, not
                            // copies.
                            jsonArray.getJSONObject(index)?.put("additionalBankRuleFiledId", additionalBankRuleFiledId)
                            jsonArray.getJSONObject(index)?.put("srlId", srlId)
                            jsonArray.getJSONObject(index)?.put("purposeOfTrnxId", srlId)
                            val jsonArrayObject = jsonArray.getJSONObject(index)
                            jsonArrayObject?.put("trnxType", "TRNX_PRED")
                            newJsonArray.put(jsonArrayObject)
                            continue
                        }
                        // This branch and the two fallbacks below tag the row the same way; they
                        // differ only in which flexFields shape sent the row there.
                        val jsonArrayObject = jsonArray.getJSONObject(index)
                        jsonArrayObject?.put("trnxType", "TRNX_PRED")
                        newJsonArray.put(jsonArrayObject)
                        continue
                    }
                    val jsonArrayObject = jsonArray.getJSONObject(index)
                    jsonArrayObject?.put("trnxType", "TRNX_PRED")
                    newJsonArray.put(jsonArrayObject)
                    continue
                }
                val jsonArrayObject = jsonArray.getJSONObject(index)
                jsonArrayObject?.put("trnxType", "TRNX_PRED")
                newJsonArray.put(jsonArrayObject)
            }
        }
        val alreVikSaveRequest = AlreVikSaveRequest(newJsonArray)
        val apiStatusCallback: ApiClient.ResponseListener<JSONObject, ApiError> =
            ApiStatusCallback(
                mDialogHelper,
                this,
                mDialog
            )
        // The save request receives the loader so it can use it, and the callback receives the
        // dialog so that the dialog can be closed before the cart opens.
        alreVikSaveRequest.save(mDialogHelper, activity, apiStatusCallback)
    }

    /**
     * Shows a loader and sends the whole array for validation. TransactionResponseCallback
     * receives the binding for inline errors, the dialog to close, and the original array to
     * forward to the other screen.
     */
    fun handleTransactionResponse(jsonArrayResponse: JSONArray, binding: PredictedTransactionBinding, mDialog: Dialog) {
        val mDialogHelper = DialogManager(activity)
        mDialogHelper.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val transactionResponseCallback: ApiClient.ResponseListener<JSONObject, ApiError> =
            TransactionResponseCallback(
                mDialogHelper, this, mDialog, binding, jsonArrayResponse
            )
        AlreVikValidateRequest(jsonArrayResponse).validate(transactionResponseCallback)
    }

    /**
     * Asks the server about the named screen. On SUCCESS it first runs handleFeature and then
     * checks whether the session has an empty MPIN. On failure it shows the server's message, or
     * the generic error when there is none.
     */
    fun loadFeature(feature: String) {
        val request = UserPermsAltRequest(feature)
        val listener: ApiClient.ResponseListener<JSONObject, ApiError> = object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                // The error is force-unwrapped, so this listener expects a non-null ApiError.
                if (!TextUtils.isEmpty(error!!.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message!!)
                    return
                }
                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
            }

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                loadingDialog.dismissDialogSafely()
                Gson()
                if (apiStatus?.name == "SUCCESS") {
                    handleFeature(feature)
                    if (response?.has("isMkeySet") == true) {
                        val isMkeyset = response.optBoolean("isMkeySet")
                        val mPin: String? = AppSessionPrefs.initialize(activity).mPin
                        // The setup screen opens only when the response has isMkeySet and the
                        // stored MPIN is exactly "". Example: mPin "" opens setup with the
                        // isMkeySet value; a null or non-empty mPin opens nothing.
                        if ((if (mPin != null) {
                                mPin.equals("")
                            } else {
                                false
                            })
                        ) {
                            ActivityNavigator.openSetupMPin(activity, isMkeyset)
                            return
                        }
                        return
                    }
                    return
                }
                // The failure path prefers the status message and falls back to the generic error
                // string when the message is empty or the status is absent.
                if (apiStatus != null) {
                    if (!TextUtils.isEmpty(apiStatus.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, apiStatus.getmMessage()!!)
                        return
                    }
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    return
                }
                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
            }
        }
        request.call(activity, loadingDialog, listener)
    }

    /**
     * Acts only for the dashboard screen name; any other name returns without doing anything. It
     * handles a pending deep link, registers the civil-ID observer that starts the prediction
     * fetch, shows the ID-proof prompts, and shows the QR result dialog.
     */
    fun handleFeature(feature: String) {
        var result2: Any
        if (feature == ScreenId.dashboard.name) {
            // A pending deep link opens its target screen once and is then cleared
            val deeplink = AppController.getInstance().deeplinkpage
            if (deeplink != null) {
                Log.d("KRR:", deeplink)
                // The keys are tested in order with contains, so the first one found in the link
                // wins. Each matching branch turns offlineMode off and clears the stored link
                // before navigating. A link that matches no key stays stored, and offlineMode is
                // left unchanged.
                if (deeplink.contains("redirect=sendmoney")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openBeneficiaryList(activity, null)
                } else if (deeplink.contains("redirect=quickremit")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openQuickRemit(activity)
                } else if (deeplink.contains("redirect=addbene")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openAddBeneficiary(activity)
                } else if (deeplink.contains("redirect=fxorder")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openFxOrderFromContext(activity, null)
                } else if (deeplink.contains("redirect=mycart")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    val bundle = Bundle()
                    bundle.putString("fromActivity", "REMITTANCE")
                    ActivityNavigator.openMyCart(activity, bundle)
                } else if (deeplink.contains("redirect=remittance")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openBeneficiaryList(activity, null)
                } else if (deeplink.contains("redirect=tutorial")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openVideoTutorialList(activity)
                } else if (deeplink.contains("redirect=trnxhist")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openTransactionList(activity, null)
                } else if (deeplink.contains("redirect=language")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openChangeLanguage(activity, null)
                } else if (deeplink.contains("redirect=docupload")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    ActivityNavigator.openDocumentUpload(activity)
                } else if (deeplink.contains("redirect=civilidupdate")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    val bundle = Bundle()
                    bundle.putBoolean("isForceUpdate", false)
                    ActivityNavigator.openKycUpload(activity, bundle)
                } else if (deeplink.contains("redirect=assitedbene")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    Bundle()
                    ActivityNavigator.openAddBeneficiary(activity)
                } else if (deeplink.contains("redirect=paybill")) {
                    AppController.getInstance().offlineMode = false
                    AppController.getInstance().deeplinkpage = null
                    val appSessionInstance = AppSessionPrefs.initialize(activity)
                    val userProfileInstance = appSessionInstance.profile!!
                    val userId: String = userProfileInstance.customerId!!
                    val language = if (appSessionInstance.language != null) {
                        LanguageCodes.toServerCode(appSessionInstance.language!!)
                    } else {
                        "EN"
                    }
                    ActivityNavigator.openEnetWebsite(activity, userId, language)
                }
            }

            // Prediction fetching waits on the civil-ID dialog state: dismissed or not_to_pop
            // starts it, and popped does not. isBiometricEnabled is consumed once: it is reset,
            // logged, and sent as checkBiometric true; otherwise the fetch uses false. A new
            // observer is added each time this runs for the dashboard.
            AppController.getInstance().liveCivilIDExpiredDialog.distinctUntilChanged()
                .observe(activity) { setObserverValue ->
                    when (setObserverValue) {
                        DialogState.dismissed, DialogState.not_to_pop -> {
                            if (AppController.getInstance().isBiometricEnabled) {
                                AppController.getInstance().isBiometricEnabled = false
                                AnalyticsTracker.trackNextTransactionPredNotificationClicked(activity)
                                fetchPredictedTransactions(true)
                            } else fetchPredictedTransactions(false)
                        } else -> {
                        }
                    }
                }

            // The ID-proof prompts appear only when the session requires ID proof and the
            // launching intent lacks the isCivilIDUpdateDone extra.
            val session = AppSessionPrefs.initialize(activity)
            if (session.isIdProofRequired && !activity.intent.hasExtra(
                    "isCivilIDUpdateDone"
                )
            ) {
                val string4: String = activity.getString(R.string.label_account_status)
                if ("kuwait".equals("oman", ignoreCase = true)) {
                    result2 = activity.getString(R.string.kyc_verification_pending_oman)
                } else {
                    result2 = activity.getString(R.string.kyc_verification_pending_kuwait)
                }
                // Bottom sheet titled with the account status text. Its positive button opens KYC
                // upload without forcing the update, and cancel does nothing.
                AppUtils.showCivilExpiredBottomSheet(
                    activity,
                    string4,
                    result2 as String?,
                    if (!"kuwait".contains("oman")) {
                        activity.getString(R.string.proceed)
                    } else {
                        null as String?
                    },
                    activity.getString(R.string.btn_cancel),
                    object : FlashbarButtonClickListener {
                        override fun onPositiveBtnClicked() {
                            val extras = Bundle()
                            extras.putBoolean("isForceUpdate", false)
                            ActivityNavigator.openKycUpload(activity, extras)
                        }

                        override fun onNegativeBtnClicked() {
                        }
                    })
            }
            // Under the same condition, the civil-ID state is set to popped and the KYC pending
            // alert is shown, so the observer above holds back the prediction fetch. Otherwise
            // not_to_pop releases the observer at once.
            if (session.isIdProofRequired &&
                !activity.intent.hasExtra("isCivilIDUpdateDone")
            ) {
                AppController.getInstance().liveCivilIDExpiredDialog.value = DialogState.popped
                DialogManager(activity).showKycPendingAlert()
            } else {
                AppController.getInstance().liveCivilIDExpiredDialog.value = DialogState.not_to_pop
            }
            // The QR success dialog appears only when the launching intent carries the
            // isQRScannerDone extra; its OK button is wired to onCloseClick.
            if (activity.intent.hasExtra("isQRScannerDone")) {
                AppUtils.showQrSuccessDialog(
                    activity,
                    activity.getString(R.string.btn_ok)
                ) { view -> onCloseClick(view) }
            }
        }
    }

    /**
     * No-op click handler passed to the QR success dialog's OK button.
     */
    private fun onCloseClick(view: View?) {}

    /**
     * True only when the stored profile has an identity expiry date that
     * AppUtils.isExpiringWithin45Days accepts. The profile is force-unwrapped, so a profile must
     * already be stored; IdProofCallback stores one just before calling this.
     */
    private fun isIdentityExpired(context: Activity): Boolean {
        val identityExpiredDate = AppSessionPrefs.initialize(context).profile!!.identityExpiredDate
        return identityExpiredDate != null && AppUtils.isExpiringWithin45Days(identityExpiredDate)
    }

    /**
     * Builds a chat link from the support number resource with text prefilled by mode: 0 gives the
     * remittance text and 2 gives the dashboard text. Any other mode leaves the link empty. The
     * link is opened with ACTION_VIEW.
     */
    private fun openWhatsAppSupport() {
        val url: String
        if (mode.get() == 0) {
            val smsNumber =
                "https://wa.me/" + activity.resources.getString(R.string.whatsapp_support_number)
            url = "$smsNumber?text=Init Remittance"
        } else if (mode.get() == 2) {
            val smsNumber =
                "https://wa.me/" + activity.resources.getString(R.string.whatsapp_support_number)
            url = "$smsNumber?text=Init Dashboard"
        } else {
            url = ""
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * Looks up a transaction's status on the shared loader. Each entry in results is opened in its
     * own tracking screen, with bankName added as beneficiaryBank and the JSON passed under
     * "data". Example: two results start two tracking screens.
     */
    fun fetchTransactionDetails(transactionId: String, bankName: String) {
        val transactionStatusRequest = TransactionStatusRequest(transactionId)
        loadingDialog.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val listener: ApiClient.ResponseListener<JSONObject, ApiError> = object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                loadingDialog.dismissDialogSafely()
                if (!TextUtils.isEmpty(error!!.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message!!)
                    return
                }
                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
            }

            override fun onResponse(response: JSONObject, apiStatus: ResponseData?) {
                val jsonArray: JSONArray
                loadingDialog.dismissDialogSafely()
                if (apiStatus?.name == "SUCCESS") {
                    // A missing results array or a bad row is caught and only printed, so the user
                    // sees nothing further once the loader has closed.
                    try {
                        jsonArray = response.getJSONArray("results")
                        val length = jsonArray.length()

                        for (index in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(index)
                            val bundle = Bundle()
                            jsonObject.put("beneficiaryBank", bankName)
                            bundle.putString("data", jsonObject.toString())
                            ActivityNavigator.openTransactionTracking(activity, bundle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (apiStatus != null) {
                    if (!TextUtils.isEmpty(apiStatus.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, apiStatus.getmMessage()!!)
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        }
        transactionStatusRequest.call(activity, loadingDialog, listener)
    }

    /**
     * The value 0 is PackageManager.PERMISSION_GRANTED. When the permission is not granted, this
     * asks for it with request code 1, which the activity's permission-result callback receives,
     * and returns false at once.
     */
    fun checkCallPermission(): Boolean {
        if (activity.checkSelfPermission("android.permission.CALL_PHONE") == 0) {
            return true
        }
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CALL_PHONE"), 1)
        return false
    }

    /**
     * Keeps only the text before the first slash, so "111/222" dials 111. The permission is
     * checked again because ACTION_CALL needs CALL_PHONE; without it the method returns without
     * starting the call.
     */
    private fun dialPhone(phoneNumber: String) {
        var phoneNumber = phoneNumber
        if (phoneNumber.contains("/")) {
            phoneNumber = phoneNumber.split("/")[0]
        }

        val callIntent: Intent = Intent(Intent.ACTION_CALL)
        callIntent.setData(Uri.parse("tel:" + phoneNumber))
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return
        }
        activity.startActivity(callIntent)
    }

    /**
     * Fetches the app config and stores the returned array as the session's currency model JSON.
     * Success needs a non-null response, a non-null status and a status id of "200". On failure a
     * snackbar appears only when a status came back with an empty message; errors are otherwise
     * silent apart from clearing isLoading.
     */
    fun loadAppConfig() {
        val appConfigRequest = AppConfigRequest()
        isLoading = true
        val listener: ApiClient.ResponseListener<JSONArray, ApiError> = object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                isLoading = false
            }

            override fun onResponse(response: JSONArray?, StatusMessage: ResponseData?) {
                isLoading = false
                if (response == null || StatusMessage == null || StatusMessage.id != "200") {
                    if (StatusMessage != null && TextUtils.isEmpty(StatusMessage.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                } else {
                    Gson()
                    AppSessionPrefs.initialize(activity).setCurrencyModelJson(response)
                }
            }
        }
        appConfigRequest.fetch(listener)
    }

    /**
     * Drawer toggle whose two string resources serve as the open and close accessibility
     * descriptions. Both overrides only call through to ActionBarDrawerToggle.
     */
    class DashboardDrawerToggle(activity: BaseActivity, drawerLayout: DrawerLayout) :
        ActionBarDrawerToggle(
            activity,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(view: View) {
            super.onDrawerClosed(view)
        }

    }

    /**
     * Sends NeverRemindMeRequest for the given relation id under its own loader.
     * DialogDismissCallback only closes that loader, so the outcome is not shown.
     */
    fun removeBeneRelation(beneRelationId: String) {
        val mDialogHelper = DialogManager(activity)
        mDialogHelper.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val listener: ApiClient.ResponseListener<JSONObject, ApiError> = DialogDismissCallback(mDialogHelper)
        NeverRemindMeRequest(beneRelationId).submit(listener)
    }

    /**
     * Fetches predicted transactions and shows the prediction slider when the conditions hold.
     * Every path, including errors, sets profileLive: it is popped only when the slider is shown,
     * and not_to_pop in every other case, so the screens waiting on it can go on.
     */
    fun fetchPredictedTransactions(checkBiometric:Boolean) {
        PredictedTrnxDetailsRequest(checkBiometric).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                AppController.getInstance().profileLive.value = DialogState.not_to_pop
            }

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                if (response != null && response.length() > 0) {
                    val gson = Gson()
                    try {
                        val jsonArray: JSONArray? =
                            response.getJSONArray("predictedTrnxDetailsDTO")
                        // getJSONArray throws when predictedTrnxDetailsDTO is missing, and the
                        // outer catch turns that into not_to_pop.
                        for (i in 0 until jsonArray!!.length()) {
                            try {
                                // The inner catch handles only JSONException. A Gson parse failure
                                // reaches the outer catch, which stops the remaining rows and sets
                                // not_to_pop.
                                val model = gson.fromJson(jsonArray.getJSONObject(i).toString(),
                                        PredictedTransactionDetailsModel::class.java)
                                predictedTransactions.add(model)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                        val hasData = predictedTransactions.isNotEmpty()
                        if (hasData) {
                            // smsListening forces processing; otherwise the caller's
                            // checkBiometric decides. When processing is off, the parsed models
                            // stay in the list without being shown.
                            val shouldProcess = if (AppController.getInstance().smsListening) {
                                true
                            } else checkBiometric
                            if (!shouldProcess) {
                                AppController.getInstance().profileLive.value = DialogState.not_to_pop
                            } else {
                                // Each id list is built with a trailing comma that is then
                                // trimmed. Example: trnxIds 11 and 12 give "11,12" for the
                                // analytics event.
                                var trnxIds = ""
                                var predictionIds = ""
                                for (model in predictedTransactions) {
                                    trnxIds = trnxIds + model.trnxId + ","
                                    predictionIds = predictionIds + model.beneficiaryModel.predictionId + ","
                                }
                                if (trnxIds.isNotEmpty() && trnxIds.endsWith(",")) {
                                    trnxIds = trnxIds.substring(0, trnxIds.length - 1)
                                }
                                if (predictionIds.isNotEmpty() && predictionIds.endsWith(",")) {
                                    predictionIds = predictionIds.substring(0, predictionIds.length - 1)
                                }
                                AnalyticsTracker.trackTxnReminderOpen(activity, trnxIds, predictionIds)
                                // The slider is shown only when ID proof is not required and
                                // ActivityNavigator allows access; in either other case the state
                                // is not_to_pop.
                                if (!AppSessionPrefs.initialize(activity).isIdProofRequired &&
                                    ActivityNavigator.isAccessAllowed(activity)
                                ) {
                                    AppController.getInstance().profileLive.value = DialogState.popped
                                    DialogManager(activity).showPredictionSlider(predictedTransactions, this@DashboardPresenter)
                                } else {
                                    AppController.getInstance().profileLive.value = DialogState.not_to_pop
                                }
                            }
                        } else {
                            AppController.getInstance().profileLive.value = DialogState.not_to_pop
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppController.getInstance().profileLive.value = DialogState.not_to_pop
                    }

                } else {
                    AppController.getInstance().profileLive.value = DialogState.not_to_pop
                }
            }
        })
    }

    /**
     * Shows a loader and requests the ID-proof status. IdProofCallback stores the returned profile
     * and picks the next step from it.
     */
    fun fetchIdProofStatus() {
        val mDialogHelper = DialogManager(activity)
        mDialogHelper.showLoaderDialog(activity.getString(R.string.label_loading))
        val request = IdProofStatusRequest()
        val callback: ApiClient.ResponseListener<JSONObject, ApiError> = IdProofCallback(mDialogHelper, this)
        request.fetch(callback)
    }

    /**
     * Sends RemindMePredictionRequest for the given id. ErrorDismissCallback only closes the
     * loader on either outcome.
     */
    fun fetchPredictionDetails(requestId: Int) {
        val mDialogHelper = DialogManager(activity)
        mDialogHelper.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val request = RemindMePredictionRequest(requestId)
        val callback = ErrorDismissCallback(mDialogHelper, this)
        request.call(activity, mDialogHelper, callback)
    }

    /**
     * Loads transaction notifications and shows the tracking slider at most once while
     * soundEnabled is true. Request errors are ignored, and parse failures are only printed.
     */
    fun loadTrackingStatus() {
        TransactionNotificationRequest().execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {

            }

            override fun onResponse(response: JSONObject?, statusMessage: ResponseData?) {
                if (response != null && response.length() > 0) {
                    Log.d("TRANX:", response.toString())
                    val gson = Gson()
                    try {
                        val transactionStatusDetails: JSONArray? = response.getJSONArray("results")
                        // Every results entry must carry a status array, and all of them are
                        // flattened into one list. Example: results [{status:[a,b]},{status:[c]}]
                        // adds three models.
                        for (index in 0 until transactionStatusDetails!!.length()) {
                            val current = transactionStatusDetails.getJSONObject(index)
                            val status = current.getJSONArray("status")
                            for (statusIndex in 0 until status.length()) {
                                try {
                                    val model = gson.fromJson(status.getJSONObject(statusIndex).toString(),
                                            TransactionTrackingModel::class.java)
                                    trackingModels.add(model)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // soundEnabled is cleared once models exist, even when
                        // shouldShowPopupToday later blocks the popup, so later loads do not show
                        // it again.
                        if (trackingModels.isNotEmpty() && AppController.getInstance().soundEnabled) {
                            AppController.getInstance().soundEnabled = false
                            if (AppSessionPrefs.initialize(activity).shouldShowPopupToday()) {
                                // Only non-null remittance ids are joined with commas, and the
                                // analytics event is sent only when at least one id exists.
                                val transactionIds = trackingModels
                                    .mapNotNull { it.remittanceTransactionId?.toString() }
                                    .joinToString(",")
                                if (transactionIds.isNotEmpty()) {
                                    AnalyticsTracker.trackTxnStatusPopupDisplay(activity, transactionIds)
                                }
                                DialogManager(activity).showTrackingSlider(trackingModels, this@DashboardPresenter)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Listener whose only job is to close the loader it was given, whatever the outcome.
     */
    private class DialogDismissCallback(private val dialogManager: DialogManager) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }

        override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * Handles the save result for predicted transactions. It owns the loader to dismiss, the
     * presenter for its activity, and the prediction dialog that must close before the cart opens.
     */
    private class ApiStatusCallback(
        private val dialogManager: DialogManager,
        private val presenter: DashboardPresenter,
        private val dialog: Dialog
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        /**
         * The keyboard is hidden first. A no-connection error gets its own toast; otherwise the
         * error's message is used when present, and the generic error otherwise.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            AppUtils.hideKeyboard(presenter.activity)
            if (error!!.errorType === ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showCustomToastWithIcon(
                    presenter.activity,
                    presenter.activity.getString(R.string.error_no_internet_connection)
                )
                return
            }
            if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showCustomToastWithIcon(presenter.activity, error.message!!)
                return
            }
            AppUtils.showCustomToastWithIcon(presenter.activity, presenter.activity.getString(R.string.error_general))
        }

        /**
         * The checks run in order: blacklisted codes come first whatever the status name, then
         * SUCCESS with a URL routes to the cart, then the OTP limit codes, and finally the
         * fallback messages for other statuses.
         */
        override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
            dialogManager.dismissDialogSafely()

            // A match in either the message or the message key counts, for both blacklisted codes.
            if (apiStatus.getmMessage() == "BLACK_LISTED_CUSTOMER" || apiStatus.getmMessageKey() == "BLACK_LISTED_CUSTOMER"
                || apiStatus.getmMessage() == "BLACK_LISTED_EXISTING_CIVIL_ID"
                || apiStatus.getmMessageKey() == "BLACK_LISTED_EXISTING_CIVIL_ID"
            ) {
                val alertDialog = DialogManager(presenter.activity)
                val message = presenter.activity.getString(R.string.label_blacklisted)
                alertDialog.showFlashbarAlert(
                    presenter.activity.getString(R.string.success),
                    message,
                    presenter.activity.getString(R.string.btn_ok)
                ) { v -> alertDialog.dismissDialogSafely() }
                return
            }

            // A SUCCESS with an empty url skips the cart routing and falls through to the OTP
            // checks below.
            if (apiStatus.name == "SUCCESS") {
                if (!TextUtils.isEmpty(apiStatus.url)) {
                    if (response != null && response.has("termsConditionsFlags") &&
                        response.optJSONArray("termsConditionsFlags") != null
                    ) {
                        val jsonArray = response.optJSONArray("termsConditionsFlags")

                        val length = jsonArray?.length() ?: 0

                        // Only the first flag is read. MONEYFRAUD opens a notice page in the
                        // selected language and WUFRAUD opens an English page; any other first
                        // flag returns without opening anything.
                        if (length > 0) {
                            val responseData =
                                response.getJSONArray("termsConditionsFlags")[0] as String
                            if (responseData == "MONEYFRAUD") {
                                val lang = if (AppController.arabicSelected) "AR" else "EN"
                                val linkUrl: String =
                                    ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=mgfraud&tnt=KWT&lang=$lang"
                                val dialogueHelper = DialogManager(presenter.activity)
                                // Closing the notice dismisses the web dialog and the prediction
                                // dialog, then opens the cart from an event with fromActivity
                                // REMITTANCE.
                                dialogueHelper.showWebViewDialog(linkUrl,
                                    View.OnClickListener { v ->
                                        dialogueHelper.dismissDialogSafely()
                                        dialog.dismiss()
                                        val bundle = Bundle()
                                        bundle.putString("fromActivity", "REMITTANCE")
                                        ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                                    })
                            } else if (responseData == "WUFRAUD") {
                                val linkUrl: String =
                                    ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN"
                                val dialogueHelper = DialogManager(presenter.activity)
                                dialogueHelper.showWebViewDialog(linkUrl,
                                    View.OnClickListener { v ->
                                        dialogueHelper.dismissDialogSafely()
                                        val bundle = Bundle()
                                        bundle.putString("fromActivity", "REMITTANCE")
                                        dialog.dismiss()
                                        ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                                    })
                            }
                            return
                        }
                    }

                    // When entries exist, a first descriptionKey of USER_AGREEMENT_REQUIRED shows
                    // a web notice before the cart; any other key, or no entries, opens the cart
                    // directly after closing the dialog.
                    if (apiStatus.entries != null) {
                        val responseData =
                            apiStatus.entries!!.getJSONObject(0).getString("descriptionKey")
                        if (responseData == "USER_AGREEMENT_REQUIRED") {
                            val linkUrl: String =
                                ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN"
                            val dialogueHelper = DialogManager(presenter.activity)
                            dialogueHelper.showWebViewDialog(linkUrl,
                                View.OnClickListener { v ->
                                    dialogueHelper.dismissDialogSafely()
                                    dialog.dismiss()
                                    val bundle = Bundle()
                                    bundle.putString("fromActivity", "REMITTANCE")
                                    ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                                })
                        } else {
                            dialog.dismiss()
                            val bundle = Bundle()
                            bundle.putString("fromActivity", "REMITTANCE")
                            ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                        }
                    } else {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putString("fromActivity", "REMITTANCE")
                        ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                    }

                    return
                }

                if (apiStatus.name == "SEND_OTP_LIMIT_EXCEEDED" ||
                    apiStatus.name == "OTP_ATTEMPT_EXCEEDED"
                ) {
                    showAccountLockDialog()
                    return
                }
                // The wait time is taken from the text after the first colon of the message key.
                // Example: key "WAIT:30" gives "Please try after 30 seconds".
                if (apiStatus.name == "SEND_OTP_LIMIT_WAIT") {
                    val waitSeconds = apiStatus.getmMessageKey().split(":")[1]
                    AppUtils.showCustomToastWithIcon(presenter.activity, "Please try after " + waitSeconds + " seconds")
                } else if (apiStatus.name == "SUCCESS") {
                    if (!TextUtils.isEmpty(apiStatus.url)) {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putString("fromActivity", "REMITTANCE")
                        ActivityNavigator.openMyCartFromEvent(presenter.activity, bundle)
                    }
                }
            } else {
                // Non-success statuses follow the same OTP handling, then fall back to the status
                // message, or the generic error when the message is null.
                if (apiStatus.name == "SEND_OTP_LIMIT_WAIT") {
                    val waitSeconds = apiStatus.getmMessageKey().split(":")[1]
                    AppUtils.showCustomToastWithIcon(presenter.activity, "Please try after " + waitSeconds + " seconds")
                } else if (apiStatus.name == "SEND_OTP_LIMIT_EXCEEDED" ||
                    apiStatus.name == "OTP_ATTEMPT_EXCEEDED"
                ) {
                    showAccountLockDialog()
                } else if (apiStatus.getmMessage() != null) {
                    AppUtils.showCustomToastWithIcon(presenter.activity, apiStatus.getmMessage()!!)
                } else {
                    AppUtils.showCustomToastWithIcon(presenter.activity, presenter.activity.getString(R.string.error_general))
                }
            }
        }

        /**
         * Fills the lock message's format placeholders with the session's helpline number and
         * email, in that order. The dialog's button dismisses it and opens login with the activity
         * stack cleared.
         */
        fun showAccountLockDialog() {
            val requestDialog = DialogManager(presenter.activity)
            val title = presenter.activity.resources.getString(R.string.label_alert)
            var message = presenter.activity.getString(R.string.account_lock_dialog_message)
            val instance = AppSessionPrefs.initialize(presenter.activity)
            message = String.format(
                message,
                instance.helplineNumber,
                instance.helplineEmail
            )
            requestDialog.showAccountLockDialog(
                title,
                message,
                instance.helplineNumber,
                { v ->
                    requestDialog.dismissDialogSafely()
                    ActivityNavigator.openLoginClearTop(presenter.activity)
                },
                true
            )
        }
    }

    /**
     * Handles the validation result for the prediction dialog. It keeps the binding for inline
     * errors, the dialog to close, and the original array to forward to the other screen.
     */
    private class TransactionResponseCallback(
        private val dialogManager: DialogManager,
        private val presenter: DashboardPresenter,
        private val dialog: Dialog,
        private val binding: PredictedTransactionBinding,
        private val jsonArrayResponse: JSONArray
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            when {
                error!!.errorType === ErrorType.NO_CONNECTION_ERROR -> {
                    AppUtils.showCustomToastWithIcon(presenter.activity,
                        presenter.activity.getString(R.string.error_no_internet_connection))
                }
                !TextUtils.isEmpty(error.message) -> {
                    AppUtils.showCustomToastWithIcon(presenter.activity, error.message!!)
                }
                else -> {
                    AppUtils.showCustomToastWithIcon(presenter.activity, presenter.activity.getString(R.string.error_general))
                }
            }
        }

        /**
         * SUCCESS is matched without regard to case. A null response object gives a null array,
         * and nothing further happens.
         */
        override fun onResponse(responseObject: JSONObject?, apiStatus: ResponseData) {
            dialogManager.dismissDialogSafely()
            when {
                apiStatus.name != null && apiStatus.name.equals("SUCCESS", ignoreCase = true) -> {
                    val jsonArray = responseObject
                        ?.getJSONArray("responseLst")
                    if (jsonArray != null) {
                        ArrayList<Any>()
                        val length = jsonArray.length()
                        // processPredictedTransactions is called once when at least one row has a
                        // null exception, and it receives the whole array.
                        var hasCleanRow = false
                        for (index in 0 until length) {
                            val `object` = jsonArray.getJSONObject(index)
                            // A JSON null "exception" is JSONObject.NULL, which equals null
                            if (`object`["exception"].equals(null)) {
                                hasCleanRow = true
                            } else {
                                val exception = jsonArray.getJSONObject(index)
                                    .getJSONObject("exception")
                                    .getString("errorKey").toString()
                                // The two limit errors are shown inline and keep the dialog open;
                                // when several rows have one, the last row's message remains. Any
                                // other error key closes the dialog and opens the other screen
                                // with the original array.
                                if (exception == "INVALID_TNX_AMOUNT_TOO_HIGH") {
                                    binding.errorMessage = jsonArray.
                                    getJSONObject(index).
                                    getJSONObject("exception").
                                    getString("errorMessage").
                                    toString()
                                    binding.errorLayout.visibility = View.VISIBLE
                                } else if (jsonArray.getJSONObject(index)
                                        .getJSONObject("exception")
                                        .getString("errorKey")
                                        .toString() == "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED"
                                ) {
                                    binding.errorMessage = jsonArray.getJSONObject(index)
                                        .getJSONObject("exception")
                                        .getString("errorMessage").toString()
                                    binding.errorLayout.visibility = View.VISIBLE
                                } else {
                                    dialog.dismiss()
                                    ActivityNavigator.openAlreVik(presenter.activity, jsonArrayResponse, false)
                                }
                            }
                        }
                        // Example: rows [clean, INVALID_TNX_AMOUNT_TOO_HIGH] show the inline error
                        // and also send the array to be saved, where only the clean row is kept.
                        if (hasCleanRow) {
                            presenter.processPredictedTransactions(jsonArray, dialog)
                        }
                    }
                }
                // A non-success status with a message shows that message inline, in the same error
                // layout that the row errors use.
                apiStatus.getmMessage() != null -> {
                    binding.errorMessage = apiStatus.getmMessage()
                    binding.errorLayout.visibility = View.VISIBLE
                }
                else -> {
                    AppUtils.showCustomToastWithIcon(
                        presenter.activity,
                        presenter.activity.resources.getString(R.string.error_general)
                    )
                }
            }
        }
    }

    /**
     * Handles the ID-proof status result. Errors appear as snackbars: no connection first, then
     * the error's message, then the generic error.
     */
    private class IdProofCallback(
        private val dialogManager: DialogManager,
        private val presenter: DashboardPresenter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            if (error!!.errorType === ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(presenter.activity,
                    presenter.activity.getString(R.string.error_no_internet_connection))
                return
            }
            if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(presenter.activity, error.message!!)
                return
            }
            AppUtils.showAlertSnackbar(presenter.activity, presenter.activity.getString(R.string.error_general))
        }

        /**
         * The profile is stored before the expiry check because isIdentityExpired reads it from
         * the session. When isIdentityExpired is false, KYC upload opens without forcing the
         * update; when it is true, the note snackbar is shown. A null body gives the generic
         * error.
         */
        override fun onResponse(responseData: JSONObject?, apiStatus: ResponseData?) {
            val bundle: Bundle
            dialogManager.dismissDialogSafely()
            if (responseData != null) {
                AppSessionPrefs.initialize(presenter.activity).setProfile(responseData)
                if (!presenter.isIdentityExpired(presenter.activity)) {
                    bundle = Bundle()
                    bundle.putBoolean("isForceUpdate", false)
                    ActivityNavigator.openKycUpload(presenter.activity, bundle)
                    return
                }
                presenter.activity.let {
                    AppUtils.showAlertSnackbar(
                        it, it.getString(R.string.note_id_proof_active))
                }
                return
            }
            presenter.activity.let { AppUtils.showAlertSnackbar(it, it.getString(R.string.error_general)) }
        }
    }

    /**
     * Closes the loader on either outcome and shows nothing further; the presenter it holds is
     * never read here.
     */
    private class ErrorDismissCallback(
        private val dialogManager: DialogManager,
        private val presenter: DashboardPresenter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError) {
            dialogManager.dismissDialogSafely()
        }

        override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
            dialogManager.dismissDialogSafely()
        }
    }
}
