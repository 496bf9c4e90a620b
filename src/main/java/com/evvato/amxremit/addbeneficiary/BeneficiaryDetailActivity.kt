/*
 * Shows the beneficiary personal detail form. onCreate requires intent extras and reads the
 * country, service model, bank flag, a JSON object for the valid beneficiary and the routing data.
 * From these it builds an AddBeneficiaryPresenter, which is bound as the form. It then gives all
 * five text inputs sentence-capitalised text entry and passes each one to
 * ImageBlurHelper.configure. As on the contact screen, the menu button records an event and
 * navigates with position 2, and the back button goes through onBackPressed.
 */
package com.evvato.amxremit.addbeneficiary

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.ServiceModel
import app.common.ImageBlurHelper
import app.databinding.AddBeneficiaryBinding
import org.json.JSONObject

class BeneficiaryDetailActivity : BaseActivity() {

    /**
     * Nullable, but set once in onCreate; it is the object bound to the layout's beneficiaryForm
     * variable.
     */
    private var viewModel: AddBeneficiaryPresenter? = null
    private lateinit var mBinding: AddBeneficiaryBinding


    /*
    * All intent Extra keys are written here
    * */
    companion object {
        private var countryKey = "country"
        private var serviceModelKey = "serviceModel"
        private var jsonObjectValidBeneKey = "jsonObjectValidBene"

        val country: String get() = countryKey
        val jsonObjectValidBene: String get() = jsonObjectValidBeneKey
        val serviceModel: String get() = serviceModelKey
    }

    private var beneCountry: BeneCountryModel? = null
    private var serviceModel: ServiceModel? = null
    /**
     * Stays null when the intent has no isBank extra, so the presenter can tell a missing flag
     * apart from false.
     */
    private var isBank: Boolean? = null
    /**
     * Parsed from a JSON string extra; stays null when the extra is absent.
     */
    private var jsonObjectValidBene: JSONObject? = null

    private var townRender = false
    private var routingBankCode: String? = ""
    private var countryAlpha2Code: String? = ""

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsTracker.trackAddBenePersonalDetailsBack(this)
    }


    /*
    * Reads the intent extras and sets up the binding and the toolbar
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Throws when the activity is started without extras; the reads below assume a non-null
        // bundle.
        extras!!
        if (extras.containsKey(countryKey))
            beneCountry = extras.getParcelable(countryKey)
        if (extras.containsKey(serviceModelKey))
            serviceModel = extras.getParcelable(serviceModelKey)
        if (extras.containsKey("isBank"))
            isBank = extras.getBoolean("isBank")
        // JSONObject throws if the extra's text is not valid JSON, which stops onCreate.
        if (extras.containsKey(jsonObjectValidBeneKey)) {
            jsonObjectValidBene =
                    JSONObject(extras.getString(jsonObjectValidBeneKey))
        }
        if (extras.containsKey("routingBankCode"))
            // Unlike the contact screen, the !! here throws if the key is present with a null
            // value; the same holds for countryAlpha2Code.
            routingBankCode = extras.getString("routingBankCode")!!
        if (extras.containsKey("townRender"))
            townRender = extras.getBoolean("townRender")
        if (extras.containsKey("countryAlpha2Code"))
            countryAlpha2Code = extras.getString("countryAlpha2Code")!!

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_beneficiary_detail)

        // Requires the country and serviceModel extras, because !! throws if either is missing.
        // The presenter receives the binding, so the binding must be created first.
        viewModel = AddBeneficiaryPresenter(this, beneCountry!!, serviceModel!!, mBinding
                , routingBankCode!!, townRender, countryAlpha2Code!!, jsonObjectValidBene, isBank)
        mBinding.beneficiaryForm = viewModel

        // All five inputs, email and phone included, get plain text entry with sentence
        // capitalisation.
        mBinding.lastNameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        mBinding.emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        mBinding.noteInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        mBinding.phoneInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        mBinding.firstNameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        ImageBlurHelper.configure(mBinding.lastNameInput)
        ImageBlurHelper.configure(mBinding.emailInput)
        ImageBlurHelper.configure(mBinding.noteInput)
        ImageBlurHelper.configure(mBinding.phoneInput)
        ImageBlurHelper.configure(mBinding.firstNameInput)

        // stepper!! throws if the layout lacks the included stepper toolbar.
        val toolbar = mBinding.stepper!!.toolbar
        val toolbarTitle = getString(R.string.title_bene_detail)
        // The subtitle is left empty here, while the contact screen shows one.
        val toolbarSubTitle = ""

        showSubTitleActionBar(toolbar, toolbarTitle, toolbarSubTitle
                , true, false, null)

        val nextButton = mBinding.stepper.menuButton
        nextButton?.setOnClickListener { _ -> onNextClicked(this, nextButton) }

        val backButton = mBinding.stepper.backButton
        backButton?.setOnClickListener { _ -> onBackClicked(this, backButton) }
    }


    /*
    * Tracks the event and navigates with position 2 in the bundle
    * */
    private fun onNextClicked(activity: BaseActivity, view: View?) {
        AnalyticsTracker.trackAddBenePersonalDetailsCancel(activity)
        val bundle = Bundle()
        // Uses the same navigation position as the contact screen's next button; only this value
        // is passed on.
        bundle.putInt("position", 2)
        ActivityNavigator.navigate(activity, bundle)
    }

    /**
     * Routes through onBackPressed, so the toolbar back button records the same personal-details
     * back event as the system back key.
     */
    private fun onBackClicked(activity: BaseActivity, view: View?) {
        activity.onBackPressed()
    }
}
