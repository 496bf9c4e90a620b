/*
 * Hosts a two-page pager for repeating remittances, with a repeat transaction page followed by a
 * repeat cart page. When the intent carries a non-empty beneRelSeqId, the first page is built for
 * that id, and the tabs and submit button are hidden. Otherwise a plain first page is used, and
 * both controls stay visible. A floating menu opens and closes together with an overlay layout,
 * and tapping the overlay closes the menu.
 */
package com.evvato.amxremit.quick_remit.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cart.RepeatCartFragment
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.TabPagerBinding
import app.alrevik.TitledFragmentPagerAdapter
import beneficiary.ui.HelpViewModel

class QuickRemitActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: TabPagerBinding
    private lateinit var mVm: HelpViewModel
    /**
     * Stays empty unless the intent carries the extra; an empty or null value selects the tabbed
     * layout.
     */
    private var beneRelSeqId: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_quick_remit)
        mVm = HelpViewModel(this)
        if (intent.hasExtra("beneRelSeqId")) {
            beneRelSeqId = intent.getStringExtra("beneRelSeqId")
        }
        mBinding.viewModel = mVm
        mBinding.submitButton.setOnClickListener(this)
        showActionBar(mBinding.toolbar!!.toolbar, getString(R.string.repeat_remit), true, false)

        val adapter = TitledFragmentPagerAdapter(supportFragmentManager)
        // With a given beneficiary only its repeat screen is shown, without tabs
        if (!beneRelSeqId.isNullOrEmpty()) {
            beneRelSeqId?.let { seqId ->
                mBinding.submitButton.visibility = View.GONE
                mBinding.tabs.visibility = View.GONE
                adapter.addFragment(
                    RepeatTransactionFragment.newInstance(seqId),
                    getString(R.string.repeat_transaction)
                )
            }
        } else {
            mBinding.submitButton.visibility = View.VISIBLE
            mBinding.tabs.visibility = View.VISIBLE
            adapter.addFragment(
                RepeatTransactionFragment(),
                getString(R.string.repeat_transaction)
            )
        }
        // The cart page is added second in both branches, so the pager always holds two pages.
        adapter.addFragment(RepeatCartFragment(), getString(R.string.repeat_cart))
        mBinding.pager.adapter = adapter
        mBinding.tabs.setupWithViewPager(mBinding.pager)

        mBinding.fabMenu.setOnMenuButtonClickListener {
            toggleMenu()
        }
        mBinding.layout.setOnClickListener {
            dismissMenu()
        }
    }

    /**
     * The overlay's visibility follows the menu state, so it is shown only while the menu is open
     * and catches outside taps for dismissMenu.
     */
    private fun toggleMenu() {
        if (mBinding.fabMenu.isOpened) {
            mBinding.fabMenu.close(true)
            mBinding.layout.visibility = View.GONE
        } else {
            mBinding.fabMenu.open(true)
            mBinding.layout.visibility = View.VISIBLE
        }
    }

    private fun dismissMenu() {
        mBinding.fabMenu.close(true)
        mBinding.layout?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v) {
            // The submit button, visible only in the tabbed layout, hands off to ActivityNavigator
            // with a null argument.
            mBinding.submitButton -> {
                ActivityNavigator.navigate(this, null)
            }
        }
    }
}
