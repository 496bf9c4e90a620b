/*
 * Lets the user pick a beneficiary from a single page in a ViewPager, then returns that
 * beneficiary to the caller. A BeneficiaryFragment receives this activity as its callbacks. When
 * the fragment calls onNavigationSet, the chosen model goes into a result intent under the "bene"
 * extra, and the activity finishes. The pager has equal padding, a page margin and no clipping to
 * padding.
 */
package com.evvato.amxremit.placeorder.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarPagerBinding
import app.form.model.PlaceOrderPagerController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.dashboard.BeneficiaryDashboardController
import com.evvato.amxremit.dashboard.BeneficiaryFragment
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.model.TransitionModel

class BenePlaceOrderActivity : BaseActivity(),
    DashboardCallback, BeneficiaryDashboardController.BeneSelectionListener {

    private val fragments: ArrayList<TitledFragment> = ArrayList()

    private lateinit var mBinding: AppBarPagerBinding
    private lateinit var mVm: PlaceOrderPagerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bene_place_order)

        // The list holds only this one page and is filled before it is handed to the controller.
        fragments.add(BeneficiaryFragment.newInstance(this, this, true))

        mVm = PlaceOrderPagerController(
            this,
            supportFragmentManager,
            fragments
        )

        mBinding.viewModel = mVm
        mVm.setViewPager(mBinding.viewPager)
        mBinding.viewPager.setOffscreenPageLimit(5)
        // With clipping off, pages draw into the padding set below, so neighbouring pages can show
        // at the edges, separated by the page margin.
        mBinding.viewPager.setClipToPadding(false)
        mBinding.viewPager.setPageMargin(resources.getDimensionPixelSize(R.dimen.space_18))
        mBinding.viewPager.setPadding(
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18)
        )

        showSubTitleActionBar(mBinding.subtitleToolbar.toolbar, getString(R.string.label_select_bene), null, true, false, null)
    }

    /**
     * Favourite changes need no handling on this screen.
     */
    override fun onFavouriteChanged() {

    }

    override fun onNavigationSet(
        name: String?,
        key: String?,
        transModel: TransitionModel?,
        imageUrl: String?,
        title: String?
    ) {
        val intent = Intent()
        val bundle = Bundle()
        // Throws if the fragment passes a null transition model.
        bundle.putParcelable("bene", transModel!!.beneficiaryModel)

        intent.putExtras(bundle)

        // The result must be set before finish() so the calling activity receives this intent in
        // its onActivityResult.
        setResult(RESULT_OK, intent)
        // Runs this activity's own inherited onActivityResult with the same request code and
        // intent.
        onActivityResult(101, RESULT_OK, intent)
        finish()
    }
}
