/*
 * Retry handler for a view click: the dialog is dismissed first, then the lookup starts again.
 */
package app.civilid2

import android.view.View
import app.common.DialogManager
import kotlin.jvm.internal.Ref

/**
 * Dismisses the dialog and calls [CivilIdViewModel.lookupCivilId].
 */
class RetryLookupWithProgressListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val viewModel: CivilIdViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismissDialogSafely()
        // civilId.get() must be non-null here, or the !! throws before any lookup starts.
        viewModel.lookupCivilId(viewModel.civilId.get()!!)
    }
}
