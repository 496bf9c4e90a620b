/*
 * Shows the bank or cash detail form for a new beneficiary, choosing between them by the isBank
 * extra. Intent extras are copied into fields and passed to an AddBeneficiaryPresenter2 bound to
 * the layout. The service group of the service model decides whether the bank fields render and
 * whether branches load. The toolbar carries the bank or cash title and an action that opens a
 * guideline dialog. Its back and menu buttons log analytics events, split by the same bank/cash
 * flag, before leaving.
 */
package com.evvato.amxremit.addbeneficiary

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneBankModel
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.CurrencyModel
import com.evvato.amxremit.model.ServiceModel
import app.common.DialogManager
import app.databinding.AddBeneficiaryBaseBinding

class ChannelDetailActivity : BaseActivity() {

    companion object {
        var countryKey = "country"
        /**
         * Fixes the JVM getter name to getIsBankKey, because a property whose name starts with
         * "is" would otherwise get a getter named isBankKey.
         */
        @get:JvmName("getIsBankKey")
        val isBankKey = "isBank"
        var currencyKey = "currency"
        var bankKey = "bank"
        var serviceModelKey = "serviceModel"
    }
    private lateinit var mBinding: AddBeneficiaryBaseBinding
    private var viewModel: AddBeneficiaryPresenter2? = null
    private var country: BeneCountryModel? = null
    private var currency: CurrencyModel? = null
    private var bank: BeneBankModel? = null
    private var serviceModel: ServiceModel? = null
    /**
     * Null until it is read from the intent. The checks below compare it with true, so null counts
     * as cash.
     */
    private var isBank: Boolean? = null
    private var dialog: DialogManager? = null
    private var title: String? = null


  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null && intent.extras?.containsKey(countryKey) == true)
            country = intent.extras?.getParcelable(countryKey)
        if (intent.extras != null && intent.extras?.containsKey(isBankKey) == true)
            isBank = intent.extras?.getBoolean(isBankKey)
        if (intent.extras != null && intent.extras?.containsKey(currencyKey) == true)
            currency = intent.extras?.getParcelable(currencyKey)
        if (intent.extras != null && intent.extras?.containsKey(bankKey) == true)
            bank = intent.extras?.getParcelable(bankKey)
        if (intent.extras != null && intent.extras?.containsKey(serviceModelKey) == true)
            serviceModel = intent.extras?.getParcelable(serviceModelKey)

      mBinding = DataBindingUtil.setContentView(this, R.layout.activity_channel_detail)
        // The launcher must supply country and isBank, otherwise the !! throws here.
        viewModel = AddBeneficiaryPresenter2(
            this,
            country!!,
            isBank!!,
            currency,
            bank,
            serviceModel

        )
        mBinding.setAddBeneficiaryModel(viewModel)

        // Service groups 1 and 2 do not render the bank fields; other groups render them and load branches
        if ((viewModel?.serviceModel?.serviceGroupMasterId==1) || (viewModel?.serviceModel?.serviceGroupMasterId==2))
        {
            viewModel?.bankRenderFlag?.set(false)
        }
        else
        {
            viewModel?.bankRenderFlag?.set((true))
            // Branches load only when the bank fields are shown.
            viewModel?.loadBranches()
        }
        title = if (isBank == true)
            getString(R.string.title_bank_details)
        else
            getString(R.string.title_cash_details)

        showSubTitleActionBar(mBinding.footerLayout!!.toolbar, title!!, "", true, true) { showConfirmDialog(it) }



        mBinding.footerLayout.menuButton?.setOnClickListener {
            openChannelPage(it)
        }
        mBinding.footerLayout.backButton?.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * The dialog is kept in a field so that onDialogConfirmed can dismiss the same instance.
     */
    private fun showConfirmDialog(v: View) {
        dialog = DialogManager(this).apply {
            showGuidelineDialog(isBank!!) { onDialogConfirmed(it) }
        }
    }

    /**
     * Relies on showConfirmDialog having set dialog first, since this callback is only created
     * there.
     */
    private fun onDialogConfirmed(v: View) {
        dialog!!.dismissDialogSafely()
    }

    private fun openChannelPage(v : View)
    {
        if (isBank==true) {
            AnalyticsTracker.trackAddBeneBankDetailsCancel(this)
        }
        else
        {
            AnalyticsTracker.trackAddBeneCashDetailsCancel(this)
        }
        val bundle = Bundle()
        bundle.putInt("position", 2)
        ActivityNavigator.openHome(this, bundle)
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    /**
     * The event is logged after super.onBackPressed, so it is recorded for both the toolbar back
     * button and the system back action.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isBank==true) {
            AnalyticsTracker.trackAddBeneBankDetailsBack(this)
        }
        else
        {
            AnalyticsTracker.trackAddBeneCashDetailsBack(this)
        }
    }
}
