/*
 * Wraps fingerprint login for an activity: it stores a status flag, a date and a token in private
 * preferences, runs the fingerprint prompt, and fetches and encrypts an fKey for the session.
 * authenticate drives the flow, showing a prompt through FingerprintAuth and moving every callback
 * onto the UI thread. On a match it calls verifyPin when the session has no fingerprint PIN, then
 * reports success to the listener; errors turn into listener failure codes. verifyPin requests a
 * key from the server, encrypts it with the given pin and saves the result in AppSessionPrefs.
 */
package app.common

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import app.biometric.FingerprintAuth
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FingerprintListener
import org.json.JSONObject
import request.SetMkeyFkeyRequest

class FingerprintHelper (mBaseActivity: BaseActivity, mFingerprintListener: FingerprintListener){
    private val activity : BaseActivity
    private val listener : FingerprintListener
    private val prefsName = "FP_PREF"
    private val statusKey = "FP_STATUS";
    private val dateKey = "FP_DATE";
    private val tokenKey = "FP_TOKEN"
    private val keyguardManager : KeyguardManager
    private var prefs : SharedPreferences?
    private var editor : SharedPreferences.Editor? = null
    private var loader : DialogManager;
    /**
     * Counts failed matches within one authenticate call; authenticate resets it to zero.
     */
    private var attempts = 0;
    init {
        activity = mBaseActivity
        listener = mFingerprintListener
        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        prefs = mBaseActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        loader = DialogManager(mBaseActivity);
        // One editor is created here and reused by every setter, and each setter commits
        // synchronously.
        if (prefs != null) {
            editor = prefs!!.edit();
        }
    }

    /**
     * Returns 0 when no date was ever stored, so callers get a number rather than null.
     */
    fun getFingerprintDate() : Long? {
        if (prefs != null && prefs!!.contains(dateKey)) {
            return prefs!!.getLong(dateKey, 0)
        }
        return 0;
    }

    fun getFingerprintStatus() : Boolean? {
        if (prefs != null && prefs!!.contains(statusKey)) {
            return prefs!!.getBoolean(statusKey, false)
        }
        return false;
    }

    fun getFingerprintToken() : String? {
        if (prefs != null && prefs!!.contains(tokenKey)) {
            return prefs!!.getString(tokenKey, null);
        }
        return null;
    }

    fun setFingerprintDate(date : Long) {
        editor?.putLong(dateKey, date)?.commit()
    }

    fun setFingerprintStatus(status : Boolean) {
        editor?.putBoolean(statusKey, status)?.commit()
    }

    /**
     * Passing null removes the stored token, after which getFingerprintToken returns null.
     */
    fun setFingerprintToken(token : String?) {
        editor?.putString(tokenKey, token)?.commit()
    }

    /**
     * pin is not sent with the request; it only serves as the second input to encryptWithPrefix
     * for the key the server returns.
     */
    fun verifyPin(pin : String) {
        SetMkeyFkeyRequest().call(activity, loader, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                // Expects a non-null error; an empty message falls back to the generic error text.
                if (!TextUtils.isEmpty(error!!.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            override fun onResponse(jsonObject: JSONObject?, status: ResponseData?) {
                loader.dismissDialogSafely();
                // Only a status named exactly SUCCESS counts; any other status, or none, shows a
                // snackbar.
                if (status != null && "SUCCESS" == status.name) {
                    val responseObject = jsonObject
                    // Stays empty if the response is null or has no fKey, and encryption still
                    // runs on it.
                    var fResponse : String = "";
                    if (responseObject != null) {
                        if (responseObject.has("fKey")) {
                            fResponse = responseObject.optString("fKey");
                        }
                    };
                    val encrypt = AppUtils.encryptWithPrefix(fResponse, pin);
                    // Nothing is saved when encryption yields null, so any earlier fPin stays in
                    // place.
                    encrypt?.let {
                        AppSessionPrefs.get(activity).setfPin(encrypt);
                    }
                } else {
                    if (status != null){
                        if (TextUtils.isEmpty(status.getmMessage())) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        } else {
                            AppUtils.showAlertSnackbar(activity, status.getmMessage())
                        }
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }


    fun authenticate(title : String, subtitle : String, description : String, countAttempts : Boolean) {
        // Reset so that each new prompt starts counting from zero.
        attempts = 0;
        val easyFingerPrint = FingerprintAuth(activity)
        easyFingerPrint.setTitle(title)
            .setSubTitle(subtitle)
            .setDescription(description)
            .setLogo(ContextCompat.getDrawable(activity, R.drawable.ic_fingerprint))
        easyFingerPrint.authenticate(object:FingerprintAuth.AuthCallback{
                override fun onSuccess() {
                    activity.runOnUiThread({
                        // Register the fingerprint key when no fingerprint PIN is stored yet
                        if (AppSessionPrefs.get(activity).getfPin().equals("", ignoreCase = false)) {
                            // Called with a fixed string; listener.onSuccess fires right after,
                            // without waiting for this request.
                            verifyPin("FINGERPRINT_PIN_PLACEHOLDER")
                        }
                        listener.onSuccess();
                    })
                }

                override fun onError(code: Int, message: String?) {
                    activity.runOnUiThread({
                        Log.d("lllll", code.toString())
                        // Code 300 maps to USER_CANCEL, 100 is handled as a failed match, and any
                        // other code forwards its message, which may be null.
                        when (code) {
                            300 -> {
                                listener.onFailure("USER_CANCEL");
                                easyFingerPrint.cancel();
                            }
                            100 -> {
                                // Lock after four failed attempts when counting is enabled
                                if (countAttempts) {
                                    attempts++;
                                    // With counting on, failures one to three are silent and the
                                    // prompt stays open; the fourth reports FINGER_LOCK and
                                    // cancels.
                                    if (attempts == 4) {
                                        attempts = 0;
                                        listener.onFailure("FINGER_LOCK");
                                        easyFingerPrint.cancel()
                                    }
                                } else {
                                    // Without counting, the first failed match already locks and
                                    // cancels.
                                    listener.onFailure("FINGER_LOCK");
                                    easyFingerPrint.cancel()
                                }
                            }
                            else -> listener.onFailure(message);
                        }
                    })
                }
            })
    }
}
