/*
 * Runs a server-driven form for adding a beneficiary, section by section, and offers call, chat
 * and video help actions. The usual chain is quickAddBeneInitApiCall, then
 * getFetchSectionMetaApiCall, which fills sectionsList and pushes the stored country and currency
 * choices for the first section. A successful push pulls that section's fields into
 * sectionPullList, which the activity observes. A pull whose required fields all have defaults can
 * validate the current section and move currentSection on to the next one. The section's list
 * index is the position passed between these calls, and each request reports back through its own
 * listener callbacks.
 */
package com.evvato.amxremit.quick_add_beneficiary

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
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePullModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePullWithPositionModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneSectionsModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import forms.FormInitRequest
import forms.FormPullRequest
import forms.FormPushRequest
import forms.FormSectionMetaRequest
import forms.FormValidateRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Drives the quick add beneficiary flow: form sections, pull/push/validate calls and help actions.
 */
class QuickAddBeneficiaryViewModel(internal val mBaseActivity: BaseActivity) {
    /**
     * Shared loader and dialog helper; the loader shown in quickAddBeneInitApiCall is dismissed by
     * the section meta callbacks, and also by the pull callbacks when a pull fails.
     */
    val dialogHelper: DialogManager = DialogManager(mBaseActivity)
    /**
     * Section metadata in the order the server returned it; its indexes are the positions used by
     * the pull, push and validate calls.
     */
    val sectionsList = MutableLiveData<ArrayList<AddBeneSectionsModel>>()
    /**
     * Pulled section models gathered so far, together with the position whose pull produced the
     * latest update.
     */
    val sectionPullList = MutableLiveData<AddBenePullWithPositionModel>()
    /**
     * Country and currency selections that getCountryCurrencyList wraps for the first push; they
     * may still be null when that push runs.
     */
    var addBenePushFieldsModelCountry: AddBenePushValueFieldsModel? = null
    var addBenePushFieldsModelCurrency: AddBenePushValueFieldsModel? = null
    /**
     * Index into sectionsList. A successful push sets it to the pushed section's index, and a
     * successful validation adds one to it before the next section is pulled.
     */
    var currentSection: Int = 0
    /**
     * Name of the model sent by the most recent single-field push; this class only writes it.
     */
    var currentStep: String = ""
    val helpImage = ObservableField<Drawable>()
    val isVideoFound = ObservableField(false)

