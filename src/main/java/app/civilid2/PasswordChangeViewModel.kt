/*
 * Drives a password-change screen: two observable fields hold the new password and its
 * confirmation, and change callbacks on them toggle inline error flags. On submit the inputs are
 * validated, a loader is shown, a key is fetched with KeyPartRequest, and the password is
 * encrypted with that key. The constructor's otpMode flag then picks one of two update calls:
 * PasswordUpdate, whose success leads to the dashboard, or PasswordUpdateRequest, whose success
 * clears stored OTPs and opens login. The shared loadingDialog is shown before the key fetch and
 * dismissed in the key-fetch error callback or in the update callbacks. Lockout responses open an
 * account-lock dialog filled with the helpline number and email from AppSessionPrefs.
 */
package app.civilid2

import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.common.AppUtils
import app.common.DialogManager
import app.wu.PasswordUpdate
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.KeyPartRequest
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import password.PasswordUpdateRequest

class PasswordChangeViewModel(baseActivity: BaseActivity, otpMode: Boolean) {
    private val context: BaseActivity = baseActivity

    /**
     * Text of the new password; each change reruns the character check in init, which sets
     * passwordErrorVisible and passwordError.
     */
    var password = ObservableField<String>()
    var confirmPassword = ObservableField<String>()
    var passwordError = ObservableField<String>()
    /**
     * Both error flags start false, so no inline error shows before the user types.
     */
    var passwordErrorVisible = ObservableField(false)
    var confirmPasswordErrorVisible = ObservableField(false)
    var confirmPasswordError = ObservableField<String>()

    val activity: BaseActivity = baseActivity
    /**
     * Set from the constructor argument in init; true sends the encrypted password with
     * PasswordUpdate, false sends it with PasswordUpdateRequest.
     */
    private var otpMode = false
    /**
     * Replaced with a fresh DialogManager in fetchEncryptionKey; the update callbacks dismiss
     * whichever instance is current at that point.
     */
    private var loadingDialog = DialogManager(baseActivity)

