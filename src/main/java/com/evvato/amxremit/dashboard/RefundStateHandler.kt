/*
 * Reacts to dialog-state changes by building a refund-pending popup from a stored server JSON
 * response. When invoked with dismissed or not_to_pop, it parses each refundtransactionDt entry
 * into a model for the dashboard's alertList and a text line for its promoList. It then either
 * shows the refund dialog and logs analytics, or writes not_to_pop to AppController's sessionLive,
 * which holds the same kind of value it receives.
 */
package com.evvato.amxremit.dashboard

import com.evvato.amxremit.AppController
import com.evvato.amxremit.model.RefundTransactionDetailsModel
import com.google.gson.Gson
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import app.common.DialogState
import org.json.JSONException
import org.json.JSONObject

internal class RefundStateHandler internal constructor(private val response: JSONObject, private val dashboard: DashboardController) : Function1<DialogState, Unit> {

    private fun handleState(t: DialogState) {

        // the refund dialog is only considered once no other dialog is showing
        if (t == DialogState.dismissed || t == DialogState.not_to_pop) {
            // A missing or JSON-null refundPendingTrnxDetails key goes straight to not_to_pop
            // without touching the lists.
            if (!response.isNull("refundPendingTrnxDetails")) {
                val refundPendingTrnxDetails = response.getJSONObject("refundPendingTrnxDetails")
                val refundtransactionDts = refundPendingTrnxDetails.getJSONArray("refundtransactionDt")

                val gson = Gson()
                val n = refundtransactionDts.length()
                // The alertList and promoList are appended to here and never cleared, so entries
                // from earlier calls stay in them.
                for (i in 0 until n) {
                    try {
                        val `object` = refundtransactionDts.getJSONObject(i)
                        val refundModel = gson.fromJson(`object`.toString(), RefundTransactionDetailsModel::class.java)
                        dashboard.alertList.add(refundModel)
                        val docYear = refundModel.docYear
                        val docNo = refundModel.docNo
                        val docDate = refundModel.docDate
                        val date = AppUtils.formatEpochToDate(docDate)

                        // For example, docYear 21 and docNo 7 give "Transaction Id:21/7  Date:"
                        // followed by the formatted docDate, with two spaces before Date.
                        val displayLine = "Transaction Id:" + docYear + "/" + docNo + "  " +
                                "Date:" + date

                        dashboard.promoList.add(displayLine)
                    } catch (e: JSONException) {
                        // A malformed entry is skipped and sets not_to_pop, but the loop goes on,
                        // and the location check below can still overwrite that state with popped.
                        AppController.getInstance().sessionLive.value = DialogState.not_to_pop
                        e.printStackTrace()
                    }

                }

                // The dialog is shown only when location is enabled, and popped is set just before
                // the dialog opens.
                if (AppController.getInstance().locationEnabled) {
                    AppController.getInstance().sessionLive.value = DialogState.popped
                    DialogManager(dashboard.activity).showRefundDialog(dashboard.alertList)
                    AnalyticsTracker.trackTxnPendingStatusPopupDisplayDetails(dashboard.activity, dashboard.promoList)
                } else {
                    AppController.getInstance().sessionLive.value = DialogState.not_to_pop
                }
            } else {
                AppController.getInstance().sessionLive.value = DialogState.not_to_pop
            }
        }
    }

    override fun invoke(t: DialogState) {
        handleState(t)
    }
}
