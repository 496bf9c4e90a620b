/*
 * Shows a review list of quick-add beneficiary details and submits them when the user confirms.
 * The view model fetches the rows into its overViewList LiveData. An observer copies each
 * delivered list into overviewItems, which is the same list the adapter holds, and then notifies
 * the adapter. The confirm button and content area are made visible only once a non-empty list
 * arrives.
 */
package com.evvato.amxremit.quick_add_beneficiary

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.beneficiary.ui.OverviewAdapter
import app.databinding.OverviewQuickBeneficiaryBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.quick_add_beneficiary.model.OverViewModel

class OverviewQuickBeneficiaryActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: OverviewQuickBeneficiaryBinding
    private lateinit var mVm: OverviewQuickBeneficiaryViewModel

    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private val overviewItems = ArrayList<OverViewModel>()
    private lateinit var adapter: OverviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overview_quick_beneficiary)
        mVm = OverviewQuickBeneficiaryViewModel(this)
        mBinding.viewModel = mVm
        showActionBar(mBinding.toolbarLayout.toolbar, getString(R.string.overview_of_bene_details), true, false)
        mBinding.confirmButton.setOnClickListener(this)

        // Loads the overview rows; the observer below fills the list when they arrive.
        mVm.getFetchOverviewMetaApiCall()

        // The observer is registered only after this assignment, because its callback calls
        // adapter.
        adapter = OverviewAdapter(overviewItems)
        mBinding.beneficiaryList.setLayoutManager(LinearLayoutManager(this))
        mBinding.beneficiaryList.setAdapter(adapter)

        convertOverViewListToAdapterList()
    }

    override fun onClick(view: View?) {
        if (view == mBinding.confirmButton) {
            mVm.quickAddBeneSubmitApiCall()
        }
    }

    private fun convertOverViewListToAdapterList() {
        val overViewList = mVm.overViewList
        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        overViewList.observe(this, { list ->
            var isListEmpty = list.isNullOrEmpty()
            if (!isListEmpty) {
                mBinding.confirmButton.setVisibility(View.VISIBLE)
                mBinding.contentLayout.setVisibility(View.VISIBLE)
            }

            // Clearing first means each delivery replaces the rows instead of appending to them.
            overviewItems.clear()
            for (item in list)
                overviewItems.add(item)

            adapter.notifyDataSetChanged()
        })
    }
}
