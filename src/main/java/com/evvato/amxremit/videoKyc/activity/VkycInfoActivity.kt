/*
 * Shows the eKYC information screen. It reads an optional civil ID and customer-inactive flag from
 * the launching intent and builds a VerificationViewModel from them for the layout. It also sets
 * up the titled toolbar and wires a floating action menu whose open state is mirrored by an
 * overlay container.
 */
package com.evvato.amxremit.videoKyc.activity

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.databinding.FabMenuBinding5
import app.kyc.dialogs.VerificationViewModel
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class VkycInfoActivity : BaseActivity() {
    private lateinit var mBinding: FabMenuBinding5
    private lateinit var mVm: VerificationViewModel
    private var customerNotActive = false
    private var civilId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vkyc_info)

        if (intent.extras != null) {
            if (intent.extras!!.containsKey("civilID")) {
                // toString turns a null value under the key into the text "null" instead of
                // failing.
                civilId = intent.extras!!.getString("civilID").toString()
                AnalyticsTracker.trackSignupInitiateNewUser(this, civilId)
            }
            if (intent.extras!!.containsKey("isCustomerNotActive")) {
                customerNotActive = intent.extras!!.getBoolean("isCustomerNotActive")
            }
        }
        // When the extras are absent, the view model receives the defaults: an empty civil ID and
        // false.
        mVm = VerificationViewModel(this, civilId, customerNotActive)
        mBinding.viewModel = mVm

        // set up the toolbar
        mBinding.toolbarIncluded!!.toolbar.let {
            showActionBar(
                it,
                resources.getString(R.string.title_ekyc),
                true,
                false
            )
        }

        // Opening the menu shows the overlay and closing it hides the overlay, so the two stay in
        // step.
        mBinding.actionMenu.setOnMenuButtonClickListener {
            if (mBinding.actionMenu.isOpened()) {
                mBinding.actionMenu.close( true)
                mBinding.container.visibility = View.GONE
            } else {
                mBinding.actionMenu.open(true)
                mBinding.container.visibility = View.VISIBLE
            }
        }

        // close the menu on tapping the overlay
        mBinding.container.setOnClickListener {
            // Tapping the overlay closes the menu and hides the overlay, the same as the closing
            // branch of the menu button.
            mBinding.actionMenu.close( true)
            mBinding.container?.visibility = View.GONE
        }
    }
}
