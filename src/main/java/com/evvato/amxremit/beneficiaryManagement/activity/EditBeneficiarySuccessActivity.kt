/*
 * Shows the screen that confirms a beneficiary edit. A NavigationHandler is bound as its view
 * model, and the footer toolbar is hidden.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.beneficiary2.NavigationHandler
import app.databinding.ScrollContentBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class EditBeneficiarySuccessActivity : BaseActivity() {

    private lateinit var binding: ScrollContentBinding
    private var viewModel: NavigationHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_beneficiary_success)

        viewModel = NavigationHandler(this)

        binding.viewModel = viewModel
        binding.footerInclude!!.toolbar.visibility = View.GONE
    }

    /**
     * Empty and does not call super, so the system back button is ignored and this activity stays
     * open.
     */
    override fun onBackPressed() {

    }
}
