/*
 * Hosts the channel selection step of adding a beneficiary, binding an AddBeneficiaryPresenter3 to
 * the layout and handing it the country and currency chosen earlier. A floating action menu is
 * paired with a container view that is shown while the menu is open and closes the menu when
 * tapped. The toolbar's back button goes through onBackPressed, which records a back event. Its
 * menu button records a cancel event and returns to the home screen.
 */
package com.evvato.amxremit.addbeneficiary

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.AddBeneficiaryBinding5

class ChannelActivity : BaseActivity() {

    private lateinit var mBinding: AddBeneficiaryBinding5
    private var viewModel: AddBeneficiaryPresenter3? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_channel)
        viewModel = AddBeneficiaryPresenter3(this, mBinding)
        mBinding.setViewModel(viewModel)
        if (intent.hasExtra("selectedCountry"))
            // Assigned whenever the key exists, even if its value is null, while the currency
            // below is set only when it is non-null.
            viewModel?.countryId = intent.getStringExtra("selectedCountry")
        if (intent.hasExtra("selectedCurrency"))
            intent.getStringExtra("selectedCurrency")?.let {
                viewModel?.currencyId = it
            }
        showSubTitleActionBar(mBinding.contentBinding!!.toolbar, getString(R.string.label_channel), null, true, false, null)
        mBinding.actionMenu.setOnMenuButtonClickListener {
            toggleMenuButton(it)
        }
        mBinding.container.setOnClickListener {
            closeMenu(it)

        }
        mBinding.contentBinding.backButton?.setOnClickListener {
            onBackClicked(it)

        }
        mBinding.contentBinding.menuButton?.setOnClickListener {
            openSelectedChannel(it)
        }

    }

    /**
     * Menu state and container visibility are switched together, so the overlay shows only while
     * the menu is open.
     */
    private fun toggleMenuButton(v: View) {
        if (mBinding.actionMenu.isOpened()) {
            mBinding.actionMenu.close(true)
            mBinding.container.visibility = View.GONE

        } else {
            mBinding.actionMenu.open(true)
            mBinding.container.visibility = View.VISIBLE
        }
    }

    private fun closeMenu(v: View) {
        mBinding.actionMenu.close(true)
        mBinding.container?.visibility = View.GONE
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun openSelectedChannel(v:View) {
        AnalyticsTracker.trackAddBeneChannelCancel(this)
        val bundle = Bundle()
        bundle.putInt("position", 2)
        ActivityNavigator.openHome(this, bundle)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsTracker.trackAddBeneChannelBack(this)

    }
}
