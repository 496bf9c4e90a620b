/*
 * Backs a data-bound support screen with the same call, WhatsApp and help actions as the
 * beneficiary screen. Its init block chooses the help icon and sets isRegistered in the same way.
 * The support button records a success analytics event first and then opens the dashboard, passing
 * null as the second argument.
 */
package app.beneficiary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class ContactSupportViewModel constructor(mBaseActivity: BaseActivity) {

    private val activity: BaseActivity = mBaseActivity
    /**
     * Starts false and becomes true only in init when isVideoTutorials is on in the session
     * preferences.
     */
    val isRegistered: ObservableField<Boolean> = ObservableField(false)
    val helpIcon = ObservableField<Drawable>()

    // Requests the call permission when it is missing; returns whether it was already granted.
    private fun hasCallPermission(): Boolean {
        if (activity.checkSelfPermission(
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This tap places no call; request code 1 goes to the system dialog, and a later tap
            // dials once the permission is granted.
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CALL_PHONE), 1
            )
            return false
        }
        return true
    }

    private fun callNumber(contact: String) {
        // Several numbers may be separated by "/"; only the first one is dialled.
        val finalContact: String
        // For example "800123/800456" dials "800123"; a number with no "/" is dialled as is.
        if (contact.contains("/")) {
            val contactSplit = contact.split("/").toTypedArray()
            finalContact = contactSplit[0]
        } else {
            finalContact = contact
        }
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$finalContact")
        // Checked again because ACTION_CALL needs CALL_PHONE; when it is missing the method
        // returns without dialling.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activity.startActivity(callIntent)
    }

    private fun openWhatsApp() {
        // The number comes from a string resource and the chat text is fixed; the system chooses
        // the app that opens the link.
        val url = "https://wa.me/${activity.resources.getString(R.string.whatsapp_support_number)}?text=Init Add Beneficiary"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * Evaluated once per instance, so later language or preference changes are not picked up.
     */
    init {
        if (AppController.isArabicSelected) {
            helpIcon.set(
                ContextCompat.getDrawable(
                    mBaseActivity,
                    R.drawable.ic_help_png_selected_ar
                )
            )

        } else {
            helpIcon.set(
                ContextCompat.getDrawable(
                    mBaseActivity,
                    R.drawable.ic_help_png_selected
                )
            )
        }

        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isRegistered.set(true)
        }
    }

    fun onCallClick(view: View) {
        if (hasCallPermission()) {
            // Both the permission and a non-null helpline number are needed; otherwise the tap
            // only triggers the permission request or does nothing.
            if (AppSessionPrefs.initialize(activity).helplineNumber != null) {
                callNumber(AppSessionPrefs.initialize(activity).helplineNumber!!)
            }
        }
    }

    fun onWhatsAppClick(view: View) {
        openWhatsApp()
    }

    fun onSupportClick(view: View) {
        // The event is sent before navigating, so it is recorded even though the screen is left
        // right after.
        AnalyticsTracker.trackAssistedBeneIndiaInrSuccess(activity)
        ActivityNavigator.openDashboard(activity, null)
    }

    fun onHelpClick(view: View) {
        ActivityNavigator.openHelp(activity)
    }
}
