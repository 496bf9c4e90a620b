/*
 * Runs a beneficiary list screen. It loads beneficiaries from two network requests, filters them
 * by a chosen country and a status filter, and publishes a fresh adapter through an observable
 * field for data binding. Loading always runs in one order: loadBeneficiaryDtos, then
 * loadBeneficiaries from its success handler, then refreshBeneficiaryList. The country and filter
 * dialogs report back through onItemSelected, which changes selectedBene or filterCondition and
 * rebuilds the list. Remit, add, edit and enable/disable actions first pass a UserPermsRequest and
 * continue only when the response name is "SUCCESS". Shared fields such as favouriteOnly,
 * pendingAction and dialogHelper must be set before the callbacks that unwrap them run.
 */
package com.evvato.amxremit.dashboard

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.api2.DisableBeneRequest
import app.apiclient.request.BeneficiaryListRequest
import app.apiclient.request.FavoriteBeneficiaryRequest
import app.apiclient.request.FavoriteBeneficiarySaveRequest
import app.common.AppUtils
import app.common.DialogManager
import app.common.ScreenId
import app.databinding.StatusBinding3
import app.databinding.ViewModelOnlyBinding
import app.databinding.ZigzagCardBinding
import app.model.ErrorScreenPresenter
import app.pricing.BeneficiaryItemViewModel
import app.pricing.BeneficiaryListAdapter
import app.pricing.BeneficiaryListViewModel
import app.pricing.FilterConditionListViewModel
import app.pricing.TransactionHistoryViewModel
import app.listener.ScrollListener
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.BeneStateChangeListener
import com.evvato.amxremit.interfaces.BeneficiaryItemSelectedListener
import com.evvato.amxremit.interfaces.CustomScrollListenerInt
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.EdittextDialogListener
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.model.BeneficiaryDTOModel
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.FilterConditionModel
import com.evvato.amxremit.model.TransitionModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import request.UserPermsRequest

/**
 * The controller implements every listener interface it needs, so it passes itself as the callback
 * to list items, dialogs, the error screen and the scroll listener. All of those callbacks change
 * this one instance's state.
 */
