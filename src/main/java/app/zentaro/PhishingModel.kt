/*
 * Sets the shown message once, at construction, from the launching intent. The button is the only
 * other action, and it goes to login and closes this screen.
 */
package app.zentaro

import android.view.View
import androidx.databinding.ObservableField
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * Model of the screen that closes partial registration: shows the message passed under "message"
 * (or the general success text) and, on the button, returns to the login screen with the back
 * stack cleared so the new customer logs in with the credentials just set.
 */
class PhishingModel(private val activity: BaseActivity) {

    @JvmField
    val message = ObservableField<String>()

    init {
        val extra = activity.intent?.extras?.getString("message")
        // An extra that is missing, null or empty falls back to the success string. A null intent
        // or null extras lead to the same fallback.
        message.set(if (extra.isNullOrEmpty()) activity.getString(R.string.label_success) else extra)
    }

    fun onReportClicked(view: View) {
        // The activity is finished after the navigation call, so this screen does not stay behind
        // the login screen.
        ActivityNavigator.openLoginClearTop(activity)
        activity.finish()
    }
}
