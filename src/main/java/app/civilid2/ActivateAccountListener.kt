/*
 * Turns a positive bottom-sheet button press into navigation, passing the entered civil ID and
 * marking the customer as not active.
 */
package app.civilid2

import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

internal class ActivateAccountListener(
    private val viewModel: CivilIdViewModel
): FlashbarButtonClickListener {
    override fun onNegativeBtnClicked() {
    }

    override fun onPositiveBtnClicked() {
        val bundle = Bundle()
        // The civilID key is added only when the value is neither null nor empty, so the next
        // screen may get no civil ID at all.
        if (!TextUtils.isEmpty(viewModel.civilId.get())) bundle.putString("civilID", viewModel.civilId.get())
        bundle.putBoolean("isCustomerNotActive", true)
        val navigator = ActivityNavigator
        val context = viewModel.getActivity()
        // When isVkycAllowed is set, openVkycInfo is used instead of openPartialPersonalDetail,
        // with the same bundle.
        if (AppSessionPrefs.initialize(context).isVkycAllowed) navigator.openVkycInfo(context, bundle)
        else navigator.openPartialPersonalDetail(context, bundle)
    }
}