class BeneficiaryDashboardController(
    activityInit: BaseActivity,
    dashboardCallbackInit: DashboardCallback,
    beneListenerInit: BeneSelectionListener
) : ItemSelectionListener,
    BeneficiaryItemSelectedListener,
    OnErrorScreenCallback,
    CustomScrollListenerInt,
    BeneStateChangeListener,
    EdittextDialogListener {

    private var activity: BaseActivity = activityInit
    private val initialActivity: BaseActivity = activityInit
    private var dashboardCallback: DashboardCallback = dashboardCallbackInit
    /**
     * Shows the screen's loading and error states. Its view model calls back into
     * errorScreenCallback, which restarts the whole load.
     */
    val apiRequestHelper: ErrorScreenPresenter
    /**
     * Holds the beneficiaries from the last successful load, with defaultBene appended at the end.
     * Each load replaces this list rather than merging into it. The country dialog and
     * refreshBeneficiaryList both read from it.
     */
    private var beneficiaryList: MutableList<BeneficiaryModel> = mutableListOf()

    /**
     * Holds the five filter choices, built in init in filterNames order and handed to the filter
     * dialog.
     */
    private var filterConditions: ArrayList<FilterConditionModel> = ArrayList()
    /**
     * Scratch list that is cleared and refilled on every rebuild, then sorted before item view
     * models are made from it.
     */
    private var filteredBeneficiaries: ArrayList<BeneficiaryModel> = ArrayList()
    /**
     * One field serves both the country dialog and the filter dialog, so onItemSelected dismisses
     * whichever of them was opened last.
     */
    private lateinit var filterDialog: Dialog
    val beneficiaryAdapterHolder = ObservableField<BeneficiaryListAdapter>()
    /**
     * The same list instance is wrapped by each new adapter. It is cleared and refilled in place
     * on every rebuild.
     */
    private val beneficiaryItems: ArrayList<BeneficiaryItemViewModel> = ArrayList()
    val countryLabel = ObservableField<String>()
    val filterLabel = ObservableField<String>("Active")

    /**
     * Only the init loop uses this, as a temporary while building filterConditions.
     */
    private var filterConditionModel: FilterConditionModel? = null
    /**
     * The current status filter. init names it "Active", and onItemSelected replaces it with the
     * model picked in the filter dialog. refreshBeneficiaryList compares its conditionName with
     * the literal filter names.
     */
    private var filterCondition: FilterConditionModel? = FilterConditionModel()
    private var filterDialogBinding: StatusBinding3? = null
    /**
     * A beneficiary that stands for the selected country. Null means all countries.
     * loadBeneficiaries sets it to the first server entry, and picking the "All" entry in the
     * country dialog clears it.
     */
    private var selectedBene : BeneficiaryModel? = null
    private lateinit var dialogHelper: DialogManager
    private var requestDialogHelper: DialogManager? = null
    /**
     * Holds "DISABLE" or "ENABLE", set just before the confirmation sheet opens. Both request
     * senders unwrap it with !!, so handleBeneUpdate must run before either of them.
     */
    var pendingAction: String? = null
        private set
    /**
     * The beneficiary that an enable or disable request acts on. handleBeneUpdate sets it.
     */
    private var selectedBeneficiary: BeneficiaryModel? = null
    private var transitionModel: TransitionModel? =
        null /// setting country if this screen is navigated from another feature
    private var bottomSheetBinding: ZigzagCardBinding? = null
    private var bottomSheetModel: TransactionHistoryViewModel? = null
    private val pendingItems: ArrayList<BeneficiaryItemViewModel> = ArrayList()
    private var beneListener: BeneSelectionListener
    private lateinit var filterDialogModel: FilterConditionListViewModel
    /**
     * Stays null until setFavouriteOnly is called. loadBeneficiaries, showBeneDetails and
     * onScrollChangedListener unwrap it with !!, so it must be set before the first list response
     * arrives.
     */
    private var favouriteOnly: Boolean? = null
    private val beneficiaryDtoList: ArrayList<BeneficiaryDTOModel> = ArrayList()
    private var countryDialogBinding: ViewModelOnlyBinding? = null
    private lateinit var countryDialogModel: BeneficiaryListViewModel
    private val scrollButtonVisible: ObservableField<Boolean> = ObservableField()
    private val fadeAnimation: ObservableField<Animation> = ObservableField()
    val scrollCallback: ObservableField<ScrollListener>
    /**
     * A synthetic entry whose bank country name becomes "All". It is appended to each freshly
     * parsed list so the country dialog offers an all-countries choice.
     */
    val defaultBene = BeneficiaryModel()
    /**
     * Sets the order of the filter dialog. refreshBeneficiaryList matches these exact strings, so
     * renaming one also means changing the comparisons there.
     */
    private val filterNames = arrayOf("Active", "Disabled", "Inactive", "Favourite", "All")

    init {
        // The helper must exist before loadBeneficiaryDtos runs below, because that method shows
        // and hides loading through it.
        apiRequestHelper = ErrorScreenPresenter(activity)
        apiRequestHelper.viewModel.setCallback(this)
        beneListener = beneListenerInit
        // The scroll button starts visible, with the fade-in animation.
        fadeAnimation.set(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
        scrollButtonVisible.set(true)

        scrollCallback = ObservableField()
        scrollCallback.set(ScrollListener(this))

        // Starts the load chain as soon as the controller is built. Every later full reload also
        // goes through this method.
        loadBeneficiaryDtos()

        for (name in filterNames) {
            filterConditionModel = FilterConditionModel()
            filterConditionModel!!.conditionName = name
            filterConditions.add(filterConditionModel!!)
        }
        // Matches the "Active" default already held by filterLabel, so the first rebuild applies
        // the Active rules.
        filterCondition!!.conditionName = "Active"
    }

    private fun loadBeneficiaries() {
        filteredBeneficiaries.clear()
        beneficiaryItems.clear()
        // Throws if setFavouriteOnly has not been called by the time the DTO response arrives.
        val request = BeneficiaryListRequest(favouriteOnly!!)
        // Shows the same loading state that loadBeneficiaryDtos showed. Both handlers below hide
        // it again.
        apiRequestHelper.showErrorCodeWithMessage(4, "")

        request.fetch(object : ApiClient.ResponseListener<Any?, Any?> {
            fun handleResponse(response: JSONArray?, responseData: ResponseData?) {
                try {
                    val gson = Gson()
                    apiRequestHelper.hide()
                    // Only a non-empty array whose response id is "200" is accepted. An empty
                    // array or any other id goes to the else branch. That branch shows the general
                    // error only when the server message is empty, and otherwise shows nothing.
                    if (response != null && response.length() > 0 && responseData != null && responseData.id.equals("200")) {
                        beneficiaryList = gson.fromJson(
                            response.toString(),
                            Array<BeneficiaryModel>::class.java
                        ).asList().toMutableList()
                        // defaultBene is added after parsing, so index 0 stays the first server
                        // beneficiary. For example, a response of [India bene, Philippines bene]
                        // becomes [India bene, Philippines bene, All]. selectedBene is then the
                        // India bene, and the label shows its bank country name.
                        defaultBene.benificaryBankCountryName = "All"
                        beneficiaryList.add(defaultBene)
                        selectedBene  = beneficiaryList.get(0)
                        countryLabel.set(AppUtils.capitalizeWords(beneficiaryList.get(0).benificaryBankCountryName))
                        refreshBeneficiaryList()
                    } else {
                        if (responseData != null && TextUtils.isEmpty(responseData.message)) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                } catch (ex: Exception) {
                    if (responseData != null && TextUtils.isEmpty(responseData.message)) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                }
            }

            // Follows the same three-way choice as the DTO error handler: the no-connection code,
            // then the server message, then code 9. A retry from this screen restarts at
            // loadBeneficiaryDtos.
            fun handleError(error: ApiError) {
                apiRequestHelper.hide()
                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    apiRequestHelper.showErrorCode(6)
                } else if (!TextUtils.isEmpty(error.message)) {
                    apiRequestHelper.showError(error.message, true)
                } else {
                    apiRequestHelper.showErrorCode(9)
                }
            }

            // ApiClient hands back untyped values. The cast to JSONArray? happens here, before
            // handleResponse and its try block.
            override fun onResponse(response: Any?, responseData: ResponseData?) {
                handleResponse(response as JSONArray?, responseData)
            }

            override fun onError(error: Any?) {
                handleError(error as ApiError)
            }
        })
    }

    /**
     * Entry point for every full reload: from init, from a retry on the error screen, after a
     * favourite change, and after an enable or disable succeeds.
     */
    private fun loadBeneficiaryDtos() {
        val gson = Gson()
        beneficiaryDtoList.clear()
        apiRequestHelper.showErrorCode(4)
        val request = FavoriteBeneficiaryRequest()

        request.fetch(object : ApiClient.ResponseListener<Any?, Any?> {
            fun handleResponse(response: JSONArray?, responseData: ResponseData?) {
                apiRequestHelper.hide()
                // A null or empty array adds nothing to beneficiaryDtoList, but the chain still
                // goes on to the main list.
                if (response != null && response.length() > 0) {
                    for (i in 0 until response.length()) {
                        val jsonObject = response.optJSONObject(i)
                        val beneficiaryDTOModel = gson.fromJson(
                            jsonObject.toString(),
                            BeneficiaryDTOModel::class.java
                        ) as BeneficiaryDTOModel
                        beneficiaryDtoList.add(beneficiaryDTOModel)
                    }
                }
                // The main list loads only after the DTO request succeeds. On an error the chain
                // stops and the error screen is left to restart it.
                loadBeneficiaries()
            }

            // A failed DTO request hides the loader and shows an error screen. Retrying from it
            // restarts from loadBeneficiaryDtos.
            fun handleError(error: ApiError) {
                apiRequestHelper.hide()
                if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    apiRequestHelper.showErrorCode(6)
                } else if (!TextUtils.isEmpty(error.message)) {
                    apiRequestHelper.showError(error.message, true)
                } else {
                    apiRequestHelper.showErrorCode(9)
                }
            }

            override fun onResponse(response: Any?, responseData: ResponseData?) {
                handleResponse(response as JSONArray?, responseData)
            }

            override fun onError(error: Any?) {
                handleError(error as ApiError)
            }
        })
    }

    /**
     * isPresent is whether the beneficiary was a favourite before the tap. It picks the toast:
     * set-favourite when false, remove-favourite when true.
     */
    private fun setFavourite(beneficiaryModel: BeneficiaryModel, isPresent: Boolean) {
        val request = FavoriteBeneficiarySaveRequest(beneficiaryModel)

        request.submit(object : ApiClient.ResponseListener<Any?, Any?> {
            fun handleResponse(response: JSONObject?, responseData: ResponseData?) {
                // Only response id "200" is handled. Any other id, and any error (the handler is
                // empty), leaves the screen unchanged and shows no message.
                if (responseData != null && responseData.id == "200") {
                    if (responseData.name == "SUCCESS") {
                        if (!isPresent) {
                            AppUtils.showToast(
                                activity,
                                activity.getString(R.string.beneficiary_set_fav_success),
                                false
                            )
                        } else {
                            AppUtils.showToast(
                                activity,
                                activity.getString(R.string.beneficiary_remove_fav_success),
                                false
                            )
                        }
                        // The listener is told first, then the whole list reloads so the favourite
                        // flags refresh.
                        beneListener.onFavouriteChanged()
                        loadBeneficiaryDtos()
                    } else {
                        AppUtils.showToast(
                            activity,
                            activity.getString(R.string.error_general),
                            false
                        )
                    }
                }
            }

            fun handleError(error: ApiError) {}

            override fun onResponse(response: Any?, responseData: ResponseData?) {
                handleResponse(response as JSONObject?, responseData)
            }

            override fun onError(error: Any?) {
                handleError(error as ApiError)
            }
        })
    }

    /**
     * Goes through the bene_update permission check with no model and isAdd true. handleBeneUpdate
     * then opens the add screen with the selected country's ids.
     */
    fun onAddClick(view: View) {
        sendBeneUpdate(ScreenId.bene_update.name, false, null, true)
    }

    /**
     * Same permission path with isAdd false, which opens the update screen instead.
     */
    fun onEditClick(view: View) {
        sendBeneUpdate(ScreenId.bene_update.name, false, null, false)
    }

    /**
     * The current filter name is passed as the id so the dialog knows which entry is current.
     * "Active" is used when no filter is held.
     */
    fun onFilterClick(view: View) {
        if (filterCondition != null) {
            showFilterDialog(
                filterConditions,
                this,
                filterCondition!!.conditionName
            )
        } else {
            showFilterDialog(
                filterConditions,
                this,
                "Active"
            )
        }
    }

    /**
     * Called after the server confirms a favourite change, just before the list reloads.
     */
    interface BeneSelectionListener {
        fun onFavouriteChanged()
    }

    /// below code for beneficiary details on UI click
    fun showBeneDetails(beneficiaryModel: BeneficiaryModel?) {

        // A new bottom sheet and binding are made on each tap. Nothing from the previous sheet is
        // reused apart from the two fields being overwritten.
        val dialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        var isPresent = false

        // beneficiaryModel must be non-null. The !! here throws on null before any view is built.
        if (!TextUtils.isEmpty(beneficiaryModel!!.firstName)) {
            beneficiaryModel.firstName.equals("null", true)
        }
        if (!TextUtils.isEmpty(beneficiaryModel.secondName)) {
            beneficiaryModel.secondName.equals("null", true)
        }
        if (!TextUtils.isEmpty(beneficiaryModel.thirdName)) {
            beneficiaryModel.thirdName.equals("null", true)
        }

        // Only an exact "Y" counts as a favourite. Any other value, or null, is treated as not a
        // favourite.
        if (beneficiaryModel.isMyFavouriteBene() != null && beneficiaryModel.isMyFavouriteBene().equals("Y")) {
            isPresent = true
        }

        // Remit first passes the remit permission check in performFeatureRequest.
        // navigateAfterFeature runs only on "SUCCESS".
        val listenerAdd = View.OnClickListener { view: View? ->
            dialog.dismiss()
            performFeatureRequest(ScreenId.remit.name, beneficiaryModel)
        }

        val listenerFav = View.OnClickListener { view: View? ->
            dialog.dismiss()
            setFavourite(beneficiaryModel, isPresent)
        }

        // In favourite-only mode the favourite action gets a null listener, so the sheet cannot
        // toggle favourites there.
        var listenerFavourite: View.OnClickListener? = listenerFav
        if (favouriteOnly!!) {
            listenerFavourite = null
        }

        // Any non-null bankLocalName wins, even an empty one. bankName is used only when the local
        // name is null.
        val bankName =
            if (beneficiaryModel.bankLocalName != null) beneficiaryModel.bankLocalName else beneficiaryModel.bankName
        // The arguments alternate a label string and the beneficiary value it titles. The empty
        // strings and nulls fill the remaining slots.
        bottomSheetModel = TransactionHistoryViewModel(
            activity,
            true,
            isPresent,
            activity.getString(R.string.bene_details),
            activity.getString(R.string.label_bene_name),
            beneficiaryModel.benificaryName,
            activity.getString(R.string.label_branch_name),
            beneficiaryModel.bankBranchName,
            activity.getString(R.string.label_relationship),
            beneficiaryModel.relationShipName,
            activity.getString(R.string.label_account),
            beneficiaryModel.bankAccountNumber,
            activity.getString(R.string.label_bank),
            bankName,
            activity.getString(R.string.label_service),
            beneficiaryModel.serviceGroupName,
            "", "", "", "",
            listenerAdd,
            listenerFavourite, null, null
        )

        // Inflated with no parent because the root is handed straight to the dialog's
        // setContentView.
        bottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_dialog,
            null, false
        )
        bottomSheetBinding!!.profile = bottomSheetModel
        dialog.setContentView(bottomSheetBinding!!.root)
        dialog.show()

    }

    /// Country selection from UI
    fun onCountryClick(view: View) {
        // The id tells the dialog which entry is current: the selected beneficiary's idNo, or
        // "All" when the all-countries label is showing, or "0" otherwise.
        if (selectedBene != null) {
            showCountryDialog(
                beneficiaryList,
                this,
                selectedBene!!.idNo
            )
        } else if(countryLabel.get() != null && countryLabel.get().equals("All")) {
            showCountryDialog(
                beneficiaryList,
                this,
                "All"
            )
        } else {
            showCountryDialog(
                beneficiaryList,
                this,
                "0"
            )
        }
    }

    fun showCountryDialog(
        beneficiaryModelList: List<BeneficiaryModel>, itemSelectionListener: ItemSelectionListener,
        id: String
    ) {
        // Replaces the shared filterDialog, so a later onItemSelected dismisses this dialog.
        filterDialog = Dialog(activity)
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view model is built from the controller's own beneficiaryList and this controller,
        // so picks come back through onItemSelected.
        countryDialogModel = BeneficiaryListViewModel(activity,
            beneficiaryList,
            this,id);
        countryDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                filterDialog.context
            ),R.layout.country_dialog_layout, null, false
        )
        countryDialogBinding!!.viewModel = countryDialogModel
        filterDialog.setContentView(countryDialogBinding!!.root)
        // Copies the window's current attributes, then widens the dialog to full width with
        // wrapped height and centred gravity. window!! assumes the dialog has a window at this
        // point.
        val filterDialogLayoutAttr = WindowManager.LayoutParams()
        filterDialogLayoutAttr.copyFrom(filterDialog.window!!.attributes)
        filterDialogLayoutAttr.width = WindowManager.LayoutParams.MATCH_PARENT
        filterDialogLayoutAttr.height = WindowManager.LayoutParams.WRAP_CONTENT
        filterDialogLayoutAttr.gravity = Gravity.CENTER
        filterDialog.window!!.attributes = filterDialogLayoutAttr
        // Cancelling by back press or an outside touch calls no listener, so selection and list
        // stay as they were.
        filterDialog.setCancelable(true)
        filterDialog.setCanceledOnTouchOutside(true)
        filterDialog.show()
    }


    fun showFilterDialog(
        filterList: List<FilterConditionModel>, itemSelectionListener: ItemSelectionListener,
        id: String
    ) {
        // Builds the dialog the same way as showCountryDialog, but with the filter layout and view
        // model. A pick also returns through onItemSelected.
        filterDialog = Dialog(activity)
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        filterDialogModel = FilterConditionListViewModel(activity,
            filterConditions,
            this,id);
        filterDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                filterDialog.context
            ),R.layout.filter_dialog_layout, null, false
        )
        filterDialogBinding!!.model = filterDialogModel
        filterDialog.setContentView(filterDialogBinding!!.root)
        val filterDialogLayoutAttr = WindowManager.LayoutParams()
        filterDialogLayoutAttr.copyFrom(filterDialog.window!!.attributes)
        filterDialogLayoutAttr.width = WindowManager.LayoutParams.MATCH_PARENT
        filterDialogLayoutAttr.height = WindowManager.LayoutParams.WRAP_CONTENT
        filterDialogLayoutAttr.gravity = Gravity.CENTER
        filterDialog.window!!.attributes = filterDialogLayoutAttr
        filterDialog.setCancelable(true)
        filterDialog.setCanceledOnTouchOutside(true)
        filterDialog.show()
    }



    /**
     * Only stores the flag and hides the scroll button when true. It does not reload, so it must
     * be called before the list response arrives for the first load to see it.
     */
    fun setFavouriteOnly(favouriteOnly: Boolean) {
        this.favouriteOnly = favouriteOnly
        if (favouriteOnly){
             scrollButtonVisible.set(false)
        }
    }

    /**
     * Filters at once against whatever beneficiaryList holds now. Called before the load finishes,
     * the list is empty and the empty-result state is shown.
     */
    fun setTransition(transitionModel: TransitionModel?) {
        this.transitionModel = transitionModel
        filterByCountry()
    }

    /**
     * A nested, non-inner class, so it receives the controller explicitly. The dialog comes
     * through a Ref holder set up by performFeatureRequest.
     */
    class FeatureRequestCallback(
        private val dialogRef: Ref.ObjectRef<DialogManager?>,
        private val controller: BeneficiaryDashboardController,
        private val feature: String,
        private val beneficiaryModel: BeneficiaryModel
    ) : ApiClient.ResponseListener<Any?, Any?> {
        fun handleResponse(response: JSONArray?, responseData: ResponseData?) {
            val dialogHelper = dialogRef.element
            // The dialog is dismissed first whatever the outcome. The Ref's element must already
            // be set.
            dialogHelper!!.dismissDialogSafely()

            val gson = Gson()
            // Only responseData is looked at. A name of "SUCCESS" continues to navigation.
            // Otherwise the server message is shown, or the general error when the message is
            // empty or responseData is null.
            if (responseData != null && responseData.name != null && responseData.name.equals("SUCCESS")) controller.navigateAfterFeature(
                feature,
                beneficiaryModel
            ) else if (responseData != null) {
                if (TextUtils.isEmpty(responseData.message)) AppUtils.showAlertSnackbar(
                    controller.activity,
                    controller.activity.getString(R.string.error_general)
                )
                else AppUtils.showAlertSnackbar(controller.activity, responseData.message)
            } else AppUtils.showAlertSnackbar(
                controller.activity,
                controller.activity.getString(R.string.error_general)
            )
        }

        fun handleError(error: ApiError) {
            if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(controller.activity, error.message)
            } else {
                AppUtils.showAlertSnackbar(
                    controller.activity,
                    controller.activity.getString(R.string.error_general)
                )
            }
        }

        override fun onResponse(response: Any?, responseData: ResponseData?) {
            handleResponse(response as JSONArray?, responseData)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError)
        }
    }

    
    /**
     * Every error code is handled the same way: the full chain restarts from the DTO request.
     */
    override fun errorScreenCallback(errorCode: Int) {
        loadBeneficiaryDtos()
    }

    fun performFeatureRequest(feature: String, beneficiaryModel: BeneficiaryModel) {
        // A new DialogManager is made for each request and shared between the call and its
        // callback through the Ref.
        val dialogHelper = Ref.ObjectRef<DialogManager?>()
        dialogHelper.element = DialogManager(
            activity
        )
        val request = UserPermsRequest(feature)

        request.call(activity, dialogHelper.element!!, FeatureRequestCallback(dialogHelper,
            this, feature, beneficiaryModel))
    }

    override fun onBeneSelected(beneficiaryModel: BeneficiaryModel?) {
        // Only an explicit false opens the details sheet. When favouriteOnly is true or still
        // null, the tap goes straight to remittance with this beneficiary.
        if (favouriteOnly == false) {
            showBeneDetails(beneficiaryModel)
        } else {
            if (transitionModel == null) {
                // Any transition model passed in through setTransition is kept, and the chosen
                // beneficiary is added to it.
                transitionModel = TransitionModel()
            }
            transitionModel!!.setBeneficiaryModel(beneficiaryModel!!)
            dashboardCallback.onNavigationSet(
                DashboardActivity.beneficiaryFeature,
                DashboardActivity.remitFeature, transitionModel, null, null
            )
        }
    }

    fun navigateAfterFeature(
        feature: String,
        beneficiaryModel: BeneficiaryModel
    ) {
        // Only the remit feature leads anywhere. Any other feature name returns without
        // navigating.
        if (feature.equals(ScreenId.remit.name)) {
            if (transitionModel == null) {
                transitionModel = TransitionModel()
            }
            transitionModel!!.setBeneId(beneficiaryModel.idNo)
            // When getmDomCurrency() is empty, beneficiaryFeature is passed as the first argument.
            // Otherwise exchangeRateFeature is passed, and the remit destination stays the same.
            if (TextUtils.isEmpty(transitionModel!!.getmDomCurrency())) {
                dashboardCallback.onNavigationSet(
                    DashboardActivity.beneficiaryFeature,
                    DashboardActivity.remitFeature, transitionModel, null, null
                )
            } else {
                dashboardCallback.onNavigationSet(
                    DashboardActivity.exchangeRateFeature,
                    DashboardActivity.remitFeature, transitionModel, null, null
                )
            }
        }
    }

    /**
     * Used for entry from another feature. It keeps beneficiaries whose benificaryCountry equals
     * transitionModel.countryName and does not apply filterCondition. transitionModel must be
     * non-null whenever beneficiaryList has entries.
     */
    private fun filterByCountry() {
        filteredBeneficiaries.clear()
        beneficiaryItems.clear()
        for (beneficiaryModel in beneficiaryList) {
            if (beneficiaryModel.benificaryCountry.equals(transitionModel!!.countryName)) {
                filteredBeneficiaries.add(beneficiaryModel)
                // Runs on every match but always reads index 0, so the label holds the first
                // match's bank country name.
                countryLabel.set(AppUtils.capitalizeWords(filteredBeneficiaries.get(0).benificaryBankCountryName))
            }
        }
        // Collections.sort is stable, so beneficiaries that compare equal under sortByTransaction
        // keep their server order.
        Collections.sort(
            filteredBeneficiaries,
            BeneficiaryModel.sortByTransaction
        )
        for (beneficiaryModel in filteredBeneficiaries) {
            // In favourite-only mode only beneficiaries with a null or empty errorstatusList are
            // listed. When favouriteOnly is false or null, every filtered beneficiary is listed.
            if (favouriteOnly != null) {
                if (favouriteOnly!!) {
                    if (beneficiaryModel.errorstatusList == null || beneficiaryModel.errorstatusList.size <= 0) beneficiaryItems.add(
                        BeneficiaryItemViewModel(
                            activity,
                            beneficiaryModel,
                            this, this
                        )
                    )
                } else {
                    beneficiaryItems.add(
                        BeneficiaryItemViewModel(
                            activity,
                            beneficiaryModel,
                            this, this
                        )
                    )
                }
            } else {
                beneficiaryItems.add(
                    BeneficiaryItemViewModel(
                        activity,
                        beneficiaryModel,
                        this, this
                    )
                )
            }
        }
        // With no items left, the helper shows code 1 and the country label is replaced with a
        // fixed message. An adapter over the empty list is still set below.
        if (beneficiaryItems.isEmpty()) {
            apiRequestHelper.showErrorCode(1)
            countryLabel.set("No bene_view for selected currency")
        }
        // A new adapter is set over the shared item list. Setting the observable field is what
        // notifies the bound view.
        val adapter = BeneficiaryListAdapter(beneficiaryItems)
        beneficiaryAdapterHolder.set(adapter)
        (beneficiaryAdapterHolder.get() as BeneficiaryListAdapter).notifyDataSetChanged()
    }

    /**
     * Rebuilds the list in two stages: by country (selectedBene null means all countries), then by
     * filterCondition. It ends with the same sort, favourite-only pass and adapter publish as
     * filterByCountry.
     */
    private fun refreshBeneficiaryList() {
        // Clears any loading or empty-result state left by an earlier step before the new list
        // appears.
        apiRequestHelper.hide()
        filteredBeneficiaries.clear()
        beneficiaryItems.clear()
        if(selectedBene != null) {
                countryLabel.set(AppUtils.capitalizeWords(selectedBene!!.benificaryBankCountryName))
        }else {
            countryLabel.set(AppUtils.capitalizeWords("All"))
        }
        for (beneficiaryModel in beneficiaryList) {
            // The country branch is chosen from the label text rather than from selectedBene. The
            // label reads "All" when selectedBene is null.
            if(countryLabel.get().equals("All")) {
                // Active means isActive "Y" and an errorstatusList that is null or empty. For
                // example, a beneficiary with isActive "Y" and one error status is left out here.
                if(filterCondition!!.conditionName.equals("Active")){
                    if(beneficiaryModel.isActive != null && beneficiaryModel.isActive.equals("Y")) {
                        if(beneficiaryModel.errorstatusList!= null){
                            if(beneficiaryModel.errorstatusList != null && beneficiaryModel.errorstatusList.size <=0) {
                                filteredBeneficiaries.add(beneficiaryModel)
                            }
                        }else{
                            filteredBeneficiaries.add(beneficiaryModel)
                        }

                    }
                }else if(filterCondition!!.conditionName.equals("Inactive")){
                    if(beneficiaryModel.isUpdateNeeded){
                        if(beneficiaryModel.errorstatusList!= null && beneficiaryModel.errorstatusList != null && beneficiaryModel.errorstatusList.size >0 && beneficiaryModel.isActive.equals("Y")) {
                            filteredBeneficiaries.add(beneficiaryModel)
                        }
                    }
                }else if(filterCondition!!.conditionName.equals("Disabled")){
                    if(beneficiaryModel.isActive != null && !beneficiaryModel.isActive.equals("Y")){
                        filteredBeneficiaries.add(beneficiaryModel)
                    }
                }else if(filterCondition!!.conditionName.equals("Favourite")){
                    if (beneficiaryModel.isMyFavouriteBene() != null && beneficiaryModel.isMyFavouriteBene().equals("Y")) {
                        filteredBeneficiaries.add(beneficiaryModel)
                    }
                } else if(filterCondition!!.conditionName.equals("All")){
                    // In the all-countries branch, "All" still requires a non-null isActive.
                    if (beneficiaryModel.isActive != null) {
                        filteredBeneficiaries.add(beneficiaryModel)
                    }
                }
            }
            else {
            // Countries are matched on benificaryCountry, while the label shows
            // benificaryBankCountryName. The !! relies on selectedBene being non-null whenever the
            // label is not "All".
            if (beneficiaryModel.benificaryCountry != null && beneficiaryModel.benificaryCountry
                    .equals(selectedBene!!.benificaryCountry)
            ) {
                    // Within a single country, "All" lists every match with no isActive check,
                    // unlike the all-countries branch.
                    if(filterCondition!!.conditionName.equals("All")){
                        filteredBeneficiaries.add(beneficiaryModel)
                    } else if(filterCondition!!.conditionName.equals("Active")){
                        if (beneficiaryModel.isActive != null && beneficiaryModel.isActive.equals("Y")) {
                            if (beneficiaryModel.errorstatusList != null) {
                                if (beneficiaryModel.errorstatusList != null && beneficiaryModel.errorstatusList.size <= 0) {
                                    filteredBeneficiaries.add(beneficiaryModel)
                                }
                            } else {
                                filteredBeneficiaries.add(beneficiaryModel)
                            }

                        }
                    }else if(filterCondition!!.conditionName.equals("Inactive")){
                        if(beneficiaryModel.isUpdateNeeded){
                            if(beneficiaryModel.isActive != null && beneficiaryModel.errorstatusList!= null && beneficiaryModel.errorstatusList != null && beneficiaryModel.errorstatusList.size >0 && beneficiaryModel.isActive.equals("Y")) {
                                filteredBeneficiaries.add(beneficiaryModel)
                            }
                        }
                    }else if(filterCondition!!.conditionName.equals("Disabled")){
                        // As in the all-countries branch, a beneficiary with a null isActive is
                        // not listed here.
                        if(beneficiaryModel.isActive != null && !beneficiaryModel.isActive.equals("Y")){
                            filteredBeneficiaries.add(beneficiaryModel)
                        }
                    }else if(filterCondition!!.conditionName.equals("Favourite")){
                        if (beneficiaryModel.isMyFavouriteBene() != null && beneficiaryModel.isMyFavouriteBene().equals("Y")) {
                            filteredBeneficiaries.add(beneficiaryModel)
                        }
                    }
                }
            }
        }
        Collections.sort(
            filteredBeneficiaries,
            BeneficiaryModel.sortByTransaction
        )
        // The same favourite-only pass as in filterByCountry: items with error statuses are
        // dropped only when favouriteOnly is true.
        for (beneficiaryModel in filteredBeneficiaries) {
            if (favouriteOnly != null) {
                if (favouriteOnly!!) {
                    if (beneficiaryModel.errorstatusList == null || beneficiaryModel.errorstatusList.size <= 0) beneficiaryItems.add(
                        BeneficiaryItemViewModel(
                            activity,
                            beneficiaryModel,
                            this, this
                        )
                    )
                } else {
                    beneficiaryItems.add(
                        BeneficiaryItemViewModel(
                            activity,
                            beneficiaryModel,
                            this, this
                        )
                    )
                }
            } else {
                beneficiaryItems.add(
                    BeneficiaryItemViewModel(
                        activity,
                        beneficiaryModel,
                        this, this
                    )
                )
            }
        }


        val adapter = BeneficiaryListAdapter(beneficiaryItems)
        beneficiaryAdapterHolder.set(adapter)
        (beneficiaryAdapterHolder.get() as BeneficiaryListAdapter).notifyDataSetChanged()
    }

    /**
     * Both dialogs report here. filterDialog is lateinit, so this must only be reached after one
     * of them has been shown.
     */
    override fun onItemSelected(selection: Any?, id: String?) {
        filterDialog.dismiss()
        if (selection is BeneficiaryModel) {
            val selectedCriteria = selection
            // Picking the synthetic "All" entry clears selectedBene. Any other entry becomes the
            // country reference for refreshBeneficiaryList.
            if(!selectedCriteria.benificaryBankCountryName.equals("All") ){
                selectedBene = selection
            }else {
                selectedBene = null
            }
        }else if(selection is FilterConditionModel){
            val selectedCriteria = selection
            filterCondition = selectedCriteria
            filterLabel.set(filterCondition!!.conditionName)
        }
        // Rebuilds for any selection type, after the state above has been updated.
        refreshBeneficiaryList()
    }

    /**
     * The animation changes for types 0, 1 and 2 in every mode. Visibility changes only outside
     * favourite-only mode, and the !! requires setFavouriteOnly to have been called first. Any
     * other type does nothing.
     */
    override fun onScrollChangedListener(type: Int) {
        when (type) {
            0 -> {
                fadeAnimation.set(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
                if (!favouriteOnly!!) scrollButtonVisible.set(true)
            }
            1 -> {
                fadeAnimation.set(AnimationUtils.loadAnimation(activity, R.anim.fade_out))
                if (!favouriteOnly!!) scrollButtonVisible.set(false)
            }
            2 -> {
                fadeAnimation.set(AnimationUtils.loadAnimation(activity, R.anim.fade_out))
                if (!favouriteOnly!!) scrollButtonVisible.set(false)
            }
        }
    }

    /**
     * Exposes the beneficiary targeted by the last enable or disable prompt.
     */
    val selectedBeneficiaryValue: BeneficiaryModel?
        get() = selectedBeneficiary

    /**
     * Checks permission for the feature, then passes the same four arguments to handleBeneUpdate
     * only on a "SUCCESS" name. A new dialog helper replaces requestDialogHelper on each call.
     */
    fun sendBeneUpdate(feature: String, isDisable: Boolean, model: BeneficiaryModel?, isAdd: Boolean) {
        requestDialogHelper = DialogManager(activity)
        val request = UserPermsRequest(feature)
        request.call(activity, requestDialogHelper, object : ApiClient.ResponseListener<Any?, Any?> {
            fun handleResponse(response: JSONArray?, responseData: ResponseData?) {
                requestDialogHelper!!.dismissDialogSafely()

                val gson = Gson()
                if (responseData != null && responseData.name != null && responseData.name.equals("SUCCESS")) {
                    handleBeneUpdate(feature, isDisable, model, isAdd)
                } else if (responseData != null) {
                    if (TextUtils.isEmpty(responseData.message)) AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_general)
                    )
                    else AppUtils.showAlertSnackbar(activity, responseData.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_general)
                    )
                }
            }

            fun handleError(error: ApiError) {
                if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_general)
                    )
                }
            }

            override fun onResponse(response: Any?, responseData: ResponseData?) {
                handleResponse(response as JSONArray?, responseData)
            }

            override fun onError(error: Any?) {
                handleError(error as ApiError)
            }
        })
    }

    private fun handleBeneUpdate(feature: String, isDisable: Boolean, model: BeneficiaryModel?, isAdd: Boolean) {
        // A null model means add or edit navigation. A non-null model means an enable or disable
        // confirmation.
        if(feature.equals(ScreenId.bene_update.name) && model == null){
            if (isAdd) {
                val beneUpdateArgs = Bundle()
                // With all countries selected, selectedBene is null and both ids are put as null.
                beneUpdateArgs.putString("countryId", selectedBene?.countryId)
                beneUpdateArgs.putString("currencyId", selectedBene?.currencyId)
                ActivityNavigator.openAddBeneficiary(activity, beneUpdateArgs)
            } else {
                ActivityNavigator.openBeneficiaryUpdate(activity)
            }
        }else if(feature.equals(ScreenId.bene_update.name) && model != null){
            var type: String
            var msg: String
            if (isDisable) {
                type = activity.getString(R.string.disable_beneficiary)
                // pendingAction and selectedBeneficiary are stored on the controller because the
                // request is built later, inside the button callback.
                pendingAction = "DISABLE"
                msg = "Disable Beneficiary?"
            } else {
                type = activity.getString(R.string.enable_beneficiary)
                pendingAction = "ENABLE"
                msg = "Enable Beneficiary?"
            }
            selectedBeneficiary = model

            AppUtils.showFlashBottomSheet(activity, msg, type, activity.resources.getString(
                    R.string.btn_submit), activity.resources.getString(R.string.btn_cancel), object :
                FlashbarButtonClickListener {
                override fun onPositiveBtnClicked() {
                    // This is where the lateinit dialogHelper is first assigned.
                    // BeneUpdateCallback and onEditTextSubmit both use it and rely on this having
                    // run.
                    dialogHelper = DialogManager(activity)
                    dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading))
                    // Sends the fixed remark from string resources. onEditTextSubmit sends the
                    // user's own text instead.
                    val disableBeneRequest = DisableBeneRequest(selectedBeneficiary, pendingAction!!, activity.getString(R.string.remark))
                    disableBeneRequest.submitDisable(dialogHelper, activity, BeneUpdateCallback(this@BeneficiaryDashboardController))
                }

                override fun onNegativeBtnClicked() {}
            })
        }
    }

    /**
     * Handles the enable/disable result. Success needs a non-null response and id "200", and then
     * reloads the whole list from the DTO request.
     */
    class BeneUpdateCallback(
        private val controller: BeneficiaryDashboardController
    ) : ApiClient.ResponseListener<Any?, Any?> {
        fun handleResponse(response: JSONObject?, responseData: ResponseData?) {
            controller.dialogHelper.dismissDialogSafely()
            if (response != null && responseData!!.id.equals("200")) {
                controller.dialogHelper.dismissDialogSafely()
                AppController.debugMode = true
                controller.loadBeneficiaryDtos()
                AppUtils.logDebug("Response", response.toString())
            } else if (responseData != null) {
                var ermsg: String
                // Picks the error text in order: the account-lock message with the helpline number
                // and email when detail contains the login-attempt marker, then the server
                // message, then the general error.
                ermsg = if (responseData.detail.contains("USER_LOGIN_ATTEMPT_EXCEEDED")) String.format(controller.activity
                        .getString(R.string.account_lock_dialog_message),
                        AppSessionPrefs.initialize(controller.activity).helplineNumber,
                        AppSessionPrefs.initialize(controller.activity).helplineEmail
                    ) else if (!TextUtils.isEmpty(responseData.message)) responseData.message else controller.activity
                    .getString(R.string.error_general)
                // A new DialogManager replaces the controller's dialogHelper for the alert. The OK
                // button dismisses whatever dialogHelper holds when it is pressed.
                controller.dialogHelper = DialogManager(controller.activity)
                controller.dialogHelper.showFlashbarAlert(controller.activity.getString(R.string.label_error), ermsg,
                    controller.activity.getString(R.string.btn_ok), View.OnClickListener { view: View? ->
                        controller.dialogHelper.dismissDialogSafely()
                    })
            }
        }

        /**
         * Any transport error shows the general error in a fresh alert, after the loader is
         * dismissed.
         */
        fun handleError(error: ApiError) {
            controller.dialogHelper.dismissDialogSafely()
            controller.dialogHelper = DialogManager(controller.activity)
            controller.dialogHelper.showFlashbarAlert(controller.activity.getString(R.string.label_error),
                controller.activity.getString(R.string.error_general),
                controller.activity.getString(R.string.btn_ok), View.OnClickListener { view: View? ->
                    controller.dialogHelper.dismissDialogSafely()
                })
        }

        override fun onResponse(response: Any?, responseData: ResponseData?) {
            handleResponse(response as JSONObject?, responseData)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError)
        }
    }

    /**
     * Enable and disable toggles from list items go through the bene_update permission check with
     * isAdd false.
     */
    override fun onBeneStateChange(isDisable: Boolean, model: BeneficiaryModel?) {
        sendBeneUpdate(ScreenId.bene_update.name, isDisable, model, false)
    }

    /**
     * Sends the same enable/disable request as the confirmation button, with the user's remarks,
     * and handles the result the same way as BeneUpdateCallback. dialogHelper and pendingAction
     * must already be set by handleBeneUpdate.
     */
    override fun onEditTextSubmit(remarks: String?) {
        dialogHelper.dismissDialogSafely()
        dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading))
        val disableBeneRequest =
            DisableBeneRequest(
                selectedBeneficiary,
                pendingAction!!,
                remarks
            )
        disableBeneRequest.submitDisable(
            dialogHelper,
            activity,
            object : ApiClient.ResponseListener<Any?, Any?> {
                fun handleResponse(response: JSONObject?, responseData: ResponseData?) {
                    dialogHelper.dismissDialogSafely()
                    // A non-null response with id "200" counts as success and reloads the list.
                    // Any other result shows an alert chosen by the same message rules as
                    // BeneUpdateCallback.
                    if (response != null && responseData!!.id.equals("200")) {
                        dialogHelper.dismissDialogSafely()
                        AppController.debugMode = true
                        loadBeneficiaryDtos()
                        AppUtils.logDebug("Response", response.toString())
                    } else if (responseData != null) {
                        val ermsg: String
                        ermsg = if (responseData.detail.contains("USER_LOGIN_ATTEMPT_EXCEEDED")) String.format(activity
                                .getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(activity).helplineNumber,
                                AppSessionPrefs.initialize(activity).helplineEmail
                            ) else if (!TextUtils.isEmpty(responseData.message)) responseData.message else activity
                            .getString(R.string.error_general)
                        dialogHelper = DialogManager(activity)
                        dialogHelper.showFlashbarAlert(activity.getString(R.string.label_error), ermsg,
                            activity.getString(R.string.btn_ok), View.OnClickListener { view: View? ->
                                dialogHelper.dismissDialogSafely()
                            })
                    }
                }

                fun handleError(error: ApiError) {
                    dialogHelper.dismissDialogSafely()
                    dialogHelper = DialogManager(activity)
                    dialogHelper.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_general),
                        activity.getString(R.string.btn_ok), View.OnClickListener { view: View? ->
                            dialogHelper.dismissDialogSafely()
                        })
                }

                override fun onResponse(response: Any?, responseData: ResponseData?) {
                    handleResponse(response as JSONObject?, responseData)
                }

                override fun onError(error: Any?) {
                    handleError(error as ApiError)
                }
            })
    }

}
