package com.evvato.amxremit.dashboard

import android.text.TextUtils
import android.view.View
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.MetaModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONObject

class RemitDashboardController {
    /**
     * Reports whether the goods already match before a remittance is allowed to continue. Any
     * reply other than a confirmed match lets the remittance proceed.
     */
    class MatchCheckCallback(private val dialogManager: DialogManager, private val controller: RemitDashboardController) : ApiClient.ResponseListener<Any?, Any?> {
        fun handleError(apiError: ApiError?) {
            dialogManager.dismissDialogSafely()
            AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_general))
        }

        fun handleMatchResponse(response: JSONObject?, data: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // A null response or null ResponseData does nothing beyond closing the dialog, so
            // neither the alert nor the remittance follows.
            if (response != null && data != null) {
                // Only a ResponseData id of "200" is acted on. Any other id closes the dialog and
                // nothing more happens.
                if ("200" == data.id) {
                    // This stays null when "results" is absent or empty, when the first entry has
                    // no "isMatched", or when parsing throws. Each of those cases proceeds as if
                    // there were no match.
                    var isMatched: Boolean? = null
                    try {
                        if (response.has("results")) {
                            val results = response.getJSONArray("results")
                            if (results != null && results.length() > 0) {
                                val first = results.getJSONObject(0)
                                if (first != null && first.has("isMatched")) {
                                    isMatched =
                                        first.optBoolean("isMatched", false) as Boolean
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A true match stops the flow with a note to the user. False and null both
                    // reach proceedWithRemittance.
                    if (isMatched != null) {
                        if (isMatched) {
                            AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.note_goods_match))
                            return
                        }
                        controller.proceedWithRemittance()
                    } else {
                        controller.proceedWithRemittance()
                    }
                }
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleMatchResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    /**
     * Handles the flex-fields reply. Either it applies a fixed fee amount, or it builds the list
     * of required fields and opens the pre-flex dialog.
     */
    class FlexFieldsCallback(
        private val dialogRef: ObjectRef<DialogManager>,
        private val skipPreFlex: Boolean,
        private val controller: RemitDashboardController,
        private val description: String?,
        private val flexPayload: JSONObject?
    ) : ApiClient.ResponseListener<Any?, Any?> {
        fun handleError(apiError: ApiError?) {
            dialogRef.element.dismissDialogSafely()
            // apiError is asserted non-null, so a null error throws here, after the dialog is
            // already dismissed.
            if (apiError!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.rateInfo2.d(6)
            } else if (!TextUtils.isEmpty(apiError.message)) {
                AppUtils.showAlertSnackbar(controller.activity, apiError.message)
            } else {
                controller.rateInfo2.d(9)
            }
        }

        // Shows the pre-flex fields dialog only while the activity is still running.
        private fun reloadWithHeader(
            controller: RemitDashboardController,
            s: String?,
            flexPayload: JSONObject?,
            z: Boolean,
            header: ObjectRef<String>
        ) {
            // The dialog is shown only while the activity is running, which avoids opening it on a
            // finishing activity.
            if (controller.activity.isRunning) {
                controller.domesticCurrencyName!!.showPreFlexDialog(
                    controller.recipientList,
                    s,
                    flexPayload,
                    controller,
                    z,
                    controller.confirmState,
                    false,
                    header.element
                )
            }
        }

        fun handleFlexFieldsResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (responseData != null && responseData.name != null && responseData.name == "SUCCESS") {
                // The fee path needs a non-null "fcAmount" that is not the literal string "null".
                // It is skipped entirely when skipPreFlex is set.
                if (response != null && response.getString("fcAmount") != null && response.getString(
                        "fcAmount"
                    ) != "null" && !skipPreFlex
                ) {
                    // parseInt throws on a non-integer "fcAmount", for example "12.5". A zero
                    // amount, or preFlexCallComplete being false, falls through to the flex-field
                    // handling below.
                    if (Integer.parseInt(response.getString("fcAmount")) != 0 && response.getBoolean(
                            "preFlexCallComplete"
                        )
                    ) {
                        controller.feeAmount.set(response.getString("fcAmount"))
                        controller.promoLabel.set(false)
                        controller.updateFocusState(false, "MIN_TIME")
                        if (response.getString("packageDescription") != null) {
                            controller.loyaltyPointsField.set(true)
                            controller.setProductDescription(response.getString("packageDescription"))
                        }
                        // Once a fee is applied, the reply's required flex fields are never read.
                        return
                    }
                }
                if (response != null && response["requiredFlexFields"] != null) {
                    val gson = Gson()
                    val jSONArray: JSONArray
                    // Held in an ObjectRef so the runOnUiThread lambda below reads whatever value
                    // ends up assigned to it.
                    val header = ObjectRef<String>()
                    header.element = controller.activity.resources
                        .getString(R.string.label_enter_details)
                    if (response.has("header") && response.getString("header") != null) {
                        header.element = response.getString("header").toString()
                    }
                    // A "requiredFlexFields" value given as JSON null reads back as the string
                    // "null", so it is treated as absent.
                    if (response.has("requiredFlexFields") && response.getString("requiredFlexFields") != "null"
                    ) {
                        jSONArray = response.getJSONArray("requiredFlexFields")
                        val responses = ArrayList<MetaModel?>()
                        if (jSONArray != null && jSONArray.length() > 0) {
                            val length = jSONArray.length()
                            for (i in 0 until length) {
                                val metaData =
                                    gson.fromJson(
                                        jSONArray.getJSONObject(i).toString(),
                                        MetaModel::class.java
                                    ) as MetaModel
                                AppUtils.logInfo(
                                    "TAG",
                                    metaData.field.name + "/" + metaData.field.type
                                )
                                // getJSONObject throws rather than returning null when a key is
                                // missing. So every entry here must carry
                                // "field.additionalValidations", or the whole parse aborts.
                                if (jSONArray.getJSONObject(i) != null && jSONArray.getJSONObject(i)
                                        .getJSONObject("field") != null && jSONArray.getJSONObject(
                                        i
                                    ).getJSONObject("field")
                                        .getJSONObject("additionalValidations") != null
                                ) {
                                    val additionalValidations =
                                        jSONArray.getJSONObject(i).getJSONObject("field")
                                            .getJSONObject("additionalValidations")
                                    if (jSONArray.getJSONObject(i) != null && jSONArray.getJSONObject(
                                            i
                                        ).getJSONObject("field") != null
                                    ) {
                                        jSONArray.getJSONObject(i).getJSONObject("field")
                                            .isNull("possibleValues")
                                    }
                                    if (additionalValidations != null) {
                                        val keys = additionalValidations.keys()
                                        val additionals =
                                            HashMap<String, String>()
                                        // Every validation value is stored as a string, whatever
                                        // its JSON type. For example, a numeric 10 becomes "10".
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            additionals[key] = additionalValidations.getString(
                                                key
                                            )
                                        }
                                        metaData.field.additionalValidations = additionals
                                    }
                                }
                                responses.add(metaData)
                            }
                            // The list is replaced only when at least one field was parsed. An
                            // empty array leaves the previous recipientList in place and shows no
                            // dialog.
                            controller.recipientList = responses
                            controller.purposeText.set(true)
                            // Showing the dialog is posted to the UI thread, because this callback
                            // may arrive off the main thread.
                            controller.activity.runOnUiThread {
                                reloadWithHeader(
                                    controller,
                                    description,
                                    flexPayload,
                                    skipPreFlex,
                                    header
                                )
                            }
                        }
                    }
                }
            } else {
                if (responseData != null && responseData.detail == "PREFLEX_BLOCKED") {
                    controller.promoLabel.set(false)
                }
                // ResponseData is asserted non-null here, so a failed reply with null data throws,
                // even after the check above.
                if (responseData!!.getmMessage() != null) {
                    AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                }
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleFlexFieldsResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    class CouponCodeCallback(
        private val dialogRef: ObjectRef<DialogManager>,
        private val controller: RemitDashboardController
    ) : ApiClient.ResponseListener<Any?, Any?> {
        fun handleError(apiError: ApiError?) {
            controller.rateInfo2.a()
            if (controller.loadingDialog != null) {
                controller.loadingDialog!!.dismissDialogSafely()
                controller.setRatesEditable(false)
            }
            // apiError is asserted non-null. A null error throws after the loading dialog is
            // dismissed.
            if (apiError!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.rateInfo2.d(6)
            } else if (!TextUtils.isEmpty(apiError.message)) {
                controller.rateInfo2.c(apiError.message, true)
            } else {
                controller.rateInfo2.d(9)
            }
        }

        /**
         * Collects coupon codes from every result into pricingItems. It then derives the coupon,
         * free-text and terms flags from what was collected.
         */
        fun handleCouponResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (response != null && response.length() > 0) {
                val gson = Gson()
                try {
                    val resultArray = response.getJSONArray("results")
                    val resultCount = resultArray.length()
                    for (j in 0 until resultCount) {
                        val jsonObject = resultArray.getJSONObject(j)
                        val codeArray = jsonObject.optJSONArray("couponCodeList")
                        val promoText = jsonObject.optBoolean("couponFreeTextDisplay", false)
                        if (codeArray == null || codeArray.length() == 0) {
                            controller.couponEnabled.set(false)
                        } else {
                            controller.couponEnabled.set(true)
                            val length = codeArray.length()
                            for (i in 0 until length) {
                                val codeItem =
                                    gson.fromJson(
                                        codeArray.getJSONObject(i).toString(),
                                        CouponCodeListModel::class.java
                                    ) as CouponCodeListModel
                                // Items are appended, never cleared here, so a repeated call adds
                                // duplicates to any codes already held.
                                controller.pricingItems!!.add(codeItem)
                            }
                        }
                        // Each result overwrites confirmEnabled, so only the last result's
                        // couponFreeTextDisplay value remains.
                        controller.confirmEnabled.set(promoText)
                    }
                    // Recomputed from the whole list, this overrides the per-result settings made
                    // in the loop. With two results, [codes] and [], the flag still ends true.
                    controller.couponEnabled.set(!controller.pricingItems!!.isEmpty())
                    if (controller.couponEnabled.get() == true || controller.confirmEnabled.get() == true) {
                        // This toggles termsChecked rather than setting it. It asserts the current
                        // value is non-null.
                        controller.termsChecked.set(!controller.termsChecked.get()!!)
                    }
                    // With no coupons and no free text, the rate is locked and the terms are
                    // marked accepted.
                    if (controller.couponEnabled.get() == false && controller.confirmEnabled.get() == false) {
                        controller.isRateLocked.set(true)
                        controller.termsChecked.set(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (responseData != null && TextUtils.isEmpty(responseData.getmMessage())) {
                AppUtils.showAlertSnackbar(
                    controller.activity,
                    controller.activity.getString(R.string.error_general)
                )
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleCouponResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    class EmptyFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * The dialog is asserted non-null at click time, so the ref must be filled before the view can
     * be clicked.
     */
    class DismissDialogClickListener(private val dialogRef: ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }
}
