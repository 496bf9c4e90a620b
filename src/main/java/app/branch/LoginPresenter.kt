/*
 * Runs the login screen: observable inputs and flags bound to the layout, input checks, and the
 * login call, whose response is sorted by status id, name and message key into dialogs, snackbars
 * or navigation. A typed login goes onLoginClick, validateInputs, fetchKeyAndLogin, then
 * performLogin; a fingerprint match enters through onSuccess on the same path with isSaved true. A
 * completed state leads to registerDeviceTopics, which copies the metadata response into
 * AppSessionPrefs and the saved profile, sets feature flags, updates push topics on worker threads
 * and opens the dashboard or the login-flags screen. Civil id edits also trigger
 * checkCustomerStatus.
 */
package app.branch

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.ActivityNavigator as Navigator
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.KeyPartRequest
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FingerprintListener
import com.evvato.amxremit.login.LoginActivity
import com.evvato.amxremit.model.Config
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.UserModel
import com.evvato.amxremit.model.UserProfile
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import app.analytics.AnalyticsTracker
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.FingerprintHelper
import app.common.PermissionChecker
import customer.CivilIdCheckRequest
import customer.CustomerLookupRequest
import language.LanguageCodes
import app.notification.NotificationPrefs
import otp.SendOtpRequest
import request.LoginRequest
import request.ResetDeviceRequest
import request.UserMetaRequest
import tracking.Tracker
import unlock.DeviceUnlockRequest

import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import kotlin.jvm.internal.Ref

/**
 * Acts as the FingerprintListener handed to every FingerprintHelper it creates, so fingerprint
 * results come back through onSuccess and onFailure below.
 */
