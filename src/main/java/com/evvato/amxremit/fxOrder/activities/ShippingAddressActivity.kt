/*
 * Shows a shipping address form: an AddressFormPresenter is created and bound to the data-binding
 * layout, and the toolbar gets its title with back enabled. The resume and back overrides only
 * call through to the superclass.
 */
package com.evvato.amxremit.fxOrder.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.AppBarBinding3
import app.viewmodel.AddressFormPresenter

class ShippingAddressActivity : BaseActivity() {

    private lateinit var mBinding: AppBarBinding3
    private var viewModel: AddressFormPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shipping_address)
        viewModel = AddressFormPresenter(this)

        mBinding.setViewModel(viewModel)
        // contentInclude is unwrapped with !!, so onCreate throws unless the layout supplies that
        // include.
        val toolbar = mBinding.contentInclude!!.toolbar
        val title = getString(R.string.label_shipping_address)
        showActionBar(toolbar, title, true, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
