/*
 * Opens registration from the presenter's screen with the civil ID, when present, and
 * isCustomerNotActive set to true. The flag is what sets this path apart from the not-registered
 * branch sign-up, which sends the civil ID alone.
 */
package app.login

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator

/**
 * Sign-up button of the CUSTOMER_NOT_ACTIVE_BRANCH dialog (offered only when video KYC is
 * allowed): opens registration for an existing but inactive customer.
 */
class BranchSignUpListener(
    private val civilId: String?,
    private val presenter: NotificationPresenter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val extras = Bundle()
        if (!TextUtils.isEmpty(civilId)) {
            extras.putString("civilID", civilId)
        }
        extras.putBoolean("isCustomerNotActive", true)
        ActivityNavigator.navigateToRegistration(presenter.baseActivity, extras)
    }
}
