/*
 * Forwards the OK and Remit Now click callbacks to the matching methods of the
 * AddUpiIdSuccessListener it was given, and ignores the clicked View, which may be null.
 */
package app.beneficiary2

import android.view.View
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.AddUpiIdSuccessListener

class SuccessDialogClickHandler(private val mBaseActivity: BaseActivity, private val addUpiIdSuccessListener: AddUpiIdSuccessListener
) {
    fun onOkClick(view: View?) {
        addUpiIdSuccessListener.onOkClicked()
    }

    fun onRemitNowClick(v: View?) {
        addUpiIdSuccessListener.onRemitNowClicked()
    }
}
