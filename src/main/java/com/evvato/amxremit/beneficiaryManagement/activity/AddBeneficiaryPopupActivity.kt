/*
 * Shows a popup whose layout is bound to a BeneficiaryActionHandler built with this activity.
 * Tapping the card view closes the screen with finish(), and no result is set.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.beneficiary2.BeneficiaryActionHandler
import app.databinding.DetailCardBinding2
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class AddBeneficiaryPopupActivity : BaseActivity() {
    private lateinit var mBinding: DetailCardBinding2
    private var viewModel: BeneficiaryActionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary_popup)
        // The handler gets the activity itself, and the layout reads it through the viewModel
        // binding variable.
        viewModel = BeneficiaryActionHandler(this)
        mBinding.viewModel = viewModel
        mBinding.card.setOnClickListener { finish() }
    }
}
