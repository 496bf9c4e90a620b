/*
 * Cart checkout screen bound to a CheckoutViewModel, which is told whether an "event_call" extra
 * came in. It wires a floating action menu whose open state is mirrored by an overlay layout. A
 * coupon entry passes the typed text to onCouponSelected, and the close button returns to the
 * dashboard. An address chosen elsewhere comes back under request code 1000 and makes the view
 * model reload addresses; the view model is closed in onDestroy.
 */
package com.evvato.amxremit.fxOrder.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListModel
import app.common.AppUtils
import app.databinding.MainFormBinding
import app.viewmodel.CheckoutViewModel

class MyCartActivity : BaseActivity() {

    private lateinit var mBinding: MainFormBinding
    private var viewModel: CheckoutViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_cart)
        val extras = intent.extras
        // Only the key's presence matters; the value stored under "event_call" is not read.
        viewModel = CheckoutViewModel(this, extras != null && extras.containsKey("event_call"))
        mBinding.setViewModel(viewModel)


        val toolbar = mBinding.toolbarInclude!!.toolbar
        val title = getString(R.string.lable_my_cart)
        val activity = this

        showActionBarWithCloseBtn(toolbar, title, true, false, {
            ActivityNavigator.openDashboardAndFinish(this)
        })

        // layout variant for the kwt base URL
        if ("https://app-kwt.example".contains("kwt")) {
            mBinding.menuActions.setVisibility(View.GONE)
            mBinding.layoutFooter.setVisibility(View.VISIBLE)
            mBinding.layoutOptions.setVisibility(View.VISIBLE)
            mBinding.dividerSecondary.setVisibility(View.GONE)
        }


        // Opening the menu shows layoutMain and closing it hides it, so the overlay is visible
        // exactly while the menu is open.
        mBinding.menuActions.setOnMenuButtonClickListener({ v ->
            if (mBinding.menuActions.isOpened) {
                mBinding.menuActions.close(true)
                mBinding.layoutMain.setVisibility(View.GONE)
            } else {
                mBinding.menuActions.open(true)
                mBinding.layoutMain.setVisibility(View.VISIBLE)
            }
        })

        // Tapping the overlay closes the menu and hides the overlay, which gives the same state as
        // the menu button's close branch.
        mBinding.layoutMain.setOnClickListener({ v ->
            mBinding.menuActions.close(true)
            mBinding.layoutMain?.setVisibility(View.GONE)
        })

        mBinding.labelTitle.setOnClickListener({ v ->
            AppUtils.hideKeyboard(activity)
            // Only a truly empty field shows the invalid-coupon alert. Whitespace-only text such
            // as "  " is not empty, so it is wrapped in a model and passed on as a coupon.
            if (mBinding.inputAmount.text?.isEmpty() == true) {
                val message = activity.getString(R.string.invalid_coupon_code_to_proceed)
                AppUtils.showAlertSnackbar(activity, message)
            } else {
                val text = mBinding.inputAmount.text.toString()
                val model = CouponCodeFxOrderListModel(text)
                viewModel?.onCouponSelected(model)
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // A result without "addressId" yields 0, and that 0 is stored as requestedAddressId
            // before the reload.
            val addId = data!!.getIntExtra("addressId", 0)
            if (viewModel != null) viewModel?.requestedAddressId = addId
            // isLoggedInFlag follows whether the address screen sent "event_call" with its result.
            viewModel?.isLoggedInFlag = data.extras?.containsKey("event_call") == true
            viewModel?.loadAddresses()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Closed before the superclass teardown, the last point where this activity uses its view
        // model.
        viewModel?.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Only a fromActivity of exactly "REMITTANCE" leads back to the dashboard; a null or any
        // other value gets normal back handling.
        if (viewModel != null && viewModel!!.fromActivity != null && viewModel!!.fromActivity!!.equals("REMITTANCE")) {
            ActivityNavigator.openDashboardAndFinish(this)
        } else
            super.onBackPressed()
    }
}
