/*
 * Drives a sign-up form. Data-bound fields hold the login id, password, confirmation, email and
 * invite code, and matching error flags and messages are set by change callbacks and by
 * validation. onSubmit validates the inputs in a fixed order. It then fetches a key part, encrypts
 * the password with it and posts the credentials. After success, an existing customer navigates on
 * at once, while a new customer goes through a metadata fetch that fills the stored profile,
 * feature flags, limits and push topics before navigating. One progress dialog is shown by the key
 * fetch and the metadata fetch and is dismissed in their callbacks.
 */
package app.question

import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.KeyPartRequest
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.Config
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.model.UserProfile
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import app.notification.NotificationPrefs
import app.verification.CredentialsRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import request.UserMetaRequest
import java.util.regex.Pattern

/**
 * existingCustomer picks which branch runs after a successful credentials response.
 * setExistingCustomer can change it until the response arrives, because the callback reads the
 * field at that time.
 */
class SignUpViewModel(
    baseActivity: BaseActivity,
    existingCustomer: Boolean
) {
    /**
     * Any change to this value clears loginIdError through the callback registered in init.
     */
    val loginId = ObservableField<String?>()
    /**
     * Starts as an empty string and is sent unchanged with the credentials; validation never
     * checks it.
     */
    val inviteCode = ObservableField("")
    val password: ObservableField<String?> =
        ObservableField<String?>()
    val confirmPassword: ObservableField<String?> =
        ObservableField<String?>()
    val email: ObservableField<String?> =
        ObservableField<String?>()
    /**
     * Error flags are set to true only by the change callbacks or by validateInputs, and they
     * start false.
     */
    val loginIdError: ObservableField<Boolean?> = ObservableField(false)
    val passwordError: ObservableField<Boolean> = ObservableField(false)
    val confirmPasswordError: ObservableField<Boolean> =
        ObservableField(false)
    val emailError: ObservableField<Boolean> = ObservableField(false)

    /**
     * Message text is written just before its matching error flag is set to true, so the flag and
     * the message stay in step.
     */
    val confirmPasswordMessage: ObservableField<String> = ObservableField<String>()
    val emailMessage: ObservableField<String> = ObservableField<String>()
    val passwordMessage: ObservableField<String> = ObservableField<String>()
    /**
     * Collects each subscribed topic with the "/topics/" prefix removed but spaces kept. It is
     * never cleared, so topics from earlier metadata fetches stay in it and are saved again.
     */
    val subscribedTopics: MutableSet<String> = HashSet<String>()


    private val activity: BaseActivity = baseActivity
    private val progressDialog: DialogManager
    /**
     * Reassigned by setExistingCustomer; also read inside the submitRegistration callbacks.
     */
    private var existingCustomer: Boolean = existingCustomer
    /**
     * When true, an empty email fails validation and the email is sent. When false, the email is
     * sent as null.
     */
    val emailRequired: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    /**
     * Assigned only in the verification-pending branches, just before its click listener uses it,
     * so it is initialized before any read.
     */
    private lateinit var mDialogHelper: DialogManager
    /**
     * Passed as-is to every analytics call in this class.
     */
    var flowType: String = "vKYC"

    /**
     * Creates the shared progress dialog and wires live validation onto the input fields.
     */
    init {
        progressDialog = DialogManager(activity)
        loginId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                loginIdError.set(false)
            }
        })

        // Re-checks on every change that each password character occurs in the R.string.digits
        // resource. The value must be non-null when it changes, because !! throws on null.
        password.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (containsAllChars(activity.getString(R.string.digits), password.get()!!)) {
                    passwordError.set(false)
                } else {
                    passwordError.set(true)
                    passwordMessage.set(activity.getString(R.string.password_not_valid))
                }
            }
        })
        // Same live character check as for password, applied to confirmPassword and its own flag
        // and message.
        confirmPassword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (containsAllChars(activity.getString(R.string.digits), confirmPassword.get()!!)) {
                    confirmPasswordError.set(false)
                } else {
                    confirmPasswordError.set(true)
                    confirmPasswordMessage.set(activity.getString(R.string.password_not_valid))
                }
            }
        })
        // Typing in email clears its error; format is checked only on submit.
        email.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                emailError.set(false)
            }
        })
    }

    /**
     * The view argument exists for data binding and is unused. The network chain starts only when
     * every validation step passes.
     */
    fun onSubmit(view: View) {
        if (validateInputs()) {
            fetchEncryptionKey()
        }
    }

    /**
     * Two stages. First, every character must occur in R.string.digits. Then the anchored regex
     * needs 8 to 15 characters drawn from letters, digits and the listed symbols, with at least
     * one of each kind. For example, "abc12345!" passes, and "abcdefgh" fails for lack of a digit
     * and a symbol. Callers pass only non-empty values, so the !! holds.
     */
    private fun isPasswordValid(password: String?): Boolean {
        if (containsAllChars(activity.getString(R.string.digits), password!!)) {
            // Because the pattern is anchored with ^ and $, containsMatchIn behaves as a
            // full-string match.
            val passwordRegex = "^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#$%^&*()_+])[A-Za-z\\d!@#$%^&*()_+]{8,15}$".toRegex()
            return passwordRegex.containsMatchIn(password)
        } else {
            return false
        }
    }

    /**
     * Checks run in order, and the first failure returns false with only that field's flag or
     * snackbar set, so at most one error is raised per submit.
     */
    private fun validateInputs(): Boolean {

        if (TextUtils.isEmpty(this.loginId.get())) {
            loginIdError.set(true)
            return false
        } else if (this.loginId.get()!!.length < 6) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_login_id_length))
            return false
        } else if (TextUtils.isEmpty(this.password.get())) {
            passwordMessage.set(activity.getString(R.string.error_valid_password_to_complete))
            passwordError.set(true)
            return false
        } else if (!isPasswordValid(this.password.get())) {
            passwordMessage.set(activity.getString(R.string.password_not_valid))
            passwordError.set(true)
            return false
        } else if (TextUtils.isEmpty(this.confirmPassword.get())) {
            confirmPasswordMessage.set(activity.getString(R.string.error_enter_valid_confirm_password))
            confirmPasswordError.set(true)
            return false
        } else if (!isPasswordValid(this.confirmPassword.get())) {
            confirmPasswordMessage.set(activity.getString(R.string.password_not_valid))
            confirmPasswordError.set(true)
            return false
        } else if (!this.password.get().equals(this.confirmPassword.get())) {
            confirmPasswordMessage.set(activity.getString(R.string.error_password_mismatch))
            confirmPasswordError.set(true)
            return false
        }
        // emailRequired starts false and is set only through setEmailRequired, so !! relies on it
        // never being set to null.
        if (emailRequired.get()!!) {
            if (TextUtils.isEmpty(this.email.get())) {
                emailMessage.set(activity.getString(R.string.error_email))
                emailError.set(true)
                return false
            }
        }

        // The format check applies whenever email is non-null, even when it is not required.
        // Surrounding whitespace is trimmed before matching.
        if (this.email.get() != null) {
            if (!isValidEmail(email.get()!!.trim())) {
                emailMessage.set(activity.getString(R.string.error_email))
                emailError.set(true)
                return false
            }
        }

        // This return sets no error flag or message, so the form shows nothing for it.
        if (!(containsAllChars(
                activity.getString(R.string.digits), password.get()!!
            ))
        ) {
            return false
        }

        if (!(containsAllChars(
                activity.getString(R.string.digits), confirmPassword.get()!!
            ))
        ) {
            return false
        }

        return true
    }

    fun isValidEmail(email: String): Boolean {
        val regex = Pattern.CASE_INSENSITIVE
        return Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
            regex
        ).matcher(email).matches()
    }

    fun setEmailRequired(emailRequired: Boolean) {
        this.emailRequired.set(emailRequired)
    }

    /**
     * Decides whether a successful credentials response navigates at once or goes through
     * fetchUserProfile.
     */
    fun setExistingCustomer(existingCustomer: Boolean) {
        this.existingCustomer = existingCustomer
    }

    /**
     * Runs only from fetchEncryptionKey, with the encrypted password. The loader shown there stays
     * up until one of these callbacks dismisses it.
     */
    private fun submitRegistration(encryptedPassword: String?) {
        // The email is sent only when it is required; otherwise null goes to the server even if
        // the user typed one.
        val emailId: String? = if((emailRequired.get())!!) email.get() else null
        var referralId = AppSessionPrefs.initialize(activity).getReferralId()

        // Compared with true below, so only a true result marks the video call as done.
        var isVideoCallDone = AppSessionPrefs.initialize(activity).isVideoCallDone()

        val credentialsRequest =
            CredentialsRequest(activity, isVideoCallDone == true, existingCustomer,
                loginId.get(),
                encryptedPassword, emailId, referralId, inviteCode.get())
        credentialsRequest.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(json: JSONObject?, mData: ResponseData?) {
                // Dismisses the loader that fetchEncryptionKey showed before the key request.
                progressDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                val gson = Gson()
                // Success requires a non-null body, non-null response data and an id of exactly
                // "200"; everything else takes the failure branch.
                if (json != null && mData != null && mData.id.equals("200")) {
                    // OTPs are cleared only for USER_UPDATE_SUCCESS. A new customer who gets "200"
                    // with any other name stays on the screen with no message.
                    if (mData.name.equals(AuthStatus.USER_UPDATE_SUCCESS.name)) {
                        AppSessionPrefs.initialize(activity).clearOtps()
                        if (!existingCustomer) {
                            fetchUserProfile()
                        }
                    }
                    // An existing customer is tracked and navigated on any "200" response,
                    // whatever its name.
                    if (existingCustomer) {
                        AnalyticsTracker.trackOnlineAccountSuccessful(
                            activity,
                            flowType,
                            "Yes",
                            "",
                            ""
                        )
                        ActivityNavigator.navigateAfterRegistration(activity)
                    }

                } else {
                    // Every failure is tracked with "No" first. When mData is null, nothing is
                    // shown to the user after that.
                    AnalyticsTracker.trackOnlineAccountSuccessful(
                        activity,
                        flowType,
                        "No",
                        "",
                        ""
                    )
                    if (mData != null) {
                        // A prefix match on detail shows an alert whose OK button dismisses it and
                        // calls navigateAfterAlert.
                        if (mData.detail.startsWith(
                                "USER_DATA_VERIFICATION_PENDING"
                            )
                        ) {
                            mDialogHelper = DialogManager(activity)
                            mDialogHelper.showFlashbarAlert(
                                activity.getString(R.string.label_alert),
                                activity.getString(R.string.error_data_verifcation),
                                activity.getString(R.string.btn_ok),
                                object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        mDialogHelper.dismissDialogSafely()
                                        ActivityNavigator.navigateAfterAlert(activity)

                                    }
                                })
                        } else if (mData.detail.startsWith(
                                "USER_DATA_VERIFICATION_PENDING_REG"
                            )
                        ) {
                            mDialogHelper = DialogManager(activity)
                            mDialogHelper.showFlashbarAlert(
                                activity.getString(R.string.label_alert),
                                activity.getString(R.string.error_data_verifcation),
                                activity.getString(R.string.btn_ok),
                                object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        mDialogHelper.dismissDialogSafely()
                                        ActivityNavigator.navigateAfterAlert(activity)
                                    }
                                })
                        } else if (mData.name.equals("EMAIL_NOT_VERIFIED")) {
                            val errorDialog = DialogManager(activity)
                            errorDialog.showFlashbarAlert(
                                activity.getString(R.string.label_verify_email_id),
                                activity.getString(R.string.verify_email_id_msg),
                                activity.getString(R.string.btn_ok),
                                object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        errorDialog.dismissDialogSafely()
                                        ActivityNavigator.navigateAfterAlert(activity)
                                    }
                                })
                        }else {
                            // Falls back to the general error text when the server gives no
                            // message.
                            if (TextUtils.isEmpty(mData.message)) {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.error_general)
                                )
                            } else {
                                AppUtils.showAlertSnackbar(activity, mData.message)
                            }
                        }
                    }
                }
            }

            // A no-connection error gets its own text. Otherwise the error's message is shown, or
            // the general text if that message is empty.
            override fun onError(error: ApiError) {
                progressDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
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
        })
    }

    /**
     * First step of the submit chain. It shows the loader, which stays up through
     * submitRegistration and is dismissed here only on error.
     */
    private fun fetchEncryptionKey() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        val keyPartRequest = KeyPartRequest()
        keyPartRequest.fetchKeyPart(object :
            ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onResponse(json: JSONArray?, mData: ResponseData?) {
                if (json != null) {
                    // Only the "key" of the first array element is used. An empty array makes
                    // getJSONObject throw JSONException.
                    val jsonElement = json.getJSONObject(0)
                    val encryptKey: String = jsonElement.getString("key")
                    // The password is encrypted with the server-provided key before it is submitted
                    val encryptedPassword: String? = password.get()?.let { AppUtils.encryptV1(it,encryptKey) }
                    // Kotlin's equals on a null receiver returns false, so only an exact empty
                    // string stops submission here.
                    if (!encryptedPassword.equals(
                            ""
                        )
                    ) submitRegistration(encryptedPassword)

                }
            }

            // Dismisses the loader without showing any message.
            override fun onError(error: ApiError?) {
                progressDialog.dismissDialogSafely()
            }
        })
    }

    /**
     * Runs only for a new customer after USER_UPDATE_SUCCESS. It copies the metadata into session
     * prefs, the app controller and the stored profile, then logs the user in and navigates.
     */
    private fun fetchUserProfile() {
        val mMetaRequest = UserMetaRequest(activity)

        val gson = Gson()
        // Shown again because the credentials callback already dismissed the earlier loader.
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        mMetaRequest.fetchMeta(activity, object :
            ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onResponse(json: JSONObject?, mData: ResponseData?) {
                progressDialog.dismissDialogSafely()
                // Starts from the stored profile when one exists, so fields missing from this
                // response keep their earlier values.
                if (json != null) {
                    var profile = UserProfile()
                    if (AppSessionPrefs.initialize(activity).getProfile() != null) {
                        profile = AppSessionPrefs.initialize(activity).getProfile()!!
                    }
                    // isNull is true for a missing key or a JSON null. When config is absent, no
                    // success analytics event is sent from this method.
                    if (!json.isNull("config")) {
                      if (!json.getJSONObject("config").isNull("placeOrderOnlineExpiry")
                        &&  json.getJSONObject("config").getString("placeOrderOnlineExpiry")!=null) {
                          val value = json.getJSONObject("config").getString("placeOrderOnlineExpiry")
                          AppSessionPrefs.initialize(activity).placeOrderOnlineExpiry = value
                      }

                        // The limit, when present, is passed as the last analytics argument;
                        // otherwise an empty string is sent.
                        if (!json.getJSONObject("config").isNull("maxDomAmountLimit")
                            &&  json.getJSONObject("config").getString("maxDomAmountLimit")!=null) {
                          val maxDOM = json.getJSONObject("config").getString("maxDomAmountLimit")
                          AnalyticsTracker.trackOnlineAccountSuccessful(
                              activity,
                              flowType,
                              "Yes",
                              "",
                              maxDOM
                          )
                      }else{
                            AnalyticsTracker.trackOnlineAccountSuccessful(
                                activity,
                                flowType,
                                "Yes",
                                "",
                                ""
                            )
                        }
                    }

                    // When jaxProperty is present, both interval keys must exist too, because
                    // getString throws JSONException on a missing key and ends this handler.
                    if (!json.isNull("jaxProperty")) {
                        if (json.getJSONObject("jaxProperty").getString("limitOtpExpireInterval")
                            != null
                        ) {
                            val jaxLimitOtpExpireInterval =
                                json.getJSONObject("jaxProperty").getString("limitOtpExpireInterval")
                            AppSessionPrefs.initialize(activity).setLimitOtpExpireInterval(
                                jaxLimitOtpExpireInterval
                            )
                        }

                        if (json.getJSONObject("jaxProperty").getString("limitOtpSendInterval")
                            != null
                        ) {
                            val jaxLimitOtpSendInterval =
                                json.getJSONObject("jaxProperty").getString("limitOtpSendInterval")
                            AppSessionPrefs.initialize(activity).setLimitOtpSendInterval(
                                jaxLimitOtpSendInterval
                            )
                        }
                    }

                    // The same requirement holds here: all three keys must be present once
                    // custLastYrTrnxDet exists. The saved-amount key is read with the spelling
                    // shown.
                    if (!json.isNull("custLastYrTrnxDet")) {

                        if (json.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx") != null) {
                            val lastYearNoOfTrnx =
                                json.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx")
                            AppSessionPrefs.initialize(activity)
                                .setLastYearNoOfTrnx(lastYearNoOfTrnx)
                        }

                        if (json.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue") != null) {
                            val lastYearTrnxValue =
                                json.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue")
                            AppSessionPrefs.initialize(activity)
                                .setLastYearTrnxValue(lastYearTrnxValue)
                        }

                        if (json.getJSONObject("custLastYrTrnxDet").getString("latYearAmountsaved") != null) {
                            val latYearAmountsaved =
                                json.getJSONObject("custLastYrTrnxDet")
                                    .getString("latYearAmountsaved")
                            AppSessionPrefs.initialize(activity)
                                .setLastYearAmountSaved(latYearAmountsaved)
                        }
                    }
                    // The value is stored. "NONE", in any case such as "none", turns darkMode off,
                    // and any other value turns it on. An absent key leaves darkMode unchanged.
                    if (json.has("tagUiMode")) {
                        if (json.getString("tagUiMode") != null) {
                            AppSessionPrefs.initialize(activity).setTagUiMode(json.getString("tagUiMode"))
                            if (json.getString("tagUiMode").equals(
                                    "NONE",
                                    true
                                )
                            ) {
                                AppController.getInstance().darkMode = false
                            } else {
                                AppController.getInstance().darkMode = true
                            }
                        } else {
                            AppController.getInstance().darkMode = false
                        }
                    }

                    // features must be present. Refer-friend is reset to false first, so it
                    // reflects only this response, while insurance, refer reward and fxorder are
                    // only ever set to true here. For example, ["fxorder","refer_friend"] enables
                    // FX orders, vibration and refer-friend.
                    val jsonArray: JSONArray = json.getJSONArray("features")
                    // An empty array gives -1, so the loop is skipped.
                    val arraySize: Int = jsonArray.length() - 1
                    AppSessionPrefs.initialize(activity).setReferFriendAllowed(false)
                    if (arraySize >= 0) {
                        for (i in 0..arraySize) {
                            if ((jsonArray.getString(i).equals("insurance"))) {
                                AppSessionPrefs.initialize(activity)
                                    .setInsuranceFeatureAllowed(true)
                            }
                            if ((jsonArray.getString(i).equals("refer_friend"))) {
                                AppSessionPrefs.initialize(activity).setReferFriendAllowed(true)
                            }
                            if (jsonArray.getString(i) != null && (jsonArray.getString(i).equals("refer_friend_reward"))) {
                                AppSessionPrefs.initialize(activity).setReferRewardAllowed(true)
                            }

                            if ((jsonArray.getString(i).equals("fxorder"))) {
                                AppSessionPrefs.initialize(activity).setFxOrderAllowed(true)
                                AppController.getInstance().vibrateEnabled = true
                            }
                            // Breaks on the last index, where the range would end anyway.
                            if (i == arraySize) break
                        }
                    }

                    // customerId and tenant come from the top-level object, while the names, birth
                    // date, mobile, email, nationality and identity come from info.
                    val info = json.getJSONObject("info")
                    if (info != null) {
                        profile.setFirstName(info.getString("firstName"))
                        profile.setMiddleName(info.getString("middleName"))
                        profile.setLastName(info.getString("lastName"))

                        profile.setFirstNameLocal(info.getString("firstNameLocal"))
                        profile.setMiddleNameLocal(info.getString("middleNameLocal"))
                        profile.setLastNameLocal(info.getString("lastNameLocal"))

                        profile.setDateOfBirth(info.getString("dateOfBirth"))
                        profile.setMobile(info.getString("mobile"))
                        profile.setCustomerId(json.getString("customerId"))
                        profile.setEmail(info.getString("email"))
                        profile.setCustomerId(json.getString("customerId"))

                        profile.setNationalityId(info.getString("nationalityId"))
                        profile.setIdentityInt(info.getString("identityInt"))
                        profile.setTenant(json.getString("tenant"))
                        // domCurrency must be present and is mapped by Gson onto CurrencyModel.
                        profile.setCurrencyModel(
                            gson.fromJson(
                                json.getJSONObject("domCurrency").toString(),
                                CurrencyModel::class.java
                            )
                        )
                        // Each topic loses its "/topics/" prefix. Spaces are removed only for the
                        // subscribe call, so "/topics/news all" subscribes to "newsall" but is
                        // stored as "news all".
                        val subscriptions = json.getJSONArray("subscriptions")

                        val listSize: Int = subscriptions.length() - 1
                        if (listSize >= 0) {
                            for (i in 0..listSize) {
                                var topic = subscriptions.getString(i)
                                topic = topic.replace("/topics/", "")
                                AppUtils.logInfo("Subscription", topic)
                                // The catch works per topic: a failing topic is not recorded, and
                                // the remaining topics are still processed.
                                try {
                                    val topicTrimmedString = topic.replace(" ", "")
                                    FirebaseMessaging.getInstance().subscribeToTopic(topicTrimmedString)
                                    subscribedTopics.add(topic)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                if (i == listSize) break
                            }
                        }
                        val mNotificationPrefs = NotificationPrefs(activity)
                        // Saves the whole accumulated set, even when this response had no
                        // subscriptions.
                        mNotificationPrefs.setTopicList(subscribedTopics)
                        // When config is present, it is also parsed by Gson into a Config object
                        // and attached to the profile.
                        if (!json.isNull("config")) {
                            profile.setConfig(
                                gson.fromJson(
                                    json.getJSONObject("config").toString(),
                                    Config::class.java
                                )
                            )
                        }
                    }
                    // The profile is serialized with Gson and stored as a JSONObject, replacing
                    // the earlier stored one.
                    val jsonOutput = gson.toJson(profile)
                    AppSessionPrefs.initialize(activity).setProfile(JSONObject(jsonOutput))

                    // These steps run only after the profile is stored: start the logout timer,
                    // mark the user logged in, navigate, then turn on the app controller flags.
                    AppController.getInstance().startLogoutTimer()
                    AppSessionPrefs.initialize(activity).setUserLoggedIn(true)
                    ActivityNavigator.navigateAfterLogin(activity)
                    AppController.getInstance().rememberMe = true
                    AppController.getInstance().smsListening = true
                    AppController.getInstance().pushEnabled = true
                    AppController.getInstance().soundEnabled = true
                } else {
                    if (mData != null) {
                        // Either blacklist code in either message or detail shows the blacklisted
                        // dialog. Its OK button only dismisses it, with no navigation.
                        if ((mData.message.equals("BLACK_LISTED_CUSTOMER") || mData.detail.equals("BLACK_LISTED_CUSTOMER")
                                    || mData.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") || mData.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID"))
                        ) {
                            val genericDialog = DialogManager(activity)
                            val dialogMessage = activity.getString(R.string.label_blacklisted)
                            genericDialog.showFlashbarAlert(
                                activity.getString(R.string.success),
                                dialogMessage, activity.getString(R.string.btn_ok),
                                object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        genericDialog.dismissDialogSafely()
                                    }
                                })
                        } else   AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    } else {

                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }

            }

            // The parameter is nullable but is dereferenced with !!, so a null error would throw;
            // the messages follow the same order as in submitRegistration.
            override fun onError(error: ApiError?) {
                progressDialog.dismissDialogSafely()
                AppUtils.hideKeyboard(activity)
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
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
        })
    }

    fun onBackClick(view: View) {
        activity.onBackPressed()
    }

    /**
     * Collapses repeated characters, so "aab" gives {a, b}.
     */
    fun toCharSet(s: String): Set<Char> {
        val chars: MutableSet<Char> = HashSet()
        for (c in s.toCharArray()) {
            chars.add(c)
        }
        return chars
    }

    // True when every character of containee also occurs in container
    fun containsAllChars(container: String, containee: String): Boolean {
        // Order and repeats are ignored. With a container of "abc", the input "cab" passes and
        // "abd" fails because of d. An empty containee always passes.
        return toCharSet(container).containsAll(toCharSet(containee))
    }
}
