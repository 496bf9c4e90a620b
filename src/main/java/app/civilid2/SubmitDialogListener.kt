/*
 * Dialog-button handler that moves the user to the next screen, carrying the civil ID when one is
 * entered.
 */
package app.civilid2

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs

class SubmitDialogListener(
    private val viewModel: CivilIdViewModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val bundle = Bundle()
        // TextUtils.isEmpty is true for both null and empty, so either leaves the bundle without
        // civilID.
        if (!TextUtils.isEmpty(viewModel.civilId.get())) {
            bundle.putString("civilID", viewModel.civilId.get())
        }
        val navigator = ActivityNavigator
        val context = viewModel.getActivity()
        // With isVkycAllowed set it calls openVideoKycAndFinish, not the openVkycInfo used by the
        // flashbar listeners; otherwise openPartialPersonalDetail.
        if (AppSessionPrefs.initialize(context).isVkycAllowed) {
            navigator.openVideoKycAndFinish(context, bundle)
        } else {
            navigator.openPartialPersonalDetail(context, bundle)
        }
    }
}