    /**
     * Chooses the help icon by the app language and shows the video tutorial entry only when the
     * session preferences enable it.
     */
    init {
        if (AppController.arabicSelected) {
            helpImage.set(ContextCompat.getDrawable(mBaseActivity,  R.drawable.ic_help_png_selected_ar))
        }else{
            helpImage.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected))
        }
        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isVideoFound.set(true)
        }
    }

    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it asks for the permission
     * with request code 1 and returns false, so the call needs another tap after the user grants
     * it.
     */
    private fun isCallPermissionGranted(): Boolean {
        var granted = true
        if (mBaseActivity.checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mBaseActivity, arrayOf(android.Manifest.permission.CALL_PHONE),1)
            granted = false
        }
        return granted
    }

    /**
     * Directly call to phone number.
     */
    private fun makePhoneCall(number: String) {
        // Only the part before the first '/' is dialled, so "123/456" becomes "123".
        var number = number
        if (number.contains("/")) {
            val NumArray = number.split("/").toTypedArray()
            number = NumArray[0]
        }
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$number")
        // Checked again right before ACTION_CALL, which needs CALL_PHONE; without it the method
        // returns without any message.
        if (ContextCompat.checkSelfPermission(
                mBaseActivity,
                android.Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mBaseActivity.startActivity(callIntent)
    }

    /**
     * Send whatsapp msg to support team
     */
    private fun sendWhatsappMsg() {
        // Opens a wa.me chat with the support number from resources and a prefilled text, handled
        // by whatever app resolves ACTION_VIEW for that URL.
        val url =
            "https://wa.me/" + mBaseActivity.resources.getString(R.string.whatsapp_support_number) + "?text=Init Add Beneficiary"
        val whatsap = Intent(Intent.ACTION_VIEW)
        whatsap.data = Uri.parse(url)
        mBaseActivity.startActivity(whatsap)
    }

    /**
     * Builds the first push payload: the country model named COUNTRY followed by the currency
     * model named CURRENCY, in that order, with fields that may be null.
     */
    fun getCountryCurrencyList(): ArrayList<AddBenePushModel> {
        val addBenePushModelCountry = AddBenePushModel(addBenePushFieldsModelCountry, "COUNTRY")
        val addBenePushModelCurrency = AddBenePushModel(addBenePushFieldsModelCurrency, "CURRENCY")
        val addBenePushModelsList: ArrayList<AddBenePushModel> = ArrayList()
        addBenePushModelsList.add(addBenePushModelCountry)
        addBenePushModelsList.add(addBenePushModelCurrency)
        return addBenePushModelsList
    }

    /**
     * Loads the section list and starts the form with its first section.
     */
    fun getFetchSectionMetaApiCall() {

        FormSectionMetaRequest().fetch(object : ApiClient.ResponseListener<JSONArray, ApiError> {

            override fun onResponse(response: JSONArray?, apiStatus: ResponseData?) {
                // Ends the loader shown by quickAddBeneInitApiCall, whether or not a list came
                // back.
                dialogHelper.dismissDialogSafely()
                val gson = Gson()
                if (response != null) {
                    val list = ArrayList<AddBeneSectionsModel>()
                    // Each element is parsed on its own; an element that throws JSONException is
                    // skipped, so the list can be shorter than the response.
                    for (i in 0 until response.length()) {
                        var jsonObject: JSONObject? = null
                        try {
                            jsonObject = response.getJSONObject(i)
                            list.add(gson.fromJson(jsonObject.toString(), AddBeneSectionsModel::class.java))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    sectionsList.setValue(list)
                    // When the first section has a name, the country and currency are pushed for
                    // it with isLastItem true. When it has no name, the raw response and the
                    // customer id are logged as an analytics event and the flow stops there.
                    if (sectionsList.value!![0].name != null) {

                        quickAddBenePushListApiCall(getCountryCurrencyList(), sectionsList.value!![0].name!!, true)
                    }else{
                        var bundle = Bundle();
                        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(mBaseActivity!!)

                        bundle.putString("responseData",response.toString())
                        bundle.putString("customer_id",AppSessionPrefs.initialize(mBaseActivity).profile?.customerId)
                        mFirebaseAnalytics.logEvent("SESSION_NO_DATA_FOUND",bundle);
                    }
                }
            }

            override fun onError(error: ApiError?) {
                dialogHelper.dismissDialogSafely()
            }

        })
    }

    /**
     * Dials the helpline from session preferences only when the permission is already granted and
     * a number is stored.
     */
    fun onCallClicked(view: View) {
        if (isCallPermissionGranted()) {
            if (AppSessionPrefs.initialize(mBaseActivity).helplineNumber != null) {
                makePhoneCall(AppSessionPrefs.initialize(mBaseActivity).helplineNumber!!)
            }
        }
    }

    fun onChatClicked(view: View) {
        sendWhatsappMsg()
    }

    fun onVideoTutorialClicked(view: View) {
        ActivityNavigator.openVideoTutorials(mBaseActivity)
    }

    /**
     * Entry point of the flow: it shows the loader, and once the form is initialised it fetches
     * the section metadata. On error it only dismisses the loader.
     */
    fun quickAddBeneInitApiCall() {
        dialogHelper.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))
        FormInitRequest().fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                getFetchSectionMetaApiCall()
            }

            override fun onError(error: ApiError?) {
                dialogHelper.dismissDialogSafely()
            }

        })
    }

    /**
     * Fetches the fields of the section at position. isFromValidate marks a pull that comes after
     * a successful validation, and isLastPushItem is the starting value for the submit button
     * flag.
     */
    fun quickAddBenePullApiCall(position: Int, isFromValidate: Boolean, isLastPushItem: Boolean) {
        var formPullRequest: FormPullRequest? = null
        // A request is built only for a position within sectionsList whose section has a name;
        // otherwise nothing is sent and no callback runs.
        if(sectionsList.value != null && (position >= 0 && position < sectionsList.value?.size!!) && sectionsList.value!!.get(position) != null && sectionsList.value!!.get(position)!!.name != null){
            formPullRequest = FormPullRequest(sectionsList.value!!.get(position)!!.name!!)
        }
        if (formPullRequest != null) {
            formPullRequest.fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {

                override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                    if (apiStatus?.name != null && apiStatus.name == "SUCCESS") {
                        val gson = Gson()
                        val addBenePullModel = gson.fromJson(response.toString(), AddBenePullModel::class.java)

                        // The flag turns false if any field is required and has no default value.
                        // The break only leaves the inner loop, but once false the flag stays
                        // false.
                        var allFieldsFilled = true
                        for (addBeneStepsModelList in addBenePullModel.steps) {
                            for (addBeneFieldsModelList in addBeneStepsModelList.fields) {
                                if (addBeneFieldsModelList.defaultValue == null && addBeneFieldsModelList.required!!) {
                                    allFieldsFilled = false
                                    break
                                }
                            }
                        }

                        addBenePullModel.isSubmitButtonToShow = isLastPushItem
                        // When a pull that does not come from validation finds every required
                        // field filled and the section is not the last, the section at
                        // currentSection is validated, which leads to a pull of the next section.
                        // A pull that follows validation never validates again, so the chain moves
                        // on only one section at a time.
                        if (allFieldsFilled && !isFromValidate){
                            if(!addBenePullModel.section.isLast){
                                if(sectionsList.value != null && sectionsList.value?.get(currentSection) != null && sectionsList.value?.get(currentSection)?.name != null){
                                    quickAddBeneValidateApiCall(sectionsList.value?.get(currentSection)?.name!!)
                                }
                            }
                        } else{
                            // Here either a field is missing or this pull came from validation. In
                            // the second case, with all fields filled, the submit button is shown
                            // when position is the final index, for example position 2 of 3
                            // sections.
                            if (allFieldsFilled) {
                                if (sectionsList.value != null && sectionsList.value!!.size == position + 1) {
                                    addBenePullModel.isSubmitButtonToShow = true
                                }
                            }
                        }

                        // For the final section, any step flagged last with fields overrides the
                        // earlier choice: submit is visible only if that step's last field already
                        // has a default value.
                        for (addBeneStepsModelList in addBenePullModel.steps) {
                            if (addBeneStepsModelList.isLast) {
                                if (sectionsList.value != null && sectionsList.value!!.size == position + 1 && addBeneStepsModelList.fields.isNotEmpty()) {
                                    addBenePullModel.isSubmitButtonToShow = addBeneStepsModelList.fields.get(
                                        addBeneStepsModelList.fields.size - 1
                                    ).defaultValue != null
                                }
                            }
                        }
                        // The list instance already held by sectionPullList is changed in place
                        // and then wrapped in a new value, so observers receive every section
                        // pulled so far.
                        val addBeneModelList: MutableList<AddBenePullModel> = sectionPullList.value?.list ?: mutableListOf()

                        // A section pulled again replaces the entry at index order - 1, which
                        // matches only while the list holds sections in their 1-based order. A new
                        // section is appended.
                        if (addBeneModelList.any { it.section.name.equals(addBenePullModel.section.name) }) {
                            addBeneModelList[addBenePullModel.section.order - 1] = addBenePullModel
                        } else {
                            addBeneModelList.add(addBenePullModel)
                        }
                        val addBenePullModelPair = AddBenePullWithPositionModel(addBeneModelList,position)
                        sectionPullList.setValue(addBenePullModelPair)

                    } else {
                        dialogHelper.dismissDialogSafely()
                        // Non-success status: the loader is closed and the server message is
                        // shown.
                        AppUtils.showAlertSnackbar(mBaseActivity, apiStatus?.getmMessage() ?: null.toString())
                    }
                }

                override fun onError(error: ApiError?) {
                    dialogHelper.dismissDialogSafely()
                }

            })
        }

    }

    /**
     * Pushes a single field model for the section called name. On success it pulls that section,
     * and the pull is marked last only when isLastItem is set and the section is the final one.
     */
    fun quickAddBenePushApiCall(
        addBenePushFieldsModel: AddBenePushModel,
        name: String,
        isLastItem: Boolean
    ) {
        // Throws if the model has no name, before any request is sent.
        currentStep = addBenePushFieldsModel.name!!
        FormPushRequest(addBenePushFieldsModel).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                var errorResponse = response?.getJSONObject("error")
                // A null response or an empty error object counts as success; a null response
                // makes errorResponse null, and the null check on response catches that case.
                if (errorResponse.toString().equals("{}") || response == null) {
                    // Every section whose name matches is pulled, then becomes currentSection, and
                    // the activity is told to drop its items from that index onward.
                    sectionsList.value?.forEachIndexed { i, section ->
                        if (section.name == name) {
                            if (isLastItem) {
                                quickAddBenePullApiCall(
                                    i,
                                    false,
                                    i + 1 == sectionsList.value!!.size
                                )
                            } else {
                                quickAddBenePullApiCall(i, false, false)
                            }
                            currentSection = i

                            (mBaseActivity as QuickAddBeneficiaryActivity).removeItemFromListFromSelectedPosition(
                                i
                            )
                        }
                    }
                } else {
                    if (response != null) {
                        var errors = response.getJSONObject("error")
                        // Only the first key in the error object is reported, using its message or
                        // "Unknown error" when the message is absent.
                        val keys: MutableIterator<String>? = errors?.keys()
                        var errorText = "Unknown error"
                        if (keys != null && keys.hasNext()) {
                            val key: String = keys.next()
                            val fieldError: JSONObject? = errors.optJSONObject(key)
                            val message = fieldError?.optString("message", "Unknown error")
                            if (message != null) {
                                errorText = message
                            }
                        }
                        AppUtils.showAlertSnackbar(mBaseActivity, errorText)
                    }


                }
            }

            override fun onError(error: ApiError?) {
                AppUtils.showAlertSnackbar(mBaseActivity, error?.message.toString())
            }
        })
    }

    /**
     * Pushes several field models together for the section called name. Per-field errors are shown
     * first; otherwise a SUCCESS status leads to the same pull and list trim as the single-field
     * push.
     */
    fun quickAddBenePushListApiCall(
        list: ArrayList<AddBenePushModel>,
        name: String,
        isLastItem: Boolean
    ) {
        FormPushRequest(list).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                // optJSONObject gives null when there is no error object, so a response without
                // one falls through to the status checks.
                var isError = response?.optJSONObject("error")
                if (isError != null && isError.length() > 0) {
                    var errorJsonObject: JSONObject? = null
                    errorJsonObject = response?.getJSONObject("error")

                    // Only models whose name is a key in the error object are reported, one
                    // snackbar for each, in the order of the pushed list.
                    for (addBenePushModel in list){
                        if (errorJsonObject != null && errorJsonObject.has(addBenePushModel.name)){
                            val jSonArrayItem = errorJsonObject.getJSONObject(addBenePushModel.name)
                            if (jSonArrayItem != null && jSonArrayItem.has("code")){
                                if (errorJsonObject.getJSONObject(addBenePushModel.name).getString("code") != null && errorJsonObject.getJSONObject(addBenePushModel.name).getString("code").contains("INVALID_BANK_ACCOUNT_NUM_LENGTH")) {
                                    var message = errorJsonObject.getJSONObject(addBenePushModel.name).getString("code")
                                    // The code carries the allowed account number lengths after ':'
                                    val NumArray =
                                        message.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    var finalMessage: String
                                    // The code is split on ':' and trailing empty parts are
                                    // dropped. With "INVALID_BANK_ACCOUNT_NUM_LENGTH:10:12" there
                                    // are three parts, the first is blanked and the rest are
                                    // joined as "10 , 12" inside the multiple-lengths text. With
                                    // only ":10" the single-length text is formatted with "10".
                                    if (NumArray.size > 2) {
                                        NumArray[0] = ""

                                        val stringBuilder = StringBuilder()
                                        var i = 0
                                        for (s in NumArray) {
                                            if (!s.equals("", ignoreCase = true)) {
                                                // The separator is left off only at the final array
                                                // index, so the joined list does not end with " , ".
                                                if (i == NumArray.size - 1) {
                                                    stringBuilder.append(s)
                                                } else {
                                                    stringBuilder.append(s).append(" , ")
                                                }
                                            }
                                            i += 1
                                        }
                                        finalMessage =
                                            mBaseActivity.getString(R.string.error_account_length_multiple) + " " + stringBuilder + " " + mBaseActivity.getString(
                                                R.string.label_digits
                                            )
                                    } else {
                                        finalMessage = mBaseActivity.getString(
                                            R.string.error_account_length,
                                            NumArray[1]
                                        )
                                    }

                                    // Each length error is both tracked in analytics and shown to
                                    // the user.
                                    AnalyticsTracker.trackAccountNumberIbanLengthError(mBaseActivity, finalMessage)
                                    AppUtils.showAlertSnackbar(mBaseActivity, finalMessage)
                                }else{
                                    var errorObj = errorJsonObject.getJSONObject(addBenePushModel.name)
                                    if (errorObj != null && errorObj.has("message")) {
                                        AppUtils.showAlertSnackbar(
                                            mBaseActivity,
                                            errorObj.getString("message").toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (apiStatus?.name != null && apiStatus.name == "SUCCESS") {
                    sectionsList.value?.forEachIndexed { i, section ->
                        if (section.name == name) {
                            if (isLastItem) {
                                quickAddBenePullApiCall(
                                    i,
                                    false,
                                    i + 1 == sectionsList.value!!.size
                                )
                            } else {
                                quickAddBenePullApiCall(i, false, false)

                            }
                            currentSection = i

                            (mBaseActivity as QuickAddBeneficiaryActivity).removeItemFromListFromSelectedPosition(
                                i
                            )
                        }
                    }
                }
                else if (apiStatus != null) {
                    // Non-success status with no field errors: the server message is shown, or the
                    // general error text when that message is empty.
                    if (TextUtils.isEmpty(apiStatus.getmMessage())) {
                        AppUtils.showAlertSnackbar(mBaseActivity, mBaseActivity.getString(R.string.error_general))
                    } else {
                        AppUtils.showAlertSnackbar(mBaseActivity, apiStatus.getmMessage())
                    }
                }

            }

            override fun onError(error: ApiError?) {
                AppUtils.showAlertSnackbar(mBaseActivity, error?.message.toString())

            }

        })
    }

    /**
     * Pushes the final section's field models. Per-field errors are reported in the same way as in
     * quickAddBenePushListApiCall, and an empty error object ends the flow by navigating on.
     */
    fun quickAddBenePushListForLastSectionApiCall(list: ArrayList<AddBenePushModel>) {
        FormPushRequest(list).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                var errorJsonObject = response?.getJSONObject("error")
                // The comparison uses the text form, so only an error object printed exactly as
                // "{}" counts as success. A null response prints as "null", enters the loop and
                // shows nothing.
                if (!errorJsonObject.toString().equals("{}")) {
                    for (addBenePushModel in list){
                        if (errorJsonObject != null && errorJsonObject.has(addBenePushModel.name)){

                            val jSonArrayItem = errorJsonObject.getJSONObject(addBenePushModel.name)
                            if (jSonArrayItem != null && jSonArrayItem.has("code")){
                                if (errorJsonObject.getJSONObject(addBenePushModel.name).getString("code") != null && errorJsonObject.getJSONObject(addBenePushModel.name).getString("code").contains("INVALID_BANK_ACCOUNT_NUM_LENGTH")) {
                                    var message = errorJsonObject.getJSONObject(addBenePushModel.name).getString("code")
                                    // The code carries the allowed account number lengths after ':'
                                    val NumArray =
                                        message.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    var finalMessage: String
                                    if (NumArray.size > 2) {
                                        NumArray[0] = ""

                                        val stringBuilder = StringBuilder()
                                        var i = 0
                                        for (s in NumArray) {
                                            if (!s.equals("", ignoreCase = true)) {
                                                if (i == NumArray.size - 1) {
                                                    stringBuilder.append(s)
                                                } else {
                                                    stringBuilder.append(s).append(" , ")
                                                }
                                            }
                                            i += 1
                                        }
                                        finalMessage =
                                            mBaseActivity.getString(R.string.error_account_length_multiple) + " " + stringBuilder + " " + mBaseActivity.getString(
                                                R.string.label_digits
                                            )
                                    } else {
                                        finalMessage = mBaseActivity.getString(
                                            R.string.error_account_length,
                                            NumArray[1]
                                        )
                                    }

                                    AnalyticsTracker.trackAccountNumberIbanLengthError(mBaseActivity, finalMessage)
                                    AppUtils.showAlertSnackbar(mBaseActivity, finalMessage)
                                }else{
                                    var errorObj = errorJsonObject.getJSONObject(addBenePushModel.name)
                                    if (errorObj != null && errorObj.has("message")) {
                                        AppUtils.showAlertSnackbar(
                                            mBaseActivity,
                                            errorObj.getString("message").toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ActivityNavigator.navigateAfterQuickAddBeneficiary(mBaseActivity)
                }
            }

            override fun onError(error: ApiError?) {
                AppUtils.showAlertSnackbar(mBaseActivity, error?.message.toString())
            }

        })
    }

    /**
     * Validates the named section on the server. On success it advances currentSection and pulls
     * the next section with isFromValidate true, so the auto-advance does not repeat.
     */
    fun quickAddBeneValidateApiCall(currentSectionName: String) {
        FormValidateRequest(currentSectionName).validate(object : ApiClient.ResponseListener<JSONObject, ApiError> {

            override fun onResponse(response: JSONObject?, apiStatus: ResponseData?) {
                var errorJsonObject = response?.getJSONObject("error")
                if (errorJsonObject.toString().equals("{}") || response == null) {
                    // currentSection is incremented before the pull. If the new index is past the
                    // end, the pull builds no request.
                    currentSection = currentSection + 1
                    quickAddBenePullApiCall(currentSection, true, false)
                } else {
                    if (response != null) {
                        errorJsonObject = response.getJSONObject("error")
                        // Validation errors are shown as the raw JSON text of the error object.
                        AppUtils.showAlertSnackbar(
                            mBaseActivity,
                            errorJsonObject.toString()
                        )
                    }
                }
            }

            override fun onError(error: ApiError?) {
                    AppUtils.showAlertSnackbar(mBaseActivity, error?.message.toString())
            }

        })
    }
}
