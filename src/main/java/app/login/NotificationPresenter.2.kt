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
import app.common.DeviceInfo
import app.common.DialogManager
import app.common.FingerprintHelper
import app.model.ErrorScreenPresenter

import adapter.NotificationListAdapter
import auth.TokenRequest
import customer.CivilIdRequest

import push.NotificationTokenProvider

import request.LoginRequest
import request.NotificationsByTypeRequest
import request.UserMetaRequest

import java.util.Collections

import locale.LanguageCodes

import yl.a_2

import org.json.JSONArray

/**
 * Presenter for the notification list shown before login. It loads promotion or transaction
 * notifications, merges promotions with inbox messages delivered through the a_2 callback, and
 * offers fingerprint login when a transaction notification is tapped.
 */
class NotificationPresenter(activity: BaseActivity) : OnErrorScreenCallback, SwipeRefreshLayout.OnRefreshListener, FingerprintListener, a_2 {

    lateinit var mBaseActivity: BaseActivity
    var transactionMode: Boolean = false

    private var dialog: AlertDialog? = null
    var notificationListData: ObservableField<NotificationListAdapter> = ObservableField()
    private val notificationItems = ArrayList<NotificationItem>()
    private var notificationModels = ArrayList<NotificationModel>()
    var fingerprintEvents: ObservableField<NotificationPresenter> = ObservableField()
    val filterEvents = ObservableField<RadioGroup.OnCheckedChangeListener>()  // for RadioGroup.OnCheckedChangeListener
    /**
     * Holds an empty string rather than null, because it is passed straight into the fingerprint
     * prompt and into the login request.
     */
    private var identityInt: String = ""

    var pendingIds: MutableSet<String?> = HashSet()
    var seenIds: MutableSet<String?> = HashSet()

    private lateinit var languages: Array<String>
    lateinit var errorScreenHelper: ErrorScreenPresenter

    private var customerId: String? = null
    private lateinit var keyguardManager: KeyguardManager

    private var fingerprintManager: FingerprintManager? = null
    private var fingerprintHelper: FingerprintHelper? = null
    private var fingerprintEnabled = false

