/*
 * On click, closes the dialog in dialogRef and reruns lookupCivilId with the view model's current
 * civil ID, which must be non-null.
 */
package app.civilid2

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

class RetryLookupClickListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val viewModel: CivilIdViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismissDialogSafely()
        viewModel.lookupCivilId(viewModel.civilId.get()!!)
    }
}
