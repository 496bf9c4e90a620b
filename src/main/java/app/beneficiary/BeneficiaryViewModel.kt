/*
 * Backs a data-bound beneficiary screen. Layout bindings read the observable text, drop-down and
 * icon fields, and they call the click handlers. A submit first sends analytics events built from
 * whichever fields are set. It then shows a loader and posts lookupText through
 * AddBeneFieldsRequest. ResponseHandler dismisses the loader and then opens the beneficiary list,
 * shows an alert snackbar or does nothing. The call, WhatsApp and help handlers hand off to the
 * dialer, a wa.me link or the help screen.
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

/**
 * Keeps the activity it is built with for its whole life; every permission check, navigation,
 * snackbar and string lookup goes through it.
 */
class BeneficiaryViewModel constructor(mBaseActivity: BaseActivity) {

    private val activity: BaseActivity = mBaseActivity
    /**
     * Starts false and is set true only in init when the session preferences have isVideoTutorials
     * on; nothing here sets it back.
     */
    val isRegistered: ObservableField<Boolean> = ObservableField(false)
    val helpIcon = ObservableField<Drawable>()

    val firstText = ObservableField<String>()
    val secondText = ObservableField<String>()
    val thirdText = ObservableField<String>()
    val fourthText = ObservableField<String>()

    val thirdDropDown = ObservableField<GenericDropDownApiDataModel>()
    val firstDropDown = ObservableField<GenericDropDownApiDataModel>()
    val fourthDropDown = ObservableField<GenericDropDownApiDataModel>()
    val secondDropDown = ObservableField<GenericDropDownApiDataModel>()

    /**
     * Sent as the only argument of AddBeneFieldsRequest on submit; nothing in this class assigns
     * it, so it stays empty unless set from outside.
     */
    var lookupText: String = ""


