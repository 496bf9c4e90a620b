/*
 * Retries the civil ID lookup from a click, with the open dialog closed before the new request
 * starts.
 */
package app.civilid2

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

/**
 * Dismisses the current dialog and calls [CivilIdViewModel.lookupCivilId].
 */
class RetryLookupAfterDismissListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val viewModel: CivilIdViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismissDialogSafely()
        // The !! means a click with no stored civil ID throws NullPointerException.
        viewModel.lookupCivilId(viewModel.civilId.get()!!)
    }
}
