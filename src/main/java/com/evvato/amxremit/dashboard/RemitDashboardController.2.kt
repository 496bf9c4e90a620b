package com.evvato.amxremit.dashboard

import app.analytics.AnalyticsTracker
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
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.common.AppUtils
import app.common.DialogManager
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

open class RemitDashboardController {

    /**
     * Listener for a pricing request. The bucket type decides which entry becomes the current
     * pricing model after a reload, and forceUpdate is passed on to updatePricingViews.
     */
    class PricingResponseHandler(private val dialogRef: Ref.ObjectRef<DialogManager>, private val controller: RemitDashboardController, private val amountRef: Ref.ObjectRef<Double?>, private val gsonRef: Ref.ObjectRef<Gson>, private val bucketType: String, private val forceUpdate: Boolean) : ApiClient.ResponseListener<Any?, Any?> {
        override fun onError(message: Any?) {
            // A null message makes the !! below throw before any error text is shown, though the
            // loading UI has already been reset at that point.
            val error: ApiError? = message as ApiError?
            controller.rateInfo2.hide()
            controller.recipientField.set(false)
            controller.loadingDialog?.let {
                it.dismissDialogSafely()
                controller.ratesEditable = false
            }
            // A lost connection gets its own error code. Any other error shows its server message
            // when one is present, and falls back to a generic code otherwise.
            if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.rateInfo2.showError(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                controller.rateInfo2.showMessage(error.message, true)
            } else {
                controller.rateInfo2.showError(9)
            }
        }

