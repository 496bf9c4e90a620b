package app.pricing

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.databinding.ObservableField

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.beneficiaryManagement.activity.AdditionalRemmitanceActivity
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
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson

import app.analytics.AnalyticsTracker
import app.common.AppUtils
import common.CustomDialog
import app.model.ErrorScreenPresenter
import app.remittance.request.FlexFieldRequest

import org.json.JSONArray
import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.Iterator

class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    private var purposeModel: PurposeOfTransactionModel? = null
    private var pendingCount: Int = 0
    private var domAmountInput: String? = null
    private var beneficiaryArray: JSONArray? = null
    private var isCancelled: Boolean = false
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var beneId: String? = null
    private var beneAccountId: String? = null
    private var amountTextB: String? = null
    private var beneRelationSeqId: String? = null
    private var currencyCode2: String? = null
    private var beneId2: String? = null
    private var beneAccountIdValue: String? = null
    private var description: String? = null
    private var bankAccountLabel: String? = null
    private var requestJson: JSONObject? = null
    private var flexChecked: Boolean = false
    private var beneSelected: Boolean = false
    private var isBeneDeductBucketAvailable: Boolean = false
    private var progressDialog: Dialog? = null
    private var listItems: ArrayList<Parcelable>? = null
    private var isDirty: Boolean = false
    private var amountTextA: String? = null
    private var bonusChecked: Boolean = false
    private var beneSelectionGuard: Boolean = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var canSubmit: Boolean = false
    private var cachedInteger: Int? = 0
    private var loadingDialog: CustomDialog? = null
    private var sourceIncomeModel: SourceIncomeModel? = null
    private lateinit var activity: RemittanceActivity
    private lateinit var amountBinding: ObservableField<String>
    private lateinit var purposeField: ObservableField<String>
    private lateinit var localAmount: ObservableField<String>
    private lateinit var foreignAmount: ObservableField<String>
    private lateinit var feeField2: ObservableField<String>
    private lateinit var amountLiveData: ObservableField<Any>
    private var beneId3: String? = null
    private lateinit var bankField2: ObservableField<String>
    private lateinit var actionBinding: ObservableField<String>
    private lateinit var forAmountText: ObservableField<String>
    private lateinit var errorLive: ObservableField<Any>
    private lateinit var dynamicRateLive: ObservableField<String>
    private lateinit var domesticCurrencyNameLive: ObservableField<Any>
    private lateinit var accountField: ObservableField<String>
    private lateinit var beneficiaryNameField: ObservableField<String>
    private lateinit var couponLoading: ObservableField<Any>
    private lateinit var refreshLiveData: ObservableField<Any>
    private lateinit var accountField2: ObservableField<Any>
    private lateinit var headingBinding: ObservableField<Any>
    private lateinit var bankDetailsField: ObservableField<Any>
    private lateinit var balanceBinding: ObservableField<Any>
    private lateinit var itemClickListener: ObservableField<Any>
    private lateinit var bonusApplicable: ObservableField<Any>
    private lateinit var localSelectedLive: ObservableField<Any>
    private lateinit var feeField3: ObservableField<Any>
    private lateinit var dynamicRateLive1: ObservableField<Any>
    private lateinit var couponLive: ObservableField<Any>
    private lateinit var bankRebateVisible: ObservableField<Any>
    private lateinit var bonusAmount: ObservableField<Boolean>
    private lateinit var beneDeductSelected: ObservableField<Any>
    private lateinit var beneDeductBucket: ObservableField<Any>
    private var fromCache: Boolean = false
    private lateinit var beneficiaryList: List<Any?>
    private lateinit var localSelected: ObservableField<Boolean>
    private lateinit var bonusApplicableLive: ObservableField<Any>
    private lateinit var beneRelationLive: ObservableField<Any>
    private lateinit var beneAddVisibleField: ObservableField<Any>
    private lateinit var bannerLiveData: ObservableField<Any>
    private var couponApplied: Boolean = false
    private lateinit var bannerBinding: ObservableField<Any>
    private val promoBinding: ObservableField<Any>
    private val beneAccountLive: ObservableField<Any>
    private var amountWatching: Boolean = false
    private var amountEditable: Boolean = false
    private lateinit var bannerLiveDataState: ObservableField<Any>
    private lateinit var couponCode: ObservableField<CouponCodeListModel>
    private val dynamicPricingLive: ObservableField<String>
    private lateinit var activity2: BaseActivity
    private var isVoiceAmount: Boolean = false
    private var activity3: RemittanceActivity? = null
    private lateinit var loader: ErrorScreenPresenter
    private var isBusy: Boolean = false
    private var confirmDialog: CustomDialog? = null
    private var pendingSelection: Int = 0
    private var flowName: String? = null



    private fun submitRemittance(continueProcess: Boolean) {
        loadingDialog=CustomDialog(activity2)
        // The dialog is created on every call but shown only when continueProcess is true. Every
        // later path still calls dismiss on it.
        if(continueProcess) loadingDialog!!.showLoading(activity2.getString(R.string.label_loading))


        // ruleField stays null unless a purpose with a value is selected, and is forwarded as
        // additionalBankRuleFiledId.
        var ruleField: String? = null
        if(purposeModel != null){
            if(purposeModel!!.value!=null){
                ruleField = purposeModel!!.value.id.toString()
            }

        }

        // amountTextB is replaced by the purpose value's value whenever a purpose model exists.
        // The direct path later sends it as srlId.
        if(purposeModel != null){
            if(purposeModel!!.value.value.toString() != null){
                amountTextB = purposeModel!!.value.value.toString()
            }

        }
        // Submits the remittance through the API and continues from its response
        if (isBusy) {
            // fcBonusApplied must be settled before dynamicPricingModel is passed into the
            // request. It follows bonusChecked only when bonusAmount is true; a null or false
            // bonusAmount forces false. dynamicPricingModel must be set before this method runs,
            // or the !! throws.
            if (bonusAmount.get() != null) {
                if (bonusAmount.get() as Boolean) {
                   dynamicPricingModel!!.fcBonusApplied=bonusChecked
                } else {
                    dynamicPricingModel!!.fcBonusApplied = false
                }
            } else {
                dynamicPricingModel!!.fcBonusApplied = false
            }


            // With no source-of-income model, the source falls back to cachedInteger. Its initial
            // value 0 sends "0", and a null would send the text "null".
            var src = ""
            if(sourceIncomeModel == null){
                src = cachedInteger.toString()

            }else {
                src= sourceIncomeModel!!.sourceofIncomeId.toString()
            }

            // An empty string is sent when no coupon is selected or the selected one has no code.
            var couponCodee=""
            if(couponCode.get()!=null) {
                val codeValue = couponCode.get() as CouponCodeListModel?
                if (codeValue?.couponCode != null) {
                    couponCodee = (couponCode.get() as CouponCodeListModel?)?.couponCode.toString()
                }
            }
            // localSelected must hold a value, because the !! throws on null.
            var request: FlexFieldRequest = FlexFieldRequest(
                ruleField, localSelected.get()!!, beneId, foreignAmount.get() as String?, localAmount.get() as String?,
                src, amountTextB, dynamicPricingModel, pendingSelection, couponApplied, bpiPackageModel, requestJson, activity2, beneficiaryArray, couponCodee,
                dynamicPricingLive.get() as String?
            )
            request.submit(loadingDialog, activity2, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onResponse(success: JSONObject, f: ResponseData?) {
                    if(f!=null ){
                        // Each blacklist code is matched against both the message and the message
                        // key, so either field can carry it.
                        if (f.getmMessage().equals("BLACK_LISTED_CUSTOMER") || f.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") || f.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") || f.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {
                            loadingDialog!!.dismiss()
                            var dialog: CustomDialog? = CustomDialog(activity())
                            val message = activity().getString(R.string.label_blacklisted)
                            dialog!!.showAlert(
                                activity().getString(R.string.success),
                                message,
                                activity().getString(R.string.btn_ok)
                            ) { view -> dialog!!.dismiss() }
                        }else{
                            // On success the rate is marked refreshed. The next screen opens only
                            // when continueProcess is true, so a call with false just refreshes.
                            if(f.name.equals("SUCCESS")){
                                loadingDialog!!.dismiss()
                               setRateRefreshed(true)
                                if(continueProcess){
                                    // When isSourceSet is true, the flex screen opens with only
                                    // the origin marker. Otherwise AdditionalRemmitanceActivity
                                    // gets the full set of amounts, currencies and selections.
                                    if(isSourceSet()) {
                                        val screenDetailBundle = Bundle()
                                        screenDetailBundle.putString("fromActivity",  "REMITTANCE")
                                        ActivityNavigator.openFlexScreen(activity(), screenDetailBundle)
                                    }else{
                                        val intent = Intent(activity(), AdditionalRemmitanceActivity::class.java)
                                        val screenDetailBundle = Bundle()


                                        screenDetailBundle.putString("beneDetails", getRateField().get() as String?)
                                        screenDetailBundle.putString("beneAccountId", getSelectedCurrency())
                                        screenDetailBundle.putString("beneRelationseqId", getServiceName())
                                        screenDetailBundle.putString("beneficaryMasterSeqId", beneficiaryMasterSeqId())
                                        screenDetailBundle.putString("localAmount", domesticAmountValue().get() as String?)
                                        screenDetailBundle.putString("foreignAmount", foreignAmountField().get() as String?)
                                        screenDetailBundle.putString("forCurrencyQuote", forCurrencyQuoteValue().get() as String?)
                                        screenDetailBundle.putString("youPay", getSendAmountText().get() as String?)
                                        screenDetailBundle.putString("youPayCurrency", getDomCurrencyCode2().get() as String?)
                                        screenDetailBundle.putString("recieve", getForNetAmountLive().get() as String?)
                                        screenDetailBundle.putString("recieveCurrency", getForCurrencyCodeLive().get() as String?)
                                        screenDetailBundle.putString("sourceSelected", getInputAmount().get() as String?)
                                        screenDetailBundle.putString("purposeOfTransaction", getHeaderText().get() as String?)
                                        screenDetailBundle.putString("transactionFee", getFField().get() as String?)
                                        // listItems must already be loaded on this path; the !!
                                        // throws if it is still null.
                                        screenDetailBundle.putParcelableArrayList("mListAdditionAmeicData", listItems!!)
                                        screenDetailBundle.putBoolean("isTransactionDone", true)
                                        screenDetailBundle.putBoolean("isBonusApplicable", getOptionsList().get()!!)
                                        intent.putExtra("screenDetailBundle", screenDetailBundle)
                                        // meta is the literal text "null", not a null extra.
                                        intent.putExtra("meta", "null")
                                        intent.putExtra("additionalBankRuleFiledId", ruleField)
                                        intent.putExtra("isLoyaltyChecked", getPricingSummaryLive().get()!!)
                                        intent.putExtra("beneId", getCurrencyCode())
                                        if(couponCodeLiveValue().get()!=null) {
                                            val couponValue = couponCodeLiveValue().get() as CouponCodeListModel?
                                            if (couponValue?.couponCode != null) {
                                                intent.putExtra("couponCode", (couponCodeLiveValue().get() as CouponCodeListModel?)?.couponCode)
                                            }
                                        }
                                        intent.putExtra("foreignCurrency", foreignAmountField().get() as String?)
                                        intent.putExtra("domesticCurrency", domesticAmountValue().get() as String?)
                                        var sourceSeqId=""
                                        // In this path the fallback source id comes from
                                        // getSelectedPosition(), not from cachedInteger as in the
                                        // direct path.
                                        sourceSeqId= if(sourceIncomeModel == null) {
                                            getSelectedPosition().toString()
                                        }else{
                                            sourceIncomeModel!!.sourceofIncomeId.toString()
                                        }
                                        intent.putExtra("sourceofIncomeId", sourceSeqId)
                                        intent.putExtra("srlId", getSelectedAccount())
                                        intent.putExtra("exchangeRateResponse", getDynamicPricingModel())
                                        intent.putExtra("domesticCurrencyName", getDomesticCurrencyName())
                                        intent.putExtra("foreignCurrencyName", getDomCurrency())
                                        intent.putExtra("servicePackage", getBpiPackageModel())
                                        intent.putExtra("isDom", isCouponApplied())
                                        intent.putExtra("placeOrderId", getPageSize())
                                        intent.putExtra("isBeneDeductSelected", getPendingCount())
                                        intent.putExtra("isBeneDeductBucketAvailable", isDynamicEnabled())
                                        intent.putExtra("flexFields", getRequestPayload().toString())
                                        intent.putExtra("dynamicPricingModelJsonArray", getFlexFieldArray().toString())
                                        // A failed launch is only logged, and the loading dialog
                                        // has already been dismissed.
                                        try {
                                            activity().startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                            }else{
                                //failed for some reason
                                if(f.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || f.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                    loadingDialog!!.dismiss()
                                    AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                    sendMinTimeStatus(true, "MIN_TIME")
                                }else if(f.getmMessageKey().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) || f.getmMessage().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)){
                                    if (f.items != null) {
                                        loadingDialog!!.dismiss()
                                        val gson = Gson()
                                        var items = f.items
                                        val list = ArrayList<MetaModel>()
                                        if (items != null) {
                                            if (items.length() > 0) {
                                                var indic: String? = null
                                                for (i in 0 until items.length()) {
                                                    // Gson fills the model first. Its
                                                    // additionalValidations are then replaced by the
                                                    // string map built below.
                                                    val model = gson.fromJson(items.getJSONObject(i).toString(), MetaModel::class.java)
                                                    AppUtils.logInfo("TAG", model.field.name + "/" + model.field.type)
                                                    // Every item must carry field.additionalValidations,
                                                    // because org.json getJSONObject throws
                                                    // JSONException on a missing key instead of
                                                    // returning null.
                                                    if (items.getJSONObject(i) != null && items.getJSONObject(i).getJSONObject("field") != null && items.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations") != null) {
                                                        val jsonObj = items.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations")
                                                        // indic ends up holding the name of the last field
                                                        // reaching this point, and decides navigation after
                                                        // the loop.
                                                        if (items.getJSONObject(i).getJSONObject("field").getString("label") != null) {
                                                            indic = items.getJSONObject(i).getJSONObject("field").getString("name")
                                                        }
                                                        // A JSON null defaultValue is skipped, so only a
                                                        // real default is applied through setSelectedCode.
                                                        if (!items.getJSONObject(i).getJSONObject("field").isNull("defaultValue")) {
                                                            setSelectedCode(items.getJSONObject(i).getJSONObject("field").getString("defaultValue"))
                                                        }
                                                        // Possible values are applied only for the field
                                                        // named INDIC1. For that field no screen is opened
                                                        // below.
                                                        if (items.getJSONObject(i) != null && items.getJSONObject(i).getJSONObject("field") != null && !items.getJSONObject(i).getJSONObject("field").isNull("possibleValues") && indic.equals("INDIC1")) {
                                                            val jsonArray_ = items.getJSONObject(i).getJSONObject("field").getJSONArray("possibleValues")
                                                            applyRateArray(jsonArray_)
                                                        }
                                                        if (jsonObj != null) {
                                                            // getString coerces numbers and booleans to text, so
                                                            // every validation value becomes a String. For
                                                            // example, {"maxLength":10} becomes "maxLength" ->
                                                            // "10".
                                                            val keys: Iterator<String> = jsonObj.keys()
                                                            val map_ = HashMap<String, String>()
                                                            while (keys.hasNext()) {
                                                                val key = keys.next()
                                                                val value = jsonObj.getString(key)
                                                                map_.put(key, value)
                                                            }
                                                            model.field.additionalValidations = map_
                                                        }
                                                    }

                                                    list.add(model)

                                                }
                                                // Navigation here depends only on the last field
                                                // that had additionalValidations. If that field's
                                                // name is INDIC1, no screen opens; its possible
                                                // values were already applied above. If indic is
                                                // still null, the nullable equals returns false and
                                                // navigation goes ahead.
                                                if (!indic.equals("INDIC1")) {
                                                    if (continueProcess) {
                                                        loadingDialog!!.dismiss()
                                                        AppUtils.logInfo("TAG", "${list.size}")

                                                        var intent: Intent? = null
                                                        // The same extras go to either target. Unlike the
                                                        // success path, this one adds totalRateBucket and
                                                        // leaves out isTransactionDone.
                                                        if (isSourceSet()) {
                                                            intent =
                                                                Intent(activity(), FlexActivity::class.java)
                                                        } else {
                                                            intent =
                                                                Intent(
                                                                    activity(),
                                                                    AdditionalRemmitanceActivity::class.java
                                                                )
                                                        }
                                                        val screenDetailBundle =
                                                            Bundle()

                                                        screenDetailBundle.putString(
                                                            "beneDetails",
                                                            getRateField().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneAccountId",
                                                            getSelectedCurrency()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneRelationseqId",
                                                            getServiceName()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneficaryMasterSeqId",
                                                            beneficiaryMasterSeqId()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "localAmount",
                                                            domesticAmountValue().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "foreignAmount",
                                                            foreignAmountField().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "forCurrencyQuote",
                                                            forCurrencyQuoteValue().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "youPay",
                                                            getSendAmountText().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "youPayCurrency",
                                                            getDomCurrencyCode2().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "recieve",
                                                            getForNetAmountLive().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "recieveCurrency",
                                                            getForCurrencyCodeLive().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "sourceSelected",
                                                            getInputAmount().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "purposeOfTransaction",
                                                            getHeaderText().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "transactionFee",
                                                            getFField().get() as String?
                                                        )
                                                        screenDetailBundle.putBoolean(
                                                            "isBonusApplicable",
                                                            getOptionsList().get()!!
                                                        )
                                                        screenDetailBundle.putParcelableArrayList(
                                                            "mListAdditionAmeicData",
                                                            listItems!!)
                                                        intent.putExtra(
                                                            "screenDetailBundle",
                                                            screenDetailBundle
                                                        )
                                                        intent.putExtra("meta", "null")
                                                        intent.putExtra(
                                                            "totalRateBucket",
                                                            getV1Value()
                                                        )
                                                        intent.putExtra(
                                                            "additionalBankRuleFiledId",
                                                            ruleField
                                                        )
                                                        intent.putExtra(
                                                            "isLoyaltyChecked",
                                                            getPricingSummaryLive().get()!!
                                                        )
                                                        intent.putExtra("beneId", getCurrencyCode())
                                                        if (couponCodeLiveValue().get() != null) {
                                                            val couponValue =
                                                                couponCodeLiveValue().get() as CouponCodeListModel?
                                                            if (couponValue?.couponCode != null) {
                                                                intent.putExtra(
                                                                    "couponCode",
                                                                    (couponCodeLiveValue().get() as CouponCodeListModel?)?.couponCode
                                                                )
                                                            }
                                                        }
                                                        intent.putExtra(
                                                            "foreignCurrency",
                                                            foreignAmountField().get() as String?
                                                        )
                                                        intent.putExtra(
                                                            "domesticCurrency",
                                                            domesticAmountValue().get() as String?
                                                        )
                                                        var sourceSeqId=""
                                                        sourceSeqId= if(sourceIncomeModel == null) {
                                                            getSelectedPosition().toString()
                                                        }else{
                                                            sourceIncomeModel!!.sourceofIncomeId.toString()
                                                        }
                                                        intent.putExtra("sourceofIncomeId", sourceSeqId)
                                                        intent.putExtra("srlId", getSelectedAccount())
                                                        intent.putExtra(
                                                            "exchangeRateResponse",
                                                            getDynamicPricingModel()
                                                        )
                                                        intent.putExtra(
                                                            "domesticCurrencyName",
                                                            getDomesticCurrencyName()
                                                        )
                                                        intent.putExtra(
                                                            "foreignCurrencyName",
                                                            getDomCurrency()
                                                        )
                                                        intent.putExtra(
                                                            "servicePackage",
                                                            getBpiPackageModel()
                                                        )
                                                        intent.putExtra("isDom", isCouponApplied())
                                                        intent.putExtra(
                                                            "placeOrderId",
                                                            getPageSize()
                                                        )
                                                        intent.putExtra(
                                                            "isBeneDeductSelected",
                                                            getPendingCount()
                                                        )
                                                        intent.putExtra(
                                                            "isBeneDeductBucketAvailable",
                                                            isDynamicEnabled()
                                                        )
                                                        intent.putExtra(
                                                            "flexFields",
                                                            getRequestPayload().toString()
                                                        )
                                                        intent.putExtra(
                                                            "dynamicPricingModelJsonArray",
                                                            getFlexFieldArray().toString()
                                                        )
                                                        try {
                                                            activity().startActivity(intent)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // Any other failure only closes the loading dialog here; the
                                    // message handling follows below.
                                    loadingDialog!!.dismiss()
                                }
                                // This check runs after the chain above for every non-success
                                // response. An EXCHANGE_RATE_CHANGED response therefore reaches
                                // both branches, and the snackbar is shown from each.
                                if(f.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || f.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                    AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                }else if(f.getmMessageKey().contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                                    getItems().clear()

                                    AppUtils.showOneButtonDialog(
                                        activity(),
                                        activity().getString(R.string.account_lock_dialog_message),
                                        activity().getString(R.string.btn_ok)
                                    ) { view ->
                                        progressDialog!!.dismiss()
                                        ActivityNavigator.logout(
                                            activity()
                                        )
                                    }
                                }else {
                                    // The new-beneficiary limit is recorded in analytics only when
                                    // a domestic amount is present. The snackbar below still shows
                                    // in either case.
                                    if(f.getmMessageKey().contains(AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_NEW_BENE.name)) {
                                        val cardate = domesticAmountValue().get() as String?
                                        if( cardate != null){
                                            AnalyticsTracker.trackNewBeneficiaryLimitExceeded(
                                                activity(),
                                                getForCurrencyCode(),
                                                getDomCurrencyCode(),
                                                cardate
                                            )
                                        }
                                    }

                                    // An empty message or the literal text "null" falls back to
                                    // the generic error. ADDTIONAL_FLEX_FIELD_REQUIRED is matched
                                    // on f.name here and gets no snackbar, since it was handled
                                    // above.
                                    if(TextUtils.isEmpty(f.getmMessage()) || f.getmMessage().equals("null")){
                                        AppUtils.showAlertSnackbar(activity(), activity().getString(R.string.error_general))
                                    }else if(!f.name.equals("ADDTIONAL_FLEX_FIELD_REQUIRED")){
                                        AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                    }
                                }

                            }

                        }

                    }


                }

                // Transport or parse failures get only the generic error, and the user stays on
                // this screen.
                override fun onError(failure: ApiError) {
                    loadingDialog!!.dismiss()
                    AppUtils.showAlertSnackbar(activity(), activity().getString(R.string.error_general))
                }
            })
        } else {
        // The direct path needs listItems loaded. Until then the user gets only the loading
        // snackbar and nothing is launched.
        if (listItems != null) {

            val intent = Intent(activity2, AdditionalRemmitanceActivity::class.java)

            // Same bonus rule as the API path: bonusChecked counts only when bonusAmount is true.
            if (bonusAmount.get() != null) {
                if (bonusAmount.get() as Boolean) {
                    dynamicPricingModel!!.fcBonusApplied = bonusChecked
                } else {
                    dynamicPricingModel!!.fcBonusApplied = false
                }
            } else {
                dynamicPricingModel!!.fcBonusApplied = false
            }


            val screenDetailBundle = Bundle()

            screenDetailBundle.putString(
                "beneDetails",
                 beneficiaryNameField.get() as String?
            )
            screenDetailBundle.putString("beneAccountId", beneAccountIdValue)

            screenDetailBundle.putString("beneRelationseqId", description)
            screenDetailBundle.putString("beneficaryMasterSeqId", bankAccountLabel)
            screenDetailBundle.putString("localAmount", localAmount.get() as String?)
            screenDetailBundle.putString("foreignAmount", foreignAmount.get() as String?)
            screenDetailBundle.putString("forCurrencyQuote", accountField.get() as String?)
            screenDetailBundle.putString("youPay", bankField2.get() as String?)
            screenDetailBundle.putString("youPayCurrency", actionBinding.get() as String?)
            screenDetailBundle.putString("recieve", forAmountText.get()  as String?)
            screenDetailBundle.putString("recieveCurrency", dynamicRateLive.get()  as String?)
            screenDetailBundle.putString("sourceSelected", amountBinding.get() as String?)
            screenDetailBundle.putString("purposeOfTransaction", purposeField.get() as String?)
            screenDetailBundle.putString("transactionFee", feeField2.get() as String?)
            // bonusAmount was read as non-null just above, but the !! still throws if it is null
            // at this point.
            screenDetailBundle.putBoolean("isBonusApplicable", bonusAmount.get()!!)
            // A failure to add the list is only logged, and the activity still starts without that
            // entry.
            try {
                screenDetailBundle.putParcelableArrayList(
                    "mListAdditionAmeicData",
                    listItems!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            screenDetailBundle.putBoolean("isTransactionDone", true)
            intent.putExtra("screenDetailBundle", screenDetailBundle)
            intent.putExtra("meta", "null")
            intent.putExtra("additionalBankRuleFiledId", ruleField)
            intent.putExtra("isLoyaltyChecked", localSelected.get()!!)
            intent.putExtra("beneId", beneId)
            if (couponCode.get() != null) {
                val discountValue = couponCode.get() as CouponCodeListModel?
                if (discountValue?.couponCode != null) {
                    intent.putExtra("couponCode", (couponCode.get() as CouponCodeListModel?)?.couponCode)
                }
            }

            intent.putExtra("foreignCurrency", foreignAmount.get() as String?)
            intent.putExtra("domesticCurrency", localAmount.get() as String?)
            var sourceSeqId=""
            // Without a source-of-income model, cachedInteger supplies the id, as in the request
            // built above.
            sourceSeqId= if(sourceIncomeModel == null) {
                cachedInteger.toString()
            }else{
                sourceIncomeModel!!.sourceofIncomeId.toString()
            }
            intent.putExtra("sourceofIncomeId", sourceSeqId)
            intent.putExtra("srlId", amountTextB)
            intent.putExtra("exchangeRateResponse", dynamicPricingModel)
            intent.putExtra("domesticCurrencyName", currencyCode2)
            intent.putExtra("foreignCurrencyName", beneId2)
            intent.putExtra("servicePackage", bpiPackageModel)
            intent.putExtra("isDom", couponApplied)
            intent.putExtra("placeOrderId", pendingSelection)
            intent.putExtra("isBeneDeductSelected", fromCache)
            intent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable)
            // Kotlin's toString on a nullable receiver gives the text "null" when requestJson or
            // beneficiaryArray is unset. The receiving screen then gets that string rather than a
            // missing extra.
            intent.putExtra("flexFields", requestJson.toString())
            intent.putExtra("dynamicPricingModelJsonArray", beneficiaryArray.toString())

            try {
                // The dialog is dismissed before launching; if startActivity throws, the error is
                // only logged.
                loadingDialog!!.dismiss()
                activity2.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


        } else {
            AppUtils.showAlertSnackbar(activity2, "Please wait data is loading")
        }
    }
     }


}
