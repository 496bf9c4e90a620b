/*
 * Backs an add-beneficiary form: bound observable fields hold the chosen country, currency, bank,
 * branch, account numbers and IFSC code, and the screen also offers help, phone and WhatsApp
 * support. lookupBankByIfsc fills bankItem and branchItem from the server, sets ifscValid, and
 * when the ifscCode field is not empty calls verifyAccountName, which fills firstNameData,
 * lastNameData and accountVerified. onConfirmClicked copies those names into firstName and
 * lastName and switches confirmLabel. submitBeneficiary sends everything, and its callback stores
 * the returned session id before openBeneficiaryReview bundles the form for the next screen.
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
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.api2.AddBeneFieldsRequest
import app.api2.IfscSearchRequest
import app.api2.ValidBeneNameRequest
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
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity passed in is used for strings, drawables, permission checks, snackbars and
 * navigation, so the view model must not outlive it.
 */
class AddBeneficiaryViewModel(mBaseActivity: BaseActivity) {

    private val activity: BaseActivity = mBaseActivity

    val countryItem = ObservableField<GenericDropDownApiDataModel>()
    val currencyItem = ObservableField<GenericDropDownApiDataModel>()
    val bankItem = ObservableField<GenericDropDownApiDataModel>()
    val branchItem = ObservableField<GenericDropDownApiDataModel>()
    val accountNumber = ObservableField<String>()
    val reEnteredAccountNumber = ObservableField<String>()
    /**
     * Set once in init to the Arabic or default help drawable.
     */
    val helpIcon = ObservableField<Drawable?>()

    /**
     * Starts empty; lookupBankByIfsc reads this field, not its own ifsc argument, to decide
     * whether to verify the name.
     */
    val ifscCode = ObservableField<String>("")
    val loading = ObservableField<Boolean>(false)
    /**
     * validateInputs compares this with false, so only an explicit false blocks submission.
     */
    val ifscValid = MutableLiveData<Boolean>(false)
    var firstName: String = ""
    var lastName: String = ""
    var secondName: String = ""
    /**
     * Stays empty until a successful submit response supplies beneAddSessionId.
     */
    var sessionId: String = ""
    val supportVisible = ObservableField(false)
    val accountVerified = ObservableField(false)
    val firstNameData = ObservableField<CharSequence>()
    val lastNameData = ObservableField<CharSequence>()
    /**
     * Used as a two-state flag: it holds the confirm text until onConfirmClicked swaps it for the
     * confirmed text, and submitBeneficiary compares it with that text.
     */
    val confirmLabel = ObservableField<String>(activity.getString(R.string.confirm))

