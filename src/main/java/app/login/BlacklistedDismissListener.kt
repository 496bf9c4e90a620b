/*
 * Reads the alert from the shared reference only at click time. The caller can therefore create
 * this listener before the alert exists and fill the reference afterwards.
 */
package app.login

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

/**
 * OK button of the blacklisted-customer alert shown for a failed login; closes the alert held in
 * [dialogRef].
 */
class BlacklistedDismissListener(private val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element!!.dismissDialogSafely()
    }
}
