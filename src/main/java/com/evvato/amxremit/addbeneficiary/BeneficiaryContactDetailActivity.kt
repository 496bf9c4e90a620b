/*
 * Shows the beneficiary contact detail screen. onCreate reads the country, the personal detail and
 * a set of flags from the launching intent, passes them all to a BenePersonalDetailViewModel, and
 * binds that model into the layout. The toolbar menu button records an analytics event and
 * navigates with a position of 2. The toolbar back button goes through onBackPressed, which
 * records the back event after the normal back handling. The companion exposes the extra key names
 * so that launchers can write the same keys onCreate reads.
 */
package com.evvato.amxremit.addbeneficiary

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.BenePersonalDetail
import app.databinding.ProgressScrollBinding
import app.bank.branch.BenePersonalDetailViewModel

class BeneficiaryContactDetailActivity : BaseActivity() {

    /*
    * View model for the beneficiary contact details
    * */
    private lateinit var mVm: BenePersonalDetailViewModel
    private lateinit var mBinding: ProgressScrollBinding

    /*
    * All intent Extra keys are written here
    * */
    companion object {
        /**
         * The key strings are private vars that outside code can only read through the getters
         * below; routingBankCode, townRender and countryAlpha2Code use inline literal keys
         * instead.
         */
        private var countryKey = "country"
        private var benePersonalDataKey = "benePersonalData"
        private var isExtraFieldKey = "isExtraField"
        private var isIndividualSelectedKey = "isIndividualSelected"
        private var isSelfKey = "isSelf"
        private var apiBeneNameEditedKey = "apiBeneNameEdited"

        /**
         * These are the public read-only key names. Inside the class, the instance fields with the
         * same names shadow them, so onCreate uses the private *Key vars.
         */
        val country: String get() = countryKey
        val benePersonalData: String get() = benePersonalDataKey
        val isExtraField: String get() = isExtraFieldKey
        val isSelf: String get() = isSelfKey
        val isIndividualSelected: String get() = isIndividualSelectedKey
        val apiBeneNameEdited: String get() = apiBeneNameEditedKey
    }

    /**
     * Each field starts as null, false or empty text and keeps that value when the intent lacks
     * the extra, so the view model receives a value for every argument.
     */
    private var beneCountry: BeneCountryModel? = null
    private var benePersonalDetail: BenePersonalDetail? = null
    private var isExtraField = false
    private var isSelf = false
    private var isIndividualSelected = false
    private var apiBeneNameEdited = false
    private var townRender = false
    /**
     * These start as empty text and are only ever assigned non-null text, so the !! on them in
     * onCreate does not throw.
     */
    private var routingBankCode: String? = ""
    private var countryAlpha2Code: String? = ""

    /**
     * Calls super first, so the back event is recorded after the activity has handled back; the
     * toolbar back button also ends up here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsTracker.trackAddBeneLocationDetailsBack(this)
    }


    /*
    * Reads the intent extras and sets up the binding and the toolbar
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, every field keeps its default and the screen is still built.
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(countryKey))
                beneCountry = extras.getParcelable(countryKey)
            if (extras.containsKey(isExtraFieldKey))
                isExtraField = extras.getBoolean(isExtraFieldKey)
            if (extras.containsKey(isSelfKey))
                isSelf = extras.getBoolean(isSelfKey)
            if (extras.containsKey(isIndividualSelectedKey))
                isIndividualSelected = extras.getBoolean(isIndividualSelectedKey)
            if (extras.containsKey(apiBeneNameEditedKey))
                apiBeneNameEdited = extras.getBoolean(apiBeneNameEditedKey)
            if (extras.containsKey("routingBankCode"))
                // When the key is present but its value is null, toString() yields the text "null"
                // rather than null.
                routingBankCode = extras.getString("routingBankCode").toString()
            if (extras.containsKey("townRender"))
                townRender = extras.getBoolean("townRender")
            if (extras.containsKey("countryAlpha2Code"))
                countryAlpha2Code = extras.getString("countryAlpha2Code").toString()
            if (extras.containsKey(benePersonalDataKey))
                benePersonalDetail = extras.getParcelable(benePersonalDataKey)
        }


        // The binding must exist before the view model is set on it and before the toolbar views
        // are read from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_beneficiary_contact_detail)

        mVm = BenePersonalDetailViewModel(this, beneCountry, benePersonalDetail, isExtraField, isSelf, isIndividualSelected, routingBankCode!!, townRender, countryAlpha2Code!!, apiBeneNameEdited)

        mBinding.viewModel = mVm

        // toolbarInclude!! throws if the binding has no included toolbar; the button lookups below
        // rely on the same include.
        val toolbar = mBinding.toolbarInclude!!.toolbar
        val toolbarTitle = getString(R.string.title_bene_detail)
        val toolbarSubTitle = getString(R.string.subtitle_channel_detail)

        showSubTitleActionBar(toolbar, toolbarTitle, toolbarSubTitle,
                true, false, null)

        // The buttons are nullable in the binding, so a listener is attached only when the button
        // is present.
        val nextButton = mBinding.toolbarInclude.menuButton
        nextButton?.setOnClickListener { _ -> onNextClicked(this, nextButton) }

        val backButton = mBinding.toolbarInclude.backButton
        backButton?.setOnClickListener { _ -> onBackClicked(this, backButton) }
    }


    /*
    * Tracks the event and navigates with position 2 in the bundle
    * */
    private fun onNextClicked(activity: BaseActivity, view: View?) {

        AnalyticsTracker.trackAddBeneLocationDetailsCancel(activity)

        val bundle = Bundle()
        // ActivityNavigator receives only this position value; no beneficiary data is passed on.
        bundle.putInt("position", 2)
        ActivityNavigator.navigate(activity, bundle)
    }

    /**
     * Routes through onBackPressed, so the toolbar back button records the same analytics event as
     * the system back key.
     */
    private fun onBackClicked(activity: BaseActivity, view: View?) {
        activity.onBackPressed()
    }

}
