/*
 * Runs a two-step remittance cart checkout. loadCartDetails sends the beneficiary list for
 * validation and stores the returned list in responseData. submitCart then filters and enriches
 * that stored list and sends it to be saved. The two private response handlers dismiss the loader
 * they are given, write an empty array to responseData on failure, and show snackbars or dialogs
 * for error and status cases. A successful save may first show a terms dialog, after which
 * submitCartItems logs one analytics event per cart line and navigates away. responseData is the
 * only state the load and submit steps share, so submitCart sends entries only after a successful
 * load has filled it.
 */
package beneficiary.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.apiclient.request.AlreVikSaveRequest
import app.apiclient.request.AlreVikValidateRequest
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CartCheckout (mBaseActivity: BaseActivity, array: JSONArray?, isLocal:Boolean){

    private val activity:BaseActivity
    /**
     * Holds the validated beneficiary list. An empty array means the last load or save failed, and
     * null is stored when a successful validation arrives without a response body.
     */
    private val responseData: MutableLiveData<JSONArray>
    private val items: ArrayList<*>
    private var cartId = ""
    private var remitId = ""
    private var note = ""
    private val isLocal:Boolean
    private var dialog : DialogManager

    init {
        this.activity=mBaseActivity
        this.isLocal = isLocal
        responseData = MutableLiveData()
        items = ArrayList<Any>()
        dialog = DialogManager(mBaseActivity)
    }


    /**
     * Called by the checkout handler after a save succeeds, or after a terms dialog is closed. For
     * each object in shoppingCartDetails it builds a sequence id from beneRelationseqId (0 if
     * absent), then the profile's customer id when present, then today's date as ddMMyyyy. For
     * example, id 12 and customer 5001 give "125001" followed by eight date digits.
     * remittanceApplicationId defaults to -1 when missing.
     */
    fun submitCartItems(jsonObject: JSONObject) {
        try {
            val jsonArray = jsonObject.optJSONArray("shoppingCartDetails")
            if (jsonArray != null && jsonArray.length() > 0) {
                var size = jsonArray.length()
                var counter = 0
                while (counter < size) {
                    var jsonObject = jsonArray.optJSONObject(counter)
                    if (jsonObject != null) {
                        val remittanceAppId = jsonObject.optInt("remittanceApplicationId", -1)
                        var beneSeqId: String = jsonObject.optInt("beneRelationseqId", 0).toString()
                        // The session profile must be set, because the !! throws when it is null.
                        // The profile is read again for each cart line.
                        var profile = AppSessionPrefs.initialize(activity).profile!!
                        if (profile.customerId !=null)
                            beneSeqId += profile.customerId
                        val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
                        val currentDateTime = sdf.format(Date())
                        beneSeqId += currentDateTime
                         // isLocal picks the analytics event: the repeat-transaction event when
                         // true, the AlreVik event when false.
                         if(isLocal){
                            AnalyticsTracker.trackQuickRemitRepeatTrnxDone(activity, remittanceAppId, beneSeqId)
                         }
                         else{
                            AnalyticsTracker.trackQuickRemitAlreVikDone(activity, remittanceAppId, beneSeqId)
                         }
                    }
                    counter++
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Navigation sits after the loop and outside the try, so it still runs when reading the
        // cart JSON throws a JSONException.
        val bundle = Bundle()
        bundle.putString("fromActivity", "REMITTANCE")
        ActivityNavigator.navigateFromRemittance(activity, bundle!!)
    }



    /**
     * The handlers below assign through value, which LiveData allows only on the main thread.
     */
    fun getResponseData(): MutableLiveData<JSONArray> {
        return responseData
    }




    /**
     * Sends the entries currently held in responseData to be saved, so loadCartDetails must have
     * filled it first; with a null or empty list an empty cart array is still sent. When an
     * entry's flexFields has an INDIC1 object, its additionalBankRuleFiledId and srlId are copied
     * onto the entry, and srlId is also written as purposeOfTrnxId. For example, INDIC1
     * {additionalBankRuleFiledId: 7, srlId: 3} adds those two keys plus purposeOfTrnxId 3. Entries
     * are changed in place, so responseData keeps the added keys afterwards.
     */
    fun submitCart() {
        // This local loader, not the dialog field, is the one passed to the save call and to the
        // handler that dismisses it.
        val dialog = DialogManager(activity)
        dialog.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val cartDetailArray = JSONArray()
        val beneListArray = responseData.value

        if (beneListArray != null) {
            var i = beneListArray.length()
            var counter = 0
            while (counter < i) {
                val beneObject = responseData.value?.getJSONObject(counter)
                // JSONObject.NULL equals null, so only entries without an exception are taken
                if (responseData.value != null && beneObject != null && beneObject.get("exception")?.equals(null) == true) {
                    if (responseData.value != null && beneObject != null && beneObject.has("flexFields")) {
                        // getString turns a JSON null into the text "null", which is how a present
                        // but null flexFields is told apart from an object.
                        val flexFields = responseData.value?.getJSONObject(counter)?.getString("flexFields")
                        if (!flexFields.equals("null")) {
                            val flexfieldObj = responseData.value?.getJSONObject(counter)?.getJSONObject("flexFields")
                            if (flexfieldObj != null && flexfieldObj.has("INDIC1")) {
                                val innerObj = flexfieldObj.getJSONObject("INDIC1")
                                val additionalBankRuleFiledId = innerObj.getInt("additionalBankRuleFiledId")
                                val srlId = innerObj.getInt("srlId")
                                if (responseData.value != null) {
                                    val beneObj = responseData.value?.getJSONObject(counter)
                                    beneObj?.put("additionalBankRuleFiledId", additionalBankRuleFiledId)
                                }
                                if (responseData.value != null) {
                                    val cartIdObj = responseData.value?.getJSONObject(counter)
                                    cartIdObj?.put("srlId", srlId)
                                }
                                if (responseData.value != null) {
                                    val cartIdObj = responseData.value?.getJSONObject(counter)
                                    cartIdObj?.put("purposeOfTrnxId", srlId)
                                }

                                cartDetailArray.put(responseData.value?.getJSONObject(counter))

                            } else {
                                // Entries with null flexFields, without flexFields, or without
                                // INDIC1 are added unchanged.
                                cartDetailArray.put(responseData.value?.getJSONObject(counter))
                            }
                        } else {
                            cartDetailArray.put(responseData.value?.getJSONObject(counter))
                        }
                    } else {
                        cartDetailArray.put(responseData.value?.getJSONObject(counter))
                    }
                }
                counter++
            }
        }

        try {
            // Builds a BeneId/Amount summary for each kept entry from beneId and localAmount, for
            // analytics only. getInt throws on a missing or non-numeric field, and the empty catch
            // makes such a failure skip only the analytics call, not the save.
            val jArray = JSONArray()
            for (k in 0 until cartDetailArray.length()){
                val Amount = cartDetailArray.getJSONObject(k)?.getInt("localAmount")
                val BeneId =cartDetailArray.getJSONObject(k)?.getInt("beneId")
                val json_objects = JSONObject()
                json_objects.put("BeneId",BeneId)
                json_objects.put("Amount",Amount)
                jArray.put(json_objects)
            }

            AnalyticsTracker.buildArrayParams(activity, jArray.toString())
        }catch (e: Exception){ }

        // The handler gets the same loader so it can dismiss it when the save finishes.
        var checkoutRequest = AlreVikSaveRequest(cartDetailArray)
        checkoutRequest.save(dialog,activity, CheckoutResponseHandler(dialog,this))


    }

    /**
     * Handles the save result: failures reset responseData to an empty array and show a snackbar,
     * while responses are routed by status in handleResponse.
     */
    private class CheckoutResponseHandler(
        private val loader: DialogManager,
        private val cart: CartCheckout
    ) : ApiClient.ResponseListener<Any?, Any?> {

        /**
         * No-connection errors get a fixed internet message. Other errors show the server message
         * when it has text, otherwise the general error. error must not be null, since the !!
         * throws.
         */
        fun handleError(error: ApiError?) {
            cart.getResponseData().value =JSONArray()
            loader.dismissDialogSafely()
            AppUtils.hideKeyboard(cart.activity)
            if (error!!.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(
                    cart.activity,
                    cart.activity.getString(R.string.error_no_internet_connection)
                )
            } else {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.showAlertSnackbar(cart.activity, error.getMessage())
                } else {
                    AppUtils.showAlertSnackbar(
                        cart.activity,
                        cart.activity.getString(R.string.error_general)
                    )
                }
            }
        }


        fun handleResponse(response: JSONObject?, apiStatus: ResponseData) {
            this.loader.dismissDialogSafely()
            // A blacklist status is matched by message or message key for either of two codes. It
            // only shows a dialog whose button dismisses it, and the cart is not submitted.
            if (apiStatus.getmMessage() == "BLACK_LISTED_CUSTOMER"||apiStatus.getmMessageKey() == "BLACK_LISTED_CUSTOMER" ||apiStatus.getmMessage() == "BLACK_LISTED_EXISTING_CIVIL_ID"||apiStatus.getmMessageKey() == "BLACK_LISTED_EXISTING_CIVIL_ID"
            ){
                val dialogHelper = DialogManager(cart.activity!!)
                val errorMsg = cart.activity!!.getString(
                    R.string.label_blacklisted
                )
                dialogHelper.showFlashbarAlert(
                    cart.activity!!.getString(R.string.success),
                    errorMsg,
                    cart.activity!!
                        .getString(R.string.btn_ok),
                    View.OnClickListener { dialogHelper.dismissDialogSafely() })
            }else{
                // The status name, not the message, decides success.
                val isSuccess: Boolean = apiStatus.getName() == "SUCCESS"
                if (isSuccess) {
                    // A successful save with a URL may need a terms step. When
                    // termsConditionsFlags is a non-empty array, only its first flag picks the
                    // dialog, and the method returns without submitting directly. The cart is
                    // submitted only from the dialog's button, so an unrecognised first flag ends
                    // the flow with nothing shown.
                    if (!TextUtils.isEmpty(apiStatus.getUrl())) {
                        if (response != null && response.has("termsConditionsFlags")  && response.optJSONArray("termsConditionsFlags") != null) {
                            val length: Int = response.optJSONArray("termsConditionsFlags")?.length() ?: 0
                            if (length > 0) {
                                when (response.getJSONArray("termsConditionsFlags").get(0) as String) {
                                    "MONEYFRAUD" -> {
                                        val lang: String
                                        // The content language follows the app's Arabic setting,
                                        // giving AR or EN.
                                        lang = if (AppController.arabicSelected) {
                                            "AR"
                                        } else {
                                            "EN"
                                        }

                                        val dialogHelper = DialogManager(cart.activity)
                                        dialogHelper.showWebViewDialog(
                                            "https://cdn.remitapp.example/static/owa-content/md_reader.html?file=mgfraud&tnt=KWT&lang=" + lang,
                                            View.OnClickListener {
                                                dialogHelper.dismissDialogSafely()
                                                if (response != null) {
                                                    cart.submitCartItems(response)
                                                }
                                            })
                                        return
                                    }

                                    "WUFRAUD" -> {
                                        val dialogHelper = DialogManager(cart.activity)
                                        // This content is requested in English whatever the app
                                        // language is.
                                        dialogHelper.showWebViewDialog(
                                            "https://cdn.remitapp.example/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN",
                                                            View.OnClickListener {
                                                                dialogHelper.dismissDialogSafely()
                                                                if (response != null) {
                                                                    cart.submitCartItems(response)
                                                                }
                                            })
                                    }
                                }
                                return
                            }

                        }

                        // Without terms flags, the first status entry's descriptionKey decides the
                        // next step. USER_AGREEMENT_REQUIRED shows the agreement dialog and
                        // submits from its button; any other key, or no entries at all, submits at
                        // once.
                        var entries= apiStatus.getEntries();

                        if(entries !=null) {

                            if (entries.getJSONObject(0).getString("descriptionKey")!=null &&
                                entries.getJSONObject(0).getString("descriptionKey")=="USER_AGREEMENT_REQUIRED"
                            ) {
                                val dialogHelper =
                                    DialogManager(cart.activity)
                                dialogHelper.showWebViewDialog("https://cdn.remitapp.example/static/owa-content/md_reader.html?file=wufraud&tnt=KWT&lang=EN",
                                    View.OnClickListener {
                                        dialogHelper.dismissDialogSafely()
                                        if (response != null) {
                                            cart.submitCartItems(response)
                                        }
                                    })

                            }

                            else{
                                if (response != null) {
                                    cart.submitCartItems(response)
                                }
                            }

                        }
                        else{
                            if (response != null) {
                                cart.submitCartItems(response)
                            }
                        }

                    } else if (apiStatus.getName() == "SEND_OTP_LIMIT_EXCEEDED" || apiStatus.getName() == "OTP_ATTEMPT_EXCEEDED")  {
                        val dialogHelper =
                            DialogManager(cart.activity)
                        dialogHelper!!.showAccountLockDialog(
                            cart.activity.getResources().getString(R.string.label_alert),
                            String.format(
                                cart.activity.getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(cart.activity).helplineNumber,
                                AppSessionPrefs.initialize(cart.activity).helplineEmail
                            ),
                            AppSessionPrefs.initialize(cart.activity).helplineNumber,
                            View.OnClickListener {
                                dialogHelper.dismissDialogSafely()
                                ActivityNavigator.navigateAfterAccountLock(cart.activity)
                            }, true
                        )
                    } else if (apiStatus.getName() == "SEND_OTP_LIMIT_WAIT" ) {
                        // The message key is read as parts split by colons, and the second part is
                        // shown as seconds. For example, a key "WAIT:30" gives "Please try after
                        // 30 seconds".
                        val separated =
                            apiStatus.getmMessageKey().split(":")
                        AppUtils.showAlertSnackbar(
                            cart.activity,
                            "Please try after " + separated[1] + " seconds"
                        )
                    } else if (apiStatus.getName()=="SUCCESS" && TextUtils.isEmpty(apiStatus.getUrl())) {

                        if (response != null) {
                            cart.submitCartItems(response)
                        }
                    }

                } else if (apiStatus.getName() == "SEND_OTP_LIMIT_WAIT" ) {
                    val separated = apiStatus.getmMessageKey().split(":")
                    AppUtils.showAlertSnackbar(
                        cart.activity,
                        "Please try after " + separated[1] + " seconds"
                    )
                } else if (apiStatus.getName() == "SEND_OTP_LIMIT_EXCEEDED" || apiStatus.getName() == "OTP_ATTEMPT_EXCEEDED")  {
                    // Too many OTP sends or attempts show an account-lock dialog filled with the
                    // helpline number and email from the session. Closing it navigates to the
                    // post-lock screen.
                    val dialogHelper =
                        DialogManager(cart.activity)
                    dialogHelper!!.showAccountLockDialog(
                        cart.activity.getResources().getString(R.string.label_alert),
                        String.format(
                            cart.activity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(cart.activity).helplineNumber,
                            AppSessionPrefs.initialize(cart.activity).helplineEmail
                        ),
                        AppSessionPrefs.initialize(cart.activity).helplineNumber,
                        View.OnClickListener {
                            dialogHelper.dismissDialogSafely()
                            ActivityNavigator.navigateAfterAccountLock(cart.activity)
                        }, true
                    )
                } else {
                    // Any other status shows the server message, or the general error when there
                    // is none.
                    if (apiStatus.getmMessage() != null) {
                        AppUtils.showAlertSnackbar(cart.activity, apiStatus.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(
                            cart.activity,
                            cart.activity.getString(R.string.error_general)
                        )
                    }
                }
            }


        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }

        /**
         * The API client delivers untyped values. These casts assume an ApiError and a JSONObject,
         * and apiStatus must not be null.
         */
        override fun onResponse(response: Any?, apiStatus: ResponseData?) {
            handleResponse(response as JSONObject?,apiStatus!!)
        }
    }

    /**
     * First step of checkout: shows a loader and sends the beneficiary list for validation.
     * BeneListResponseHandler writes the result into responseData, which submitCart later reads.
     */
    fun loadCartDetails(beneListArray: JSONArray?) {
        val loader = DialogManager(activity)
        loader.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        AlreVikValidateRequest(beneListArray).validate(BeneListResponseHandler(loader, this))
    }

    /**
     * Both outcomes dismiss the loader. Only the non-success and error paths write an empty array,
     * so an empty list marks a failed load.
     */
    private class BeneListResponseHandler(
        private val loader: DialogManager,
        private val cart: CartCheckout
    ) : ApiClient.ResponseListener<Any?, Any?> {

        fun handleError(error: ApiError?) {
            cart.getResponseData().value =JSONArray()
            loader.dismissDialogSafely()
        }
        fun handleResponse(response: JSONObject?, apiStatus: ResponseData) {
            this.loader.dismissDialogSafely()

            // SUCCESS is compared ignoring case here, unlike in the checkout handler.
            if (apiStatus.getName() != null && apiStatus.getName().equals(
                    "SUCCESS", true
                )
            ) {
                // getJSONArray throws if responseLst is missing. A null response stores null
                // rather than an empty array.
                var `array` = if (response != null) response.getJSONArray("responseLst") else null
                cart.getResponseData().value = array
            } else {
                cart.getResponseData().value = JSONArray()
                if (apiStatus.getmMessage() != null) {
                    AppUtils.showAlertSnackbar(cart.activity, apiStatus.getmMessage());
                } else {
                    AppUtils.showAlertSnackbar(
                        cart.activity,
                        cart.activity.resources.getString(R.string.error_general)
                    );
                }
            }

        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }

        override fun onResponse(response: Any?, apiStatus: ResponseData?) {
            handleResponse(response as JSONObject?,apiStatus!!)
        }
    }

}
