package app.branch

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Presenter whose nested listeners read civilId and activity back from it when a button or
 * callback fires, so they use the values current at that moment.
 */
class LoginPresenter {

    /**
     * The dialog is reached through a Ref holder, so it can be assigned after this listener is
     * built; a click before the element is set throws on the non-null assertion.
     */
    private class DismissClickListener(val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) { dialogRef.element!!.dismissDialogSafely() }
    }

    private class CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) { dialog.cancel() }
    }

    private class CancelFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Only the negative button does anything here: it resends the OTP for the current civil ID,
     * and a null civilId throws before sendOtp runs.
     */
    private class RetryOnNegativeListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() { presenter.sendOtp(presenter.civilId.get()!!) }
    }

    private class CivilIdRedirectListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val bundle = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, bundle)
        }
        override fun onNegativeBtnClicked() {}
    }

    private class CivilIdNavigateListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val b = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, b)
        }
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Unlike the redirect listeners, this one uses the key "civilID" and leaves it out when the ID
     * is empty, so registration may receive an empty bundle.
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

    private class RetryClickListener(val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) { dialogRef.element!!.dismissDialogSafely() }
    }

    private class DismissFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    private class CivilIdRetryListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            val b = Bundle().apply { putString("CIVILID", presenter.civilId.get()) }
            ActivityNavigator.navigateToRedirection(presenter.activity, b)
        }
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Handles the registration check result; the progress dialog is dismissed first on both the
     * error and response paths, so no outcome leaves it showing.
     */
    private class RegistrationCheckCallback(
        private val dialog: DialogManager,
        private val presenter: LoginPresenter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError) {
            dialog.dismissDialogSafely()
            // A blank server message falls back to the generic error string, so the snackbar never
            // shows empty text.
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
                // Only a "SUCCESS" name, in any letter case, reaches the question check; any other
                // status shows the server message, or the generic error when there is none.
                if (data != null && data.name != null && data.name.equals("SUCCESS", true)) {
                    try {
                        // An empty "ques" array shows the verification-pending notice with only an
                        // OK button; a non-empty one offers sign-up. A missing array or null
                        // response throws, and the inner catch only logs it, so nothing is shown.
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
         * Same routing as ActiveCustomerListener but also sets isCustomerNotActive, so the next
         * screen can tell this path apart.
         */
        private class InactiveCustomerListener(val presenter: LoginPresenter) : FlashbarButtonClickListener {
            override fun onPositiveBtnClicked() {
                val extras = Bundle()
                if (!TextUtils.isEmpty(presenter.civilId.get())) {
                    extras.putString("civilID", presenter.civilId.get())
                }
                extras.putBoolean("isCustomerNotActive", true)
                // The session flag chooses the screen: registration when video KYC is allowed, the
                // inactive-customer screen otherwise, with the same extras either way.
                if (AppSessionPrefs.getSession(presenter.activity).isVkycAllowed()) {
                    ActivityNavigator.navigateToRegistration(presenter.activity, extras)
                } else {
                    ActivityNavigator.navigateToInactiveCustomer(presenter.activity, extras)
                }
            }
            override fun onNegativeBtnClicked() {}
        }
    }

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
