/*
 * Screen for ordering foreign currency, backed by a RemitOrderViewModel bound to the layout. The
 * toolbar icon opens the cart only when the view model's orderStatus equals "SUCCESS"; otherwise
 * it shows an empty-cart snackbar. Picked dates come back through onActivityResult and are passed
 * to onDatesPicked.
 */
package com.evvato.amxremit.fxOrder.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.common.AppUtils
import app.databinding.RadioScreenBinding
import app.viewmodel.RemitOrderViewModel

class FxOrderActivity : BaseActivity() {

    private lateinit var mBinding: RadioScreenBinding
    private var viewModel: RemitOrderViewModel? = null
    /**
     * A result must carry this request code to reach the view model; results with any other code
     * are ignored.
     */
    private val requestCode = 999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fx_order)
        viewModel = RemitOrderViewModel(this)
        mBinding.setViewModel(viewModel)

        val toolbar = mBinding.contentBinding!!.toolbar
        val title = getString(R.string.order_foreign_currency)

        val activity = this
        showActionBarWithIcon(toolbar, title, true, false, {
            // A null orderStatus compares as not equal, so it also shows the empty-cart alert.
            if(viewModel?.orderStatus.equals("SUCCESS")) {
                ActivityNavigator.openMyCartFromEvent(this, null)
            } else {
                AppUtils.showAlertSnackbar(activity, resources.getString(R.string.err_empty_cart))
            }

        })
        // These run after binding, so the screen starts with no flag image and the rate marked not
        // ready.
        viewModel?.flagUrl?.set(null)
        viewModel?.rateReady?.set(false)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (data != null) {
                if (viewModel != null) viewModel!!.onDatesPicked(data)
            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
    }
}
