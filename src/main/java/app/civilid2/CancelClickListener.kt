/*
 * Closes the DialogManager held in dialogRef when clicked; element must be set by then.
 */
package app.civilid2

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

class CancelClickListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismissDialogSafely()
    }
}
