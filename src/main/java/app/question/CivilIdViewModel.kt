/*
 * Drives the civil ID step of registration: it checks the typed ID against length limits held in
 * integer resources, asks the server about the ID once a fixed-length ID is complete, and submits
 * it for verification, with or without an OTP. The view binds to the observable fields, and each
 * change to civilId runs a callback that recomputes idInvalid and may call checkCivilId.
 * onNextClicked and onOKClicked both end in submitCivilId. Its response handler sends the user to
 * data verification, login details, registration or customer activation, or shows an error.
 * activateCustomer is reached from both server calls when the customer is reported as not active
 * at a branch.
 */
package app.question

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.interfaces.OKClickListener
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.PossibleAnswerModel
import com.evvato.amxremit.registeration.DataVerificationActivity
import com.evvato.amxremit.registeration.LoginDetailActivity
import com.evvato.amxremit.registeration.RegistrationActivity
import com.google.gson.Gson

import app.analytics.AnalyticsTracker
import app.verification.VerifyIdRequest

import customer.CivilIdCheckRequest
import customer.CustomerLookupRequest

import org.json.JSONArray
import org.json.JSONObject

import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.PermissionChecker

/**
 * Built with the hosting activity and a prefilled ID, which may be empty. It implements
 * OKClickListener so that an OTP dialog can hand the entered code back through onOKClicked.
 */
class CivilIdViewModel(baseActivity: BaseActivity, civilID: String) : OKClickListener {
    /**
     * Every resource lookup, dialog, snackbar and navigation in this model goes through this
     * activity, so the model must not outlive it.
     */
    private val activity: BaseActivity = baseActivity
    /**
     * Two-way bound ID text. Each real change runs the callback registered in init.
     * ObservableField only notifies when the new value differs from the old one, so setting the
     * same text again does nothing.
     */
    val civilId: ObservableField<String> = ObservableField()
    private val hint = ObservableField<String>()
    private val titleText = ObservableField<String>()
    private val maskText = ObservableField<String>()
    private val editButtonText =  ObservableField<String>()
    /**
     * Chosen once in init from the app_country resource and never changed afterwards.
     */
    val countryFlag = ObservableField<Drawable>()
    /**
     * The message is built once in init. errorVisible is set to true only by a failed
     * onNextClicked and is cleared by any civilId change.
     */
    val errorText = ObservableField<String>()
    val errorVisible = ObservableField<Boolean>()
    /**
     * In this code it is only ever set to false, by the otpInput callback.
     */
    val busy = ObservableField<Boolean>()
    /**
     * Starts as true, so the ID counts as invalid until a length check passes, either in init for
     * a prefilled ID or in the civilId callback.
     */
    val idInvalid = ObservableField(true)
    private val resendEnabledFlag = ObservableField(false)
    /**
     * These three OTP-related flags are put back to their start values by onResetClicked.
     */
    val otpVisible = ObservableField(true)
    val resendEnabled = ObservableField(false)
    private val proceedEnabled = ObservableField(false)
    /**
     * Holds the TextWatcher built in init so a layout can bind it to an input. Its only effect is
     * to update lastTypedText.
     */
    private val inputChangeSource = ObservableField<TextWatcher>()
    private val otpInput = ObservableField<String>()
    private val pendingItems = ArrayList<Any?>()
    private var initialCivilId: String = ""
    private var pendingMessage: String = ""
    private var pendingTitle: String = ""
    private var pendingButton: String = ""
    private var pendingAction: String = ""
    /**
     * Shared buffer for analytics. Every use clears it before adding, so each logEvent call
     * carries exactly one EventModel.
     */
    private val eventList: ArrayList<EventModel> = ArrayList()
    /**
     * The last dialog built by showOneButtonDialog. The INVALID_OTP handler's OK listener
     * dismisses it through this field, so the field must be assigned before that button can be
     * pressed.
     */
    private var dialog: AlertDialog? = null
    /**
     * Shows and hides the loader for submitCivilId. Both of that call's callbacks dismiss it.
     */
    private val secondaryDialog: DialogManager = DialogManager(activity)
    /**
     * A second DialogManager on the same activity. submitCivilId's error path dismisses it as
     * well.
     */
    private val loadingDialog = DialogManager(activity)
    /**
     * Updated on every text change reported to the TextWatcher. submitCivilId later sends this
     * value to DataVerificationActivity as "mOtp".
     */
    var lastTypedText: String? = null

