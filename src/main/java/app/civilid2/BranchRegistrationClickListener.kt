/*
 * Sends the user onward from a positive bottom-sheet press with the entered civil ID; unlike
 * ActivateAccountListener it sets no isCustomerNotActive flag.
 */
package app.civilid2

import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

internal class BranchRegistrationClickListener(
    private val viewModel: CivilIdViewModel
): FlashbarButtonClickListener {
    override fun onNegativeBtnClicked() {
    }

    override fun onPositiveBtnClicked() {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(viewModel.civilId.get())) bundle.putString("civilID", viewModel.civilId.get())
        val navigator = ActivityNavigator
        val context = viewModel.getActivity()
        // With isVkycAllowed set the user goes to openVkycInfo, otherwise to
        // openPartialPersonalDetail, with the same bundle.
        if (AppSessionPrefs.initialize(context).isVkycAllowed) navigator.openVkycInfo(context, bundle)
        else navigator.openPartialPersonalDetail(context, bundle)
    }
}
