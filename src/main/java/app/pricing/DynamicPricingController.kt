package app.pricing

import android.text.TextUtils
import android.view.View
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.MetaModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Data controller class for Dynamic pricing screen inputs
 */
class DynamicPricingController(currentscreen:DynamicPricingFragment?,header: String?,heading:String?){

    /**
     * Throws if the screen or its activity is null, so call only while the fragment is attached.
     */
    fun activity(): BaseActivity {
        return screen!!.activity!!
    }

    class SilentFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    private var progressDialog: DialogManager? = null

    val screen = currentscreen

    /**
     * Gets the fragment tag within which this Data Controller is present. Since, Data Controller Object
     * might be used across multiple fragment this will give info about which fragment instance presently
     * using.
     */
    fun getFragmentTag():String?{
        // Uses the class simple name, so two instances of the same fragment class report the same
        // tag.
        return this.screen!!.javaClass.simpleName;
    }

    /**
     * Reading through getRateOptions before setRateOptions throws; once set it is never null.
     */
    private lateinit var rateOptions: List<MetaModel>

    var isDetailsOpen = false

    /**
     * Is this dynamic mapping coming from assisted service use case
     */
    var isAssistedService = false
        set(assistedMode) {
            field = assistedMode
        }

    /**
     * Coupon loads append to this list and nothing here clears it; getItems2 returns the list
     * itself.
     */
    private var items2: ArrayList<CouponCodeListModel>? = arrayListOf<CouponCodeListModel>()
    fun getItems2(): List<CouponCodeListModel>? {
        return items2
    }

    class MapErrorOkListener constructor() : FlashbarButtonClickListener {

        override fun onPositiveBtnClicked() {
        }

        override fun onNegativeBtnClicked() {
        }
    }

