/*
 * Hosts the form for adding or editing a place order. An order passed in under the "selectedPO"
 * extra seeds the PlaceOrderPresenter that backs the bound layout. A beneficiary that another
 * screen returns is handed to that same presenter. The presenter is created in onCreate, so result
 * delivery depends on it existing by then.
 */
package com.evvato.amxremit.placeorder.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextFormBinding
import app.form.model.PlaceOrderPresenter
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.PlaceOrderModel

class AddEditPlaceOrderActivity : BaseActivity() {

    private lateinit var mVm: PlaceOrderPresenter
    private lateinit var mBinding: EditTextFormBinding
    /**
     * Stays null when the launching intent has no "selectedPO" extra, and is passed to the
     * presenter as is.
     */
    private var selectedPlaceOrder: PlaceOrderModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_place_order)

        intent.extras?.let {
            if (it.containsKey("selectedPO")) {
                selectedPlaceOrder = intent.getParcelableExtra<PlaceOrderModel>("selectedPO")
            }
        }

        // Built only after the extras are read, so the presenter receives the selected order.
        mVm = PlaceOrderPresenter(this, selectedPlaceOrder)
        mBinding.viewModel = mVm
        showSubTitleActionBar(mBinding.toolbarLayout.toolbar, getString(R.string.label_rate_alert), null, true, false, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 101: a beneficiary was picked, delivered under the "bene" extra
        if (requestCode == PlaceOrderPresenter.REQUEST_BENEFICIARY) {
            // A null intent is ignored, but resultCode is not checked, so any result carrying data
            // under this request code is handled.
            data?.let {
                // Throws if the extras or the "bene" entry are missing, or if the parcel is not a
                // BeneficiaryModel.
                val bene = data.extras!!.getParcelable<Parcelable>("bene")!! as BeneficiaryModel
                mVm.onBeneficiarySelected(bene)
            }
        }
    }
}
