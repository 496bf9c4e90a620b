/*
 * Only cancels the dialog. No session or device state is changed here.
 */
package app.login

import android.content.DialogInterface

/**
 * OK button of the device-locked dialog: cancels the dialog so the user can log in again.
 */
class DeviceLockedListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
