/*
 * Shows the send-money screen bound to a RemittanceDetailViewModel, with a floating action menu
 * over it. The layoutEmpty view acts as a backdrop. It is visible while the menu is open and
 * hidden once it closes, and tapping it closes the menu.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.beneficiary2.RemittanceDetailViewModel
import app.databinding.FormBinding3
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class AdditionalRemmitanceActivity : BaseActivity() {
    private lateinit var mBinding: FormBinding3
    private var viewModel: RemittanceDetailViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_additional_remmitance)
        viewModel = RemittanceDetailViewModel(this)
        mBinding.setModel(viewModel)
        val toolbar = mBinding.includedToolbar.toolbar
        showActionBar(toolbar, getString(R.string.title_send_money), true, false)
        mBinding.fabMenu.setOnMenuButtonClickListener { onMenuToggleClicked() }
        mBinding.layoutEmpty.setOnClickListener { onHideClicked() }
    }

    /**
     * Toggles on the menu's current isOpened state. Each branch sets the backdrop's visibility to
     * match, so the two never drift apart.
     */
    private fun onMenuToggleClicked() {
        if (mBinding.fabMenu.isOpened) {
            mBinding.fabMenu.close(true)
            mBinding.layoutEmpty.visibility = View.GONE
            return
        }
        mBinding.fabMenu.open(true)
        mBinding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * Closes the menu whatever its state and hides the backdrop that received the tap.
     */
    private fun onHideClicked() {
        mBinding.fabMenu.close(true)
        mBinding.layoutEmpty?.visibility = View.GONE
    }
}
