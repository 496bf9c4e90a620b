/*
 * Starts a countdown as soon as the object is built, and acts only when it runs out: it opens the
 * confirmation screen with the visit details and finishes the hosting activity. onFinish also sets
 * countDownTimer back to null, so the field is non-null only while a countdown is pending.
 * confirmIntent is public and takes the visit time as a parameter, so it can also build the same
 * intent for any other moment.
 */
package app.lounge2

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import com.evvato.amxremit.lounge.LougeConfirmActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the lounge QR code on screen for its validity window. When the window ends the visit is
 * shown on the confirmation screen (customer name, time, lounge, location and terminal) and the QR
 * screen closes. The screen cancels [countDownTimer] and clears it when the user leaves first.
 */
class QrExpiryTimer(
    private val activity: Activity,
    private val qrCode: String,
    private val loungeName: String,
    private val customerName: String,
    private val location: String,
    private val policy: String,
    private val operatingHours: String,
    private val terminal: String
) {
    var countDownTimer: CountDownTimer? = null

    init {
        // 300000 ms in steps of 1000 ms, so onTick runs about 300 times and does nothing each
        // time.
        countDownTimer = object : CountDownTimer(VALIDITY_MILLIS, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                countDownTimer = null
                // If the activity is already finishing, for example because the user left, no
                // confirmation screen is started.
                if (activity.isFinishing) return
                // The visit time recorded is the moment the window expires, not the moment the QR
                // was shown.
                activity.startActivity(confirmIntent(Date()))
                activity.finish()
            }
        }.start()
    }

    /**
     * The extras read by [LougeConfirmActivity]; the QR id, policy and opening hours travel with
     * them under the keys the QR screen itself reads.
     */
    fun confirmIntent(visitTime: Date): Intent {
        val intent = Intent(activity, LougeConfirmActivity::class.java)
        intent.putExtra("name", customerName)
        // hh is a 12-hour clock paired with the AM/PM marker from a. Locale.ENGLISH keeps month
        // names and the marker in English whatever the device language.
        intent.putExtra("date_time", SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(visitTime))
        intent.putExtra("lounge_name", loungeName)
        intent.putExtra("loung_location", location)
        intent.putExtra("loung_terminal", terminal)
        intent.putExtra("id", qrCode)
        intent.putExtra("loung_policy", policy)
        intent.putExtra("loung_oper_hr", operatingHours)
        return intent
    }

    /**
     * VALIDITY_MILLIS works out to 5 × 60 × 1000 = 300000 ms. The L suffix makes it a Long, the
     * type CountDownTimer takes.
     */
    companion object {
        /** How long one QR code stays valid on screen. */
        const val VALIDITY_MILLIS = 5 * 60 * 1000L
        private const val TICK_MILLIS = 1000L
    }
}
