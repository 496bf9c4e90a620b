/*
 * Shows the beneficiary list screen. It binds a BeneficiaryListPresenter to the layout and sends
 * toolbar, menu, switch and back actions to it. The screen has two modes, and hideToolbar and
 * showToolbar always change the presenter's showList flag and the toolbar's visibility together.
 * onBackPressed reads that visibility to choose between going home and returning to the list. The
 * options menu acts on the presenter's selectedBene, and a change to the status switch needs
 * confirmation in a bottom sheet before toggleStatus runs.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import app.beneficiary2.BeneficiaryListPresenter
import app.common.AppUtils
import app.databinding.HomeContentBinding
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.TransitionModel
import kotlin.jvm.internal.Ref

class BeneficiaryListActivity : BaseActivity(), DashboardCallback {

    /**
     * Set in onCreate before any menu or click callback can run. Every use goes through ?., so a
     * null presenter turns each action into a no-op.
     */
    private var viewModel: BeneficiaryListPresenter? = null
    private lateinit var binding: HomeContentBinding

    override fun onNavigationSet(actionId: String?, tag: String?, model: TransitionModel?, checkPoint: String?, state: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beneficiary_list)
        // The activity is passed both as the context and as the DashboardCallback. onNavigationSet
        // is empty, so navigation callbacks do nothing on this screen.
        viewModel = BeneficiaryListPresenter(this@BeneficiaryListActivity, this)

        binding.viewModel = viewModel
        // The toolbar starts hidden, which is list mode. onBackPressed depends on this state.
        binding.toolbarInclude!!.toolbar.visibility = View.GONE

        binding.cardView.setOnClickListener { onAddBeneficiaryClick(this@BeneficiaryListActivity, it) }
        binding.actionMenu.setOnMenuButtonClickListener { onMenuButtonClick(this@BeneficiaryListActivity, it) }
        binding.footerLayout.setOnClickListener { onFabClick(this@BeneficiaryListActivity, it) }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.bene_menu, menu)
        val item = menu.findItem(R.id.enableDisableBeneSwitch)
        item.setActionView(R.layout.switch_layout)
        val switch = item.actionView!!.findViewById<View>(R.id.switchForActionBar) as Switch
        // The check is case-insensitive. "Y" checks the switch and "D" unchecks it. Null or any
        // other value leaves the switch as it was inflated.
        val isActive = viewModel?.selectedBene?.isActive
        if (isActive != null && isActive.equals("Y", true)) {
            switch.isChecked = true
        } else if (isActive != null && isActive.equals("D", true)) {
          switch.isChecked = false
        }

        // A mutable holder shared with the listener. It starts empty and is overwritten with the
        // enable or disable prompt on each toggle.
        val label = Ref.ObjectRef<String>()
        label.element = ""
        // The listener is attached after the initial isChecked is set, so that setting does not
        // open a confirmation.
        switch.setOnCheckedChangeListener(CheckChangeListener(label, this))
        return true
    }

    /**
     * Asks for confirmation before enabling or disabling the selected beneficiary.
     */
    class CheckChangeListener internal constructor(private val label: Ref.ObjectRef<String>, private val activity: BeneficiaryListActivity) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                this.label.element = activity.getString(R.string.enable_beneficiary)
            } else {
                this.label.element = activity.getString(R.string.disable_beneficiary)
            }
            AppUtils.showFlashBottomSheet(
                activity,
                activity.resources.getString(R.string.label_alert),
                this.label.element,
                activity.resources.getString(R.string.btn_yes),
                activity.resources.getString(R.string.btn_no),
                FlashbarListener(activity, isChecked)
            )
        }
        /**
         * Stores the state the switch was moved to, so that "Yes" applies that same value.
         */
        class FlashbarListener internal constructor(private val activity: BeneficiaryListActivity, private val isChecked: Boolean) : FlashbarButtonClickListener {
            override fun onPositiveBtnClicked() {
                val viewModel = activity.viewModel
                // Sends the selected beneficiary and the requested state to the presenter.
                viewModel?.toggleStatus(viewModel.selectedBene, isChecked)
            }
            override fun onNegativeBtnClicked() {
                // "No" returns to list mode by hiding the toolbar.
                activity.hideToolbar()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ic_fav_bene -> {
                toggleFavourite()
            }
            R.id.iteminfobnt -> {
                onInfoSelected()
            }
        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun toggleFavourite() {
        val isFavou = viewModel?.selectedBene?.isMyFavouriteBene

        // The comparison is exact and case-sensitive, unlike the switch check. For example, "Y"
        // gives true, while "y", "N" or null give false. The result is stored on the presenter and
        // passed to toggleFavourite.
        if (isFavou != null && viewModel?.selectedBene?.isMyFavouriteBene == "Y") {
            viewModel?.isFromFavActivity = true
        } else {
            viewModel?.isFromFavActivity = false
        }

        viewModel?.toggleFavourite(viewModel?.selectedBene, viewModel?.isFromFavActivity ?: false)
    }

    private fun onInfoSelected() {
        viewModel?.showBeneficiaryDetails()
    }

    fun hideToolbar() {
        // Sets list mode: showList is true and the toolbar is hidden.
        viewModel?.showList?.set(true)
        binding.toolbarInclude!!.toolbar.visibility = View.GONE
    }

    fun showToolbar() {
        // Sets detail mode, the reverse of hideToolbar, and shows the toolbar as the action bar
        // with an empty title.
        viewModel?.showList?.set(false)
        binding.toolbarInclude!!.toolbar.visibility = View.VISIBLE

        val toolbar = binding.toolbarInclude!!.toolbar
        showActionBar(toolbar, "", true, false)
    }

    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is null when no Intent came back, and then the check against true fails. The list
        // reloads only on RESULT_OK together with BeneAddedSuccessfully = true.
        val adedBeneSuccess = data?.getBooleanExtra("BeneAddedSuccessfully", false)
        if (resultCode == Activity.RESULT_OK) {
            if (adedBeneSuccess==true) {
                viewModel?.loadBeneficiaries()
            }
        }
    }

    override fun onBackPressed() {
        // A hidden toolbar means list mode, so back leaves for home. Otherwise back only returns
        // to the list.
        if (binding.toolbarInclude!!.toolbar.visibility == View.GONE) {
            ActivityNavigator.navigateHome(this)
        } else {
            hideToolbar()
        }
    }

    companion object {
        private fun onAddBeneficiaryClick(activity: BeneficiaryListActivity, view: View) {
            ActivityNavigator.openAddBeneficiary(activity, null)
        }

        private fun onMenuButtonClick(activity: BeneficiaryListActivity, view: View) {
            // Keeps the footer overlay visible exactly while the action menu is open.
            if (activity.binding.actionMenu.isOpened) {
                activity.binding.actionMenu.close(true)
                activity.binding.footerLayout.visibility = View.GONE
            } else {
                activity.binding.actionMenu.open(true)
                activity.binding.footerLayout.visibility = View.VISIBLE
            }
        }
        private fun onFabClick(activity: BeneficiaryListActivity, view: View) {
            // A tap on the footer overlay closes the menu and hides the overlay.
            activity.binding.actionMenu?.close(true)
            activity.binding.footerLayout?.visibility = View.GONE
        }
    }



}