    init {
        this.otpMode = otpMode
        password.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                // Every character typed must appear in the string resource digits, or the inline
                // error is shown. An empty password passes, because an empty set is contained in
                // any set.
                val container: String = activity.getString(R.string.digits)
                if (containsAllChars(container, password.get()!!)) {
                    passwordErrorVisible.set(false)
                } else {

                    passwordErrorVisible.set(true)
                    passwordError.set(activity.getString(R.string.password_not_valid))
                }
            }
        })

        // Same character check as for password, but it drives the confirmation's own error flag
        // and text.
        confirmPassword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                val container: String = activity.getString(R.string.digits)

                if (containsAllChars(container, confirmPassword.get()!!)) {
                    confirmPasswordErrorVisible.set(false)
                } else {
                    confirmPasswordErrorVisible.set(true)
                    confirmPasswordError.set(activity.getString(R.string.password_not_valid))
                }
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar shows per
     * submit: empty password, password pattern, empty confirmation, confirmation pattern, then
     * mismatch.
     */
    private fun validateInputs(): Boolean {

        if (TextUtils.isEmpty(password.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_valid_password_to_complete))
            return false
        } else if (!isPasswordValid(password.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.password_not_valid))
            return false
        } else if (TextUtils.isEmpty(confirmPassword.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_confirm_password))
            return false
        } else if (!isPasswordValid(confirmPassword.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.password_not_valid))
            return false
        } else if (!password.get().equals(confirmPassword.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_password_mismatch))
            return false
        } else if (TextUtils.isEmpty(confirmPassword.get())) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_confirm_password))
            return false
        } else if (!containsAllChars(activity.getString(R.string.digits), password.get()!!)) {
            return false
        } else if (!containsAllChars(activity.getString(R.string.digits), confirmPassword.get()!!)) {
            return false
        }

        return true
    }

    /**
     * Nothing is sent unless validation passes; the otpMode value given to the constructor picks
     * the update path.
     */
    fun onSubmitClicked(view: View) {
        if (validateInputs()) {
            fetchEncryptionKey(otpMode)

        }

    }

    /**
     * Compares character sets, so order and repeats don't matter: container "ab" holds containee
     * "baab" and returns true. An empty containee always returns true.
     */
    fun containsAllChars(container: String, containee: String): Boolean {
        return toCharSet(container).containsAll(toCharSet(containee))
    }

    fun toCharSet(s: String) = s.toCharArray().toSet()

    /**
     * Shows the loader, then fetches the key asynchronously. The update call starts only from the
     * response callback, after the password has been encrypted with the returned key.
     */
    private fun fetchEncryptionKey(otp: Boolean) {

        loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        var key: String
        var keyPartRequest = KeyPartRequest()
        keyPartRequest.fetchKeyPart(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                loadingDialog.dismissDialogSafely()
            }

            override fun onResponse(responseArray: JSONArray?, data: ResponseData?) {
                responseArray?.let {
                    // Only the first object's key is used. The plain password is encrypted; the
                    // confirmation is never sent, because validation already required it to match.
                    key = responseArray.getJSONObject(0).getString("key")
                    var encryptedPassword: String? = password.get()?.let { plainPassword -> AppUtils.encryptV1(plainPassword, key) }
                    // An empty encrypted result stops the flow here, and no update call is made.
                    if (!encryptedPassword.equals("")) {
                        if (otp) {
                            sendOtpUpdate(encryptedPassword)
                        } else {
                            encryptedPassword?.let { encrypted -> updatePassword(encrypted) }
                        }
                    }

                }

            }
        }
        )
    }


    /**
     * Requires at least one uppercase letter, one lowercase letter, one digit and one of
     * #?!@$%^&*-, with at least 8 characters in total. "Abcdef1!" passes; "abcdef1!" fails because
     * it has no uppercase letter.
     */
    private fun isPasswordValid(password: String?): Boolean {

        val pattern = Regex("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}\$")
        return pattern.matches(password!!)
    }

    /**
     * Sends the encrypted password with PasswordUpdate and passes it the current loader. The
     * callbacks sort the result by data.name and the message key.
     */
    private fun sendOtpUpdate(encryptedPassword: String?) {
        var passwordUpdate = PasswordUpdate(
            encryptedPassword,
            null
        )
        passwordUpdate.updatePassword(loadingDialog, activity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                loadingDialog.dismissDialogSafely()

                if (!(TextUtils.isEmpty(error.message))) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                loadingDialog.dismissDialogSafely()

                response?.let { res ->

                    //Success
                    if (data!!.name.equals("USER_UPDATE_SUCCESS", true)) {
                        if (data.name.equals("USER_UPDATE_SUCCESS", true)) {
                            AppUtils.showFlashBottomSheet(activity,
                                activity.resources.getString(R.string.label_success),
                                activity.resources.getString(R.string.toast_update_password),
                                activity.resources.getString(R.string.btn_ok),
                                null,
                                object : FlashbarButtonClickListener {
                                    override fun onNegativeBtnClicked() {}
                                    override fun onPositiveBtnClicked() {
                                        // OK on the success sheet replaces this screen with the
                                        // dashboard.
                                        ActivityNavigator.openDashboardAndFinish(activity)
                                    }
                                })
                            // Account Locked
                        } else if (data.name.equals("SEND_OTP_LIMIT_EXCEEDED") || data.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                            var dialog = DialogManager(activity)
                            dialog.showAccountLockDialog(
                                activity.resources.getString(R.string.label_alert),
                                String.format(
                                    activity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(
                                        activity
                                    ).helplineNumber, AppSessionPrefs.initialize(activity).helplineEmail
                                ),
                                AppSessionPrefs.initialize(activity).helplineNumber, {
                                    dialog.dismissDialogSafely()
                                    ActivityNavigator.openLoginClearTop(activity)
                                }, true)
                        } else {
                            data.getmMessage()?.let {
                                AppUtils.showAlertSnackbar(activity, data.getmMessage())
                            } ?: AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                        return
                    }

                }

                // Matched by substring, so any message key that contains
                // USER_LOGIN_ATTEMPT_EXCEEDED opens the lock dialog. Its dismiss action goes to
                // login with the back stack cleared.
                if (data != null && data.getmMessageKey() != null && data.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                    var dialog = DialogManager(activity)
                    dialog.showAccountLockDialog(
                        activity.resources.getString(R.string.label_alert),
                        String.format(
                            activity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(activity).helplineNumber, AppSessionPrefs.initialize(activity).helplineEmail
                        ), AppSessionPrefs.initialize(activity).helplineNumber,
                        {
                            dialog.dismissDialogSafely()
                            ActivityNavigator.openLoginClearTop(activity)
                        },
                        true
                    )
                } else if (data!!.name.equals("SEND_OTP_LIMIT_EXCEEDED") || data.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                    var dialog = DialogManager(activity)
                    dialog.showAccountLockDialog(
                        activity.resources.getString(R.string.label_alert),
                        String.format(
                            activity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(
                                activity
                            ).helplineNumber, AppSessionPrefs.initialize(activity).helplineEmail
                        ),
                        AppSessionPrefs.initialize(activity).helplineNumber, {
                            dialog.dismissDialogSafely()
                            ActivityNavigator.openLoginClearTop(activity)
                        }, true)
                } else if (data.name.equals("SEND_OTP_LIMIT_WAIT")) {
                    // Expects the message key to hold a colon followed by the wait time; a key
                    // such as "WAIT:45" gives "45".
                    var seconds = data.getmMessageKey().split(":").get(1)
                    AppUtils.showAlertSnackbar(activity, "Please try after $seconds seconds")
                } else if (TextUtils.isEmpty(data.getmMessageKey()) && data.getmMessageKey() !== "null" && data.getmMessage() !== "null") {
                    AppUtils.showAlertSnackbar(activity, data.getmMessage())
                    loadingDialog.dismissDialogSafely()
                } else {
                    data.getmMessage()?.let {
                        // INVALID_OTP in either the key or the message is replaced with the
                        // localized incorrect-OTP text. Any other message is shown as received,
                        // and a null message falls back to the general error.
                        if (data.getmMessageKey() != null && ((data.getmMessageKey() == "INVALID_OTP") || (data.getmMessage() == "INVALID_OTP"))) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_incorrect_otp))
                        } else {
                            AppUtils.showAlertSnackbar(activity, data.getmMessage())
                        }
                    } ?: AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))

                }
            }
        })
    }

    /**
     * Shows the loader again on the current DialogManager and submits a PasswordUpdateRequest
     * built from the encrypted password.
     */
    private fun updatePassword(encryptedPassword: String) {
        val request = PasswordUpdateRequest(encryptedPassword)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        request.submit(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                loadingDialog.dismissDialogSafely()

                AppUtils.hideKeyboard(activity)
                // A missing connection gets its own message. Otherwise the server's error message
                // is shown, or the general error when that message is empty.
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))

                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                loadingDialog.dismissDialogSafely()

                // Success needs id "200" and the USER_UPDATE_SUCCESS name together. A 200 response
                // with any other name shows nothing.
                if (response != null && data != null && data.id.equals("200")) {
                    val gson = Gson()
                    if (data.name.equals(AuthStatus.USER_UPDATE_SUCCESS.name)) {

                        AppUtils.showToast(activity, activity.getString(R.string.toast_update_password), false)
                        // Stored OTPs are cleared before the login screen opens with the back
                        // stack cleared.
                        AppSessionPrefs.initialize(activity).clearOtps()
                        ActivityNavigator.openLoginClearTop(activity)
                    }

                } else if (data != null && data.getmMessageKey() != null && data.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                    var dialog = DialogManager(activity)

                    // On this path, dismissing the lock dialog only closes it and leaves the user
                    // on this screen.
                    dialog.showAccountLockDialog(
                        activity.resources.getString(R.string.label_alert),
                        String.format(
                            activity.getString(R.string.account_lock_dialog_message),
                            AppSessionPrefs.initialize(activity).helplineNumber, AppSessionPrefs.initialize(activity).helplineEmail
                        ), AppSessionPrefs.initialize(activity).helplineNumber,
                        {
                            dialog.dismissDialogSafely()
                        },
                        true
                    )

                } else {
                    // Any other response shows its message, or the general error when its message
                    // is empty.
                    if (data != null && TextUtils.isEmpty(data.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    } else if (data != null) {
                        AppUtils.showAlertSnackbar(activity, data.getmMessage())
                    }
                }

            }
        })
    }

}
