/*
 * Lists saved addresses through an AddressListViewModel bound to a data-binding layout, with a
 * back-enabled action bar. Addresses are reloaded on every resume. On back press, a
 * caller-supplied "shoppingAddressId" is returned to the caller as an "addressId" result.
 */
package com.evvato.amxremit.fxOrder.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.ListScreenBinding
import app.viewmodel.AddressListViewModel

class ChooseShippingAddressActivity : BaseActivity() {

    private lateinit var mBinding: ListScreenBinding
    private var viewModel: AddressListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_shipping_address)
        viewModel = AddressListViewModel(this)
        mBinding.setViewModel(viewModel)
        val toolbar = mBinding.contentBinding!!.toolbar
        val title = getString(R.string.lable_choose_shipping_address)
        showActionBar(toolbar, title, true , false)
    }

    override fun onBackPressed() {
        // An id of 0 counts as absent, since getInt returns 0 for a missing key; in that case
        // normal back handling runs and no result is set.
        if (intent != null && intent.extras != null && intent.extras!!.getInt("shoppingAddressId") != 0) {
            val addId = intent.extras!!.getInt("shoppingAddressId")
            val dataBundle = Bundle()
            dataBundle.putInt("addressId", addId)
            val intent = Intent()
            intent.putExtras(dataBundle)
            // MyCartActivity's result handler reads the presence of this flag into isLoggedInFlag.
            intent.putExtra("event_call", true)
            // Set before finishing so the result reaches the caller.
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        if (viewModel != null) {
            // The list is emptied before loadAddresses so each resume starts from an empty list,
            // including the first resume right after onCreate.
            if (viewModel != null && viewModel!!.addresses != null) viewModel!!.addresses!!.clear()
            if (viewModel != null) viewModel!!.loadAddresses()
        }
        super.onResume()
    }
}