class LoginPresenter(
    private val activity: BaseActivity
) : FingerprintListener {

    /**
     * Holds the last dialog built by showOneButtonDialog. The one-button click handlers dismiss
     * whatever this refers to at click time, so opening a second one-button dialog replaces the
     * reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * Counts fingerprint failures whose message lacks FINGER_LOCK; only onFailure changes it.
     */
    private var failureCount = 0
    /**
     * Holds the most recent debounced customer-status check posted from the civil id callback;
     * each new edit removes all pending handler work before replacing it.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Bound to the civil id input. Every change clears civilIdError and can start
     * checkCustomerStatus through the callback registered in init.
     */
    val civilId: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")
    /**
     * Text shown for civil id errors; validateInputs rewrites it to match the rule that failed,
     * such as a missing id, an out-of-range length or a too-short length.
     */
    val errorMessage: ObservableField<String> = ObservableField()
    val versionText: ObservableField<String> = ObservableField()
    private val title: ObservableField<String> = ObservableField()
    val civilIdError: ObservableField<Boolean> = ObservableField(false)
    val passwordError: ObservableField<Boolean> = ObservableField(false)
    /**
     * Only declared here; no method of this class sets or reads it.
     */
    private val fingerprintError: ObservableField<Boolean> = ObservableField(false)
    /**
     * Turns true in init only when fingerprint login is usable. It turns false again whenever the
     * fingerprint data is wiped after a lock, too many wrong attempts or an expired fingerprint.
     */
    val fingerprintEnabled: ObservableField<Boolean> = ObservableField(false)
    /**
     * Scratch list for analytics. Most call sites clear it, add one EventModel and pass it to
     * logEvent.
     */
    private val events = ArrayList<EventModel>()
    /**
     * True until performLogin first runs; isFirstLogin exposes it.
     */
    private var firstLogin = true
    /**
     * Copied from the saved profile in init when fingerprint login is available. performLogin
     * sends it in place of the typed civil id for fingerprint logins.
     */
    private var identityInt: String = ""

    /**
     * Filled from the metadata response's subscriptions with the topic prefix removed. Nothing in
     * this class clears these sets, so entries from earlier logins stay in them and are saved
     * again with each new list.
     */
    val subscribedTopics: MutableSet<String> = HashSet()
    val unsubscribedTopics: MutableSet<String> = HashSet()

    /**
     * Debounce delay in milliseconds for the civil id check in the OMAN configuration: only a
     * value left unchanged for 1000 ms reaches checkCustomerStatus.
     */
    val delayMillis = 1000

    val flagIcon: ObservableField<Drawable> = ObservableField()

    /**
     * Created with the no-argument constructor, so posted checks run on the looper of the thread
     * that built the presenter.
     */
    private val handler = Handler()
    private val progressDialog: DialogManager
    /**
     * Obtained in init but not read by any method of this class.
     */
    private val keyguardManager: KeyguardManager
    /**
     * Kept for the isHardwareDetected check in registerDeviceTopics, which runs after login
     * succeeds.
     */
    private var fingerprintManager: FingerprintManager? = null
    /**
     * Set only when fingerprint hardware is detected at construction. Several methods dereference
     * it with !!, so they depend on that having happened.
     */
    var fingerprintAuth: FingerprintHelper? = null
        private set

    init {
        // Chooses the flag drawable from the app_country resource: "OMAN" in any letter case gets
        // the Oman flag, and any other value gets the Kuwait flag.
        if (activity.resources.getString(R.string.app_country).equals("OMAN", ignoreCase = true)) {
            flagIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_oman))
        } else {
            flagIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_kuwait))
        }

        progressDialog = DialogManager(activity)

        // label_login_title is used as a format string whose argument is the identity_label text.
        title.set(String.format(activity.getString(R.string.label_login_title), activity.getString(R.string.identity_label)))
        errorMessage.set("${activity.getString(R.string.error_enter_valid_civil_id)} ${activity.getString(R.string.identity_label)}")
        versionText.set("Version : 1.2.222")

        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // Both blocks ask for the same system service. The first keeps the manager for later; the
        // second decides whether fingerprint login is offered now.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintManager = activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        }

        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            val fingerprintManager = activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            if (fingerprintManager.isHardwareDetected) {
                fingerprintAuth = FingerprintHelper(activity, this)
                // Fingerprint login is offered only when the helper reports an enabled status and
                // a non-empty stored token. identityInt is copied only if the saved profile exists
                // and has one, otherwise it stays empty.
                if (fingerprintAuth!!.getFingerprintStatus()!! && !TextUtils.isEmpty(fingerprintAuth!!.getFingerprintToken())) {
                    if (AppSessionPrefs.initialize(activity).profile != null &&
                        AppSessionPrefs.initialize(activity).profile!!.identityInt != null) {
                        identityInt = AppSessionPrefs.initialize(activity).profile!!.identityInt
                    }
                    fingerprintEnabled.set(true)
                }
            }
        }

        civilId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                civilIdError.set(false)

                // Unlike the flag choice above, this comparison is case-sensitive.
                if (activity.resources.getString(R.string.app_country).equals("OMAN")) {
                    // Only warns the user. The value is kept and still goes on to the status check
                    // below.
                    if (civilId.get()!!.startsWith("0")) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.resources.getString(R.string.cannot_start_zero)
                        )
                    }
                }

                if (activity.resources.getString(R.string.app_country).equals("OMAN")) {
                    // Waits for typing to pause before checking the customer
                    try {
                        // Clearing all pending callbacks first turns this into a debounce.
                        // Example: typing 1, 2 and 3 within a second cancels the checks for "1"
                        // and "12", and only "123" is checked 1000 ms after the last key.
                        handler.removeCallbacksAndMessages(null)
                        pendingRunnable = Runnable {
                            checkCustomerStatus(civilId.get()!!)
                        }
                        handler.postDelayed(pendingRunnable!!, delayMillis.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Other configurations check at once, but only when the length equals
                    // valid_id_length exactly. With a length of 12, the twelfth character triggers
                    // one check and a thirteenth does not.
                    if (civilId.get()!!.length == activity.resources.getInteger(R.integer.valid_id_length)) {
                        checkCustomerStatus(civilId.get()!!)
                    }
                }
            }
        })

        password.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Any edit of the password hides its error state until the next validation.
                passwordError.set(false)
            }
        })

        // Logs one LOGIN_VISITED event each time a presenter is constructed.
        events.clear()
        events.add(EventModel("VISITED", "true"))
        AnalyticsEvents.instance.logEvent(AnalyticsEvents.LOGIN_VISITED, events)
    }

    fun isFirstLogin(): Boolean {
        return firstLogin
    }

    /**
     * Opens this app's system details page so the user can grant location access. The "package"
     * Uri built from packageName selects this app.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Builds a WhatsApp chat link from the whatsapp_support_number resource with a fixed prefilled
     * text and hands it to ACTION_VIEW for whatever app handles it.
     */
    private fun openWhatsAppSupport() {
        val phoneNumber = activity.resources.getString(R.string.whatsapp_support_number)
        val message = "/TalkToAgent Login"
        val url = "https://wa.me/${phoneNumber}?text=$message"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        activity.startActivity(intent)
    }

    /**
     * Checks the civil id and then the password, stopping at the first failure, so at most one
     * error flag is set per call. The length rule depends on valid_id_length. When it is 0, the id
     * length must lie between valid_min_length and valid_max_length. Otherwise the id must be at
     * least valid_id_length long, and longer ids pass. Example with 12: eleven characters fail
     * with error_civil_id_length; twelve or thirteen pass.
     */
    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(civilId.get())) {
            // The empty-id case resets errorMessage to the default text as well as setting the
            // flag, replacing any length message left by an earlier attempt.
            events.clear()
            val event = EventModel("LOGIN_UI", "Civil id empty or less than ")
            events.add(event)
            AnalyticsEvents.instance.logEvent(AnalyticsEvents.LOGIN_UI_ERROR, events)
            errorMessage.set("${activity.getString(R.string.error_enter_valid_civil_id)} ${activity.getString(R.string.identity_label)}")
            civilIdError.set(true)
            return false
        } else if (activity.resources.getInteger(R.integer.valid_id_length) == 0) {
            // Example with a minimum of 8 and a maximum of 10: seven or eleven characters fail and
            // show error_civil_id_length_range with both bounds; eight to ten pass on to the
            // password check.
            if (civilId.get()!!.length < activity.resources.getInteger(R.integer.valid_min_length) ||
                civilId.get()!!.length > activity.resources.getInteger(R.integer.valid_max_length)) {
                civilIdError.set(true)
                errorMessage.set(
                    activity.getString(
                        R.string.error_civil_id_length_range,
                        activity.getString(R.string.identity_label),
                        activity.resources.getInteger(R.integer.valid_min_length),
                        activity.resources.getInteger(R.integer.valid_max_length)
                    )
                )
                return false
            }
        } else if (civilId.get()!!.length < activity.resources.getInteger(R.integer.valid_id_length)) {
            errorMessage.set(
                activity.getString(
                    R.string.error_civil_id_length,
                    activity.getString(R.string.identity_label),
                    activity.resources.getInteger(R.integer.valid_id_length)
                )
            )
            civilIdError.set(true)
            return false
        }

        // Reached only when the civil id passed. An empty or null password sets passwordError and
        // logs a LOGIN_UI_ERROR event.
        if (TextUtils.isEmpty(password.get())) {
            passwordError.set(true)
            events.clear()
            val event = EventModel("LOGIN_UI", "Password is empty")
            events.add(event)
            AnalyticsEvents.instance.logEvent(AnalyticsEvents.LOGIN_UI_ERROR, events)
            return false
        } else {
            return true
        }
    }

    /**
     * First step of every login. It shows the loader, fetches a key part, encrypts the password
     * with the first element's "key" and hands the result to performLogin, whose callbacks dismiss
     * the same loader. isSaved and token pass through unchanged. A failure before performLogin
     * dismisses the loader here, and a request error shows no message.
     */
    private fun fetchKeyAndLogin(isSaved: Boolean, token: String?) {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))

        KeyPartRequest().fetchKeyPart(object : ApiClient.ResponseListener<JSONArray?, ApiError?> {
            override fun onError(error: ApiError?) {
                progressDialog.dismissDialogSafely()
            }

            override fun onResponse(response: JSONArray?, errorData: ResponseData?) {
                if (response != null) {
                    // Only the first array element is read; an empty array makes getJSONObject(0)
                    // throw inside this callback.
                    val key = response.getJSONObject(0).getString("key")
                    // A null password skips encryption and sends null as the password.
                    val currentPassword = if (password.get() != null) {
                        AppUtils.encryptV1(password.get()!!, key)
                    } else {
                        null
                    }

                    // An empty encryption result sends no login request. A null one still
                    // proceeds.
                    if (currentPassword != "") {
                        performLogin(isSaved, token, currentPassword)
                    } else {
                        progressDialog.dismissDialogSafely()
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                } else {
                    progressDialog.dismissDialogSafely()
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Second step after a completed login. It sends UserMetaRequest with the stored push token (or
     * "") and the session language code (default "EN"). It then copies the response into
     * AppSessionPrefs, the AppController flags and the saved profile, updates push topics and
     * opens the next screen. Its loader is separate from the login loader, which performLogin
     * dismissed before calling this.
     */
    private fun registerDeviceTopics(isSaved: Boolean) {
        val notificationData = NotificationPrefs(activity)
        val token = if (notificationData.notificationToken != null) notificationData.notificationToken else ""
        val language = if (AppSessionPrefs.initialize(activity).language != null) {
            LanguageCodes.toLanguageCode(AppSessionPrefs.initialize(activity).language!!)
        } else {
            "EN"
        }

        val request = UserMetaRequest(332.toString(), token, language, null, activity)
        Gson()

        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))

        request.fetchMeta(activity, object : ApiClient.ResponseListener<JSONObject?, ApiError?> {
            override fun onError(error: ApiError?) {
                progressDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                // error!! assumes this callback is never given null; the message falls back from
                // no-connection to the server message to the general error text.
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            // The loader is dismissed first, so every branch below runs without it.
            override fun onResponse(obj: JSONObject?, errorData: ResponseData?) {
                progressDialog.dismissDialogSafely()
                val gson = Gson()

                if (obj != null) {
                    // The session is marked logged in before any field is parsed; JSON exceptions
                    // thrown later in this handler are not caught here, except for the config and
                    // flag blocks wrapped in try.
                    AppSessionPrefs.initialize(activity).isUserLoggedIn = true
                    // Starts from the saved profile when one exists, so fields not overwritten
                    // below keep their stored values.
                    var parser = UserProfile()

                    if (AppSessionPrefs.initialize(activity).profile != null) {
                        parser = AppSessionPrefs.initialize(activity).profile!!
                    }

                    // Copied only when config is present and its placeOrderOnlineExpiry is not
                    // JSON null.
                    if (!obj.isNull("config") && !obj.getJSONObject("config").isNull("placeOrderOnlineExpiry") &&
                        obj.getJSONObject("config").getString("placeOrderOnlineExpiry") != null) {
                        AppSessionPrefs.initialize(activity).placeOrderOnlineExpiry =
                            obj.getJSONObject("config").getString("placeOrderOnlineExpiry")
                    }

                    // Each field read here must exist once custLastYrTrnxDet is present, because
                    // getString throws on a missing key. The response key latYearAmountsaved is
                    // stored as lastYearAmountSaved.
                    if (!obj.isNull("custLastYrTrnxDet")) {
                        if (obj.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx") != null) {
                            AppSessionPrefs.initialize(activity).lastYearNoOfTrnx =
                                obj.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx")
                        }
                        if (obj.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue") != null) {
                            AppSessionPrefs.initialize(activity).lastYearTrnxValue =
                                obj.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue")
                        }
                        if (obj.getJSONObject("custLastYrTrnxDet").getString("latYearAmountsaved") != null) {
                            AppSessionPrefs.initialize(activity).lastYearAmountSaved =
                                obj.getJSONObject("custLastYrTrnxDet").getString("latYearAmountsaved")
                        }
                    }

                    if (!obj.isNull("custLastTrnxDetails")) {
                        if (obj.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId") != null) {
                            AppSessionPrefs.initialize(activity).lastTransactionCountryId =
                                obj.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId")
                        }
                        if (obj.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId") != null) {
                            AppSessionPrefs.initialize(activity).lastTransactionCurrencyId =
                                obj.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId")
                        }
                    }

                    // The two OTP interval limits are stored as strings, unconverted.
                    if (!obj.isNull("jaxProperty")) {
                        if (obj.getJSONObject("jaxProperty").getString("limitOtpExpireInterval") != null) {
                            AppSessionPrefs.initialize(activity).limitOTPExpireInterval =
                                obj.getJSONObject("jaxProperty").getString("limitOtpExpireInterval")
                        }
                        if (obj.getJSONObject("jaxProperty").getString("limitOtpSendInterval") != null) {
                            AppSessionPrefs.initialize(activity).limitOTPSendInterval =
                                obj.getJSONObject("jaxProperty").getString("limitOtpSendInterval")
                        }
                    }

                    // Dark mode is on for any tagUiMode other than NONE in any letter case. When
                    // the key is absent the AppController flag keeps its earlier value.
                    if (obj.has("tagUiMode")) {
                        if (obj.getString("tagUiMode") != null) {
                            AppSessionPrefs.initialize(activity).tagUiMode = obj.getString("tagUiMode")
                            if (obj.getString("tagUiMode").equals("NONE", ignoreCase = true)) {
                                AppController.getInstance().isDarkModeEnabled = false
                            } else {
                                AppController.getInstance().isDarkModeEnabled = true
                            }
                        } else {
                            AppController.getInstance().isDarkModeEnabled = false
                        }
                    }

                    // Only metaKey is stored from this check; the rest of the response is not
                    // touched by it.
                    if (obj.has("metaKey") && obj.getString("metaKey") != null) {
                        AppSessionPrefs.initialize(activity).metaKey = obj.getString("metaKey")
                    }

                    // Eight feature flags are reset to false first, so only features named in this
                    // response end up enabled. The restaurant and refer-friend-reward flags are
                    // not reset and keep earlier values unless listed. Example:
                    // ["insurance","fxorder"] enables insurance and FX order, turns vibrate on,
                    // and leaves the other six reset flags false.
                    val array = obj.getJSONArray("features")
                    // Holds the last index, so an empty array gives -1 and the loop below is
                    // skipped.
                    val length = array.length() - 1
                    AppSessionPrefs.initialize(activity).setUpdateMobileFeatureAllowed(false)
                    AppSessionPrefs.initialize(activity).setUpdateEmailFeatureAllowed(false)
                    AppSessionPrefs.initialize(activity).setInsuranceFeatureAllowed(false)
                    AppSessionPrefs.initialize(activity).setReferFriendAllowedFeature(false)
                    AppSessionPrefs.initialize(activity).setFXOrderFeatureAllowed(false)
                    AppSessionPrefs.initialize(activity).setEKYCRenewFeatureAllowed(false)
                    AppSessionPrefs.initialize(activity).videoTutorialsAllowedFeature(false)
                    AppSessionPrefs.initialize(activity).setEnetModeFeatureAllowed(false)

                    if (length >= 0) {
                        // The range is inclusive, so every element from index 0 to length is
                        // checked against each name; unknown names are ignored.
                        for (i in 0..length) {
                            if (array.getString(i) != null && array.getString(i).equals("insurance")) {
                                AppSessionPrefs.initialize(activity).setInsuranceFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("video_tutorials")) {
                                AppSessionPrefs.initialize(activity).videoTutorialsAllowedFeature(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("enet_enable")) {
                                AppSessionPrefs.initialize(activity).setEnetModeFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("privilege_restaurant")) {
                                AppSessionPrefs.initialize(activity).setIsRestaurantsFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("refer_friend")) {
                                AppSessionPrefs.initialize(activity).setReferFriendAllowedFeature(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("refer_friend_reward")) {
                                AppSessionPrefs.initialize(activity).setReferFriendRewardFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("fxorder")) {
                                AppSessionPrefs.initialize(activity).setFXOrderFeatureAllowed(true)
                                AppController.getInstance().isVibrateServiceEnabled = true
                            }
                            if (array.getString(i) != null && array.getString(i).equals("mobile_update")) {
                                AppSessionPrefs.initialize(activity).setUpdateMobileFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("email_update")) {
                                AppSessionPrefs.initialize(activity).setUpdateEmailFeatureAllowed(true)
                            }
                            if (array.getString(i) != null && array.getString(i).equals("ekyc_renew")) {
                                AppSessionPrefs.initialize(activity).setEKYCRenewFeatureAllowed(true)
                            }
                        }
                    }

                    // Without info the profile is not updated and only a success snackbar shows;
                    // no navigation happens in that case.
                    val info = obj.optJSONObject("info")

                    if (info != null) {
                        // Missing keys in info make getString throw; a JSON null value is stored
                        // as the text "null".
                        parser.firstName = info.getString("firstName")
                        parser.middleName = info.getString("middleName")
                        parser.lastName = info.getString("lastName")
                        parser.firstNameLocal = info.getString("firstNameLocal")
                        parser.middleNameLocal = info.getString("middleNameLocal")
                        parser.lastNameLocal = info.getString("lastNameLocal")
                        parser.dateOfBirth = info.getString("dateOfBirth")
                        parser.mobile = info.getString("mobile")
                        parser.customerId = obj.getString("customerId")
                        parser.email = info.getString("email")
                        parser.gender = info.getString("gender")
                        parser.customerId = obj.getString("customerId")

                        if (obj.has("custIdHashValue")) {
                            parser.custIdHashValue = obj.getString("custIdHashValue")
                        }

                        // The customer id, nationality and date of birth are also handed to
                        // Tracker; the date goes through formatIso8601 first.
                        if (obj.getString("customerId") != null) {
                            Tracker.TrackerInstance.setCustomerId(
                                activity,
                                obj.getString("customerId")
                            )
                        }
                        if (info.getString("nationalityId") != null) {
                            Tracker.TrackerInstance.setCustomAttribute(
                                activity,
                                "Nationality",
                                info.getString("nationalityId")
                            )
                        }
                        if (info.getString("dateOfBirth") != null) {
                            Tracker.TrackerInstance.setDateOfBirth(
                                activity,
                                AppUtils.formatIso8601(info.getString("dateOfBirth"))
                            )
                        }

                        parser.nationalityId = info.getString("nationalityId")
                        parser.identityInt = info.getString("identityInt")
                        parser.tenant = obj.getString("tenant")
                        // the delivery-address form compares country ids with it (AddressFormPresenter)
                        parser.tenantCode = info.optString("tenantCode", null)
                        // domCurrency is required here; getJSONObject throws when it is absent.
                        parser.currencyModel = gson.fromJson(
                            obj.getJSONObject("domCurrency").toString(),
                            CurrencyModel::class.java
                        )

                        Tracker.TrackerInstance.setFirstName(activity, parser.firstName)
                        Tracker.TrackerInstance.setLastName(activity, parser.lastName)

                        // getString turns JSON null into the text "null", so that text marks a
                        // missing middle name. Example: first "A", middle null, last "B" gives "A
                        // B"; with middle "C" it gives "A C B".
                        val fullName = if (parser.middleName.equals("null")) {
                            "${parser.firstName} ${parser.lastName}"
                        } else {
                            "${parser.firstName} ${parser.middleName} ${parser.lastName}"
                        }
                        Tracker.TrackerInstance.setFullName(activity, fullName)

                        // The hash is saved for notifications only when it is present and not JSON
                        // null.
                        if (obj.has("custIdHashValue") && obj.getString("custIdHashValue") != "null") {
                            app.common.NotificationPrefs.setCustIdHashValue(
                                activity,
                                obj.getString("custIdHashValue")
                            )
                        }

                        // Runs only when the response has a subscriptions array; without it the
                        // stored topic list and Firebase subscriptions stay unchanged.
                        if (obj.has("subscriptions")) {
                            val subscriptions = obj.getJSONArray("subscriptions")
                            val lastIndex = subscriptions.length() - 1

                            if (lastIndex >= 0) {
                                for (i in 0..lastIndex) {
                                    // Strips the topic prefix, so "/topics/news" is stored as
                                    // "news"; fetchTopicsSubscribe later appends "_and" and
                                    // removes spaces.
                                    val subscription = subscriptions.getString(i).replace("/topics/", "")
                                    AppUtils.logInfo("Subscription", subscription)
                                    subscribedTopics.add(subscription)
                                }
                            }

                            // Saves the whole accumulated set, including names added by earlier
                            // logins on this presenter.
                            notificationData.setTopicList(subscribedTopics)

                            // Subscribing runs on a plain background thread; this handler goes on
                            // without waiting for it.
                            Thread {
                                fetchTopicsSubscribe(notificationData)
                            }.start()
                        }

                        // Mirrors the subscriptions block: the prefix is stripped, the accumulated
                        // set is saved, and a worker thread unsubscribes.
                        if (obj.has("unsubscriptions")) {
                            val unsubscriptions = obj.getJSONArray("unsubscriptions")
                            val lastIndex = unsubscriptions.length() - 1

                            if (lastIndex >= 0) {
                                for (i in 0..lastIndex) {
                                    val unsubscription = unsubscriptions.getString(i).replace("/topics/", "")
                                    AppUtils.logInfo("Subscription", unsubscription)
                                    unsubscribedTopics.add(unsubscription)
                                }
                            }

                            notificationData.setUnsubscribeTopicList(unsubscribedTopics)

                            Thread {
                                fetchTopicsUnsubscribe(notificationData)
                            }.start()
                        }

                        // A bad config is only printed; the profile then keeps its earlier config.
                        try {
                            if (obj.has("config") && obj.getJSONObject("config") != null) {
                                parser.config = gson.fromJson(
                                    obj.getJSONObject("config").toString(),
                                    Config::class.java
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The logout timer and the AppController switches below are set on every
                        // successful metadata load, before navigation.
                        AppController.getInstance().startLogoutTimer()

                        AppController.getInstance().isSnackBarEnabled = true
                        AppController.getInstance().isPinEnabled = true
                        AppController.getInstance().isBiometricEnabled = true
                        AppController.getInstance().isSoundEnabled = true
                        AppController.getInstance().isLocationEnabled = true

                        // The profile is serialized with Gson and saved only after all fields
                        // above are filled.
                        val json = gson.toJson(parser)
                        AppSessionPrefs.initialize(activity).saveProfile(JSONObject(json))

                        // Stores nodeFolioCustomerType from flags as pendingToken when it is
                        // present.
                        if (!obj.isNull("flags") && obj.getJSONObject("flags") != null &&
                            !obj.getJSONObject("flags").isNull("nodeFolioCustomerType")) {
                            Log.d("NODEF:", obj.getJSONObject("flags").getString("nodeFolioCustomerType"))
                            AppController.getInstance().pendingToken =
                                obj.getJSONObject("flags").getString("nodeFolioCustomerType")
                        }

                        if (obj.has("active")) {
                            val isActiveRegistration = obj.getBoolean("active")
                            AnalyticsTracker.trackLoginSuccess(
                                activity,
                                isSaved,
                                isActiveRegistration
                            )
                        }

                        // The dashboard receives "position" 0 only when walkSkipCount is non-zero;
                        // otherwise the bundle is empty.
                        val bundle = Bundle()
                        if (AppSessionPrefs.initialize(activity).walkSkipCount != 0) {
                            bundle.putInt("position", 0)
                        }

                        // With fingerprint support from construction, a fresh helper decides the
                        // next screen. A null status opens login flags with only
                        // isAnnualIncomeExpired false. A false status whose stored date is more
                        // than 30 days old opens login flags with the flags in a bundle. Every
                        // other case stores the flags in AppSessionPrefs and opens the dashboard.
                        // Without fingerprint support, the prefs path below runs directly.
                        if (fingerprintAuth != null && fingerprintManager!!.isHardwareDetected) {
                            try {
                                val fingerprintHelper = FingerprintHelper(activity, this@LoginPresenter)

                                if (fingerprintHelper.getFingerprintStatus() != null) {
                                    // Day count between the stored fingerprint date and now; a
                                    // null result leads to the dashboard.
                                    val days = AppUtils.daysBetween(
                                        fingerprintHelper.getFingerprintDate(),
                                        System.currentTimeMillis()
                                    )

                                    if (!fingerprintHelper.getFingerprintStatus()!!) {
                                        if (days != null) {
                                            // Example: 31 days opens the login-flags screen, while
                                            // 30 or fewer store the flags and open the dashboard.
                                            if (days.toInt() > 0 && days.toInt() > 30) {
                                                var isIncomeExpired = false
                                                var isIdProofRequired = false
                                                var isComplianceDocUploadRequired = false
                                                var isVATRequired = false

                                                if (!obj.isNull("flags") && obj.getJSONObject("flags") != null) {
                                                    // isIncomeExpired is true when either expiry flag
                                                    // is true.
                                                    if (obj.getJSONObject("flags")
                                                            .getBoolean("annualIncomeExpired") ||
                                                        obj.getJSONObject("flags")
                                                            .getBoolean("annualTransactionLimitExpired")) {
                                                        isIncomeExpired = true
                                                    }

                                                    // Stays false when the key is missing or false; a
                                                    // true value is copied.
                                                    if (!obj.getJSONObject("flags")
                                                            .isNull("idProofRequired") &&
                                                        obj.getJSONObject("flags")
                                                            .getBoolean("idProofRequired")) {
                                                        isIdProofRequired = obj.getJSONObject("flags")
                                                            .getBoolean("idProofRequired")
                                                    }

                                                    if (!obj.getJSONObject("flags")
                                                            .isNull("isComplianceDocUploadRequired") &&
                                                        obj.getJSONObject("flags")
                                                            .getBoolean("isComplianceDocUploadRequired")) {
                                                        isComplianceDocUploadRequired = obj.getJSONObject("flags")
                                                            .getBoolean("isComplianceDocUploadRequired")
                                                    }

                                                    if (!obj.getJSONObject("flags").isNull("vat") &&
                                                        obj.getJSONObject("flags").getBoolean("vat")) {
                                                        isVATRequired = obj.getJSONObject("flags").getBoolean("vat")
                                                    }

                                                    // A vatPercentage that getInt cannot read is only
                                                    // printed; the stored percent is then left as it
                                                    // was.
                                                    try {
                                                        if (!obj.getJSONObject("flags").isNull("vatPercentage")) {
                                                            AppSessionPrefs.initialize(activity).VAT_PERCENT =
                                                                obj.getJSONObject("flags")
                                                                    .getInt("vatPercentage").toString()
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                                // These four values go to the login-flags screen in
                                                // the extras bundle instead of being saved to
                                                // AppSessionPrefs.
                                                val extraBundle = Bundle().apply {
                                                    putBoolean("isAnnualIncomeExpired", isIncomeExpired)
                                                    putBoolean("idProofRequired", isIdProofRequired)
                                                    putBoolean("isComplianceDocUploadRequired", isComplianceDocUploadRequired)
                                                    putBoolean("isVatRequired", isVATRequired)
                                                }
                                                Navigator.openLoginFlags(activity, extraBundle)
                                            } else {
                                                // True expiry flags set isAnnualIncomeExpired, but
                                                // false values do not reset it. idProofRequired,
                                                // compliance and vat are copied whenever present,
                                                // and the dashboard opens in every sub-case.
                                                if (!obj.isNull("flags")) {
                                                    if (obj.getJSONObject("flags") != null) {
                                                        if (obj.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                                            AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                                        }
                                                        if (obj.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                                            AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                                        }
                                                        if (!obj.getJSONObject("flags").isNull("idProofRequired")) {
                                                            if (obj.getJSONObject("flags").getBoolean("idProofRequired")) {
                                                                AppSessionPrefs.initialize(activity).IsIdProofRequired =
                                                                    obj.getJSONObject("flags")
                                                                        .getBoolean("idProofRequired")
                                                            } else {
                                                                AppSessionPrefs.initialize(activity).IsIdProofRequired = false
                                                            }
                                                        }
                                                        if (!obj.getJSONObject("flags")
                                                                .isNull("isComplianceDocUploadRequired")) {
                                                            AppSessionPrefs.initialize(activity).IsComplianceDocUploadRequired =
                                                                obj.getJSONObject("flags")
                                                                    .getBoolean("isComplianceDocUploadRequired")
                                                        }
                                                        if (!obj.getJSONObject("flags").isNull("vat")) {
                                                            AppSessionPrefs.initialize(activity).IsVATApplicable =
                                                                obj.getJSONObject("flags").getBoolean("vat")
                                                        }
                                                        try {
                                                            if (!obj.getJSONObject("flags")
                                                                    .isNull("vatPercentage")) {
                                                                AppSessionPrefs.initialize(activity).VAT_PERCENT =
                                                                    obj.getJSONObject("flags")
                                                                        .getInt("vatPercentage").toString()
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                        Navigator.openDashboardWithBundle(activity, bundle)
                                                    } else {
                                                        Navigator.openDashboardWithBundle(activity, bundle)
                                                    }
                                                } else {
                                                    Navigator.openDashboardWithBundle(activity, bundle)
                                                }
                                            }
                                        } else {
                                            Navigator.openDashboardWithBundle(activity, bundle)
                                        }
                                    } else {
                                        // Same storing as the over-30-days branch above, used when
                                        // the stored fingerprint status is true.
                                        if (!obj.isNull("flags")) {
                                            if (obj.getJSONObject("flags") != null) {
                                                if (obj.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                                    AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                                }
                                                if (obj.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                                    AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                                }
                                                if (!obj.getJSONObject("flags").isNull("idProofRequired")) {
                                                    if (obj.getJSONObject("flags").getBoolean("idProofRequired")) {
                                                        AppSessionPrefs.initialize(activity).IsIdProofRequired =
                                                            obj.getJSONObject("flags")
                                                                .getBoolean("idProofRequired")
                                                    } else {
                                                        AppSessionPrefs.initialize(activity).IsIdProofRequired = false
                                                    }
                                                }
                                                if (!obj.getJSONObject("flags")
                                                        .isNull("isComplianceDocUploadRequired")) {
                                                    AppSessionPrefs.initialize(activity).IsComplianceDocUploadRequired =
                                                        obj.getJSONObject("flags")
                                                            .getBoolean("isComplianceDocUploadRequired")
                                                }
                                                if (!obj.getJSONObject("flags").isNull("vat")) {
                                                    AppSessionPrefs.initialize(activity).IsVATApplicable =
                                                        obj.getJSONObject("flags").getBoolean("vat")
                                                }
                                                try {
                                                    if (!obj.getJSONObject("flags")
                                                            .isNull("vatPercentage")) {
                                                        AppSessionPrefs.initialize(activity).VAT_PERCENT =
                                                            obj.getJSONObject("flags")
                                                                .getInt("vatPercentage").toString()
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                Navigator.openDashboardWithBundle(activity, bundle)
                                            } else {
                                                Navigator.openDashboardWithBundle(activity, bundle)
                                            }
                                        } else {
                                            Navigator.openDashboardWithBundle(activity, bundle)
                                        }
                                    }
                                } else {
                                    val extraBundle = Bundle().apply {
                                        putBoolean("isAnnualIncomeExpired", false)
                                    }
                                    Navigator.openLoginFlags(activity, extraBundle)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Without fingerprint support: here compliance upload is stored only
                            // when true, and vatPercentage is not read. The dashboard opens
                            // whether or not flags exist.
                            if (!obj.isNull("flags")) {
                                if (obj.getJSONObject("flags") != null) {
                                    if (obj.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                        AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                    }
                                    if (obj.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                        AppSessionPrefs.initialize(activity).isAnnualIncomeExpired = true
                                    }
                                    if (!obj.getJSONObject("flags").isNull("idProofRequired")) {
                                        if (obj.getJSONObject("flags").getBoolean("idProofRequired")) {
                                            AppSessionPrefs.initialize(activity).IsIdProofRequired =
                                                obj.getJSONObject("flags")
                                                    .getBoolean("idProofRequired")
                                        } else {
                                            AppSessionPrefs.initialize(activity).IsIdProofRequired = false
                                        }
                                    }
                                    if (!obj.getJSONObject("flags")
                                            .isNull("isComplianceDocUploadRequired") &&
                                        obj.getJSONObject("flags")
                                            .getBoolean("isComplianceDocUploadRequired")) {
                                        AppSessionPrefs.initialize(activity).IsComplianceDocUploadRequired =
                                            obj.getJSONObject("flags")
                                                .getBoolean("isComplianceDocUploadRequired")
                                    }
                                    if (!obj.getJSONObject("flags").isNull("vat")) {
                                        AppSessionPrefs.initialize(activity).IsVATApplicable =
                                            obj.getJSONObject("flags").getBoolean("vat")
                                    }
                                    Navigator.openDashboardWithBundle(activity, bundle)
                                } else {
                                    Navigator.openDashboardWithBundle(activity, bundle)
                                }
                            } else {
                                Navigator.openDashboardWithBundle(activity, bundle)
                            }
                        }
                    } else {
                        // A response without info ends here with a success snackbar and no
                        // navigation.
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.success))
                    }
                } else {
                    // Repeats the dismiss done at the top of this callback, then shows the general
                    // error for a null body.
                    progressDialog.dismissDialogSafely()
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Runs on a worker thread from registerDeviceTopics. The token listener stores the token
     * whenever its task completes, so the check after it only sees a value if that already
     * happened. Each stored topic gets "_and" appended and spaces removed, e.g. "gold rate"
     * becomes "goldrate_and". The location topic loses spaces only.
     */
    private fun fetchTopicsSubscribe(notification: NotificationPrefs) {
        try {
            var refreshedToken: String? = null
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                    refreshedToken = task.result!!
                    notification.setNotificationToken(refreshedToken)
                }
            }

            if (refreshedToken != null) {
                Log.e("TOKEN", refreshedToken!!)
                notification.setNotificationToken(refreshedToken)
            }

            if (notification.topicList != null) {
                for (topic in notification.topicList) {
                    try {
                        // Each topic has its own try, so one failing subscribe does not stop the
                        // rest.
                        FirebaseMessaging.getInstance().subscribeToTopic((topic + "_and").replace(" ", ""))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        try {
            if (notification.locationTopic != null) {
                FirebaseMessaging.getInstance().subscribeToTopic(notification.locationTopic.replace(" ", ""))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Unsubscribe counterpart of fetchTopicsSubscribe: same token step and the same "_and" suffix
     * with spaces removed, so names match the ones subscribed.
     */
    private fun fetchTopicsUnsubscribe(notification: NotificationPrefs) {
        try {
            var refreshedToken: String? = null
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                    refreshedToken = task.result!!
                    notification.setNotificationToken(refreshedToken)
                }
            }

            if (refreshedToken != null) {
                Log.e("TOKEN", refreshedToken!!)
                notification.setNotificationToken(refreshedToken)
            }

            // A null unsubscribe list ends the method after the token step.
            if (notification.unsubscribeTopicList == null) return

            for (topic in notification.unsubscribeTopicList) {
                try {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic((topic + "_and").replace(" ", ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reached from onFailure when the message contains FINGER_LOCK. It clears the stored fPin and
     * sends the stored fingerprint token in DeviceUnlockRequest, so fingerprintAuth must be
     * non-null. On id "200" the fingerprint data is wiped and the option hidden.
     */
    fun handleFingerprintLock() {
        AppSessionPrefs.initialize(activity).setfPin("")
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))

        val request = DeviceUnlockRequest(fingerprintAuth!!.getFingerprintToken())
        request.send(object : ApiClient.ResponseListener<JSONObject?, ApiError> {
            override fun onError(error: ApiError) {
                progressDialog.dismissDialogSafely()
                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, errorData: ResponseData?) {
                progressDialog.dismissDialogSafely()
                // errorData!! assumes a ResponseData is always supplied; any id other than "200"
                // only dismisses the loader.
                if (errorData!!.id == "200") {
                    // Status false, date 0 and a null token together mean no stored fingerprint
                    // login remains; init checks status and token when deciding to offer it.
                    fingerprintAuth!!.setFingerprintStatus(false)
                    fingerprintAuth!!.setFingerprintDate(0L)
                    fingerprintAuth!!.setFingerprintToken(null)
                    fingerprintEnabled.set(false)

                    AppUtils.showFlashBottomSheet(
                        activity,
                        activity.resources.getString(R.string.label_alert),
                        activity.getString(R.string.error_wrong_attmept),
                        activity.getString(R.string.btn_ok),
                        null,
                        DismissFlashbarListener()
                    )
                }
            }
        })
    }

    /**
     * Sends the login request and routes its outcome. It marks firstLogin false and stores the
     * typed civil id as the session civil id only when none is stored yet. Fingerprint logins
     * (isSaved with a helper) swap in identityInt and the stored fingerprint token. token comes
     * from the caller, which passes the AppSessionPrefs token. Both callbacks dismiss the loader
     * that fetchKeyAndLogin showed.
     */
    fun performLogin(isSaved: Boolean, token: String?, currentPassword: String?) {
        firstLogin = false

        var civilIdValue = civilId.get()
        if (AppSessionPrefs.initialize(activity).civilId == null) {
            AppSessionPrefs.initialize(activity).civilId = civilIdValue
        }

        // Example: with isSaved and a helper, identityInt from the saved profile is sent with the
        // fingerprint token whatever was typed. With isSaved false, the typed civil id is sent
        // with a null local token.
        val localToken: String? = if (isSaved && fingerprintAuth != null) {
            val storedKey = fingerprintAuth!!.getFingerprintToken()
            civilIdValue = identityInt
            storedKey
        } else {
            null
        }

        val request = LoginRequest(civilIdValue, currentPassword, localToken, token)
        // The shared client hands a blocking step (the log-in security question) to its bound
        // screen, which resends the log-in; bind this one, not the screen left before log-out.
        ApiClient.init(activity, progressDialog, null)
        request.send(object : ApiClient.ResponseListener<JSONObject?, ApiError> {
            override fun onError(error: ApiError) {
                progressDialog.dismissDialogSafely()
                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            // Dismisses the shared loader and hides the keyboard before any branch, so every
            // outcome below starts with a clear screen.
            override fun onResponse(response: JSONObject?, error: ResponseData?) {
                progressDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                AppUtils.logInfo("*******LOGIN RESPONSEN**********", response.toString())
                val gson = Gson()

                // Reads the system http.agent property only to log it; !! assumes the property is
                // set.
                val userAgent: String = System.getProperty("http.agent")!!
                AppUtils.logInfo("*******Agent**********", userAgent)

                // Any status name other than AUTH_DONE, in any letter case, is tracked as a login
                // failure with the message key, or "" when there is no ResponseData.
                if (error == null || !error.name.equals("AUTH_DONE", ignoreCase = true)) {
                    AnalyticsTracker.trackLoginFailure(
                        activity,
                        error?.getmMessageKey() ?: ""
                    )
                }
                // A null ResponseData shows the general error and ends handling, after being
                // tracked above.
                if (error == null) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    return
                }

                // Id "200" with a body is handled in this branch; any other id or a null body
                // falls to the when below.
                if (response != null && error!!.id.equals("200")) {
                    val onBoardObject = response.optJSONObject("state")

                    // Fingerprint logins proceed only when state.nStep is COMPLETED. A state
                    // without nStep, or with another value, does nothing further.
                    if (isSaved) {
                        if (response.has("state")) {
                            if (onBoardObject!!.has("nStep")) {
                                if (onBoardObject.optString("nStep").equals("COMPLETED")) {
                                    try {
                                        // A description in the first entry is shown before
                                        // continuing. If entries is empty or lacks it, the catch
                                        // continues the same way, so all three paths call
                                        // registerDeviceTopics and clear the stored session token.
                                        if (error.entries.getJSONObject(0).getString("description") != null) {
                                            AppUtils.showAlertSnackbar(activity, error.entries.getJSONObject(0).getString("description"))
                                            registerDeviceTopics(isSaved)
                                            AppSessionPrefs.initialize(activity).token = null
                                        } else {
                                            registerDeviceTopics(isSaved)
                                            AppSessionPrefs.initialize(activity).token = null
                                        }
                                    } catch (e: Exception) {
                                        registerDeviceTopics(isSaved)
                                        AppSessionPrefs.initialize(activity).token = null
                                    }
                                }
                            }
                        } else {
                            // A fingerprint-login response without state shows the server message,
                            // or the general error, and stops.
                            if (error.getmMessage() != null) {
                                AppUtils.showAlertSnackbar(activity, error.getmMessage())
                            } else {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.error_general)
                                )
                            }
                        }
                    } else {
                        // For typed logins a COMPLETED nStep wins over every status name.
                        // Otherwise the name is matched in order: CUSTOMER_DELETED, AUTH_OK,
                        // AUTH_FAILED, AUTH_BLOCKED_TEMP, then blacklist text in the message or
                        // key, then any non-empty message.
                        if (onBoardObject != null && onBoardObject.optString("nStep") != null &&
                            onBoardObject.optString("nStep").equals("COMPLETED")) {
                            try {
                                if (error.entries.getJSONObject(0).getString("description") != null) {
                                    AppUtils.showAlertSnackbar(activity, error.entries.getJSONObject(0).getString("description"))
                                    registerDeviceTopics(isSaved)
                                    AppSessionPrefs.initialize(activity).token = null
                                } else {
                                    registerDeviceTopics(isSaved)
                                    AppSessionPrefs.initialize(activity).token = null
                                }
                            } catch (e: Exception) {
                                registerDeviceTopics(isSaved)
                                AppSessionPrefs.initialize(activity).token = null
                            }
                        } else if (error.name.equals("CUSTOMER_DELETED")) {
                            // helplineNumber!! requires a stored helpline. Spaces and plus signs
                            // are removed, e.g. "+1 23" becomes "123", before it goes into the
                            // message and the dialog.
                            var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                            if (helpline.contains(" ")) {
                                helpline = helpline.replace(" ", "")
                            }
                            if (helpline.contains("+")) {
                                helpline = helpline.replace("+", "")
                            }

                            val dialogManager = DialogManager(activity)
                            dialogManager.showAccountLockDialog(
                                activity.resources.getString(R.string.label_alert),
                                String.format(activity.getString(R.string.account_delete_msg), helpline, AppSessionPrefs.initialize(activity).helplineEmail),
                                helpline,
                                { _ -> dialogManager.dismissDialogSafely() },
                                true
                            )
                        } else if (error.name.equals(AuthStatus.AUTH_OK.name)) {
                            // The whole response is parsed into UserModel and passed as a
                            // Parcelable with the typed civil id to the authenticated home screen.
                            val model = gson.fromJson(response.toString(), UserModel::class.java)

                            val bundle = Bundle().apply {
                                putParcelable("User", model)
                                putString("civilId", civilId.get())
                            }

                            events.clear()
                            val event = EventModel("LOGIN_AUTHENTICATED", civilId.get())
                            events.add(event)
                            AnalyticsEvents.instance.logEvent(
                                AnalyticsEvents.LOGIN_AUTHENTICATED,
                                events
                            )
                            Navigator.openAuthenticatedHome(activity, bundle)
                        } else if (error.name.equals(AuthStatus.AUTH_FAILED.name)) {
                            // USER_NOT_FOUND shows the wrong-password text framed by
                            // identity_label. Any other AUTH_FAILED key is checked for
                            // WRONG_PASSWORDS_ATTEMPTS, and otherwise the server message is shown.
                            if (error.getmMessageKey().equals(AuthStatus.USER_NOT_FOUND.name)) {
                                events.clear()
                                val event = EventModel(
                                    "LOGIN_SERVICE",
                                    civilId.get() + " : " + activity.getString(R.string.error_wrong_password)
                                )
                                events.add(event)
                                AnalyticsEvents.instance.logEvent(
                                    AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                    events
                                )
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.identity_label) +
                                            " " +
                                            activity.getString(R.string.error_wrong_password) +
                                            " " +
                                            activity.getString(R.string.identity_label)
                                )
                            } else {
                                if (error.getmMessageKey().contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name)) {
                                    events.clear()
                                    val event = EventModel(
                                        "LOGIN_SERVICE",
                                        civilId.get() + " : " + activity.getString(R.string.error_wrong_civil_id)
                                    )
                                    events.add(event)
                                    AnalyticsEvents.instance.logEvent(
                                        AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                        events
                                    )
                                    AppUtils.showAlertSnackbar(
                                        activity,
                                        activity.getString(R.string.error_wrong_civil_id)
                                    )
                                } else {
                                    events.clear()
                                    val event = EventModel(
                                        "LOGIN_SERVICE",
                                        civilId.get() + " : " + error.getmMessage()
                                    )
                                    events.add(event)
                                    AnalyticsEvents.instance.logEvent(
                                        AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                        events
                                    )
                                    AppUtils.showAlertSnackbar(activity, error.getmMessage())
                                }
                            }
                        } else if (error.name.equals(AuthStatus.AUTH_BLOCKED_TEMP.name)) {
                            var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                            if (helpline.contains(" ")) {
                                helpline = helpline.replace(" ", "")
                            }
                            if (helpline.contains("+")) {
                                helpline = helpline.replace("+", "")
                            }
                            if (helpline.contains("+")) {
                                helpline = helpline.replace("+", "")
                            }

                            // The message format receives the cleaned helpline for both of its
                            // arguments; the OK button dismisses and opens the account-locked
                            // screen.
                            showOneButtonDialog(
                                String.format(
                                    activity.getString(R.string.account_lock_dialog_message),
                                    helpline,
                                    helpline
                                ),
                                activity.getString(R.string.btn_ok)
                            ) { v -> onAccountBlockedClick(v) }
                        } else if (error.getmMessage().equals("BLACK_LISTED_CUSTOMER") ||
                            error.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") ||
                            error.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") ||
                            error.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {
                            val dialogManager = DialogManager(activity)
                            dialogManager.showFlashbarAlert(
                                activity.getString(R.string.success),
                                activity.getString(R.string.label_blacklisted),
                                activity.getString(R.string.btn_ok)
                            ) { dialogManager.dismissDialogSafely() }
                        } else if (!TextUtils.isEmpty(error.getmMessage()) && !error.getmMessage().equals("null")) {
                            events.clear()
                            val event = EventModel(
                                "LOGIN_SERVICE",
                                civilId.get() + " : " + error.getmMessage()
                            )
                            events.add(event)
                            AnalyticsEvents.instance.logEvent(
                                AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                events
                            )
                            AppUtils.showAlertSnackbar(activity, error.getmMessage())
                        }
                    }
                } else {
                    // Conditions are tried top to bottom and only the first true one runs, so
                    // order matters. Example: name CUSTOMER_DELETED with key DEVICE_LOCKED shows
                    // the deletion dialog, because the name check comes first.
                    when {
                        error!!.getmMessage().equals("BLACK_LISTED_CUSTOMER") ||
                                error.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") ||
                                error.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") ||
                                error.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID") -> {
                            val dialogManager = DialogManager(activity)
                            dialogManager.showFlashbarAlert(
                                activity.getString(R.string.success),
                                activity.getString(R.string.label_blacklisted),
                                activity.getString(R.string.btn_ok)
                            ) { dialogManager.dismissDialogSafely() }
                        }
                        // Tracks the unlock prompt. The dialog's click dismisses it and calls
                        // verifyCivilId with the typed civil id, which sends a reset-device
                        // request.
                        error.name.equals("UNAUTHORIZED_DEVICE_ACCESS") -> {
                            AnalyticsTracker.trackUnlockInitiative(activity)

                            val dialogManager = DialogManager(activity)
                            dialogManager.showUnlockDeviceDialog(error.getmMessage()) { v ->
                                onUnauthorizedDeviceDismiss(dialogManager, v)
                            }
                        }
                        error.name.equals("CUSTOMER_DELETED") -> {
                            var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                            if (helpline.contains(" ")) {
                                helpline = helpline.replace(" ", "")
                            }
                            if (helpline.contains("+")) {
                                helpline = helpline.replace("+", "")
                            }

                            showOneButtonDialog(
                                String.format(
                                    activity.getString(R.string.account_delete_msg),
                                    helpline,
                                    AppSessionPrefs.initialize(activity).helplineEmail
                                ),
                                activity.getString(R.string.btn_ok)
                            ) { v -> onCustomerDeletedClick(v) }
                        }
                        // Uses the typed civil id, or else the session civil id. If that is also
                        // missing, the !! failure is caught and only printed, so no captcha opens.
                        error.name.equals("CAPTCHA_REQUIRED") -> {
                            if (civilId.get() != null) {
                                Navigator.openCaptcha(activity, civilId.get()!!)
                            } else {
                                try {
                                    Navigator.openCaptcha(
                                        activity,
                                        AppSessionPrefs.initialize(activity).civilId!!
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // A plain non-cancelable alert; its OK button cancels the dialog through
                        // CancelDialogListener.
                        error.getmMessageKey().equals("DEVICE_LOCKED") -> {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage(
                                activity.getString(
                                    R.string.error_civil_id_locked_with_other_device
                                )
                            ).setCancelable(false).setNegativeButton(
                                activity.getString(R.string.btn_ok),
                                CancelDialogListener()
                            )
                            builder.create().show()
                        }
                        // The sign-up button on this sheet opens the redirection screen with the
                        // typed civil id under "CIVILID".
                        error.getmMessageKey().equals("CUSTOMER_NOT_REGISTERED_BRANCH") -> {
                            AppUtils.showFlashBottomSheet(
                                activity,
                                activity.resources.getString(R.string.label_info),
                                activity.getString(R.string.error_customer_branch_registration),
                                activity.resources.getString(R.string.btn_signup_with_space),
                                activity.resources.getString(R.string.btn_cancel),
                                CivilIdRedirectListener2(this@LoginPresenter)
                            )
                        }
                        // For fingerprint logins, too many wrong attempts wipe the stored
                        // fingerprint data and hide the option. For typed logins, the remaining
                        // count is read from the key and shown.
                        error.getmMessageKey().contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name) -> {
                            if (isSaved && fingerprintAuth != null) {
                                fingerprintAuth!!.setFingerprintStatus(false)
                                fingerprintAuth!!.setFingerprintDate(0L)
                                fingerprintAuth!!.setFingerprintToken(null)
                                fingerprintEnabled.set(false)

                                AppUtils.showFlashBottomSheet(
                                    activity,
                                    activity.resources.getString(R.string.label_alert),
                                    activity.getString(R.string.error_fingerprint_deactivated),
                                    activity.resources.getString(R.string.btn_ok),
                                    null,
                                    ConfirmDismissListener()
                                )
                            } else {
                                // The last character of the message key holds the remaining attempts
                                val totalAttempt = error.getmMessageKey().subSequence(error.getmMessageKey().length - 1, error.getmMessageKey().length).toString()
                                // Example: key WRONG_PASSWORDS_ATTEMPTS:2 gives "2" and a dialog
                                // showing 2. A last character that is not a digit makes toInt
                                // throw, and the empty catch then shows nothing.
                                val attemptsLeft: Int

                                try {
                                    attemptsLeft = totalAttempt.toInt()
                                    showOneButtonDialog(
                                        "${activity.getString(R.string.incorrect_password_error)} $attemptsLeft ${activity.getString(R.string.incorrect_password_error_two)}",
                                        activity.getString(R.string.btn_ok)
                                    ) { v -> onWrongPasswordDismiss(v) }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Only fingerprint logins react; for typed logins this status shows
                        // nothing.
                        error.getmMessageKey().equals("FINGERPRINT_EXPIRED") -> {
                            if (isSaved && fingerprintAuth != null) {
                                fingerprintAuth!!.setFingerprintStatus(false)
                                fingerprintAuth!!.setFingerprintDate(0L)
                                fingerprintAuth!!.setFingerprintToken(null)
                                fingerprintEnabled.set(false)

                                AppUtils.showFlashBottomSheet(
                                    activity,
                                    activity.resources.getString(R.string.label_alert),
                                    activity.getString(R.string.error_fingerprint_deactivated),
                                    activity.resources.getString(R.string.btn_ok),
                                    null,
                                    CancelFlashbarListener()
                                )
                            }
                        }
                        // The OMAN configuration, compared case-sensitively, gets its own expiry
                        // message.
                        error.name.equals("ID_PROOF_EXPIRED") -> {
                            if (activity.resources.getString(R.string.app_country).equals("OMAN")) {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.id_proof_expired_msg_omn)
                                )
                            } else {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.id_proof_expired_msg)
                                )
                            }
                        }
                        // Both not-online statuses show the same sheet; each listener sends the
                        // typed civil id to the redirection screen on sign-up.
                        error.name.equals("CUSTOMER_NOT_ACTIVE_ONLINE") -> {
                            AppUtils.showFlashBottomSheet(
                                activity,
                                activity.resources.getString(R.string.label_alert),
                                activity.getString(R.string.you_are_not_registered_online),
                                activity.resources.getString(R.string.btn_signup_with_space),
                                activity.resources.getString(R.string.btn_cancel),
                                CivilIdRedirectListener(this@LoginPresenter)
                            )
                        }
                        error.name.equals("CUSTOMER_NOT_REGISTERED_ONLINE") -> {
                            AppUtils.showFlashBottomSheet(
                                activity,
                                activity.resources.getString(R.string.label_alert),
                                activity.getString(R.string.you_are_not_registered_online),
                                activity.resources.getString(R.string.btn_signup_with_space),
                                activity.resources.getString(R.string.btn_cancel),
                                CivilIdNavigateListener(this@LoginPresenter)
                            )
                        }
                        // Message key CUSTOMER_NOT_FOUND only asks the user to visit a branch;
                        // nothing else happens.
                        error.getmMessageKey().equals("CUSTOMER_NOT_FOUND") -> {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.request_to_visit_branch_msg)
                            )
                        }
                        // The sheet's second button, labelled RESEND, calls sendOtp with the typed
                        // civil id through RetryOnNegativeListener.
                        error.name != null && error.name.equals("EMAIL_NOT_VERIFIED") -> {
                            AppUtils.showFlashBottomSheet(
                                activity,
                                activity.resources.getString(R.string.label_verify_email_id),
                                activity.getString(R.string.verify_email_id_msg),
                                activity.resources.getString(R.string.btn_ok),
                                "RESEND",
                                RetryOnNegativeListener(this@LoginPresenter)
                            )
                        }
                        // Starts the customer lookup with the typed civil id; !! requires it to be
                        // non-null.
                        error.getmMessageKey().equals("CUSTOMER_NOT_ACTIVE_BRANCH") -> {
                            openRegistration(civilId.get()!!)
                        }
                        // Catches every remaining status except AUTH_BLOCKED_TEMP, which falls to
                        // the next branch.
                        !error.name.equals(AuthStatus.AUTH_BLOCKED_TEMP.name) -> {
                            if (error.getmMessageKey().equals(AuthStatus.USER_NOT_FOUND.name)) {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.identity_label) +
                                            " " +
                                            activity.getString(R.string.error_wrong_password) +
                                            " " +
                                            activity.getString(R.string.identity_label)
                                )
                                events.add(
                                    EventModel(
                                        "LOGIN_SERVICE",
                                        civilId.get() + " : " + activity.getString(R.string.error_wrong_password)
                                    )
                                )
                                AnalyticsEvents.instance.logEvent(
                                    AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                    events
                                )
                            } else {
                                if (error.getmMessageKey().contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name)) {
                                    events.clear()
                                    val event = EventModel(
                                        "LOGIN_SERVICE",
                                        civilId.get() + " : " + activity.getString(R.string.error_wrong_civil_id)
                                    )
                                    events.add(event)
                                    AnalyticsEvents.instance.logEvent(
                                        AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                        events
                                    )
                                    // The last character of the message key holds the remaining attempts
                                    val totalAttempt = error.getmMessageKey().subSequence(error.getmMessageKey().length - 1, error.getmMessageKey().length).toString()
                                    val attemptsLeft: Int

                                    try {
                                        attemptsLeft = totalAttempt.toInt()
                                        if (attemptsLeft == 1) {
                                            Navigator.openCaptcha(activity, civilId.get()!!)
                                        } else {
                                            showOneButtonDialog(
                                                "${activity.getString(R.string.incorrect_password_error)} $attemptsLeft ${activity.getString(R.string.incorrect_password_error_two)}",
                                                activity.getString(R.string.btn_ok)
                                            ) { v -> onRetryDismiss(v) }
                                        }
                                    } catch (e: Exception) {
                                    }
                                } else if (error.getmMessageKey().equals("USER_NOT_REGISTERED")) {
                                    AppUtils.showAlertSnackbar(
                                        activity,
                                        activity.getString(R.string.user_not_registered)
                                    )
                                } else if (error.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                                    // Example: USER_LOGIN_ATTEMPT_EXCEEDED:3 hides the
                                    // forgot-password option in the lock dialog, while
                                    // USER_LOGIN_ATTEMPT_EXCEEDED:2 shows it.
                                    val showForgotPassword = !error.getmMessageKey().contains(":3")
                                    var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                                    if (helpline.contains(" ")) {
                                        helpline = helpline.replace(" ", "")
                                    }
                                    if (helpline.contains("+")) {
                                        helpline = helpline.replace("+", "")
                                    }

                                    val dialogManager = DialogManager(activity)
                                    dialogManager.showAccountLockDialog(
                                        activity.resources.getString(R.string.label_alert),
                                        String.format(
                                            activity.getString(R.string.account_lock_dialog_message),
                                            helpline,
                                            AppSessionPrefs.initialize(activity).helplineEmail
                                        ),
                                        helpline,
                                        { v -> onAccountLockDismiss2(dialogManager, v) },
                                        showForgotPassword
                                    )
                                } else if (error.getmMessage().contains("Customer is locked. No of attempts")) {
                                    var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                                    if (helpline.contains(" ")) {
                                        helpline = helpline.replace(" ", "")
                                    }
                                    if (helpline.contains("+")) {
                                        helpline = helpline.replace("+", "")
                                    }

                                    val dialogManager = DialogManager(activity)
                                    dialogManager.showAccountLockDialog(
                                        activity.resources.getString(R.string.label_alert),
                                        String.format(
                                            activity.getString(R.string.account_lock_dialog_message),
                                            helpline,
                                            AppSessionPrefs.initialize(activity).helplineEmail
                                        ),
                                        helpline,
                                        { v -> onAccountLockDismiss4(dialogManager, v) },
                                        true
                                    )
                                } else {
                                    // Logs the events list as it stands, without adding an entry
                                    // for this message, then shows the server message.
                                    AnalyticsEvents.instance.logEvent(
                                        AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                        events
                                    )
                                    AppUtils.showAlertSnackbar(activity, error.getmMessage())
                                }
                            }
                        }
                        // The temporary block gets the lock dialog with the cleaned helpline and
                        // the stored helpline email, and forgot-password enabled.
                        error.name.equals(AuthStatus.AUTH_BLOCKED_TEMP.name) -> {
                            var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                            if (helpline.contains(" ")) {
                                helpline = helpline.replace(" ", "")
                            }
                            if (helpline.contains("+")) {
                                helpline = helpline.replace("+", "")
                            }

                            val dialogManager = DialogManager(activity)
                            dialogManager.showAccountLockDialog(
                                activity.resources.getString(R.string.label_alert),
                                String.format(
                                    activity.getString(R.string.account_lock_dialog_message),
                                    helpline,
                                    AppSessionPrefs.initialize(activity).helplineEmail
                                ),
                                helpline,
                                { v -> onAccountLockDismiss(dialogManager, v) },
                                true
                            )
                        }
                        !TextUtils.isEmpty(error.getmMessage()) && !error.getmMessage().equals("null") -> {
                            if (error.getmMessage().contains("Customer is locked. No of attempts")) {
                                var helpline = AppSessionPrefs.initialize(activity).helplineNumber!!
                                if (helpline.contains(" ")) {
                                    helpline = helpline.replace(" ", "")
                                }
                                if (helpline.contains("+")) {
                                    helpline = helpline.replace("+", "")
                                }

                                val dialogManager = DialogManager(activity)
                                dialogManager.showAccountLockDialog(
                                    activity.resources.getString(R.string.label_alert),
                                    String.format(
                                        activity.getString(R.string.account_lock_dialog_message),
                                        helpline,
                                        AppSessionPrefs.initialize(activity).helplineEmail
                                    ),
                                    helpline,
                                    { v -> onAccountLockDismiss3(dialogManager, v) },
                                    true
                                )
                            } else {
                                AnalyticsEvents.instance.logEvent(
                                    AnalyticsEvents.LOGIN_SERVICE_ERROR,
                                    events
                                )
                                AppUtils.showAlertSnackbar(activity, error.getmMessage())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs as the civil id is typed, with no loader. Four status names open a sheet or start
     * registration, and UNKNOWN_JAX_ERROR with a message shows it. Any other response, including
     * success, shows nothing.
     */
    fun checkCustomerStatus(civilID: String) {
        CivilIdCheckRequest(civilID).execute(object : ApiClient.ResponseListener<JSONObject?, ApiError?> {
            override fun onError(error: ApiError?) {
                AppUtils.hideKeyboard(activity)
                // error!! assumes a non-null error; the keyboard is hidden before any message.
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, error: ResponseData?) {
                when {
                    error != null && error.name != null && error.name.equals("CUSTOMER_NOT_REGISTERED_BRANCH") -> {
                        AppUtils.showFlashBottomSheet(
                            activity,
                            activity.resources.getString(R.string.label_info),
                            activity.getString(R.string.error_customer_branch_registration),
                            activity.resources.getString(R.string.btn_signup_with_space),
                            activity.resources.getString(R.string.btn_cancel),
                            CivilIdForwardListener(this@LoginPresenter)
                        )
                    }
                    error?.name == "CUSTOMER_NOT_ACTIVE_ONLINE" -> {
                        AppUtils.showFlashBottomSheet(
                            activity,
                            activity.resources.getString(R.string.label_alert),
                            activity.getString(R.string.you_are_not_registered_online),
                            activity.resources.getString(R.string.btn_signup_with_space),
                            activity.resources.getString(R.string.btn_cancel),
                            CivilIdRetryListener(this@LoginPresenter)
                        )
                    }
                    error?.name == "CUSTOMER_NOT_REGISTERED_ONLINE" -> {
                        AppUtils.showFlashBottomSheet(
                            activity,
                            activity.resources.getString(R.string.label_alert),
                            activity.getString(R.string.you_are_not_registered_online),
                            activity.resources.getString(R.string.btn_signup_with_space),
                            activity.resources.getString(R.string.btn_cancel),
                            ActiveCustomerListener(this@LoginPresenter)
                        )
                    }
                    error != null && error.name != null && error.name.equals("CUSTOMER_NOT_ACTIVE_BRANCH") -> {
                        openRegistration(civilID)
                    }
                    error != null && error.name != null && error.name.equals("UNKNOWN_JAX_ERROR") && error.getmMessage() != null -> {
                        AppUtils.showAlertSnackbar(activity, error.getmMessage())
                    }
                }
            }
        })
    }

    /**
     * Uses its own DialogManager as loader, which RegistrationCheckCallback dismisses in both
     * outcomes. The lookup is always sent with language "en".
     */
    fun openRegistration(civilID: String) {
        val mProgressDialog = DialogManager(activity)
        mProgressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        CustomerLookupRequest(civilID, "en").execute(activity, RegistrationCheckCallback(mProgressDialog, this))
    }

    /**
     * Sends an OTP for the given civil id. In a body, only an errorCode of SEND_OTP_LIMIT_EXCEEDED
     * produces a message. Without a body, the ResponseData message or the general error is shown.
     */
    fun sendOtp(civilID: String) {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        SendOtpRequest(civilID).send(object : ApiClient.ResponseListener<JSONObject?, ApiError> {
            override fun onError(error: ApiError) {
                progressDialog.dismissDialogSafely()
                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, error: ResponseData?) {
                progressDialog.dismissDialogSafely()

                if (response != null) {
                    progressDialog.dismissDialogSafely()
                    // getString throws when errorCode is missing, so a body must carry that key.
                    if (response.getString("errorCode") != null &&
                        response.getString("errorCode").equals("SEND_OTP_LIMIT_EXCEEDED")) {
                        AppUtils.showToast(
                            activity,
                            "Sending Verification Limit(4) has exceeded try again after 24 hours",
                            false
                        )
                    }
                } else if (error != null) {
                    if (!TextUtils.isEmpty(error.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, error.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }
            }
        })
    }

    /**
     * Sends a reset-device request for the civil id. Only a body together with status name
     * SUCCESS, in any case, is tracked and shows the unlock success dialog; other responses only
     * dismiss the loader.
     */
    fun verifyCivilId(civilID: String) {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))

        ResetDeviceRequest(civilID).send(progressDialog, activity, object : ApiClient.ResponseListener<JSONObject?, ApiError> {
            override fun onError(error: ApiError) {
                progressDialog.dismissDialogSafely()

                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, error: ResponseData?) {
                progressDialog.dismissDialogSafely()

                if (response != null) {
                    progressDialog.dismissDialogSafely()

                    if (error != null && error.name.equals("SUCCESS", ignoreCase = true)) {
                        AnalyticsTracker.trackCivilIdUnlock(activity)
                        DialogManager(activity).showUnlockSuccessDialog()
                    }
                }
            }
        })
    }

    fun onHelpClick(view: View) {
        Navigator.openPreLogin(activity)
    }

    fun onFindBranchClick(view: View) {
        // The cast requires the hosting activity to be LoginActivity. When location is not
        // granted, a dialog offers the app settings page; if checkAndRequestPermissions is false
        // while the permission is held, nothing happens.
        if ((activity as LoginActivity).checkAndRequestPermissions()) {
            val extraBundle = Bundle()
            Navigator.openBranchOrMap(activity, extraBundle)
        } else if (!PermissionChecker.hasPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("Please enable location permission to view branches.")
            builder.setCancelable(false)
            builder.setPositiveButton("Enable Permission") { dialog, which ->
                openAppSettings(dialog, which)
            }
            builder.setNegativeButton("Cancel", null)
            builder.show()
        }
    }

    fun onWhatsappClick(view: View) {
        openWhatsAppSupport()
    }

    /**
     * Passes the typed civil id and mode "reset" to the reset-password screen.
     */
    fun onForgotPasswordClick(view: View) {
        val bundle = Bundle().apply {
            putString("CIVILID", civilId.get())
            putString("mode", "reset")
        }
        Navigator.openResetPassword(activity, bundle)
    }

    fun onSupportClick(view: View?) {
        Navigator.openTerms(activity)
    }

    /**
     * Typed login: inputs must pass validateInputs, then the stored session token goes through as
     * token with isSaved false.
     */
    fun onLoginClick(view: View) {
        if (this.validateInputs()) {
            this.fetchKeyAndLogin(false, AppSessionPrefs.initialize(activity).token)
        }
    }

    /**
     * Opens the feedback screen with true as its flag.
     */
    fun onSignUpClick(view: View) {
        Navigator.openFeedback(activity, true)
    }

    fun clearPassword() {
        password.set("")
    }

    /**
     * Builds a non-cancelable dialog from layout_one_button_dialog inside a FrameLayout container
     * and stores it in dialog. The views are looked up after show(), once the content exists. The
     * message is parsed as HTML, so markup such as bold tags is rendered.
     */
    fun showOneButtonDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
        val container = FrameLayout(activity)
        builder.setView(container)
        dialog = builder.create()
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = dialog!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_one_button_dialog, container)
        dialog!!.setCancelable(false)
        dialog!!.setView(dialogView)
        dialog!!.show()
        val messageTextView = dialog!!.findViewById<View>(R.id.txt_message) as TextView
        val dialogButton = dialog!!.findViewById<View>(R.id.btn_dialog) as Button
        messageTextView.text = Html.fromHtml(message)
        dialogButton.text = buttonText
        dialogButton.setOnClickListener(onClickListener)
    }

    /**
     * A message containing FINGER_LOCK starts the device-unlock request; any other message is
     * shown in a snackbar and counted in failureCount.
     */
    override fun onFailure(message: String?) {
        val isFingerLock = message?.contains("FINGER_LOCK")
        if (!isFingerLock!!) {
            AppUtils.showAlertSnackbar(activity, message)
            failureCount += 1
        } else {
            handleFingerprintLock()
        }
    }

    /**
     * A fingerprint match runs the key-and-login path with isSaved true, so performLogin sends
     * identityInt and the stored fingerprint token.
     */
    override fun onSuccess() {
        fetchKeyAndLogin(true, AppSessionPrefs.initialize(activity).token)
    }

    /**
     * Dismisses the one-button dialog held in dialog, then opens the account-locked screen.
     */
    private fun onAccountBlockedClick(view: View) {
        dialog!!.dismiss()
        Navigator.openAccountLockedScreen(activity)
    }

    private fun onCustomerDeletedClick(view: View) {
        dialog!!.dismiss()
    }

    /**
     * Dismisses the unlock dialog, then requests a device reset for the typed civil id; !!
     * requires one.
     */
    private fun onUnauthorizedDeviceDismiss(dialogManager: DialogManager, view: View) {
        Log.d("UNLOCK:", "CLICK")
        dialogManager.dismissDialogSafely()
        verifyCivilId(civilId.get()!!)
    }

    private fun onWrongPasswordDismiss(view: View) {
        dialog!!.dismiss()
    }

    private fun onRetryDismiss(view: View) {
        dialog!!.dismiss()
    }

    /**
     * The four lock-dismiss handlers behave the same: each closes only the DialogManager that
     * showed its dialog.
     */
    private fun onAccountLockDismiss(dialogManager: DialogManager, view: View) {
        dialogManager.dismissDialogSafely()
    }

    private fun onAccountLockDismiss2(dialogManager: DialogManager, view: View) {
        dialogManager.dismissDialogSafely()
    }

    private fun onAccountLockDismiss3(dialogManager: DialogManager, view: View) {
        dialogManager.dismissDialogSafely()
    }

    private fun onAccountLockDismiss4(dialogManager: DialogManager, view: View) {
        dialogManager.dismissDialogSafely()
    }

    /**
     * Dismisses the DialogManager held in the reference; element must be set before the click.
     */
    private class DismissClickListener(val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) { dialogRef.element!!.dismissDialogSafely() }
    }

    /**
     * cancel() also notifies any cancel listener before the dialog is dismissed.
     */
    private class CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) { dialog.cancel() }
    }

    /**
     * Both callbacks are empty, so either button runs no extra action here.
     */
    private class CancelFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * The negative button, labelled RESEND by the caller, sends a new OTP for the typed civil id;
     * the positive one does nothing.
     */
    private class RetryOnNegativeListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() { presenter.sendOtp(presenter.civilId.get()!!) }
    }

    /**
     * Sign-up opens the redirection screen with the typed civil id under "CIVILID"; cancel does
     * nothing.
     */
    private class CivilIdRedirectListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val bundle = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, bundle)
        }
        override fun onNegativeBtnClicked() {}
    }

    private class CivilIdNavigateListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val bundle = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, bundle)
        }
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Sign-up opens registration, adding the civil id under "civilID" only when it is non-empty.
     */
    private class CivilIdForwardListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val extras = Bundle()
            if (!TextUtils.isEmpty(presenter.civilId.get())) {
                extras.putString("civilID", presenter.civilId.get())
            }
            ActivityNavigator.navigateToRegistration(presenter.activity, extras)
        }
        override fun onNegativeBtnClicked() {}
    }

    private class CivilIdRedirectListener2(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val bundle = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, bundle)
        }
        override fun onNegativeBtnClicked() {}
    }

    private class ConfirmDismissListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Same behaviour as DismissClickListener: closes the referenced DialogManager.
     */
    private class RetryClickListener(val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) { dialogRef.element!!.dismissDialogSafely() }
    }

    private class DismissFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    private class CivilIdRetryListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val bundle = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, bundle)
        }
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Handles the customer lookup started by openRegistration. It dismisses that lookup's own
     * loader, then a SUCCESS name (any case) leads to a sheet chosen by the "ques" array; other
     * names show the message or the general error.
     */
    private class RegistrationCheckCallback(
        private val dialog: DialogManager,
        private val presenter: LoginPresenter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError) {
            dialog.dismissDialogSafely()
            if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(presenter.activity, error.message)
            } else {
                AppUtils.showAlertSnackbar(presenter.activity,
                    presenter.activity.getString(R.string.error_general))
            }
        }

        override fun onResponse(response: JSONObject?, data: ResponseData?) {
            dialog.dismissDialogSafely()
            try {
                if (data != null && data.name != null && data.name.equals("SUCCESS", true)) {
                    try {
                        // An empty "ques" array shows the verification-pending alert. A non-empty
                        // one offers sign-up through InactiveCustomerListener. A missing array
                        // throws inside the inner try and shows nothing.
                        if (response!!.getJSONArray("ques").length() == 0) {
                            AppUtils.showFlashBottomSheet(presenter.activity,
                                presenter.activity.getString(R.string.label_alert),
                                presenter.activity.getString(R.string.cust_verification_pending_error),
                                presenter.activity.getString(R.string.btn_ok), null,
                                NoOpFlashbarListener())
                        } else {
                            AppUtils.showFlashBottomSheet(presenter.activity,
                                presenter.activity.resources.getString(R.string.label_info),
                                presenter.activity.getString(R.string.error_customer_branch_registration),
                                presenter.activity.resources.getString(R.string.btn_signup_with_space),
                                presenter.activity.resources.getString(R.string.btn_cancel),
                                InactiveCustomerListener(presenter))
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                } else if (data != null && data.getmMessage() != null) {
                    AppUtils.showAlertSnackbar(presenter.activity, data.getmMessage())
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity,
                        presenter.activity.resources.getString(R.string.error_general))
                }
            } catch (e: Exception) { e.printStackTrace() }
        }

        private class NoOpFlashbarListener : FlashbarButtonClickListener {
            override fun onPositiveBtnClicked() {}
            override fun onNegativeBtnClicked() {}
        }

        /**
         * Sign-up goes to registration when the session allows vkyc, otherwise to the
         * inactive-customer screen. Both get isCustomerNotActive true and the civil id when
         * non-empty.
         */
        private class InactiveCustomerListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
            override fun onPositiveBtnClicked() {
                val extras = Bundle()
                if (!TextUtils.isEmpty(presenter.civilId.get())) {
                    extras.putString("civilID", presenter.civilId.get())
                }
                extras.putBoolean("isCustomerNotActive", true)
                if (AppSessionPrefs.getSession(presenter.activity).isVkycAllowed()) {
                    ActivityNavigator.navigateToRegistration(presenter.activity, extras)
                } else {
                    ActivityNavigator.navigateToInactiveCustomer(presenter.activity, extras)
                }
            }
            override fun onNegativeBtnClicked() {}
        }
    }

    /**
     * Same choice as InactiveCustomerListener but without the isCustomerNotActive extra; used for
     * CUSTOMER_NOT_REGISTERED_ONLINE from checkCustomerStatus.
     */
    private class ActiveCustomerListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val extras = Bundle()
            if (!TextUtils.isEmpty(presenter.civilId.get())) {
                extras.putString("civilID", presenter.civilId.get())
            }
            if (AppSessionPrefs.getSession(presenter.activity).isVkycAllowed()) {
                ActivityNavigator.navigateToRegistration(presenter.activity, extras)
            } else {
                ActivityNavigator.navigateToInactiveCustomer(presenter.activity, extras)
            }
        }
        override fun onNegativeBtnClicked() {}
    }
}
