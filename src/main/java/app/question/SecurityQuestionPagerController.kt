package app.question

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evvato.amxremit.TitledFragment
import androidx.viewpager.widget.ViewPager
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
import com.evvato.amxremit.model.AnswerModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.SecurityQuestionModel
import com.evvato.amxremit.registeration.LoginDetailActivity
import com.evvato.amxremit.registeration.PhishingImageActivity
import com.google.gson.Gson
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.verification.SecurityAnswersRequest
import app.remote.SecurityAnswersApi
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Collects one answer per page of a ViewPager of question fragments and sends the full set to the
 * server once the page at index 4 is answered. The completed flag picks between two requests:
 * updateSecurityQuestions for the first setup and submitAnswers after markCompleted. Each
 * request's callback then routes the user on with a navigation, snackbar or lock dialog.
 */
class SecurityQuestionPagerController(baseActivity: BaseActivity, fragmentManager: FragmentManager, fragmentList: ArrayList<TitledFragment>, isPartial: Boolean) {

    /**
     * Assigned from outside after construction. SaveAnswerAndNext and goToPreviousPage dereference
     * it with !!, so it must be set before either is called.
     */
    var viewPager: ViewPager? = null
    /**
     * Host activity. It supplies strings, preferences and intent extras, and is the target of
     * every navigation and result call below.
     */
    private var activity: BaseActivity = baseActivity

    private lateinit var dialogHelper: DialogManager
    private var fragmentList = ArrayList<TitledFragment>()
    private val resultMap = HashMap<Any, Any>()
    private var fragmentManager: FragmentManager? = null

    /**
     * Forwarded unchanged as the "isEmail" extra to whichever activity follows a successful
     * first-time update.
     */
    var isEmail: Boolean = false
    /**
     * True only when the launching intent carried a "block" extra set to true. A successful update
     * then returns BLOCK_DONE_RESULT_CODE to the caller instead of opening the next screen.
     */
    private var isBlocked: Boolean = false
    /**
     * Passed into SecurityAnswersRequest and forwarded as the "isPartial" extra. On success it
     * also chooses LoginDetailActivity over PhishingImageActivity.
     */
    private var isPartial: Boolean = false

    /**
     * Indexed by pager position. Answering a page again replaces the entry at that index instead
     * of adding a second one.
     */
    private var answers: ArrayList<AnswerModel>

    val pagerAdapter = ObservableField<QuestionPagerAdapter>()
    /**
     * completed is read with !! in both request paths, so it must never be set to null.
     */
    val currentStep = ObservableField<Any>(0)
    val completed = ObservableField<Boolean>(false)

    /**
     * setupPager reads fragmentManager and fragmentList, so those two must be assigned before it
     * runs. isPartial and isBlocked are not read by it and are set afterwards.
     */
    init {
        this.dialogHelper = DialogManager(baseActivity)
        this.fragmentList = fragmentList
        this.fragmentManager = fragmentManager
        answers = ArrayList<AnswerModel>()
        setupPager()
        this.isPartial = isPartial
        // Each level is checked before containsKey, so an intent with no extras leaves isBlocked
        // at false.
        if (activity != null && activity.intent != null && activity.intent.extras != null) {
            if (activity.intent.extras!!.containsKey("block")) {
                isBlocked = activity.intent.extras!!.getBoolean("block")
            }
        }
    }

