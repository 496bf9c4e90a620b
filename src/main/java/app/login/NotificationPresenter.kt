package app.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FingerprintListener
import com.evvato.amxremit.interfaces.NotificationClickListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.model.NotificationActionModel
import com.evvato.amxremit.model.NotificationModel
import com.evvato.amxremit.model.UserProfile
import com.evvato.amxremit.notification.activity.NotificationActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.moengage.inbox.core.model.actions.NavigationAction

import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import app.common.FingerprintHelper
import app.model.ErrorScreenPresenter

import adapter.NotificationListAdapter
import unlock.DeviceUnlockRequest
import customer.CustomerDetailsRequest


import request.LoginRequest
import request.NotificationsByTypeRequest
import request.UserMetaRequest

import java.util.Collections

import language.LanguageCodes

import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.MoEInboxHelper

import org.json.JSONArray
import android.os.Bundle
import com.evvato.amxremit.model.Config
import com.evvato.amxremit.model.CurrencyModel
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.notification.NotificationPrefs
import tracking.Tracker
import java.io.IOException
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Presenter for the notification list shown before login. It loads promotion or transaction
 * notifications, merges promotions with inbox messages delivered to onMessagesAvailable, and
 * offers fingerprint login when a transaction notification is tapped.
 */
class NotificationPresenter(activity: BaseActivity) : OnErrorScreenCallback, SwipeRefreshLayout.OnRefreshListener, FingerprintListener, OnMessagesAvailableListener {

    /**
     * Host activity for the presenter. Dialogs, snackbars, system services, navigation and the
     * nested callbacks (through presenter.baseActivity) all go through it.
     */
    lateinit var baseActivity: BaseActivity
    /**
     * False means promotions (PROMO) and true means transactions (TRNX). It starts false, matching
     * the first load in init. Refresh and the error-screen retry read it to pick the type to
     * reload, and row taps read it to decide whether a tap leads anywhere.
     */
    var transactionMode: Boolean = false

    /**
     * Holds the last dialog built by showOneButtonDialog. Each call replaces it.
     */
    var dialog: AlertDialog? = null
    /**
     * Observable slot for the list adapter. updateAdapter always sets a new
     * NotificationListAdapter instance, so observers see a change even when the row list itself is
     * the same object.
     */
    var notificationListData: ObservableField<NotificationListAdapter> = ObservableField()
    /**
     * Row models built from notificationModels. updateAdapter clears this list before rebuilding
     * it, so rows from an earlier load or filter do not remain.
     */
    private val notificationItems = ArrayList<ButtonsModel>()
    /**
     * Raw notifications for the current filter. loadNotifications clears it,
     * NotificationLoadCallback.onResponse appends server items to it through the presenter
     * reference, and for PROMO onMessagesAvailable then appends inbox messages to the same list.
     */
    private var notificationModels = ArrayList<NotificationModel>()
    /**
     * Set to this presenter in init, so anything observing the field can reach the presenter's
     * public methods.
     */
    var fingerprintEvents: ObservableField<NotificationPresenter> = ObservableField()
    /**
     * Set once in init to the listener that switches between the promotion and transaction
     * filters.
     */
    val filterEvents = ObservableField<RadioGroup.OnCheckedChangeListener>()  // for RadioGroup.OnCheckedChangeListener
    /**
     * Copied from the stored profile when fingerprint login is available, and passed to
     * authenticate and login. It stays empty when the profile has no value.
     */
    private var identityInt: String = ""

    /**
     * Topic names from the meta response's "subscriptions", with "/topics/" stripped. Being a set,
     * repeated names collapse to one entry. This file only adds to it, so names from earlier
     * responses stay in it.
     */
    var pendingIds: MutableSet<String?> = HashSet()
    /**
     * Same as pendingIds, but for "unsubscriptions". The set is saved as the unsubscribe list
     * before the unsubscribe thread runs.
     */
    var seenIds: MutableSet<String?> = HashSet()

    /**
     * Language names read once from R.array.languages in init.
     */
    private lateinit var languages: Array<String>
    /**
     * Shows and hides the error screen. Its retry action reaches errorScreenCallback because init
     * registers this presenter as its callback.
     */
    lateinit var errorScreenHelper: ErrorScreenPresenter

    /**
     * Customer id from the stored profile, sent with every notification request. It stays null
     * when init finds no usable id, and in that case init sends no request.
     */
    private var customerId: String? = null
    private lateinit var keyguardManager: KeyguardManager

    /**
     * Set in init only when the fingerprint service exists. LoginCallback calls it with !!
     * whenever fingerprintHelper is non-null, and that holds because both are assigned under the
     * same service check.
     */
    var fingerprintManager: FingerprintManager? = null
    /**
     * Built when fingerprint hardware is present, and built again on each startFingerprintLogin.
     * It receives this presenter as its listener, which is how onSuccess and onFailure get called.
     * requestToken uses it with !!, so it must already exist.
     */
    var fingerprintHelper: FingerprintHelper? = null
    /**
     * True only when, at construction, the helper reported fingerprint login as enabled and held a
     * non-empty token. A tap on a transaction row uses it to choose fingerprint login over the
     * login screen.
     */
    var fingerprintEnabled = false

    init {
        baseActivity = activity
        languages = activity.resources.getStringArray(R.array.languages)
        errorScreenHelper = ErrorScreenPresenter(activity)
        fingerprintEvents.set(this)
        // The callback is registered before the first load, so an error screen shown by that load
        // can already retry through errorScreenCallback.
        errorScreenHelper.viewModel.setCallback(this)

        // Three outcomes: a profile with a real id loads promotions, while a missing profile, a
        // null id or the text "null" each show error code 14 and send no request.
        val profile: UserProfile? = AppSessionPrefs.initialize(activity).profile
        profile?.let {
            // The string comparison also rejects an id stored as the literal text "null", which a
            // plain null check would let through.
            if (it.customerId != null && it.customerId != "null") {
                customerId = it.customerId
                loadNotifications("PROMO")
            } else {
                errorScreenHelper.showErrorCode(14)
            }
        } ?: run {
            errorScreenHelper.showErrorCode(14)
        }

        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // fingerprintManager stays null when the device offers no fingerprint service.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintManager =
                activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        }

