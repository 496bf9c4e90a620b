/*
 * Builds the local address screen. It inflates the layout, then reads the optional country and
 * civil IDs from the intent extras. It passes them with this activity to a ZentaRoManager and
 * binds that to the layout. setContentView has to run first, because the binding that receives the
 * view model only exists after it.
 */
package com.evvato.amxremit.partialregistration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.zentaro.ZentaRoManager
import app.databinding.AppBarBinding2
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * Takes the country and civil ID from the launching intent and binds them into a
 * ZentaRoManager that drives the local address screen.
 */
class LocalAddressDetailActivity : BaseActivity() {
    private lateinit var binding: AppBarBinding2
    private lateinit var viewModel: ZentaRoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_address_detail)
        // Each ID is null when the intent has no extras or lacks the key. Keys are case-sensitive,
        // so the launcher must use exactly "countryId" and "civilid".
        val countryID = if (intent.extras != null && intent.extras!!.containsKey("countryId"))
            intent.extras!!.getString("countryId") else null
        val civilID: String? = if (intent.extras != null && intent.extras!!.containsKey("civilid"))
            intent.extras!!.getString("civilid") else null

        viewModel = ZentaRoManager(this, countryID, civilID)
        binding.viewModel = viewModel
        // toolbarLayout is force-unwrapped, so the layout must include that toolbar or onCreate
        // throws.
        showActionBar(binding.toolbarLayout!!.toolbar, getString(R.string.label_local_address_details), false, false)
    }
}
