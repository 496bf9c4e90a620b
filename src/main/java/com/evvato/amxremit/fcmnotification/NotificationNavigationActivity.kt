/*
 * Routes a tapped notification or an app link to a screen. A "placeOrderId" value is parsed to an
 * int and saved as AppSessionPrefs.controllerValue. It then leads to the dashboard with position 2
 * when AppController's rememberMe is set, or to the default screen otherwise. A "/pub/rating"
 * extra URL goes to the feedback screen with the URL in a bundle, and anything else goes to the
 * default screen. The push path and the app-link path repeat the same parse, store and branch
 * steps.
 */
package com.evvato.amxremit.fcmnotification

import android.net.Uri
import android.os.Bundle
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity

class NotificationNavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var orderId: String?
        val data = intent.extras
        if (data != null && data.containsKey("url")) {
            val path = data.getString("url")!!
            // This is a substring match on the whole URL and is tested before "/pub/rating", so a
            // URL holding both goes down the order path.
            if (path.contains("placeOrderId")) {
                val url = Uri.parse(path)
                orderId = url.getQueryParameter("placeOrderId")
                // toIntOrNull returns null for a missing, blank or non-numeric id such as "12a",
                // and also for an id beyond Int range such as "3000000000". Each of these sends
                // the user to the default screen.
                val pushOrderId = orderId?.toIntOrNull()
                if (pushOrderId == null) {
                    ActivityNavigator.openDefaultScreen(this)
                    finish()
                    return
                }
                val bundle = Bundle()
                bundle.putInt("position", 2)
                // The parsed id is handed over through session prefs rather than the bundle.
                AppSessionPrefs.getInstance(this).controllerValue = pushOrderId
                // The id is stored before this check, so it stays in prefs even when the default
                // screen opens instead of the dashboard.
                if (AppController.getInstance().rememberMe) {
                    ActivityNavigator.openDashboardWithBundleAndFinish(this, bundle)
                    finish()
                } else {
                    ActivityNavigator.openDefaultScreen(this)
                    finish()
                }
            } else if (path.contains("/pub/rating")) {
                val bundle = Bundle()
                bundle.putString("url", path)
                ActivityNavigator.openFeedback(this, bundle)
                finish()
            } else {

                ActivityNavigator.openDefaultScreen(this)
                finish()
            }

        } else {
            val action = intent.action
            val appLinkData = intent.data
            if (appLinkData != null) {
                // Any app link is treated as an order link; without a numeric placeOrderId it
                // opens the default screen.
                orderId = appLinkData.getQueryParameter("placeOrderId")
                // Same rule as the push path: "abc" or an absent parameter gives null and ends at
                // the default screen.
                val linkOrderId = orderId?.toIntOrNull()
                if (linkOrderId == null) {
                    ActivityNavigator.openDefaultScreen(this)
                    finish()
                    return
                }
                val bundle = Bundle()
                bundle.putInt("position", 2)
                AppSessionPrefs.getInstance(this).controllerValue = linkOrderId
                if (AppController.getInstance().rememberMe) {
                    ActivityNavigator.openDashboardWithBundleAndFinish(this, bundle)
                    finish()
                } else {
                    ActivityNavigator.openDefaultScreen(this)
                    finish()
                }
            } else {
                ActivityNavigator.openDefaultScreen(this)
            }
        }
    }
}