        override fun onResponse(response: Any?, responseData: ResponseData?) {
            // A non-JSON response makes this cast throw. A null response skips every status branch
            // below and is handled by the responseData checks further down.
            val data = response as JSONObject?
            dialogRef.element.dismissDialogSafely()
            controller.rateInfo2.hide()
            controller.loadingDialog?.let {
                it.dismissDialogSafely()
                controller.ratesEditable = false
            }
            controller.recipientField.set(false)
            // Each 500 branch below returns early, so the bucket list keeps whatever it held
            // before this response.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED.name) {
                controller.rateInfo2.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                // The amount is reported to analytics only when one was entered; a null amount
                // skips tracking but the alert is still shown.
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }
                controller.recipientField.set(false)
                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.INVALID_COUPON_CODE.name) {
                // An invalid coupon is removed before the server message is shown, so the screen
                // drops the coupon state.
                controller.onCouponRemove(null)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // Unlike the branches around it, this check ignores the status and matches on
            // messageKey alone.
            if (data != null && data.optString("messageKey") == "CAN_NOT_AVAIL") {
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_can_not_avail_loyalty_point))
                controller.rateInfo2.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_PER_BENE.name) {
                controller.rateInfo2.hide()
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.NO_OF_TRANSACTION_LIMIT_EXCEEDED.name) {
                controller.rateInfo2.hide()
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }

                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.totalFee.set(AnimationUtils.loadAnimation(controller.activity, R.anim.slide_out_up))

                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // Loyalty input is turned back on here, and the message has the current
            // serviceFeeVisible value added to the end of it.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL.name) {
                AppUtils.hideKeyboard(controller.activity)
                controller.totalFee.set(AnimationUtils.loadAnimation(controller.activity, R.anim.slide_out_up))
                controller.pricingModelFlag.set(false)
                controller.rateInfo2.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.toggleLoyaltyInput(true)
                controller.paymentRefFlag.set(false)
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.insufficient_loyalty) + controller.serviceFeeVisible.get())
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == "EXCH_ROUTING_DEAILS_NOT_AVAIL") {
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.exchange_routing_detail_not_available_error_msg))
                // paymentRef must be non-null when this key arrives, or the !! throws after the
                // snackbar has already been shown.
                AnalyticsTracker.trackRoutingError(controller.activity, "", "", controller.paymentRef!!, controller.activity.getString(R.string.exchange_routing_detail_not_available_error_msg))
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == "NULL_EXCH_RATE_DATA_BY_PROVIDER") {
                // The alert and tracking happen only when responseData carries a message; the
                // method returns either way.
                responseData?.getmMessage()?.let {
                    AppUtils.showAlertSnackbar(controller.activity, it)
                    AnalyticsTracker.trackRoutingError(controller.activity, "", "", controller.paymentRef!!, it)
                }
                return
            }

            if (data != null) {
                // With data present, responseData must be non-null, and any id other than "200"
                // stops the method here.
                if (responseData!!.id != "200") {
                    // A routing failure is tracked only when there is a last input to report with
                    // it.
                    if (data.optString("messageKey") == "INVALID_OR_MISSING_ROUTE" && controller.lastInput != null) {
                        AnalyticsTracker.trackRoutingError(controller.activity, controller.exchangeLabel, controller.exchangeCode, controller.lastInput!!, "INVALID_OR_MISSING_ROUTE")
                    }
                    if (!TextUtils.isEmpty(responseData.getmMessage())) {
                        AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_general))
                    }
                    return
                }
            } else if (responseData != null && !TextUtils.isEmpty(responseData.getmMessage())) {
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                return
            }

            if (null != data) {
                // getJSONArray throws when the key is missing, so in practice this null check
                // never takes the false branch.
                if (null != data.getJSONArray("dynamicRoutingPricingList")) {
                    try {
                        controller.offerArray = data.getJSONArray("dynamicRoutingPricingList")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // All three lists are cleared before they are rebuilt, so the new items
                    // replace the old ones instead of being added to them.
                    controller.couponList.clear()
                    controller.selectionList.clear()
                    controller.itemViews.clear()

                    // j stays 0, so the blocks that check i == j run only on the first entry of
                    // each bucket.
                    val j = 0
                    var NO_BENE_DEDUCT = JSONArray()
                    var BENE_DEDUCT = JSONArray()

                    var i = 0
                    val messages = data.getJSONArray("dynamicRoutingPricingList")
                    i = 0
                    // When several entries hold the same bucket key, the last one wins. An entry
                    // with both keys counts only as NO_BENE_DEDUCT.
                    while (i <= messages.length() - 1) {
                        if (messages.getJSONObject(i) != null && messages.getJSONObject(i).has("NO_BENE_DEDUCT")) {
                            NO_BENE_DEDUCT = data.getJSONArray("dynamicRoutingPricingList").getJSONObject(i).getJSONArray("NO_BENE_DEDUCT")
                        } else if (messages.getJSONObject(i) != null && messages.getJSONObject(i).has("BENE_DEDUCT")) {
                            BENE_DEDUCT = data.getJSONArray("dynamicRoutingPricingList").getJSONObject(i).getJSONArray("BENE_DEDUCT")
                        }
                        if (i == messages.length() - 1) {
                            break
                        }
                        ++i
                    }

                    // Tag every bucket entry with a uuid and its bucket type
                    i = 0
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            // put changes the JSONObject in place, so the uuid and bucket type
                            // stay in the array, and the parsing below picks them up. The fromJson
                            // results here are thrown away.
                            gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                            gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).put("uuidBucketType", "NO_BENE_DEDUCT").toString(), DynamicPricingModel::class.java)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {

                            gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                            gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).put("uuidBucketType", "BENE_DEDUCT").toString(), DynamicPricingModel::class.java)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    // These lists are parsed from the tagged entries and used only for the
                    // breakup, dynamic pricing and summary.
                    var DB_NO_BENE_DEDUCT = ArrayList<DynamicPricingModel>()
                    var DB_BENE_DEDUCT = ArrayList<DynamicPricingModel>()
                    i = 0
                    // Entries that fail to parse are skipped, so these lists can be shorter than
                    // the JSON arrays.
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            DB_NO_BENE_DEDUCT.add(gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {
                            DB_BENE_DEDUCT.add(gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    val gson = Gson()
                    val ExchangeList: ArrayList<DynamicPricingModel> = ArrayList<DynamicPricingModel>()
                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {
                            // Both branches of the rateLocked check do the same work. They run
                            // once, on the first entry.
                            if (i == j) {
                                if (!controller.rateLocked) {
                                    controller.pricingBreakup = controller.buildBreakup(DB_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_BENE_DEDUCT)
                                } else {
                                    controller.pricingBreakup = controller.buildBreakup(DB_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_BENE_DEDUCT)
                                }
                            }
                            var pricingModel: DynamicPricingModel? = gson.fromJson(BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java)
                            pricingModel!!.isBeneDeduct = true
                            ExchangeList.add(pricingModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    // NO_BENE_DEDUCT runs second, so its breakup, pricing and summary overwrite
                    // the BENE_DEDUCT values whenever both buckets are non-empty.
                    val ExchangeList1: ArrayList<DynamicPricingModel> = ArrayList<DynamicPricingModel>()
                    i = 0
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            if (i == j) {
                                if (!controller.rateLocked) {
                                    controller.pricingBreakup = controller.buildBreakup(DB_NO_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_NO_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_NO_BENE_DEDUCT)
                                } else {
                                    controller.pricingBreakup = controller.buildBreakup(DB_NO_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_NO_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_NO_BENE_DEDUCT)
                                }
                            }
                            var pricingModel: DynamicPricingModel? = gson.fromJson(NO_BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java)
                            pricingModel!!.isBeneDeduct = false
                            ExchangeList1.add(pricingModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }

                    // With no defaultType key at all, itemViews stays empty, and none of the
                    // selection below happens.
                    if (data.has("defaultType")) {
                        // getString gives the text "null" for a JSON null, so that case is matched
                        // as a string here.
                        if (data.getString("defaultType") != "null") {
                            // Any defaultType other than NO_BENE_DEDUCT puts BENE_DEDUCT first.
                            if (data.getString("defaultType") == "NO_BENE_DEDUCT") {
                                controller.itemViews.addAll(ExchangeList1)
                                controller.itemViews.addAll(ExchangeList)
                            } else {
                                controller.itemViews.addAll(ExchangeList)
                                controller.itemViews.addAll(ExchangeList1)
                            }
                        } else {
                            // noBeneDeductFirst is checked before mixedBucketOrder and wins when
                            // both are set.
                            if (controller.noBeneDeductFirst) {
                                controller.itemViews.addAll(ExchangeList1)
                                controller.itemViews.addAll(ExchangeList)
                            } else if (controller.mixedBucketOrder) {
                                // The first entry of each bucket leads, the remaining entries follow
                                if (ExchangeList1.isEmpty() == false) {
                                    controller.itemViews.add(ExchangeList1[0])
                                }

                                if (ExchangeList.isEmpty() == false) {
                                    controller.itemViews.add(ExchangeList[0])
                                }
                                // Example: NO_BENE_DEDUCT [A,B] and BENE_DEDUCT [C,D] are ordered
                                // A, C, B, D.
                                ExchangeList1.forEachIndexed { index, item ->
                                    if (index != 0) {
                                        controller.itemViews.add(ExchangeList1[index])
                                    }
                                }

                                ExchangeList.forEachIndexed { index, item ->
                                    if (index != 0) {
                                        controller.itemViews.add(ExchangeList[index])
                                    }
                                }
                            } else {
                                controller.itemViews.addAll(ExchangeList)
                                controller.itemViews.addAll(ExchangeList1)
                            }
                        }
                    }


                    // selectionList was cleared above, so retryCount and selectedPosition both
                    // equal the new itemViews size, and selectedIndex2 is 0.
                    controller.retryCount = controller.selectionList.size + controller.itemViews.size
                    controller.selectedIndex2 = controller.selectionList.size
                    controller.selectedPosition = controller.itemViews.size
                    controller.tDashboardFlag.set(true)
                    // Extra info is shown only when there are at least three options.
                    if (controller.itemViews.size >= 3) {
                        controller.infoVisible.set(true)
                    } else {
                        controller.infoVisible.set(false)
                    }
                    if (controller.selectedIndex > 1) {
                        controller.amountVisible.set(true)
                        controller.rebateFieldVisible.set(true)
                    }



                    if (controller.itemViews.size > 0) {
                        controller.promoVisible2.set(true)
                        controller.reviewed = true
                    } else controller.promoVisible2.set(false)

                    // When both buckets are empty, printable keeps its previous value.
                    if (ExchangeList1.size > 0) controller.printable = true
                    else if (ExchangeList.size > 0) controller.printable = false

                    if (controller.itemViews.size > 0) {
                        // For these reload triggers the user's earlier position is kept.
                        // selectionCount is 1-based, and a value of 0 or one larger than the new
                        // list size throws IndexOutOfBounds.
                        if (bucketType == "BUCKET_CHANGE" || bucketType == "COUPON_APPLY" || bucketType == "AMOUNT_CHANGE" || bucketType == "COUPON_REMOVE") {
                            controller.bonusDisabled = (controller.itemViews[controller.selectionCount - 1] as DynamicPricingModel).isBeneDeduct
                            controller.pricingModel = controller.itemViews[controller.selectionCount - 1] as DynamicPricingModel
                            controller.stepIndex = controller.selectionCount
                        } else {
                            controller.bonusDisabled = (controller.itemViews[0] as DynamicPricingModel).isBeneDeduct
                            controller.pricingModel = controller.itemViews[0] as DynamicPricingModel
                            // Any other trigger selects the first item, and stepIndex counts from
                            // 1.
                            controller.stepIndex = 1
                        }

                        controller.updatePricingViews(forceUpdate, controller.isCouponEnabled)
                        if (bucketType == "COUPON_APPLY") {
                            // The coupon model must be non-null on COUPON_APPLY or the !! below
                            // throws. It takes its discount from the first item, whichever item is
                            // selected.
                            controller.loadingDialog?.showCouponDialog(controller.activity, (controller.txnFeeVisible.get() as CouponCodeListModel?)?.couponCode, { dismissCouponDialog(controller, it) })
                            val couponModel = controller.txnFeeVisible.get() as CouponCodeListModel?
                            couponModel!!.couponDiscountPercentStr = (controller.itemViews[0] as DynamicPricingModel).couponDiscountPercentStr
                            // The field is set to null first so that observers are notified even
                            // though the same object is set back.
                            controller.txnFeeVisible.set(null)
                            controller.txnFeeVisible.set(couponModel)
                        }
                    }

                    try {
                        if (controller.pricingModel != null && controller.pricingModel!!.serviceProviderDto != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!=null &&controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo !=null && controller!!.pricingModel!!!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!.payOutCountryInfo != null) {
                            controller.netDomAmountField.set(true)
                            controller.promoDiscountText.set(controller!!.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!.serviceInfoTitle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    // Additional beneficiary fields are asked for only when the selected model
                    // carries bucket options and no bonus has been applied.
                    if (controller.pricingModel != null && controller.pricingModel!!.serviceProviderDto != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions != null && !controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions!!.isEmpty()) {
                        try {
                            if (!controller.isBonusApplied) {
                                val gson1 = Gson()
                                val purpose = controller.activity.resources.getString(R.string.label_enter_details)
                                val header: String
                                // The header comes from the response when it is present, and falls
                                // back to the enter-details label otherwise.
                                header = if (data.has("header") && data.getString("header") != null) {
                                    data.getString("header").toString()
                                } else {
                                    purpose
                                }
                                val gsonData = GsonBuilder().create()
                                // The options are turned back into JSON so that their
                                // additionalValidations object can be read as plain string pairs.
                                val metaDataJson = gsonData.toJsonTree(controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions).asJsonArray.toString()
                                val ja = JSONArray(metaDataJson)
                                val metaModelList: MutableList<MetaModel> = ArrayList()
                                if (ja.length() > 0) {
                                    for (i in 0 until ja.length()) {
                                        val meta: MetaModel = gson1.fromJson(ja.getJSONObject(i).toString(), MetaModel::class.java)
                                        AppUtils.showLog("TAG", meta.field.name + "/" + meta.field.type)
                                        // getJSONObject throws when field or additionalValidations
                                        // is missing. The outer catch then drops the whole dialog,
                                        // not just that entry.
                                        if (ja.getJSONObject(i) != null && ja.getJSONObject(i).getJSONObject("field") != null && ja.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations") != null) {

                                            val validation = ja.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations")
                                            if (ja.getJSONObject(i).getJSONObject("field").getString("label") != null) {
                                                ja.getJSONObject(i).getJSONObject("field").getString("name")
                                            }
                                            if (ja.getJSONObject(i) != null && ja.getJSONObject(i).getJSONObject("field") != null) {
                                                ja.getJSONObject(i).getJSONObject("field").isNull("possibleValues")
                                            }
                                            if (validation != null) {
                                                val keys = validation.keys()
                                                val mvalidation: MutableMap<String, String> = HashMap()
                                                while (keys.hasNext()) {
                                                    val key = keys.next()
                                                    // getString turns every validation value into its
                                                    // string form, so numbers and booleans are stored as
                                                    // text.
                                                    val value = validation.getString(key)
                                                    mvalidation[key] = value
                                                }
                                                meta.field.additionalValidations = mvalidation
                                            }
                                        }
                                        metaModelList.add(meta)
                                        if (i == ja.length() - 1) break
                                    }
                                    controller.recipientList = metaModelList
                                    controller.purposeText.set(false)
                                    // The dialog opens only when there is at least one option, and
                                    // the list is kept in recipientList for it.
                                    controller.domesticCurrencyName()!!.showAdditionalFieldsDialog(controller.recipientList, controller.lastInput, controller.requestJson, controller, false, controller.beneficiaryData, true, header)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            // If no model was selected, pricingModel is null and the !! throws,
                            // but the catch swallows it.
                            if (controller.pricingModel!!.mapErrorMessage != null)
                                if (controller.pricingModel!!.mapErrorMessage!!.s != null || controller.pricingModel!!.mapErrorMessage!!.n != null) {
                                    var title: String = ""
                                    var message: String = ""
                                    // When only one of the two texts is present, the alert shows
                                    // an empty title or message for the missing one.
                                    if (controller.pricingModel!!.mapErrorMessage!!.s != null)
                                        title = controller.pricingModel!!.mapErrorMessage!!.s
                                    if (controller.pricingModel!!.mapErrorMessage!!.n != null)
                                        message = controller.pricingModel!!.mapErrorMessage!!.n
                                    AppUtils.showFlashbarAlert(controller.activity, controller.activity.getString(R.string.label_info), title, message, controller.activity.getString(R.string.btn_ok), null, FlashbarButtonClickListener())
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // These resets run after any selection. A null pricingModel makes the !! below
                    // throw, leaving the later state unchanged.
                    controller.setRateLoading(false, false)
                    controller.autoApply = false
                    if (controller.pricingModel!!.serviceProviderDto != null) {
                        controller.bonusErrorText.set(controller.activity.resources.getString(R.string.btn_pay_now))
                        AppUtils.showFlashBottomSheet(controller.activity, controller.activity.resources.getString(R.string.home_send_msg))
                    }
                    // feeAmount must be non-null here. A decimal amount is replaced with the
                    // server's forAmount.
                    if (controller.feeAmount.get()!!.contains(".")) {
                        controller.feeAmount.set(controller.pricingModel!!.exRateBreakup!!.forAmount.toString())
                    }
                    if (controller.pricingModel != null && controller.pricingModel!!.isBetterRateAvailable) {
                        // Example: "150" is replaced with forAmount, while "150.0" keeps its text
                        // and only sets wholeAmountEntered. The rounded value is thrown away.
                        if (!controller.feeAmount.get()!!.contains(".0")) {
                            Math.round(controller.feeAmount.get()!!.toDouble())
                            controller.feeAmount.set(controller.pricingModel!!.exRateBreakup!!.forAmount.toString())
                            controller.betterRateApplied = true
                        } else {
                            controller.wholeAmountEntered = true

                            controller.betterRateApplied = true
                        }
                    }
                    if (controller.pricingModel!!.loyalityPointState != null) {

                        // Only this exact state hides the bonus option; any other state leaves it
                        // as it was.
                        if (controller.pricingModel!!.loyalityPointState=="LOYALTY_POINT_NOT_AVAILABLE") {
                            controller.bonusVisible.set(false)
                        }
                    }
                    if (controller.pricingModel != null && controller.pricingModel!!.errorMessage != null) {
                        // The dialog is skipped for verified users, but confirmation is marked as
                        // pending either way.
                        if (!controller.isVerified) {
                            controller.showImpsDialog(controller.pricingModel!!)
                        }
                        controller.awaitingRateConfirm = true
                    }
                }
            }
        }

        companion object {
            /**
             * Used as the coupon dialog callback; the view is not used.
             */
            private fun dismissCouponDialog(controller: RemitDashboardController, view : View) {
                controller.loadingDialog?.dismissDialogSafely()
            }
        }
    }
}
