/*
 * Wraps BiometricPrompt in a builder-style helper that asks the user to confirm identity and
 * reports the outcome through one AuthCallback. The setters store the prompt texts. authenticate
 * then records the callback and checks the activity, the USE_BIOMETRIC permission and
 * strong-biometric availability, and opens a prompt only when all three pass. A failed check ends
 * in one onError with a small code, while an open prompt reports onSuccess or onError with 100,
 * 200 or 300. Every path reads the callback field at delivery time, so cancel or a later
 * authenticate changes where a prompt that is already showing sends its results.
 */
package app.biometric

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evvato.amxremit.R
import java.util.concurrent.Executors

class FingerprintAuth(private val activity: Activity?) {

    private val tag = "EasyFingerPrint"
    /**
     * Null until startAuthentication first runs; each later prompt replaces it, so cancel reaches
     * only the most recent one.
     */
    private var prompt: BiometricPrompt? = null
    /**
     * These texts are read only when a prompt is built, so set them before authenticate; later
     * changes do not alter a prompt already showing.
     */
    private var title: String = ""
    private var subTitle: String = ""
    private var description: String = ""
    /**
     * Replaced on every authenticate call and cleared by cancel; the prompt callbacks look it up
     * each time they fire rather than capturing it.
     */
    private var callback: AuthCallback? = null


    /**
     * Does nothing if authenticate has not yet reached the point of building a prompt. The caller
     * hears nothing more from a prompt it cancels itself.
     */
    fun cancel() {
        // Cleared before cancelAuthentication because the prompt's callback object reads this
        // field when the resulting error arrives.
        callback = null
        prompt?.cancelAuthentication()
    }

    fun setDescription(description: String): FingerprintAuth {
        this.description = description
        return this
    }

    fun setLogo(logo: Drawable?): FingerprintAuth {
        // The logo is not shown by the prompt
        return this
    }

    fun setSubTitle(subTitle: String): FingerprintAuth {
        this.subTitle = subTitle
        return this
    }

    fun setTitle(title: String): FingerprintAuth {
        this.title = title
        return this
    }

    /**
     * Codes passed to onError fall into two ranges: the checks in authenticate use 1 to 14, and an
     * open prompt uses 100 for a rejected attempt, 200 for errors and 300 when the user backs out.
     */
    interface AuthCallback {
        fun onSuccess()
        fun onError(code: Int, error: String?)
    }

