/*
 * Receives a Firebase Dynamic Link and turns it into session state, then always ends by opening
 * the home screen. If Google Play services is missing, it opens home straight away. Otherwise it
 * stores the sender's referral id and the link id from the link's query parameters. Only for a
 * link id not stored before, and only while the session's counter flag is unset, it reports the
 * link with LinkUpdateRequest. A successful report posts a notification naming the referrer and
 * sets the flag so later links are not reported.
 */
package com.evvato.amxremit.inviteFriends.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.common.AppUtils
import links.LinkUpdateRequest
import app.notification.NotificationHelper
import org.json.JSONObject

class DynamicLinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Resolving dynamic links relies on Google Play services.
        if (AppUtils.isGooglePlayServicesAvailable(this)) {

            fetchDynamicLink()

        } else {

            ActivityNavigator.openHome(this)

        }

    }


    /**
     * Posts a local notification built from the given title and message; the Intent passed with it
     * has only task flags and no target.
     */
    private fun shareLink(title: String, message: String) {
        val notificationHelper: NotificationHelper = NotificationHelper(this)
        val pendingIntent = Intent()
        pendingIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper.sendNotification(title, message, "test", pendingIntent)
    }


    fun fetchDynamicLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(
            this
        ) { pendingDynamicLinkData: PendingDynamicLinkData? ->
            // Get deep link from result (may be null if no link is found)
            var deepLink: Uri? = null
            // With no link data, deepLink stays null and its toString() is "null", so none of the
            // contains checks below match and the flow goes straight to openHome.
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link
            }

            // Both spellings, senderID and senderId, are accepted. The substring test covers the
            // whole URL, and if both match, the senderId value is stored last and wins.
            if (deepLink.toString().contains("senderID")) {
                val referralId = deepLink!!.getQueryParameter("senderID").toString()
                AppSessionPrefs.initialize(this@DynamicLinkActivity).setReferralId(referralId)
            }

            if (deepLink.toString().contains("senderId")) {
                val referralId = deepLink!!.getQueryParameter("senderId").toString()
                AppSessionPrefs.initialize(this@DynamicLinkActivity).setReferralId(referralId)
            }


            if (deepLink.toString().contains("linkId")) {
                val linkId = deepLink!!.getQueryParameter("linkId").toString()
                AppSessionPrefs.initialize(this@DynamicLinkActivity).setLinkId(linkId)



                // Records whether this link id is already in the stored list. For example, with
                // stored ids [a, b] and linkId b, the flag becomes true.
                var isUsedLinkId = false


                val splitValues = AppSessionPrefs.initialize(this@DynamicLinkActivity)
                    .linkIds
                for (item in splitValues) {
                    if (linkId == item) {
                        isUsedLinkId = true
                    }
                }


                // Called after the scan, so the scan only sees ids stored before this link.
                AppSessionPrefs.initialize(this@DynamicLinkActivity).setLinkIdList(linkId)



                // The report is sent only once per session flag and never for a repeated link id.
                if (!AppSessionPrefs.initialize(this@DynamicLinkActivity)
                        .isCounterUpdated && !isUsedLinkId
                ) {
                    fetchReferralInfo(linkId)
                }


            }

            // Opens home right away without waiting for fetchReferralInfo's response, which
            // arrives through its listener afterwards.
            ActivityNavigator.openHome(this@DynamicLinkActivity)
        }
            .addOnFailureListener(
                this
            ) { e ->
                Log.i("LINK", "getDynamicLink: onFailure", e)
                // If the link cannot be resolved, the user still lands on home.
                ActivityNavigator.openHome(this@DynamicLinkActivity)
            }
    }

    fun fetchReferralInfo(linkId: String?) {
        LinkUpdateRequest(linkId).submit(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            // An ApiError is ignored, so isCounterUpdated stays unset and a later new link id can
            // trigger another report.
            override fun onError(error: ApiError) {}
            override fun onResponse(`object`: JSONObject?, data: ResponseData?) {
                run {
                    // A response counts as success only when both the JSON body and the response
                    // data are present and data.name equals "SUCCESS".
                    if (`object` != null && data != null && data.name.equals("SUCCESS")) {
                        if (`object`.getString("customerName") != null) {


                            val message =
                                "You have been referred to use Harbor Remit remittance App by " + `object`.getString(
                                    "customerName"
                                ) + ". Use your reference link and share it with as many contacts as possible."
                            shareLink(getString(R.string.app_name), message)
                        }
                        // Set on any success, which stops every later link from calling
                        // fetchReferralInfo.
                        AppSessionPrefs.initialize(this@DynamicLinkActivity).isCounterUpdated = true
                    } else {
                        if (data != null) {
                            // Falls back to the general error text when the server sends no
                            // message.
                            if (TextUtils.isEmpty(data.getmMessage())) {
                                AppUtils.showAlertSnackbar(
                                    this@DynamicLinkActivity,
                                    getString(R.string.error_general)
                                )
                            } else {
                                AppUtils.showAlertSnackbar(this@DynamicLinkActivity, data.getmMessage())
                            }
                        }
                    }
                }
            }
        })
    }

}
