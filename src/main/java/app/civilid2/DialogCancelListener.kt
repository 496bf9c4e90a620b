/*
 * Cancels the dialog for any button; which is ignored.
 */
package app.civilid2

import android.content.DialogInterface

internal class DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
