/*
 * Drives the add-beneficiary form: it holds the beneficiary's names, mobile number and chosen bank
 * and branch as observable fields, validates them, and submits them with a session id. Creating
 * the view model immediately requests that session id through AddBeneFieldsRequest. submit later
 * sends the form with whatever sessionId holds at that moment. SubmitCallback then either shows an
 * error or stores the returned id and opens the confirmation screen. validateInputs is a separate
 * step, and submit does not call it.
 */
package app.beneficiary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.api2.AddBeneFieldsRequest
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import org.json.JSONObject

class BeneAddViewModel(private val mBaseActivity: BaseActivity) {
    val helpIcon = ObservableField<Drawable>()

    val selectLabel: ObservableField<String> = ObservableField()
    val firstName = ObservableField<String>("")
    val lastName = ObservableField<String>("")
    val mobileNumber = ObservableField<String>("")
    val bankOptions = ObservableField<ArrayList<GenericDropDownApiDataModel>>()
    val branchOptions = ObservableField<ArrayList<GenericDropDownApiDataModel>>()
    val selectedBank = ObservableField<GenericDropDownApiDataModel>()
    val selectedBranch = ObservableField<GenericDropDownApiDataModel>()
    val showExtras = ObservableField(false)
    /**
     * Holds its empty initial value until the session request started in init succeeds. submit
     * sends it as it stands, and SubmitCallback overwrites it with the id returned on submission.
     */
    var sessionId = ""

    init {
        // Runs asynchronously from the constructor, so sessionId still holds its initial value if
        // submit is called before this response arrives.
        requestSessionId()
        selectLabel.set(mBaseActivity.getString(R.string.select))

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


    private fun requestSessionId() {
        AddBeneFieldsRequest().submitBeneFields(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(obj: JSONObject?, response: ResponseData?) {
                if (response?.name != null && (response.name == "SUCCESS")) {
                    // The id is taken only when the key is present; otherwise sessionId keeps its
                    // previous value.
                    if (obj != null && obj.has("beneAddSessionId")) {
                        sessionId = obj.getString("beneAddSessionId")
                    }
                } else {
                    val errorMessage: String = response?.getmMessage()
                        ?: mBaseActivity.getString(R.string.error_general)
                    AppUtils.showAlertSnackbar(mBaseActivity, errorMessage)
                    // The error is reported to analytics only when a bank is already selected,
                    // using that bank's id.
                    selectedBank.get()?.id?.let {
                        AnalyticsTracker.trackAddBeneficiaryError(
                            mBaseActivity,
                            it, errorMessage
                        )
                    }

                }
            }

            // A transport error is ignored: sessionId is left unchanged and no message is shown.
            override fun onError(error: ApiError?) {

            }

        })
    }

