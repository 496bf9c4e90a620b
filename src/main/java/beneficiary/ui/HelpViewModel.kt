/*
 * Backs a help screen. It exposes a language-specific help icon and a video-tutorial flag as
 * observable fields for binding, and provides click handlers that phone the helpline, open a
 * WhatsApp chat, or open support.
 */
package beneficiary.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class HelpViewModel (mBaseActivity: BaseActivity) {

    private val helpIcon: ObservableField<Drawable> = ObservableField()
    private var helpSecondary: ObservableField<Any> = ObservableField()
    private val isVerified: ObservableField<Boolean> = ObservableField(false)
    private val  activity:BaseActivity

    init {
        this.activity = mBaseActivity

        if (AppController.arabicSelected){
            helpIcon.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected_ar))
        }else{
            helpIcon.set(ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_help_png_selected))
        }

        // isVerified starts false and becomes true only when the session's video-tutorial setting
        // is on.
        if (AppSessionPrefs.initialize(mBaseActivity).isVideoTutorials) {
            isVerified.set(true)
        }
    }



    fun getHelpIcon(): ObservableField<Drawable> {
        return helpIcon
    }

    fun getIsVerified(): ObservableField<Boolean> {
        return isVerified
    }

    /**
     * When CALL_PHONE is not granted, checkCallPermission asks for it and returns false, so this
     * tap places no call and the user must tap again after granting. Nothing happens when no
     * helpline number is stored.
     */
    fun onCallClick(view: View?) {
        if (checkCallPermission()) {
            if (AppSessionPrefs.initialize(activity).helplineNumber != null) {
                val helpnum: String = AppSessionPrefs.initialize(activity).helplineNumber!!
                callNumber(helpnum)
            }
        }
    }

    fun onWhatsAppClick(view: View?) {
        openWhatsApp()
    }

    fun onSupportClick(view: View?) {
        ActivityNavigator.navigateToSupport(activity)
    }

    private fun checkCallPermission(): Boolean {
        val permissionCheck = activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
        return if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CALL_PHONE), 1
            )
            false
        } else {
            true
        }
    }

    private fun callNumber(phoneNumber: String) {

        var number: String = phoneNumber

        // A helpline stored as several numbers split by "/" dials only the first, e.g. "111/222"
        // dials 111.
        if (phoneNumber!!.contains("/")) {
            val numbers = phoneNumber.split("/").toTypedArray()
            number = numbers[0]
        }

        val intentCall = Intent(Intent.ACTION_CALL)
        intentCall.data = Uri.parse("tel:$number")
        // ACTION_CALL needs CALL_PHONE, so the grant is checked again just before starting the
        // call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        activity!!.startActivity(intentCall)
    }

    private fun openWhatsApp() {
        // Builds a WhatsApp click-to-chat link from the support number resource with a prefilled
        // message, and hands it to whichever app handles the view intent.
        val url = "https://wa.me/" + activity.resources.getString(R.string.whatsapp_support_number) + "?text=Init Quick Remit"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }


}
