/*
 * Displays a layout bound to a ContactSupportViewModel, under a toolbar titled with the
 * add-beneficiary label. It has a floating menu whose overlay layout is visible only while the
 * menu is open, and tapping the overlay closes the menu.
 */
package com.evvato.amxremit.assistedBene.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.beneficiary.ContactSupportViewModel
import app.databinding.FabMenuBinding4
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class AddBeneficiarySubmittedActivity : BaseActivity() {

    private lateinit var viewModel: ContactSupportViewModel
    private lateinit var binding: FabMenuBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary_submitted)
        viewModel = ContactSupportViewModel(this)
        binding.viewModel = viewModel
        val toolbarBinding = binding.toolbar
        showActionBar(toolbarBinding.toolbar, getString(R.string.label_add_bene).toString(), false, false)
        binding.fabMenu.setOnMenuButtonClickListener { onToggleMenuClicked(it) }
        // The overlay acts as a second close control for the menu.
        binding.layout.setOnClickListener { onSecondaryButtonClicked(it) }

    }

    // Opens or closes the menu and shows the overlay only while it is open
    private fun onToggleMenuClicked(view: View) {
        if (binding.fabMenu.isOpened()) {
            binding.fabMenu.close(true)
            binding.layout.visibility = View.GONE
        } else {
            binding.fabMenu.open(true)
            binding.layout.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the menu whatever its current state and hides the overlay, so the two stay in step.
     */
    private fun onSecondaryButtonClicked(view: View) {
        binding.fabMenu.close(true)
        binding.layout?.visibility = View.GONE
    }

    /**
     * Only delegates to the default back behavior, and no analytics event is tracked here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
