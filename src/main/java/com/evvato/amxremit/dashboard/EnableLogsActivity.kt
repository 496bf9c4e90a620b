/*
 * Shows a switch for a time-limited log setting kept in AppSessionPrefs.currentLogValue, where 0
 * means off and any other value is an expiry time in epoch milliseconds. onCreate sets the switch
 * from that value and only then attaches the listener, so the initial state does not fire
 * onLogsToggled. Each toggle writes the new value, and turning the switch off also shows an alert
 * whose OK button closes the screen.
 */
package com.evvato.amxremit.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import java.util.Calendar

class EnableLogsActivity : BaseActivity() {

    private lateinit var binding: SettingsBinding

    /**
     * Either branch ends by copying the stored value into AppController.lockoutUntil, so the
     * in-memory copy matches prefs. For example, enabling at 1_000_000 ms stores and copies
     * 1_000_000 + 86_400_000.
     */
    private fun onLogsToggled(button: CompoundButton, isChecked: Boolean) {

        if (isChecked) {

            // Logging stays enabled for the next 24 hours
            val currentTimeInMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeInMillis
            calendar.add(Calendar.HOUR_OF_DAY, 24)

            val lockoutUntil = calendar.timeInMillis

            AppSessionPrefs.initialize(this).currentLogValue = lockoutUntil

        } else {
            AppSessionPrefs.initialize(this).currentLogValue = 0

            showDisableLogsDialog()


        }

        AppController.lockoutUntil = AppSessionPrefs.initialize(this).currentLogValue


    }

    private fun showDisableLogsDialog() {

        var dialog = AlertDialog.Builder(this)

        dialog.setTitle(resources.getString(R.string.label_alert))


        dialog.setMessage(resources.getString(R.string.label_alert_description_log_enable));
        dialog.setPositiveButton(resources.getString(R.string.btn_ok)) { dialogInterface, which ->
            onDisableDialogOk(dialogInterface, which)
        }

        dialog.create().show()

    }

    /**
     * Dismissing and then finishing means the screen closes only once the user acknowledges the
     * alert, and the dialog offers no other button.
     */
    private fun onDisableDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enable_logs)

        val toolbar: Toolbar = binding.includedLayout!!.toolbar
        val title = getString(R.string.title_enable_logs)

        showActionBar(toolbar, title, true, false)

        // Any nonzero value, including an expiry time that has already passed, shows the switch as
        // on.
        var enableValue = AppSessionPrefs.initialize(this).currentLogValue != (0).toLong()
        binding.switchToggle.isChecked = enableValue

        binding.switchToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onLogsToggled(buttonView, isChecked)
        }

    }


}
