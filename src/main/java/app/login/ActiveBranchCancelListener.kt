/*
 * Closes the dialog through cancel, so any cancel listener set on it runs too. It starts nothing
 * else.
 */
package app.login

import android.content.DialogInterface

/**
 * Cancel button of the sign-up dialog shown for CUSTOMER_NOT_ACTIVE_BRANCH.
 */
class ActiveBranchCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
