/*
 * Drives a screen for adding a card beneficiary, where a 16-digit card number is typed into four
 * boxes, typed again into four more for confirmation, and sent along with a name. Text watchers on
 * the boxes move focus forward and refresh saveEnabled. A submit first checks the two numbers
 * locally, then sends the name and number to a validation request. Only if that request succeeds
 * and accepts the name is the beneficiary created. VerifyCallback handles the create response and
 * opens a success dialog whose BeneAddedListener either refreshes the list or starts a remit
 * timer.
 */
package app.beneficiary2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.api2.AddUniqueIdBeneRequest
import app.api2.ValidateCardRequest
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.AddCardDetailsVerifySaveListener
import com.evvato.amxremit.interfaces.AddUpiIdSuccessListener
import com.evvato.amxremit.widgets.CustomEdittext
import org.json.JSONObject

/**
 * ═══════════════════════════════════════════════════════════════
 * ADD CARD — Presenter (card benes)
 * ═══════════════════════════════════════════════════════════════
 */
class AddCardPresenter(
    private val activity: BaseActivity,
    private val listener: AddCardDetailsVerifySaveListener,
    private val beneNameEdit: CustomEdittext,
    private val cardNumberEdit1: CustomEdittext,
    private val cardNumberEdit2: CustomEdittext,
    private val cardNumberEdit3: CustomEdittext,
    private val cardNumberEdit4: CustomEdittext,
    private val reTypeCardNumberEdit1: CustomEdittext,
    private val reTypeCardNumberEdit2: CustomEdittext,
    private val reTypeCardNumberEdit3: CustomEdittext,
    private val reTypeCardNumberEdit4: CustomEdittext
) {

    /**
     * The four four-digit groups of the first card entry, joined in order to form the card number.
     */
    val cardPart1 = ObservableField("")
    val cardPart2 = ObservableField("")
    val cardPart3 = ObservableField("")
    val cardPart4 = ObservableField("")

    /**
     * The four groups of the confirmation entry; once validation passes, this joined value is the
     * number sent to the server.
     */
    val reTypeCardPart1 = ObservableField("")
    val reTypeCardPart2 = ObservableField("")
    val reTypeCardPart3 = ObservableField("")
    val reTypeCardPart4 = ObservableField("")

    /**
     * The beneficiary name sent in both the validation and the create requests.
     */
    val beneName = ObservableField("")
    /**
     * True once both card entries and the name box hold at least one character; the full 16-digit
     * check only happens on submit.
     */
    val saveEnabled = ObservableField(false)
    /**
     * Set to true only after the server accepts the name and card in validateBeneName.
     */
    val verifyEnabled = ObservableField(false)

    /**
     * Shared loader for the validation request; showApiError and the validation callbacks dismiss
     * it, while addBeneficiaryCard uses a loader of its own.
     */
    var progressDialog: DialogManager? = DialogManager(activity)
        private set

    /**
     * The watchers must be attached at construction so focus moves and saveEnabled updates from
     * the first keystroke.
     */
    init {
        addTextWatchers()
    }

    /**
     * saveEnabled update method
     */
    private fun updateSaveEnabled() {
        val cardNumber = "" + cardPart1.get() + cardPart2.get() + cardPart3.get() + cardPart4.get()
        val reTypedCardNumber = "" + reTypeCardPart1.get() + reTypeCardPart2.get() + reTypeCardPart3.get() + reTypeCardPart4.get()

        // The card digits are read from the observable fields, but the name is read straight from
        // the edit text; one character in each card entry plus a name is enough to enable save.
        val enabled = cardNumber.isNotEmpty() &&
                reTypedCardNumber.isNotEmpty() &&
                beneNameEdit.text?.isNotEmpty() == true

        saveEnabled.set(enabled)
    }

    /**
     * Card Number and Name Validation Method
     */
    private fun validateBeneName() {
        // The confirmation entry is used here; validateCardNumbers has already made sure it equals
        // the first entry.
        val reTypedCardNumber = "" + reTypeCardPart1.get() + reTypeCardPart2.get() + reTypeCardPart3.get() + reTypeCardPart4.get()
        progressDialog?.showLoaderDialog(activity.getString(R.string.label_loading))
        val validateCardRequest = ValidateCardRequest(beneName.get() as String, reTypedCardNumber)
        validateCardRequest.validateCard(object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                    progressDialog?.dismissDialogSafely()
                    // Both the response body and the status must be present, and the status id
                    // must be the string "200"; anything else goes to showApiError.
                    if (response != null && apiStatus != null &&
                        apiStatus.id == "200"
                    ) {
                        // A missing isValidId key reads as false, so the name-rule toast is shown
                        // rather than creating the beneficiary.
                        val isValid = response.optBoolean("isValidId")
                        if (isValid) {
                            verifyEnabled.set(true)
                            addBeneficiaryCard()
                        } else {
                            AppUtils.showCustomToast(activity, "Beneficiary name should contain atleast 3 names.")
                        }
                    } else {
                        showApiError(apiStatus)
                    }
                }

                // The ApiError is not used; showApiError(null) always shows the general error
                // text.
                override fun onError(apiError: ApiError?) {
                    progressDialog?.dismissDialogSafely()
                    showApiError(null)
                }
            })
    }

    /**
     * Bene Verify-Save Method
     */
    private fun addBeneficiaryCard() {
        // This local loader is separate from the progressDialog field; it is passed to
        // VerifyCallback, which dismisses it when the response arrives.
        val progressDialog = DialogManager(activity)
        progressDialog.showLoaderDialog(activity.resources.getString(R.string.label_loading))

        val cardNumber = "" + reTypeCardPart1.get() + reTypeCardPart2.get() + reTypeCardPart3.get() + reTypeCardPart4.get()
        // The literal REMIT_CARD is the type tag sent with the name and card number.
        val beneFields = AddUniqueIdBeneRequest(beneName.get() as String, cardNumber, "REMIT_CARD")
        val responseListener = VerifyCallback(progressDialog, this)
        beneFields.submitWithLoader(progressDialog, activity, responseListener)
    }

    /**
     * Picks the message to show. A null status, a null message or an empty message all fall back
     * to error_general; for example, a message of "" is set to null and then replaced.
     */
    private fun showApiError(apiStatus: ResponseData?) {
        progressDialog?.dismissDialogSafely()
        var errorMsg: String? = null
        errorMsg = apiStatus?.message
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = null
        }
        if (errorMsg == null) {
            errorMsg = activity.getString(R.string.error_general)
        }
        AppUtils.showCustomToast(activity, errorMsg)
    }

    /**
     * Checks run in order, and only the first failure is toasted. Parts 1234, 5678, 9012, 3456
     * join to 16 characters and pass the first check. A confirmation of 1234, 5678, 9012, 345 has
     * 15 characters and fails the second. Two 16-digit numbers that differ fail the third.
     */
    private fun validateCardNumbers(): Boolean {
        val cardNumber = "" + cardPart1.get() + cardPart2.get() + cardPart3.get() + cardPart4.get()
        val reTypedCardNumber = "" + reTypeCardPart1.get() + reTypeCardPart2.get() + reTypeCardPart3.get() + reTypeCardPart4.get()

        if (cardNumber.length != 16) {
            AppUtils.showCustomToast(activity, activity.getString(R.string.card_number_validation))
            return false
        } else if (reTypedCardNumber.length != 16) {
            AppUtils.showCustomToast(activity, activity.getString(R.string.re_entered_card_number_validation))
            return false
        } else if (cardNumber != reTypedCardNumber) {
            AppUtils.showCustomToast(activity, activity.getString(R.string.card_number_match_validation))
            return false
        }
        return true
    }

    fun onSkipClicked(view: View) {

    }

    fun onCloseClicked(view: View) {
        listener.onCloseClicked()
    }

    /**
     * This is the entry point for the verify-and-save flow: local check, then an analytics event,
     * then server validation, then the create request.
     */
    fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (validateCardNumbers()) {
            //Analytics
            AnalyticsTracker.trackAddBeneInstapayVerifySaveClicked(activity)
            validateBeneName()
        }

    }

    /**
     * Every watcher calls updateSaveEnabled. The first three boxes of each entry also enable the
     * next box and move focus to it when they reach four characters, which gives automatic advance
     * while typing.
     */
    fun addTextWatchers() {

        cardNumberEdit1.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                // When this box reaches exactly four characters, for example after typing 1234,
                // the second box is turned on and takes focus.
                if (editable?.length == 4) {
                    cardNumberEdit2.isEnabled = true
                    cardNumberEdit2.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        cardNumberEdit2.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                if (editable?.length == 4) {
                    cardNumberEdit3.isEnabled = true
                    cardNumberEdit3.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        cardNumberEdit3.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                if (editable?.length == 4) {
                    cardNumberEdit4.isEnabled = true
                    cardNumberEdit4.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Being the last box of the first entry, it has no next box to advance to, so it only
        // refreshes saveEnabled.
        cardNumberEdit4.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The confirmation boxes chain the same way as the first entry's boxes.
        reTypeCardNumberEdit1.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                if (editable?.length == 4) {
                    reTypeCardNumberEdit2.isEnabled = true
                    reTypeCardNumberEdit2.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        reTypeCardNumberEdit2.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                if (editable?.length == 4) {
                    reTypeCardNumberEdit3.isEnabled = true
                    reTypeCardNumberEdit3.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        reTypeCardNumberEdit3.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
                if (editable?.length == 4) {
                    reTypeCardNumberEdit4.isEnabled = true
                    reTypeCardNumberEdit4.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        reTypeCardNumberEdit4.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Name edits only refresh saveEnabled, because the name is one of the three inputs the
        // button depends on.
        beneNameEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Handles the create-beneficiary response. The outer presenter is held so this class can reach
     * its activity and listener.
     */
    class VerifyCallback(
        private val dialog: DialogManager,
        private val presenter: AddCardPresenter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * Only a null message falls back to error_general here; an empty message is shown as it
         * is.
         */
        override fun onError(error: ApiError?) {
            dialog?.dismissDialogSafely()
            val errorMsg =
                error?.message ?: presenter.activity.getString(R.string.error_general)
            AppUtils.showCustomToast(presenter.activity, errorMsg)

            //Analytics
            AnalyticsTracker.trackAddBeneInstapayFailure(presenter.activity, errorMsg)
        }

        override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
            dialog?.dismissDialogSafely()

            // On a "200" status the listener is told right away, before the success dialog is
            // built.
            if (response != null && apiStatus.id == "200") {
                presenter.listener.onVerifySaveClicked()

                // optLong returns 0 when the key is absent, so beneId becomes "0" in that case.
                val beneId = response.optLong("beneficaryRelationSeqId").toString()
                // If the response has no time limit, the value defaults to 1.
                val uniqueIdTimeLimit = response.optInt("beneNewTrnxTimeLimit", 1)
                //Analytics
                AnalyticsTracker.trackAddBeneInstapaySuccess(presenter.activity)

                // A new DialogManager is created for the success dialog, and it is handed to
                // BeneAddedListener so the dialog can be closed after either button.
                val progressDialog = DialogManager(presenter.activity)
                progressDialog.showSuccessUpiDialog(
                    BeneAddedListener(presenter, beneId, uniqueIdTimeLimit, progressDialog),
                    presenter.activity.getString(R.string.note_egp_success)
                )

            } else {
                // Uses the same fallback as showApiError: a null or empty status message becomes
                // error_general, and the failure is also sent to analytics.
                var errorMsg: String? = null
                errorMsg = apiStatus.message
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = null
                }
                if (errorMsg == null) {
                    errorMsg = presenter.activity.getString(R.string.error_general)
                }
                AppUtils.showCustomToast(presenter.activity, errorMsg)
                //Analytics
                AnalyticsTracker.trackAddBeneInstapayFailure(presenter.activity, errorMsg)
            }
        }

        /**
         * Reacts to the two buttons on the success dialog, using the beneId and time limit taken
         * from the create response.
         */
        class BeneAddedListener(
            private val presenter: AddCardPresenter,
            private val beneId: String,
            private val uniqueIdTimeLimit: Int,
            private val progressDialog: DialogManager
        ) : AddUpiIdSuccessListener {
            /**
             * The beneficiary list is refreshed through the screen listener before the success
             * dialog is closed.
             */
            override fun onOkClicked() {
                presenter.listener.onBeneSuccessAddedListRefresh()
                progressDialog.dismissDialogSafely()
            }

            override fun onRemitNowClicked() {
                //Analytics
                AnalyticsTracker.trackAddBeneInstapayRemitNowClicked(presenter.activity, beneId)
                // A new timer loader is opened with the time limit and beneficiary id before the
                // success dialog is dismissed, so the two dialogs overlap for a moment.
                DialogManager(presenter.activity).showLoaderTimerDialog(
                    presenter.activity.getString(R.string.please_wait_for_a_while),
                    uniqueIdTimeLimit,
                    beneId
                )
                progressDialog.dismissDialogSafely()
            }
        }
    }
}
