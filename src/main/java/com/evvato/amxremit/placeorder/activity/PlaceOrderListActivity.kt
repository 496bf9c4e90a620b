/*
 * Shows the rate alert list through PlaceOrderListViewModel, with a floating action menu over it.
 * Opening the menu shows a covering overlay, and closing it hides the overlay again. Tapping the
 * overlay also closes the menu, so the overlay is visible only while the menu is open. The list is
 * refreshed on every onResume.
 */
package com.evvato.amxremit.placeorder.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FabMenuBinding
import app.form.model.PlaceOrderListViewModel
import app.analytics.AnalyticsTracker
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class PlaceOrderListActivity : BaseActivity() {

    private lateinit var mBinding: FabMenuBinding
    private lateinit var mVm: PlaceOrderListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, including when the activity is recreated.
        AnalyticsTracker.trackRateAlert(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_place_order_list)
        mVm = PlaceOrderListViewModel(this)
        mBinding.viewModel = mVm
        showSubTitleActionBar(mBinding.toolbarInclude.toolbar, getString(R.string.label_rate_alert), null, true, false, null)

        // Toggles the menu and keeps the overlay visibility in step with the menu's new state.
        mBinding.fabMenu.setOnMenuButtonClickListener( {
            if (mBinding.fabMenu.isOpened)
            {
                mBinding.fabMenu.close(true)
                mBinding.overlayLayout.visibility = View.GONE

            }

            else
            {
                mBinding.fabMenu.open(true)
                mBinding.overlayLayout.visibility = View.VISIBLE
            }
        })

        // Tapping outside the open menu closes it, with the same effect as the menu button.
        mBinding.overlayLayout.setOnClickListener {
            mBinding.fabMenu.close(true)
            mBinding.overlayLayout?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the activity returns to the foreground, so changes made on other
        // screens appear.
        mVm.refresh()
    }
}
