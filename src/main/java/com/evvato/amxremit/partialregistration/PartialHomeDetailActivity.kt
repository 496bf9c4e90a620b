/*
 * Inflates the home address layout and reads a country ID from the intent. It builds a
 * ZentaRoViewModel from this activity and that ID, binds it to the layout and shows a toolbar with
 * a fixed title. The view model is created after the binding exists, so it can be assigned
 * straight away.
 */
package com.evvato.amxremit.partialregistration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.zentaro.ZentaRoViewModel
import app.databinding.LinearToolbarBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * Home address screen; passes the optional country ID to ZentaRoViewModel.
 */
class PartialHomeDetailActivity : BaseActivity() {

    private lateinit var viewModel: ZentaRoViewModel
    private lateinit var binding: LinearToolbarBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_partial_home_detail)

        // Null when there are no extras or the "countryId" key is absent. A key stored with a null
        // value also yields null.
        val countryId =
            if (intent.extras != null && intent.extras!!.containsKey("countryId"))
                intent.extras!!.getString("countryId")
            else
                null

        viewModel = ZentaRoViewModel(this, countryId)
        binding.viewModel = viewModel

        // toolbarContent is force-unwrapped, so the layout must contain it.
        showActionBar(binding.toolbarContent!!.toolbar, this.getString(R.string.home_address_details), false, false)

    }
}
