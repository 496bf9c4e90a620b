/*
 * Puts the civil ID under CIVILID exactly as given, and since nothing checks for empty values, a
 * null is stored too. It then redirects from the presenter's screen. The negative handler does
 * nothing.
 */
package app.login

import android.os.Bundle
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

/**
 * Sign-up button of the CUSTOMER_NOT_ACTIVE_ONLINE sheet: redirects to online sign-up with the civil ID of
 * this login under "CIVILID". Cancel only closes the sheet.
 */
class NotOnlineSignUpListener(
    private val civilId: String?,
    private val presenter: NotificationPresenter
) : FlashbarButtonClickListener {
    override fun onPositiveBtnClicked() {
        val bundle = Bundle().apply { putString("CIVILID", civilId) }
        ActivityNavigator.navigateToRedirection(presenter.baseActivity, bundle)
    }

    override fun onNegativeBtnClicked() {}
}
