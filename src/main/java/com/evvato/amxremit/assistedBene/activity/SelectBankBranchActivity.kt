/*
 * Runs a two-step search in which the user first picks a bank from a locally filtered list and
 * then types to search that bank's branches, and returns both choices to the caller. The view
 * model's resultCount works as the stage flag: it is 0 while picking a bank and 1 while picking a
 * branch. The item-click handler, the two text watchers and the divider taps all read or reset
 * that flag in step with the view visibility. Banks are filtered here over branchResults, while
 * branch lookup goes to searchBranches once three characters are typed. The save button packs both
 * selections into the result Intent and finishes.
 */
package com.evvato.amxremit.assistedBene.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BranchListAdapter
import app.analytics.AnalyticsTracker
import app.analytics.TrackingEvent
import app.databinding.FormInputBinding
import app.common.AppUtils
import app.beneficiary.BankBranchViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel
import java.util.Locale

/**
 * Implements View.OnClickListener so the two dividers and the save button share one onClick
 * dispatcher.
 */
class SelectBankBranchActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: FormInputBinding
    private lateinit var mVm: BankBranchViewModel
    /**
     * Created in onCreate; it stays nullable, so filterListData and the observer reach it through
     * safe calls.
     */
    private var adapter: BranchListAdapter? = null

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * The menu and the layoutContent overlay are toggled together, so the overlay shows exactly
     * while the menu is open.
     */
    private fun onMenuButtonClick(view: View) {
        if (mBinding.menuActions.isOpened()) {
            mBinding.menuActions.close(true)
            mBinding.layoutContent.visibility = View.GONE
        } else {
            mBinding.menuActions.open(true)
            mBinding.layoutContent.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping the overlay closes the menu and hides the overlay again.
     */
    private fun onOverlayClick(view: View) {
        mBinding.menuActions.close(true)
        mBinding.layoutContent?.visibility = View.GONE
    }


    /**
     * Keeps the items whose name contains the query, ignoring case; in the bank stage, items with
     * short codes also pass when any code starts with the query. For example, "sb" keeps a bank
     * named "State Bank" by name and one coded "SBIN" by code; in the branch stage only the name
     * test applies.
     */
    private fun filterListData(query: String) {
        val filteredList =
            mVm.branchResults.getValue()?.filter { item: GenericDropDownApiDataModel ->
                val matches = (

                        // While picking a bank, a match on one of its short codes also counts
                        if (mVm.resultCount.get() == 0 && !item.shortcodeList.isNullOrEmpty()) {
                            // Names match when they contain the query, ignoring case.
                            item.name?.contains(
                                other = query,
                                ignoreCase = true
                            ) == true
                                    || item.shortcodeList?.filter {
                                // The query is uppercased but startsWith is case-sensitive, so
                                // "sb" becomes "SB" and matches a stored "SBIN" but not a stored
                                // "sbin".
                                return@filter it?.startsWith(
                                    query.uppercase(Locale.getDefault()),
                                    false
                                ) == true
                            }?.isEmpty() != true
                        } else {
                            (item.name?.contains(
                                other = query,
                                ignoreCase = true
                            ) == true

                        )

                        })

                return@filter matches
            }

        // The filtered list replaces the adapter's items; when branchResults holds no value the
        // adapter is left untouched.
        filteredList?.let { adapter?.updateItems(it as ArrayList<GenericDropDownApiDataModel>) }
    }

    private fun loadIntentData() {
        // The extras are stored as filters before loadBanks runs, so the load starts with them
        // already set.
        mVm.bankIdFilter.set(intent.getParcelableExtra(AppUtils.countryKeyValue))
        mVm.branchIdFilter.set(intent.getParcelableExtra(AppUtils.currencyKeyValue))

        mVm.loadBanks()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is tracked after the superclass has handled the back press.
        AnalyticsTracker.trackAssistedBeneIndiaInrSearchIfscBack(this)
    }

    override fun onClick(v: View?) {
                // A tap on the top divider resets everything to the bank stage: both selections
                // are cleared, every branch-stage view is hidden and the bank list is reloaded.
                if (v == mBinding.divider) {
            if (mVm.bankSelection != null) {
                mVm.bankSelection.set(null)
                mVm.branchSelection.set(null)
                mBinding.dividerBottom.visibility = View.GONE
                mBinding.layoutSecondInput.visibility = View.GONE
                mBinding.layoutTop.visibility = View.GONE
                mBinding.buttonSave.visibility = View.GONE
                mBinding.layoutBottom.visibility = View.GONE
                mBinding.divider.visibility = View.GONE
                // Stage 0 is set before loadBanks, so the observer reapplies the now-empty bank
                // filter, and an empty query matches any non-null name.
                mVm.resultCount.set(0)
                mBinding.inputFirst.setText("")
                mBinding.inputSecond.setText("")
                mBinding.inputFirst.requestFocus()
                mVm.loadBanks()
            }
        } else if (v == mBinding.dividerBottom) {
            // A tap on the bottom divider drops only the branch and returns to the branch stage,
            // keeping the chosen bank.
            if (mVm.branchSelection != null) {
                mVm.branchSelection.set(null)
                mBinding.buttonSave.visibility = View.GONE
                mBinding.layoutBottom.visibility = View.GONE
                mBinding.divider.visibility = View.VISIBLE
                mBinding.dividerBottom.visibility = View.GONE
                // dividerBottom is hidden first, so this setText reaches the inputSecond watcher;
                // the empty text is under three characters in stage 1, so results are hidden and
                // layoutTop is shown.
                mBinding.inputSecond.setText("")
                mBinding.inputSecond.requestFocus()
                mVm.resultCount.set(1)
                mBinding.layoutTop.visibility = View.VISIBLE
                mVm.resultsVisible.set(false)
            }
        } else if (v == mBinding.buttonSave) {
            // Track Bank and Branch selection for Analytics
            if (mVm.bankSelection.get() != null && mVm.bankSelection.get()!!
                    .id != null && mVm.branchSelection.get() != null && mVm.branchSelection.get()!!
                    .id != null
            ) {
                // Submit analytics need both ids and the name-based params need both names; each
                // check is separate, so either can fire alone.
                AnalyticsTracker.trackAssistedBeneIndiaInrSearchIfscSubmit(
                    this,
                    mVm.bankSelection.get()!!.id!!,
                    mVm.branchSelection.get()!!.id!!
                )
            }
            if (mVm.bankSelection.get() != null && mVm.bankSelection.get()!!
                    .name != null && mVm.branchSelection.get() != null && mVm.branchSelection.get()!!
                    .name != null
            ) {
                AnalyticsTracker.buildBankBranchParams(
                    this, mVm.bankSelection.get()!!.name!!,
                    mVm.branchSelection.get()!!.name!!
                )
            }
            // The selections go back as Parcelable extras, possibly null, with
            // AppUtils.requestCodeValue as the result code.
            val data = Intent()
            data.putExtra(
                AppUtils.bankKeyValue,
                mVm.bankSelection.get() as Parcelable?
            )
            data.putExtra(
                AppUtils.branchKeyValue,
                mVm.branchSelection.get() as Parcelable?
            )
            setResult(AppUtils.requestCodeValue, data)
            finish()
        }
    }

    override fun onCreate(inst: Bundle?) {
        super.onCreate(inst)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_bank_branch)
        mVm = BankBranchViewModel(this)
        mBinding.setViewModel(mVm)
        // Intent data is read, and banks requested, before the adapter and observer are attached.
        loadIntentData()
        showActionBar(
            mBinding.toolbarInclude!!.toolbar, getString(R.string.search_for_ifsc),
            true, false
        )

        mBinding.divider.setOnClickListener(this)
        mBinding.dividerBottom.setOnClickListener(this)
        mBinding.buttonSave.setOnClickListener(this)

        mBinding.listItems.layoutManager = LinearLayoutManager(this)

        // The adapter is seeded with whatever branchResults holds at this moment.
        adapter = BranchListAdapter(mVm.branchResults.getValue(),
            object  : BranchListAdapter.ItemClickListener2 {
                override fun onItemClick(item: GenericDropDownApiDataModel, pos: Int) {
                    // In stage 0 the tapped item is the bank; otherwise it is the branch.
                    if (mVm.resultCount.get() == 0) {
                        mVm.bankSelection.set(item)
                        // Track Bank selection
                        if (mVm.bankSelection.get() != null && mVm.bankSelection.get()!!
                                .id != null
                        ) {
                            AnalyticsTracker
                                .trackAssistedBeneIndiaInrSearchIfscBankSelect(
                                    this@SelectBankBranchActivity,
                                    mVm.bankSelection.get()!!.id!!
                                )
                        }
                        // This setText fires the inputFirst watcher while resultCount is still 0,
                        // so the list is filtered by the chosen name before the stage moves to 1.
                        mBinding.inputFirst.setText(item.name)
                        mVm.resultCount.set(1)
                        mBinding.layoutSecondInput.visibility = View.VISIBLE
                        mBinding.divider.visibility = View.VISIBLE
                        mBinding.inputSecond.requestFocus()
                        mBinding.layoutTop.visibility = View.VISIBLE
                        mVm.resultsVisible.set(false)
                    } else {
                        mVm.branchSelection.set(item)
                        // Track Branch selection
                        if (mVm.branchSelection.get() != null && mVm.branchSelection.get()!!
                                .id != null
                        ) {
                            AnalyticsTracker
                                .trackAssistedBeneIndiaInrSearchIfscBranchSelect(
                                    this@SelectBankBranchActivity,
                                    mVm.branchSelection.get()!!.id!!
                                )
                        }
                        // dividerBottom becomes visible before inputSecond gets the branch name,
                        // so the inputSecond watcher skips that text and no new search starts.
                        mBinding.divider.visibility = View.VISIBLE
                        mBinding.dividerBottom.visibility = View.VISIBLE
                        mBinding.buttonSave.visibility = View.VISIBLE
                        mBinding.labelSecond.setText(mVm.branchSelection.get()?.extra)
                        mBinding.inputSecond.setText(item.name)
                        mVm.resultsVisible.set(false)
                        // The keyboard is hidden only when some view holds focus, because
                        // hideSoftInputFromWindow needs that view's window token.
                        val view = this@SelectBankBranchActivity.currentFocus
                        if (view != null) {
                            val imm =
                                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                        mBinding.inputSecond.clearFocus()
                    }
                }
            })
        mBinding.listItems.adapter = adapter

        mVm.branchResults.observe(this) { data ->
            if (data!!.isEmpty()) return@observe
            adapter?.updateItems(data)
            // In the bank stage, new data is refiltered with the current text, so a query typed
            // earlier still applies.
            if (mVm.resultCount.get() == 0) {
                filterListData(mBinding.inputFirst.text.toString())
            }
        }

        mBinding.inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering is skipped on empty text and while the view model reports loading.
                if (s != null && s.length > 0 && mVm.loading.get() == false) {
                    AnalyticsTracker.trackSearchEvent(
                        this@SelectBankBranchActivity, s.toString(),
                        TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_BANK_SEARCH.name
                    )
                    filterListData(s.toString())

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.inputSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The branch search only runs while no branch is chosen, which is marked by
                // dividerBottom not being visible.
                if (mBinding.dividerBottom.visibility != View.VISIBLE) {
                    // For example, "MUM" (3 characters) triggers searchBranches and hides
                    // layoutTop, while "MU" in stage 1 hides the results and shows layoutTop
                    // again.
                    if (s?.length!! >= 3) {
                        AnalyticsTracker.trackSearchEvent(
                            this@SelectBankBranchActivity, s.toString(),
                            TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_BRANCH_SEARCH.name
                        )
                        mVm.searchBranches(s.toString())
                        mBinding.layoutTop.visibility = View.GONE
                    } else if (mVm.resultCount.get() == 1) {
                        mVm.resultsVisible.set(false)
                        mBinding.layoutTop.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Method references connect the toolbar back icon, the menu button and the overlay to the
        // private handlers above.
        mBinding.toolbarInclude.backIcon?.setOnClickListener(this::onBackButtonClick)
        mBinding.menuActions.setOnMenuButtonClickListener(this::onMenuButtonClick)
        mBinding.layoutContent.setOnClickListener(this::onOverlayClick)
    }
}