    init {
        mBaseActivity = activity
        languages = activity.resources.getStringArray(R.array.languages)
        errorScreenHelper = ErrorScreenPresenter(activity)
        fingerprintEvents.set(this)
        errorScreenHelper.viewModel.setErrorScreenCallback(this)

        val profile: UserProfile? = AppSessionPrefs.initialize(activity).profile
        profile?.let {
            // The profile can hold the literal text "null" as its customer id, so that is treated
            // the same as a missing id and error code 14 is shown.
            if (it.customerId != null && it.customerId != "null") {
                customerId = it.customerId
                // The first load always requests promotions, which matches transactionMode
                // starting as false.
                loadNotifications("PROMO")
            } else {
                errorScreenHelper.showErrorCode(14)
            }
        } ?: run {
            errorScreenHelper.showErrorCode(14)
        }

        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintManager =
                activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        }

        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null && (activity.getSystemService(
                Context.FINGERPRINT_SERVICE
            ) as FingerprintManager).isHardwareDetected
        ) {
            fingerprintHelper = FingerprintHelper(activity, this)
            // Fingerprint login is enabled only when the hardware is present, the helper reports
            // fingerprints available and a saved token exists. isFingerprintAvailable() is
            // force-unwrapped, so a null result throws here.
            if (fingerprintHelper!!.isFingerprintAvailable()!! && !fingerprintHelper!!.getSavedToken().isNullOrEmpty()) {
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

        // Switching tabs sets transactionMode before loading, because refresh, error retry and
        // notification taps all read it to decide which type to load or act on.
        filterEvents.set(RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                R.id.otherRB -> {
                    AnalyticsTracker.instance.trackPreLoginNotificationPromotion(mBaseActivity)
                    transactionMode = false
                    loadNotifications("PROMO")
                }
                R.id.transactionRB -> {
                    AnalyticsTracker.instance.trackPreLoginNotificationTransaction(mBaseActivity)
                    transactionMode = true
                    loadNotifications("TRNX")
                }
                else -> {}
            }
        })
    }

    private fun updateNotificationList() {
        if (notificationModels.size > 0) {
            // Sorting relies on the natural ordering of NotificationModel. An empty list shows
            // error code 14 instead of an empty adapter.
            Collections.sort(notificationModels)
            errorScreenHelper.hide()
            updateAdapter()
        } else {
            errorScreenHelper.showErrorCode(14)
        }
    }

    fun updateAdapter() {
        if (notificationModels != null) {
            // The items are rebuilt from notificationModels on every call, so the list and the
            // models never drift apart.
            notificationItems.clear()
            for (model in notificationModels) {
                notificationItems.add(NotificationItem(mBaseActivity, model, object : NotificationClickListener {

                    override fun onActionClicked(action: NotificationActionModel) {
                        when (action.actionTag) {
                            "m_call" -> {
                                val number = "tel:${action.value}"
                                val callIntent = Intent(Intent.ACTION_DIAL)
                                callIntent.data = Uri.parse(number)
                                mBaseActivity.startActivity(callIntent)
                            }
                            "m_share" -> {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_TEXT, action.content)
                                mBaseActivity.startActivity(
                                    Intent.createChooser(intent, "Share Text via")
                                )
                            }
                            "m_copy" -> {
                                copyToClipboard(mBaseActivity, action.value)
                            }
                        }
                    }

                    override fun onNotificationClicked() {
                        // A remembered user goes straight to the transaction list. Otherwise the
                        // redirect flag is stored in the session first, so the transaction list
                        // can be opened once login completes.
                        if (AppController.getInstance().rememberMe) {
                            if (transactionMode) {
                                ActivityNavigator.navigator.openTransactionList(mBaseActivity, null)
                            }
                        } else {
                            if (transactionMode) {
                                AppSessionPrefs.initialize(mBaseActivity).redirectToTransactionList = true
                                if (fingerprintEnabled) {
                                    startFingerprintLogin()
                                } else {
                                    ActivityNavigator.navigator.openLogin(mBaseActivity)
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

        // The adapter is set again whether or not the list is empty, so an empty list still
        // replaces the previous adapter.
        notificationListData.set(NotificationListAdapter(notificationItems))
    }

    fun startFingerprintLogin() {
        if (mBaseActivity.getSystemService(Context.FINGERPRINT_SERVICE) != null && (mBaseActivity.getSystemService(
                Context.FINGERPRINT_SERVICE
            ) as FingerprintManager).isHardwareDetected
        ) {
            // A new helper is created on every attempt, and the availability and token checks are
            // repeated. If they fail now, nothing happens and no prompt is shown.
            fingerprintHelper = FingerprintHelper(mBaseActivity, this)
            if (fingerprintHelper!!.isFingerprintAvailable()!! && !fingerprintHelper!!.getSavedToken()
                    .isNullOrEmpty()
            ) {
                if (AppSessionPrefs.initialize(mBaseActivity).profile != null && AppSessionPrefs.initialize(
                        mBaseActivity
                    ).profile!!.identityInt != null
                ) {
                    identityInt =
                        AppSessionPrefs.initialize(mBaseActivity).profile!!.identityInt
                }
                fingerprintHelper!!.showFingerprintPrompt(
                    mBaseActivity.getString(R.string.label_login),
                    identityInt,
                    mBaseActivity.getString(R.string.label_login_with_fp),
                    true
                )
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    fun showOneButtonDialog(message: String, buttonText: String, onClickListener: View.OnClickListener) {
        val alertBuilder = AlertDialog.Builder(mBaseActivity)
        val parent = FrameLayout(mBaseActivity)
        alertBuilder.setView(parent)
        dialog = alertBuilder.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated into the FrameLayout parent, and the findViewById calls only run
        // after show(). These force-unwraps throw if the layout lacks txt_message or btn_dialog.
        @SuppressLint("InflateParams") val dialogView: View =
            dialog?.layoutInflater?.inflate(R.layout.layout_one_button_dialog, parent)!!
        dialog?.setCancelable(false)
        dialog?.setView(dialogView)
        dialog?.show()
        val messageTxt: TextView = dialog?.findViewById(R.id.txt_message)!!
        val btnDialog: Button = dialog?.findViewById(R.id.btn_dialog)!!
        messageTxt.text = Html.fromHtml("$message")
        btnDialog.text = buttonText
        btnDialog.setOnClickListener(onClickListener)
    }

    /**
     * Inbox callback for the promotion load. Each inbox message becomes a NotificationModel and is
     * appended to the promotions already loaded from the server, then the combined list is sorted
     * and shown.
     */
    override fun a(inbox: zl.a_2?) {

        val limitedList: List<zl.b_2>? = inbox?.b()
        Log.d("Inbox:", limitedList?.size.toString())

        limitedList?.forEach { message ->

            val model = NotificationModel()
            model.notificationDate = AppUtils.parseIsoToMillis(message.f())
            model.title = message.g().b()
            model.message = message.g().a()

            if (message.a() != null && message.a().isNotEmpty()) {
                // Only the first action is read, and it is cast to NavigationAction. Any other
                // action type makes the cast throw.
                if ((message.a()[0] as NavigationAction).b()
                        .containsKey("gcm_actions")
                ) {
                    model.actions = parseActions(
                        ((message.a()[0] as NavigationAction).b()["gcm_actions"]).toString()
                    )
                }
            }

            // The media value is used as an image URL only when its type name is "IMAGE". A null
            // media or type compares unequal, so the image stays null.
            if (message.d()?.a()?.name.equals("IMAGE")) {
                model.imageUrl = message.d()?.b()
            } else {
                model.imageUrl = null
            }
            notificationModels.add(model)
        }
        updateNotificationList()
    }

    /**
     * Retrying from the error screen reloads whichever tab is currently selected.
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
        if (transactionMode) {
            loadNotifications("TRNX")
        } else {
            loadNotifications("PROMO")
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text) // Create a plain ClipData
        clipboard.setPrimaryClip(clip) // Set the text to the clipboard
    }

    override fun onSuccess() {
        login(true, AppSessionPrefs.initialize(mBaseActivity).token)
    }

    override fun onFailure(response: String?) {
        // When the user cancels, nothing happens. On a fingerprint lock a token is requested with
        // showFPError true. For any other failure, the message (if present) is shown and a token
        // is requested with showFPError false.
        if (response?.contains("USER_CANCEL") == true) {
            // Nothing to do
        } else if (response?.contains("FINGER_LOCK") == true) {
            requestToken(true)
        } else {
            if (response != null) {
                AppUtils.showAlertSnackbar(mBaseActivity, response)
            }
            requestToken(false)
        }
    }

    fun parseActions(jsonString: String?): List<NotificationActionModel> {
        val gson = Gson()
        val listType = object : TypeToken<List<NotificationActionModel?>?>() {}.type
        // Gson returns null when the input is null or empty, even though the return type is
        // non-null, so a caller can receive null here.
        return gson.fromJson(jsonString, listType)
    }

    fun loadNotifications(notificationType: String) {
        // The models are cleared before every request. Results from the server and the inbox are
        // then appended onto this fresh list.
        notificationModels.clear()

        val dialogManager = DialogManager(mBaseActivity).apply {
            showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))
        }
        val deviceInfo = DeviceInfo.getDeviceInfo(mBaseActivity)
        NotificationsByTypeRequest(customerId, notificationType, deviceInfo).send(
            NotificationLoadCallback(dialogManager, this, notificationType)
        )
    }

    // Registers the device's notification token and language with the server
    private fun sendNotificationToken() {
        val tokenProvider = NotificationTokenProvider(mBaseActivity)
        val notificationToken: String =
            if (tokenProvider.notifcationToken != null) tokenProvider.notifcationToken else ""
        val language =
            if (AppSessionPrefs.initialize(mBaseActivity).language != null) {
                LanguageCodes.getLanguageCode(AppSessionPrefs.initialize(mBaseActivity).language!!)
            } else {
                "EN"
            }
        val request = UserMetaRequest(332.toString(), notificationToken, language, null, mBaseActivity)
        Gson()
        val dialogManager = DialogManager(mBaseActivity)
        dialogManager.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        request.execute(
            mBaseActivity,
            NotificationTokenCallback(
                dialogManager,
                this,
                tokenProvider
            )
        )
    }

    fun requestToken(showFPError: Boolean) {
        // The stored fingerprint PIN is cleared before a new token is requested. fingerprintHelper
        // is force-unwrapped here, so this must only run after the helper has been created.
        AppSessionPrefs.initialize(mBaseActivity).fPin = ""
        val dialogManager = DialogManager(mBaseActivity)
        dialogManager.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        TokenRequest(fingerprintHelper!!.getSavedToken())
            .send(
                RequestTokenCallback(
                    dialogManager,
                    this,
                    showFPError
                )
            )
    }

    fun login(showFPError: Boolean, token: String?) {
        // A null civil id in the session is replaced with an empty string before login.
        if (AppSessionPrefs.initialize(mBaseActivity).civilId == null) {
            AppSessionPrefs.initialize(mBaseActivity).civilId = ""
        }
        val dialogManager = DialogManager(mBaseActivity)
        var loginToken: String? = null
        var identityIntLogin: String? = ""

        // The saved fingerprint token and identityInt are only sent when showFPError is true.
        // Otherwise login uses only the token argument, with an empty identity.
        if (showFPError) {
            fingerprintHelper?.let {
                loginToken = it.getSavedToken()
                identityIntLogin = identityInt
            }
        }

        val request = LoginRequest(
            identityIntLogin,
            "",
            loginToken,
            token
        )
        dialogManager.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        request.send(
            LoginResponseHandler(
                dialogManager,
                this,
                showFPError,
                identityIntLogin
            )
        )
    }

    fun fetchUserDetails(civilID: String) {
        val dialogManager = DialogManager(mBaseActivity)
        dialogManager.showLoaderDialog(mBaseActivity.getString(R.string.label_loading))
        CivilIdRequest(civilID)
            .send(
                CivilIdCallback(
                    dialogManager,
                    this
                )
            )
    }

    class NotificationLoadCallback constructor(
        private val dialogManager: DialogManager,
        private val presenter: NotificationPresenter,
        private val notificationType: String
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()

            if (presenter.mBaseActivity is NotificationActivity) {
                val notificationActivity = presenter.mBaseActivity as NotificationActivity
                notificationActivity.stopRefreshing()
            }

            // error is force-unwrapped, so a null error throws here. When the error carries its
            // own non-empty message, no snackbar is shown.
            if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(
                    presenter.mBaseActivity,
                    presenter.mBaseActivity.getString(R.string.error_no_internet_connection)
                )
            } else if (TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(
                    presenter.mBaseActivity,
                    presenter.mBaseActivity.getString(R.string.error_general)
                )
            }
        }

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
                    ul.c_2.b.a().h(presenter.mBaseActivity, presenter)
                } else {
                    presenter.updateNotificationList()
                }
            } ?: run {
                // A null array means failure. The server message is shown if present, otherwise
                // the general error.
                data?.let {
                    if (TextUtils.isEmpty(data.getmMessage())) {
                        AppUtils.showAlertSnackbar(
                            presenter.mBaseActivity,
                            presenter.mBaseActivity.getString(R.string.error_general)
                        )
                    } else {
                        AppUtils.showAlertSnackbar(presenter.mBaseActivity, data.getmMessage())
                    }
                } ?: run {
                    AppUtils.showAlertSnackbar(
                        presenter.mBaseActivity,
                        presenter.mBaseActivity.getString(R.string.error_general)
                    )
                }
            }

            // Refreshing stops on every response, even before the PROMO inbox merge finishes.
            if (presenter.mBaseActivity is NotificationActivity) {
                val notificationActivity = presenter.mBaseActivity as NotificationActivity
                notificationActivity.stopRefreshing()
            }

        }
    }
}