    init {
        if(AppController.isArabicSelected){
            helpIcon.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected_ar))
        }else{
            helpIcon.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected))
        }
        // The support row is shown only when the video tutorials preference is set; otherwise it
        // keeps its false default.
        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials){
            supportVisible.set(true)
        }
    }

    fun onHelpClicked(view: View){
        ActivityNavigator.navigator.openHelpScreen(activity)
    }

    fun onCallClicked(view: View){
        // When the permission is missing, this tap only requests it and dials nothing, so the user
        // has to tap again after granting.
        if(ensureCallPermission()){
            // A null helpline number means nothing is dialed.
            if (AppSessionPrefs.initialize(activity).helplineNumber != null) {
                dialNumber(AppSessionPrefs.initialize(activity).helplineNumber!!)
            }

        }
    }
    private fun dialNumber(it: String) {
        // Some numbers hold several entries separated by "/"; only the first one is dialed
        var number = it
        if (it.contains("/")) {
            val paces = it.split("/")
            // For example "800 1234/800 5678" splits into two parts and index 0, "800 1234", is
            // used.
            number = paces.toTypedArray()[0]
        }
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$number")
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the call permission nothing is dialed
            return
        }
        activity.startActivity(intent)
    }

    /**
     * Returns true only when the permission is already granted; request code 1 goes to the
     * activity's permission callback.
     */
    private  fun ensureCallPermission(): Boolean {
        // Asks for the call permission when it has not been granted yet
        return if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
            false
        } else {
            true
        }
    }

    fun onWhatsappClicked(view: View) {
        openWhatsappSupport()
    }

    private fun openWhatsappSupport() {
        // The link combines the support number from resources with prefilled message text and
        // opens in whatever app handles the URL.
        val url =
            "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init Add Beneficiary"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar appears per
     * attempt.
     */
    fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(accountNumber.get())) {
            AppUtils.showAlertSnackbar(
                activity, activity.getString(R.string.error_enter_account)
            )
            return false
        }

        if (TextUtils.isEmpty(reEnteredAccountNumber.get())) {
            AppUtils.showAlertSnackbar(
                activity, activity.getString(R.string.error_re_enter_account)
            )
            return false
        }

        // The comparison ignores case, so "ab12" and "AB12" count as equal.
        if (!accountNumber.get().equals(
                reEnteredAccountNumber.get(), true
            )
        ) {
            AppUtils.showAlertSnackbar(
                activity, activity.getString(R.string.error_account_mismatch)
            )
            return false
        }

        if (ifscValid.value == false) {
            AppUtils.showAlertSnackbar(
                activity, activity.getString(R.string.error_ifsc_enter)
            )
            return false
        }

        return true
    }

    fun isValidIfsc(ifscCode: String): Boolean {
        // Needs exactly eleven characters: four uppercase letters, a literal zero, then six
        // uppercase letters or digits; "ABCD0123456" matches, while lowercase input fails because
        // no ignore-case option is set.
        val pattern = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")
        return pattern.matches(ifscCode)
    }

    fun lookupBankByIfsc(ifsc: String?) {
        // Cleared again on both the response and the error path.
        loading.set(true)

        val req = IfscSearchRequest(ifsc)
        req.fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(json: JSONObject?, responseData: ResponseData?) {
                loading.set(false)
                val gson = Gson()
                try {
                    // A null body changes nothing, so ifscValid keeps its earlier value.
                    if (json!= null){
                        // The presence of bankId is what marks a successful lookup.
                        if(json.has("bankId")) {
                            val bankId = json.get("bankId")
                            val bankBranchId = json.get("bankBranchId")
                            // json.get throws JSONException when a key is missing; the catch below
                            // then marks the IFSC invalid before either item is set.
                            val ibanCode = json.get("ifscCode")
                            val branchFullName = json.get("branchFullName")
                            val bankFullName = json.get("bankFullName")
//                  getting bank data
                            val gsonBankFullName = GenericDropDownApiDataModel(
                                ibanCode.toString(),
                                bankFullName.toString(),
                                bankId.toString()
                            )
//                  getting branch data
                            val gsonBranchFullName = GenericDropDownApiDataModel(
                                ibanCode.toString(),
                                branchFullName.toString(),
                                bankBranchId.toString()
                            )

                            bankItem.set(gsonBankFullName)
                            branchItem.set(gsonBranchFullName)
                            ifscValid.setValue(true)
                            // Name verification needs the selected bank id, so it runs only after
                            // bankItem is set above.
                            if( ifscCode.get() != null &&ifscCode.get()!!.length >0){
                                verifyAccountName()
                            }
                        }
                        else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.note_add_bene_ifsc_error)
                            )
                            ifscValid.setValue(false)
                        }
                    }

                } catch (je: JSONException) {
                    // Any missing field in a response that has bankId ends here, leaving the bank
                    // and branch selections unchanged.
                    ifscValid.setValue(false)
                }
            }

            override fun onError(error: ApiError?) {
                // A failed call only clears loading; ifscValid and the selected bank and branch
                // stay as they were.
                loading.set(false)
            }
        })
    }

    /**
     * Uses the firstName and lastName properties, which stay empty until onConfirmClicked copies
     * the verified names in.
     */
    fun verifyAccountName(){
        val req = JSONObject()
        try {
            // With org.json, putting a null value removes the key, so an unselected bank, country
            // or currency is left out of the request.
            req.put("bankId",bankItem.get()?.id)
            req.put( "beneAccountNumber",accountNumber.get())
            req.put( "countryId",countryItem.get()?.id)
            req.put("currencyId",currencyItem.get()?.id)
            req.put( "firstName",firstName)
            req.put( "lastName",lastName)
            req.put( "ifscCode",ifscCode.get())
        }catch (e:JSONException){}

        // call api
        val validBeneNameRequest = ValidBeneNameRequest(req)

        validBeneNameRequest.validateBeneName(object : ApiClient.ResponseListener<JSONObject, ApiError>{
            override fun onResponse(json: JSONObject?, responseData: ResponseData?) {
                // Only a response whose id is "200" can mark the account as verified.
                if(json == null || responseData== null || responseData.id != "200" ){
                    accountVerified.set(false)
                }
                else {
                    // A missing or null exceptionMessage becomes placeholder text, so only the
                    // exact "technical_error_occured" value fails verification here.
                    val exceptionMsg = if (json.isNull("exceptionMessage")) "No exception message provided" else json.optString("exceptionMessage")
                    if (exceptionMsg.equals("technical_error_occured")) {
                        accountVerified.set(false)
                        return
                    }
                    json.optString("accountHolderName")
                    var fName = json.optString("firstName")
                    var lName = json.optString("lastName")
                    // optString turns a JSON null into the text "null", so that text is mapped
                    // back to an empty name.
                    if (fName == "null"){
                        fName = ""
                    }
                    if (lName == "null"){
                        lName = ""
                    }
                    firstNameData.set(fName)
                    lastNameData.set(lName)
                    val matchedStatus = json.optBoolean("isNameMatched")
                    // The account counts as verified when the server returns at least one
                    // non-empty name part.
                    accountVerified.set(fName.isNotEmpty() || lName.isNotEmpty())
                }
            }

            override fun onError(error: ApiError?) {
                accountVerified.set(false)
            }
        })
    }

    fun onConfirmClicked(view: View) {
        // Only the first tap has an effect; once the label reads confirmed, later taps change
        // nothing.
        if(confirmLabel.get().equals(activity.getString(R.string.confirm))){
            confirmLabel.set(activity.getString(R.string.confirmed))
            firstName = firstNameData.get().toString()
            lastName = lastNameData.get().toString()
        }

    }

    // Passes the entered beneficiary details on to the next screen
    fun openBeneficiaryReview() {
        // Each value goes under a key from AppUtils; secondName is stored under
        // mobileNumberKeyValue.
        val bundle = Bundle()
        bundle.putParcelable(AppUtils.countryKeyValue, countryItem.get());
        bundle.putParcelable(AppUtils.currencyKeyValue, currencyItem.get());
        bundle.putParcelable(AppUtils.bankKeyValue, bankItem.get());
        bundle.putParcelable(AppUtils.branchKeyValue, branchItem.get());
        bundle.putString(AppUtils.firstNameKeyValue, firstName);
        bundle.putString(AppUtils.lastNameKeyValue, lastName);
        bundle.putString(AppUtils.mobileNumberKeyValue, secondName);
        bundle.putString(AppUtils.accountNumberKeyValue, accountNumber.get());
        bundle.putString(AppUtils.beneAddSessionIdKeyValue, sessionId);

        ActivityNavigator.navigator.openBeneficiaryDetails(
            activity,bundle
        )
    }

    // Submits the beneficiary fields; the response is handled by AddBeneficiaryCallback
    fun submitBeneficiary() {
        // The loader is dismissed in both the response and the error path of the callback.
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(
            activity.getString(R.string.label_loading)
        )

        // The final flag is true only after the user has tapped confirm.
        val request = AddBeneFieldsRequest(
            bankItem.get(),
            branchItem.get(),
            accountNumber.get(),
            sessionId,
            firstName,
            lastName,
            confirmLabel.get() == activity.getString(R.string.confirmed)
        )


        request.submitBeneFields(AddBeneficiaryCallback(
            dialogManager, this
        ))
    }

    /**
     * As a nested class it can read the view model's private activity field.
     */
    private class AddBeneficiaryCallback(
        private val dialogManager: DialogManager,
        private val viewModel: AddBeneficiaryViewModel
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(json: JSONObject?, responseData: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // Anything other than the name "SUCCESS", including a null responseData, goes to the
            // error branch.
            if (responseData?.name != null && responseData.name == "SUCCESS") {

                // A successful response without beneAddSessionId only dismisses the loader.
                if (json != null && json.has("beneAddSessionId")) {
                    if (json.has("errorResp")) {
                        try{
                            if(json.getJSONObject("errorResp").has("code")){
                                val errorCode = json.getJSONObject("errorResp").getString("code")
                                // The code carries the expected length after a colon, so
                                // "INVALID_BANK_ACCOUNT_NUM_LENGTH:10" splits into two parts and
                                // part 1, "10", is placed between the two strings in the message.
                                if(errorCode.contains("INVALID_BANK_ACCOUNT_NUM_LENGTH")){
                                    val lengthErrorCode = json.getJSONObject("errorResp").getString("code")
                                    val responseArray = lengthErrorCode.split(":")
                                    AnalyticsTracker.trackAccountNumberIbanLengthError(
                                        viewModel.activity,
                                        viewModel.activity.getString(R.string.account_number_length_should_be) + " " +responseArray[1] + " " + viewModel.activity.getString(R.string.digits_string)
                                    )
                                    AppUtils.showAlertSnackbar(
                                        viewModel.activity, viewModel.activity.getString(R.string.account_number_length_should_be) + " " +responseArray[1] + " " + viewModel.activity.getString(
                                            R.string.digits_string)
                                    )
                                }
                                else if(json.getJSONObject("errorResp").has("message")){
                                    val errormassage = json.getJSONObject("errorResp").getString("message")
                                    AppUtils.showAlertSnackbar(
                                        viewModel.activity, errormassage
                                    )
                                }
                            }
                        }catch (e: Exception){
                            // A code without a colon part makes the index above throw and lands
                            // here; the review screen then opens with the sessionId from any
                            // earlier submit.
                            e.printStackTrace()
                            viewModel.openBeneficiaryReview()
                        }
                    } else {
                        val beneAddSessionId = json.getString("beneAddSessionId")
                        // Stored before openBeneficiaryReview so the bundle carries the new
                        // session id.
                        viewModel.sessionId = beneAddSessionId
                        viewModel.openBeneficiaryReview()
                    }
                }
            }
            else {
                // The server message is preferred, and the general error string is used when it is
                // null; the same text goes to analytics.
                val errorMessage: String
                if (responseData?.message != null) {
                    errorMessage = responseData.message
                    AppUtils.showAlertSnackbar(viewModel.activity,responseData.message)
                } else {
                    errorMessage = viewModel.activity.getString(R.string.error_general)
                    AppUtils.showAlertSnackbar(viewModel.activity,viewModel.activity.getString(R.string.error_general))
                }
                val modelObj: GenericDropDownApiDataModel? = viewModel.countryItem.get()
                // The error is tracked only when a country with an id is selected.
                modelObj?.id?.let {
                    AnalyticsTracker.trackAddBeneficiaryError(
                        viewModel.activity,it, errorMessage)
                }
            }
        }

        override fun onError(error: ApiError?) {
            // A transport error only closes the loader and shows no message.
            dialogManager.dismissDialogSafely()

        }
    }
}
