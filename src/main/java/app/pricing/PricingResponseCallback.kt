/*
 * Handles the result of a dynamic pricing request for a DynamicPricingController. onError and
 * onResponse cast the raw callback values and forward them to handleError and handleResponse. Both
 * handlers first close the progress dialog held in dialogRef, hide the controller's loader, clear
 * its pricing-loading flag and dismiss any open controller dialog. handleResponse then runs one
 * branch chosen by status and messageKey: for known failures it shows a snackbar and updates
 * controller flags. For a response with dynamicRoutingPricingList it parses the two buckets into
 * DynamicPricingModel lists, orders them into the controller's pricing models, selects one and
 * renders it.
 */
package app.pricing

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.MetaModel
import com.evvato.amxremit.model.ServiceProviderPartnerDataInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import java.util.UUID

/**
 * The constructor values are read through Ref cells, so each callback uses whatever element the
 * caller holds at that moment. amountRef supplies the amount reported to analytics on limit
 * errors, and gsonRef parses the bucket entries. changeReason decides whether the earlier
 * selection is kept, and renderFlag is passed unchanged to renderPricing.
 */
class PricingResponseCallback(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val controller: DynamicPricingController,
    private val amountRef: Ref.ObjectRef<Double>,
    private val gsonRef: Ref.ObjectRef<Gson>,
    private val changeReason: String,
    private val renderFlag: Boolean) : ApiClient.ResponseListener<Any?, Any?> {

    /**
     * Both callbacks cast the untyped values; a value of any other type makes the cast throw
     * ClassCastException before any handling runs.
     */
    override fun onError(error: Any?) = handleError(error as ApiError?)
    override fun onResponse(response: Any?, responseData: ResponseData?) = handleResponse(response as JSONObject?, responseData)

    /**
     * Used as the click handler of the coupon dialog; it closes whatever dialog the controller
     * holds at click time, if there is one.
     */
    private fun dismissCouponDialog(controller: DynamicPricingController, view: View) {
        val dialog = DynamicPricingController.getDialog(controller)
        if (dialog != null) {
            dialog.dismissDialogSafely()
        }
    }

    /**
     * Requires a non-null apiError, because the error-type check unwraps it with !! after the UI
     * has already been reset. A missing connection maps to error code 6, any other error with a
     * non-empty message shows that message, and all remaining errors fall back to code 9.
     */
    fun handleError(apiError: ApiError?) {
        dialogRef.element.dismissDialogSafely()
        controller.loader.hide()
        controller.getPricingLoading().set(false)
        // isDetailsOpen is cleared only when a dialog was actually open; otherwise the flag keeps
        // its value.
        if (DynamicPricingController.getDialog(controller) != null) {
            val dialog = DynamicPricingController.getDialog(controller)
            dialog!!.dismissDialogSafely()
            controller.isDetailsOpen = false
        }
        if (apiError!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
            controller.loader.showErrorCode(6)
        } else if (!TextUtils.isEmpty(apiError.message)) {
            controller.loader.showError(apiError.message, true)
        } else {
            controller.loader.showErrorCode(9)
        }
    }

    /**
     * Branches are tested in order and only the first match runs. Most need status "500" plus a
     * specific messageKey, but CAN_NOT_AVAIL matches on messageKey alone and so catches any
     * status. The pricing-list branch comes after the non-200 branch, so it runs only when
     * responseData reports status code "200".
     */
    fun handleResponse(response: JSONObject?, responseData: ResponseData?) {
        // The dialog, loader and loading flag are reset before any branch, so even a branch that
        // shows nothing leaves no progress indicator behind.
        dialogRef.element.dismissDialogSafely()
        controller.loader.hide()
        if (DynamicPricingController.getDialog(controller) != null) {
            val dialog = DynamicPricingController.getDialog(controller)
            dialog!!.dismissDialogSafely()
            controller.isDetailsOpen = false
        }
        // Despite its name, amountText is the pricing-loading flag holder; clearing it here covers
        // every branch below.
        val amountText = controller.getPricingLoading()
        amountText.set(false)
        // For the overall limit case the amount is reported to analytics, the amount flag is
        // cleared, the keyboard is closed, and the server's own message is shown as an alert
        // snackbar.
        if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED.name)) {
            controller.loader.hide()
            if (DynamicPricingController.getDialog(controller) != null) {
                val dialog = DynamicPricingController.getDialog(controller)
                dialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            // amountRef.element may be null, and then no analytics event is sent while the message
            // still appears. The amount is sent as Double.toString, so 1500 is reported as
            // "1500.0".
            val amount = amountRef.element as Double?
            if (amount != null) {
                val amountString = amount.toString()
                AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity(), controller.getForCurrencyCode(), controller.getDomCurrencyCode(), amountString)
            }
            controller.getPricingLoading().set(false)
            controller.getAmountLiveData().set(false)
            AppUtils.hideKeyboard(controller.activity())
            val activity = controller.activity()
            val message = response.optString("message")
            AppUtils.showAlertSnackbar(activity, message)
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == AuthStatus.INVALID_COUPON_CODE.name)) {
            controller.onCouponRemoveClick(null)
            val activity = controller.activity()
            val message = response.optString("message")
            AppUtils.showAlertSnackbar(activity, message)
        } else if (response != null && (response.optString("messageKey") == "CAN_NOT_AVAIL")) {
            val activity = controller.activity()
            // Here the snackbar text comes from a local string resource instead of the response
            // message.
            AppUtils.showAlertSnackbar(activity, controller.activity().getString(R.string.error_can_not_avail_loyalty_point))
            controller.loader.hide()
            if (DynamicPricingController.getDialog(controller) != null) {
                val dialog = DynamicPricingController.getDialog(controller)
                dialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            controller.getPricingLoading().set(false)
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_PER_BENE.name)) {
            controller.loader.hide()
            val amount = amountRef.element as Double?
            if (amount != null) {
                val amountString = amount.toString()
                AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity(), controller.getForCurrencyCode(), controller.getDomCurrencyCode(), amountString)
            }
            if (DynamicPricingController.getDialog(controller) != null) {
                val dialog = DynamicPricingController.getDialog(controller)
                dialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            controller.getPricingLoading().set(false)
            controller.getAmountLiveData().set(false)
            AppUtils.hideKeyboard(controller.activity())
            val activity = controller.activity()
            val message = response.optString("message")
            AppUtils.showAlertSnackbar(activity, message)
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == AuthStatus.NO_OF_TRANSACTION_LIMIT_EXCEEDED.name)) {
            controller.loader.hide()
            val amount = amountRef.element as Double?
            if (amount != null) {
                val amountString = amount.toString()
                AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity(), controller.getForCurrencyCode(), controller.getDomCurrencyCode(), amountString)
            }
            if (DynamicPricingController.getDialog(controller) != null) {
                val dialog = DynamicPricingController.getDialog(controller)
                dialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            controller.getPricingLoading().set(false)
            val animation = AnimationUtils.loadAnimation(controller.activity(), R.anim.slide_out_up)
            controller.getAnimationLive().set(animation)
            controller.getAmountLiveData().set(false)
            AppUtils.hideKeyboard(controller.activity())
            val activity = controller.activity()
            val message = response.optString("message")
            AppUtils.showAlertSnackbar(activity, message)
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == AuthStatus.REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL.name)) {
            AppUtils.hideKeyboard(controller.activity())
            val animation = AnimationUtils.loadAnimation(controller.activity(), R.anim.slide_out_up)
            controller.getAnimationLive().set(animation)
            controller.getAmountLiveData().set(false)
            controller.loader.hide()
            if (DynamicPricingController.getDialog(controller) != null) {
                val dialog = DynamicPricingController.getDialog(controller)
                dialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            controller.getPricingLoading().set(false)
            controller.setRemitSaved(true)
            controller.getPricingSummaryLive().set(false)
            val activity = controller.activity()
            val message = controller.activity().getString(R.string.insufficient_loyalty) + controller.timerLabel.get()
            AppUtils.showAlertSnackbar(activity, message)
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == "EXCH_ROUTING_DEAILS_NOT_AVAIL")) {
            // The routing error is reported with empty currency codes. It needs getStatusText() to
            // be non-null, because that value is unwrapped with !!.
            val activity = controller.activity()
            AppUtils.showAlertSnackbar(activity, controller.activity().getString(R.string.exchange_routing_detail_not_available_error_msg))
            val trackingActivity = controller.activity()
            val status = controller.getStatusText()
            AnalyticsTracker.trackRoutingError(trackingActivity, "", "", status!!, controller.activity().getString(R.string.exchange_routing_detail_not_available_error_msg))
        } else if (response != null && (response.optString("status") == "500") && (response.optString("messageKey") == "NULL_EXCH_RATE_DATA_BY_PROVIDER")) {
            // Nothing is shown when responseData or its message is null; the text comes from
            // responseData, not from the JSON body.
            if (responseData != null) {
                val message = responseData.getmMessage()
                if (message != null) {
                    AppUtils.showAlertSnackbar(controller.activity(), message)
                    val activity = controller.activity()
                    val status = controller.getStatusText()
                    AnalyticsTracker.trackRoutingError(activity, "", "", status!!, message)
                }
            }
        } else if (response != null && responseData!!.statusCode != "200") {
            // The missing-route event is sent only when a beneficiary id exists; that id is passed
            // in the route position together with both currency codes.
            if ((response.optString("messageKey") == "INVALID_OR_MISSING_ROUTE") && (controller.getBeneId() != null)) {
                val activity = controller.activity()
                val forCurrency = controller.getForCurrencyCode()
                val domCurrency = controller.getDomCurrencyCode()
                val route = controller.getBeneId()
                AnalyticsTracker.trackRoutingError(activity, forCurrency, domCurrency, route!!, "INVALID_OR_MISSING_ROUTE")
            }
            // An empty or null responseData message falls back to the general error string.
            if (!TextUtils.isEmpty(responseData.getmMessage())) {
                val activity = controller.activity()
                val message = responseData.getmMessage()
                AppUtils.showAlertSnackbar(activity, message)
            } else {
                val activity = controller.activity()
                AppUtils.showAlertSnackbar(activity, controller.activity().getString(R.string.error_general))
            }
        } else if (response != null && (response.optJSONArray("dynamicRoutingPricingList") != null)) {
            try {
                // A failure here is only printed, so list processing continues.
                controller.setFlexFieldArray(response.getJSONArray("dynamicRoutingPricingList"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Old coupons, flex fields and pricing models are cleared before the rebuild. A
            // response without defaultType therefore leaves the pricing list empty.
            controller.couponList.clear()
            controller.flexFieldsArrayList().clear()
            controller.getPricingModels().clear()
            var noBeneDeductList = JSONArray()
            var beneDeductList = JSONArray()
            val jsonArray = response.getJSONArray("dynamicRoutingPricingList")
            val listLength = jsonArray.length()
            // Walks every list element. If several elements carry the same key, the last one wins,
            // and an element holding both keys gives only its NO_BENE_DEDUCT array. An empty list
            // skips the loop, and both buckets stay empty arrays.
            if ((listLength - 1) >= 0) {
                var index = 0
                while (true) {
                    if (jsonArray.getJSONObject(index) != null) {
                        if (jsonArray.getJSONObject(index).has("NO_BENE_DEDUCT")) {
                            noBeneDeductList = response.getJSONArray("dynamicRoutingPricingList")
                                    .getJSONObject(index)
                                    .getJSONArray("NO_BENE_DEDUCT")
                        } else if (jsonArray.getJSONObject(index).has("BENE_DEDUCT")) {
                            beneDeductList = response.getJSONArray("dynamicRoutingPricingList")
                                    .getJSONObject(index)
                                    .getJSONArray("BENE_DEDUCT")
                        }
                    }
                    if (index == listLength - 1) {
                        break
                    }
                    index++
                }
            }
            // Tag every entry with a fresh uuid and its bucket type
            val lastNoBene = noBeneDeductList.length() - 1
            if (lastNoBene >= 0) {
                var index = 0
                while (true) {
                    try {
                        // JSONObject.put changes the entry inside the bucket array itself. The
                        // uuid and uuidBucketType fields added here are therefore present when the
                        // same entries are parsed again below.
                        gsonRef.element.fromJson(noBeneDeductList.getJSONObject(index).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                        gsonRef.element.fromJson(noBeneDeductList.getJSONObject(index).put("uuidBucketType", "NO_BENE_DEDUCT").toString(), DynamicPricingModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastNoBene) {
                        break
                    }
                    index++
                }
            }
            val lastBene = beneDeductList.length() - 1
            if (lastBene >= 0) {
                var index = 0
                while (true) {
                    try {
                        gsonRef.element.fromJson(beneDeductList.getJSONObject(index).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                        gsonRef.element.fromJson(beneDeductList.getJSONObject(index).put("uuidBucketType", "BENE_DEDUCT").toString(), DynamicPricingModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastBene) {
                        break
                    }
                    index++
                }
            }
            // Typed copies of both buckets, used as input to the controller's fastest-delivery,
            // provider-pricing and max-rate lookups. An entry that fails to parse is skipped with
            // a printed trace.
            val noBeneModels = ArrayList<DynamicPricingModel>()
            val lastNoBeneParse = noBeneDeductList.length() - 1
            if (lastNoBeneParse >= 0) {
                var index = 0
                while (true) {
                    try {
                        noBeneModels.add(gsonRef.element.fromJson(noBeneDeductList.getJSONObject(index).toString(), DynamicPricingModel::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastNoBeneParse) {
                        break
                    }
                    index++
                }
            }
            val beneModels = ArrayList<DynamicPricingModel>()
            val lastBeneParse = beneDeductList.length() - 1
            if (lastBeneParse >= 0) {
                var index = 0
                while (true) {
                    try {
                        beneModels.add(gsonRef.element.fromJson(beneDeductList.getJSONObject(index).toString(), DynamicPricingModel::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastBeneParse) {
                        break
                    }
                    index++
                }
            }
            // The display items are parsed with a new Gson rather than gsonRef, and each item is
            // tagged with isBeneDeduct according to its bucket.
            val gson = Gson()
            val beneDeductItems = ArrayList<DynamicPricingModel>()
            val noBeneDeductItems = ArrayList<DynamicPricingModel>()
            val lastBeneItem = beneDeductList.length() - 1
            if (lastBeneItem >= 0) {
                var index = 0
                while (true) {
                    try {
                        // The fee, pricing snapshot and bonus description are computed once per
                        // bucket, at index 0, and only when that bucket is non-empty. A failure in
                        // the provider-pricing lookup is printed without stopping the other two.
                        if (index == 0) {
                            if (controller.isBetterRateAvailable()) {
                                controller.setFeeRef(controller.findFastestDeliveryDuration(beneModels))
                                try {
                                    controller.setPricingSnapshot(controller.findServiceProviderPricing(beneModels))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                controller.setBonusDescription(controller.findMaxDomRate(beneModels))
                            } else {
                                controller.setFeeRef(controller.findFastestDeliveryDuration(beneModels))
                                try {
                                    controller.setPricingSnapshot(controller.findServiceProviderPricing(beneModels))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                controller.setBonusDescription(controller.findMaxDomRate(beneModels))
                            }
                        }
                        val model = gson.fromJson(beneDeductList.getJSONObject(index).toString(), DynamicPricingModel::class.java)
                        model.isBeneDeduct = true
                        beneDeductItems.add(model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastBeneItem) {
                        break
                    }
                    index++
                }
            }
            val lastNoBeneItem = noBeneDeductList.length() - 1
            if (lastNoBeneItem >= 0) {
                var index = 0
                while (true) {
                    try {
                        // This loop runs after the bene-deduct loop. When both buckets have
                        // entries, the fee, snapshot and bonus description therefore end up
                        // computed from noBeneModels.
                        if (index == 0) {
                            if (!controller.isBetterRateAvailable()) {
                                controller.setFeeRef(controller.findFastestDeliveryDuration(noBeneModels))
                                try {
                                    controller.setPricingSnapshot(controller.findServiceProviderPricing(noBeneModels))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                controller.setBonusDescription(controller.findMaxDomRate(noBeneModels))
                            } else {
                                controller.setFeeRef(controller.findFastestDeliveryDuration(noBeneModels))
                                try {
                                    controller.setPricingSnapshot(controller.findServiceProviderPricing(noBeneModels))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                controller.setBonusDescription(controller.findMaxDomRate(noBeneModels))
                            }
                        }
                        val model = gson.fromJson(noBeneDeductList.getJSONObject(index).toString(), DynamicPricingModel::class.java)
                        model.isBeneDeduct = false
                        noBeneDeductItems.add(model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (index == lastNoBeneItem) {
                        break
                    }
                    index++
                }
            }
            // A defaultType of NO_BENE_DEDUCT puts that bucket first, and any other real value
            // puts bene-deduct first. The literal string "null" falls back to promo, rebate or
            // bene-first ordering, and a missing defaultType key adds nothing.
            if (response.has("defaultType")) {
                if (response.getString("defaultType") != "null") {
                    if (response.getString("defaultType") == "NO_BENE_DEDUCT") {
                        controller.getPricingModels().addAll(noBeneDeductItems)
                        controller.getPricingModels().addAll(beneDeductItems)
                    } else {
                        controller.getPricingModels().addAll(beneDeductItems)
                        controller.getPricingModels().addAll(noBeneDeductItems)
                    }
                } else if (controller.isPromoShown()) {
                    controller.getPricingModels().addAll(noBeneDeductItems)
                    controller.getPricingModels().addAll(beneDeductItems)
                } else if (controller.isRebateShown()) {
                    // First entry of each bucket, then the remaining entries bucket by bucket
                    if (noBeneDeductItems.size != 0) {
                        // Example: no-bene [A, B] and bene [X, Y, Z] give A, X, B, Y, Z; an empty
                        // bucket adds nothing.
                        controller.getPricingModels().add(noBeneDeductItems[0])
                    }
                    if (beneDeductItems.size != 0) {
                        controller.getPricingModels().add(beneDeductItems[0])
                    }
                    noBeneDeductItems.forEachIndexed { index, _ ->
                        if (index != 0) {
                            controller.getPricingModels().add(noBeneDeductItems[index])
                        }
                    }
                    beneDeductItems.forEachIndexed { index, _ ->
                        if (index != 0) {
                            controller.getPricingModels().add(beneDeductItems[index])
                        }
                    }
                } else {
                    controller.getPricingModels().addAll(beneDeductItems)
                    controller.getPricingModels().addAll(noBeneDeductItems)
                }
            }
            // The item limit is the flex field count plus the pricing model count, while the
            // column and row counts use each count separately.
            controller.setItemLimit(controller.flexFieldsArrayList().size + controller.getPricingModels().size)
            controller.setListColumnCount(controller.flexFieldsArrayList().size)
            controller.setListRowCount(controller.getPricingModels().size)
            val pricingVisible = controller.getPricingListVisible()
            pricingVisible.set(true)
            // The view-all toggle needs at least three options; with two options it stays hidden.
            if (controller.getPricingModels().size >= 3) {
                controller.getViewAllVisible().set(true)
            } else {
                controller.getViewAllVisible().set(false)
            }
            // These two flags are only ever raised in this method, never cleared.
            if (controller.getV1Value() > 1) {
                controller.amountErrorVisibility.set(true)
                controller.getSummaryVisible().set(true)
            }
            // An empty list hides the loyalty section but leaves the loyalty-available setting as
            // it was.
            if (controller.getPricingModels().size > 0) {
                controller.getLoyaltyVisible().set(true)
                controller.setLoyaltyAvailable(true)
            } else {
                controller.getLoyaltyVisible().set(false)
            }
            // When both buckets are empty, the rate-locked state is left unchanged.
            if (noBeneDeductItems.size > 0) {
                controller.setRateLockedState(true)
            } else if (beneDeductItems.size > 0) {
                controller.setRateLockedState(false)
            }
            if (controller.getPricingModels().size > 0) {
                // For these change reasons the previously chosen option is kept. currencyCode2()
                // is 1-based and must lie within 1..size; otherwise the first option is chosen.
                if (((changeReason == "BUCKET_CHANGE") || (changeReason == "COUPON_APPLY") || (changeReason == "AMOUNT_CHANGE") || (changeReason == "COUPON_REMOVE")) && (controller.getSelectedItemIndex() in 1..controller.getPricingModels().size)) {
                    // Example: selected index 2 with three models picks models[1] and keeps option
                    // 2, while an index of 0 or 4 falls to the else branch. setAmountEditable
                    // receives the chosen option's isBeneDeduct flag.
                    controller.setAmountEditable((controller.getPricingModels()[controller.getSelectedItemIndex() - 1] as DynamicPricingModel).isBeneDeduct)
                    controller.setPricingModel(controller.getPricingModels()[controller.getSelectedItemIndex() - 1] as DynamicPricingModel)
                    controller.setSelectedOption(controller.getSelectedItemIndex())
                } else {
                    controller.setAmountEditable((controller.getPricingModels()[0] as DynamicPricingModel).isBeneDeduct)
                    controller.setPricingModel(controller.getPricingModels()[0] as DynamicPricingModel)
                    controller.setSelectedOption(1)
                }
                controller.renderPricing(renderFlag, controller.isLoyaltyApplied())
                // After a coupon is applied, the controller's dialog, if any, shows the coupon
                // code. The coupon model must be present, and it receives the discount text of the
                // first pricing model rather than the selected one.
                if (changeReason == "COUPON_APPLY") {
                    val dialog = DynamicPricingController.getDialog(controller)
                    if (dialog != null) {
                        val activity = controller.activity()
                        val model = controller.couponCodeLiveValue().get() as CouponCodeListModel?
                        val couponCode = if (model != null) model.couponCode else null
                        dialog.showCouponDialog(activity, couponCode) { view -> dismissCouponDialog(controller, view) }
                    }
                    val model = controller.couponCodeLiveValue().get() as CouponCodeListModel?
                    model!!.couponDiscountPercentStr = (controller.getPricingModels()[0] as DynamicPricingModel).couponDiscountPercentStr
                    // Setting null before the same model gives the holder a changed value, so a
                    // holder that notifies only on change still notifies its observers.
                    controller.couponCodeLiveValue().set(null)
                    controller.couponCodeLiveValue().set(model)
                }
            }
            // When the selected model has partner data with pay-out country info, the service-info
            // row is shown and its title becomes the bonus text. A null anywhere along the
            // unwrapped chain is caught and printed.
            try {
                if (controller.getDynamicPricingModel() != null) {
                    if (controller.getDynamicPricingModel()!!.serviceProviderDto != null) {
                        val serviceProviderPriceDTO = controller.getDynamicPricingModel()!!.serviceProviderDto!!.serviceProviderPriceDTO!!
                        if (serviceProviderPriceDTO != null) {
                            if (controller.getDynamicPricingModel()!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo != null) {
                                if (controller.getDynamicPricingModel()!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo.payOutCountryInfo != null) {
                                    controller.getServiceInfoVisible().set(true)
                                    val bonusText = controller.getBonusText()
                                    val serviceProviderPartnerDataInfo: ServiceProviderPartnerDataInfo? = controller.getDynamicPricingModel()!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo
                                    bonusText.set(serviceProviderPartnerDataInfo!!.serviceInfoTitle)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The labelled run block allows an early exit. When exchange-rate bucket options exist
            // they are handled, and the map-error message below is skipped, even if that handling
            // throws.
            run l12@{
                if (controller.getDynamicPricingModel() != null) {
                    if (controller.getDynamicPricingModel()!!.serviceProviderDto != null) {
                        if (controller.getDynamicPricingModel()!!.serviceProviderDto.serviceProviderPriceDTO != null) {
                            if (controller.getDynamicPricingModel()!!.serviceProviderDto.serviceProviderPriceDTO.getExRateBucketOptions() != null) {
                                if (!controller.getDynamicPricingModel()!!.serviceProviderDto.serviceProviderPriceDTO.getExRateBucketOptions().isEmpty()) {
                                    try {
                                        // The pre-flex details dialog is built only while placing
                                        // the order is disabled.
                                        if (!controller.isPlaceOrderEnabled()) {
                                            val metaGson = Gson()
                                            val defaultHeader = controller.activity().resources.getString(R.string.label_enter_details)
                                            // The header comes from the response when it has a
                                            // header key; otherwise the enter-details label is
                                            // used.
                                            val header = if (response.has("header") && (response.getString("header") != null)) response.getString("header").toString() else defaultHeader
                                            val treeGson = GsonBuilder().create()
                                            // The options are serialized to a JSON string and
                                            // parsed again as org.json objects, so each entry can
                                            // be read both as a MetaModel and as raw JSON.
                                            val optionsJson = treeGson.toJsonTree(controller.getDynamicPricingModel()!!.serviceProviderDto.serviceProviderPriceDTO.getExRateBucketOptions()).asJsonArray.toString()
                                            val metaArray = JSONArray(optionsJson)
                                            val metaModels = ArrayList<MetaModel>()
                                            if (metaArray.length() > 0) {
                                                val lastMeta = metaArray.length() - 1
                                                if (lastMeta >= 0) {
                                                    var index = 0
                                                    while (true) {
                                                        val metaModel = metaGson.fromJson(metaArray.getJSONObject(index).toString(), MetaModel::class.java)
                                                        AppUtils.logDebug("TAG", "${metaModel.field.name}/${metaModel.field.type}")
                                                        // When a field carries additionalValidations, every
                                                        // key of that object is copied with getString into a
                                                        // string map. That map replaces the field's
                                                        // additionalValidations on the MetaModel.
                                                        if ((metaArray.getJSONObject(index) != null) && (metaArray.getJSONObject(index).getJSONObject("field") != null) && (metaArray.getJSONObject(index).getJSONObject("field").optJSONObject("additionalValidations") != null)) {
                                                            val jsonObject = metaArray.getJSONObject(index).getJSONObject("field").getJSONObject("additionalValidations")
                                                            if (metaArray.getJSONObject(index).getJSONObject("field").getString("label") != null) {
                                                                metaArray.getJSONObject(index).getJSONObject("field").getString("name")
                                                            }
                                                            if ((metaArray.getJSONObject(index) != null) && (metaArray.getJSONObject(index).getJSONObject("field") != null)) {
                                                                metaArray.getJSONObject(index).getJSONObject("field").isNull("possibleValues")
                                                            }
                                                            if (jsonObject != null) {
                                                                val iterator = jsonObject.keys()
                                                                val map = HashMap<String, String>()
                                                                while (iterator.hasNext()) {
                                                                    val key = iterator.next()
                                                                    map[key] = jsonObject.getString(key)
                                                                }
                                                                metaModel.field.additionalValidations = map
                                                            }
                                                        }
                                                        metaModels.add(metaModel)
                                                        if (index == lastMeta) {
                                                            break
                                                        }
                                                        index++
                                                    }
                                                }
                                                // The options are stored before the dialog reads
                                                // them back through getRateOptions.
                                                // getConfirmDialog() must return a dialog, because
                                                // it is unwrapped with !!.
                                                controller.setRateOptions(metaModels)
                                                val deliveryLabel = controller.deliveryLabel
                                                deliveryLabel.set(false)
                                                val dialog = controller.getConfirmDialog()
                                                dialog!!.showPreFlexDialog(ArrayList<Any?>(controller.getRateOptions()!!), controller.getBeneId(), controller.requestPayload, controller, false, controller.getLoyaltyTier(), true, header)
                                            }
                                        }
                                        return@l12
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@l12
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    val model = controller.getDynamicPricingModel()
                    // The info sheet appears when mapErrorMessage exists and at least one of its
                    // two texts is set; a missing text is passed as an empty string.
                    if (!(model!!.mapErrorMessage == null || model.mapErrorMessage.messageS == null && model.mapErrorMessage.messageN == null)) {
                        var firstMessage = ""
                        var secondMessage = ""
                        if (model.mapErrorMessage.messageS != null) {
                            firstMessage = model.mapErrorMessage.messageS
                        }
                        if (model.mapErrorMessage.messageN != null) {
                            secondMessage = model.mapErrorMessage.messageN
                        }
                        AppUtils.showErrorWarningBottomSheet(controller.activity(), controller.activity().getString(R.string.label_info), firstMessage, secondMessage, controller.activity().getString(R.string.btn_ok), null, DynamicPricingController.MapErrorOkListener())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This part runs for every pricing-list response after the run block. It needs a
            // selected pricing model, because that model is unwrapped directly.
            controller.setFormFlags(false, false)
            controller.setAutoSelected(false)
            val model = controller.getDynamicPricingModel()
            // A selected model with a service provider switches the pay button to pay-now and
            // shows the send message snackbar.
            if (model!!.serviceProviderDto != null) {
                controller.getPayButtonText().set(controller.activity().resources.getString(R.string.btn_pay_now))
                val activity = controller.activity()
                AppUtils.showSnackbar(activity, controller.activity().resources.getString(R.string.home_send_msg))
            }
            val amountValue = controller.foreignAmountField.get()
            // Amount text containing a decimal point is replaced by the model's forAmount:
            // "100.50" is replaced, while "100" is kept.
            if ((amountValue as CharSequence).contains(".")) {
                val foreignAmount = controller.foreignAmountField
                foreignAmount.set(controller.getDynamicPricingModel()!!.exRateBreakup.forAmount.toString())
            }
            if (controller.getDynamicPricingModel() != null) {
                // When a better rate is offered, amount text without ".0" is replaced by the
                // model's forAmount, while text containing ".0" sets the rate as locked. Both
                // paths mark the rate as changed.
                if (controller.getDynamicPricingModel()!!.isBetterRateAvailable) {
                    val currentAmount = controller.foreignAmountField.get()
                    if (!(currentAmount as CharSequence).contains(".0")) {
                        val rawAmount = controller.foreignAmountField.get()
                        (rawAmount as String).toDoubleOrNull()?.let { Math.round(it) }
                        val foreignAmount = controller.foreignAmountField
                        foreignAmount.set(controller.getDynamicPricingModel()!!.exRateBreakup.forAmount.toString())
                        controller.setRateChanged(true)
                    } else {
                        controller.setRateLocked(true)
                        controller.setRateChanged(true)
                    }
                }
            }
            // This overrides the loyalty visibility set from the list size above.
            if (controller.getDynamicPricingModel()!!.loyalityPointState != null) {
                if (controller.getDynamicPricingModel()!!.loyalityPointState == "LOYALTY_POINT_NOT_AVAILABLE") {
                    controller.getLoyaltyVisible().set(false)
                }
            }
            if (controller.getDynamicPricingModel() != null) {
                // A model error message always sets the error flag, but the IMPS dialog opens only
                // while the form is not ready to submit.
                if (controller.getDynamicPricingModel()!!.errorMessage != null) {
                    if (!controller.isReadyToSubmit) {
                        controller.showImpsDialog(controller.getDynamicPricingModel()!!)
                    }
                    controller.setHasErrorMessage(true)
                }
            }
        } else if (responseData != null && !TextUtils.isEmpty(responseData.getmMessage())) {
            // Fallback for anything that matched no branch above, including a null response; only
            // a non-empty responseData message is shown.
            AppUtils.hideKeyboard(controller.activity())
            val activity = controller.activity()
            val message = responseData.getmMessage()
            AppUtils.showAlertSnackbar(activity, message)
        }
    }
}