    /**
     * Second-pass submission, reached from SaveAnswerAndNext only once completed is true. It
     * builds a fresh DialogManager, shows the loader and sends the collected answers through
     * SecurityAnswersApi with a null second argument.
     */
    private fun submitAnswers() {
        dialogHelper = DialogManager(activity)
        dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading))
        val request = SecurityAnswersApi(answers, null);
        request.submit(dialogHelper, activity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                dialogHelper.dismissDialogSafely()
                // A non-empty server error message is shown as is; otherwise the generic error
                // string is shown.
                if (!error.message.isNullOrEmpty()) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                dialogHelper.dismissDialogSafely()
                // Success needs both a non-null response and a data name of SUCCESS, ignoring
                // case.
                if (response != null && data!!.name.equals("SUCCESS", ignoreCase = true)) {
                    if (data.name.equals("SUCCESS", ignoreCase = true)) {
                        // The bottom sheet's OK button reaches SecurityQuestionSuccessListener,
                        // which opens the dashboard and finishes this activity.
                        AppUtils.showFlashBottomSheet(activity, activity.resources.getString(R.string.label_success), activity.resources.getString(R.string.question_update_sucess),
                            activity.resources.getString(R.string.btn_ok), null,
                            SecurityQuestionPagerController.SecurityQuestionSuccessListener(this@SecurityQuestionPagerController))
                    }
                } else if (!data!!.name.equals("SEND_OTP_LIMIT_EXCEEDED") && !data.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                    // A message key containing USER_LOGIN_ATTEMPT_EXCEEDED shows the account lock
                    // dialog with the helpline number and email. Dismissing it only closes the
                    // dialog.
                    if (data.getmMessageKey() != null && data.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                        // The dialog instance is held in an ObjectRef so the dismiss lambda can
                        // reach the same DialogManager it was created on.
                        val dialogRef = Ref.ObjectRef<DialogManager?>()
                        dialogRef.element = DialogManager(activity)
                        dialogRef.element!!.showAccountLockDialog(
                            activity.resources.getString(R.string.label_alert),
                            String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.initialize(activity).getHelplineNumber(), AppSessionPrefs.initialize(activity).getHelplineEmail()),
                            AppSessionPrefs.initialize(activity).getHelplineNumber(),
                            { view: View? ->
                                dialogRef.element!!.dismissDialogSafely()
                            },
                            true
                        )
                    } else if (data.getmMessageKey().equals("SEND_OTP_LIMIT_EXCEEDED")) {
                        AppUtils.showAlertSnackbar(activity, data.getmMessage())
                        dialogHelper.dismissDialogSafely()
                    } else if (data.name.equals("SEND_OTP_LIMIT_WAIT")) {
                        // The key is split on ':' and the second part is shown as the wait in
                        // seconds. For example, a key of "WAIT:30" gives "30". A key without a
                        // colon makes index 1 throw IndexOutOfBoundsException.
                        val waitTime = data.getmMessageKey()
                        var splitTime = waitTime.split(":")[1]
                        AppUtils.showAlertSnackbar(activity, "Please try after $splitTime seconds")
                    } else if (data.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                        dialogHelper.dismissDialogSafely()
                        val dialogRef = Ref.ObjectRef<DialogManager?>()
                        dialogRef.element = DialogManager(activity)
                        dialogRef.element!!.showAccountLockDialog(
                            activity.resources.getString(R.string.label_alert),
                            String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.initialize(activity).getHelplineNumber(), AppSessionPrefs.initialize(activity).getHelplineEmail()),
                            AppSessionPrefs.initialize(activity).getHelplineNumber(),
                            { view: View? ->
                                dialogRef.element!!.dismissDialogSafely()
                            },
                            true
                        )
                    } else if (TextUtils.isEmpty(data.getmMessageKey()) && (data.getmMessageKey() !== "null" && data.getmMessage() !== "null")) {
                        AppUtils.showAlertSnackbar(activity, data.getmMessage())
                        dialogHelper.dismissDialogSafely()
                    } else if (data.getmMessage() != null && data.getmMessageKey() != null && (data.getmMessageKey() == "INVALID_OTP" || data.getmMessage() == "INVALID_OTP")) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_incorrect_otp))
                    } else if (data.getmMessage() != null) {
                        AppUtils.showAlertSnackbar(activity, data.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                } else {
                    // Unlike the other lock dialogs, dismissing this one also calls
                    // openLoginClearTop.
                    val dialogRef = Ref.ObjectRef<DialogManager?>()
                    dialogRef.element = DialogManager(activity)
                    dialogRef.element!!.showAccountLockDialog(
                        activity.resources.getString(R.string.label_alert),
                        String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.initialize(activity).getHelplineNumber(), AppSessionPrefs.initialize(activity).getHelplineEmail()), AppSessionPrefs.initialize(activity).getHelplineNumber(),
                        { view: View? ->
                            dialogRef.element!!.dismissDialogSafely()
                            ActivityNavigator.openLoginClearTop(activity)
                        },
                        true
                    )
                }
            }
        })
    }

    /**
     * First-time setup submission, reached from SaveAnswerAndNext while completed is false.
     * isVideoCallDone is read with !!, so a null stored value throws before any loader is shown.
     */
    private fun updateSecurityQuestions(isPartial: Boolean) {
        val videoCallDone = AppSessionPrefs.initialize(activity).isVideoCallDone()!!
        val request: SecurityAnswersRequest =
            SecurityAnswersRequest(videoCallDone, isPartial, answers);
        dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading))
        request.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                dialogHelper.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                // A missing connection gets its own message, which takes priority over any text
                // inside the error.
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                dialogHelper.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                val gson = Gson()
                // Both SUCCESS and USER_UPDATE_SUCCESS count as success. A null data object goes
                // to the failure branch.
                if (data != null && (data.name.equals("SUCCESS") || data.name.equals(
                        AuthStatus.USER_UPDATE_SUCCESS.name
                    ))
                ) {
                    // Setup is marked done in preferences before any navigation, so it is recorded
                    // even when the activity finishes right after.
                    AppSessionPrefs.initialize(activity).setSqaSetup(true)
                    // completed is read again when the response arrives. If markCompleted ran
                    // while the request was in flight, the toast-and-login branch runs instead.
                    if (!completed.get()!!) {
                        if (data.name.equals(AuthStatus.USER_UPDATE_SUCCESS.name) || data.name.equals(
                                "SUCCESS"
                            )
                        ) {

                            // A blocked entry, read from the "block" extra, returns the block-done
                            // result code to the caller and finishes instead of moving forward.
                            if (isBlocked) {
                                val bundle = Bundle()
                                val intent: Intent = Intent()
                                intent.putExtras(bundle)
                                activity.setResult(BaseActivity.BLOCK_DONE_RESULT_CODE, intent)
                                activity.finish()

                            } else if (isPartial) {
                                val loginDetailIntent = Intent(activity, LoginDetailActivity::class.java)
                                val bundle = Bundle()
                                bundle.putBoolean("isEmail", isEmail)
                                bundle.putBoolean("isPartial", isPartial)
                                loginDetailIntent.putExtras(bundle)
                                activity.startActivity(loginDetailIntent)
                            } else {
                                //open image selection
                                val phishingIntent = Intent(activity, PhishingImageActivity::class.java)
                                val bundle = Bundle()
                                bundle.putBoolean("isEmail", isEmail)
                                bundle.putBoolean("isPartial", isPartial)
                                phishingIntent.putExtras(bundle)
                                activity.startActivity(phishingIntent)
                            }
                        }

                    } else {
                        // After a completed flow, stored OTPs are cleared and login is opened with
                        // the back stack cleared.
                        AppUtils.showToast(activity, activity.getString(R.string.toast_update_security_question), false)
                        AppSessionPrefs.initialize(activity).clearOtps()
                        ActivityNavigator.openLoginClearTop(activity)
                    }
                } else {
                    if (data != null && data.getmMessageKey() != null && data.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                        val dialogRef = Ref.ObjectRef<DialogManager?>()
                        dialogRef.element = DialogManager(activity)
                        dialogRef.element!!.showAccountLockDialog(
                            activity.resources.getString(R.string.label_alert),
                            String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.initialize(activity).getHelplineNumber(), AppSessionPrefs.initialize(activity).getHelplineEmail()),
                            AppSessionPrefs.initialize(activity).getHelplineNumber(),
                            { view: View? ->
                                dialogRef.element!!.dismissDialogSafely()
                            },
                            true
                        )
                    } else {
                        if (data != null) {
                            // Either way, exactly one SET_SECURITY_QUESTION_SERVICE_ERROR event is
                            // logged, tagged with the civil id. It carries the generic error text
                            // when the server message is empty, otherwise the server message. A
                            // null data object logs nothing and shows nothing.
                            if (TextUtils.isEmpty(data.getmMessage())) {
                                events.clear()
                                val eventModel =
                                    EventModel(
                                        "SET_SECURITY_QUESTION_SERVICE_ERROR",
                                        AppSessionPrefs.initialize(activity).getCivilId() + " : " + activity.getString(
                                            R.string.error_general
                                        )
                                    )
                                events.add(eventModel)
                                events.let {
                                    AnalyticsEvents.getInstance().logEvent(
                                        AnalyticsEvents.SET_QUESTION_SERVICE_ERROR,
                                        events
                                    )
                                }
                                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                            } else {
                                events.clear()
                                val eventModel =
                                    EventModel(
                                        "SET_SECURITY_QUESTION_SERVICE_ERROR",
                                        AppSessionPrefs.initialize(activity).getCivilId() + " : " + data!!.getmMessage()
                                    )
                                events.add(eventModel)
                                events.let {
                                    AnalyticsEvents.getInstance().logEvent(
                                        AnalyticsEvents.SET_QUESTION_SERVICE_ERROR,
                                        events
                                    )
                                }
                                AppUtils.showAlertSnackbar(activity, data!!.getmMessage())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shared buffer for analytics events, cleared before each add. It is initialised after the
     * init block, so init must not touch it.
     */
    private val events = ArrayList<EventModel>()


    /**
     * Stores the answer for the current page, then advances or submits. Page index 4 is treated as
     * the last question, so the flow assumes five question pages.
     */
    fun SaveAnswerAndNext(queston: SecurityQuestionModel, answer: String) {
        var pos = viewPager!!.currentItem
        // last question page: submit all answers
        if (viewPager!!.currentItem == 4) {
            val answerModel = AnswerModel()
            answerModel.questionSrNo = queston.questId
            answerModel.answer = answer
            // The answer replaces an existing slot or is appended. For example, at position 2 with
            // 3 answers it replaces index 2, and with 2 answers it appends at index 2. Appending
            // lands on pos only when earlier pages were answered in order.
            if (answers.size - 1 >= pos) {
                answers[pos] = answerModel
            } else {
                answers.add(answerModel)
            }
            // Selects first-time setup or the second-pass submission, depending on whether
            // markCompleted has been called.
            if (!completed.get()!!) {
                updateSecurityQuestions(isPartial)
            } else {
                submitAnswers()
            }
        } else {
            val answerModel = AnswerModel()
            answerModel.questionSrNo = queston.questId
            answerModel.answer = answer
            if(answers.size-1>=viewPager!!.currentItem){
                answers[pos] = answerModel
            }else {
                answers.add(answerModel)
            }
            // Non-final pages only store the answer locally and move one page forward; nothing is
            // sent yet.
            viewPager!!.setCurrentItem(pos + 1)
        }

    }

    /**
     * On the first page this asks ViewPager for item -1, which it clamps to 0, so the call has no
     * effect there.
     */
    fun goToPreviousPage() {
        val pos = viewPager!!.currentItem
        viewPager!!.setCurrentItem(pos - 1)
    }

    /**
     * fragmentManager is dereferenced with !!, so it must be assigned before this runs.
     */
    fun setupPager() {
        pagerAdapter.set(QuestionPagerAdapter(fragmentManager!!, fragmentList))
    }

    /**
     * Once called, the last page goes through submitAnswers. Any later successful response from
     * updateSecurityQuestions takes the toast-and-login branch.
     */
    fun markCompleted() {
        completed.set(true)
    }

    /**
     * Receives the buttons of the success bottom sheet shown by submitAnswers. Only the positive
     * button acts; the negative button does nothing.
     */
    class SecurityQuestionSuccessListener : FlashbarButtonClickListener {
        private val controller: SecurityQuestionPagerController

        constructor(c: SecurityQuestionPagerController) {
            controller = c
        }

        override fun onNegativeBtnClicked() {

        }

        override fun onPositiveBtnClicked() {
            // Reads the outer controller's private activity field, which is allowed because this
            // class is nested inside that controller.
            ActivityNavigator.openDashboardAndFinish(controller.activity)
        }

    }

}