    // Requests the call permission when it is missing; returns whether it was already granted.
    private fun hasCallPermission(): Boolean {
        if (activity.checkSelfPermission(
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1 is passed to the system permission dialog and this tap places no
            // call, so a call needs a later tap after the user grants it.
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CALL_PHONE), 1
            )
            return false
        }
        return true
    }

    private fun callNumber(contact: String) {
        // Several numbers may be separated by "/"; only the first one is dialled.
        val finalContact: String
        // For example "800123/800456" dials "800123", while "800123" with no "/" is dialled
        // unchanged.
        if (contact.contains("/")) {
            val contactSplit = contact.split("/").toTypedArray()
            finalContact = contactSplit[0]
        } else {
            finalContact = contact
        }
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$finalContact")
        // ACTION_CALL needs CALL_PHONE, so it is checked again just before dialling and the method
        // returns without a call when it is missing.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activity.startActivity(callIntent)
    }

    private fun openWhatsApp() {
        // The number comes from a string resource and the chat text is fixed; ACTION_VIEW leaves
        // it to the system to pick the app for the link.
        val url = "https://wa.me/${activity.resources.getString(R.string.whatsapp_support_number)}?text=Init Add Beneficiary"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * Runs once per instance, so a later language or preference change does not update helpIcon or
     * isRegistered.
     */
    init {
        if (AppController.isArabicSelected) {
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
                    R.drawable.ic_help_png_selected
                )
            )
        }

        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isRegistered.set(true)
        }
    }

    fun submitBeneficiary() {
        // The loader stays up until ResponseHandler dismisses it, which it does first on both the
        // response and the error path.
        val manager = DialogManager(activity)
        manager.showLoaderDialog(activity.getString(R.string.label_loading))

        val request = AddBeneFieldsRequest(lookupText)
        request.submitBeneFields(ResponseHandler(manager, this))

    }

    inner class ResponseHandler(
        private val dialogManager: DialogManager,
        private val viewModel: BeneficiaryViewModel
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(response: JSONObject?, responseObject: ResponseData?) {
            dialogManager.dismissDialogSafely()

            run {
                // Only a response name of exactly "SUCCESS" counts; a null responseObject or name
                // falls to the error branch.
                if (responseObject?.name != null && responseObject.name == "SUCCESS") {
                    run {
                        // With beneAddSessionId and no errorResp the list opens; with errorResp
                        // the message is shown, and the list opens only if reading errorResp
                        // throws; a body without beneAddSessionId does nothing.
                        if (response != null && response.has("beneAddSessionId")) {
                            if (response.has("errorResp")) {
                                try {
                                    if (response.getJSONObject("errorResp")
                                            .has("message")
                                    ) {
                                        AppUtils.showAlertSnackbar(
                                            viewModel.activity, response.getJSONObject("errorResp")
                                                .getString("message")
                                        )
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    viewModel.openBeneficiaryList()
                                }
                            } else {
                                viewModel.openBeneficiaryList()
                            }
                        }
                    }
                } else {
                    // Falls back to the general error string when responseObject or its message is
                    // null; the error is tracked only when thirdDropDown has an id.
                    val message =
                        responseObject?.getmMessage() ?: viewModel.activity.getString(R.string.error_general)
                    AppUtils.showAlertSnackbar(
                        viewModel.activity,
                        responseObject?.getmMessage() ?: viewModel.activity.getString(R.string.error_general)
                    )
                    viewModel.thirdDropDown.get()?.id?.let {
                        AnalyticsTracker.trackAddBeneficiaryError(
                            viewModel.activity,
                            it, message
                        )
                    }
                }
            }
        }

        /**
         * Only the loader is dismissed here, so the screen stays as it was with no message.
         */
        override fun onError(volleyError: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    fun openBeneficiaryList(){
        ActivityNavigator.openBeneficiaryList(activity)
    }


    /**
     * A call needs the permission already granted and a non-null helpline number in the session
     * preferences.
     */
    fun onCallClick(view: View) {
        if (hasCallPermission()) {
            if (AppSessionPrefs.initialize(activity).helplineNumber != null) {
                callNumber(AppSessionPrefs.initialize(activity).helplineNumber!!)
            }
        }
    }

    fun onWhatsAppClick(view: View) {
        openWhatsApp()
    }

    fun onSubmitClick(view: View) {
        // Analytics events are only sent when every value they need is set.
        val bankName =
            fourthDropDown.get()?.id
        if (bankName != null) {
            val countryName = secondDropDown.get()?.id
            if (countryName != null) {
                val accountNumberShort = fourthText.get()
                if (accountNumberShort != null) {
                    val accountNumberLong = firstText.get()
                    if (accountNumberLong != null) {
                        val ifscCode = secondText.get()
                        if (ifscCode != null) {
                            val accountHolderName = thirdText.get()
                            if (accountHolderName != null) {
                                AnalyticsTracker.buildBeneBankDetailsParams(
                                    activity,
                                    bankName,
                                    countryName,
                                    accountNumberShort,
                                    accountNumberLong,
                                    ifscCode,
                                    accountHolderName
                                )
                            }
                        }
                    }
                }
            }
        }
        // Unlike the event above, this one needs all four drop-down ids and passes them in the
        // order fourth, second, third, first; each event is checked on its own.
        if (fourthDropDown.get()?.id != null && secondDropDown.get()?.id != null && thirdDropDown.get()?.id != null
            && firstDropDown.get()?.id != null
        ) {
            AnalyticsTracker.trackAssistedBeneIndiaInrPreviewSubmit(
                activity,
                fourthDropDown.get()?.id!!,
                secondDropDown.get()?.id!!,
                thirdDropDown.get()?.id!!,
                firstDropDown.get()?.id!!
            )
        }
        // Runs whether or not either event was sent; no field is checked before the request.
        submitBeneficiary()
    }


    fun onHelpClick(view: View) {
        ActivityNavigator.openHelp(activity)
    }
}