    class EmptyFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Dismisses the dialog held in [dialogRef] when the view is clicked.
     */
    class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        /**
         * The ref lets the dialog be assigned after this listener is built; it must be set before
         * a click or this throws.
         */
        override fun onClick(view: View) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }

    /**
     * Dismisses the dialog held in [dialogRef] when the view is clicked.
     */
    class CloseDialogClickListener(private val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }

    /**
     * Handles the goods match check: shows a note when the goods match, otherwise continues the flow.
     */
    class GoodsMatchListener(
        private val dialog: DialogManager,
        private val controller: DynamicPricingController
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialog.dismissDialogSafely()
            AppUtils.showMessage(controller.activity(), controller.activity().getString(R.string.error_general))
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialog.dismissDialogSafely()
            // Any other status, or a null response, ends here silently with the dialog already
            // dismissed.
            if (response != null && responseData != null && "200" == responseData.statusCode) {
                // Missing results, an empty array, an absent flag or a parse error all give null,
                // which proceeds like false; only true stops with the note.
                val isMatched: Boolean? = try {
                    if (response.has("results")) {
                        val results = response.getJSONArray("results")
                        if (results != null && results.length() > 0) {
                            val first = results.getJSONObject(0)
                            if (first != null && first.has("isMatched")) {
                                first.optBoolean("isMatched", false)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (isMatched == true) {
                    AppUtils.showMessage(controller.activity(), controller.activity().getString(R.string.note_goods_match))
                } else {
                    controller.proceedToNextStep()
                }
            }
        }
    }

    /**
     * Handles the pre flex call: either applies the returned foreign amount or shows the required flex fields.
     */
    class FlexFieldsListener(
        private val dialogRef: Ref.ObjectRef<DialogManager>,
        private val skipForeignAmount: Boolean,
        private val controller: DynamicPricingController,
        private val url: String?,
        private val request: JSONObject?
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialogRef.element.dismissDialogSafely()
            // error must be non-null. No connection and a blank message map to fixed error codes;
            // otherwise the server message is shown.
            if (error!!.type == ErrorType.NO_CONNECTION_ERROR) {
                controller.errorHandler.showErrorCode(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showMessage(controller.activity(), error.message)
            } else {
                controller.errorHandler.showErrorCode(9)
            }
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (responseData != null && responseData.status == "SUCCESS") {
                // getString throws when fcAmount is absent. JSON null comes back as the text
                // "null", which the second check filters.
                if (response != null && response.getString("fcAmount") != null
                    && response.getString("fcAmount") != "null" && !skipForeignAmount
                ) {
                    // toInt throws on non-integer text such as "12.5", and getBoolean throws if
                    // preFlexCallComplete is missing. A zero amount falls through to the flex
                    // field check.
                    if (response.getString("fcAmount").toInt() != 0 && response.getBoolean("preFlexCallComplete")) {
                        controller.foreignAmountField.set(response.getString("fcAmount"))
                        controller.preFlexEnabled.set(false)
                        controller.sendMinTimeStatus(false, "MIN_TIME")
                        if (response.getString("packageDescription") != null) {
                            controller.packageDescriptionVisible.set(true)
                            controller.setPackageDescription(response.getString("packageDescription"))
                        }
                        // Returning here keeps the flex fields dialog from opening once the amount
                        // is applied.
                        return
                    }
                }
                // get throws when requiredFlexFields is absent, so this path expects the key to be
                // present.
                if (response != null && response.get("requiredFlexFields") != null) {
                    val gson = Gson()
                    var header = controller.activity().resources.getString(R.string.label_enter_details)
                    if (response.has("header") && response.getString("header") != null) {
                        header = response.getString("header").toString()
                    }
                    // An explicit JSON null reads as "null" and skips the dialog.
                    if (response.has("requiredFlexFields") && response.getString("requiredFlexFields") != "null") {
                        val fields = response.getJSONArray("requiredFlexFields")
                        val list = ArrayList<MetaModel>()
                        if (fields != null && fields.length() > 0) {
                            for (i in 0 until fields.length()) {
                                val model = gson.fromJson(fields.getJSONObject(i).toString(), MetaModel::class.java)
                                AppUtils.logInfo("TAG", model.field.name + "/" + model.field.type)
                                // getJSONObject throws rather than returning null, so every entry
                                // needs field.additionalValidations as an object.
                                if (fields.getJSONObject(i) != null
                                    && fields.getJSONObject(i).getJSONObject("field") != null
                                    && fields.getJSONObject(i).getJSONObject("field")
                                        .getJSONObject("additionalValidations") != null
                                ) {
                                    val validations = fields.getJSONObject(i).getJSONObject("field")
                                        .getJSONObject("additionalValidations")
                                    if (fields.getJSONObject(i) != null
                                        && fields.getJSONObject(i).getJSONObject("field") != null
                                    ) {
                                        fields.getJSONObject(i).getJSONObject("field").isNull("possibleValues")
                                    }
                                    if (validations != null) {
                                        val keys = validations.keys()
                                        val map = HashMap<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            map[key] = validations.getString(key)
                                        }
                                        // Every validation value is flattened to a string,
                                        // replacing whatever Gson parsed for
                                        // additionalValidations.
                                        model.field.additionalValidations = map
                                    }
                                }
                                list.add(model)
                            }
                            // Options and the loaded flag are set before the dialog is posted.
                            controller.setRateOptions(list)
                            controller.flexFieldsLoaded.set(true)
                            // Posted to the UI thread and skipped when isRunning is false;
                            // formDialog must be set or this throws.
                            controller.activity().runOnUiThread {
                                if (controller.activity().isRunning) {
                                    controller.formDialog!!.showFlexFieldsDialog(
                                        controller.getFragmentTag(), url, request, controller,
                                        skipForeignAmount, controller.isAssistedService, false, header
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // PREFLEX_BLOCKED turns pre-flex off before any message is shown.
                if (responseData != null && responseData.messageKey == "PREFLEX_BLOCKED") {
                    controller.preFlexEnabled.set(false)
                }
                // responseData must be non-null on this path; a null reaching here throws.
                if (responseData!!.getmMessage() != null) {
                    AppUtils.showMessage(controller.activity(), responseData.getmMessage())
                }
            }
        }
    }

    /**
     * Loads the coupon code list and updates the coupon section state.
     */
    class CouponListListener(
        private val dialogRef: Ref.ObjectRef<DialogManager>,
        private val controller: DynamicPricingController
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            // Dismisses the controller's progress dialog rather than dialogRef, and resets
            // isDetailsOpen only when that dialog is set.
            controller.errorHandler.hideLoader()
            if (controller.progressDialog != null) {
                controller.progressDialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            if (error!!.type == ErrorType.NO_CONNECTION_ERROR) {
                controller.errorHandler.showErrorCode(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                controller.errorHandler.showErrorMessage(error.message, true)
            } else {
                controller.errorHandler.showErrorCode(9)
            }
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (response != null && response.length() > 0) {
                val gson = Gson()
                try {
                    val results = response.getJSONArray("results")
                    for (i in 0 until results.length()) {
                        val result = results.getJSONObject(i)
                        // Each result overwrites both flags, so the free-text flag ends as the
                        // last result's value.
                        val coupons = result.optJSONArray("couponCodeList")
                        val freeTextDisplay = result.optBoolean("couponFreeTextDisplay", false)
                        if (coupons != null && coupons.length() != 0) {
                            controller.couponListAvailable.set(true)
                            for (j in 0 until coupons.length()) {
                                val model = gson.fromJson(
                                    coupons.getJSONObject(j).toString(),
                                    CouponCodeListModel::class.java
                                )
                                // Appends to entries left by earlier loads.
                                controller.items2!!.add(model)
                            }
                        } else {
                            controller.couponListAvailable.set(false)
                        }
                        controller.couponFreeTextDisplay.set(freeTextDisplay)
                    }
                    // Recomputed from the whole list, overriding the per-result values set in the
                    // loop.
                    controller.couponListAvailable.set(controller.items2!!.isNotEmpty())
                    if (controller.couponListAvailable.get() == true || controller.couponFreeTextDisplay.get() == true) {
                        // Toggles the section; couponSectionOpen must already hold a value or this
                        // throws.
                        controller.couponSectionOpen.set(!controller.couponSectionOpen.get()!!)
                    }
                    // With neither coupons nor free text, the section is marked unavailable and
                    // forced open.
                    if (controller.couponListAvailable.get() == false && controller.couponFreeTextDisplay.get() == false) {
                        controller.couponUnavailable.set(true)
                        controller.couponSectionOpen.set(true)
                    }
                } catch (e: Exception) {
                    // A parse failure keeps coupons already added and skips the remaining state
                    // updates.
                    e.printStackTrace()
                }
            } else if (responseData != null && TextUtils.isEmpty(responseData.getmMessage())) {
                // The general error is shown only when the server message is empty; a null
                // responseData shows nothing.
                AppUtils.showMessage(controller.activity(), controller.activity().getString(R.string.error_general))
            }
        }
    }

    fun setRateOptions(rateOptions: List<MetaModel>) {
        this.rateOptions = rateOptions
    }

    fun getRateOptions(): List<MetaModel>? {
        return rateOptions
    }

    fun setProgressDialog(progressDialog: DialogManager?) {
        this.progressDialog = progressDialog
    }

}
