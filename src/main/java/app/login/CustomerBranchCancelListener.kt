/*
 * Cancels the dialog, which also runs any cancel listener set on it. No navigation happens.
 */
package app.login

import android.content.DialogInterface

/**
 * Cancel button of the branch-registration dialog shown for CUSTOMER_NOT_REGISTERED_BRANCH.
 */
class CustomerBranchCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