    init {
        // The comparison ignores case, so "oman" in any casing picks the first flag and every
        // other value picks the second.
        if (activity.resources.getString(R.string.app_country).equals("OMAN", true))
            countryFlag.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_oman))
        else
            countryFlag.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_kuwait))
        val titleLabel = activity.getString(R.string.identity_label)
        // Puts the identity label into the login title template through a format placeholder.
        val label = String.format(activity.getString(R.string.label_login_title), titleLabel)
        titleText.set(label)
        errorText.set(
            activity.getString(R.string.error_enter_valid_civil_id) + " " + activity.getString(R.string.identity_label)
        )
        // A fixed mask pattern, set once and never changed.
        maskText.set("### - ")
        val identityLabel = activity.getString(R.string.identity_label)
        val editLabel = activity.getString(R.string.btn_edit_civil_id)
        editButtonText.set("$editLabel $identityLabel")
        initialCivilId = civilID
        // A prefilled ID is validated here directly because the civilId callback is only
        // registered further down. This set therefore does not fire the callback and does not
        // start a server check.
        if (!TextUtils.isEmpty(civilID)) {
            civilId.set(initialCivilId)
            // A valid_id_length of 0 selects range mode, where min and max are inclusive. Any
            // other value demands exactly that length. For example, with min 8 and max 12, a
            // 10-character ID passes and a 13-character one fails.
            if (activity.resources.getInteger(R.integer.valid_id_length) == 0) {
                if (civilId.get()!!.length >= activity.resources.getInteger(R.integer.valid_min_length) && civilId.get()!!.length <= activity.resources.getInteger(
                        R.integer.valid_max_length
                    )
                ) {
                    idInvalid.set(false)
                } else {
                    idInvalid.set(true)
                }
            } else {
                if (civilId.get()!!.length == activity.resources.getInteger(R.integer.valid_id_length)) {
                    idInvalid.set(false)
                } else {
                    idInvalid.set(true)
                }
            }
        }
        // The callback reads civilId with !!, so it relies on the field never being set to null. A
        // null value would make those reads throw.
        civilId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Any edit hides an error that an earlier Next press made visible.
                errorVisible.set(false)
                // Unlike the flag choice above, this comparison is exact and case-sensitive. The
                // leading-zero warning is only a snackbar; it does not change idInvalid, which
                // depends on length alone.
                if (activity.resources.getString(R.string.app_country) == "OMAN") {
                    if (civilId.get()!!.startsWith("0")) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.resources.getString(R.string.cannot_start_zero)
                        )
                    }
                }
                // The same length rule as in init. Only exact-length mode goes on to call the
                // server, so range mode never checks the ID while the user types.
                if (activity.resources.getInteger(R.integer.valid_id_length) == 0) {
                    if (civilId.get()!!.length >= activity.resources.getInteger(R.integer.valid_min_length) && civilId.get()!!.length <= activity.resources.getInteger(
                            R.integer.valid_max_length
                        )
                    ) {
                        idInvalid.set(false)
                    } else {
                        idInvalid.set(true)
                    }
                } else {
                    if (civilId.get()!!.length == activity.resources.getInteger(R.integer.valid_id_length)) {
                        idInvalid.set(false)
                        // Fires each time the text reaches the exact length. For example, deleting
                        // the last character and typing it again starts a second check.
                        checkCivilId(civilId.get()!!)
                    } else {
                        idInvalid.set(true)
                    }
                }
            }
        })
        // Clears busy whenever the OTP text changes, including the reset to "" in onResetClicked
        // if the field was not already empty.
        otpInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                busy.set(false)
            }
        })
        inputChangeSource.set(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only onTextChanged records anything. The stored value is the whole current text, not
            // just the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastTypedText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The visit event's value joins the civil ID stored in session prefs with the literal
        // "true".
        eventList.clear()
        eventList.add(
            EventModel(
                "VISITED",
                AppSessionPrefs.initialize(activity).civilId + "true"
            )
        )
        AnalyticsEvents.instance.logEvent(AnalyticsEvents.REGISTRATION_VISITED, eventList)
    }

    /**
     * Builds a chat link from the support number resource and a fixed prefilled message, and hands
     * it to whatever app handles ACTION_VIEW.
     */
    private fun openWhatsapp() {
        val url: String = "https://wa.me/${activity.resources.getString(R.string.whatsapp_support_number)}?text=/TalkToAgent Signup"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * Sends the current civilId together with mOtp. mOtp is null when the request comes from
     * onNextClicked and is the OTP entered in the dialog when it comes from onOKClicked. The
     * loader is shown before the request starts and is dismissed in both callbacks.
     */
    private fun submitCivilId(mOtp: String?) {
        val request = VerifyIdRequest(civilId.get(), mOtp)
        secondaryDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        request.execute(secondaryDialog, activity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                // loadingDialog is dismissed too in case an activation lookup loader from this
                // model is still up.
                loadingDialog.dismissDialogSafely()
                secondaryDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                // A missing connection gets its own message. Otherwise the server's message is
                // shown, or the general error when that message is empty.
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else {
                    if (!TextUtils.isEmpty(error.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }
            }

            // A non-null body is matched against a chain of status checks where the first match
            // wins. For example, VERIFY_SUCCESS is tested before the detail-based branch codes. A
            // null body only falls through to the blacklist filter at the end.
            override fun onResponse(jsonObj: JSONObject?, responseData: ResponseData) {
                val gson = Gson()
                secondaryDialog.dismissDialogSafely()
                val possibleAnswerModelList = ArrayList<PossibleAnswerModel>()
                if (jsonObj != null) {
                    if (responseData.name.equals(AuthStatus.VERIFY_SUCCESS.name)) {
                        // The ID is saved to session prefs as soon as verification succeeds,
                        // before the state is read. It is saved even if no next step follows.
                        AppSessionPrefs.initialize(activity).setCivilId(civilId.get())
                        if (jsonObj.has("state")) {
                            val stateJson = jsonObj.getJSONObject("state")
                            // Without a state object or an nStep value, a successful response
                            // shows nothing and navigates nowhere.
                            if (stateJson != null && stateJson.has("nStep")) {
                                val mStep = stateJson.getString("nStep")
                                // presentEmail is used only in the CREDS_SET branch, but it is
                                // read for every step.
                                val presentEmail = stateJson.getBoolean("presentEmail")
                                if (mStep == "DATA_VERIFY") {
                                    // Defaults used when the question object leaves a key out.
                                    // answerType starts as "select".
                                    var description: String? = ""
                                    var answerKey: String? = ""
                                    var answerType: String? = "select"
                                    var questId: String? = ""

                                    // A missing or JSON-null "ques" goes to the general error in
                                    // the else branch below.
                                    if (jsonObj.has("ques") && !jsonObj.isNull("ques")) {
                                        val jSonObjectQuestions = jsonObj.getJSONObject("ques")
                                        if (jSonObjectQuestions != null) {
                                            if (jSonObjectQuestions.has("description")) {
                                                description =
                                                    jSonObjectQuestions.getString("description")
                                            }

                                            if (jSonObjectQuestions.has("questId")) {
                                                questId =
                                                    jSonObjectQuestions.getString("questId")
                                            }

                                            // DataVerificationActivity is started only inside this
                                            // block. A "ques" object without questAnswerModelDTO
                                            // leads to no navigation and no message.
                                            if (jSonObjectQuestions.has("questAnswerModelDTO")) {
                                                val jSonObjectPossibleAnswerModel =
                                                    jSonObjectQuestions.getJSONObject("questAnswerModelDTO")
                                                if (jSonObjectPossibleAnswerModel != null) {
                                                    if (jSonObjectPossibleAnswerModel.has("answerKey")) {
                                                        answerKey =
                                                            jSonObjectPossibleAnswerModel.getString(
                                                                "answerKey"
                                                            )
                                                    }

                                                    if (jSonObjectPossibleAnswerModel.has("answerType")) {
                                                        answerType =
                                                            jSonObjectPossibleAnswerModel.getString(
                                                                "answerType"
                                                            )
                                                    }
                                                    // Covers both a Kotlin null and the literal text
                                                    // "null", which is what org.json's getString returns
                                                    // for a JSON null. Both fall back to "select".
                                                    if (answerType == null || answerType == "null") {
                                                        answerType = "select"
                                                    }
                                                    // Answer options are collected only for the "select"
                                                    // type. Any other type sends an empty
                                                    // possibleAnswers list.
                                                    if (answerType == "select") {
                                                        if (jSonObjectPossibleAnswerModel.has("possibleAnswers")) {
                                                            val jSonArrayAnswers =
                                                                jSonObjectPossibleAnswerModel.getJSONArray(
                                                                    "possibleAnswers"
                                                                )
                                                            if (jSonArrayAnswers.length() > 0) {
                                                                for (i in 0 until jSonArrayAnswers.length()) {
                                                                    val JSonObjectAnswerModel =
                                                                        jSonArrayAnswers.getJSONObject(i)
                                                                    val possibleAnswerModel =
                                                                        gson.fromJson(
                                                                            JSonObjectAnswerModel.toString(),
                                                                            PossibleAnswerModel::class.java
                                                                        )
                                                                    // Options whose optionValue is null or the text
                                                                    // "null" are dropped. For example, three options
                                                                    // with one null value leave a list of two.
                                                                    if (possibleAnswerModel.optionValue != null && possibleAnswerModel.optionValue != "null") {
                                                                        possibleAnswerModelList.add(
                                                                            possibleAnswerModel
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    val intent =
                                                        Intent(activity, DataVerificationActivity::class.java)
                                                    val bundle = Bundle()
                                                    bundle.putString("answerKey", answerKey)
                                                    bundle.putString("answerType", answerType)
                                                    bundle.putParcelableArrayList(
                                                        "possibleAnswers",
                                                        possibleAnswerModelList
                                                    )
                                                    bundle.putString("questId", questId)
                                                    bundle.putString("description", description)
                                                    // The OTP passed on is lastTypedText from the
                                                    // TextWatcher, not the mOtp argument of this call.
                                                    bundle.putString("mOtp", lastTypedText)
                                                    bundle.putString("identity", civilId.get())

                                                    intent.putExtras(bundle)
                                                    activity.startActivity(intent)
                                                }
                                            }
                                        }
                                    } else {
                                        AppUtils.showAlertSnackbar(
                                            activity,
                                            activity.resources.getString(R.string.error_general)
                                        )
                                    }
                                } else if (mStep == "CREDS_SET") {
                                    civilId.get()?.let {
                                        AnalyticsTracker.trackSignupInitiateBranchUser(
                                            activity,
                                            it
                                        )
                                    }
                                    val intent = Intent(activity, LoginDetailActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putBoolean("isEmail",!presentEmail)
                                    bundle.putString("AccountType", "Branch")
                                    intent.putExtras(bundle)
                                    activity.startActivity(intent)
                                } else {
                                    civilId.get()?.let {
                                        AnalyticsTracker.trackSignupInitiateBranchUser(
                                            activity,
                                            it
                                        )
                                    }
                                    val intent = Intent(activity, LoginDetailActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putString("AccountType", "Branch")
                                    intent.putExtras(bundle)
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    }else if (responseData.name.equals("SEND_OTP_LIMIT_WAIT")) {
                        val details = responseData.detail
                        val value = details.split(":")[1]
                        AppUtils.showAlertSnackbar(activity,"Please try after $value seconds")
                    } else if (responseData.detail != null && responseData.detail == "CUSTOMER_NOT_ACTIVE_BRANCH"){
                        // Hands the same ID to the activation lookup, which has its own loader and
                        // its own dialogs.
                        activateCustomer(civilId.get()!!)
                    } else if (responseData.detail != null && responseData.detail == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                        // Offers signup. Cancel does nothing. Signup passes civilID only when it
                        // is non-empty and opens either video KYC registration or plain
                        // registration, depending on the session flag.
                        AppUtils.showFlashBottomSheet(
                            activity,
                            activity.resources.getString(R.string.label_info),
                            activity.getString(R.string.error_customer_branch_registration),
                            activity.resources.getString(R.string.btn_signup_with_space),
                            activity.resources.getString(R.string.btn_cancel),
                            object : FlashbarButtonClickListener {
                                override fun onNegativeBtnClicked() {

                                }

                                override fun onPositiveBtnClicked() {
                                    val bundle = Bundle()
                                    if (!TextUtils.isEmpty(civilId.get())) {
                                        bundle.putString("civilID", civilId.get())
                                    }

                                    if (AppSessionPrefs.initialize(activity).isVkycAllowed) {
                                        ActivityNavigator.instance.openVkycRegistration(activity, bundle)


                                    } else {
                                        ActivityNavigator.instance.openRegistration(
                                            activity,
                                            bundle
                                        )
                                    }
                                }
                            })
                    } else if (responseData.name.equals(AuthStatus.VERIFY_FAILED.name)) {
                        // A wrong OTP logs a service error event, then shows a one-button dialog
                        // whose OK closes it through the dialog field.
                        if (responseData.detail.equals(AuthStatus.INVALID_OTP.name)) {
                            eventList.clear()
                            eventList.add(
                                EventModel(
                                    "REGISTRATION_SERVICE_ERROR", civilId.get() + " : " + activity
                                        .getString(R.string.alert_error_otp)
                                )
                            )
                            AnalyticsEvents.instance.logEvent(
                                AnalyticsEvents.REGISTRATION_SERVICE_ERROR,
                                eventList
                            )
                            showOneButtonDialog(
                                activity.getString(R.string.alert_error_otp),
                                activity.getString(R.string.btn_ok),
                                View.OnClickListener { dialog!!.dismiss() })
                        } else {
                            // The match uses contains, so any detail that includes the
                            // attempt-exceeded name opens the lock dialog.
                            if (responseData.detail.contains(
                                    AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name
                                )
                            ) {
                                // Each lock dialog gets its own DialogManager, and its button
                                // listener dismisses that same instance.
                                val lockDialog = DialogManager(activity)
                                lockDialog.showAccountLockDialog(
                                    activity.resources.getString(R.string.label_alert),
                                    String.format(
                                        activity.getString(R.string.account_lock_dialog_message),
                                        AppSessionPrefs.initialize(activity).helplineNumber,
                                        AppSessionPrefs.initialize(activity).helplineEmail
                                    ),
                                    AppSessionPrefs.initialize(activity).helplineNumber,
                                    android.view.View.OnClickListener { lockDialog.dismissDialogSafely() },
                                    true
                                )
                            } else if (!TextUtils.isEmpty(responseData.detail)) {
                                eventList.clear()
                                eventList.add(
                                    EventModel(
                                        "REGISTRATION_SERVICE_ERROR",
                                        civilId.get() + " : " + responseData.message
                                    )
                                )
                                AnalyticsEvents.instance.logEvent(
                                    AnalyticsEvents.REGISTRATION_SERVICE_ERROR,
                                    eventList
                                )
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    responseData.message
                                )
                            }
                        }
                    } else if (responseData.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                        val lockDialog = DialogManager(activity)
                        lockDialog.showAccountLockDialog(
                            activity.resources.getString(R.string.label_alert),
                            String.format(
                                activity.getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(activity).helplineNumber,
                                AppSessionPrefs.initialize(activity).helplineEmail
                            ),
                            AppSessionPrefs.initialize(activity).helplineNumber,
                            android.view.View.OnClickListener { lockDialog.dismissDialogSafely() },
                            true
                        )

                    } else if (responseData.name == "USER_ALREADY_ACTIVE") {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.resources.getString(R.string.alert_user_already_active)
                        )
                    } else if (!TextUtils.isEmpty(responseData.detail) && !TextUtils.isEmpty(
                            responseData.message
                        )
                    ) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            responseData.message
                        )
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                } else {
                    // With no response body, the blacklist codes, in either message or detail,
                    // produce no feedback at all. Every other code goes through the lock, message
                    // or general-error checks below.
                    if (!responseData.message.equals("BLACK_LISTED_CUSTOMER") && !responseData.detail.equals("BLACK_LISTED_CUSTOMER") && !responseData.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") && !responseData.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {
                        if (responseData.detail.contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                            val lockDialog = DialogManager(activity)
                            lockDialog.showAccountLockDialog(activity.resources.getString(R.string.label_alert),
                                String.format(activity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(activity).helplineNumber,
                                    AppSessionPrefs.initialize(activity).helplineEmail),
                                AppSessionPrefs.initialize(activity).helplineNumber,
                                android.view.View.OnClickListener { lockDialog.dismissDialogSafely() },
                                true)
                        } else if (!TextUtils.isEmpty(responseData.detail) && !TextUtils.isEmpty(responseData.message
                            )
                        ) {
                            AppUtils.showAlertSnackbar(activity, responseData.message)
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        }
                    }
                }
            }
        })
    }
    /**
     * Called from the civilId callback when an exact-length ID is complete. No loader is shown.
     * Only three statuses produce any UI; every other status is ignored.
     */
    fun checkCivilId(civilID: String) {
        val request = CivilIdCheckRequest(civilID)

        request.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                AppUtils.hideKeyboard(activity)
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, status: ResponseData?) {
                // Shows the same signup choice as submitCivilId's CUSTOMER_NOT_REGISTERED_BRANCH
                // case.
                if (status != null && status.name == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                    AppUtils.showFlashBottomSheet(
                        activity,
                        activity.resources.getString(R.string.label_info),
                        activity.getString(R.string.error_customer_branch_registration),
                        activity.resources.getString(R.string.btn_signup_with_space),
                        activity.resources.getString(R.string.btn_cancel),
                        object : FlashbarButtonClickListener {
                            override fun onNegativeBtnClicked() {

                            }

                            override fun onPositiveBtnClicked() {
                                val bundle = Bundle()
                                if (!TextUtils.isEmpty(civilId.get())) {
                                    bundle.putString("civilID", civilId.get())
                                }
                                if (AppSessionPrefs.initialize(activity).isVkycAllowed) {
                                    ActivityNavigator.instance.openVkycRegistration(activity, bundle)


                                } else {
                                    ActivityNavigator.instance.openRegistration(
                                        activity,
                                        bundle
                                    )
                                }
                            }
                        })
                } else if (status != null && status.name == "CUSTOMER_NOT_ACTIVE_BRANCH"){
                    // Uses the argument rather than re-reading civilId. The two can differ if the
                    // text changed before the response arrived.
                    activateCustomer(civilID)
                } else if (status != null && status.name == "UNKNOWN_JAX_ERROR" && status.message != null) {
                    AppUtils.showAlertSnackbar(activity, status.message)
                }
            }
        })
    }

    // For Customer Activation
    fun activateCustomer(civilID: String) {
        // This local loader has the same name as the loadingDialog field. It is the one dismissed
        // in both callbacks below.
        val loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        // The lookup always asks for English.
        val request = CustomerLookupRequest(civilID, "en")
        request.execute(activity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                loadingDialog.dismissDialogSafely()
                if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, status: ResponseData?) {
                loadingDialog.dismissDialogSafely()
                // Any exception in this handler is only printed, so the user sees no message for
                // it.
                try {
                    // The status name is compared with SUCCESS ignoring case. Non-success statuses
                    // show the server message, or the general error when the message is null.
                    if (status != null && status.name != null && status.name.equals("SUCCESS", true)) {
                        try {
                            val jSonObjectQuestions: JSONArray?
                            jSonObjectQuestions = response!!.getJSONArray("ques")
                            // An empty question list means verification is still pending. The
                            // alert has only an OK button, and that button does nothing.
                            if (jSonObjectQuestions.length() == 0) {
                                AppUtils.showFlashBottomSheet(
                                    activity,
                                    activity.getString(R.string.label_alert),
                                    activity.getString(R.string.cust_verification_pending_error),
                                    activity.getString(R.string.btn_ok),
                                    null,
                                    object : FlashbarButtonClickListener {
                                        override fun onNegativeBtnClicked() {
                                        }

                                        override fun onPositiveBtnClicked() {

                                        }
                                    })

                            } else {
                                // A non-empty list offers signup as in the other branch cases, but
                                // also marks the bundle with isCustomerNotActive so registration
                                // knows the customer exists but is inactive.
                                AppUtils.showFlashBottomSheet(
                                    activity,
                                    activity.resources.getString(R.string.label_info),
                                    activity.getString(R.string.error_customer_branch_registration),
                                    activity.resources.getString(R.string.btn_signup_with_space),
                                    activity.resources.getString(R.string.btn_cancel),
                                    object : FlashbarButtonClickListener {
                                        override fun onNegativeBtnClicked() {

                                        }

                                        override fun onPositiveBtnClicked() {
                                            val bundle = Bundle()
                                            if (!TextUtils.isEmpty(civilId.get())) {
                                                bundle.putString("civilID", civilId.get())
                                            }
                                            bundle.putBoolean("isCustomerNotActive",true)
                                            if (AppSessionPrefs.initialize(activity).isVkycAllowed) {
                                                ActivityNavigator.instance.openVkycRegistration(activity, bundle)
                                            } else {
                                                ActivityNavigator.instance.openRegistration(
                                                    activity,
                                                    bundle
                                                )
                                            }
                                        }
                                    })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (status != null && status.message != null) {
                        AppUtils.showAlertSnackbar(activity, status.message)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.resources.getString(R.string.error_general)
                        )
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onClosed() {}

    /**
     * The OTP dialog's OK resubmits the same ID, this time with the entered OTP.
     */
    override fun onOKClicked(otp: String?) {
        submitCivilId(otp)
    }

    fun onHelpClicked(view: View) {
        ActivityNavigator.instance.openHelp(activity)
    }

    /**
     * Casts the activity to RegistrationActivity, so this handler only works on that screen; any
     * other BaseActivity makes the cast throw. With permission granted it opens branches with an
     * empty bundle.
     */
    fun onBranchesClicked(view: View) {
        if ((activity as RegistrationActivity).checkLocationPermission()) {
            val bundle = Bundle()
            ActivityNavigator.instance.openBranches(activity,bundle)
        } else {
            val isDenied = PermissionChecker.checkPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            // The settings prompt appears only when PermissionChecker.checkPermission returns
            // false. When it returns true, the tap does nothing.
            if (!isDenied) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("Please enable location permission to view branches.")
                builder.setCancelable(false)
                // Sends the user to this app's system details page, where the permission can be
                // granted by hand.
                builder.setPositiveButton("Enable Permission") { dialog, _ ->
                    dialog.dismiss()
                    // Redirect the user to the settings page to enable the permission
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }
                builder.setNegativeButton("Cancel", null)
                builder.show()
            }
        }
    }

    fun onWhatsAppClicked(view: View) {
        openWhatsapp()
    }

    /**
     * Puts the OTP state back to its start values, clears the OTP text and marks the ID as valid
     * whatever the current text is.
     */
    fun onResetClicked(view: View) {
        otpVisible.set(true)
        resendEnabled.set(false)
        idInvalid.set(false)
        otpInput.set("")
        proceedEnabled.set(false)
    }

    /**
     * Tells the signup screen that it was opened from registration.
     */
    fun onSignupClicked(view: View) {
        val bundle = Bundle()
        bundle.putString("FROM_ACTIVITY", "REGISTRATION")
        ActivityNavigator.instance.openSignup(activity,bundle)
    }

    fun onLoginClicked(view: View) {
        ActivityNavigator.instance.openLogin(activity,true)
    }

    /**
     * In range mode an out-of-range ID does nothing: no error is shown and no event is logged. In
     * exact mode any length at or above valid_id_length submits. For example, with a required
     * length of 12, 11 characters show the error and log a UI event, while 12 characters submit.
     */
    fun onNextClicked(view: View) {
        if (activity.resources.getInteger(R.integer.valid_id_length) == 0) {
            if (!TextUtils.isEmpty(civilId.get()) && civilId.get()!!.length >= activity.resources.getInteger(
                    R.integer.valid_min_length
                ) && civilId.get()!!.length <= activity.resources.getInteger(R.integer.valid_max_length)
            ) {
                submitCivilId(null)
            }
        } else {
            if (!TextUtils.isEmpty(civilId.get()) && civilId.get()!!.length >= activity.resources.getInteger(
                    R.integer.valid_id_length
                )
            ) {
                submitCivilId(null)
            } else {
                errorVisible.set(true)
                eventList.clear()
                eventList.add(
                    EventModel(
                        "REGISTRATION_UI_ERROR",
                        AppSessionPrefs.initialize(activity).civilId + "civil id not entered or less than " + activity.resources.getInteger(
                            R.integer.valid_id_length
                        )
                    )
                )
                AnalyticsEvents.instance.logEvent(
                    AnalyticsEvents.REGISTRATION_UI_ERROR,
                    eventList
                )
            }
        }
    }


    /**
     * Each call replaces the dialog field, so an earlier dialog can no longer be reached through
     * it. The dialog has no title and cannot be cancelled, so the button is the only way to close
     * it.
     */
    fun showOneButtonDialog(
        message: String,
        buttonText: String,
        onClickListener: View.OnClickListener,
    ) {
        val builder = AlertDialog.Builder(activity)
        val parent = FrameLayout(activity)
        builder.setView(parent)
        dialog = builder.create()
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout: View =
            dialog!!.layoutInflater.inflate(R.layout.layout_one_button_dialog, parent)
        dialog!!.setCancelable(false)
        dialog!!.setView(layout)
        // AlertDialog builds its content when it is first shown, so the views below are looked up
        // only after show().
        dialog!!.show()
        val messageText = dialog!!.findViewById<View>(R.id.txt_message) as TextView
        val button = dialog!!.findViewById<View>(R.id.btn_dialog) as Button
        // The message is read as HTML, so markup inside the string resources is rendered.
        messageText.text = Html.fromHtml(message)
        button.text = buttonText
        button.setOnClickListener(onClickListener)
    }

}
