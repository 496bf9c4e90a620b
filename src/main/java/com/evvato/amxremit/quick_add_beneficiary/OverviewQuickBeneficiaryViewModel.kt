/*
 * Backs the quick add beneficiary overview screen: it loads overview entries into overViewList,
 * offers help actions (calling the helpline, opening a chat, playing the video tutorial) and
 * submits the beneficiary form. Both network calls show a loader through the shared dialogHelper
 * and dismiss it on both response and error. The submit reply becomes a snackbar, an account lock
 * dialog or a success dialog, chosen by the reply's name and message type. helpImage and
 * isVideoFound are set once in init, so bound views have values as soon as the model exists.
 * Dialing needs CALL_PHONE, which is requested when missing and checked again just before the call
 * starts.
 */
package com.evvato.amxremit.quick_add_beneficiary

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
import com.evvato.amxremit.model.Config
import com.evvato.amxremit.model.UserProfile
import com.evvato.amxremit.quick_add_beneficiary.model.OverviewMetaModel
import com.evvato.amxremit.quick_add_beneficiary.model.OverViewModel
import com.google.gson.Gson
import forms.FormOverviewMetaRequest
import forms.FormSubmitRequest
import org.json.JSONObject

class OverviewQuickBeneficiaryViewModel(private val mBaseActivity: BaseActivity) {

    /**
     * One loader dialog is shared by both the overview fetch and the submit call, and is also
     * handed to FormSubmitRequest.submit.
     */
    val dialogHelper: DialogManager = DialogManager(mBaseActivity)

    val helpImage: ObservableField<Drawable?> = ObservableField<Drawable?>()

    /**
     * Starts as an empty list, so observers get a non-null value before the fetch finishes, and
     * keep it if the fetch fails.
     */
    val overViewList: MutableLiveData<ArrayList<OverViewModel>> =  MutableLiveData<ArrayList<OverViewModel>>(ArrayList())

    val isVideoFound: ObservableField<Boolean> = ObservableField<Boolean>(false)

