package app.civilid2

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

/**
 * Dismisses the dialog held in [dialogRef] on click.
 */
class CloseClickListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
) : View.OnClickListener {
    /**
     * dialogRef.element must be set before the first click, or this call fails.
     */
    override fun onClick(v: View?) {
        dialogRef.element.dismissDialogSafely()
    }
}
