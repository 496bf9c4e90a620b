/*
 * Drives a data-bound security-question screen: it shows the question held in the user model,
 * takes the typed answer, sends it to the server and then either moves on or shows an error taken
 * from the response. The constructor fills the bound fields and needs a non-null user model,
 * because mUserModel is read at once. The layout's click handlers call onSubmitClicked, which
 * sends only a non-empty answer, and onSendOtpClicked, which asks for a one-time code for
 * requestPath. Each request shows a progress dialog through the shared dialogHelper, and both of
 * its callbacks dismiss that dialog before they handle the result. On success, edit mode finishes
 * the activity with a result code; otherwise the next screen opens with the user model in a
 * bundle.
 */
package app.branch

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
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
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.QuesModel
import com.evvato.amxremit.model.UserModel
import com.google.gson.Gson
import org.json.JSONObject
import otp.SendOtpRequest
import request.SecurityQuestionAnswerRequest

/**
 * Constructor arguments are copied into fields in init. requestPath is kept for the one-time-code
 * request. editModeFlag decides whether a successful step finishes the activity with a result or
 * opens the next screen.
 */
class SecurityQuestionPresenter(
    baseActivity: BaseActivity,
    userModel: UserModel?,
    navKey: String?,
    requestPath: String?,
    editModeFlag: Boolean
) {
    /**
     * Host activity. Strings, dialogs, snackbars, navigation and setResult all go through it.
     */
    private lateinit var mBaseActivity: BaseActivity
    private var dialog: AlertDialog? = null
    /**
     * Shared progress-dialog helper. Each request shows its spinner through this instance, and its
     * callbacks dismiss through the same one, so the spinner that was shown is the one that gets
     * closed.
     */
    private var dialogHelper: DialogManager
    /**
     * Set in init only when a user model is passed. It is read straight away in init. submitAnswer
     * later replaces it, or swaps its ques, when the server sends back another question.
     */
    private lateinit var mUserModel: UserModel
    private var attemptCount: Int = 0
    /**
     * Reusable analytics payload. Most logging paths clear it and add one EventModel before
     * calling logEvent. The AUTH_FAILED path logs it as it stands, without clearing it.
     */
    private val events = ArrayList<EventModel>()
    /**
     * Passed unchanged as the first argument of SendOtpRequest.
     */
    private var requestPath: String? = requestPath
    private val messages = ArrayList<Any?>()

    /**
     * Bound question text. It is set from ques.description at start, and replaced when a failed
     * answer brings back a new question.
     */
    val questionText = ObservableField<String>()

    /**
     * Two-way bound answer. Its change callback resets dialogVisible, and submitAnswer sends its
     * current value.
     */
    val answerInput = ObservableField<String>()

    /**
     * Reset to false whenever answerInput changes, so any edit hides whatever the layout ties to
     * it.
     */
    val dialogVisible = ObservableField(false)
    /**
     * Cleared as soon as submitAnswer starts. The setter is private, so only this presenter can
     * change it.
     */
    var submitAllowed: Boolean = true
        private set
    val editMode: Boolean = editModeFlag

    /**
     * False when navKey is "reset", true for any other value, including null.
     */
    val resetFlag = ObservableField(true)

    /**
     * Forwarded in the bundle when a correct answer, or an already-logged-in key, opens the next
     * screen.
     */
    val navKey: String?

    init {
        // mBaseActivity must be assigned before the DialogManager is built from it.
        mBaseActivity = baseActivity
        dialogHelper = DialogManager(mBaseActivity)

        // With a null userModel the lateinit field stays unset, and the reads of mUserModel below
        // throw UninitializedPropertyAccessException.
        if (userModel != null) {
            this.mUserModel = userModel
        }

        AppUtils.toggleKeyboard(mBaseActivity)
        // Any change to the answer resets dialogVisible. This includes answerInput.set("") after a
        // wrong answer.
        answerInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                dialogVisible.set(false)
            }
        })

        // In either mode the description is shown only when ques and its description are both
        // non-null. Otherwise questionText keeps no value.
        if (editMode) {
            if (this.mUserModel.ques != null) {
                if (this.mUserModel.ques.description != null) questionText.set(this.mUserModel.ques.description)
            }
        } else {
            if (this.mUserModel.ques != null) {
                if (this.mUserModel.ques.description != null) questionText.set(this.mUserModel.ques.description)
            }
        }

        this.navKey = navKey
        // On a nullable String, equals is Kotlin's null-safe extension. A null navKey therefore
        // compares false and leaves resetFlag true.
        if (navKey.equals("reset")) {
            this.resetFlag.set(false)
        } else {
            this.resetFlag.set(true)
        }

    }

    /**
     * Requests a one-time code for requestPath. On success it finishes with a result in edit mode,
     * or opens OTP verification otherwise. Every other status is matched against the branches
     * below in order and turned into a snackbar or an account-lock dialog.
     */
    private fun sendOtp() {
        // This spinner is dismissed first thing in both onResponse and onError.
        dialogHelper.showProgressDialog(mBaseActivity.getString(R.string.label_loading))

        val sendOtpRequest: SendOtpRequest?

        sendOtpRequest = SendOtpRequest(requestPath, null)

        sendOtpRequest.send(dialogHelper, mBaseActivity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(responseObject: JSONObject?, response: ResponseData?) {
                dialogHelper.dismissDialogSafely()
                // Both AUTH_DONE and SUCCESS count as success. Any other status goes to the status
                // and key checks in the else branch.
                if (response != null && response.status != null && (response.status == "AUTH_DONE" || response.status == "SUCCESS")) {
                    if (editMode) {
                        val bundleReturn = Bundle()
                        val intentReturn = Intent()
                        intentReturn.putExtras(bundleReturn)
                        // In edit mode the caller gets the block-done result code with an empty
                        // extras bundle. Only the code carries meaning.
                        mBaseActivity.setResult(BaseActivity.BLOCK_DONE_RESULT_CODE, intentReturn)
                        mBaseActivity.finish()
                    } else {

                        val bundle = Bundle()
                        // Outside edit mode the user model goes on under "user", and navKey is
                        // sent as null. submitAnswer, by contrast, forwards this.navKey.
                        bundle.putParcelable("user", mUserModel)
                        bundle.putString("navKey",
                            null)
                        ActivityNavigator.openOtpVerification(mBaseActivity, bundle)
                    }
                } else {
                    // The branches are tried top to bottom and the first match wins. A status
                    // match therefore always takes precedence over the message-key checks further
                    // down.
                    if (response!!.status.equals("SEND_OTP_LIMIT_WAIT")) {


                        // The message key is split on ':' and the second piece is shown as the
                        // wait. For example, a key "WAIT:30" gives arr[1] = "30" and the snackbar
                        // reads "Please try after 30 seconds".
                        val arr = response.getmMessageKey().split(":")
                        val seconds = arr[1]


                        AppUtils.showAlertSnackbar(mBaseActivity, "Please try after " + seconds + " seconds")
                    } else if (response.status.equals("SEND_OTP_LIMIT_EXCEEDED") || response.status.equals("OTP_ATTEMPT_EXCEEDED")) {

                        // A separate DialogManager holds the lock dialog, so its dismiss closes
                        // only that dialog and not the shared progress helper.
                        val helper = DialogManager(mBaseActivity)
                        val title = mBaseActivity.resources.getString(R.string.label_alert)
                        // The lock message is filled with the helpline number and email from
                        // session prefs. This branch passes the number unchanged and true as the
                        // last argument, unlike the attempt-exceeded branches.
                        val msg = String.format(
                            mBaseActivity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.getInstance(mBaseActivity).helplineNumber, AppSessionPrefs.getInstance(
                                mBaseActivity
                            ).helplineEmail
                        )
                        val helplineNumber = AppSessionPrefs.getInstance(mBaseActivity).helplineNumber
                        helper.showAccountLockDialog(
                            title,
                            msg,
                            helplineNumber,
                            { v ->
                                helper.dismissDialogSafely()
                                // Closing the lock dialog returns to login and clears the
                                // activities above it.
                                ActivityNavigator.openLoginClearTop(
                                    mBaseActivity
                                )
                            },
                            true
                        )
                    } else if (response.status.equals(
                            "INCORRECT_LENGTH",
                            true
                        )
                    ) {

                        // Splitting with a Regex and then dropLastWhile removes trailing empty
                        // pieces. messageArray[1] is put into the length error; for example, a key
                        // "LEN:8" gives "8".
                        val messageArray: Array<String> =
                            response.getmMessageKey()!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()

                        val errorText: String =
                            String.format(
                                mBaseActivity.getString(R.string.error_mobile_lenght),
                                messageArray[1]
                            )
                        AppUtils.showAlertSnackbar(mBaseActivity, errorText)
                    } else if (response.status.equals(
                            "ALREADY_EXIST",
                            true
                        )
                    ) {
                        // Shows the server message when there is one, otherwise the general error
                        // string.
                        if (response.getmMessage() != null) {
                            AppUtils.showAlertSnackbar(mBaseActivity, response.getmMessage())
                        } else {
                            AppUtils.showAlertSnackbar(
                                mBaseActivity,
                                mBaseActivity.getString(R.string.error_general)
                            )
                        }
                    } else if (response.getmMessageKey() == "SEND_OTP_LIMIT_EXCEEDED") {
                        // Reached only when no status branch above matched but the key equals this
                        // value. The message is shown as sent.
                        AppUtils.showAlertSnackbar(mBaseActivity, response.getmMessage())
                        dialogHelper.dismissDialogSafely()
                    } else if (response.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                        // orange is false only when the key contains ":3". For example, a key
                        // ending ":2" gives true and ":3" gives false; ":30" also contains ":3"
                        // and gives false. The flag is the last argument of showAccountLockDialog.
                        val orange = !response.getmMessageKey().contains(":3")

                        // Spaces are stripped first, then '+', before the number goes into the
                        // message and the dialog. For example, "+12 345 678" becomes "12345678".
                        var helpLineNumber = AppSessionPrefs.getInstance(mBaseActivity).helplineNumber
                        if (helpLineNumber!!.contains(" ")) {
                            helpLineNumber =
                                helpLineNumber.replace(" ", "", ignoreCase = false)
                        }
                        if (helpLineNumber!!.contains("+")) {
                            helpLineNumber = helpLineNumber.replace("+", "", ignoreCase = false)
                        }
                        val helper = DialogManager(mBaseActivity)
                        val title = mBaseActivity.resources.getString(R.string.label_alert)
                        val msg = String.format(
                            mBaseActivity.getString(R.string.account_lock_dialog_message),
                            helpLineNumber, AppSessionPrefs.getInstance(
                                mBaseActivity
                            ).helplineEmail
                        )
                        helper.showAccountLockDialog(title, msg, helpLineNumber,
                            { v -> helper.dismissDialogSafely() }, orange)
                    } else if (TextUtils.isEmpty(response.getmMessageKey()) && response.getmMessageKey() !== "null" &&
                        response.getmMessage() !== "null"
                    ) {
                        // TextUtils.isEmpty is true for a null or empty key, so a reply with no
                        // key shows its message as it came.
                        AppUtils.showAlertSnackbar(mBaseActivity, response.getmMessage())
                        dialogHelper.dismissDialogSafely()
                    } else if (response.getmMessage() != null && response.getmMessageKey() != null
                        && (response.getmMessageKey() == "INVALID_OTP"
                                || response.getmMessage() == "INVALID_OTP")
                    ) {
                        // Either field equal to "INVALID_OTP" maps to the localized incorrect-code
                        // text, but only when both fields are non-null.
                        val errorText: String = mBaseActivity.getString(R.string.error_incorrect_otp)
                        AppUtils.showAlertSnackbar(mBaseActivity, errorText)
                    } else if (response.getmMessage() != null) {
                        // Fallbacks: the server message when present, otherwise the general error
                        // text.
                        val errorText: String = response.getmMessage()
                        AppUtils.showAlertSnackbar(mBaseActivity, errorText)
                    } else {
                        val errorText: String = mBaseActivity.getString(R.string.error_general)
                        AppUtils.showAlertSnackbar(mBaseActivity, errorText)
                    }
                }
            }

            // Transport failure handling. The spinner and keyboard are hidden first. A
            // no-connection error gets its own text, a non-empty error message is shown as is, and
            // anything else gets the general error.
            override fun onError(error: ApiError?) {
                dialogHelper.dismissDialogSafely()

                AppUtils.hideKeyboard(mBaseActivity)

                // handle general errors.
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(mBaseActivity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_general)
                    )
                }
            }
        })
    }

    // Submit and Login
    private fun submitAnswer() {
        // Cleared before the request is built or sent.
        submitAllowed = false

        // The request carries the id of the current question from mUserModel.ques and the bound
        // answer. onSubmitClicked has already checked that the answer is not empty.
        val secQuesReqObj: SecurityQuestionAnswerRequest = SecurityQuestionAnswerRequest(
            mUserModel.ques.questId,
            answerInput.get()
        )
        // Read once before sending. Every analytics event this request logs is prefixed with it,
        // as "civilId : text".
        val civilId = AppSessionPrefs.getInstance(mBaseActivity).civilId
        dialogHelper.showProgressDialog(mBaseActivity.getString(R.string.label_loading))

        secQuesReqObj.send(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(responseObject: JSONObject?, response: ResponseData?) {
                // Created for each response, for the try-again handlers that rebuild the user
                // model from the body.
                val gson = Gson()
                AppUtils.hideKeyboard(mBaseActivity)
                dialogHelper.dismissDialogSafely()
                // Status handling runs only with a non-null body, a non-null response and
                // statusCode "200". Anything else, including a null response, goes to the
                // message-key branches in the else block.
                if (responseObject != null && response != null && response.statusCode.equals("200")) {
                    // Success action if any
                    if (response.status.equals(AuthStatus.AUTH_DONE.name)) {
                        // The setup flag is stored before navigating, in both modes.
                        AppSessionPrefs.getInstance(mBaseActivity).setSqaSetup(true)
                        if (editMode) {
                            val bundleReturn = Bundle()
                            val intentReturn = Intent()
                            intentReturn.putExtras(bundleReturn)
                            mBaseActivity.setResult(BaseActivity.BLOCK_DONE_RESULT_CODE, intentReturn)
                            mBaseActivity.finish()
                        } else {
                            val bundle = Bundle()
                            bundle.putParcelable("user", mUserModel)
                            bundle.putString("navKey", navKey)
                            // Outside edit mode a correct answer moves on to password
                            // confirmation, carrying the user model and navKey.
                            ActivityNavigator.openConfirmPassword(mBaseActivity, bundle)
                        }
                    } else if (response.status.equals(AuthStatus.AUTH_FAILED.name)) {
                        attemptCount = 1
                        if (attemptCount == 1) {
                            AnalyticsEvents.getInstance().logEvent(
                                AnalyticsEvents.SECURITY_QUESTION_SERVICE_ERROR,
                                events
                            )
                            // The try-again button replaces mUserModel with the whole response
                            // body, parsed by Gson, and shows that model's question field.
                            showAlertDialog(
                                mBaseActivity.getString(R.string.wrong_answer_dialog_message),
                                mBaseActivity.getString(R.string.btn_try_again)
                            ) { v ->
                                dialog?.dismiss()
                                mUserModel =
                                    gson.fromJson(responseObject.toString(), UserModel::class.java)
                                questionText.set(mUserModel.question)
                            }
                        } else if (attemptCount == 2) {
                            showAlertDialog(
                                mBaseActivity.getString(R.string.wrong_answer_dialog_message_two),
                                mBaseActivity.getString(R.string.btn_try_again)
                            ) { v ->
                                dialog?.dismiss()
                                mUserModel =
                                    gson.fromJson(responseObject.toString(), UserModel::class.java)
                                questionText.set(mUserModel.question)
                            }
                        } else if (attemptCount == 3) {
                            // The lock variant formats the message through getString with the
                            // helpline number and email as arguments. Its button sends the user
                            // back to login with the task cleared.
                            showAlertDialog(
                                mBaseActivity.getString(
                                    R.string.account_lock_dialog_message,
                                    AppSessionPrefs.getInstance(mBaseActivity).helplineNumber,
                                    AppSessionPrefs.getInstance(mBaseActivity).helplineEmail
                                ),
                                mBaseActivity.getString(R.string.btn_ok)
                            ) { v ->
                                dialog?.dismiss()
                                ActivityNavigator.openLoginClearTop(mBaseActivity)
                            }
                        }
                    } else if (response.status.equals("AUTH_BLOCKED_TEMP")) {
                        // Under AUTH_BLOCKED_TEMP the lock dialog appears only when the key names
                        // the login-attempt limit. Other keys under this status show nothing.
                        if (response.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                            val orange =
                                !response.getmMessageKey().contains(":3")

                            var helpLineNumber = AppSessionPrefs.getInstance(mBaseActivity)
                                .helplineNumber
                            if (helpLineNumber!!.contains(" ")) {
                                helpLineNumber = helpLineNumber.replace(
                                    " ",
                                    "",
                                    ignoreCase = false
                                )
                            }
                            if (helpLineNumber!!.contains("+")) {
                                helpLineNumber =
                                    helpLineNumber.replace("+", "", ignoreCase = false)
                            }
                            val helper = DialogManager(mBaseActivity)
                            val title =
                                mBaseActivity.resources.getString(R.string.label_alert)
                            val msg = String.format(
                                mBaseActivity.getString(R.string.account_lock_dialog_message),
                                helpLineNumber, AppSessionPrefs.getInstance(
                                    mBaseActivity
                                ).helplineEmail
                            )
                            helper.showAccountLockDialog(
                                title,
                                msg,
                                helpLineNumber,
                                { v -> helper.dismissDialogSafely() },
                                orange
                            )
                        }
                    }
                } else {
                    if (response != null) {
                        // A missing customer id is logged with the civil id and shown as a
                        // localized error.
                        if (response.getmMessageKey() == "NULL_CUSTOMER_ID") {
                            events.clear()
                            val model = EventModel(
                                "SECURITY_QUESTION_SERVICE_ERROR",
                                civilId + " : " + mBaseActivity.getString(R.string.customer_id_null_error)
                            )
                            events.add(model)
                            AnalyticsEvents.getInstance()
                                .logEvent(
                                    AnalyticsEvents.SECURITY_QUESTION_SERVICE_ERROR,
                                    events
                                )
                            AppUtils.showAlertSnackbar(
                                mBaseActivity,
                                mBaseActivity.getString(R.string.customer_id_null_error)
                            )
                        } else if (response.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                            // Same lock dialog as the AUTH_BLOCKED_TEMP path, reached here for a
                            // reply that is not a 200.
                            val orange =
                                !response.getmMessageKey().contains(":3")

                            var helpLineNumber = AppSessionPrefs.getInstance(mBaseActivity)
                                .helplineNumber
                            if (helpLineNumber!!.contains(" ")) {
                                helpLineNumber = helpLineNumber.replace(
                                    " ",
                                    "",
                                    ignoreCase = false
                                )
                            }
                            if (helpLineNumber!!.contains("+")) {
                                helpLineNumber =
                                    helpLineNumber.replace("+", "", ignoreCase = false)
                            }
                            val helper = DialogManager(mBaseActivity)
                            val title =
                                mBaseActivity.resources.getString(R.string.label_alert)
                            val msg = String.format(
                                mBaseActivity.getString(R.string.account_lock_dialog_message),
                                helpLineNumber, AppSessionPrefs.getInstance(
                                    mBaseActivity
                                ).helplineEmail
                            )
                            helper.showAccountLockDialog(
                                title,
                                msg,
                                helpLineNumber,
                                { v -> helper.dismissDialogSafely() },
                                orange
                            )
                        } else if (response.getmMessageKey() == "USER_ALREADY_LOGGIN") {

                            // Already logged in: the event is logged, then the flow goes straight
                            // to OTP verification with the user model and navKey.
                            val bundle = Bundle()
                            bundle.putParcelable("user", mUserModel)
                            bundle.putString("navKey", navKey)
                            events.clear()
                            val model = EventModel(
                                "SECURITY_QUESTION_SERVICE_ERROR",
                                civilId + " : " + "Already Logged in"
                            )
                            events.add(model)
                            AnalyticsEvents.getInstance()
                                .logEvent(
                                    AnalyticsEvents.SECURITY_QUESTION_SERVICE_ERROR,
                                    events
                                )
                            ActivityNavigator.openOtpVerification(mBaseActivity, bundle)
                        } else if (response.getmMessageKey() == "INCORRECT_SECURITY_QUESTION_ANSWER") {
                            // On a wrong answer the reply supplies the next question. The question
                            // text is updated, the answer is cleared and mUserModel.ques is
                            // replaced from "ques", so the next submit sends that question's id.
                            // getString and getJSONObject throw JSONException if either key is
                            // missing.
                            AppUtils.showAlertSnackbar(
                                mBaseActivity,
                                mBaseActivity.getString(R.string.wrong_answer_dialog_message)
                            )
                            val gson1 = Gson()
                            if (responseObject != null) {
                                questionText.set(responseObject.getString("question"))
                                answerInput.set("")
                                mUserModel.ques = gson1.fromJson(
                                    responseObject.getJSONObject("ques").toString(),
                                    QuesModel::class.java
                                )
                            }
                        } else if (!TextUtils.isEmpty(response.getmMessage()) && response.getmMessage() != "null") {
                            // A non-empty message that is not the text "null" is logged and shown.
                            // Failing that, a non-empty key is shown raw; otherwise the general
                            // error is shown.
                            events.clear()
                            val model = EventModel(
                                "SECURITY_QUESTION_SERVICE_ERROR",
                                civilId + " : " + response.getmMessage()
                            )
                            events.add(model)
                            AnalyticsEvents.getInstance()
                                .logEvent(
                                    AnalyticsEvents.SECURITY_QUESTION_SERVICE_ERROR,
                                    events
                                )
                            AppUtils.showAlertSnackbar(mBaseActivity, response.getmMessage())
                        } else if (!TextUtils.isEmpty(response.getmMessageKey())) {
                            AppUtils.showAlertSnackbar(mBaseActivity, response.getmMessageKey())
                        } else {
                            AppUtils.showAlertSnackbar(
                                mBaseActivity,
                                mBaseActivity.getString(R.string.error_general)
                            )
                        }
                    } else {
                        // No response object at all: the general error is logged with the civil id
                        // and shown.
                        events.clear()
                        val model = EventModel(
                            "SECURITY_QUESTION_SERVICE_ERROR",
                            civilId + " : " + mBaseActivity.getString(R.string.error_general)
                        )
                        events.add(model)
                        AnalyticsEvents.getInstance()
                            .logEvent(
                                AnalyticsEvents.SECURITY_QUESTION_SERVICE_ERROR,
                                events
                            )
                        AppUtils.showAlertSnackbar(
                            mBaseActivity,
                            mBaseActivity.getString(R.string.error_general)
                        )
                    }
                }
            }

            // Same transport-error handling as in sendOtp. Here the error parameter is non-null.
            override fun onError(error: ApiError) {
                dialogHelper.dismissDialogSafely()

                AppUtils.hideKeyboard(mBaseActivity)

                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        error.message
                    )
                } else {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_general)
                    )
                }
            }
        })
    }

    /**
     * Bound submit handler. A null or empty answer is logged as a UI error and shown as a snackbar
     * instead of being sent. An answer made only of spaces is not empty to TextUtils.isEmpty, so
     * it is submitted.
     */
    fun onSubmitClicked(view: View) {
        if (!TextUtils.isEmpty(answerInput.get())) {
            submitAnswer()
        } else {
            events.clear()
            val model = EventModel("SECURITY_QUESTION_UI_ERROR", "Answer not entered")
            events.add(model)
            AnalyticsEvents.getInstance()
                .logEvent(AnalyticsEvents.SECURITY_QUESTION_UI_ERROR, events)
            AppUtils.showAlertSnackbar(
                mBaseActivity,
                mBaseActivity.resources.getString(R.string.error_enter_valid_answer)
            )
        }
    }

    /**
     * Bound handler. The view is ignored, and each click sends a new one-time-code request.
     */
    fun onSendOtpClicked(view: View) {
        sendOtp()
    }

    // The sheet's button runs the click listener (with a null view); the sheet closes itself.
    fun showAlertDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        // The title is always the alert label. The message and button text come from the caller.
        AppUtils.showFlashBottomSheet(
            mBaseActivity,
            mBaseActivity.getString(R.string.label_alert),
            message,
            buttonText,
            null,
            object : FlashbarButtonClickListener {
                override fun onPositiveBtnClicked() { onClickListener.onClick(null) }
                // Negative clicks are ignored, so only the positive button reaches
                // onClickListener.
                override fun onNegativeBtnClicked() {}
            })
    }

}
