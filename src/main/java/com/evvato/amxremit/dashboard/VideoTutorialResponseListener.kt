/*
 * Handles the video tutorial list reply; both callbacks dismiss the loading dialog. A non-empty
 * JSON object has its results array parsed into models, and only entries whose isActive equals 1
 * are kept in the dashboard's pendingList. When that list ends up non-empty, the dashboard
 * converts it and the tutorial reel is opened with 0 as its index argument. An error only
 * dismisses the dialog and shows nothing else.
 */
package com.evvato.amxremit.dashboard

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel
import com.google.gson.Gson
import app.common.DialogManager
import org.json.JSONException
import org.json.JSONObject

class VideoTutorialResponseListener internal constructor(private val dialogManager: DialogManager?,
                                                         private val dashboard: DashboardController) : ApiClient.ResponseListener<JSONObject, ApiError> {

    override fun onError(apiError: ApiError?) {
        dialogManager?.dismissDialogSafely()

    }

    override fun onResponse(json: JSONObject?, response: ResponseData?) {
        dialogManager!!.dismissDialogSafely()
        if (null != json && json.length() > 0) {
            val gson = Gson()
            try {
                val results = json.getJSONArray("results")
                // The list is cleared before parsing, so it holds only this reply's tutorials. A
                // missing results key throws before the clear and is caught by the outer handler,
                // which leaves the list as it was.
                dashboard.pendingList.clear()

                val n = results.length()
                for (i in 0 until n) {
                    try {
                        val `object` = results.getJSONObject(i)
                        val rateAlertModel = gson.fromJson(`object`.toString(), VideoTutorialListModel::class.java)
                        val isactive = rateAlertModel.isActive
                        // only active tutorials are shown
                        if (isactive != null && isactive == 1) {
                            dashboard.pendingList.add(rateAlertModel)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                if (dashboard.pendingList != null && !dashboard.pendingList.isEmpty())
                    // The converted tutorials are copied into a new ArrayList before being handed
                    // to the navigator.
                    ActivityNavigator.openVideoTutorialReel(dashboard.activity, ArrayList<Any?>(dashboard.convertTutorialList(dashboard.pendingList)), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
