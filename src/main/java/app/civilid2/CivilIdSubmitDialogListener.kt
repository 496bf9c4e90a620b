package app.civilid2

import android.content.DialogInterface
import android.os.Bundle
import com.evvato.amxremit.ActivityNavigator

/**
 * Opens the partial personal details screen, passing the civil ID if there is one.
 */
class CivilIdSubmitDialogListener(
    private val viewModel: CivilIdViewModel,
) : DialogInterface.OnClickListener {
    /**
     * Always opens the partial details form, with no video KYC check, unlike SubmitDialogListener.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val bundle = Bundle()
        // A null or empty ID leaves the "civilID" key out of the bundle altogether.
        if (!viewModel.civilId.get().isNullOrEmpty()) {
            bundle.putString("civilID", viewModel.civilId.get())
        }
        ActivityNavigator.openPartialPersonalDetail(
            viewModel.getActivity(), bundle
        )
    }
}