    private fun hasCallPermission(): Boolean {
        // Missing CALL_PHONE raises the system prompt and returns false, so the first tap does not
        // dial. Dialling happens on a later tap once the permission is granted.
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
        // Rechecked because ACTION_CALL requires CALL_PHONE; without it the call intent is simply
        // not started.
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

    fun submit() {
        // The loader dialog is dismissed by SubmitCallback in both onResponse and onError.
        val dialogManager = DialogManager(mBaseActivity)
        dialogManager.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        // Sends the current field values exactly as they stand, including a null bank or branch
        // when none is selected.
        AddBeneFieldsRequest(
            selectedBank.get(),
            selectedBranch.get(),
            firstName.get(),
            lastName.get(),
            mobileNumber.get(),
            sessionId
        ).submitBeneFields(
            SubmitCallback(dialogManager, viewModel = this@BeneAddViewModel)
        )
    }

    fun openConfirmation() {
        // The bank model is stored under countryKeyValue and the branch model under
        // currencyKeyValue, so the confirmation screen has to read those same keys. putParcelable
        // requires both dropdown models to be Parcelable.
        val bundle = Bundle().apply {
            putParcelable(AppUtils.countryKeyValue, selectedBank.get())
            putParcelable(AppUtils.currencyKeyValue, selectedBranch.get())
            putString(AppUtils.firstNameKeyValue, firstName.get())
            putString(AppUtils.lastNameKeyValue, lastName.get())
            putString(AppUtils.mobileNumberKeyValue, mobileNumber.get())
            putString(AppUtils.beneAddSessionIdKeyValue, sessionId)
        }
        ActivityNavigator.navigator.navigateToConfirmation(mBaseActivity, bundle)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCallClick(view: View?) {
        if (hasCallPermission()) {
            if (AppSessionPrefs.initialize(mBaseActivity).helplineNumber != null) {
                dialPhone(AppSessionPrefs.initialize(mBaseActivity).helplineNumber!!)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onWhatsAppClick(view: View?) {
        openWhatsApp()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onHelpClick(view: View?) {
        ActivityNavigator.navigator.navigateToHelp(mBaseActivity)
    }

    /**
     * Checks the first name, then the last name, then the mobile number, and stops at the first
     * failure with a snackbar. Names are trimmed of spaces and control characters and must then
     * contain only ASCII letters and spaces: " Ann Lee " passes, "Ann2" fails. Both names are
     * required, and an empty first or last name shows the same combined error.
     */
    fun validateInputs(): Boolean {
        if (!TextUtils.isEmpty(firstName.get())) {
            val pattern = Regex("[a-zA-Z ]*")
            val isMatches = firstName.get()?.trim { it <= ' ' }?.matches(pattern)
            if (!isMatches!!) {
                AppUtils.showAlertSnackbar(
                    mBaseActivity,
                    mBaseActivity.getString(R.string.error_valid_first_name)
                )
                return false
            }
            if (!TextUtils.isEmpty(lastName.get())) {
                val lastNamePattern = Regex("[a-zA-Z ]*")
                val isLastNameMatches = lastName.get()?.trim { it <= ' ' }?.matches(lastNamePattern)
                if (!isLastNameMatches!!) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_valid_last_name)
                    )
                    return false
                }
            } else {
                AppUtils.showAlertSnackbar(
                    mBaseActivity,
                    mBaseActivity.getString(R.string.error_first_last_name)
                )
                return false
            }

            // The mobile number is optional, but when given it must be exactly 10 characters. For
            // example "98765" fails with the length error. Only the length is checked here, not
            // the characters.
            if (!TextUtils.isEmpty(mobileNumber.get())) {
                if (mobileNumber.get()?.length != 10) {
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        mBaseActivity.getString(R.string.error_mobile_length, 10)
                    )
                    return false
                }
            }
        } else {
            AppUtils.showAlertSnackbar(
                mBaseActivity,
                mBaseActivity.getString(R.string.error_first_last_name)
            )
            return false
        }


        return true

    }

    /**
     * A nested rather than inner class, so it reaches the form's fields and activity only through
     * the viewModel reference it is given.
     */
    class SubmitCallback(
        private val dialogManager: DialogManager,
        private val viewModel: BeneAddViewModel
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(obj: JSONObject?, response: ResponseData?) {
            // Dismissed before any branch, so the loader closes whatever the outcome.
            dialogManager.dismissDialogSafely()
            if (response?.name != null && (response.name == "SUCCESS")) {
                // A success response without beneAddSessionId does nothing beyond closing the
                // loader.
                if (obj != null && obj.has("beneAddSessionId")) {
                    // If errorResp has a message, a snackbar is shown and the form stays open. If
                    // it has no message, nothing happens. If reading it throws, the confirmation
                    // screen opens anyway.
                    if (obj.has("errorResp")) {
                        try {
                            if (obj.getJSONObject("errorResp").has("message")) {
                                val errorMessage: String = obj.getJSONObject("errorResp")
                                    .getString("message")
                                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, errorMessage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewModel.openConfirmation()
                        }
                    } else {
                        // The returned id replaces the one from init before openConfirmation puts
                        // it into the bundle, so these two lines must stay in this order.
                        viewModel.sessionId = obj.getString("beneAddSessionId")
                        viewModel.openConfirmation()
                    }
                }
            } else {
                val errorMessage: String = response?.getmMessage()
                    ?: viewModel.mBaseActivity.getString(R.string.error_general)
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, errorMessage)
                // Reported to analytics only when a bank is selected, with that bank's id and the
                // shown message.
                viewModel.selectedBank.get()?.id?.let {
                    AnalyticsTracker.trackAddBeneficiaryError(
                        viewModel.mBaseActivity,
                        it, errorMessage
                    )
                }

            }
        }

        /**
         * A transport error only closes the loader; no message is shown and the form stays as it
         * is.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }

    }
}
