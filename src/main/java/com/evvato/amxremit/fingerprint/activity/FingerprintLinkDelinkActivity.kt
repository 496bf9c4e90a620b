/*
 * Binds a FingerprintLinkHelper to the layout to drive the single switch. setLinkedState lets the
 * switch be reset from outside without starting a new prompt, in a fixed order: flush bindings,
 * set the state, then attach the listener again.
 */
package com.evvato.amxremit.fingerprint.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarSwitchBinding
import app.fingerprint.FingerprintLinkHelper
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * Settings screen with one switch that links or delinks fingerprint login for this device. The
 * switch is driven by [FingerprintLinkHelper], which asks for a fingerprint before each change.
 */
class FingerprintLinkDelinkActivity : BaseActivity() {

    private lateinit var binding: ToolbarSwitchBinding
    private lateinit var helper: FingerprintLinkHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_link_delink)
        showActionBar(binding.summaryLayout.toolbar, getString(R.string.label_fingerprint), true, false)
        helper = FingerprintLinkHelper(this)
        binding.setSettingsModel(helper)
    }

    /**
     * Puts the switch back to the stored link state after a cancelled or failed change. The
     * helper has already detached its listener, so this reset starts no new prompt; the listener
     * is attached again afterwards.
     */
    fun setLinkedState(linked: Boolean?) {
        // Pending bindings run first so that they cannot overwrite the state set on the next line.
        binding.executePendingBindings()
        // A null state shows as not linked.
        binding.toggleSwitch.isChecked = linked == true
        // Called last, after the reset, so the change just made does not trigger the listener.
        helper.bindSwitchListener()
    }
}
