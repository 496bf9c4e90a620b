/*
 * Handles an insurance push or app link: it takes the link from the "url" extra or, failing that,
 * from the intent data, marks insurance as shown in AppSessionPrefs, stores any "optin" query
 * value, and then calls ActivityNavigator.openLoginClearTop. The activity finishes itself when
 * paused or backed out of, so it does not stay on the back stack once the next screen takes over.
 */
package com.evvato.amxremit.fcmnotification

import android.net.Uri
import android.os.Bundle
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import java.net.URL

class InsuranceNotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.extras
        if (data != null && data.containsKey("url")) {
            val path = data.getString("url")!!
            // A "url" extra without "insurance" in it leads to no navigation and no prefs change,
            // and the activity stays until it is paused or backed out of.
            if (path.contains("insurance")) {
                val url = Uri.parse(path)
                val optin = url.getQueryParameter("optin")
                // The shown flag is set even when the link has no opt-in, as with
                // "...insurance?other=1", so only the opt-in value is optional.
                AppSessionPrefs.getInstance(this).setInsuranceShown(true)
                if (optin != null) {
                    AppSessionPrefs.getInstance(this).setOptIn(optin)
                }
                ActivityNavigator.openLoginClearTop(this)
            }
        } else {
            val appLinkData = intent.data
            // the URL is only built, never used; a malformed link throws here
            if (appLinkData != null && appLinkData.scheme != null && appLinkData.host != null && appLinkData.path != null) {
                val uri = URL(appLinkData.scheme, appLinkData.host, appLinkData.path)
            }
            // Reached when extras lack "url" too; with no data link there is no opt-in to read.
            val optin = appLinkData?.getQueryParameter("optin")
            val bundle = Bundle()
            AppSessionPrefs.getInstance(this).setInsuranceShown(true)
            if (optin != null) {
                AppSessionPrefs.getInstance(this).setOptIn(optin)
            }
            ActivityNavigator.openLoginClearTop(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onPause() {
        super.onPause()
        finish()
    }
}
