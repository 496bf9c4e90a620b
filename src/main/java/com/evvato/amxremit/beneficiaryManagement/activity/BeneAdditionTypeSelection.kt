/*
 * Displays the screen for choosing how a beneficiary is added. onCreate only inflates the layout
 * and binds it to a BeneficiaryScreenHelper built with this activity.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.beneficiary2.BeneficiaryScreenHelper
import app.databinding.DetailBinding4
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class BeneAdditionTypeSelection : BaseActivity() {
    private lateinit var mBinding: DetailBinding4
    private var viewModel: BeneficiaryScreenHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bene_addition_type_selection)
        // Behaviour for this screen comes through the layout's viewModel binding.
        viewModel = BeneficiaryScreenHelper(this)
        mBinding.viewModel = viewModel
    }
}