        // The helper needs both the service and detected hardware. Without them fingerprintHelper
        // stays null, fingerprintEnabled stays false, and taps fall back to the login screen.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null && (activity.getSystemService(
                Context.FINGERPRINT_SERVICE
            ) as FingerprintManager).isHardwareDetected
        ) {
            fingerprintHelper = FingerprintHelper(activity, this)
            // getFingerprintStatus() is asserted non-null here. Both an enabled status and a
            // non-empty stored token are needed to set fingerprintEnabled, while identityInt is
            // copied only when the profile has one.
            if (fingerprintHelper!!.getFingerprintStatus()!! && !fingerprintHelper!!.getFingerprintToken().isNullOrEmpty()) {
                if (AppSessionPrefs.initialize(activity).profile != null && AppSessionPrefs.initialize(
                        activity
                    ).profile!!.identityInt != null
                ) {
                    identityInt =
                        AppSessionPrefs.initialize(activity).profile!!.identityInt
                }
                fingerprintEnabled = true
            }
        }

        // otherRB selects promotions and transactionRB selects transactions. Each logs its own
        // analytics event, sets transactionMode before loading so later refreshes, retries and
        // taps follow the new filter, and any other id is ignored.
        filterEvents.set(RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                R.id.otherRB -> {
                    AnalyticsTracker.trackPreLoginNotificationPromotion(baseActivity)
                    transactionMode = false
                    loadNotifications("PROMO")
                }
                R.id.transactionRB -> {
                    AnalyticsTracker.trackPreLoginNotificationTransaction(baseActivity)
                    transactionMode = true
                    loadNotifications("TRNX")
                }
                else -> {}
            }
        })
    }

    /**
     * Final step of every load. A non-empty list is sorted in NotificationModel's natural order
     * (Collections.sort requires it to be Comparable), the error screen is hidden and rows are
     * rebuilt. An empty list shows error code 14 and keeps the old rows. For PROMO it runs only
     * after the inbox merge.
     */
    private fun updateNotificationList() {
        if (notificationModels.size > 0) {
            Collections.sort(notificationModels)
            errorScreenHelper.hide()
            updateAdapter()
        } else {
            errorScreenHelper.showErrorCode(14)
        }
    }

    /**
     * Rebuilds one ButtonsModel per notification, each with its own click listener, then publishes
     * a new adapter. The final set also runs when there are no rows, so observers still get a
     * fresh, empty adapter.
     */
    fun updateAdapter() {
        if (notificationModels != null) {
            notificationItems.clear()
            for (model in notificationModels) {
                // The listener reads transactionMode and fingerprintEnabled when clicked, not when
                // built, so rows follow the filter chosen last.
                notificationItems.add(ButtonsModel(baseActivity, model, object : NotificationClickListener {

                    override fun onActionClicked(action: NotificationActionModel) {
                        // Tags are matched exactly. Any tag other than m_call, m_share or m_copy
                        // does nothing.
                        when (action.actionTag) {
                            "m_call" -> {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call. For example, a value of 12345 becomes
                                // "tel:12345".
                                val number = "tel:${action.value}"
                                val callIntent = Intent(Intent.ACTION_DIAL)
                                callIntent.data = Uri.parse(number)
                                baseActivity.startActivity(callIntent)
                            }
                            "m_share" -> {
                                // Shares action.content as plain text through a chooser. m_copy
                                // instead copies action.value, so the two actions read different
                                // fields.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_TEXT, action.content)
                                baseActivity.startActivity(
                                    Intent.createChooser(intent, "Share Text via")
                                )
                            }
                            "m_copy" -> {
                                copyToClipboard(baseActivity, action.value)
                            }
                        }
                    }

                    // Tapping a promotion row does nothing in either branch. With rememberMe set,
                    // a transaction tap opens the transaction list directly. Without it, the
                    // redirect flag is saved first and then fingerprint login or the login screen
                    // starts.
                    override fun onNotificationClicked() {
                        if (AppController.getInstance().rememberMe) {
                            if (transactionMode) {
                                ActivityNavigator.navigator.openTransactionList(baseActivity, null)
                            }
                        } else {
                            if (transactionMode) {
                                // The flag is stored before login starts, in either login route.
                                AppSessionPrefs.initialize(baseActivity).redirectToTransactionList = true
                                if (fingerprintEnabled) {
                                    startFingerprintLogin()
                                } else {
                                    ActivityNavigator.navigator.openLogin(baseActivity)
                                }
                            }
                        }
                    }
                }))
            }
            if (notificationItems.size > 0) {
                notificationListData.set(NotificationListAdapter(notificationItems))
            }
        }

        notificationListData.set(NotificationListAdapter(notificationItems))
    }

    /**
     * Re-checks hardware, status and token at tap time instead of trusting fingerprintEnabled, and
     * refreshes identityInt from the profile. The prompt's result arrives in onSuccess or
     * onFailure. If any check fails, nothing is shown, although the redirect flag is already
     * saved.
     */
    fun startFingerprintLogin() {
        if (baseActivity.getSystemService(Context.FINGERPRINT_SERVICE) != null && (baseActivity.getSystemService(
                Context.FINGERPRINT_SERVICE
            ) as FingerprintManager).isHardwareDetected
        ) {
            fingerprintHelper = FingerprintHelper(baseActivity, this)
            if (fingerprintHelper!!.getFingerprintStatus()!! && !fingerprintHelper!!.getFingerprintToken()
                    .isNullOrEmpty()
            ) {
                if (AppSessionPrefs.initialize(baseActivity).profile != null && AppSessionPrefs.initialize(
                        baseActivity
                    ).profile!!.identityInt != null
                ) {
                    identityInt =
                        AppSessionPrefs.initialize(baseActivity).profile!!.identityInt
                }
                // The last argument is passed as true. The two strings are the title and subtitle
                // texts for the prompt.
                fingerprintHelper!!.authenticate(
                    baseActivity.getString(R.string.label_login),
                    identityInt,
                    baseActivity.getString(R.string.label_login_with_fp),
                    true
                )
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and has only one button. The view is inflated into
     * a FrameLayout parent, and the message is rendered with Html.fromHtml, so HTML markup in it
     * is formatted. Back and outside taps do not close it; only the supplied click listener can
     * act.
     */
    @Suppress("SpellCheckingInspection")
    fun showOneButtonDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val alertBuilder = AlertDialog.Builder(baseActivity)
        val parent = FrameLayout(baseActivity)
        alertBuilder.setView(parent)
        dialog = alertBuilder.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        @SuppressLint("InflateParams") val dialogView: View =
            dialog?.layoutInflater?.inflate(R.layout.layout_one_button_dialog, parent)!!
        dialog?.setCancelable(false)
        dialog?.setView(dialogView)
        dialog?.show()
        // The views are looked up after show(), because the dialog creates its content when shown.
        // A lookup before that could return null and fail the !! assertion.
        val messageTxt: TextView = dialog?.findViewById(R.id.txt_message)!!
        val btnDialog: Button = dialog?.findViewById(R.id.btn_dialog)!!
        messageTxt.text = Html.fromHtml("$message")
        btnDialog.text = buttonText
        btnDialog.setOnClickListener(onClickListener)
    }

    /**
     * Called by MoEInboxHelper after a PROMO load. It appends one NotificationModel per inbox
     * message to the list that already holds the server promotions, then sorts and shows the
     * merged list. A null inbox adds nothing but still updates the list.
     */
    override fun onMessagesAvailable(inbox: InboxData?) {

        val limitedList: List<InboxMessage>? = inbox?.inboxMessages
        Log.d("Inbox:", limitedList?.size.toString())

        limitedList?.forEach { message ->

            val model = NotificationModel()
            // The received time is converted with AppUtils.parseIsoToMillis into the date field
            // that the sort uses.
            model.notificationDate = AppUtils.parseIsoToMillis(message.receivedTime)
            model.title = message.textContent.title
            model.message = message.textContent.message

            if (message.action != null && message.action.isNotEmpty()) {
                // Only the first action is read, and it is cast to NavigationAction. Any other
                // action type is skipped.
                if ((message.action[0] as? NavigationAction)?.keyValuePairs
                        ?.containsKey("gcm_actions") == true
                ) {
                    // The "gcm_actions" value is turned into a string and parsed as a JSON array
                    // of action models. Gson throws if that text is not valid JSON for the list
                    // type.
                    model.actions = parseActions(
                        ((message.action[0] as NavigationAction).keyValuePairs["gcm_actions"]).toString()
                    )
                }
            }

            // Only media whose type name is "IMAGE" sets imageUrl. Null media content gives a null
            // name, the equals check returns false, and imageUrl becomes null.
            if (message.mediaContent?.mediaType?.name.equals("IMAGE")) {
                model.imageUrl = message.mediaContent?.url
            } else {
                model.imageUrl = null
            }
            notificationModels.add(model)
        }
        updateNotificationList()
    }

    /**
     * The code argument is ignored. Retrying reloads whichever filter is active.
     */
    override fun errorScreenCallback(code: Int) {
        if (transactionMode) {
            loadNotifications("TRNX")
        } else {
            loadNotifications("PROMO")
        }
    }

    //Use for SwipeRefresh
    override fun onRefresh() {
        // Reloads the active filter. NotificationLoadCallback stops the refresh indicator on both
        // the success and error paths when the host is a NotificationActivity.
        if (transactionMode) {
            loadNotifications("TRNX")
        } else {
            loadNotifications("PROMO")
        }
    }

    /**
     * Copies the text to the system clipboard under the label "Copied Text", replacing the current
     * clip.
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text) // Create a plain ClipData
        clipboard.setPrimaryClip(clip) // Set the text to the clipboard
    }

    /**
     * A successful fingerprint match logs in with showFPError set to true, which makes login send
     * the fingerprint token and identityInt together with the session token.
     */
    override fun onSuccess() {
        login(true, AppSessionPrefs.initialize(baseActivity).token)
    }

    /**
     * The response is matched by substring. Text containing USER_CANCEL does nothing. Text
     * containing FINGER_LOCK requests a new token with showFPError true and shows no snackbar. Any
     * other failure shows its text, when non-null, and requests a token with showFPError false.
     * For example, "ERR_FINGER_LOCK" takes the lock branch.
     */
    override fun onFailure(response: String?) {
        if (response?.contains("USER_CANCEL") == true) {
            // Nothing to do
        } else if (response?.contains("FINGER_LOCK") == true) {
            requestToken(true)
        } else {
            if (response != null) {
                AppUtils.showAlertSnackbar(baseActivity, response)
            }
            requestToken(false)
        }
    }

    /**
     * The TypeToken keeps the generic element type at runtime, so Gson builds
     * NotificationActionModel items rather than generic maps.
     */
    fun parseActions(jsonString: String?): List<NotificationActionModel> {
        val gson = Gson()
        val listType = object : TypeToken<List<NotificationActionModel?>?>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    /**
     * Clears the list before sending, so items from the other filter never mix into the new
     * results. The loader shown here is dismissed by NotificationLoadCallback. The device value
     * comes from app.common.NotificationPrefs, which is a different class from the imported
     * app.notification.NotificationPrefs.
     */
    fun loadNotifications(notificationType: String) {
        notificationModels.clear()

        val dialogManager = DialogManager(baseActivity).apply {
            showLoaderDialog(baseActivity.resources.getString(R.string.label_loading))
        }
        val deviceInfo = app.common.NotificationPrefs.getCustIdHashValue(baseActivity)
        NotificationsByTypeRequest(customerId, notificationType, deviceInfo).send(
            NotificationLoadCallback(dialogManager, this, notificationType)
        )
    }

    // Registers the device's notification token and language with the server
    fun startNotificationRequest() {
        // A missing stored token is sent as an empty string rather than null.
        val tokenProvider = NotificationPrefs(baseActivity)
        val notificationToken: String =
            if (tokenProvider.notificationToken != null) tokenProvider.notificationToken else ""
        // With no stored language, "EN" is sent; otherwise the stored language is mapped through
        // LanguageCodes.toLanguageCode.
        val language =
            if (AppSessionPrefs.initialize(baseActivity).language != null) {
                LanguageCodes.toLanguageCode(AppSessionPrefs.initialize(baseActivity).language!!)
            } else {
                "EN"
            }
        val request = UserMetaRequest(332.toString(), notificationToken, language, null, baseActivity)
        Gson()
        val dialogManager = DialogManager(baseActivity)
        dialogManager.showLoaderDialog(baseActivity.getString(R.string.label_loading))
        // The dialog manager and prefs are wrapped in ObjectRef holders, so LoginCallback and the
        // topic threads it starts share the same instances. The callback dismisses the loader
        // shown above.
        request.fetchMeta(
            baseActivity,
            LoginCallback(
                Ref.ObjectRef<DialogManager>().apply { element = dialogManager },
                this,
                Ref.ObjectRef<NotificationPrefs>().apply { element = tokenProvider }
            )
        )
    }

    /**
     * Clears the stored fPin, shows a loader and sends the stored fingerprint token in a
     * DeviceUnlockRequest. showFPError is passed on to RequestTokenCallback unchanged, so the
     * FINGER_LOCK case in onFailure reaches it as true.
     */
    fun requestToken(showFPError: Boolean) {
        AppSessionPrefs.initialize(baseActivity).fPin = ""
        val dialogManager = DialogManager(baseActivity)
        dialogManager.showLoaderDialog(baseActivity.getString(R.string.label_loading))
        DeviceUnlockRequest(fingerprintHelper!!.getFingerprintToken())
            .send(
                RequestTokenCallback(
                    dialogManager,
                    this,
                    showFPError
                )
            )
    }

    /**
     * Two request shapes. With showFPError true and a helper present, the request carries
     * identityInt and the fingerprint token. Otherwise it carries an empty identity and a null
     * fingerprint token. The second argument is always empty, and token is the session token
     * passed in.
     */
    fun login(showFPError: Boolean, token: String?) {
        // A null civilId is replaced by an empty string before any request, so later reads of it
        // do not see null.
        if (AppSessionPrefs.initialize(baseActivity).civilId == null) {
            AppSessionPrefs.initialize(baseActivity).civilId = ""
        }
        val dialogManager = DialogManager(baseActivity)
        var loginToken: String? = null
        var identityIntLogin: String? = ""

        if (showFPError) {
            fingerprintHelper?.let {
                loginToken = it.getFingerprintToken()
                identityIntLogin = identityInt
            }
        }

        // The identity sent is also handed to LoginResponseHandler, so the handler sees the same
        // value the request used.
        val request = LoginRequest(
            identityIntLogin,
            "",
            loginToken,
            token
        )
        dialogManager.showLoaderDialog(baseActivity.getString(R.string.label_loading))
        request.send(
            LoginResponseHandler(
                Ref.ObjectRef<DialogManager?>().apply { element = dialogManager },
                this,
                showFPError,
                identityIntLogin
            )
        )
    }

    /**
     * Shows a loader and looks up customer details by civil ID. CivilIdCallback receives the same
     * dialog manager and the presenter.
     */
    fun fetchUserDetails(civilID: String) {
        val dialogManager = DialogManager(baseActivity)
        dialogManager.showLoaderDialog(baseActivity.getString(R.string.label_loading))
        CustomerDetailsRequest(civilID)
            .execute(
                CivilIdCallback(
                    dialogManager,
                    this
                )
            )
    }

    /**
     * Handles the notification list response. It keeps the requested type because PROMO needs an
     * inbox merge before the list is shown, while other types are shown at once.
     */
    class NotificationLoadCallback constructor(
        private val dialogManager: DialogManager,
        private val presenter: NotificationPresenter,
        private val notificationType: String
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {

        /**
         * Dismisses the loader and stops any pull-to-refresh first. A no-connection error shows
         * the no-internet message and an empty message shows the general error. Other errors that
         * carry a message show no snackbar here.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()

            if (presenter.baseActivity is NotificationActivity) {
                val notificationActivity = presenter.baseActivity as NotificationActivity
                notificationActivity.stopRefreshing()
            }

            if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(
                    presenter.baseActivity,
                    presenter.baseActivity.getString(R.string.error_no_internet_connection)
                )
            } else if (TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(
                    presenter.baseActivity,
                    presenter.baseActivity.getString(R.string.error_general)
                )
            }
        }

        /**
         * Each array element is mapped to a NotificationModel with Gson and appended to the
         * presenter's list, which loadNotifications cleared before sending. A null array shows the
         * server message, or the general error when there is none, and leaves the list and error
         * screen untouched.
         */
        override fun onResponse(response: JSONArray?, data: ResponseData?) {
            val notificationObj = response
            dialogManager.dismissDialogSafely()
            val gson = Gson()
            notificationObj?.let {
                for (i in 0 until notificationObj.length()) {

                    val notificationModel = gson.fromJson(
                        notificationObj.getJSONObject(i).toString(),
                        NotificationModel::class.java
                    )
                    presenter.notificationModels.add(notificationModel)
                    Log.e("TAG", "notificationModelList: ${presenter.notificationModels}")
                }
                // Promotions are merged with the inbox messages before the list is shown
                if (notificationType == "PROMO") {
                    Log.d("CALLMOE:", "CALLMOE")
                    // For promotions the list is not updated here. The presenter is the inbox
                    // listener, so onMessagesAvailable appends inbox items and then calls
                    // updateNotificationList.
                    MoEInboxHelper.getInstance().fetchAllMessagesAsync(presenter.baseActivity, presenter)
                } else {
                    presenter.updateNotificationList()
                }
            } ?: run {
                data?.let {
                    if (TextUtils.isEmpty(data.getmMessage())) {
                        AppUtils.showAlertSnackbar(
                            presenter.baseActivity,
                            presenter.baseActivity.getString(R.string.error_general)
                        )
                    } else {
                        AppUtils.showAlertSnackbar(presenter.baseActivity, data.getmMessage())
                    }
                } ?: run {
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity,
                        presenter.baseActivity.getString(R.string.error_general)
                    )
                }
            }

            // Runs after both the data path and the null path, so the refresh indicator stops on
            // every response.
            if (presenter.baseActivity is NotificationActivity) {
                val notificationActivity = presenter.baseActivity as NotificationActivity
                notificationActivity.stopRefreshing()
            }

        }
    }

    /**
     * Handles the meta response sent from startNotificationRequest. The untyped listener methods
     * cast their arguments and forward to the typed overloads below, which do the work.
     */
    class LoginCallback(
        private val dialogRef: Ref.ObjectRef<DialogManager>,
        private val presenter: NotificationPresenter,
        private val prefsRef: Ref.ObjectRef<NotificationPrefs>
    ) : ApiClient.ResponseListener<Any?, Any?> {

        /**
         * Forwards by casting the error to ApiError.
         */
        override fun onError(error: Any?) {
            onError(error as ApiError)
        }

        /**
         * Casts the response to JSONObject?, which may be null, and forwards it to the typed
         * overload.
         */
        override fun onResponse(response: Any?, responseData: ResponseData) {
            val result = response as JSONObject?
            onResponse(result, responseData)
        }

        /**
         * Dismisses the loader and hides the keyboard. The snackbar shows the no-internet message,
         * otherwise the server message, or the general error when that message is empty.
         */
        fun onError(error: ApiError) {
            dialogRef.element.dismissDialogSafely()
            AppUtils.hideKeyboard(presenter.baseActivity)
            if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                AppUtils.showAlertSnackbar(
                    presenter.baseActivity,
                    presenter.baseActivity.getString(R.string.error_no_internet_connection)
                )
            } else {
                if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(presenter.baseActivity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity,
                        presenter.baseActivity.getString(R.string.error_general)
                    )
                }
            }
        }

        /**
         * With a non-null result, the order is: mark the session logged in, store config and
         * last-transaction values, set UI mode and meta key, reset and then set feature switches,
         * fill and save the profile, start topic threads, and choose a screen. A null result only
         * shows the general error.
         */
        fun onResponse(result: JSONObject?, responseData: ResponseData) {
            dialogRef.element.dismissDialogSafely()
            val gson = Gson()
            if (result != null) {
                val appSession = AppSessionPrefs.initialize(presenter.baseActivity)
                appSession.setUserLoggedIn(true)
                // The stored profile is reused, so fields missing from this response keep their
                // old values. A new UserProfile is created only when none is stored.
                var profile = appSession.profile
                profile = profile ?: UserProfile()
                // isNull is true both for a missing key and for JSON null, so either one skips the
                // expiry.
                if (!result.isNull("config")) {
                    if (!result.getJSONObject("config").isNull("placeOrderOnlineExpiry")) {
                        if (result.getJSONObject("config").getString("placeOrderOnlineExpiry") != null) {
                            val expiry =
                                result.getJSONObject("config").getString("placeOrderOnlineExpiry")
                            appSession.setPlaceOrderOnlineExpiry(expiry)
                        }
                    }
                }
                // getString throws JSONException for a missing key, so once custLastYrTrnxDet is
                // present, each of its three keys must be present too.
                if (!result.isNull("custLastYrTrnxDet")) {
                    if (result.getJSONObject("custLastYrTrnxDet")
                            .getString("lastYearNoOfTrnx") != null
                    ) {
                        val lastYearTransactionCount =
                            result.getJSONObject("custLastYrTrnxDet")
                                .getString("lastYearNoOfTrnx")
                        appSession.setLastYearNoOfTrnx(lastYearTransactionCount)
                    }
                    if (result.getJSONObject("custLastYrTrnxDet")
                            .getString("lastYearTrnxValue") != null
                    ) {
                        val lastYearTransactionValue =
                            result.getJSONObject("custLastYrTrnxDet")
                                .getString("lastYearTrnxValue")
                        appSession.setLastYearTrnxValue(lastYearTransactionValue)
                    }
                    if (result.getJSONObject("custLastYrTrnxDet")
                            .getString("latYearAmountsaved") != null
                    ) {
                        val latYearAmountSaved =
                            result.getJSONObject("custLastYrTrnxDet")
                                .getString("latYearAmountsaved")
                        appSession.setLastYearAmountSaved(latYearAmountSaved)
                    }
                }

                /***
                 * Response :
                 * lastTrnxCountryId
                 * lastTrnxCurrencyId
                 */
                if (!result.isNull("custLastTrnxDetails")) {
                    if (result.getJSONObject("custLastTrnxDetails")
                            .getString("lastTrnxCountryId") != null
                    ) {
                        val lastTrnxCountryId =
                            result.getJSONObject("custLastTrnxDetails")
                                .getString("lastTrnxCountryId")
                        appSession.setLastTrnxCountryId(lastTrnxCountryId)
                    }
                    if (result.getJSONObject("custLastTrnxDetails")
                            .getString("lastTrnxCurrencyId") != null
                    ) {
                        val lastTrnxCurrencyId =
                            result.getJSONObject("custLastTrnxDetails")
                                .getString("lastTrnxCurrencyId")
                        appSession.setLastTrnxCurrencyId(lastTrnxCurrencyId)
                    }
                }

                /***
                 * UI Mode
                 */
                if (result.has("tagUiMode")) {
                    if (result.getString("tagUiMode") != null) {
                        appSession.setTagUiMode(result.getString("tagUiMode"))
                        if (result.getString("tagUiMode").equals("NONE", true)) {
                            AppController.getInstance().darkMode = false
                        } else {
                            AppController.getInstance().darkMode = true
                        }
                    } else {
                        AppController.getInstance().darkMode = false
                    }
                }

                /***
                 * Meta Keys
                 */
                if (result.has("metaKey") && result.getString("metaKey") != null) {
                    appSession.setMetaKey(result.getString("metaKey"))
                }
                // "features" must be present, because getJSONArray throws without it. Eight
                // switches are reset to false first, so a feature missing from this response is
                // turned off. Refer reward and privilege restaurant are only ever set to true
                // here. For example, ["insurance","fxorder"] enables insurance and fx orders and
                // turns on vibration.
                val array = result.getJSONArray("features")
                appSession.setUpdateMobileAllowed(false)
                appSession.setUpdateEmailAllowed(false)
                appSession.setInsuranceFeatureAllowed(false)
                appSession.setReferFriendAllowed(false)
                appSession.setFxOrderAllowed(false)
                appSession.setEkycAllowed(false)
                appSession.setVideoTutorials(false)
                appSession.setEnetEnable(false)
                for (i in 0 until array.length()) {
                    if ((array.getString(i) == "insurance")) {
                        appSession.setInsuranceFeatureAllowed(true)
                    }
                    if ((array.getString(i) == "refer_friend")) {
                        appSession.setReferFriendAllowed(true)
                    }
                    if ((array.getString(i) == "refer_friend_reward")) {
                        appSession.setReferRewardAllowed(true)
                    }
                    if ((array.getString(i) == "fxorder")) {
                        appSession.setFxOrderAllowed(true)
                        AppController.getInstance().isVibrateEnabled = true
                    }
                    if ((array.getString(i) == "mobile_update")) {
                        appSession.setUpdateMobileAllowed(true)
                    }
                    if ((array.getString(i) == "email_update")) {
                        appSession.setUpdateEmailAllowed(true)
                    }
                    if ((array.getString(i) == "ekyc_renew")) {
                        appSession.setEkycAllowed(true)
                    }
                    if ((array.getString(i) == "video_tutorials")) {
                        appSession.setVideoTutorials(true)
                    }
                    if ((array.getString(i) == "enet_enable")) {
                        appSession.setEnetEnable(true)
                    }
                    if ((array.getString(i) == "privilege_restaurant")) {
                        appSession.setPrivilegeRestaurant(true)
                    }
                }
                // optJSONObject returns null when "info" is missing or is not an object. The
                // profile, topics and navigation all depend on it, and without it only a "success"
                // snackbar is shown.
                val info = result.optJSONObject("info")
                if (info != null) {
                    // Name, birth date, mobile, email, nationality and identity come from "info",
                    // while customerId, tenant and domCurrency come from the top level of the
                    // result. Each getString throws for a missing key.
                    profile.setFirstName(info.getString("firstName"))
                    profile.setMiddleName(info.getString("middleName"))
                    profile.setLastName(info.getString("lastName"))
                    profile.setFirstNameLocal(info.getString("firstNameLocal"))
                    profile.setMiddleNameLocal(info.getString("middleNameLocal"))
                    profile.setLastNameLocal(info.getString("lastNameLocal"))
                    profile.setDateOfBirth(info.getString("dateOfBirth"))
                    profile.setMobile(info.getString("mobile"))
                    profile.setCustomerId(result.getString("customerId"))
                    profile.setEmail(info.getString("email"))
                    profile.setCustomerId(result.getString("customerId"))
                    profile.setNationalityId(info.getString("nationalityId"))
                    profile.setIdentityInt(info.getString("identityInt"))
                    profile.setTenant(result.getString("tenant"))
                    profile.setCurrencyModel(
                        gson.fromJson(
                            result.getJSONObject("domCurrency").toString(),
                            CurrencyModel::class.java
                        )
                    )

                    // Analytics user attributes
                    if (result.getString("customerId") != null) {
                        Tracker.setUserId(
                            presenter.baseActivity,
                            result.getString("customerId")
                        )
                    }
                    if(info.getString("nationalityId") != null) {
                        Tracker.setUserProperty(
                            presenter.baseActivity, "Nationality",
                            info.getString("nationalityId")
                        )
                    }
                    if(info.getString("dateOfBirth") != null) {
                        Tracker.setDateOfBirth(
                            presenter.baseActivity, AppUtils.formatIso8601(
                                info.getString("dateOfBirth")
                            )
                        )
                    }
                    Tracker.setFirstName(
                        presenter.baseActivity, profile.getFirstName()
                    )
                    Tracker.setLastName(
                        presenter.baseActivity, profile.getLastName()
                    )
                    // The middle name is left out only when it is the text "null". For example,
                    // first "Ali", middle "null" and last "Khan" gives "Ali Khan".
                    Tracker.setFullName(
                        presenter.baseActivity,
                        if (!profile.getMiddleName().equals("null")) profile.getFirstName() + " " + profile.getMiddleName() + " " + profile.getLastName() else profile.getFirstName() + " " + profile.getLastName()
                    )
                    // "/topics/" is stripped from each name, and the names are saved as the topic
                    // list before the thread starts, because subscribeTopics reads them back from
                    // the prefs rather than from the set.
                    if (result.has("subscriptions")) {
                        val subscriptions = result.getJSONArray("subscriptions")
                        for (i in 0 until subscriptions.length()) {
                            val topicName = subscriptions.getString(i).replace("/topics/", "")
                            AppUtils.logInfo("Subscription", topicName)
                            presenter.pendingIds.add(topicName)
                        }
                        prefsRef.element.setTopicList(presenter.pendingIds)
                        val subscribeThread = Thread(Runnable { subscribeTopics(prefsRef) })
                        subscribeThread.start()
                    }
                    // Mirrors the subscription step for unsubscriptions, using seenIds and the
                    // unsubscribe list.
                    if (result.has("unsubscriptions")) {
                        val unsubscriptions = result.getJSONArray("unsubscriptions")
                        for (j in 0 until unsubscriptions.length()) {
                            val topicName = unsubscriptions.getString(j).replace("/topics/", "")
                            AppUtils.logInfo("Subscription", topicName)
                            presenter.seenIds.add(topicName)
                        }
                        prefsRef.element.setUnsubscribeTopicList(presenter.seenIds)
                        val unsubscribeThread = Thread(Runnable { unsubscribeTopics(prefsRef) })
                        unsubscribeThread.start()
                    }
                    // A config that Gson cannot map is logged and skipped, and the profile is then
                    // saved without it.
                    try {
                        if (result.has("config")) {
                            if (result.getJSONObject("config") != null) {
                                profile.setConfig(
                                    gson.fromJson(
                                        result.getJSONObject("config").toString(),
                                        Config::class.java
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The session switches are set and the profile is saved as JSON before any
                    // screen opens, so the next screen reads the updated profile.
                    AppController.getInstance().startLogoutTimer()
                    AppController.getInstance().rememberMe = true
                    AppController.getInstance().smsListening = true
                    AppController.getInstance().pushEnabled = true
                    AppController.getInstance().isSoundEnabled = true
                    val profileJsonString = gson.toJson(profile)
                    appSession.setProfile(JSONObject(profileJsonString))

                    val bundle = Bundle()
                    // The home screen gets "position" 0 only when the walk-skip count is
                    // non-zero. Otherwise the bundle is empty.
                    if (appSession.walkSkipCount != 0) {
                        bundle.putInt("position", 0)
                    }
                    // Navigation order: with no helper, or with no detected hardware, the flags
                    // are stored and home opens. With hardware present, a null status opens
                    // fingerprint setup. A false status prompts again after more than 30 days and
                    // otherwise stores the flags and opens home. A true status stores the flags
                    // and opens home.
                    if (presenter.fingerprintHelper != null) {
                        if (presenter.fingerprintManager!!.isHardwareDetected) {
                            // An exception anywhere in this block, such as a missing flag key, is
                            // logged, and no screen is opened.
                            try {
                                val fingerprintHelper =
                                    FingerprintHelper(presenter.baseActivity, presenter)
                                if (fingerprintHelper.getFingerprintStatus() != null) {
                                    // Days between the date the helper stored and now. A null
                                    // result skips the flags and opens home.
                                    val days = AppUtils.daysBetween(
                                        fingerprintHelper.getFingerprintDate(),
                                        System.currentTimeMillis()
                                    )
                                    if (!fingerprintHelper.getFingerprintStatus()!!) {
                                        if (days != null) {
                                            // Not enabled and last prompt more than 30 days ago: prompt again
                                            if (days > 0 && days > 30) {
                                                // On this path the flag values go into the setup
                                                // screen's extras instead of the session. Only
                                                // vatPercentage is saved to the session here.
                                                val checkIsCiPriority: Boolean
                                                val isIdProofRequired: Boolean
                                                val isComplianceDocUploadRequired: Boolean
                                                val isVatRequired: Boolean
                                                if (!result.isNull("flags") && result.getJSONObject("flags") != null) {
                                                    val flags =
                                                        result.getJSONObject("flags")
                                                    // True when either annual flag is true. For example,
                                                    // annualIncomeExpired false with
                                                    // annualTransactionLimitExpired true gives true.
                                                    checkIsCiPriority =
                                                        flags.getBoolean("annualIncomeExpired") || flags.getBoolean(
                                                            "annualTransactionLimitExpired"
                                                        )
                                                    // Optional flags count as false when missing or JSON
                                                    // null. The annual flags are read without that check
                                                    // and must be present.
                                                    isIdProofRequired =
                                                        !flags.isNull("idProofRequired") && flags.getBoolean(
                                                            "idProofRequired"
                                                        )
                                                    isComplianceDocUploadRequired =
                                                        !flags.isNull("isComplianceDocUploadRequired") && flags.getBoolean(
                                                            "isComplianceDocUploadRequired"
                                                        )
                                                    isVatRequired =
                                                        !flags.isNull("vat") && flags.getBoolean(
                                                            "vat"
                                                        )
                                                    try {
                                                        if (!flags.isNull("vatPercentage")) {
                                                            appSession.setVatPercent(
                                                                flags.getInt("vatPercentage")
                                                                    .toString()
                                                            )
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    checkIsCiPriority = false
                                                    isIdProofRequired = false
                                                    isComplianceDocUploadRequired = false
                                                    isVatRequired = false
                                                }
                                                val extras =
                                                    Bundle()
                                                extras.putBoolean(
                                                    "isAnnualIncomeExpired",
                                                    checkIsCiPriority
                                                )
                                                extras.putBoolean(
                                                    "idProofRequired",
                                                    isIdProofRequired
                                                )
                                                extras.putBoolean(
                                                    "isComplianceDocUploadRequired",
                                                    isComplianceDocUploadRequired
                                                )
                                                extras.putBoolean(
                                                    "isVatRequired",
                                                    isVatRequired
                                                )
                                                ActivityNavigator.navigator.moveToFingerprintSetupActivity(
                                                    presenter.baseActivity,
                                                    extras
                                                )
                                            } else {
                                                // Within 30 days, the flags are saved to the session
                                                // and home opens. Without flags, home opens with
                                                // nothing saved.
                                                if (!result.isNull("flags")) {
                                                    if (result.getJSONObject("flags") != null) {
                                                        val flags =
                                                            result.getJSONObject("flags")
                                                        // Either annual flag being true sets the same
                                                        // annual-income-expired value. A false value never
                                                        // clears one that is already saved.
                                                        if (flags.getBoolean("annualIncomeExpired")) {
                                                            appSession.setAnnualIncomeExpired(true)
                                                        }
                                                        if (flags.getBoolean("annualTransactionLimitExpired")) {
                                                            appSession.setAnnualIncomeExpired(true)
                                                        }
                                                        // When present, the stored value equals the flag:
                                                        // true stores true and false stores false.
                                                        if (!flags.isNull("idProofRequired")) {
                                                            if (flags.getBoolean("idProofRequired")) {
                                                                appSession.setIdProofRequired(
                                                                    flags.getBoolean(
                                                                        "idProofRequired"
                                                                    )
                                                                )
                                                            } else {
                                                                appSession.setIdProofRequired(false)
                                                            }
                                                        }
                                                        // Here the compliance flag is stored as it is,
                                                        // including false. The branches without hardware or
                                                        // without a helper store it only when true.
                                                        if (!flags.isNull("isComplianceDocUploadRequired")) {
                                                            appSession.setComplianceDocUploadRequired(
                                                                flags.getBoolean(
                                                                    "isComplianceDocUploadRequired"
                                                                )
                                                            )
                                                        }
                                                        if (!flags.isNull("vat")) {
                                                            appSession.setVatApplicable(
                                                                flags.getBoolean(
                                                                    "vat"
                                                                )
                                                            )
                                                        }
                                                        try {
                                                            if (!flags.isNull("vatPercentage")) {
                                                                appSession.setVatPercent(
                                                                    flags.getInt("vatPercentage")
                                                                        .toString()
                                                                )
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                        ActivityNavigator.navigator.moveToHomeActivity(
                                                            presenter.baseActivity,
                                                            bundle
                                                        )
                                                    } else {
                                                        ActivityNavigator.navigator.moveToHomeActivity(
                                                            presenter.baseActivity,
                                                            bundle
                                                        )
                                                    }
                                                } else {
                                                    ActivityNavigator.navigator.moveToHomeActivity(
                                                        presenter.baseActivity,
                                                        bundle
                                                    )
                                                }
                                            }
                                        } else {
                                            ActivityNavigator.navigator.moveToHomeActivity(
                                                presenter.baseActivity,
                                                bundle
                                            )
                                        }
                                    } else {
                                        // A fingerprint already enabled gets the same flag
                                        // handling as the under-30-days case, then home.
                                        if (!result.isNull("flags")) {
                                            if (result.getJSONObject("flags") != null) {
                                                val flags =
                                                    result.getJSONObject("flags")
                                                if (flags.getBoolean("annualIncomeExpired")) {
                                                    appSession.setAnnualIncomeExpired(true)
                                                }
                                                if (flags.getBoolean("annualTransactionLimitExpired")) {
                                                    appSession.setAnnualIncomeExpired(true)
                                                }
                                                if (!flags.isNull("idProofRequired")) {
                                                    if (flags.getBoolean("idProofRequired")) {
                                                        appSession.setIdProofRequired(
                                                            flags.getBoolean(
                                                                "idProofRequired"
                                                            )
                                                        )
                                                    } else {
                                                        appSession.setIdProofRequired(false)
                                                    }
                                                }
                                                if (!flags.isNull("isComplianceDocUploadRequired")) {
                                                    appSession.setComplianceDocUploadRequired(
                                                        flags.getBoolean(
                                                            "isComplianceDocUploadRequired"
                                                        )
                                                    )
                                                }
                                                if (!flags.isNull("vat")) {
                                                    appSession.setVatApplicable(
                                                        flags.getBoolean(
                                                            "vat"
                                                        )
                                                    )
                                                }
                                                try {
                                                    if (!flags.isNull("vatPercentage")) {
                                                        appSession.setVatPercent(
                                                            flags.getInt("vatPercentage")
                                                                .toString()
                                                        )
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                ActivityNavigator.navigator.moveToHomeActivity(
                                                    presenter.baseActivity,
                                                    bundle
                                                )
                                            } else {
                                                ActivityNavigator.navigator.moveToHomeActivity(
                                                    presenter.baseActivity,
                                                    bundle
                                                )
                                            }
                                        } else {
                                            ActivityNavigator.navigator.moveToHomeActivity(
                                                presenter.baseActivity,
                                                bundle
                                            )
                                        }
                                    }
                                } else {
                                    // A null status is treated as fingerprint not set up. Setup
                                    // opens with only isAnnualIncomeExpired false, and no flags
                                    // are saved.
                                    val extras = Bundle()
                                    extras.putBoolean("isAnnualIncomeExpired", false)
                                    ActivityNavigator.navigator.moveToFingerprintSetupActivity(
                                        presenter.baseActivity,
                                        extras
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // No detected hardware: the flags are saved and home opens. Compliance
                            // is stored only when true, and vatPercentage is not read on this
                            // path.
                            if (!result.isNull("flags")) {
                                if (result.getJSONObject("flags") != null) {
                                    val flags =
                                        result.getJSONObject("flags")
                                    if (flags.getBoolean("annualIncomeExpired")) {
                                        appSession.setAnnualIncomeExpired(true)
                                    }
                                    if (flags.getBoolean("annualTransactionLimitExpired")) {
                                        appSession.setAnnualIncomeExpired(true)
                                    }
                                    if (!flags.isNull("idProofRequired")) {
                                        if (flags.getBoolean("idProofRequired")) {
                                            appSession.setIdProofRequired(
                                                flags.getBoolean("idProofRequired")
                                            )
                                        } else {
                                            appSession.setIdProofRequired(false)
                                        }
                                    }
                                    if (!flags.isNull("isComplianceDocUploadRequired") && flags.getBoolean(
                                            "isComplianceDocUploadRequired"
                                        )
                                    ) {
                                        appSession.setComplianceDocUploadRequired(
                                            flags.getBoolean(
                                                "isComplianceDocUploadRequired"
                                            )
                                        )
                                    }
                                    if (!flags.isNull("vat")) {
                                        appSession.setVatApplicable(flags.getBoolean("vat"))
                                    }
                                    ActivityNavigator.navigator.moveToHomeActivity(
                                        presenter.baseActivity,
                                        bundle
                                    )
                                } else {
                                    ActivityNavigator.navigator.moveToHomeActivity(
                                        presenter.baseActivity,
                                        bundle
                                    )
                                }
                            } else {
                                ActivityNavigator.navigator.moveToHomeActivity(
                                    presenter.baseActivity,
                                    bundle
                                )
                            }
                        }
                    } else {
                        // No helper at all: the same handling as the no-hardware branch, then
                        // home.
                        if (!result.isNull("flags")) {
                            if (result.getJSONObject("flags") != null) {
                                val flags =
                                    result.getJSONObject("flags")
                                if (flags.getBoolean("annualIncomeExpired")) {
                                    appSession.setAnnualIncomeExpired(true)
                                }
                                if (flags.getBoolean("annualTransactionLimitExpired")) {
                                    appSession.setAnnualIncomeExpired(true)
                                }
                                if (!flags.isNull("idProofRequired")) {
                                    if (flags.getBoolean("idProofRequired")) {
                                        appSession.setIdProofRequired(
                                            flags.getBoolean("idProofRequired")
                                        )
                                    } else {
                                        appSession.setIdProofRequired(false)
                                    }
                                }
                                if (!flags.isNull("isComplianceDocUploadRequired") && flags.getBoolean(
                                        "isComplianceDocUploadRequired"
                                    )
                                ) {
                                    appSession.setComplianceDocUploadRequired(
                                        flags.getBoolean(
                                            "isComplianceDocUploadRequired"
                                        )
                                    )
                                }
                                if (!flags.isNull("vat")) {
                                    appSession.setVatApplicable(flags.getBoolean("vat"))
                                }
                                ActivityNavigator.navigator.moveToHomeActivity(presenter.baseActivity, bundle)
                            } else {
                                ActivityNavigator.navigator.moveToHomeActivity(presenter.baseActivity, bundle)
                            }
                        } else {
                            ActivityNavigator.navigator.moveToHomeActivity(presenter.baseActivity, bundle)
                        }
                    }
                } else {
                    // Reached when "info" is missing. The loader is already dismissed, and only a
                    // "success" snackbar is shown, with no navigation.
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity, presenter.baseActivity.getString(
                            R.string.success
                        )
                    )
                }
            } else {
                // A null result dismisses the loader and shows the general error. Nothing is
                // written to the session.
                dialogRef.element.dismissDialogSafely()
                AppUtils.showAlertSnackbar(
                    presenter.baseActivity, presenter.baseActivity.getString(R.string.error_general)
                )
            }
        }

        /**
         * Topic helpers that run on the threads started in onResponse. Each reads its topic list
         * back from the shared NotificationPrefs.
         */
        companion object {
            /**
             * Requests the messaging token with a completion listener that writes into an
             * ObjectRef, and saves it to the prefs when it is set. It then subscribes to each
             * stored topic with "_and" appended and spaces removed, for example "Gold Members"
             * becomes "GoldMembers_and". The location topic only has its spaces removed.
             */
            private fun subscribeTopics(prefsRef: Ref.ObjectRef<NotificationPrefs>) {
                try {
                    val token = Ref.ObjectRef<Any>()
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task -> captureTokenForSubscribe(token, task) }
                    if (token.element != null) {
                        prefsRef.element.setNotificationToken(token.element as String)
                    }
                    if (prefsRef.element.getTopicList() != null) {
                        for (topicName in prefsRef.element.getTopicList()) {
                            // Each topic has its own try, so one failed subscription does not stop
                            // the rest of the loop.
                            try {
                                FirebaseMessaging.getInstance().subscribeToTopic(
                                    (topicName + "_and").replace(" ", "")
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (prefsRef.element.getLocationTopic() != null) {
                        val locationTopicName = prefsRef.element.getLocationTopic()
                        FirebaseMessaging.getInstance().subscribeToTopic(
                            locationTopicName.replace(" ", "")
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            /**
             * Keeps the result only when the task succeeded and the token is non-empty. Otherwise
             * the holder stays null and no token is saved.
             */
            private fun captureTokenForSubscribe(token: Ref.ObjectRef<Any>, task: Task<String>) {
                if (task.isSuccessful && task.result != null) {
                    if (!TextUtils.isEmpty(task.result)) {
                        token.element = task.result
                    }
                }
            }

            /**
             * Mirror of subscribeTopics for the unsubscribe list. It uses the same "_and" suffix
             * and space removal, so a name maps to the same topic it was subscribed under, and it
             * has no location-topic step.
             */
            private fun unsubscribeTopics(prefsRef: Ref.ObjectRef<NotificationPrefs>) {
                try {
                    val token = Ref.ObjectRef<Any>()
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task -> captureTokenForUnsubscribe(token, task) }
                    if (token.element != null) {
                        prefsRef.element.setNotificationToken(token.element as String)
                    }
                    if (prefsRef.element.getUnsubscribeTopicList() != null) {
                        for (topicName in prefsRef.element.getUnsubscribeTopicList()) {
                            // A failure on one topic is logged, and the remaining topics are still
                            // unsubscribed.
                            try {
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                                    (topicName + "_and").replace(" ", "")
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            /**
             * Same rule as captureTokenForSubscribe: only a successful, non-empty token result is
             * kept.
             */
            private fun captureTokenForUnsubscribe(token: Ref.ObjectRef<Any>, task: Task<String>) {
                if (task.isSuccessful && task.result != null) {
                    if (!TextUtils.isEmpty(task.result)) {
                        token.element = task.result
                    }
                }
            }
        }

    }
}
