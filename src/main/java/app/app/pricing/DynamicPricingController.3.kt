package app.pricing;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.dashboard.RemittanceActivity;
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.interfaces.OnErrorScreenCallback;
import com.evvato.amxremit.interfaces.PreFlexAmountListener;
import com.evvato.amxremit.interfaces.TimeCompletionListener;
import com.evvato.amxremit.model.DefaultRemitModel;
import com.evvato.amxremit.model.Dto;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.TransactionHistoryModel;
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import app.remittance.request.RemittDefaultRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.model.ErrorScreenPresenter;

class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener,
TimeCompletionListener, PreFlexAmountListener {

    private var purposeModel: PurposeOfTransactionModel? = null
    private var selectedIndex: Int = 0
    private var confirmDialog: DialogManager? = null
    private var fromCache: Boolean = false
    private var dynamicPricingModel2: DynamicPricingModel? = null
    private var dtoModel: Dto? = null
    private var currencyCodeB: String = ""
    private var amountTextA: String = ""
    private var description: String = ""
    private var countryCode: String = ""
    private var defaultIndex: Int = 0
    private var isPlaceOrderEnabled: Boolean = false
    private var countryCode2: String = ""
    private var bankAccountLabel: String = ""
    private var beneSelected: Boolean = false
    private var progressDialog: Dialog? = null
    private var listItems: ArrayList<Any>? = null
    private var beneRelationId: String = ""
    private var errorVisible: Boolean = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var purposeSelected: Boolean = false
    private var amountChanged: Boolean = false
    private var loadingDialog: DialogManager? = null
    private var isAmountValid: Boolean = false
    private var sourceIncomeModel: SourceIncomeModel? = null
    private lateinit var activity: RemittanceActivity
    private lateinit var listBinding: ObservableField<Any>
    private lateinit var dialogBinding: ObservableField<Any>
    private lateinit var refreshLiveData: ObservableField<Any>
    private lateinit var remitModel: ObservableField<Any>
    private lateinit var domesticAmountLive: ObservableField<Any>
    private lateinit var foreignAmountLive: ObservableField<Any>
    private var beneRelationSeqId: String = ""
    private lateinit var branchField: ObservableField<Any>
    private lateinit var errorField: ObservableField<Any>
    private lateinit var beneficiaryNameField: ObservableField<Any>
    private lateinit var accountField2: ObservableField<Any>
    private lateinit var rateBreakupVisible: ObservableField<Any>
    private lateinit var feeBreakupVisible: ObservableField<Any>
    private lateinit var showOffers: ObservableField<Any>
    private lateinit var loyaltyField: ObservableField<Any>
    private lateinit var showCoupons: ObservableField<Any>
    private lateinit var showPromotions: ObservableField<Any>
    private lateinit var rateField: ObservableField<Any>
    private lateinit var feeField2: ObservableField<Any>
    private lateinit var feeField3: ObservableField<Any>
    private lateinit var accountField: ObservableField<Any>
    private lateinit var beneDeductSelected: ObservableField<Any>
    private var feeIndexA: Int = 0
    private var beneficiaryList: List<Any>? = null
    private lateinit var purposeErrorVisible: ObservableField<Any>
    private lateinit var quoteField: ObservableField<Any>
    private lateinit var appliedOffers: ObservableField<Any>
    private val filteredList = ArrayList<Any>()
    private val bucketItems = ArrayList<Any>()
    private lateinit var couponPool: ArrayList<Any>
    private var retryCount: Int = 0
    private var couponApplied: Boolean = false
    private lateinit var domesticAmountValue: ObservableField<Any>
    private var itemOptions: ArrayList<Any>? = null
    private lateinit var hostActivity: BaseActivity
    private lateinit var remittanceActivity: RemittanceActivity
    private lateinit var loader: ErrorScreenPresenter
    private var alertDialog: DialogManager? = null
    private var beneList: ArrayList<Any>? = null
    private var promotionList: ArrayList<Any>? = null
    private var selectedProductId: Int = 0

    /**
     * Loads the default remittance for transactionId, or for the default beneficiary when it is
     * empty. errorScreen is true when the load follows an error screen; the entered amount is then
     * kept and applied again once the response arrives.
     */
    private fun fetchRemitDetails(transactionId: String, errorScreen: Boolean) {
        // Offer, coupon, promotion and breakup panels are hidden and the pools emptied first, so
        // no offers or purpose from the previous beneficiary stay visible while the new request is
        // pending.
        showOffers.set(false)
        showPromotions.set(false)
        showCoupons.set(false)
        rateBreakupVisible.set(false)
        couponPool.clear()
        filteredList.clear()
        bucketItems.clear()
        purposeErrorVisible.set(false)
        feeBreakupVisible.set(false)
        purposeModel = null
        purposeSelected = false
        try {
            RemittDefaultRequest(transactionId, description, selectedProductId.toString(), currencyCodeB, amountTextA)
                .execute(object : ApiClient.ResponseCallback<JSONObject, ApiError> {
                    override fun onError(error: ApiError?) {
                        getLoader().hide()
                        // A no-connection error shows screen 6. Other errors show their message as
                        // a toast, or screen 9 when the message is empty.
                        if (error!!.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                            getLoader().showErrorScreen(6)
                        } else if (!TextUtils.isEmpty(error.getMessage())) {
                            AppUtils.showMessage(getBaseActivity(), error.getMessage())
                        } else {
                            getLoader().showErrorScreen(9)
                        }
                        // After every error, including the no-connection screen, rates are still
                        // requested with true and "MIN_TIME".
                        requestRates(true, "MIN_TIME")
                    }

                    override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                        val gson = Gson()
                        // The attempt count resets as soon as any response arrives, before the
                        // body is parsed or the status is checked.
                        AppSessionPrefs.getInstance(getBaseActivity()).setAttemptCount(0)
                        setDefaultRemitModel(gson.fromJson(response.toString(), DefaultRemitModel::class.java))
                        val loaded: Boolean
                        // Success needs a parsed model, non-null responseData and the status
                        // string "200". Anything else goes to the error-code handling below.
                        if (getDefaultRemitModel() != null && responseData != null && responseData.getStatus().equals("200")) {
                            // Both currency models and their quote names must be present, because
                            // the labels, currency codes and foreign currency field below read
                            // them. If any is missing, loaded stays false and no beneficiary data
                            // is set.
                            if (getDefaultRemitModel()!!.forCurrencyModel != null
                                && getDefaultRemitModel()!!.forCurrencyModel.getQuoteName() != null
                                && getDefaultRemitModel()!!.domCurrencyModel != null
                                && getDefaultRemitModel()!!.domCurrencyModel.getQuoteName() != null
                            ) {
                                setBeneficiaryId(getDefaultRemitModel()!!.beneficiaryDTOModel.getIdNo().toString())
                                setBeneficiaryAccountSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryAccountSeqId())
                                setBeneficiaryRelationshipSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryRelationShipSeqId())
                                setBeneficiaryMasterSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficaryMasterSeqId())
                                setRelationshipId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryRelationShipSeqId())
                                setServiceGroupCode(getDefaultRemitModel()!!.beneficiaryDTOModel.getServiceGroupCode())
                                setLastRemittance(getDefaultRemitModel()!!.beneficiaryDTOModel.getLastJavaRemittance())
                                setDomesticCurrencyCode(getDefaultRemitModel()!!.domCurrencyModel.getQuoteName())
                                setForeignCurrencyCode(getDefaultRemitModel()!!.forCurrencyModel.getQuoteName())
                                setForeignCountryId(getDefaultRemitModel()!!.forCurrencyModel.getCountryId().toString())
                                setForeignCurrencyId(getDefaultRemitModel()!!.forCurrencyModel.getCurrencyId().toString())
                                // With foreign quote "AAA" and domestic quote "BBB", this label
                                // reads "AAA - BBB" and the one below reads "BBB - AAA".
                                getForeignToDomesticLabel().set(
                                    getDefaultRemitModel()!!.forCurrencyModel.getQuoteName() + " - "
                                            + getDefaultRemitModel()!!.domCurrencyModel.getQuoteName()
                                )
                                getDomesticToForeignLabel().set(
                                    getDefaultRemitModel()!!.domCurrencyModel.getQuoteName() + " - "
                                            + getDefaultRemitModel()!!.forCurrencyModel.getQuoteName()
                                )

                                // Beneficiary details line: name, bank, account number and branch
                                val builder = StringBuilder()
                                // The server may send the literal string "null", so it is treated
                                // as absent just like null or empty.
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName().equals("null")
                                ) {
                                    // Details line order is name, bank, account number, then
                                    // branch, which is appended further down. Example: "Name,
                                    // Bank, 123, Branch". Every part but the branch ends in ", ".
                                    builder.append(
                                        AppUtils.toTitleCase(getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName() + ", ")
                                    )
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName())
                                ) {
                                    // The relationship name is checked but not added to the details line
                                    getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName().equals("null")
                                }
                                // The local bank name wins over the short names. It is checked
                                // only against null and "null", so an empty local name still takes
                                // this branch.
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName() != null
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName() + ", ")
                                } else if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames() + ", ")
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber() + ", ")
                                }
                                // The string "null" as a provider code replaces the product
                                // details with the default product details string.
                                if (response!!.getString("serviceProviderBankCode") != null) {
                                    setServiceProviderBankCode(response.getString("serviceProviderBankCode"))
                                    if (getServiceProviderBankCode().equals("null")) {
                                        getProductDetailsField().set(
                                            getBaseActivity().getResources().getString(R.string.product_details_str)
                                        )
                                    }
                                }
                                // For the "VINTJA" provider no amount prefill or reset happens
                                // here; only the product details field is set.
                                if (!getServiceProviderBankCode().equals("VINTJA")) {
                                    if (getDefaultRemitModel()!!.transactionHistoryDTOModel != null) {
                                        if (getDefaultRemitModel()!!.transactionHistoryDTOModel.getLocalTrnxAmount() != null) {
                                            setPrefilledAmount(true)
                                            // A locked amount keeps the prefilled values and shows
                                            // rate details. Otherwise the amounts are cleared,
                                            // except that the receive amount survives when
                                            // errorScreen is true, so the entered amount can be
                                            // restored below.
                                            if (isAmountLocked()) {
                                                getRateDetailsVisible().set(true)
                                                getAmountHintVisible().set(false)
                                            } else {
                                                getPayAmountField().set("")
                                                if (!errorScreen) {
                                                    getReceiveAmountField().set("")
                                                }
                                                getAmountHintVisible().set(true)
                                            }
                                        } else {
                                            getPayAmountField().set("")
                                            getReceiveAmountField().set("")
                                            getAmountHintVisible().set(true)
                                        }
                                    } else {
                                        getPayAmountField().set("")
                                        getReceiveAmountField().set("")
                                        getAmountHintVisible().set(true)
                                    }
                                } else {
                                    getProductDetailsField().set(
                                        getBaseActivity().getResources().getString(R.string.product_details_str)
                                    )
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName().equals("null")
                                ) {
                                    builder.append(AppUtils.toTitleCase(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName()))
                                }
                                // UPI beneficiaries show the account number and bank name on two
                                // lines instead of the built details line. If either is null, the
                                // bank details field keeps its previous value.
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getIsUpiBene()) {
                                    if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankName() != null
                                        && getDefaultRemitModel()!!.beneficiaryDTOModel.getBankAccountNumber() != null
                                    ) {
                                        getBankDetailsField().set(
                                            getDefaultRemitModel()!!.beneficiaryDTOModel.getBankAccountNumber() + "\n"
                                                    + getDefaultRemitModel()!!.beneficiaryDTOModel.getBankName()
                                        )
                                    }
                                } else {
                                    getBankDetailsField().set(builder.toString())
                                }
                                getBeneficiaryDetailsVisible().set(true)
                                getBeneficiaryPlaceholderVisible().set(false)
                                // Loyalty is hidden only for this exact state; any other state
                                // leaves its visibility unchanged.
                                if (getDefaultRemitModel()!!.getLoyalityPointState() != null
                                    && getDefaultRemitModel()!!.getLoyalityPointState().equals("LOYALTY_POINT_NOT_AVAILABLE")
                                ) {
                                    getLoyaltyVisible().set(false)
                                }
                                val sourceOfIncomeId = getDefaultRemitModel()!!.getSourceOfIncomeId()
                                // Matches the source of income by id and prefers the local name
                                // over the title-cased description. If several entries match, the
                                // last one wins.
                                if (getSourceIncomeList().size > 0) {
                                    for (income: SourceIncomeModel in getSourceIncomeList()) {
                                        if (income.getSourceofIncomeId() == sourceOfIncomeId) {
                                            if (income.get_local_name() != null) {
                                                getSourceIncomeNameField().set(income.get_local_name())
                                            } else {
                                                getSourceIncomeNameField().set(AppUtils.toTitleCase(income.getDescription()))
                                            }
                                            sourceIncomeModel = income
                                        }
                                    }
                                }
                                // A place order overrides the amounts set above and marks the
                                // amount as prefilled. Its srlId and source-of-income id are
                                // stored as Int.
                                if (getDefaultRemitModel()!!.placeOrderModel != null) {
                                    setPrefilledAmount(true)
                                    if (getDefaultRemitModel()!!.placeOrderModel.getSrlId() != null) {
                                        setPlaceOrderId(getDefaultRemitModel()!!.placeOrderModel.getSrlId().toInt())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getSourceOfIncomeId() != null) {
                                        setSourceOfIncomeId(getDefaultRemitModel()!!.placeOrderModel.getSourceOfIncomeId().toInt())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getPayAmount() != null) {
                                        getPayAmountField().set(getDefaultRemitModel()!!.placeOrderModel.getPayAmount().toString())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getReceiveAmount() != null) {
                                        getReceiveAmountField().set(getDefaultRemitModel()!!.placeOrderModel.getReceiveAmount().toString())
                                    }
                                }
                                getForeignCurrencyField().set(getDefaultRemitModel()!!.forCurrencyModel.getQuoteName())
                                loaded = true
                            } else {
                                loaded = false
                            }
                            // This runs whenever the status is "200", even when the currency check
                            // above set loaded to false, so routing details are still fetched.
                            val requestBody = JSONObject()
                            // An empty transactionId routes by the beneficiary's idNo; otherwise
                            // it routes by the transaction itself. Both calls get a new empty
                            // JSONObject as the body.
                            if (TextUtils.isEmpty(transactionId)) {
                                fetchRoutingDetails(
                                    getDefaultRemitModel()!!.beneficiaryDTOModel.getIdNo(), requestBody, getRoutingInfo(), false
                                )
                            } else {
                                fetchRoutingDetails(transactionId, requestBody, getRoutingInfo(), false)
                            }
                        } else {
                            if (responseData != null) {
                                // BENEFICIARY_LIST_NOT_FOUND shows no message. Other unknown codes
                                // show the server message, or the general error when that message
                                // is empty.
                                if (responseData.getErrorCode().equals("PLACE_ORDER_ID_NOT_FOUND")) {
                                    AppUtils.showMessage(
                                        getBaseActivity(),
                                        getBaseActivity().getString(R.string.error_place_order_not_found)
                                    )
                                } else if (responseData.getErrorCode().equals("PLACE_ORDER_NOT_ACTIVE_OR_EXPIRED")) {
                                    // The dialog is declared before the listener, so the OK action
                                    // can dismiss it.
                                    var dialog: DialogManager? = null
                                    dialog = DialogManager(getBaseActivity())
                                    dialog!!.showAlert(
                                        getBaseActivity().getString(R.string.label_error),
                                        getBaseActivity().getString(R.string.error_expired_place_order),
                                        getBaseActivity().getString(R.string.btn_ok)
                                    ) { dialog!!.dismiss() }
                                } else if (!responseData.getErrorCode().equals("BENEFICIARY_LIST_NOT_FOUND")) {
                                    if (TextUtils.isEmpty(responseData.getmMessage())) {
                                        AppUtils.showMessage(
                                            getBaseActivity(),
                                            getBaseActivity().getString(R.string.error_general)
                                        )
                                    } else {
                                        AppUtils.showMessage(getBaseActivity(), responseData.getmMessage())
                                    }
                                }
                            }
                            loaded = false
                        }
                        // Both outcomes hide the loader, dismiss any timer dialog and hide
                        // progress. Only a successful load shows rate details.
                        if (loaded) {
                            getLoader().hide()
                            if (timerDialog != null) {
                                timerDialog!!.dismiss()
                                setTimerDialogShowing(false)
                            }
                            getProgressVisible().set(false)
                            getRateDetailsVisible().set(true)
                        } else {
                            getLoader().hide()
                            if (timerDialog != null) {
                                timerDialog!!.dismiss()
                                setTimerDialogShowing(false)
                            }
                            getProgressVisible().set(false)
                        }
                        // Only after an error screen: the entered amount becomes the receive
                        // amount, and setPayAmountEdited(false) makes the receive side drive the
                        // next calculation. Offers already applied are applied again; otherwise
                        // offer, coupon and bucket lists are emptied and rates are requested
                        // afresh.
                        if (errorScreen) {
                            val amount = getEnteredAmount().toString()
                            setAmountEdited(true)
                            if (!TextUtils.isEmpty(amount.toString())) {
                                // Zero or negative amounts fall through without any change, unlike
                                // an empty amount, which resets the rate and fee fields below.
                                if (amount.toDouble() > 0.0) {
                                    setReceiveAmountText(amount)
                                    getReceiveAmountField().set(amount)
                                    setPayAmountEdited(false)
                                    if (isPricingEnabled()) {
                                        if (isOfferApplied()) {
                                            applyOffers(false)
                                        } else {
                                            getOfferList().clear()
                                            getCouponList().clear()
                                            getBucketList().clear()
                                            setRefreshOffers(true)
                                            setRecalculate(true)
                                            clearSelection()
                                            requestRates(false, "MIN_TIME")
                                        }
                                    }
                                }
                            } else {
                                // The pay amount is kept when a flex amount is selected or the
                                // amount was prefilled. Rate and fee show "-" until a new amount
                                // is entered.
                                if (!(getFlexAmountSelected().get()!! as Boolean) && !isAmountPrefilled) {
                                    getPayAmountField().set("")
                                }
                                getExchangeRateField().set("-")
                                getFeeField().set("-")
                                getRateVisible().set(false)
                                getAmountHintVisible().set(true)
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the request only dismiss
            // progressDialog. The loader and timer dialog are left as they are.
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        }
    }

}
