/*
 * Reads the beneficiary's country, personal detail, entity list, self flag, local-name pattern and
 * two selection flags from the launching intent. It then builds a BeneficiaryLocalDetailViewModel
 * from them and binds it to the layout. Each value is read only when its key is present, so an
 * absent extra leaves the field's declared default in place. The view model takes these values by
 * position, so this constructor call must change whenever its parameter list does. After binding,
 * the toolbar gets the detail title and subtitle with back navigation enabled.
 */
package com.evvato.amxremit.addbeneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneCountryModel
import com.evvato.amxremit.model.BenePersonalDetail
import app.databinding.ProgressScrollBinding2

class BeneficiaryLocalDetailActivity : BaseActivity() {

    private lateinit var mBinding: ProgressScrollBinding2
    private lateinit var mVm: BeneficiaryLocalDetailViewModel
    private var country: BeneCountryModel? = null
    private var benePersonalDetail: BenePersonalDetail? = null
    private var isSelf: Boolean = false
    private var entities: ArrayList<Parcelable>? = null
    /**
     * Default pattern, used when the launcher passes no local_regex extra.
     */
    private var localRegex = "[\\u0621-\\u064A\\u0660-\\u0669 ]+"
    private var isIndividualSelected = true
    private var apiBeneNameEdited = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null && intent.extras!!.containsKey(countryKey)) {
            country = intent.extras!!.getParcelable(countryKey)
        }
        if (intent.extras != null && intent.extras!!.containsKey(benePersonalDataKey)) {
            benePersonalDetail = intent.extras!!.getParcelable(benePersonalDataKey)
        }
        if (intent.extras != null && intent.extras!!.containsKey(isSelfKey)) {
            isSelf = intent.extras!!.getBoolean(isSelfKey)
        }
        if (intent.extras != null && intent.extras!!.containsKey(entityKey)) {
            entities = intent.extras!!.getParcelableArrayList(entityKey)
        }
        if (intent.extras != null && intent.extras!!.containsKey(localRegexKey)) {
            // If the key is present but its value is null, the pattern becomes empty rather than
            // the default above.
            localRegex = intent.extras!!.getString(localRegexKey)?:""
        }
        if (intent.extras != null && intent.extras!!.containsKey(isIndividualSelectedKey)) {
            isIndividualSelected = intent.extras!!.getBoolean(isIndividualSelectedKey)
        }
        if (intent.extras != null && intent.extras!!.containsKey(apiBeneNameEditedKey)) {
            apiBeneNameEdited = intent.extras!!.getBoolean(apiBeneNameEditedKey)
        }
        // The view model is created inside apply so it exists before setViewModel. The layout must
        // include header, or the !! throws.
        mBinding = DataBindingUtil.setContentView<ProgressScrollBinding2>(this, R.layout.activity_beneficiary_local_detail).apply {
            mVm = BeneficiaryLocalDetailViewModel(
                this@BeneficiaryLocalDetailActivity,
                country,
                benePersonalDetail,
                entities,
                isSelf,
                localRegex,
                isIndividualSelected,
                apiBeneNameEdited
            )
            setViewModel(mVm)
            showSubTitleActionBar(
                header!!.toolbar,
                getString(R.string.title_bene_detail),
                getString(R.string.subtitle_channel_detail),
                true,
                false,
                null
            )
        }
    }

    /**
     * Extra keys that callers use when they start this activity.
     */
    companion object {
        var countryKey = "country"
        var benePersonalDataKey = "benePersonalData"
        var isSelfKey = "isSelf"
        var entityKey = "entity"
        var localRegexKey = "local_regex"
        var isIndividualSelectedKey = "isIndividualSelected"
        private var apiBeneNameEditedKey = "apiBeneNameEdited"
    }
}
