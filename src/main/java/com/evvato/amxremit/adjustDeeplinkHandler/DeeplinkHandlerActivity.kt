/*
 * Routes an incoming deep link to an app screen by searching the link's scheme-specific part for
 * fixed "redirect=" or "page=" tokens. onCreate picks one of two route sets depending on
 * AppController's rememberMe flag. The remembered set tests every token on its own, while the
 * other set takes the first match in a fixed order and otherwise falls back to the pre-login
 * screen. Some routes set offlineMode on AppController and store the whole link text in
 * deeplinkpage before navigating. The activity finishes itself on pause, so it stays only until
 * another screen comes to the front.
 */
package com.evvato.amxremit.adjustDeeplinkHandler

import android.os.Bundle
import android.util.Log
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import language.LanguageCodes

class DeeplinkHandlerActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val linkText = data?.schemeSpecificPart
        Log.d("ADID:", "onCreate:AD ID ${data}")
        Log.d("ADID0:", "onCreate:AD ID ${data?.path}")
        Log.d("ADID1:", "onCreate:AD ID ${linkText}")
        // Every check uses linkText.toString(), so a null link becomes the text "null" and matches
        // no token. In this branch each if runs independently, so a link containing several tokens
        // launches every matching screen in order, and a link with no known token opens nothing.
        if (AppController.getInstance().rememberMe) {
            // Only the mycart route uses this bundle; later routes declare their own local bundle
            // that shadows it.
            val bundle = Bundle()
            if (linkText.toString().contains("redirect=sendmoney")) {
                ActivityNavigator.openBeneficiaryList(this, null)
            }
            if (linkText.toString().contains("redirect=quickremit")) {
                ActivityNavigator.openQuickRemit(this)
            }
            if (linkText.toString().contains("redirect=addbene")) {
                ActivityNavigator.openAddBeneficiary(this)
            }
            if (linkText.toString().contains("redirect=fxorder")) {
                ActivityNavigator.openFxOrder(this, null)
            }
            if (linkText.toString().contains("redirect=mycart")) {

                bundle.putString("fromActivity", "REMITTANCE")
                ActivityNavigator.openMyCart(this, bundle)
            }
            if (linkText.toString().contains("redirect=remittance")) {
                ActivityNavigator.openBeneficiaryList(this, null)
            }
            if (linkText.toString().contains("redirect=tutorial")) {
                ActivityNavigator.openVideoTutorialList(this)
            }
            if (linkText.toString().contains("redirect=trnxhist")) {
                ActivityNavigator.openTransactionList(this, null)
            }
            if (linkText.toString().contains("redirect=language")) {
                ActivityNavigator.openChangeLanguage(this, null)
            }
            if (linkText.toString().contains("redirect=docupload")) {
                ActivityNavigator.openDocumentUpload(this)
            }
            if (linkText.toString().contains("redirect=civilidupdate")) {
                val bundle = Bundle()
                bundle.putBoolean("isForceUpdate", false)
                ActivityNavigator.openKycUpload(this, bundle)
            }
            if (linkText.toString().contains("redirect=civilidupdate")) {
                val bundle = Bundle()
                bundle.putBoolean("isForceUpdate", false)
                ActivityNavigator.openKycUpload(this, bundle)
            }
            if (linkText.toString().contains("redirect=assitedbene")) {
                // These routes write offlineMode and the full link text into the shared
                // AppController instance before navigating, so the values are still set after this
                // activity finishes.
                AppController.getInstance().offlineMode = true
                AppController.getInstance().deeplinkpage = linkText.toString()
                ActivityNavigator.openAddBeneficiary(this)
            }
            // exchrate, lounge and restaurant all open the dashboard with an empty bundle.
            if (linkText.toString().contains("redirect=exchrate")) {
                AppController.getInstance().offlineMode = true
                AppController.getInstance().deeplinkpage = linkText.toString()
                val bundle = Bundle()
                ActivityNavigator.openDashboardWithBundleAndFinish(this, bundle)
            }
            if (linkText.toString().contains("redirect=lounge") || linkText.toString().contains("redirect=restaurant")) {
                AppController.getInstance().offlineMode = true
                AppController.getInstance().deeplinkpage = linkText.toString()
                val bundle = Bundle()
                ActivityNavigator.openDashboardWithBundleAndFinish(this, bundle)
            }
            // With a remembered session, signup and login links open the dashboard instead of the
            // login or registration screens.
            if (linkText.toString().contains("redirect=signup") || linkText.toString().contains("redirect=login")) {
                val bundle = Bundle()
                ActivityNavigator.openDashboardWithBundleAndFinish(this, bundle)
            }
            if (linkText.toString().contains("redirect=paybill")) {
                // profile and customerId are force-unwrapped, so a missing profile or customer id
                // throws a NullPointerException here.
                val customerId = AppSessionPrefs.getInstance(this).profile!!.customerId
                // The language code stays "EN" unless a stored language exists to convert.
                var languageCode = "EN"
                if (AppSessionPrefs.getInstance(this).language != null) {
                    languageCode = LanguageCodes.toLanguageCode(AppSessionPrefs.getInstance(this).language!!)
                }
                ActivityNavigator.openEnetWebsite(this, customerId!!, languageCode)
            }
        } else {

            // Without a remembered session the first match wins, in this order: a link with both
            // "page=login" and "redirect=tutorial" opens only login.
            if (linkText.toString().contains("page=login") || linkText.toString().contains("redirect=login")) {
                ActivityNavigator.openLoginClearTop(this)
            } else if (linkText.toString().contains("page=signup") || linkText.toString().contains("redirect=signup")) {
                val bundle = Bundle()
                bundle.putString("CIVILID", "")
                ActivityNavigator.openRegistration(this, bundle)
            }else if (linkText.toString().contains("redirect=tutorial")) {
                ActivityNavigator.openVideoTutorialList(this)
            } else if (linkText.toString().contains("redirect=language")) {
                ActivityNavigator.openChangeLanguage(this, null)
            } else {

                // Any other redirect token is stored with offlineMode before pre-login opens. A
                // link with no "redirect=" at all opens pre-login without storing anything.
                if (linkText.toString().contains("redirect=")) {
                    AppController.getInstance().offlineMode = true
                    AppController.getInstance().deeplinkpage = linkText.toString()
                }

                ActivityNavigator.openPreLogin(this)
            }
        }

    }


    /**
     * Finishing on pause removes this routing screen once the target activity covers it, so
     * pressing back from the target does not return here.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

}
