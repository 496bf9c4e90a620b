/*
 * Drives a step-by-step beneficiary form whose sections come from the view model and are shown as
 * groups in a RecyclerView. onCreate reads the country and currency extras, starts the initial
 * fetch, wires the adapter callbacks and buttons, then observes sectionPullList. Each emission
 * either appends a section to dynamicGroupItems, the list shared with the adapter, or replaces an
 * existing one. Option taps push a single field, the continue bar validates and pushes all fields
 * of the last group, and the save button pushes the fields of the last section. The remove methods
 * trim groups and steps, and showNextItemClickOption recomputes which bottom control is visible.
 */
package com.evvato.amxremit.quick_add_beneficiary

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.beneficiary.ui.DynamicItem
import app.beneficiary.ui.FieldType
import app.beneficiary.ui.QuickAddAdapter
import app.common.AppUtils
import app.databinding.QuickAddBeneficiaryBinding
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePullModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneStepModel

class QuickAddBeneficiaryActivity : BaseActivity(), View.OnClickListener {
    // ================================
    //  VARIABLE DECLARATION SECTION
    // ================================
    private lateinit var adapter: QuickAddAdapter
    /**
     * Constructed directly in onCreate with this activity, so each new activity instance gets a
     * new view model instead of reusing an earlier one.
     */
    private lateinit var mVm: QuickAddBeneficiaryViewModel
    private lateinit var mBinding: QuickAddBeneficiaryBinding
    /**
     * The same list instance is handed to QuickAddAdapter, so every change here must be followed
     * by the matching notify call. A group's index here is what the observer stores in its
     * currentSection.
     */
    var dynamicGroupItems: ArrayList<AddBenePullModel> = ArrayList()
    /**
     * Filled once in onCreate from the currency extra; a null code becomes the text "null" through
     * Kotlin's toString on a nullable value.
     */
    var currencyShortCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // ================================
        //   SUPER ACTIVITY SECTION
        // ================================
        super.onCreate(savedInstanceState)

