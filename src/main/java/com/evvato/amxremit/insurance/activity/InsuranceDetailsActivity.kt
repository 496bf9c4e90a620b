/*
 * Shows insurance details through InsuranceNomineesViewModel and controls what the back button
 * does. If the intent carries "block" as true, back opens a yes/no dialog: yes dismisses it and
 * logs the user out with logoutUser(false), and no only dismisses it. Otherwise back clears the
 * session's insurance-shown flag and then finishes normally.
 */
package com.evvato.amxremit.insurance.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.common.DialogManager
import app.databinding.SwitchListBinding
import insurance.nominee.InsuranceNomineesViewModel

class InsuranceDetailsActivity : BaseActivity() {
    private lateinit var mBinding: SwitchListBinding
    private lateinit var mVm: InsuranceNomineesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_insurance_details
        )
        mVm = InsuranceNomineesViewModel(this)
        // The layout's variable is named transferStatus but holds the nominees view model.
        mBinding.transferStatus = mVm
        showActionBar(
            mBinding.toolbar!!.toolbar,
            getString(R.string.title_insurance_details),
            true, false
        )
    }

    override fun onBackPressed() {
        // A missing intent, missing extras or a missing "block" key all count as false, so normal
        // back handling runs.
        if (intent?.extras?.getBoolean("block") == true) {
            val dialogManager = DialogManager(this)
            dialogManager.showLinkedAlert(
                getString(R.string.label_message),
                getString(R.string.back_logout_msg),
                getString(R.string.btn_yes),
                {
                    dialogManager.dismissDialogSafely()
                    AppSessionPrefs.initialize(this).logoutUser(false)
                },
                {
                    dialogManager.dismissDialogSafely()
                }
            )
        } else {
            AppSessionPrefs.initialize(this).setInsuranceShown(false)
            super.onBackPressed()
        }
    }
}
