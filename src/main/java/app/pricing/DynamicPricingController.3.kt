package app.pricing

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.dashboard.flexfields.FlexActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.MetaModel
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import app.common.AppUtils
import app.common.DialogManager
import app.text.g_2
import org.json.JSONObject
import app.remittance.request.CartAddRequest

/**
 * Drives the pricing screen's add-to-cart request. Most fields are data-binding observables read
 * when the request is built.
 */
class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener,
    DynamicPricingItemSelectedListener, TimeCompletionListener, PreFlexAmountListener {
    var purposeModel: PurposeOfTransactionModel?=null
    var pendingCount: Int=0
    private var description: String?=null
    var pendingCode: String? = null
    var isDirty: Boolean=false
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var beneId: String? = null
    private var beneRelationId: String? = null
    private var bonusDescription: String? = null
    private var deliveryDuration: String? = null
    private var feeIndex: Int=0
    var domAmountInput: String? = null
    private var amountText: String? = null
    var requestJson: JSONObject?=null
    private var fromCache: Boolean=false
    private var isAmountValid: Boolean=false
    private var listItems: ArrayList<*>? = null
    private var beneRelationSeqId: String? = null
    private var enabledState: Boolean=false
    private var checkedState: Boolean=false
    var cachedInteger: Int?=null
    private var loadingDialog: DialogManager?=null
    private var sourceIncomeModel:SourceIncomeModel ?=null
    private var remittanceActivity: RemittanceActivity? = null
    private var amountLiveData = ObservableField<Any>()
    private var refreshLive = ObservableField<Any>()
    private var localAmountLive = ObservableField<String>()
    private var foreignAmount = ObservableField<String>()
    private var foreignAmountLive = ObservableField<Any>()
    private var domesticAmountLive = ObservableField<Any>()
    private var domesticCurrencyNameLive = ObservableField<Any>()
    private var flowName: String? = null
    private var forAmountText = ObservableField<Any>()
    private var localAmount = ObservableField<Any>()
    private var pbAmount = ObservableField<Any>()
    private var couponLive = ObservableField<Any>()
    private var bannerLiveDataState = ObservableField<Any>()
    private var headingBinding = ObservableField<Any>()
    private var balanceBinding = ObservableField<Any>()
    private var amountBinding = ObservableField<Any>()
    private var domesticAmountLiveData = ObservableField<Any>()
    private var promoBinding = ObservableField<Any>()
    private var accountField = ObservableField<Any>()
    private var beneAddVisibleField = ObservableField<Any>()
    private var beneficiaryNameField = ObservableField<Any>()
    private var beneDeductSelected = ObservableField<Any>()
    private var actionBinding = ObservableField<Any>()
    private var listBinding = ObservableField<Any>()
    private var bankField2 = ObservableField<Any>()
    private var bankRebateVisible = ObservableField<Any>()
    private var beneficiaryList: List<*>? = null
    private var localSelected = ObservableField<Boolean>()
    private var feeField = ObservableField<Any>()
    private var rateField = ObservableField<Any>()
    private var feeField2 = ObservableField<Any>()
    private var couponApplied: Boolean=false
    private val itemList = ArrayList<Any>()
    private val purposeField = ObservableField<Any>()
    private val pricingSummaryLive = ObservableField<Boolean>()
    private var customerChoice: String? = null
    private var domesticCurrencyLabelLive = ObservableField<Any>()
    private var couponCode = ObservableField<CouponCodeListModel>()
    private val dynamicPricingLive = ObservableField<String>()
    /**
     * Must be assigned before submitTransaction runs, or the first line throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private var hostActivity: RemittanceActivity? = null
    var pendingSelection: Int=0
    private var beneAccountId: String? = null

    /**
     * showLoading and doFlexRedirect together gate every navigation. The payment URL and the flex
     * screen open only when both are true.
     */
    private fun submitTransaction(showLoading: Boolean, doFlexRedirect: Boolean) {
        // A new dialog is created per call and stored in the field. The callbacks read the field
        // when the response arrives, so they dismiss whichever dialog the latest call created.
        loadingDialog = DialogManager(activity)
        if (showLoading){
            loadingDialog!!.showProgress(activity.getString(R.string.label_loading))
        }

        var flexFieldId:String?=null
        var srl:String?=null
        if (purposeModel!=null){
            if (purposeModel!!.value!=null){
                // flexFieldId comes from the purpose's id, while srl below comes from its inner
                // value.
                flexFieldId = purposeModel!!.value.id.toString()
            }
        }
        if (purposeModel!=null){
            if (purposeModel!!.value.value.toString()!=null){
                srl = purposeModel!!.value.value.toString()
            }
        }

        // customerChoice is forced to "N" in two cases: bonusDescription matches the model's
        // domestic rate text (case-sensitive) and deliveryDuration matches the estimated delivery
        // duration, or feeIndex is 1. Otherwise the stored choice is sent. Nothing changes when
        // there is no pricing model.
        dynamicPricingModel?.let { data->
            data.customerChoice = if (bonusDescription!=null && bonusDescription.equals(data.exRateBreakup.domXRate.toString(),false)
                && deliveryDuration!=null && deliveryDuration==data.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration) "N"
            else if (feeIndex==1) "N"
            else customerChoice
        }

        listItems?.let { if (it.size>0) it.clear() }
        // If both sourceIncomeModel and cachedInteger are null, the template yields the text
        // "null". That text, not an absent value, goes into the request.
        val incomeId = if (sourceIncomeModel==null) "$cachedInteger" else sourceIncomeModel!!.sourceofIncomeId.toString()
        // An empty string is sent when no coupon is selected or it has no code.
        val couponValue = if (couponCode.get()!=null) {
            if (couponCode.get()?.couponCode!=null) "${couponCode.get()?.couponCode}" else ""
        } else ""
        // When no redirect is wanted, srl is sent as null. The flex-screen branch also requires
        // srl to be non-null, so it cannot open on this path.
        if (!doFlexRedirect) srl=null
        val data = CartAddRequest(
            flexFieldId,
            localSelected.get()!!,
            beneId,
            foreignAmount.get(),
            localAmountLive.get(),
            incomeId, srl,
            dynamicPricingModel,
            pendingSelection,
            couponApplied,
            bpiPackageModel,
            requestJson,
            couponValue,
            dynamicPricingLive.get()
        )

        data.execute(loadingDialog, activity, object :ApiClient.ResponseListener<JSONObject, ApiError>{
            override fun onResponse(body: JSONObject?, headers: ResponseData?) {
                // A response with null headers is ignored entirely, and the loading dialog stays
                // on screen.
                headers?.let {
                    // Both the message and the message key are checked for each blacklist value. A
                    // match in either one skips all normal handling.
                    if (!it.getmMessage().equals("BLACK_LISTED_CUSTOMER")
                        && !it.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") &&
                        !it.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID")
                        && !it.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID")){
                        // On success the dialog is dismissed. A non-empty URL always marks the
                        // rate as refreshed. The URL opens only when both showLoading and
                        // doFlexRedirect are true.
                        if (it.name.equals("SUCCESS")){
                            loadingDialog!!.dismissDialogSafely()
                            if (!TextUtils.isEmpty(it.url)){
                                setRateRefreshed(true)
                                if (showLoading && doFlexRedirect)ActivityNavigator.openUrl(activity(),it.url,null)
                            }
                        }
                        else{
                            // A rate change also restarts the minimum-time status so the rate can
                            // be fetched again.
                            if (it.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)
                                ||it.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                loadingDialog!!.dismissDialogSafely()
                                AppUtils.showAlertSnackbar(activity(),it.getmMessage())
                                sendMinTimeStatus(true, "MIN_TIME")
                            }
                            else if (it.getmMessageKey().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)
                            || it.getmMessage().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)){
                                it.items?.let {

                                    loadingDialog!!.dismissDialogSafely()
                                    var name: String? = null

                                    val gson = Gson()
                                    val jsonArray = it
                                    val list = ArrayList<MetaModel>()
                                    // Each item is mapped to MetaModel with Gson first. Its
                                    // validations are then replaced from the raw JSON below.
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (i in 0..jsonArray.length() - 1) {
                                            val metaJson = jsonArray.getJSONObject(i).toString()
                                            val metaInput = gson.fromJson(metaJson, MetaModel::class.java)

                                            AppUtils.logInfo(
                                                "TAG",
                                                metaInput.field.name + "/" + metaInput.field.type
                                            )

                                            // org.json getJSONObject and getString throw
                                            // JSONException on a missing key instead of returning
                                            // null. Each item must carry field,
                                            // field.additionalValidations and field.label, or the
                                            // whole response handler throws here.
                                            if (jsonArray.getJSONObject(i) != null
                                                && jsonArray.getJSONObject(i).getJSONObject("field") != null
                                                && jsonArray.getJSONObject(i).getJSONObject("field")
                                                    .getJSONObject("additionalValidations") != null) {
                                                val additionalValidationJson =
                                                    jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .getJSONObject("additionalValidations")

                                                if (jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .getString("label") != null) {
                                                    // name is overwritten on every item, so after the
                                                    // loop it holds the last item's name. The INDIC1
                                                    // test below therefore decides the redirect from the
                                                    // final item only.
                                                    name =
                                                        jsonArray.getJSONObject(i).getJSONObject("field")
                                                            .getString("name")
                                                }

                                                if (jsonArray.getJSONObject(i) != null
                                                    && jsonArray.getJSONObject(i).getJSONObject("field") != null
                                                    && !jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .isNull("possibleValues")
                                                    && name.equals("INDIC1",false)) {
                                                    val possibleValuesArray =
                                                        jsonArray.getJSONObject(i)
                                                            .getJSONObject("field")
                                                            .getJSONArray("possibleValues")

                                                    // The previous selection is cleared before the
                                                    // optional default is applied, so an old code never
                                                    // survives a new list.
                                                    getSelectedCodeHolder().set("")

                                                    if (!jsonArray.getJSONObject(i).getJSONObject("field")
                                                            .isNull("defaultValue")
                                                    ) {
                                                        setSelectedCode(
                                                            jsonArray.getJSONObject(i).getJSONObject("field")
                                                                .getString("defaultValue")
                                                        )
                                                    }

                                                    applyRateArray(possibleValuesArray)
                                                }

                                                if (additionalValidationJson != null) {
                                                    val iterator = additionalValidationJson.keys()
                                                    val hashMap = HashMap<String, String>()
                                                    while (iterator.hasNext()) {
                                                        val key = iterator.next()
                                                        val value =
                                                            additionalValidationJson.getString(key)
                                                        hashMap[key] = value
                                                    }
                                                    // This replaces whatever Gson mapped with a flat
                                                    // key-to-string map of the raw validations.
                                                    metaInput.field.additionalValidations = hashMap
                                                }
                                            }

                                            list.add(metaInput)
                                        }

                                        // Fields other than INDIC1 are collected on the flex screen
                                        if (!name.equals("INDIC1",false)){
                                            // The flex screen opens only when srl is set and both
                                            // flags are true. Otherwise the dialog was already
                                            // dismissed above and nothing else happens here.
                                            if (srl!=null && showLoading && doFlexRedirect){
                                                loadingDialog!!.dismissDialogSafely()
                                                val intent = Intent(activity(), FlexActivity::class.java)
                                                intent.putExtra("meta", "null")
                                                intent.putExtra("additionalBankRuleFiledId", flexFieldId)
                                                intent.putExtra("isLoyaltyChecked", getPricingSummaryLive().get()!!)
                                                intent.putExtra("beneId", getCurrencyCode())
                                                intent.putExtra("foreignCurrency", getForeignAmountLive().get() as String?)
                                                intent.putExtra("domesticCurrency", domesticAmountValue().get() as String?)

                                                if (couponCodeLiveValue().get()!=null){
                                                    val selectedCoupon = couponCodeLiveValue().get() as CouponCodeListModel?
                                                    if (selectedCoupon?.couponCode!=null){
                                                        intent.putExtra("couponCode", selectedCoupon.couponCode)
                                                    }
                                                }

                                                val income = sourceIncomeModel
                                                // Falls back to the selected position, not
                                                // cachedInteger as the request did, when no income
                                                // model is chosen.
                                                val incomeId = if (income==null) "${getSelectedPosition()}"
                                                    else income.sourceofIncomeId.toString()

                                                intent.putExtra("sourceofIncomeId", incomeId)
                                                intent.putExtra("srlId",srl)
                                                intent.putExtra("exchangeRateResponse", getDynamicPricingModel())
                                                intent.putExtra("domesticCurrencyName", getDomesticCurrencyName())
                                                intent.putExtra("foreignCurrencyName", getDomCurrency())
                                                intent.putExtra("servicePackage", getBpiPackageModel())
                                                intent.putExtra("isDom", isCouponApplied())
                                                intent.putExtra("placeOrderId", getPageSize())
                                                intent.putExtra("isBeneDeductSelected", getPendingCount())
                                                intent.putExtra("flexFields", "${getRequestPayload()}")
                                                intent.putExtra("isBeneDeductBucketAvailable", isDynamicEnabled())

                                                // A failed launch is only logged, and the user stays
                                                // on the current screen.
                                                try {
                                                    activity().startActivity(intent)
                                                }catch (ex:Exception){
                                                    ex.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else{
                                loadingDialog!!.dismissDialogSafely()
                            }

                            // This check runs after the branch above, whichever way that branch
                            // went.
                            if (it.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)
                                ||it.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                AppUtils.showAlertSnackbar(activity(), it.getmMessage())

                            }
                            else if (g_2.G(it.getmMessageKey(), AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name,false)){
                                // The list is emptied before the lock dialog, and confirming it
                                // returns to the home screen.
                                itemList.clear()

                                AppUtils.showOneButtonDialog(
                                    activity(),
                                    activity().getString(
                                    R.string.account_lock_dialog_message,
                                    AppSessionPrefs.initialize(activity()).helplineNumber,
                                    AppSessionPrefs.initialize(activity())
                                    .helplineEmail
                                    ),
                                    activity().getString(R.string.btn_ok),
                                    View.OnClickListener { view ->
                                        dialog!!.dismiss()
                                        ActivityNavigator.openHome(activity());
                                    })
                            }
                            else if (g_2.G(it.getmMessageKey(), AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_NEW_BENE.name,false)){
                                (domesticAmountValue().get() as String?)?.let {
                                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(
                                        activity(),
                                        getForCurrencyCode(),
                                        getDomCurrencyCode(),
                                        it
                                    )
                                }
                            }

                            // A message that is empty or the literal "null" falls back to the
                            // general error. Among the three flex and validation names, only
                            // REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL shows its message. The
                            // other two are handled by the flows above.
                            if (!TextUtils.isEmpty(it.getmMessage()) && !it.getmMessage().equals("null")){
                                if (it.name.equals("ADDTIONAL_FLEX_FIELD_REQUIRED")
                                    || it.name.equals("REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL")
                                    || it.name.equals("JAX_FIELD_VALIDATION_FAILURE")){
                                    if (it.name.equals("REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL")){
                                        AppUtils.showAlertSnackbar(activity(), it.getmMessage())
                                    }
                                }else
                                    AppUtils.showAlertSnackbar(activity(), it.getmMessage())

                            }else{
                                AppUtils.showAlertSnackbar(activity(),activity().getString(R.string.error_general))
                            }
                        }
                    }else{
                        // Blacklisted customers only get an alert
                        loadingDialog!!.dismissDialogSafely()
                        // A separate manager is used so the alert does not depend on the loading
                        // dialog just dismissed.
                        var dialogHolder: DialogManager? = DialogManager(activity())
                        val message = activity().getString(R.string.label_blacklisted)
                        dialogHolder!!.showFlashbarAlert(
                            activity().getString(R.string.success),
                            message,
                            activity().getString(R.string.btn_ok), View.OnClickListener {
                                dialogHolder?.dismissDialogSafely()
                            })
                    }
                }
            }

            // Every transport or API error gets the same general message, whatever its content.
            override fun onError(error: ApiError) {
                loadingDialog!!.dismissDialogSafely()
                AppUtils.showAlertSnackbar(activity(),activity().getString(R.string.error_general))
            }
        })
    }
}
