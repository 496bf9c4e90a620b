/*
 * Closes PreLoginActivity when clicked, then dismisses any dialog the activity's helper holds.
 */
package com.evvato.amxremit.logindashboard.activity

import android.view.View

class CloseClickListener internal constructor(private val activity: PreLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        val dialogHelper = activity.getDialogHelper()
        // With no helper, only finish runs.
        if (dialogHelper != null) {
            dialogHelper.dismissDialogSafely()
        }
    }
}