    /**
     * The help icon is picked by the language flag, and the tutorial flag is only ever switched on
     * here, never back off.
     */
    init {
        if (AppController.arabicSelected) {
            helpImage.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected_ar))
        } else {
            helpImage.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected))
        }

        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isVideoFound.set(true)
        }

    }

    /**
     * When the permission is missing, it asks for it and returns false, so the current tap on call
     * dials nothing; the result of that request is not handled in this class.
     */
    private fun isCallPermissionGranted(): Boolean {
        if (mBaseActivity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mBaseActivity, arrayOf(Manifest.permission.CALL_PHONE), 1)
            return false
        }
        return true
    }

    /**
     * The tel URI is built from the first "/"-separated part, so "A/B" dials "A".
     */
    private fun makePhoneCall(phoneNumber: String) {
        var mPhoneNumber = phoneNumber
        // Only the first of several numbers separated by "/" is dialed
        if (phoneNumber.contains("/")) {
            val phoneNumbers = phoneNumber.split("/").toTypedArray()
            mPhoneNumber = phoneNumbers[0]
        }
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$mPhoneNumber")

        // The permission is checked again because ACTION_CALL needs CALL_PHONE at the moment
        // startActivity runs; without it the method returns silently.
        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mBaseActivity.startActivity(callIntent)
    }

    private fun sendWhatsappMsg() {
        // The support number comes from a string resource, and a fixed greeting text is added to
        // the chat address as a query parameter.
        val url =
            "https://wa.me/" + mBaseActivity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init Add Beneficiary"
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse(url)
        mBaseActivity.startActivity(smsIntent)
    }

    /**
     * Shows the loader, then on success re-serialises the JSON reply and parses it with Gson into
     * OverviewMetaModel, whose overview list replaces overViewList's value.
     */
    fun getFetchOverviewMetaApiCall() {
        dialogHelper.showLoaderDialog(mBaseActivity.getResources().getString(R.string.label_loading))
        val request = FormOverviewMetaRequest()
        request.fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            // On error only the loader is closed, so the list keeps its previous contents.
            override fun onError(error: ApiError?) {
                dialogHelper.dismissDialogSafely()
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                dialogHelper.dismissDialogSafely()
                val mGson = Gson()
                val jsonObject = response
                // A null reply leaves the list unchanged.
                if (jsonObject != null) {
                    val overviewMetaModel = mGson.fromJson(jsonObject.toString(), OverviewMetaModel::class.java)
                    overViewList.setValue(overviewMetaModel.overview)
                } }
        })
    }

    fun onCallClicked(view: View) {
        if (isCallPermissionGranted()) {
            val appSessionPrefs: AppSessionPrefs = AppSessionPrefs.initialize(mBaseActivity)
            // When no helpline number is stored, the tap does nothing.
            if (appSessionPrefs.getHelplineNumber() != null) makePhoneCall(appSessionPrefs.getHelplineNumber()!!)
        }
    }

    fun onChatClicked(view: View) {
        sendWhatsappMsg()
    }

    fun onVideoTutorialClicked(view: View) {
       ActivityNavigator.openVideoTutorial(mBaseActivity)
    }

    /**
     * Shows the loader and submits the form; the reply goes through four branches in order: server
     * error message, wait limit, lock limit, then success.
     */
    fun quickAddBeneSubmitApiCall() {
        dialogHelper.showLoaderDialog(mBaseActivity.getResources().getString(R.string.label_loading))
        val request = FormSubmitRequest()
        request.submit(dialogHelper, mBaseActivity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                dialogHelper.dismissDialogSafely()
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                dialogHelper.dismissDialogSafely()
                if (responseData != null && responseData.detail !== "null" && responseData.getmMessage() !== "null") {
                    // The reply's name is sent to analytics as an add-beneficiary error, and the
                    // server message is shown in a snackbar.
                    AnalyticsTracker.trackAddBeneficiaryErrorMessage(
                        mBaseActivity,
                        responseData.name
                    )
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        responseData.getmMessage()
                    )

                } else if (responseData?.name.equals("SEND_OTP_LIMIT_WAIT")) {
                    AnalyticsTracker.trackAddBeneficiaryErrorMessage(mBaseActivity, responseData?.name)
                    // The wait time is the part after the first ":" in detail, so a detail of
                    // "X:30" gives "Please try after 30 seconds".
                    val time =
                        responseData?.detail?.split(":")
                    val waitTime = time?.get(1)
                    AppUtils.showAlertSnackbar(
                        mBaseActivity,
                        "Please try after " + waitTime + " seconds"
                    )
                } else if (responseData?.name.equals("SEND_OTP_LIMIT_EXCEEDED")
                    || responseData?.name.equals("OTP_ATTEMPT_EXCEEDED")
                ) {
                    AnalyticsTracker.trackAddBeneficiaryErrorMessage(mBaseActivity, responseData?.name)
                    // Both lock names share this dialog, and its message template is filled with
                    // the stored helpline number and email.
                    val alertDialog: DialogManager = DialogManager(mBaseActivity)
                    val label_alert: String = mBaseActivity.getResources().getString(R.string.label_alert)
                    val appSessionPrefs: AppSessionPrefs =
                        AppSessionPrefs.initialize(mBaseActivity)
                    val dialogMessage: String = String.format(
                        mBaseActivity.getString(R.string.account_lock_dialog_message),
                        appSessionPrefs.getHelplineNumber(),
                        appSessionPrefs.getHelplineEmail()
                    )
                    alertDialog.showAccountLockDialog(
                        label_alert,
                        dialogMessage,
                        appSessionPrefs.getHelplineNumber(),
                        { view ->
                            alertDialog.dismissDialogSafely()
                            // Closing the lock dialog also leaves the screen through the
                            // account-lock navigation.
                            ActivityNavigator.navigateOnAccountLock(mBaseActivity)
                        }, true
                    )
                } else {
                    val mAppSessionPrefs: AppSessionPrefs =
                        AppSessionPrefs.initialize(mBaseActivity)
                    val profile: UserProfile? = mAppSessionPrefs.getProfile()
                    val config: Config? = profile?.getConfig()
                    // Uses the profile's config value, falling back to "1" when the profile, its
                    // config or the value is missing.
                    val newBeneTxnLimitTime: String = config?.getNewBeneTransactionTimeLimit() ?: "1"
                    val jsonObject: JSONObject? = response
                    // A missing key or response keeps the "300" fallback.
                    val txnAmount: String? = jsonObject?.optString("beneTransactionAmountLimit", "300") ?: "300"
                    var beneAddedMessage: String = ""
                    // The add event is only tracked when the reply carries
                    // beneficaryRelationSeqId; in that case beneAccountModel is read with
                    // getJSONObject, so it must be present too.
                    if (jsonObject != null && jsonObject.has("beneficaryRelationSeqId")) {
                        val beneficiaryRelationSeqId =
                            jsonObject.getString("beneficaryRelationSeqId")
                        val jsonBeneAccModel = jsonObject.getJSONObject("beneAccountModel")
                        // Country and currency stay empty in the event when beneAccountModel lacks
                        // those keys.
                        var beneCountryID: String = ""
                        var currencyId: String = ""
                        if (jsonBeneAccModel != null) {
                            if (jsonBeneAccModel.has("beneficaryCountryId")) {
                                beneCountryID =
                                    jsonBeneAccModel.getString("beneficaryCountryId")
                            }
                            if (jsonBeneAccModel.has("currencyId")) {
                                currencyId = jsonBeneAccModel.getString("currencyId")
                            }
                        }
                        // Add Beneficiary Event
                        AnalyticsTracker.trackAddBeneficiary(
                            mBaseActivity,
                            beneCountryID,
                            currencyId,
                            beneficiaryRelationSeqId
                        )
                    }
                    // CASH fills one template with txnAmount, the time limit from the profile and
                    // the currency label.
                    if (jsonObject?.optString("_message_type").equals("CASH", true)) {
                        beneAddedMessage =
                            java.lang.String.format(
                                mBaseActivity.getString(R.string.success_bene_add_message),
                                txnAmount,
                                newBeneTxnLimitTime,
                                mBaseActivity.getString(R.string.dom_cur)
                            )
                    } else if (jsonObject?.optString("_message_type").equals("BANK", true)) {
                        // BANK reads its values with getString, so the reply must contain all
                        // three keys, and builds a message from three sentences.
                        val bankBeneTxnLimitTime = jsonObject?.getString("beneNewTrnxTimeLimit")
                        val txnAmountLimit = jsonObject?.getString("beneTransactionAmountLimit")
                        val beneTransactionAmountLimit =
                            jsonObject?.getString("beneChannelAmountLimit")
                        var strChannel_1: String = mBaseActivity.getString(R.string.bene_add_msg1)
                        strChannel_1 = String.format(strChannel_1, bankBeneTxnLimitTime)
                        var strChannel_2: String
                        // The Arabic templates are formatted with no arguments, and the amount and
                        // currency are appended after the text instead of being placed in it.
                        if (AppController.arabicSelected) {
                            strChannel_2 = mBaseActivity.getString(R.string.bene_add_msg2_ar)
                            strChannel_2 = String.format(strChannel_2)
                            strChannel_2 =
                                strChannel_2 + " " + txnAmountLimit + " " + mBaseActivity.getString(
                                    R.string.dom_cur
                                )
                        } else {
                            strChannel_2 = mBaseActivity.getString(R.string.bene_add_msg2)
                            strChannel_2 = String.format(
                                strChannel_2,
                                txnAmountLimit,
                                mBaseActivity.getString(R.string.dom_cur)
                            )
                        }
                        var strChannel_3: String
                        if (AppController.arabicSelected) {
                            strChannel_3 = mBaseActivity.getString(R.string.bene_add_msg3_ar)
                            strChannel_3 = String.format(strChannel_3)
                            strChannel_3 =
                                strChannel_3 + " " + beneTransactionAmountLimit + " " + mBaseActivity.getString(
                                    R.string.dom_cur
                                )
                        } else {
                            strChannel_3 = mBaseActivity.getString(R.string.bene_add_msg3)
                            strChannel_3 = String.format(
                                strChannel_3,
                                beneTransactionAmountLimit,
                                mBaseActivity.getString(R.string.dom_cur)
                            )
                        }
                        beneAddedMessage =
                            (strChannel_1 + " " + strChannel_2 + " " + strChannel_3).toString()
                    } else if (jsonObject?.optString("_message_type").equals("EKYC", true)) {
                        // EKYC builds only the first two BANK sentences and always uses the
                        // non-Arabic second template.
                        val bankBeneTxnLimitTime = jsonObject?.getString("beneNewTrnxTimeLimit")
                        val txnAmountLimit = jsonObject?.getString("beneTransactionAmountLimit")
                        var strChannel_1: String = mBaseActivity.getString(R.string.bene_add_msg1)
                        strChannel_1 = String.format(strChannel_1, bankBeneTxnLimitTime)
                        var strChannel_2: String = mBaseActivity.getString(R.string.bene_add_msg2)
                        strChannel_2 = String.format(
                            strChannel_2,
                            txnAmountLimit,
                            mBaseActivity.getString(R.string.dom_cur)
                        )
                        beneAddedMessage = strChannel_1 + " " + strChannel_2
                    }
                    // Any other message type leaves beneAddedMessage at its initial value for the
                    // success dialog.
                    val alertDialog: DialogManager = DialogManager(mBaseActivity)
                    val successMessage: String = mBaseActivity.getString(R.string.label_success_cap)
                    val btnOk = mBaseActivity.getString(R.string.btn_ok)
                    alertDialog.showFlashbarAlert(successMessage, beneAddedMessage, btnOk,
                        { view ->
                            alertDialog.dismissDialogSafely()
                            // Pressing OK closes the dialog and then runs the navigation for an
                            // added beneficiary.
                            ActivityNavigator.navigateOnBeneficiaryAdded(mBaseActivity)
                        }
                    )
                }
            }
        })
    }
}
