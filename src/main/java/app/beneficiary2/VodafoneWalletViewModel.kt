/*
 * Drives a form that adds a mobile-wallet beneficiary from a name and a mobile number, using two
 * server steps. Text watchers on the name and number edit texts revalidate after every change and
 * toggle saveEnabled, and they force the number field to keep its "01" start. On submit,
 * UniqueIdValidationRequest checks the name first. Only when that reply has status "200" and
 * isValidId true does submitWalletDetails send AddUniqueIdBeneRequest. The nested
 * WalletVerifyCallback handles the second reply; on success it shows a dialog whose
 * WalletSuccessDialogListener either refreshes the list or opens a timed loader for remitting, and
 * failures at either step end in a toast.
 */
package app.beneficiary2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.api2.AddUniqueIdBeneRequest
import app.api2.UniqueIdValidationRequest
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.AddUpiIdSuccessListener
import com.evvato.amxremit.interfaces.AddVodafoneWalletDetailsVerifySaveListener
import com.evvato.amxremit.widgets.CustomEdittext
import org.json.JSONObject

/**
 * Takes the three edit texts directly, so validation and the prefix rule act on their live text
 * rather than on the observable fields below. The listener receives the close, saved and refresh
 * events.
 */
class VodafoneWalletViewModel(
    private val mBaseActivity: BaseActivity,
    private val mAddVodafoneWalletDetailsVerifySaveListener: AddVodafoneWalletDetailsVerifySaveListener,
    private val editTextBeneName: CustomEdittext,
    private val editMobileNumber: CustomEdittext,
    private val editPreFix: CustomEdittext
) {

    val beneficiaryName = ObservableField("")
    /**
     * Starts as "01", the same prefix the number watcher enforces. Both requests send this value,
     * not the edit text.
     */
    val mobileNumber = ObservableField("01")
    /**
     * True only when the name has at least three words and the number is exactly 11 characters;
     * validateFields recomputes it on each edit.
     */
    val saveEnabled = ObservableField(false)
    /**
     * Set to true once the server accepts the name; the shown code never sets it back to false.
     */
    val nameValid = ObservableField(false)

    /**
     * Shared loader for the name check. submitWalletDetails creates its own DialogManager instead,
     * and WalletVerifyCallback dismisses that one.
     */
    val loader: DialogManager? = DialogManager(mBaseActivity)

    init {

        // The prefix field is display-only: it takes no focus or clicks, so only the number field
        // can be edited.
        editPreFix.setFocusable(false);
        editPreFix.setClickable(false);

        // Aligns both parts of the number to the view end when Arabic is selected and to the start
        // otherwise, so prefix and number always share one alignment.
        if (AppController.arabicSelected){
            editPreFix.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            editMobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }else {
            editPreFix.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            editMobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        // The watchers are attached last, after alignment is set; from then on every text change
        // reruns validateFields.
        bindTextWatchers()
    }

    private fun validateFields() {
        // Reads the edit texts rather than beneficiaryName and mobileNumber. A null text counts as
        // empty, and the name is trimmed but the number is not.
        val name = editTextBeneName.text?.toString()?.trim() ?: ""
        val mobile = editMobileNumber.text?.toString() ?: ""

        // Splitting on runs of whitespace and dropping empty pieces counts the words. "Ali  Hassan
        // Omar" gives 3 and passes, while "Ali Hassan" gives 2 and keeps saving disabled.
        val words = name.split("\\s+".toRegex()).filter { it.isNotEmpty() }
        val nameOk = words.size >= 3
        // The length includes the "01" prefix, so "01" plus nine digits, as in 01234567890, makes
        // the 11 characters needed.
        val mobileOk = mobile.length == 11

        saveEnabled.set(nameOk && mobileOk)
    }

    fun onCloseClicked(view: View?) {
        mAddVodafoneWalletDetailsVerifySaveListener.onCloseClicked()
    }

    /**
     * Returns early if isFormValid is false; otherwise it logs the click and starts the two-step
     * chain with the name check.
     */
    fun onSubmitClicked(view: View?) {
        if (!isFormValid()) return
        AnalyticsTracker.trackAddBeneVodafoneWalletVerifySaveClicked(mBaseActivity)
        verifyBeneficiaryName()
    }

    /**
     * Step one: shows the shared loader and asks the server to check beneficiaryName together with
     * mobileNumber. The wallet is saved only from the success branch of this reply.
     */
    private fun verifyBeneficiaryName() {
        loader?.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        UniqueIdValidationRequest(
            beneficiaryName.get(),
            mobileNumber.get()
        ).fetch(object : ResponseListener<Any?, Any?> {
            override fun onError(error: Any?) {
                loader?.dismissDialogSafely()
                handleApiError(null)
            }

            override fun onResponse(result: Any?, apiStatus: ResponseData?) {
                loader?.dismissDialogSafely()
                // The cast accepts a null body. The check below counts a reply as success only
                // with a non-null body and a status whose id is "200"; anything else, including a
                // null body with id 200, goes to handleApiError with that status.
                val response = result as JSONObject?
                if (response != null && apiStatus != null && apiStatus.id == "200") {
                    // optBoolean gives false when isValidId is missing, so an absent flag is
                    // treated like a rejected name and only shows the toast.
                    val isValid = response.optBoolean("isValidId")
                    if (isValid) {
                        nameValid.set(true)
                        // Step two runs only from here, after nameValid has been set.
                        submitWalletDetails()
                    }else{
                        AppUtils.showCustomToast(mBaseActivity, "Beneficiary name should contain atleast 3 names.")
                    }
                } else {
                    handleApiError(apiStatus)
                }
            }
        })
    }

    /**
     * Uses a fresh DialogManager rather than the shared loader and hands it both to
     * submitWithLoader and to WalletVerifyCallback, which dismisses it on either outcome.
     */
    private fun submitWalletDetails() {
        val loader = DialogManager(mBaseActivity)
        loader.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))

        AddUniqueIdBeneRequest(
            beneficiaryName.get(),
            mobileNumber.get(),
            "MOBILE_WALLET"
        ).submitWithLoader(loader, mBaseActivity, WalletVerifyCallback(loader,this))
    }

    /**
     * Turns a failed status into a toast. It dismisses the shared loader, then falls back to
     * error_general when the status is null or its message is null or empty, so a status with
     * message "" shows the general error.
     */
    private fun handleApiError(apiStatus: ResponseData?) {
        loader?.dismissDialogSafely()
        var message = apiStatus?.message
        if (TextUtils.isEmpty(message)) message = null
        if (message == null) message = mBaseActivity.getString(R.string.error_general)
        AppUtils.showCustomToast(mBaseActivity, message)
    }

    /**
     * Handles the AddUniqueIdBeneRequest reply. onError and onResponse only cast and delegate to
     * onFailure and onSuccess, which reach the view model's listener and activity through the
     * viewModel reference.
     */
    class WalletVerifyCallback(
        private val loader: DialogManager?,
        private val viewModel: VodafoneWalletViewModel
    ) : ResponseListener<Any?, Any?> {

        override fun onError(error: Any?) {
            onFailure(error as ApiError?)
        }

        override fun onResponse(response: Any?, apiStatus: ResponseData) {
            onSuccess(response as JSONObject?, apiStatus)
        }

        fun onSuccess(response: JSONObject?, apiStatus: ResponseData) {
            loader?.dismissDialogSafely()
            // apiStatus is declared non-null here, so unlike step one only the body and the id
            // "200" are checked.
            if (response != null && apiStatus.id == "200") {
                // The listener is told the save succeeded before the success dialog is built.
                viewModel.mAddVodafoneWalletDetailsVerifySaveListener.onVerifySaveClicked()
                // optLong gives 0 when the key is absent, so beneId then becomes "0" rather than
                // null.
                val beneId = response.optLong("beneficaryRelationSeqId").toString()
                // Defaults to 1 when the reply carries no time limit; the value goes to the timer
                // loader if Remit Now is pressed.
                val timeLimit = response.optInt("beneNewTrnxTimeLimit", 1)

                AnalyticsTracker.trackAddBeneVodafoneWalletSuccess(viewModel.mBaseActivity)
                val loaderBene = DialogManager(viewModel.mBaseActivity)
                // A second DialogManager shows the success dialog and is passed into
                // WalletSuccessDialogListener, so either button can dismiss this dialog.
                loaderBene.showSuccessUpiDialog(
                    WalletSuccessDialogListener(viewModel,beneId,timeLimit,loaderBene),
                    viewModel.mBaseActivity.getString(R.string.note_vodefone_success)
                )
            } else {
                // Uses the same fallback as handleApiError: a null or empty message becomes
                // error_general, and the text shown is also logged as a failure event.
                var errorMessage: String? = apiStatus.message
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = null
                }
                if (errorMessage == null) {
                    errorMessage = viewModel.mBaseActivity.getString(R.string.error_general)
                }
                AppUtils.showCustomToast(viewModel.mBaseActivity, errorMessage)
                AnalyticsTracker.trackAddBeneVodafoneWalletFailure(viewModel.mBaseActivity, errorMessage)
            }
        }

        /**
         * Request-level failure: dismisses the step-two loader, shows the ApiError message in a
         * toast (or error_general when the error or its message is null) and logs the failure.
         */
        fun onFailure(apiError: ApiError?) {
            loader?.dismissDialogSafely()
            val errorMessage = apiError?.message ?: viewModel.mBaseActivity.getString(R.string.error_general)
            AppUtils.showCustomToast(viewModel.mBaseActivity, errorMessage)
            AnalyticsTracker.trackAddBeneVodafoneWalletFailure(viewModel.mBaseActivity, errorMessage)
        }

        class WalletSuccessDialogListener(
            private val viewModel: VodafoneWalletViewModel,
            private val beneId: String?,
            private val timeLimit: Int,
            private val loaderBene: DialogManager
        ) : AddUpiIdSuccessListener {
            /**
             * OK asks the screen to refresh its beneficiary list, then closes the success dialog.
             */
            override fun onOkClicked() {
                viewModel.mAddVodafoneWalletDetailsVerifySaveListener.onBeneSuccessAddedListRefresh()
                loaderBene.dismissDialogSafely()
            }

            /**
             * Remit Now logs the click with beneId, or an empty string if beneId is null. It then
             * opens a new timer loader with timeLimit and that id, and closes the success dialog.
             */
            override fun onRemitNowClicked() {
                AnalyticsTracker.trackAddBeneVodafoneWalletRemitNowClicked(viewModel.mBaseActivity, beneId ?: "");
                DialogManager(viewModel.mBaseActivity).showLoaderTimerDialog(
                    viewModel.mBaseActivity.getString(R.string.please_wait_for_a_while),
                    timeLimit,
                    beneId
                );
                loaderBene.dismissDialogSafely()
            }
        }

    }

    fun onPrefixClicked(view: View?) {
    }

    /**
     * Both watchers act only in afterTextChanged, so validation sees the finished text of each
     * edit.
     */
    fun bindTextWatchers() {
        editTextBeneName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateFields()
            }
        })

        editMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The mobile number must always keep its "01" prefix
                if(!s.toString().startsWith("01")){
                    editMobileNumber.setText("01");
                    // Puts the cursor after the two-character prefix so typing continues behind
                    // it. For example, deleting down to "0" snaps back to "01" with the cursor at
                    // 2, and the setText above re-enters this watcher, which then passes the
                    // check.
                    editMobileNumber.setSelection(2);
                }
                // Runs after every change, including a reset to "01", which leaves saveEnabled
                // false because the number is then only 2 characters.
                validateFields()
            }
        })
    }

    private fun isFormValid(): Boolean {
        return true
    }
}