    /**
     * Stores the callback first so every early exit below can report through it; a null callback
     * makes all outcomes silent.
     */
    fun authenticate(authCallback: AuthCallback?) {

        callback = authCallback

        activity ?: run {
            callback?.onError(1, "Activity is null")
            return
        }

        // Without USE_BIOMETRIC it requests the permission with request code 12 and returns
        // without calling the callback, so the caller must run authenticate again after the
        // permission result.
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.USE_BIOMETRIC
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.USE_BIOMETRIC),
                12
            )
            return
        }

        val biometricManager = BiometricManager.from(activity)

        // The availability result is matched against the BiometricPrompt error numbers
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            // Only BIOMETRIC_SUCCESS opens a prompt; any other status gives one onError. For
            // example, a status equal to ERROR_TIMEOUT gives onError(3, ...), and an unmatched
            // status gives code 2 with the status number, a line break, then the text.
            BiometricManager.BIOMETRIC_SUCCESS -> startAuthentication()
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> callback?.onError(
                14,
                "No device credential is enrolled"
            )
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> callback?.onError(
                1,
                "Biometric hardware is currently unavailable"
            )
            BiometricPrompt.ERROR_NO_BIOMETRICS -> callback?.onError(
                11,
                "No biometric features available on this device"
            )
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> callback?.onError(
                12,
                "Biometric hardware is not present on this device"
            )
            BiometricPrompt.ERROR_VENDOR -> callback?.onError(
                8,
                "A vendor-specific biometric error occurred"
            )
            BiometricPrompt.ERROR_TIMEOUT -> callback?.onError(
                3,
                "Biometric authentication timed out"
            )
            BiometricPrompt.ERROR_LOCKOUT -> callback?.onError(
                7,
                "Too many attempts. Biometric authentication is temporarily disabled"
            )
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> callback?.onError(
                9,
                "Too many attempts. Biometric authentication is permanently disabled"
            )
            BiometricPrompt.ERROR_CANCELED -> callback?.onError(
                5,
                "Biometric authentication was canceled"
            )
            BiometricPrompt.ERROR_NO_SPACE -> callback?.onError(
                4,
                "No space available to store the biometric data"
            )
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> callback?.onError(
                2,
                "Unable to process the biometric image"
            )
            else -> callback?.onError(
                2,
                "${biometricManager.canAuthenticate(BIOMETRIC_STRONG)}\n Unable to authenticate using biometrics"
            )

        }
    }


    private fun startAuthentication() {

        // BiometricPrompt runs each callback method on this new single-thread executor, so
        // onSuccess and onError reach the caller off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        // Throws ClassCastException if the activity is not a FragmentActivity, which the
        // BiometricPrompt constructor used here requires.
        val fragmentActivity: FragmentActivity = activity as FragmentActivity

        val authenticationCallback = object: BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d("llllll", errorCode.toString())

                // Codes from the open prompt are mapped to three groups: 300 when the user backs
                // out, 200 for other errors and 100 from onAuthenticationFailed; any code not
                // listed is reported as 200 with the system message.
                when (errorCode) {
                    // Tapping the negative button set below ends here with 300, the same code as
                    // ERROR_USER_CANCELED.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        callback?.onError(300, "Biometric authentication was canceled by the you")

                    }

                    BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
                        callback?.onError(
                            200,
                            "Biometric hardware is not present on this device"
                        )
                    }

                    11 -> {
                        callback?.onError(
                            200,
                            "No biometric features available on this device. Please use an alternative authentication method."
                        )

                    }

                    14 -> {
                        callback?.onError(200, "No device credential is enrolled")
                    }

                    BiometricPrompt.ERROR_USER_CANCELED -> {
                        callback?.onError(
                            300,
                            "Biometric authentication was canceled by the you"
                        )
                    }

                    BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
                        callback?.onError(
                            200,
                            "Biometric hardware is currently unavailable"
                        )
                    }

                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> {
                        callback?.onError(200, "Unable to process the biometric image")
                    }

                    BiometricPrompt.ERROR_TIMEOUT -> {
                        callback?.onError(200, "Biometric authentication timed out")
                    }

                    BiometricPrompt.ERROR_NO_SPACE -> {
                        callback?.onError(
                            200,
                            "No space available to store the biometric data"
                        )
                    }

                    BiometricPrompt.ERROR_LOCKOUT -> {
                        callback?.onError(
                            200,
                            "Too many attempts. Biometric authentication is temporarily disabled"
                        )
                    }

                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        callback?.onError(
                            200,
                            "Too many attempts. Biometric authentication is permanently disabled"
                        )
                    }

                    BiometricPrompt.ERROR_VENDOR -> {
                        callback?.onError(
                            200,
                            "A vendor-specific biometric error occurred"
                        )
                    }

                    else -> {
                        // For example, ERROR_CANCELED is not listed above, so it arrives as
                        // onError(200) with the system's own text, unless cancel() has already
                        // cleared the callback.
                        callback?.onError(200, errString.toString())
                    }

                }
            }

            // Called for each rejected attempt while the prompt stays open, so the caller can get
            // several onError(100) calls before a final success or error.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                callback?.onError(100, "Authentication failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                callback?.onSuccess()
            }
        }

         prompt = BiometricPrompt(
             fragmentActivity,
             executor,
             authenticationCallback
         )

        // Negative button text is required when only biometric authenticators are allowed, since
        // PromptInfo.Builder.build throws otherwise.
        val btnText = activity?.getString(android.R.string.cancel) ?: "Cancel"

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setDescription(description)
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .setNegativeButtonText(btnText)
            .build()

        // Returns at once; the outcome comes later through authenticationCallback on the executor
        // thread.
        prompt?.authenticate(promptInfo)


    }

    companion object

}