        // ================================
        //   VIEW DATA BINDING SECTION
        // ================================
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_add_beneficiary)
        mVm = QuickAddBeneficiaryViewModel(this)
        // Both extras are read as parcelables under the keys "Country" and "Currency"; a missing
        // key leaves the field null, which later code handles with safe calls.
        mVm.addBenePushFieldsModelCountry = intent.getParcelableExtra("Country")
        mVm.addBenePushFieldsModelCurrency = intent.getParcelableExtra("Currency")
        // The init analytics event is sent only when both country and currency are present.
        mVm.addBenePushFieldsModelCountry?.let { country ->
            mVm.addBenePushFieldsModelCurrency?.let { currency ->
                AnalyticsTracker.trackAddBeneDynamicFlowInit(
                    this,
                    country.id,
                    currency.id)
            }
        }
        // Evaluated after the extras are assigned, so it reflects the currency passed in the
        // intent.
        currencyShortCode = mVm.addBenePushFieldsModelCurrency?.code.toString()
        mBinding.setViewModel(mVm)

        // ================================
        //  TOOLBAR MANAGEMENT SECTION
        // ================================
        val mToolBar = mBinding.footerInclude!!.toolbar
        showActionBar(mToolBar, getString(R.string.label_add_beneficiary), true, false)

        // ================================
        //   METHOD TO FETCH LIST OF DATA
        //   FROM SERVER
        // ================================
        mVm.quickAddBeneInitApiCall()

        // ================================
        //  LIST SETTING AND ADAPTER SECTION
        // ================================
        adapter = QuickAddAdapter(this, dynamicGroupItems)
        // Handles taps on option-type items inside a group, either leaving this screen or pushing
        // one field's choice to the view model.
        adapter.setOnItemClickListener(object : QuickAddAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                itemGroup: DynamicItem,
                mAddBeneOptionsModel: AddBeneOptionsModel?,
                groupPosition: Int
            ) {
                // Compares the tapped field's section name with the first entry of sectionsList.
                // If that list is null or empty, firstOrNull gives null, so only a field whose
                // section is also null matches.
                if (itemGroup.addBeneFieldModel?.section == mVm.sectionsList.value
                        ?.firstOrNull()?.name
                ) {
                    val extras = Bundle()
                    extras.putString("CountryID", mVm.addBenePushFieldsModelCountry?.id.toString())
                    // The country id is passed as a string under "CountryID". finish() then
                    // removes this screen, so going back from the next screen does not return
                    // here.
                    ActivityNavigator.navigator.navigateWithExtras(
                        this@QuickAddBeneficiaryActivity,
                        extras
                    )
                    finish()
                } else {
                    // Stays null when the tap carries no option model, so the push then sends the
                    // field name without a value.
                    var fieldValuesModel: AddBenePushValueFieldsModel? = null
                    if (mAddBeneOptionsModel != null) {
                        fieldValuesModel = AddBenePushValueFieldsModel(
                            mAddBeneOptionsModel.id,
                            mAddBeneOptionsModel.code,
                            mAddBeneOptionsModel.name,
                            mAddBeneOptionsModel.value,
                            mAddBeneOptionsModel.isEmptyValue
                        )
                    }
                    // Pairs the chosen value with the field name, which is also used below to
                    // detect the group's final step.
                    val mAddBenePushModel = AddBenePushModel(
                        fieldValuesModel, itemGroup.addBeneFieldModel?.name
                    )

                    // API call for Form Submitting
                    if (dynamicGroupItems[groupPosition].steps.last().step.equals(mAddBenePushModel.name)) {
                        // The group's real isLast flag is forwarded only when the last step's code
                        // equals the tapped field name. Example: last step "IBAN" and tapped field
                        // "IBAN" pass its isLast; a tapped field "BANK" sends false.
                        mVm.quickAddBenePushApiCall(
                            mAddBenePushModel,
                            itemGroup.addBeneFieldModel?.section!!,
                            dynamicGroupItems[groupPosition].steps.last().isLast)
                    } else mVm.quickAddBenePushApiCall(
                        mAddBenePushModel,
                        itemGroup.addBeneFieldModel?.section!!,
                        false
                    )
                }
            }
        })
        // Routes the adapter's continue events into the same validation and push path as the
        // bottom bar.
        adapter.setOnFieldChangeListener(object : QuickAddAdapter.FieldChangeListener {
            override fun onNextItemClick(position: Int, itemGroup: AddBenePullModel) {
                this@QuickAddBeneficiaryActivity.onNextItemClick(position, itemGroup)
            }
        })
        // Lays the groups out in one vertical list using the adapter built above.
        mBinding.recyclerList.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerList.adapter = adapter

        // ================================
        //  ON CLICK LISTENER SETTING SECTION
        // ================================
        mBinding.bottomLayout.setOnClickListener {
            // Hides the keyboard first so it does not cover a validation snackbar.
            AppUtils.hideKeyboard(this@QuickAddBeneficiaryActivity)
            // Disables and dims the bar, and the delayed task below restores it after 1500 ms, so
            // repeat taps inside that window are ignored.
            mBinding.bottomLayout.isEnabled = false
            mBinding.bottomLayout.alpha = 0.5f
            // A Handler created without a Looper uses the current thread's looper, here the main
            // thread, so the view changes run on the UI thread.
            Handler().postDelayed({
                mBinding.bottomLayout.isEnabled = true
                mBinding.bottomLayout.alpha = 1f
            }, 1500) // delay in milliseconds
            // Validates and pushes the last group shown, passing its index in dynamicGroupItems.
            onNextItemClick(
                dynamicGroupItems.size - 1,
                dynamicGroupItems.last()
            )
        }

        // ================================
        //    ON CLICK ON SAVE BUTTON
        // ================================
        mBinding.saveButton.setOnClickListener {
            // When the last step of the last section has the code VISA_CARD_NUMBER, the card
            // entered must equal its retyped copy before anything is saved.
            if (mVm.sectionPullList.value?.list?.lastOrNull()?.steps?.lastOrNull()?.step.equals(
                    "VISA_CARD_NUMBER"
                )
            ) {
                val cardNumber = mVm.sectionPullList.value?.list?.lastOrNull()?.steps?.lastOrNull()
                    ?.fields?.lastOrNull()?.defaultValue?.value
                // A null card number skips this check. Example: value "4111111111111111" with
                // compareValue "4111111111111112" shows card_number_match_validation and stops the
                // save.
                if (cardNumber != null
                    && !cardNumber.equals(mVm.sectionPullList.value?.list?.lastOrNull()?.steps?.lastOrNull()
                        ?.fields?.lastOrNull()?.defaultValue?.compareValue)
                ) {
                    AppUtils.showAlertSnackbar(this, getString(R.string.card_number_match_validation))
                    return@setOnClickListener
                }
            }
            // Saving proceeds only when the last section has a name; otherwise the tap does
            // nothing.
            if (mVm.sectionPullList.value?.list?.last()?.section?.name != null) {
                val mAddBenePushModels = ArrayList<AddBenePushModel>()
                // Flattens every field of every step in the last section into one push list, each
                // carrying its current defaultValue.
                for (mAddBeneStepModel in mVm.sectionPullList.value?.list?.last()?.steps!!) {
                    for (mAddBeneFieldModel in mAddBeneStepModel.fields) {
                        val mAddBenePushModel = AddBenePushModel(
                            mAddBeneFieldModel.defaultValue,
                            mAddBeneFieldModel.name
                        ) // Sending Push Data for API Call
                        mAddBenePushModels.add(mAddBenePushModel)
                    }
                }
                // The submit analytics event is sent only when both country and currency are
                // known.
                mVm.addBenePushFieldsModelCountry?.let { country ->
                    mVm.addBenePushFieldsModelCurrency?.let { currency ->
                        AnalyticsTracker.trackAddBeneDynamicFlowSubmit(
                            this,
                            country.id,
                            currency.id)
                    }
                }

                // API call for Save button
                mVm.quickAddBenePushListForLastSectionApiCall(mAddBenePushModels)
            }
        }

        // ==================================
        //  NEW METHOD : FOR CONVERTING SECTION
        //  LIST TO ADAPTER ITEMS LIST
        // ==================================
        convertSectionListToAdapterList()

        // ================================
        //  ON BACK BUTTON CLICK SECTION
        // ================================
        mBinding.footerInclude.backIcon?.setOnClickListener {
            // Routes the toolbar back icon through onBackPressed so the back analytics event is
            // also recorded.
            onBackPressed()
        }
    }

    // Clicks are handled by the listeners set in onCreate
    override fun onClick(v: View?) {
        mBinding
        mVm
    }

    // ==================================
    //  NEW METHOD : FOR CONVERTING SECTION
    //  LIST TO ADAPTER ITEMS LIST
    // ==================================
    private fun convertSectionListToAdapterList() {
        // Each emission carries the whole section list plus positionToRefresh, and only the entry
        // at that index is merged into dynamicGroupItems.
        mVm.sectionPullList.observe(this) { mAddBenePullWithPositionModel ->
            var countItemExist = false
            for (mDynamicItem in dynamicGroupItems) {
                // Groups are matched by section name, so a section already shown is replaced in
                // place rather than added twice.
                if (mDynamicItem.section.name.equals(mAddBenePullWithPositionModel.list[mAddBenePullWithPositionModel.positionToRefresh].section.name)) {
                    countItemExist = true
                    break
                }
            }
            if (!countItemExist) {
                // For a new section, currentSection is set to the index it will get. Example: with
                // 2 groups shown it becomes 2 and is inserted at index 2.
                mAddBenePullWithPositionModel.list[mAddBenePullWithPositionModel.positionToRefresh].currentSection =
                    dynamicGroupItems.size
                dynamicGroupItems.add(mAddBenePullWithPositionModel.list[mAddBenePullWithPositionModel.positionToRefresh])
                adapter.notifyItemInserted(dynamicGroupItems.size - 1)
                // Posted so the scroll runs after the new row has been laid out, bringing it into
                // view.
                mBinding.scrollContent.post { mBinding.scrollContent.fullScroll(View.FOCUS_DOWN) }
            } else {
                // For a known section, positionToRefresh is used as the index into
                // dynamicGroupItems as well as into the emitted list.
                mAddBenePullWithPositionModel.list[mAddBenePullWithPositionModel.positionToRefresh].currentSection =
                    mAddBenePullWithPositionModel.positionToRefresh
                dynamicGroupItems[mAddBenePullWithPositionModel.positionToRefresh] =
                    mAddBenePullWithPositionModel.list[mAddBenePullWithPositionModel.positionToRefresh]
                adapter.notifyItemChanged(mAddBenePullWithPositionModel.positionToRefresh)
                mBinding.scrollContent.post { mBinding.scrollContent.fullScroll(View.FOCUS_DOWN) }
            }
            // Runs after every merge so the save button and continue bar match the newest last
            // group.
            showNextItemClickOption()
        }
    }

    // ==================================
    //  METHOD FOR NEXT ITEM CLICK
    // ==================================
    private fun onNextItemClick(groupPosition: Int, itemGroup: AddBenePullModel) {
        // Collects one push entry per field across all steps of the group. Any failed check below
        // returns early and discards the list, so nothing is sent.
        val mAddBenePushModelArrayList = ArrayList<AddBenePushModel>()

        for (mAddBeneStepModel in itemGroup.steps) {
            for (mAddBeneFieldModel in mAddBeneStepModel.fields) {
                val mAddBenePushModel = mAddBeneFieldModel.name.let {
                    AddBenePushModel(
                        mAddBeneFieldModel.defaultValue,
                        it
                    )
                } // Sending Push Data for API Call
                mAddBenePushModelArrayList.add(mAddBenePushModel)
                // Checks run field by field in this order, and the first failure shows that
                // field's label in a snackbar and stops the push.
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT.toString()) && mAddBeneFieldModel.defaultValue == null && mAddBeneFieldModel.required) {
                    AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                    return
                }
                // A required TEXT field must also have a non-empty value.
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT.toString()) && mAddBeneFieldModel.required) {
                    if (mAddBeneFieldModel.defaultValue.value.isEmpty()) {
                        AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                        return
                    }
                }
                // TEXT_CONFIRM fields need a value, a non-empty compareValue, and equal values.
                // Example: "ABC" against "ABD" shows error_value_mismatch.
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT_CONFIRM.toString()) && mAddBeneFieldModel.defaultValue == null) {
                    AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                    return
                }
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT_CONFIRM.toString())) {
                    if (mAddBeneFieldModel.defaultValue.value.isEmpty()) {
                        AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                        return
                    }
                }
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT_CONFIRM.toString())) {
                    if (mAddBeneFieldModel.defaultValue.compareValue.isEmpty()) {
                        AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                        return
                    }
                }
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT_CONFIRM.toString())) {
                    if (mAddBeneFieldModel.defaultValue.compareValue.isNotEmpty()
                        && !mAddBeneFieldModel.defaultValue.value.equals(mAddBeneFieldModel.defaultValue.compareValue)
                    ) {
                        AppUtils.showAlertSnackbar(
                            this,
                            getString(R.string.error_value_mismatch))
                        return
                    }
                    // A TEXT_CONFIRM field that passes skips the remaining type checks and moves
                    // to the next field.
                    continue
                }
                // An OPTION field must have a selected value.
                if (mAddBeneFieldModel.type.equals(FieldType.OPTION.toString()) && mAddBeneFieldModel.defaultValue == null) {
                    AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                    return
                }
                if (mAddBeneFieldModel.type.equals(FieldType.TEXT_CONFIRM.toString()) && mAddBeneFieldModel.defaultValue == null) {
                    if (mAddBeneFieldModel.defaultValue.value.isEmpty()) {
                        AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                        return
                    }
                    continue
                }
                // VISA_CARD_NUMBER fields need a value of exactly 16 characters. An empty value
                // shows the field label, and any other length, for example 15, shows
                // card_number_validation.
                if (mAddBeneFieldModel.type.equals(FieldType.VISA_CARD_NUMBER.toString()) && mAddBeneFieldModel.defaultValue == null) {
                    AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                    return
                }
                if (mAddBeneFieldModel.type.equals(FieldType.VISA_CARD_NUMBER.toString())) {
                    if (mAddBeneFieldModel.defaultValue != null && mAddBeneFieldModel.defaultValue.value.length != 16) {
                        if (mAddBeneFieldModel.defaultValue.value.isEmpty()) {
                            AppUtils.showAlertSnackbar(this, mAddBeneFieldModel.label)
                            return
                        } else {
                            AppUtils.showAlertSnackbar(
                                this,
                                getString(R.string.card_number_validation))
                            return
                        }
                    }
                }
                // A 16-character card number also needs a retyped copy. An empty copy asks for the
                // retype, and a different copy shows card_number_match_validation.
                if (mAddBeneFieldModel.type.equals(FieldType.VISA_CARD_NUMBER.toString())) {
                    if (mAddBeneFieldModel.defaultValue != null && mAddBeneFieldModel.defaultValue.value.length == 16) {
                        if (mAddBeneFieldModel.defaultValue.compareValue.isNotEmpty()) {
                            if (!mAddBeneFieldModel.defaultValue.value.equals(mAddBeneFieldModel.defaultValue.compareValue)) {
                                AppUtils.showAlertSnackbar(
                                    this,
                                    getString(R.string.card_number_match_validation))
                                return
                            }
                        } else {
                            AppUtils.showAlertSnackbar(
                                this,
                                getString(R.string.please_enter_re_type__visa_card_number))
                            return
                        }
                    }
                }
            }
        }
        // Before the push, joins the field names of the group's first step for analytics. Example:
        // names "IBAN" and "NAME" give "IBAN,NAME," and then "IBAN,NAME".
        if (!dynamicGroupItems[groupPosition].steps.isNullOrEmpty()) {
            var strName = ""
            for (mAddBeneFieldModel in dynamicGroupItems[groupPosition].steps[0].fields) {
                strName += mAddBeneFieldModel.name + ","
            }
            // Drops the trailing comma left by the loop; an empty string is left unchanged.
            if (strName.isNotEmpty() && strName.endsWith(",")) {
                strName = strName.substring(0, strName.length - 1)
            }
            AnalyticsTracker.trackAddBeneDynamicFlowClickToContinue(this, strName)
        }

        // API call for Form Submitting
        mVm.quickAddBenePushListApiCall(
            mAddBenePushModelArrayList,
            itemGroup.section.name,
            dynamicGroupItems[groupPosition].steps.last().isLast)
    }

    // ==================================
    //  ON BACK BUTTON PRESSED METHOD
    // ==================================
    override fun onBackPressed() {
        // The back event is tracked after the default back handling has run.
        super.onBackPressed()
        AnalyticsTracker.trackAddBeneDynamicFlowBack(this)
    }

    // ==================================
    //  METHOD CURRENT ITEM FROM
    //  SELECTED POSITION TO NEXT
    // ==================================
    fun removeItemFromListFromSelectedPosition(groupPosition: Int) {
        // Keeps groups 0 through groupPosition and removes the rest. Example: with 5 groups and
        // groupPosition 1, original indexes 2, 3 and 4 are removed, each reported at index 2.
        val iterator = dynamicGroupItems.iterator()
        var position = -1
        while (iterator.hasNext()) {
            position++
            iterator.next()
            // position counts indexes in the original list; each removed group sits at
            // groupPosition + 1 of the shrinking list when it goes.
            if (position >= groupPosition + 1) {
                iterator.remove()
                adapter.notifyItemRemoved(groupPosition + 1)
            }
        }
        // Refreshes the bottom controls for whatever group is now last.
        showNextItemClickOption()
    }

    // ==================================
    //  METHOD FOR REMOVE ITEM FROM
    //  SELECTED POSITION
    // ==================================
    fun removeNextAndCurrentItemFromSelectedPosition(
        groupPosition: Int, itempPosition: Int
    ) {
        // Trims the steps of the group at groupPosition after itempPosition and removes every
        // group after it.
        val iterator = dynamicGroupItems.iterator()
        var position = -1
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (position == groupPosition) {

                // forDeletion current item list
                val mAddBenePullModel = dynamicGroupItems[groupPosition]
                val mAddBeneStepModels = mAddBenePullModel.steps
                // When itempPosition is already the group's last step, that group is left as it
                // is.
                if (mAddBeneStepModels.size == itempPosition + 1) {/*Don't do anything*/
                } else {
                    if (itempPosition >= 0 && itempPosition < mAddBeneStepModels.size) {
                        // subList().clear() removes the range from the backing step list in place.
                        // Example: 4 steps with itempPosition 1 removes steps 2 and 3.
                        mAddBeneStepModels.subList(itempPosition + 1, mAddBeneStepModels.size).clear()
                    }
                    // A trimmed group no longer shows its submit button and keeps its own index as
                    // currentSection.
                    mAddBenePullModel.isSubmitButtonToShow = false
                    mAddBenePullModel.currentSection = groupPosition
                    dynamicGroupItems[groupPosition] = mAddBenePullModel
                    adapter.notifyItemChanged(groupPosition)
                }
            }
            // Removes later groups the same way as removeItemFromListFromSelectedPosition, each at
            // groupPosition + 1 of the shrinking list.
            if (position >= groupPosition + 1) {
                iterator.remove()
                adapter.notifyItemRemoved(groupPosition + 1)
            }
            // Runs on each pass of the loop, so the last call reflects the list after all
            // removals.
            showNextItemClickOption()
        }
    }

    // ==================================
    //  METHOD FOR SHOWING OR HIDING THE
    //  SAVE AND CONTINUE BUTTONS
    // ==================================
    private fun showNextItemClickOption() {
        // With no groups there is nothing to decide, and the controls are left unchanged.
        if (dynamicGroupItems.isEmpty()) return
        // The save button follows the last group's isSubmitButtonToShow flag.
        if (dynamicGroupItems.last().isSubmitButtonToShow != null) {
            if (dynamicGroupItems.last().isSubmitButtonToShow) {
                mBinding.saveButton.visibility = View.VISIBLE
            } else {
                mBinding.saveButton.visibility = View.GONE
            }
            val mAddBenePullModel = dynamicGroupItems.lastOrNull()
            val steps: List<AddBeneStepModel>? = mAddBenePullModel?.steps
            val mAddBeneStepModel = steps?.lastOrNull()
            val submiTheBtn = mAddBeneStepModel?.submitBtnTxt
            // The bar text is the last step's submitBtnTxt when it is present and non-empty;
            // otherwise it falls back to click_here_continue.
            if (mAddBenePullModel != null && steps != null && mAddBeneStepModel != null && submiTheBtn != null && submiTheBtn.isNotEmpty()) {
                val mAddBenePullModelToReturn = dynamicGroupItems.lastOrNull()
                val stepsToShow = mAddBenePullModelToReturn?.steps?.lastOrNull()?.submitBtnTxt
                mBinding.emptyText.text = stepsToShow
            } else {
                mBinding.emptyText.text = getString(R.string.click_here_continue)
            }
        } else {
            mBinding.saveButton.visibility = View.GONE
        }
        // The continue bar is considered only if some step of the last group has a typed field
        // (TEXT, TEXT_CONFIRM or VISA_CARD_NUMBER).
        var continueBtnVisibilityFlag = 0
        for (mAddBeneStepModel in dynamicGroupItems.last().steps) {
            val addBenePushModelList = mAddBeneStepModel.fields.filter {
                it.type.equals(FieldType.TEXT.toString()) || it.type.equals(FieldType.TEXT_CONFIRM.toString()) || it.type.equals(FieldType.VISA_CARD_NUMBER.toString())
            }
            if (addBenePushModelList.isNotEmpty()) {
                continueBtnVisibilityFlag = 1
            }
        }
        // The bar and the save button are never visible together. With save hidden, a group ending
        // in an OPTION_RADIO field shows the bar only once that field has a value.
        if (continueBtnVisibilityFlag != 0) {
            if (mBinding.saveButton.visibility == View.GONE) {
                if (dynamicGroupItems.lastOrNull()?.steps?.lastOrNull()?.fields?.lastOrNull()?.type.equals(
                        FieldType.OPTION_RADIO.toString()
                    )
                ) {
                    if (dynamicGroupItems.lastOrNull()?.steps?.lastOrNull()?.fields?.lastOrNull()?.defaultValue == null) {
                        mBinding.bottomLayout.visibility = View.GONE
                    } else {
                        mBinding.bottomLayout.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.bottomLayout.visibility = View.VISIBLE
                }
            } else mBinding.bottomLayout.visibility = View.GONE
        } else {
            mBinding.bottomLayout.visibility = View.GONE
        }
    }
}
