/*
 * Backs a security-image confirmation screen. At construction it publishes the image URL, caption,
 * checkbox listener and loading flags through observable fields for data binding. Image load
 * callbacks clear the loading flag, and the checkbox listener records whether the user confirmed
 * the image. A continue tap with the image confirmed fetches the user's metadata, merges it into
 * the stored session profile, subscribes notification topics on a background thread and then picks
 * the next screen. Without confirmation it shows a one-button alert instead, while fingerprint
 * results come back through the FingerprintListener callbacks.
 */
package app.branch

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FingerprintListener
import com.evvato.amxremit.interfaces.ImageLoadListener
import com.evvato.amxremit.model.Config
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.UserModel
import com.evvato.amxremit.model.UserProfile
import com.github.lguipeng.library.animcheckbox.AnimCheckBox
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import request.UserMetaRequest
import app.notification.NotificationPrefs
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.FingerprintHelper
import org.json.JSONObject
import java.io.IOException
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Takes the hosting activity, the signed-in user whose security image is shown, and an optional
 * action; an action of "reset" sends the user to the reset screen once the profile is stored.
 */
class FingerprintSetupController (baseActivity: BaseActivity,
                                  userModel: UserModel, private val action: String?) : ImageLoadListener, FingerprintListener {

    /**
     * Bound image source, set once in init from the server host and the user's image id.
     */
    val imageUrl = ObservableField<String>()
    val imageCaption = ObservableField<String>()
    /**
     * Holds a listener rather than a checked value, so the bound checkbox can report changes back
     * into checkboxChecked.
     */
    val checkBoxState = ObservableField<AnimCheckBox.OnCheckedChangeListener>()
    val ready = true
    /**
     * Set to this controller in init, so the bound image loader can call onImageLoadSuccess or
     * onImageLoadFailure.
     */
    val imageLoadStatus = ObservableField<ImageLoadListener>()
    /**
     * True from construction until either image callback fires.
     */
    val loading = ObservableField(false)
    val errorVisible = ObservableField(false)
    /**
     * The only gate for onContinueClick; it is written solely by the checkbox listener set in
     * init.
     */
    private var checkboxChecked = false

    /**
     * Shared scratch list for analytics; it is cleared before each event is added, so every
     * logEvent call carries exactly one event.
     */
    private val events = java.util.ArrayList<EventModel>()
    /**
     * The most recent dialog built by showDialog, which dismissDialog closes.
     */
    private var dialog: AlertDialog? = null

    private lateinit var keyguardManager: KeyguardManager
    /**
     * Stays null when the device returns no fingerprint service, and the routing in onResponse
     * then skips the fingerprint checks.
     */
    private var fingerprintManager: FingerprintManager? = null
    private val loader: DialogManager
    /**
     * Collects topic names from every metadata response; as a set it drops duplicate topics, and
     * it is never cleared, so repeated syncs keep earlier topics.
     */
    val subscriptions: MutableSet<String> = HashSet()
    val activity: BaseActivity = baseActivity
    private val user: UserModel = userModel

    init {

        // Registers this controller for the image load result, which is what eventually turns
        // loading off.
        imageLoadStatus.set(this)
        loader = DialogManager(activity)
        loading.set(true)
        // For example, imageId 5 yields SERVER_HOST_NAME + "/onlinewebapp/dist/file5.jpg".
        imageUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" +
                "file" + user.imageId+ ".jpg")
        imageCaption.set(user.imageCaption)
        // Once the security image is confirmed, hide the verification error
        checkBoxState.set(AnimCheckBox.OnCheckedChangeListener { checkBox, isChecked ->
            checkboxChecked = isChecked
            if(isChecked) errorVisible.set(false)
        })
        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The fingerprint service is looked up separately so that a null result leaves
        // fingerprintManager unset instead of failing the cast.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintManager = activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        }
    }


    /**
     * Requests the user's metadata and, on success, rebuilds the session profile, refreshes
     * notification subscriptions, logs login analytics and navigates; it is called only from
     * onContinueClick after the image is confirmed.
     */
    private fun syncNotificationTopics() {
        val notificationData = NotificationPrefs(activity)
        // A missing stored token is sent as an empty string.
        val notificationToken: String = if (notificationData.notificationToken != null) notificationData.notificationToken else ""

        val metaRequest = UserMetaRequest(332.toString(),
                notificationToken, null, activity)
        val gson = Gson()

        // The loader stays up until a callback runs, and both the error path and the response path
        // dismiss it first.
        loader.showLoaderDialog(activity.getString(R.string.label_loading))
        metaRequest.fetchMeta(activity, object : ApiClient.ResponseListener<JSONObject, ApiError>{
            override fun onError(error: ApiError?) {
                loader.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                // The message is chosen in order: no connection, then the server's message if it
                // is non-empty, then a generic error.
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                loader.dismissDialogSafely()
                val gson = Gson()
                // A null response skips all profile work and shows the generic error from the else
                // branch below.
                if (response != null) {
                    var userProfile = UserProfile()
                    // Starts from the stored profile when there is one, so fields the response
                    // does not carry keep their earlier values.
                    if (AppSessionPrefs.initialize(activity).profile != null) userProfile = AppSessionPrefs.initialize(activity).profile!!

                    val info = response.getJSONObject("info")

                    if (info != null) {
                        userProfile.firstName = info.getString("firstName")
                        userProfile.middleName = info.getString("middleName")
                        userProfile.lastName = info.getString("lastName")
                        userProfile.firstNameLocal = info.getString("firstNameLocal")
                        userProfile.middleNameLocal = info.getString("middleNameLocal")
                        userProfile.lastNameLocal = info.getString("lastNameLocal")
                        userProfile.dateOfBirth =info.getString("dateOfBirth")
                        userProfile.mobile = info.getString("mobile")
                        userProfile.customerId = response.getString("customerId")
                        userProfile.email = info.getString("email")
                        userProfile.customerId = response.getString("customerId")
                        userProfile.nationalityId = info.getString("nationalityId")
                        userProfile.identityInt = info.getString("identityInt")
                        userProfile.tenant = response.getString("tenant")
                        // The domestic currency object is converted by Gson straight into a
                        // CurrencyModel.
                        userProfile.currencyModel =  gson.fromJson(response.getJSONObject("domCurrency").toString(),
                            (CurrencyModel::class.java))
                        if (response.has("subscriptions")) {

                            val jsonArray = response.getJSONArray("subscriptions")
                            for (x in 0 until jsonArray.length()) {
                                // Strips the topic prefix, so "/topics/offers" is stored as
                                // "offers".
                                val topic = jsonArray.getString(x).replace("/topics/", "");
                                AppUtils.logInfo("Subscription", topic);
                                subscriptions.add(topic)
                            }
                            notificationData.topicList = subscriptions
                            //Now subscribe the new topics
                            val refreshRunnable = Runnable {
                                try {
                                    var refreshedToken: String? = null
                                    // The token request completes asynchronously; a non-empty
                                    // result is saved as the stored notification token.
                                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                        if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                                            refreshedToken = task.result!!
                                            Log.e("TOKEN", "Notification token refreshed")
                                            notificationData.notificationToken = refreshedToken
                                        }
                                    }
                                    if (refreshedToken != null) {
                                        Log.e("TOKEN", "Notification token refreshed")
                                        notificationData.notificationToken = refreshedToken
                                    }
                                    if (notificationData.topicList != null) {
                                        for (topic in notificationData.topicList) {
                                            // Each topic gets an "_and" suffix and loses its
                                            // spaces, so "Gold Members" is subscribed as
                                            // "GoldMembers_and".
                                            FirebaseMessaging.getInstance().subscribeToTopic((topic + "_and").replace(" ", ""))
                                        }
                                    }
                                    if (notificationData.locationTopic != null) {
                                        FirebaseMessaging.getInstance().subscribeToTopic(notificationData.locationTopic.replace(" ", ""))
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            val notificationThread = Thread(refreshRunnable)
                            notificationThread.start()
                        }

                        // Config parsing has its own catch, so a malformed config is only printed
                        // and the profile keeps whatever config it already had.
                        try {
                            if (response.has("config")) {
                                if (response.getJSONObject("config") != null) {
                                    userProfile.config = gson.fromJson(response.getJSONObject("config").toString(), Config::class.java)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }

                    // The profile goes through Gson and back into a JSONObject because the session
                    // store takes JSON.
                    val jsonElement = gson.toJson(userProfile)
                    val profileJson = JSONObject(jsonElement)

                    AppSessionPrefs.initialize(activity).setProfile(profileJson)

                    // The reset action returns here, before the analytics events, the logout timer
                    // and the login routing.
                    if (action != null){
                        if (action=="reset"){
                            loader.dismissDialogSafely()

                            ActivityNavigator.navigateReset(activity, null)
                            return
                        }

                    }


                    events.clear()
                    // The phishing check and the login are logged as separate single-event calls,
                    // both keyed by the stored civil id.
                    var event = EventModel("PHISHING_SUCCESS", AppSessionPrefs.initialize(activity).civilId)
                    events.add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PHISHING_SUCCESS, events)


                    events.clear()
                    event = EventModel("LOGIN_SUCCESS",AppSessionPrefs.initialize(activity).civilId)
                    events.add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.LOGIN_SUCCESS, events)

                    // The inactivity logout timer starts only on a completed login, not on the
                    // reset path.
                    AppController.getInstance().startLogoutTimer()
                    AppController.getInstance().rememberMe = true

                    val bundle = Bundle()
                    // When the stored controller value is non-zero, the next screen is told to
                    // open at position 2.
                    if (AppSessionPrefs.initialize(activity).controllerValue != 0) {
                        bundle.putInt("position", 2);
                    }
                    var isAnnualIncomeExpired: Boolean = false;
                    // The flag counts only when a non-null flags object holds annualIncomeExpired
                    // as true; a missing key is read as false.
                    if (!response.isNull("flags") && response.getJSONObject("flags") != null
                        && response
                            .getJSONObject("flags").optBoolean("annualIncomeExpired", false)) {
                        isAnnualIncomeExpired = response
                            .getJSONObject("flags").getBoolean("annualIncomeExpired");
                    }
                    // With fingerprint hardware present, every branch below navigates and returns,
                    // so the plain routing after this block runs only for devices without such
                    // hardware.
                    if (fingerprintManager != null && fingerprintManager!!.isHardwareDetected()) {
                        try {
                            val fingerprintHelper: FingerprintHelper = FingerprintHelper(
                                activity, this@FingerprintSetupController)
                            var intentExtras: Bundle?
                            var isLocked = fingerprintHelper.getFingerprintStatus()
                            if (isLocked != null) {
                                var noofDays: Int? = AppUtils.daysBetween(fingerprintHelper.getFingerprintDate(),
                                    System.currentTimeMillis())
                                // A locked state routes only on the income flag, without looking
                                // at the day count.
                                if (isLocked!!) {
                                    if (isAnnualIncomeExpired) {
                                        ActivityNavigator.navigateIncomeExpired(activity)
                                        return
                                    }
                                    ActivityNavigator.navigateDefault(activity, bundle)
                                    return
                                } else if (noofDays != null) {
                                    // Only a gap of more than 30 days forces the extras screen.
                                    // For example, 45 days goes there, while 10 days or a negative
                                    // gap falls through to the income check.
                                    if (noofDays!! > 0) {
                                        if (noofDays!! > 30) {
                                            intentExtras = Bundle()
                                            intentExtras.putBoolean("isAnnualIncomeExpired", isAnnualIncomeExpired)
                                            ActivityNavigator.navigateIncomeExpiredWithExtras(activity, intentExtras)
                                            return
                                        }
                                    }
                                    if (isAnnualIncomeExpired) {
                                        ActivityNavigator.navigateIncomeExpired(activity)
                                        return
                                    }
                                    ActivityNavigator.navigateDefault(activity, bundle)
                                    return

                                } else {
                                    if (isAnnualIncomeExpired) {
                                        ActivityNavigator.navigateIncomeExpired(activity)
                                        return
                                    }
                                    ActivityNavigator.navigateDefault(activity, bundle)
                                    return
                                }
                            }
                            intentExtras = Bundle()
                            intentExtras.putBoolean("isAnnualIncomeExpired", isAnnualIncomeExpired)
                            ActivityNavigator.navigateIncomeExpiredWithExtras(activity, intentExtras)
                            return

                        } catch (exx : Exception){
                            exx.printStackTrace()
                            return
                        }
                    }
                    // Devices without fingerprint hardware route only on the income flag.
                    if (isAnnualIncomeExpired) {
                        ActivityNavigator.navigateIncomeExpired(activity)
                        return
                    } else {
                        ActivityNavigator.navigateDefault(activity, bundle)
                        return
                    }
                } else {
                    loader.dismissDialogSafely()
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

        })


    }

    /**
     * The clicked view is ignored; the dialog stored by showDialog is closed.
     */
    private fun dismissDialog(view: View) {

        dialog!!.dismiss()
    }


    /**
     * Fingerprint failures are shown as snackbars. The no-biometrics message and the FINGER_LOCK
     * code are shown as received, and any other error is shown as a generic not-recognized
     * message.
     */
    override fun onFailure(error: String) {

        Log.d("lllllp", error.toString())
        if (error.contains("No biometric features available on this device.")){
            AppUtils.showAlertSnackbar(activity, error)

        }else if(error =="FINGER_LOCK"){
            AppUtils.showAlertSnackbar(activity, error)
        }else {
            AppUtils.showAlertSnackbar(activity,activity.getString(R.string.label_fingerprint_not_recognized))
        }
    }

    /**
     * Whatever the load result, the loading indicator is turned off.
     */
    override fun onImageLoadFailure() {
        loading.set(false)
    }

    override fun onImageLoadSuccess() {
        loading.set(false)
    }

    /**
     * After a successful fingerprint, a confirmation toast is shown and the user moves to the
     * post-fingerprint screen.
     */
    override fun onSuccess() {

        AppUtils.showToast(activity,activity.getString(R.string.fingerprint_setup_success),true)
        ActivityNavigator.navigateAfterFingerprint(activity)
    }

    /**
     * An expression body whose branches both produce Unit: an unconfirmed image shows the inline
     * error, logs one analytics event and opens the alert, and a confirmed image starts the sync.
     */
    fun onContinueClick(view: View) =
        if(checkboxChecked) {
            syncNotificationTopics()
        }
        else {
            errorVisible.set(true)
            events.clear()
            val event = EventModel("PHISHING_UI_ERROR", activity.getString(R.string.alert_verify_image))
            events.add(event)
            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SECURITY_SUCCESS, events)
            val confirmMessage = activity.getString(R.string.alert_verify_image)
            val buttonMessage = activity.getString(R.string.btn_ok)
            // The dialog's only button just closes it, which leaves the user on this screen to
            // tick the checkbox.
            showDialog(confirmMessage, buttonMessage, View.OnClickListener{view-> dismissDialog(view)})
        }

    /**
     * Builds a non-cancelable one-button alert, so back presses and outside taps cannot close it
     * and only the button's listener can.
     */
    fun showDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
        val viewGroup = FrameLayout(activity)
        builder.setView(viewGroup)

        dialog = builder.create()
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = dialog!!.layoutInflater
        // The layout is inflated into the FrameLayout that was set as the builder's view.
        val dialogView = inflater.inflate(R.layout.layout_one_button_dialog, viewGroup)
        dialog!!.setCancelable(false)
        dialog!!.setView(dialogView)
        dialog!!.show()

        // The message and button are looked up after show(), once the dialog's content is in
        // place, and the click listener is attached last.
        val txtMessage = dialog!!.findViewById<TextView>(R.id.txt_message)
        val btnDialog = dialog!!.findViewById<Button>(R.id.btn_dialog)
        txtMessage.text = message
        btnDialog.text = buttonText
        btnDialog.setOnClickListener(onClickListener)

    }
}
