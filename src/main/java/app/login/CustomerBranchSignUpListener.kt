/*
 * Builds the registration extras at click time and hands them to the navigator from the
 * presenter's screen. Unlike the inactive-branch sign-up, it sets no isCustomerNotActive flag.
 */
package app.login

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator

/**
 * Sign-up button of the CUSTOMER_NOT_REGISTERED_BRANCH dialog: opens registration with the civil
 * ID of this login under "civilID", left out when empty.
 */
class CustomerBranchSignUpListener(
    private val civilId: String?,
    private val presenter: NotificationPresenter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val extras = Bundle()
        if (!TextUtils.isEmpty(civilId)) {
            extras.putString("civilID", civilId)
        }
        ActivityNavigator.navigateToRegistration(presenter.baseActivity, extras)
    }
}
