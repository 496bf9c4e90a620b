/*
 * Shows the email-update form bound to an EditFormModel and decides what pressing back does. A
 * boolean "block" extra read in onCreate sets the blocked flag; while it is set, back opens a
 * confirmation dialog whose yes button logs the session out and whose other button only dismisses
 * the dialog. Without the flag, back goes through ActivityNavigator.
 */
package com.evvato.amxremit.myinformation

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.DialogManager
import app.databinding.AppBarSimpleBinding
import app.profile.EditFormModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class UpdateEmailActivity : BaseActivity() {
    private val items: ArrayList<Any> = ArrayList<Any>()
    private lateinit var mBinding: AppBarSimpleBinding
    private lateinit var presenter: EditFormModel
    /**
     * Only ever set to true, and only from the intent in onCreate; it stays false when the extra
     * is absent or false.
     */
    private var blocked = false
    override fun onBackPressed() {
        if (blocked) {
            val mDialogHelper = DialogManager(this)
            mDialogHelper.showLinkedAlert(
                getString(R.string.label_message),
                getString(R.string.back_logout_msg), getString(R.string.btn_yes), { view: View ->

                    mDialogHelper.dismissDialogSafely()
                    // The dialog is dismissed before logoutUser is called with false.
                    AppSessionPrefs.getSession(this).logoutUser(false)

                },
                {
                    mDialogHelper.dismissDialogSafely()
                }
            )
        } else
            ActivityNavigator.goBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_email)
        presenter = EditFormModel(this)
        mBinding.setViewModel(presenter)
        showActionBar(mBinding.footer.toolbar, getString(R.string.title_update_email_address), true, false)
        if (intent.extras != null) {
            val bundle = intent.extras
            // getBoolean returns false for a missing key, so only an explicit true blocks normal
            // back navigation.
            if (bundle!!.getBoolean("block")) {
                blocked = true
            }
        }
    }
}
