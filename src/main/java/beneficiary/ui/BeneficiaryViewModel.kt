/*
 * Loads beneficiary records and validates coupons for a screen owned by a BaseActivity. Each
 * request shows a loader dialog, and both listener callbacks of each handler dismiss it.
 * fetchBeneficiaries empties the shared beneficiaries list and passes a handler that fills it,
 * saves the raw array to session prefs, groups records by collection document and publishes the
 * groups through LiveData. validateCoupon sends the caller's JSON array and routes the result to a
 * CouponCallback, to snackbars or to the cart screen. Both private handlers keep a back-reference
 * to the view model to reach its activity and state.
 */
package beneficiary.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.apiclient.request.AlreVikListRequest
import app.apiclient.request.AlreVikValidateRequest
import app.common.AppUtils
import app.common.DialogManager
import app.beneficiary.BeneficiaryGroup
import app.beneficiary.BeneficiaryItem
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneficiaryModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BeneficiaryViewModel(private val activity: BaseActivity) {
    /**
     * BeneficiaryResponseHandler appends parsed records here, and each grouping pass reads from
     * this list.
     */
    private val beneficiaries = ArrayList<BeneficiaryModel>()
    val groups: MutableLiveData<List<BeneficiaryGroup>> = MutableLiveData()
    /**
     * Set true when a successful response holds an empty array, or when a non-success response
     * carries a server message; set false for any other successful response.
     */
    var emptyState: ObservableField<Boolean> = ObservableField(false)
        private set

    interface CouponCallback {
        fun onCouponApplied(percentage: String)
        fun onCouponFailed()
    }

    /**
     * Clearing first keeps a second call from stacking new records on top of old ones, because the
     * handler only appends.
     */
    fun fetchBeneficiaries() {
        if (beneficiaries.size > 0) beneficiaries.clear()
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val request = AlreVikListRequest()
        request.fetch(BeneficiaryResponseHandler(dialogManager, this))
    }

    /**
     * The same array goes both to the request and to the handler, which passes it to the cart
     * screen when an entry fails with an unrecognised error key.
     */
    fun validateCoupon(jsonArrayResponse: JSONArray, callback: CouponCallback) {
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val request = AlreVikValidateRequest(jsonArrayResponse)
        request.validate(
            CouponResponseHandler(
                dialogManager,
                callback,
                this,
                jsonArrayResponse
            )
        )
    }

    private class CouponResponseHandler(
        private val dialogManager: DialogManager,
        private val callback: CouponCallback,
        private val viewModel: BeneficiaryViewModel,
        private val array: JSONArray
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        /**
         * The result is read from responseLst only when the response name equals SUCCESS, ignoring
         * case. Each entry is checked on its own, so one response can fire several callbacks. A
         * null body on a SUCCESS response fires no callback at all.
         */
        override fun onResponse(response: JSONObject?, apiResponse: ResponseData) {
            dialogManager.dismissDialogSafely()
            if (apiResponse.name != null && apiResponse.name.equals(
                    "SUCCESS",
                    true
                )
            ) {
                val jsonArray = response?.getJSONArray("responseLst")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        // An entry counts as passing when its exception field is JSON null; get
                        // throws a JSONException if the field is absent.
                        if (jsonArray.getJSONObject(i).get("exception")
                                .equals(null)
                        ) {
                            // The discount is always read from the first entry, whichever entry
                            // passed. Nothing is reported when the pricing breakup or the
                            // couponDiscountPercent key is missing.
                            if (jsonArray.length() > 0) {
                                val firstObj = jsonArray.getJSONObject(0)
                                if (firstObj.has("dynamicRroutingPricingBreakup")) {
                                    val priceBreakUpList =
                                        firstObj.getJSONObject("dynamicRroutingPricingBreakup")
                                    if (priceBreakUpList.has("couponDiscountPercent")) {
                                        // Prefers the preformatted couponDiscountPercentStr and
                                        // falls back to couponDiscountPercent read as a string.
                                        // For example, {couponDiscountPercent: 5} with no Str key
                                        // gives "5".
                                        val couponDiscountPercentStr =
                                            priceBreakUpList.optString(
                                                "couponDiscountPercentStr",
                                                priceBreakUpList.getString("couponDiscountPercent")
                                            )
                                        callback.onCouponApplied(couponDiscountPercentStr)
                                    }
                                }
                            }
                        } else if (jsonArray.getJSONObject(i).getJSONObject("exception")
                                .getString("errorKey") == "INVALID_COUPON_CODE"
                        ) {
                            callback.onCouponFailed()
                            val message =
                                jsonArray.getJSONObject(i).getJSONObject("exception")
                                    .getString("errorMessage")
                            AppUtils.showAlertSnackbar(viewModel.activity, message)
                        } else if (jsonArray.getJSONObject(i).getJSONObject("exception")
                                .getString("errorKey") == "INVALID_TNX_AMOUNT_TOO_HIGH"
                        ) {
                            callback.onCouponFailed()
                            val message =
                                jsonArray.getJSONObject(i).getJSONObject("exception")
                                    .getString("errorMessage")
                            AppUtils.showAlertSnackbar(viewModel.activity, message)
                        } else if (jsonArray.getJSONObject(i).getJSONObject("exception")
                                .getString("errorKey") == "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED"
                        ) {
                            callback.onCouponFailed()
                            val message =
                                jsonArray.getJSONObject(i).getJSONObject("exception")
                                    .getString("errorMessage")
                            AppUtils.showAlertSnackbar(viewModel.activity, message)
                        } else if (jsonArray.getJSONObject(i).getJSONObject("exception")
                                .getString("errorKey") == "ADDTIONAL_FLEX_FIELD_REQUIRED"
                        ) {
                            // This error key is handled like a passing entry and reports the first
                            // entry's discount.
                            if (jsonArray.length() > 0) {
                                val firstObj = jsonArray.getJSONObject(0)
                                if (firstObj.has("dynamicRroutingPricingBreakup")) {
                                    val priceBreakUpList =
                                        firstObj.getJSONObject("dynamicRroutingPricingBreakup")
                                    if (priceBreakUpList.has("couponDiscountPercent")) {
                                        val couponDiscountPercentStr =
                                            priceBreakUpList.optString(
                                                "couponDiscountPercentStr",
                                                priceBreakUpList.getString("couponDiscountPercent")
                                            )
                                        callback.onCouponApplied(couponDiscountPercentStr)
                                    }
                                }
                            }
                        } else {
                            // Any other error key fails the callback and opens the cart screen
                            // with the original request array.
                            callback.onCouponFailed()
                            ActivityNavigator.openCartScreen(viewModel.activity, array, false)
                        }
                    }
                }
            } else if (apiResponse.getmMessage() != null) {
                // A non-success response shows the server message when there is one, otherwise the
                // generic error string, and the callback fails either way.
                AppUtils.showAlertSnackbar(viewModel.activity, apiResponse.getmMessage())
                callback.onCouponFailed()
            } else {
                val msg = viewModel.activity.resources.getString(R.string.error_general)
                AppUtils.showAlertSnackbar(viewModel.activity, msg)
                callback.onCouponFailed()
            }
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            // Falls back to the generic error text when the error or its message is null.
            val msg = if (error != null) error.message else null
            AppUtils.showAlertSnackbar(
                viewModel.activity,
                msg ?: viewModel.activity.resources.getString(R.string.error_general)
            )
            callback.onCouponFailed()
        }
    }

    private class BeneficiaryResponseHandler(
        private val dialogManager: DialogManager,
        private val viewModel: BeneficiaryViewModel
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {

        /**
         * Only the loader is dismissed here, so emptyState and groups keep their previous values.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }

        override fun onResponse(array: JSONArray?, apiResponse: ResponseData) {
            dialogManager.dismissDialogSafely()
            val gson = Gson()
            if (apiResponse.name == null || !apiResponse.name.equals(
                    "SUCCESS",
                    true
                )
            ) {
                // On a non-success response, a server message switches to the empty state without
                // being shown. With no message, the generic error is shown and emptyState is left
                // as it was.
                if (apiResponse.getmMessage() != null) viewModel.emptyState.set(true) else {
                    val msg = viewModel.activity.resources.getString(R.string.error_general)
                    AppUtils.showAlertSnackbar(viewModel.activity, msg)
                }
            } else {
                if (array != null && array.length() == 0) viewModel.emptyState.set(true) else viewModel.emptyState.set(
                    false
                )
                // The raw array is stored before any entry is parsed, so the stored list also
                // holds entries that later fail to parse.
                AppSessionPrefs.getInstance(viewModel.activity).setBeneList(array)
                val count = array!!.length()
                for (i in 0 until count) {
                    // A JSONException skips only that entry, and the loop continues with the rest.
                    try {
                        val curObj = array.getJSONObject(i)
                        val mBene = gson.fromJson(
                            curObj.toString(),
                            BeneficiaryModel::class.java
                        )
                        viewModel.beneficiaries.add(mBene)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val grouped: MutableList<BeneficiaryGroup> = ArrayList()
                // Group by collectionDocNo and collectionDocFYear
                val grouping = LinkedHashMap<Pair<Any?, Any?>, ArrayList<BeneficiaryModel>>()
                for (model in viewModel.beneficiaries) {
                    val key = model.collectionDocNo to model.collectionDocFYear
                    val list = grouping.getOrPut(key, { ArrayList() })
                    list.add(model)
                }
                for ((_, value) in grouping) {
                    val children = ArrayList<BeneficiaryItem>()
                    for (model in value) children.add(BeneficiaryItem(true, model))
                    // first() cannot fail, because each list in grouping received at least one
                    // record. The group's label is that record's document date string.
                    val gdt = children.first().model.documentDateStr
                    grouped.add(BeneficiaryGroup(gdt, children))
                }
                // LiveData value must be set on the main thread; the new list replaces the
                // previous one as a whole.
                viewModel.groups.value = grouped
            }
        }

    }
}
