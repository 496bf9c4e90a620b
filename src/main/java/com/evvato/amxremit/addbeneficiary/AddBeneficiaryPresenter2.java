/*
 * Backs an add-beneficiary screen through data-bound observable fields and runs in one of two
 * modes, chosen at construction. Bank mode collects a bank, a branch, SWIFT/IFSC/routing codes, an
 * account number or IBAN and an account type. The other mode chains service provider, currency,
 * agent and agent branch. Each remote lookup's response handler fills a list, may auto-select a
 * lone result, then builds that list's picker or starts the next lookup. Selections arrive from
 * SpinnerDialog listeners and the implemented listener interfaces, and each stores a selected*
 * field and resets what depends on it. onSubmit runs validateForm, builds a BankAccountRequest and
 * on success opens the beneficiary detail screen.
 */
package com.evvato.amxremit.addbeneficiary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.analytics.TrackingEvent;
import app.api.lookup.MetaApiParamRequest;
import app.api2.AgentBranchListRequest;
import app.api2.AgentListRequest;
import app.api2.BankAccountRequest;
import app.api2.BankBranchListRequest;
import app.api2.BankListRequest;
import app.api2.BnfcryAccountsRequest;
import app.api2.BnfcryCurrencyLookupRequest;
import app.api2.BnfcryFieldsListRequest;
import app.api2.ServiceProviderListRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.AccountSelectedListener;
import com.evvato.amxremit.interfaces.BeneBankSelectedListenr;
import com.evvato.amxremit.interfaces.BranchSelectionListener;
import com.evvato.amxremit.interfaces.CountrySelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ServiceProviderSelectionListener;
import com.evvato.amxremit.model.AccountModel;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BranchModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.FieldListModel;
import com.evvato.amxremit.model.ServiceModel;
import com.evvato.amxremit.model.ServiceProviderModel;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the five listener callbacks ends by calling activeDialog.dismissDialogSafely(), so each
 * expects a dialog to have been opened through activeDialog before the callback fires; otherwise
 * activeDialog is still null at that point.
 */
public class AddBeneficiaryPresenter2 implements CountrySelectionListener, BeneBankSelectedListenr, AccountSelectedListener, BranchSelectionListener, ServiceProviderSelectionListener {
    /**
     * Its getServiceGroupMasterId() decides, in bank mode, whether the constructor loads the bank
     * list or goes straight to account types, and it is sent as a string with the currency,
     * field-rule, account-type, branch and submit requests.
     */
    ServiceModel serviceModel;
    public ObservableField<String> headerField = new ObservableField<>();
    /**
     * Captions for the bound views, filled from string resources in the constructor; serviceLabel
     * and agentLabel are later overwritten with the chosen provider or agent name, so for those
     * two the caption doubles as the shown selection.
     */
    public ObservableField<String> currencyLabel = new ObservableField<>();
    public ObservableField<String> agentBranchLabel = new ObservableField<>();
    public ObservableField<String> countryLabel = new ObservableField<>();
    public ObservableField<String> bankLabel = new ObservableField<>();
    public ObservableField<String> branchLabel = new ObservableField<>();
    public ObservableField<String> swiftCodeLabel = new ObservableField<>();
    public ObservableField<String> ifscCodeLabel = new ObservableField<>();
    public ObservableField<String> accountNumberLabel = new ObservableField<>();
    public ObservableField<String> reAccountNumberLabel = new ObservableField<>();
    public ObservableField<String> accountTypeLabel = new ObservableField<>();
    public ObservableField<String> agentLabel = new ObservableField<>();
    public ObservableField<String> serviceLabel = new ObservableField<>();


    /**
     * Values shown for each input; several start out holding the caption text as a placeholder,
     * and validateForm checks the selected* model fields rather than these strings for the
     * picker-driven inputs.
     */
    public ObservableField<String> currencyValue = new ObservableField<>();
    public ObservableField<String> agentBranchValue = new ObservableField<>();
    public ObservableField<String> countryValue = new ObservableField<>();
    public ObservableField<String> bankValue = new ObservableField<>();
    public ObservableField<String> branchNameValue = new ObservableField<>();
    public ObservableField<String> ifscValue = new ObservableField<>();
    public ObservableField<String> routingNumberValue = new ObservableField<>();
    public ObservableField<String> swiftValue = new ObservableField<>();
    public ObservableField<String> accountNumberValue = new ObservableField<>();
    public ObservableField<String> branchSearchValue = new ObservableField<>();
    public ObservableField<String> reAccountNumberValue = new ObservableField<>();
    public ObservableField<String> ibanValue = new ObservableField<>();
    public ObservableField<String> reIbanValue = new ObservableField<>();
    public ObservableField<String> accountTypeValue = new ObservableField<>();

    /**
     * Holds a color resource id, not a color: black while the agent can still be picked, c_greyish
     * once loadAgents has auto-selected the only agent.
     */
    public ObservableField<Integer> agentColor = new ObservableField<>(R.color.black);

    /**
     * Both start false and are copied from the bank model's render flags; each gates a whole block
     * of checks in validateForm, so while false neither the account number nor the IBAN is checked
     * at all.
     */
    public ObservableField<Boolean> ibanRender = new ObservableField<>(false);
    public ObservableField<Boolean> accountNumberRender = new ObservableField<>(false);
    public ObservableField<Boolean> bankRenderFlag = new ObservableField<>(false);
    /**
     * True means the single available agent was auto-selected; onAgentClicked opens the agent
     * picker only while this is false, so "enabled" here locks the picker rather than unlocking
     * it.
     */
    public ObservableField<Boolean> agentFieldEnabled = new ObservableField<>(false);

    /**
     * Set once in the constructor; the layout binds it to the search edit texts so that a tap on
     * their right-hand icon starts searchBranch.
     */
    public ObservableField<View.OnTouchListener> searchTouchListener = new ObservableField<>();
    /**
     * The mode switch, fixed in the constructor; nearly every method branches on it to choose
     * between the bank path and the agent path.
     */
    public ObservableField<Boolean> bankModeEnabled = new ObservableField<>();
    /**
     * loadingDialog is one shared loader reused by most lookups, so one handler's dismiss can
     * close a loader another lookup opened; activeDialog always points at the most recently opened
     * alert or picker and is replaced on each new one.
     */
    private DialogManager loadingDialog;
    private DialogManager activeDialog;

    private BaseActivity context;

    /**
     * Raw lists that hold CurrencyModel, BeneBankModel and AccountModel objects respectively; they
     * are cast back when iterated or handed to the pickers.
     */
    private ArrayList currencyList = new ArrayList();
    private List bankList = new ArrayList();
    private ArrayList accountTypeList = new ArrayList();

    /**
     * Its getCountryId() string goes into every request, so it must be non-null from construction
     * on.
     */
    private BeneCountryModel beneCountry;

    /**
     * Editability of the branch, IFSC, routing and SWIFT inputs; all start true, and
     * onBranchSelected locks the ones it fills from the chosen branch.
     */
    public ObservableField<Boolean> branchFieldEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> ifscFieldEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> routingFieldEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> swiftFieldEnabled = new ObservableField<>(false);

    /**
     * beneBank comes from the constructor and feeds branch search, validation and submission,
     * while selectedBeneBank is set only by onBeneBankSelected and feeds the currency lookup; the
     * two are never synchronised.
     */
    private BeneBankModel beneBank;
    /**
     * Set by an exact match in searchBranch, by the branch picker, by a lone result in
     * loadBranches or by onBranchSelected; validateForm rejects the bank form while it is null.
     */
    private BranchModel selectedBranch;

    /**
     * selectedCurrency comes from the currency lookup or picker and drives the agent requests;
     * selectedCurrencyInput is the constructor's currency and is the one sent by field rules,
     * branch search and bank-mode submission.
     */
    private CurrencyModel selectedCurrency;
    private BeneBankModel selectedBeneBank;
    private CurrencyModel selectedCurrencyInput;
    private AccountModel selectedAccount;


    /**
     * Agent-path lists, all holding ServiceProviderModel objects for providers, agents and agent
     * branches.
     */
    private ArrayList serviceProviderList = new ArrayList();
    private List agentList = new ArrayList();
    private ArrayList agentBranchList = new ArrayList();

    /**
     * These three form a chain: a change to an earlier link clears the later ones and reloads
     * them, and validateForm requires all three on the agent path.
     */
    private ServiceProviderModel selectedServiceProvider;
    private ServiceProviderModel selectedAgent;
    private ServiceProviderModel selectedAgentBranch;

    /**
     * Set true by loadFieldRules when a rule asks for the field; for SWIFT and IFSC, validateForm
     * also needs the matching *RequiredFlag before it demands a value.
     */
    public final ObservableField<Boolean> ifscRequiredField = new ObservableField<>(false);
    public final ObservableField<Boolean> routingNoRequiredField = new ObservableField<>(false);
    public final ObservableField<Boolean> swiftRequiredField = new ObservableField<>(false);

    /**
     * ifscBranchResults receives the FieldListModel rules from loadFieldRules, branchSearchResults
     * the BranchModel hits from searchBranch, and branchOptions the full branch list from
     * loadBranches.
     */
    private ArrayList ifscBranchResults = new ArrayList();
    private List branchSearchResults = new ArrayList();
    private ArrayList branchOptions = new ArrayList();
    /**
     * When set, validateForm demands routingNoValue, the value later sent as the routing number on
     * submit, which is a separate field from the searched routingNumberValue.
     */
    public final ObservableField<Boolean> indicatorRequiredField = new ObservableField<>(false);
    public final ObservableField<String> routingNoValue = new ObservableField<>();
    private boolean ifscRequiredFlag = false;
    private boolean swiftRequiredFlag = false;
    /**
     * Filled by loadBankRouting and forwarded unchanged as intent extras after a successful
     * submit; if that lookup never ran or failed they keep these defaults.
     */
    private String routingBankCode = "";
    private boolean townRender = false;
    private String countryAlpha2Code = "";


    /**
     * Pickers built by the show*Dialog methods once their data has loaded; the click handlers call
     * showSpinner on them, so each click expects its load to have completed first.
     */
    private SpinnerDialog accountTypeDialog;
    private SpinnerDialog serviceProviderDialog;
    private SpinnerDialog currencyDialog;
    private SpinnerDialog agentBranchDialog;
    SpinnerDialog branchDialog;

    /**
     * Parameters: the owning activity, the beneficiary country, the mode flag, the input currency
     * used by bank-mode requests, the preselected bank (may be null) and the service model whose
     * group id steers the loading order.
     */
    public AddBeneficiaryPresenter2(BaseActivity context, BeneCountryModel beneCountry, boolean bankModeEnabled, CurrencyModel currencyModel, BeneBankModel bankModel, ServiceModel serviceModel) {
        this.context = context;
        this.beneCountry = beneCountry;
        this.selectedCurrencyInput = currencyModel;
        this.beneBank = bankModel;
        this.serviceModel = serviceModel;

        // Created before any loader call below, since loadBanks, loadServiceProviders and the rest
        // all show and dismiss this one instance.
        this.loadingDialog = new DialogManager(context);
        this.bankModeEnabled.set(bankModeEnabled);

        this.currencyLabel.set(context.getString(R.string.label_currency));
        this.agentBranchLabel.set(context.getString(R.string.label_agent_branch));
        this.countryLabel.set(context.getString(R.string.label_country));
        this.bankLabel.set(context.getString(R.string.label_bank_label));
        this.branchLabel.set(context.getString(R.string.label_branch_new));
        this.swiftCodeLabel.set(context.getString(R.string.label_swift_code));
        this.ifscCodeLabel.set(context.getString(R.string.label_ifsc_code_new));
        this.accountNumberLabel.set(context.getString(R.string.label_account_number));
        this.reAccountNumberLabel.set(context.getString(R.string.label_re_account_number));
        this.accountTypeLabel.set(context.getString(R.string.label_account_type));

        branchFieldEnabled.set(true);
        ifscFieldEnabled.set(true);
        routingFieldEnabled.set(true);
        swiftFieldEnabled.set(true);


        // With no preselected bank both render flags stay false, which skips the account number
        // and IBAN checks in validateForm.
        if (this.beneBank != null) {
            if (this.beneBank.isIbanRender()) {
                ibanRender.set(true);
            } else {
                ibanRender.set(false);
            }
            if (this.beneBank.isAcccountNoRender()) {
                accountNumberRender.set(true);
            } else {
                accountNumberRender.set(false);
            }
        }

        // Placeholder text until a real selection replaces it; currencyValue is reset to this same
        // caption at the start of each currency load.
        countryValue.set(context.getString(R.string.label_country));
        bankValue.set(context.getString(R.string.label_bank));
        accountTypeValue.set(context.getString(R.string.label_account_type));
        currencyValue.set(context.getString(R.string.label_currency));
        agentBranchLabel.set(context.getString(R.string.label_agent_branch));

        // The field-rules request runs independently of the lookup chain started below; its result
        // only sets the required flags that validateForm reads later.
        if (bankModeEnabled) {
            loadFieldRules();
        }

        // A tap on the right drawable of a search field starts a branch search by that field
        searchTouchListener.set(new View.OnTouchListener() {
            // Kept on the listener object but recomputed from the tapped view's id on every touch;
            // any view other than the four known inputs falls back to a branch-name search.
            String serachType = "isBranch";

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right drawable, since the array is
                // ordered left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                final CustomEdittext editText = (CustomEdittext) v;

                if (editText.getId() == R.id.edtBranch) {
                    serachType = "isBranch";
                } else if (editText.getId() == R.id.edtIfsc) {
                    serachType = "isIfsc";
                } else if (editText.getId() == R.id.edtSwift) {
                    serachType = "isSwift";
                } else if (editText.getId() == R.id.edtRoutine) {
                    serachType = "isRoutineSearch";
                } else {
                    serachType = "isBranch";
                }


                // Only the finger-up event is handled; every other action returns false so the
                // edit text still receives focus and typing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getX() is relative to the view and right minus left is its width, so a tap
                    // counts when it lands within the icon's width from the right edge; a 600 px
                    // field with a 48 px icon reacts to x ≥ 552. The tapped view must have a right
                    // drawable.
                    if (event.getX() >= (editText.getRight() - editText.getLeft() - editText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                        // Searching needs the constructor's bank, since searchBranch and
                        // showSearchDialog read its bank id; without it an alert asks the user to
                        // pick a bank.
                        if (beneBank != null) {

                            // Each search type needs its own input to hold at least three
                            // characters; "ab" in the IFSC field shows the three-character
                            // snackbar instead. A started search returns true to consume the tap,
                            // while the snackbar path falls through to false.
                            if (serachType.equals("isBranch") && !TextUtils.isEmpty(branchNameValue.get()) && branchNameValue.get().length() >= 3) {
                                searchBranch(serachType);
                                return true;
                            } else if (serachType.equals("isIfsc") && !TextUtils.isEmpty(ifscValue.get()) && ifscValue.get().length() >= 3) {
                                searchBranch(serachType);
                                return true;
                            } else if (serachType.equals("isSwift") && !TextUtils.isEmpty(swiftValue.get()) && swiftValue.get().length() >= 3) {
                                searchBranch(serachType);
                                return true;
                            } else if (serachType.equals("isRoutineSearch") && !TextUtils.isEmpty(routingNumberValue.get()) && routingNumberValue.get().length() >= 3) {
                                searchBranch(serachType);
                                return true;
                            } else {
                                AppUtils.COMPANION.showAlertSnackbar(context, context.getResources().getString(R.string.err_three_character_msg));
                            }
                        } else {

                            activeDialog = new DialogManager(context);
                            activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_bank_to_search), context.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activeDialog.dismissDialogSafely();
                                }
                            });

                        }
                    }
                }
                return false;
            }
        });


        // Only in bank mode: group master id 2 starts with the bank list, which chains through
        // loadCurrencies into loadAccountTypes; any other id loads account types directly and
        // skips banks and currencies.
        if (this.bankModeEnabled.get()) {

            if (this.serviceModel.getServiceGroupMasterId() == 2) {
                loadBanks();
            } else {
                loadAccountTypes();
            }

        } else {

            // On the agent path the captions are seeded first, then loadServiceProviders runs,
            // which always continues into loadCurrencies once it gets a response.
            serviceLabel.set(context.getString(R.string.label_service));
            agentLabel.set(context.getString(R.string.label_agent));
            agentBranchValue.set(context.getString(R.string.label_agent_branch));

            loadServiceProviders();
        }
    }

    /**
     * Fetches routing metadata for the chosen provider's bank and country; if either id is null no
     * request is made and the three fields keep their previous values. It uses its own
     * DialogManager, so dismissing it never touches the shared loadingDialog.
     */
    private void loadBankRouting(String countryId, String serviceBankId) {
        if (countryId != null && serviceBankId != null) {
            DialogManager routingDialog = new DialogManager(context);
            routingDialog.showLoaderDialog(context.getResources().getString(R.string.label_loading));

            MetaApiParamRequest metaRequest = new MetaApiParamRequest(countryId, serviceBankId);
            metaRequest.loadMetaParams(new ApiClient.ResponseListener<JSONObject, ApiError>() {
                @Override
                public void onResponse(JSONObject response, ResponseData responseData) {
                    routingDialog.dismissDialogSafely();
                    try {
                        // Each key is read only if present, so a response missing, say, townRender
                        // leaves that earlier value in place; any JSON failure is only logged, and
                        // the fields read before it keep their new values.
                        if (response.has("routingBankCode") && response.getString("routingBankCode")!= null){
                            routingBankCode = response.getString("routingBankCode");
                        }
                        if (response.has("townRender")){
                            townRender = response.getBoolean("townRender");
                        }
                        if (response.has("countryAlpha2Code") && response.getString("countryAlpha2Code")!= null){
                            countryAlpha2Code = response.getString("countryAlpha2Code");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ApiError apiError) {
                    // A failed lookup only closes the loader; the routing fields keep their
                    // earlier values or defaults.
                    routingDialog.dismissDialogSafely();
                }
            });
        }

    }

    /**
     * Loads the country's banks, sorts them by full name and, only when an array arrives,
     * continues to loadCurrencies; a null array shows a message and ends the chain there.
     */
    private void loadBanks() {

        bankList.clear();
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

        BankListRequest request = new BankListRequest(String.valueOf(beneCountry.getCountryId()));

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();

                Gson gson = new Gson();

                if (response != null) {

                } else if (responseData != null) {

                    // Without an array, the server's message is preferred and the generic error is
                    // used only when that message is null.
                    if (responseData.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(context, responseData.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                }

                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {

                        try {

                            // Each element is parsed on its own, so one malformed entry is logged
                            // and skipped while the rest still load.
                            BeneBankModel beneBankModel = gson.fromJson(response.getJSONObject(i).toString(), BeneBankModel.class);
                            bankList.add(beneBankModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Case-insensitive ordering by getBankFullName(), so "bank b" sorts after
                    // "Bank A"; the comparator expects every bank to have a full name.
                    Collections.sort(bankList, new Comparator<BeneBankModel>() {

                        public int compare(BeneBankModel beneBankModel1, BeneBankModel beneBankModel2) {

                            String bankName1 = beneBankModel1.getBankFullName();
                            String bankName2 = beneBankModel2.getBankFullName();

                            return bankName1.compareToIgnoreCase(bankName2);
                        }
                    });

                    // Sits inside the non-null check, so currencies, and after them account types,
                    // load only once the bank list has arrived.
                    loadCurrencies();
                }


            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();

                // Message priority: a connection error maps to the no-internet text, then the
                // API's own message if non-empty, else the generic error.
                if (apiError.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(apiError.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(context, apiError.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                }
            }
        });

    }

    /**
     * Builds the account-type picker without showing it; onAccountTypeClicked shows it. A pick
     * stores the AccountModel, records it for analytics and shows its description in title case.
     */
    private void showAccountTypeDialog() {

        accountTypeDialog = new SpinnerDialog(context, context.getResources().getString(R.string.label_account_type),
                context.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_BANK_DETAILS_ACCOUNT_TYPE_SEARCH.name(), true);
        accountTypeDialog.setCancelable(true);
        accountTypeDialog.setSearchFocus(false);

        accountTypeDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject dialogObject, int selectedIndex, String actionEventName) {

                selectedAccount = (AccountModel) dialogObject;

                AnalyticsTracker.INSTANCE.trackAddBeneBankAccountTypeSelect(context, selectedAccount.getBankAccountTypeId());
                accountTypeValue.set(AppUtils.COMPANION.toTitleCase(selectedAccount.getAmiecDesc()));

            }
        });
    }

    /**
     * Loads the currencies available for the country, service group and an optional bank. The bank
     * id comes from the selected provider's service bank when present, else from selectedBeneBank,
     * else null. With both set the provider's id wins because it is assigned last.
     */
    public void loadCurrencies() {

        currencyList.clear();
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

        final Gson gson = new Gson();

        String bankId = null;
        if (selectedBeneBank != null){
            if (selectedBeneBank.getBankId() != null){
                bankId = this.selectedBeneBank.getBankId();
            }
        }
        if (selectedServiceProvider != null){
            if (selectedServiceProvider.getServiceBankId() != null){
                bankId = selectedServiceProvider.getServiceBankId();
            }
        }

        BnfcryCurrencyLookupRequest request = new BnfcryCurrencyLookupRequest(beneCountry.getCountryId(), String.valueOf(serviceModel.getServiceGroupMasterId()), bankId);

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                // A null or empty array ends here: the loader closes, but the currency picker is
                // not rebuilt and neither account types nor agents are loaded.
                if (response != null && response.length() > 0) {

                    for (int i = 0; i < response.length(); i++) {
                        try {

                            CurrencyModel currencyModel = gson.fromJson(response.getJSONObject(i).toString(), CurrencyModel.class);
                            currencyList.add(currencyModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Reset to the placeholder first, so the field shows the caption again if no
                    // currency matches the country below.
                    currencyValue.set(context.getString(R.string.label_currency));

                    for (DialogObject dialogObject : (ArrayList<DialogObject>) currencyList) {

                        CurrencyModel currencyModel = (CurrencyModel) dialogObject;
                        // Auto-selects a currency whose country id equals the beneficiary's,
                        // comparing both as strings ignoring case. For country "91", a currency
                        // with country id 91 is picked and one with id 1 is not. If several match,
                        // each is tracked and the last one stays selected.
                        if (beneCountry.getCountryId().equalsIgnoreCase(String.valueOf(currencyModel.getCountryId()))) {
                            currencyValue.set(currencyModel.getQuoteName() + " - " + AppUtils.COMPANION.toTitleCase(currencyModel.getCurrencyName()));
                            selectedCurrency = currencyModel;

                            AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsCurrencySelect(context, selectedCurrency.getCurrencyId());
                        }
                    }


                    // The picker is rebuilt from the fresh list on every successful load,
                    // replacing any earlier currencyDialog.
                    showCurrencyDialog();

                    // On the bank path, account types follow; on the agent path agents load only
                    // once a provider has been chosen, because loadAgents reads the provider's
                    // service bank id.
                    if (bankModeEnabled.get()) {
                        loadAccountTypes();
                    } else {

                        if (beneCountry != null && selectedServiceProvider != null) {
                            loadAgents();
                        }

                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Asks the server which of four bank fields to render or require for this country, currency
     * and service group, then turns the answers into the required flags used by validateForm.
     */
    public void loadFieldRules() {


        final DialogManager dialog = new DialogManager(context);
        dialog.showLoaderDialog(context.getString(R.string.label_loading));

        List params = new ArrayList();
        params.add("BNFBANK_SWIFT");
        params.add("BRANCH_IFSC");

        // This array, not the params list above it, is what the request sends as the field names
        // to look up.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("BNFBANK_SWIFT");
        jsonArray.put("BRANCH_IFSC");
        jsonArray.put("INDIC2");
        jsonArray.put("BNFBANK_ROUTING_NO");

        // Null when no input currency was supplied, in which case the request is sent without a
        // currency id.
        String currencyId = null;
        if (selectedCurrencyInput != null) {
            currencyId = String.valueOf(selectedCurrencyInput.getCurrencyId());
        }

        BnfcryFieldsListRequest request = new BnfcryFieldsListRequest(beneCountry.getCountryId(), currencyId, jsonArray, String.valueOf(serviceModel.getServiceGroupMasterId()));

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                dialog.dismissDialogSafely();
                Gson gson = new Gson();

                // Success is detected only by the response name being exactly "SUCCESS", and in
                // that case the array is read without a null check.
                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {

                    for (int i = 0; i < response.length(); i++) {

                        try {

                            FieldListModel fieldModel = gson.fromJson(response.getJSONObject(i).toString(), FieldListModel.class);
                            ifscBranchResults.add(fieldModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    for (FieldListModel fieldModel : (ArrayList<FieldListModel>) ifscBranchResults) {

                        // IFSC and SWIFT are shown when isRender() is true and made mandatory by
                        // isRequired(); routing number and INDIC2 look only at isMandatory().
                        // These flags are only ever set true here, never cleared.
                        if (fieldModel.getFieldName().equals("BRANCH_IFSC") && fieldModel.isRender()) {
                            ifscRequiredFlag = fieldModel.isRequired();
                            ifscRequiredField.set(true);
                        }

                        if (fieldModel.getFieldName().equals("BNFBANK_SWIFT") && fieldModel.isRender()) {
                            swiftRequiredFlag = fieldModel.isRequired();
                            swiftRequiredField.set(true);
                        }
                        if (fieldModel.getFieldName().equals("BNFBANK_ROUTING_NO") && fieldModel.isMandatory()) {

                            routingNoRequiredField.set(true);
                        }

                        if (fieldModel.getFieldName().equals("INDIC2") && fieldModel.isMandatory()) {
                            indicatorRequiredField.set(true);

                        }

                    }

                } else if (responseData != null) {

                    if (responseData.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(context, responseData.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(ApiError apiError) {
                dialog.dismissDialogSafely();
            }
        });
    }

    /**
     * True only for a non-null string made solely of ASCII letters and digits that contains at
     * least one of each: "AB12" passes, "1234" and "ABCD" fail on the lookaheads, "AB-12" fails on
     * the hyphen, and null returns false.
     */
    public boolean isAlphanumeric(String value) {

        if (value != null) {

            String pattern = "^(?=.*?[A-Za-z])(?=.*?[0-9])[A-Za-z0-9]+$";

            if (value.matches(pattern)) {
                return true;

            }
        }

        return false;
    }

    /**
     * Uses String.matches, so the pattern must cover the whole text: with pattern "[0-9]{10}",
     * "1234567890" passes and "12345" fails. textString must be non-null.
     */
    public boolean matchesRegex(String regexString, String textString) {
        String pattern = regexString;
        return textString.matches(pattern);
    }

    /**
     * Runs the checks in a fixed order, shows only the first failure in a flashbar alert and
     * returns false, returning true only when every check passes. Bank mode checks branch, branch
     * text, SWIFT, IFSC, routing, account number, IBAN and account type; the other mode checks
     * provider, currency, agent and agent branch.
     */
    public boolean validateForm() {

        if (bankModeEnabled.get()) {

            if (selectedBranch == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_branch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            } else if (TextUtils.isEmpty(branchNameValue.get()) && TextUtils.isEmpty(branchSearchValue.get())) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_enter_branch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            } else if (swiftRequiredField.get() && swiftRequiredFlag && TextUtils.isEmpty(swiftValue.get())) {

                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.please_enter_swift), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });

                return false;
            } else if (ifscRequiredField.get() && ifscRequiredFlag && TextUtils.isEmpty(ifscValue.get())) {

                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.please_enter_ifsc), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });

                return false;
            } else if (indicatorRequiredField.get() && TextUtils.isEmpty(routingNoValue.get())) {

                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.please_enter_routine_no), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });

                return false;
            } else if (accountNumberRender.get()) {
                // Required account number: it must be present, match the bank's validation regex,
                // be re-entered, and equal the re-entry ignoring case, checked in that order.
                if (beneBank.isAcccountNoRequired()) {

                    if (TextUtils.isEmpty(accountNumberValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_enter_account), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    } else if (!matchesRegex(beneBank.getAccountNoValidationRegex(), accountNumberValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert("Please enter a valid account number", context.getString(R.string.error_enter_account), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    } else if (TextUtils.isEmpty(reAccountNumberValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_re_enter_account), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    } else if (accountNumberValue.get() != null && !accountNumberValue.get().equalsIgnoreCase(reAccountNumberValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_account_mismatch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    }


                } else {

                    // Optional account number: an empty value passes, and any entered value must
                    // equal its re-entry ignoring case, so "abc12" and "ABC12" count as equal.
                    if (accountNumberValue.get() != null && !accountNumberValue.get().equalsIgnoreCase(reAccountNumberValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_account_mismatch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    } else if (TextUtils.isEmpty(accountNumberValue.get()) || accountNumberValue.get().equalsIgnoreCase(reAccountNumberValue.get())) {

                    } else {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_account_mismatch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    }
                }
            }


            // Checked independently of the account number. A required IBAN must be present and
            // alphanumeric, then re-entered identically. An optional IBAN is checked only when
            // both entries are filled, for a match and then for the alphanumeric rule, so filling
            // just one of them passes.
            if (ibanRender.get()) {
                if (beneBank.isIbanRequired()) {

                    if (ibanValue.get() == null || TextUtils.isEmpty(ibanValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_number), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;

                    } else if (!isAlphanumeric(ibanValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_alphanumeric), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });


                        return false;
                    } else if (reIbanValue.get() == null || TextUtils.isEmpty(reIbanValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_number_re), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;

                    } else if (!ibanValue.get().equalsIgnoreCase(reIbanValue.get())) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_mismatch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });
                        return false;
                    }
                } else if (!TextUtils.isEmpty(ibanValue.get()) && !TextUtils.isEmpty(reIbanValue.get())) {

                    if (!ibanValue.get().equalsIgnoreCase(reIbanValue.get())) {

                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_mismatch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });

                        return false;
                    } else if (!isAlphanumeric(ibanValue.get())) {

                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_iban_alphanumeric), context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });

                        return false;

                    }
                }
            }

            // An account type is required in bank mode even when loadAccountTypes has already
            // auto-selected the only one.
            if (selectedAccount == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_account), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            }
        } else {
            // Agent path: each link of the provider, currency, agent, agent branch chain must be
            // selected, reported in that order.
            if (selectedServiceProvider == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_service_provider), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            }

            if (selectedCurrency == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_currency), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            }

            if (selectedAgent == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_agent), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            }

            if (selectedAgentBranch == null) {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_agent_branch), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });
                return false;
            }
        }
        return true;
    }


    /**
     * Loads branches for the selected agent; the request reads the currency, provider and agent,
     * so all three must be set before this is called. The picker is rebuilt even from an empty
     * result, letting onAgentBranchClicked report that none exist.
     */
    public void loadAgentBranches() {

        agentBranchList.clear();
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

        final Gson gson = new Gson();
        AgentBranchListRequest request = new AgentBranchListRequest(beneCountry.getCountryId(), "1", String.valueOf(selectedCurrency.getCurrencyId()), selectedServiceProvider.getServiceBankId(), selectedAgent.getAgentBankId());

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();

                if (response != null && response.length() > 0) {

                    for (int i = 0; i < response.length(); i++) {
                        try {

                            ServiceProviderModel serviceProviderModel = gson.fromJson(response.getJSONObject(i).toString(), ServiceProviderModel.class);
                            agentBranchList.add(serviceProviderModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                showAgentBranchDialog();
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Loads the account types for the country and service group. It opens no loader of its own,
     * but dismisses loadingDialog, which closes the loader opened by a lookup earlier in the
     * chain.
     */
    public void loadAccountTypes() {

        accountTypeList.clear();
        final Gson gson = new Gson();

        BnfcryAccountsRequest request = new BnfcryAccountsRequest(beneCountry.getCountryId(), String.valueOf(serviceModel.getServiceGroupMasterId()));

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();

                if (response != null) {

                    for (int i = 0; i < response.length(); i++) {
                        try {

                            AccountModel account = gson.fromJson(response.getJSONObject(i).toString(), AccountModel.class);
                            accountTypeList.add(account);

                            // With exactly one account type, it is selected right away, tracked
                            // and shown, so the user does not have to open the picker.
                            if (response.length() == 1) {
                                selectedAccount = account;
                                AnalyticsTracker.INSTANCE.trackAddBeneBankAccountTypeSelect(context, selectedAccount.getBankAccountTypeId());
                                accountTypeValue.set(AppUtils.COMPANION.toTitleCase(selectedAccount.getAmiecDesc()));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Built even when the response was null, so the account-type click handler always
                // has a dialog once this response arrives.
                showAccountTypeDialog();
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Clears the agent state, then loads the agents for the country, chosen currency and
     * provider's service bank; selectedCurrency and selectedServiceProvider must both be set. A
     * lone agent is auto-selected and its branches load next, several are kept for the picker, and
     * none clears the agent-branch state.
     */
    public void loadAgents() {

        agentList.clear();
        agentFieldEnabled.set(false);
        agentColor.set(R.color.black);
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

        final Gson gson = new Gson();

        AgentListRequest request = new AgentListRequest(beneCountry.getCountryId(), "1", String.valueOf(selectedCurrency.getCurrencyId()), selectedServiceProvider.getServiceBankId());

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();

                if (response != null) {

                    if (response.length() > 0) {
                        if (response.length() == 1) {

                            try {

                                // Single-agent case: the agent is selected, its name replaces the
                                // agent caption, the field is greyed and locked against the
                                // picker, and loadAgentBranches starts immediately.
                                ServiceProviderModel serviceProviderModel = gson.fromJson(response.getJSONObject(0).toString(), ServiceProviderModel.class);
                                agentList.add(serviceProviderModel);

                                selectedAgent = serviceProviderModel;

                                agentLabel.set(AppUtils.COMPANION.toTitleCase(selectedAgent.getAgentBankName()));
                                agentColor.set(R.color.c_greyish);
                                agentFieldEnabled.set(true);
                                loadAgentBranches();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Several agents: all are kept for onAgentClicked's picker, with the
                            // field left black and unlocked.
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    ServiceProviderModel serviceProviderModel = gson.fromJson(response.getJSONObject(i).toString(), ServiceProviderModel.class);
                                    agentList.add(serviceProviderModel);

                                    agentColor.set(R.color.black);
                                    agentFieldEnabled.set(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } else {
                        // No agents: selectedBranch and the agent-branch list are cleared and the
                        // agent-branch placeholder is restored.
                        selectedBranch = null;
                        agentBranchList.clear();
                        agentBranchValue.set(context.getString(R.string.label_agent_branch));
                    }
                } else if (responseData != null) {

                    // The server message is shown only when the detail text is non-empty;
                    // otherwise the generic error is used.
                    if (!TextUtils.isEmpty(responseData.getDetail())) {
                        AppUtils.COMPANION.showAlertSnackbar(context, responseData.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_general));
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Searches the constructor's bank for branches using whichever of the four inputs are filled,
     * sending null for empty ones, then tries to pick the branch whose field for serachType equals
     * the typed text. The search dialog opens in every outcome: success, empty result, non-success
     * or error.
     */
    public void searchBranch(final String serachType) {

        final DialogManager dialog = new DialogManager(context);
        dialog.showLoaderDialog(context.getResources().getString(R.string.label_loading));

        String branchName = null, ifsc = null, swift = null, routingNumber = null;
        if (!TextUtils.isEmpty(branchNameValue.get())) {
            branchName = branchNameValue.get();
        }
        if (!TextUtils.isEmpty(ifscValue.get())) {
            ifsc = ifscValue.get();
        }
        if (!TextUtils.isEmpty(swiftValue.get())) {
            swift = swiftValue.get();
        }
        if (!TextUtils.isEmpty(routingNumberValue.get())) {
            routingNumber = routingNumberValue.get();
        }

        // Reads beneBank and selectedCurrencyInput directly, so both must be non-null; the touch
        // listener checks only the bank before calling here.
        BankBranchListRequest request = new BankBranchListRequest(beneBank.getBankId(), branchName, beneCountry.getCountryId(), ifsc, swift, routingNumber, String.valueOf(selectedCurrencyInput.getCurrencyId()));

        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                dialog.dismissDialogSafely();
                Gson gson = new Gson();

                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {

                    if (response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {

                            try {

                                BranchModel branchModel = gson.fromJson(response.getJSONObject(i).toString(), BranchModel.class);
                                branchSearchResults.add(branchModel);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Only a case-insensitive exact match selects a branch: typing IFSC
                        // "abcd0001" selects a result whose IFSC is "ABCD0001". With several
                        // matches the last one wins, and with none selectedBranch keeps its
                        // earlier value.
                        for (BranchModel branch : (List<BranchModel>) branchSearchResults) {

                            if (serachType.equals("isBranch")) {
                                if (branch.getBranchFullName() != null && branch.getBranchFullName().equalsIgnoreCase(branchNameValue.get())) {
                                    selectedBranch = branch;
                                }
                            } else if (serachType.equals("isIfsc")) {

                                if (branch.getIfscCode() != null && branch.getIfscCode().equalsIgnoreCase(ifscValue.get())) {
                                    selectedBranch = branch;
                                }

                            } else if (serachType.equals("isSwift")) {

                                if (branch.getSwift() != null && branch.getSwift().equalsIgnoreCase(swiftValue.get())) {
                                    selectedBranch = branch;
                                }

                            } else if (serachType.equals("isRoutineSearch")) {

                                if (branch.getRoutingNumber() != null && branch.getRoutingNumber().equalsIgnoreCase(routingNumberValue.get())) {
                                    selectedBranch = branch;
                                }
                            }
                        }
                        showSearchDialog(serachType);
                    } else {
                        showSearchDialog(serachType);
                    }
                } else {
                    showSearchDialog(serachType);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                dialog.dismissDialogSafely();
                showSearchDialog(serachType);
            }
        });
    }

    /**
     * Loads every branch of the constructor's bank for this country, input currency and service
     * group, with no loader. On a successful non-empty result it fills branchOptions, selects a
     * lone branch at once and builds the branch picker; errors and empty results change nothing.
     */
    public void loadBranches() {

        BankBranchListRequest request = new BankBranchListRequest(beneBank.getBankId(), beneCountry.getCountryId(), String.valueOf(selectedCurrencyInput.getCurrencyId()), String.valueOf(serviceModel.getServiceGroupMasterId()));
        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                Gson gson = new Gson();

                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {

                    if (response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {

                            try {

                                BranchModel branchModel = gson.fromJson(response.getJSONObject(i).toString(), BranchModel.class);
                                branchOptions.add(branchModel);


                                // Evaluated inside the loop, but with one element it runs once:
                                // the lone branch becomes selectedBranch and its name fills
                                // branchSearchValue, which satisfies validateForm's branch-text
                                // check.
                                if (response.length() == 1) {

                                    selectedBranch = branchModel;
                                    branchSearchValue.set(branchModel.getBranchFullName());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        showBranchDialog();
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {

            }
        });
    }

    /**
     * Loads the providers for the beneficiary country. A non-empty list builds the provider
     * picker, while an empty one clears every agent and branch selection. Either way
     * loadCurrencies follows whenever a response arrives; only onError ends the chain.
     */
    public void loadServiceProviders() {

        serviceProviderList.clear();
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

        final Gson gson = new Gson();

        ServiceProviderListRequest request = new ServiceProviderListRequest(beneCountry.getCountryId(), "1");

        // Uses load(), where the other list requests in this class call fetch().
        request.load(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                if (response != null) {

                    if (response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                ServiceProviderModel serviceProviderModel = gson.fromJson(response.getJSONObject(i).toString(), ServiceProviderModel.class);
                                serviceProviderList.add(serviceProviderModel);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        showServiceProviderDialog();
                    } else {
                        selectedAgent = null;
                        agentList.clear();
                        agentFieldEnabled.set(false);
                        agentColor.set(R.color.black);
                        agentLabel.set(context.getString(R.string.label_agent));
                        selectedBranch = null;
                        agentBranchList.clear();
                        agentBranchValue.set(context.getString(R.string.label_agent_branch));
                    }
                }

                // On the first load no provider is selected yet, so the currency lookup goes out
                // without a bank id and does not go on to agents.
                loadCurrencies();
            }

            @Override
            public void onError(ApiError apiError) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Builds the branch picker used by onBranchClicked; a pick sets selectedBranch and writes its
     * name to branchSearchValue, not branchNameValue, so the search inputs stay as they are.
     */
    private void showBranchDialog() {

        branchDialog = new SpinnerDialog(context, context.getResources().getString(R.string.label_branch),
                context.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_BANK_DETAILS_BRANCH_SEARCH.name(), true);
        branchDialog.setCancelable(true);
        branchDialog.setSearchFocus(false);

        branchDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject dialogObject, int selectedIndex, String actionEventName) {

                selectedBranch = (BranchModel) dialogObject;
                branchSearchValue.set(selectedBranch.getBranchFullName());
            }
        });

    }

    /**
     * Builds the agent-branch picker; a pick stores the branch, records its id for analytics and
     * shows its full name in title case.
     */
    private void showAgentBranchDialog() {

        agentBranchDialog = new SpinnerDialog(context, context.getResources().getString(R.string.label_agent_branch),
                context.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CASH_DETAILS_AEGENT_BRANCH_SEARCH.name(), true);
        agentBranchDialog.setCancelable(true);
        agentBranchDialog.setSearchFocus(false);

        agentBranchDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject dialogObject, int selectedIndex, String actionEventName) {

                selectedAgentBranch = (ServiceProviderModel) dialogObject;
                AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsAgentBranchSelect(context, selectedAgentBranch.getBankBranchId());
                agentBranchValue.set(AppUtils.COMPANION.toTitleCase(selectedAgentBranch.getBranchFullName()));
            }
        });

    }

    /**
     * Builds the provider picker. A pick stores the provider, shows its name, and starts
     * loadBankRouting for that provider's routing country and service bank. If a currency was
     * already chosen, it clears agent and agent branch and reloads currencies with the new
     * provider's bank id, which then reloads agents.
     */
    private void showServiceProviderDialog() {

        serviceProviderDialog = new SpinnerDialog(context, context.getResources().getString(R.string.label_service),
                context.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CASH_DETAILS_SERVICE_PROVIDER_SEARCH.name(), true);
        serviceProviderDialog.setCancelable(true);
        serviceProviderDialog.setSearchFocus(false);

        serviceProviderDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject dialogObject, int selectedIndex, String actionEventName) {
                selectedServiceProvider = (ServiceProviderModel) dialogObject;
                AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsServiceProviderSelect(context, selectedServiceProvider.getServiceGroupId());
                serviceLabel.set(AppUtils.COMPANION.toTitleCase(selectedServiceProvider.getServiceBankName()));

                loadBankRouting(selectedServiceProvider.getRoutingCountryId(), selectedServiceProvider.getServiceBankId());

                // Without a currency nothing reloads here; agents load later, when a currency pick
                // in showCurrencyDialog finds this provider set.
                if (selectedCurrency != null) {
                    selectedAgent = null;
                    agentList.clear();
                    agentLabel.set(context.getString(R.string.label_agent));
                    agentFieldEnabled.set(false);
                    agentColor.set(R.color.black);
                    selectedAgentBranch = null;
                    agentBranchList.clear();
                    agentBranchValue.set(context.getString(R.string.label_agent_branch));
                    loadCurrencies();
                }
            }
        });

    }

    /**
     * Builds the currency picker. A pick stores and shows the currency; on the agent path with a
     * provider set, it also clears agent and agent branch and reloads agents for the new currency.
     * In bank mode the pick is only recorded.
     */
    private void showCurrencyDialog() {

        currencyDialog = new SpinnerDialog(context, context.getResources().getString(R.string.label_currency),
                context.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CASH_DETAILS_CURRENCY_SEARCH.name(), true);
        currencyDialog.setCancelable(true);
        currencyDialog.setSearchFocus(false);

        currencyDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject dialogObject, int selectedIndex, String actionEventName) {
                selectedCurrency = (CurrencyModel) dialogObject;
                AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsCurrencySelect(context, selectedCurrency.getCurrencyId());
                currencyValue.set(selectedCurrency.getQuoteName() + " - " + AppUtils.COMPANION.toTitleCase(selectedCurrency.getCurrencyName()));


                if (!bankModeEnabled.get()) {
                    if (selectedServiceProvider != null) {
                        selectedAgent = null;
                        agentList.clear();
                        agentFieldEnabled.set(false);
                        agentColor.set(R.color.black);
                        agentLabel.set(context.getString(R.string.label_agent));
                        selectedAgentBranch = null;
                        agentBranchList.clear();
                        agentBranchValue.set(context.getString(R.string.label_agent_branch));
                        loadAgents();
                    }
                }

            }
        });
    }

    /**
     * Receives a CurrencyModel from a country/currency dialog. It has the same effect as a
     * currency picker pick, except that on the agent path it clears selectedBranch rather than
     * selectedAgentBranch before reloading agents.
     */
    @Override
    public void selectedCountry(CurrencyModel currencyModel) {
        selectedCurrency = currencyModel;
        AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsCurrencySelect(context, currencyModel.getCurrencyId());
        currencyValue.set(selectedCurrency.getQuoteName() + " - " + AppUtils.COMPANION.toTitleCase(selectedCurrency.getCurrencyName()));
        activeDialog.dismissDialogSafely();

        if (!bankModeEnabled.get() && selectedServiceProvider != null) {
            selectedAgent = null;
            agentList.clear();
            agentFieldEnabled.set(false);
            agentColor.set(R.color.black);
            agentLabel.set(context.getString(R.string.label_agent));
            selectedBranch = null;
            agentBranchList.clear();
            agentBranchValue.set(context.getString(R.string.label_agent_branch));
            loadAgents();
        }
    }

    /**
     * Same effect as the account-type picker's listener, plus closing the dialog that delivered
     * the choice.
     */
    @Override
    public void onAccountSelected(AccountModel accountModel) {
        selectedAccount = accountModel;
        AnalyticsTracker.INSTANCE.trackAddBeneBankAccountTypeSelect(context, selectedAccount.getBankAccountTypeId());
        accountTypeValue.set(AppUtils.COMPANION.toTitleCase(selectedAccount.getAmiecDesc()));
        activeDialog.dismissDialogSafely();
    }

    /**
     * Stores the chosen bank in selectedBeneBank, leaving beneBank unchanged, and refreshes
     * ibanRender from it; accountNumberRender is left as it was. Branch, IFSC and SWIFT inputs and
     * the branch selection are cleared, then currencies reload for this bank.
     */
    @Override
    public void onBeneBankSelected(BeneBankModel beneBankModel) {
        selectedBeneBank = beneBankModel;
        if (this.selectedBeneBank != null && this.selectedBeneBank.isIbanRender()) {
            ibanRender.set(true);
        } else {
            ibanRender.set(false);
        }

        // Prefers the bank's local name; only when that is null does it fall back to the full name
        // in title case.
        if (selectedBeneBank.get_local_name() != null) {
            bankValue.set(selectedBeneBank.get_local_name());
        } else {
            bankValue.set(AppUtils.COMPANION.toTitleCase(selectedBeneBank.getBankFullName()));
        }

        this.branchNameValue.set("");
        this.ifscValue.set("");
        this.swiftValue.set("");
        selectedBranch = null;

        // Branch, IFSC and routing are unlocked again, but SWIFT stays locked until a branch
        // without a SWIFT code is chosen in onBranchSelected.
        branchFieldEnabled.set(true);
        ifscFieldEnabled.set(true);
        routingFieldEnabled.set(true);
        swiftFieldEnabled.set(false);
        activeDialog.dismissDialogSafely();

        loadCurrencies();
    }

    /**
     * Copies a branch chosen in the search dialog into the inputs. Codes the branch supplies are
     * filled and locked, and codes it lacks become editable. For example, a branch with an IFSC
     * but no SWIFT gets its IFSC filled and locked while SWIFT opens for typing. The branch name
     * is always locked afterwards.
     */
    @Override
    public void onBranchSelected(BranchModel branch) {
        selectedBranch = branch;

        branchNameValue.set(AppUtils.COMPANION.toTitleCase(selectedBranch.getBranchFullName()));

        if (selectedBranch.getIfscCode() != null) {
            ifscValue.set(branch.getIfscCode());
            AnalyticsTracker.INSTANCE.trackAddBeneBankIfscCodeSelect(context, selectedBranch.getBankBranchId());
        } else {
            AnalyticsTracker.INSTANCE.trackAddBeneBankBranchSelect(context, selectedBranch.getBankBranchId());
            ifscFieldEnabled.set(true);
        }

        if (selectedBranch.getSwift() != null) {
            swiftValue.set(branch.getSwift());
        } else {
            swiftFieldEnabled.set(true);
        }

        // A routing number supplied by the branch fills routingNumberValue and locks it; this is
        // the searched field, not the routingNoValue that validation and submit use.
        if (selectedBranch.getRoutingNumber() != null) {
            routingNumberValue.set(branch.getRoutingNumber());
            routingFieldEnabled.set(false);
        } else {
            routingFieldEnabled.set(true);
        }

        activeDialog.dismissDialogSafely();

        branchFieldEnabled.set(false);

        // These final locks depend on the current text, not on where it came from, so SWIFT or
        // IFSC text the user typed before picking the branch is locked too.
        if (!TextUtils.isEmpty(swiftValue.get())) {
            swiftFieldEnabled.set(false);
        }

        if (!TextUtils.isEmpty(ifscValue.get())) {
            ifscFieldEnabled.set(false);
        }
    }

    /**
     * Dispatches on serviceType, ignoring case: "SERVICE" sets the provider and reloads currencies
     * if one was chosen, "AGENT" sets the agent and loads its branches, and "AGENT_BRANCH" records
     * the branch. Any other type only closes the dialog.
     */
    @Override
    public void onServiceSelected(ServiceProviderModel model, String serviceType) {

        if (serviceType.equalsIgnoreCase("SERVICE")) {
            selectedServiceProvider = model;
            AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsServiceProviderSelect(context, selectedServiceProvider.getServiceGroupId());
            serviceLabel.set(AppUtils.COMPANION.toTitleCase(selectedServiceProvider.getServiceBankName()));

            if (selectedCurrency != null) {
                selectedAgent = null;
                agentList.clear();
                agentLabel.set(context.getString(R.string.label_agent));
                agentFieldEnabled.set(false);
                agentColor.set(R.color.black);
                selectedAgentBranch = null;
                agentBranchList.clear();
                agentBranchValue.set(context.getString(R.string.label_agent_branch));
                loadCurrencies();
            }
        } else if (serviceType.equalsIgnoreCase("AGENT")) {
            selectedAgent = model;
            agentLabel.set(AppUtils.COMPANION.toTitleCase(selectedAgent.getAgentBankName()));

            loadAgentBranches();
        } else if (serviceType.equalsIgnoreCase("AGENT_BRANCH")) {
            selectedAgentBranch = model;
            AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsAgentBranchSelect(context, selectedAgentBranch.getBankBranchId());
            agentBranchValue.set(AppUtils.COMPANION.toTitleCase(selectedAgentBranch.getBranchFullName()));
        }
        activeDialog.dismissDialogSafely();
    }

    /**
     * Opens the search dialog preloaded with the current bank, input currency and all four input
     * values. The four branches make the same call and differ only in the serachType they pass on;
     * any other type opens nothing. This presenter is passed as the listener for the dialog's
     * choice.
     */
    public void showSearchDialog(String serachType) {
        if (serachType.equals("isBranch")) {
            activeDialog = new DialogManager(context);
            activeDialog.showSearchIfscDialog(beneBank, selectedCurrencyInput, ifscBranchResults, beneBank.getBankId(), beneCountry.getCountryId(), branchNameValue.get(), ifscValue.get(), swiftValue.get(), routingNumberValue.get(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeDialog.dismissDialogSafely();
                }
            }, this, serachType);
        } else if (serachType.equals("isIfsc")) {
            activeDialog = new DialogManager(context);
            activeDialog.showSearchIfscDialog(beneBank, selectedCurrencyInput, ifscBranchResults, beneBank.getBankId(), beneCountry.getCountryId(), branchNameValue.get(), ifscValue.get(), swiftValue.get(), routingNumberValue.get(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeDialog.dismissDialogSafely();
                }
            }, this, serachType);
        } else if (serachType.equals("isSwift")) {

            activeDialog = new DialogManager(context);
            activeDialog.showSearchIfscDialog(beneBank, selectedCurrencyInput, ifscBranchResults, beneBank.getBankId(), beneCountry.getCountryId(), branchNameValue.get(), ifscValue.get(), swiftValue.get(), routingNumberValue.get(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeDialog.dismissDialogSafely();
                }
            }, this, serachType);


        } else if (serachType.equals("isRoutineSearch")) {
            activeDialog = new DialogManager(context);
            activeDialog.showSearchIfscDialog(beneBank, selectedCurrencyInput, ifscBranchResults, beneBank.getBankId(), beneCountry.getCountryId(), branchNameValue.get(), ifscValue.get(), swiftValue.get(), routingNumberValue.get(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeDialog.dismissDialogSafely();
                }
            }, this, serachType);
        }

    }

    /**
     * Shows the account-type picker when types exist, otherwise a snackbar; accountTypeDialog must
     * already have been built by loadAccountTypes.
     */
    public void onAccountTypeClicked(View view) {
        if (accountTypeList.size() > 0) {
            accountTypeDialog.showSpinner(accountTypeList);
        } else {
            AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_acount_type_avaialble));
        }
    }

    /**
     * Checks prerequisites in chain order (provider, then currency, then agent) and reports the
     * first one missing; only then does it show the agent-branch list, or a snackbar if it is
     * empty.
     */
    public void onAgentBranchClicked(View view) {
        if (selectedServiceProvider != null) {
            if (selectedCurrency != null) {
                if (selectedAgent != null) {
                    if (agentBranchList.size() > 0) {
                        agentBranchDialog.showSpinnerWithFlag(agentBranchList, true);
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_agent_branch_provider));
                    }
                } else {
                    activeDialog = new DialogManager(context);
                    activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_agent), context.getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activeDialog.dismissDialogSafely();
                        }
                    });

                }
            } else {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_currency), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });

            }
        } else {
            activeDialog = new DialogManager(context);
            activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_service_provider), context.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeDialog.dismissDialogSafely();
                }
            });
        }
    }

    /**
     * Taps are ignored while agentFieldEnabled is true, which is the state after a lone agent was
     * auto-selected. Otherwise it checks provider and currency, then opens a selection dialog of
     * type "AGENT" whose choice comes back through onServiceSelected.
     */
    public void onAgentClicked(View view) {
        if (!agentFieldEnabled.get()) {
            if (selectedServiceProvider != null) {
                if (selectedCurrency != null) {
                    if (agentList.size() > 0) {
                        activeDialog = new DialogManager(context);
                        activeDialog.showServiceSelectionDialog(agentList, this, agentLabel.get(), "AGENT");
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_agent_provider));
                    }
                } else {
                    activeDialog = new DialogManager(context);
                    activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_currency), context.getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activeDialog.dismissDialogSafely();
                        }
                    });

                }
            } else {
                activeDialog = new DialogManager(context);
                activeDialog.showFlashbarAlert(context.getString(R.string.label_error), context.getString(R.string.error_select_service_provider), context.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeDialog.dismissDialogSafely();
                    }
                });

            }
        }
    }

    /**
     * Does nothing while branchOptions is empty, with no message to the user.
     */
    public void onBranchClicked(View view) {
        if (branchOptions.size() > 0) {
            branchDialog.showSpinner(branchOptions);
        }
    }

    /**
     * Clears the branch, code, account, IBAN and account-type inputs and the provider, agent and
     * agent-branch selections, restoring their captions. The chosen currency and bank, both
     * routing fields, the loaded lists, the required flags and agentFieldEnabled are left as they
     * are.
     */
    public void clearForm(View view) {

        this.branchNameValue.set("");
        this.swiftValue.set("");
        this.ifscValue.set("");
        branchFieldEnabled.set(true);
        ifscFieldEnabled.set(true);
        routingFieldEnabled.set(true);
        swiftFieldEnabled.set(true);
        selectedBranch = null;
        this.accountNumberValue.set("");
        this.reAccountNumberValue.set("");
        this.ibanValue.set("");
        this.reIbanValue.set("");
        accountTypeValue.set(context.getString(R.string.label_account_type));
        selectedAccount = null;

        this.serviceLabel.set(context.getString(R.string.label_service));
        this.agentLabel.set(context.getString(R.string.label_agent));
        this.agentBranchValue.set(context.getString(R.string.label_agent_branch));
        selectedServiceProvider = null;
        selectedAgent = null;
        selectedAgentBranch = null;
    }

    /**
     * Bank mode needs a bank chosen through onBeneBankSelected and a non-empty currency list; the
     * other mode shows the picker whenever it has been built, even for an empty list.
     */
    public void onCurrencyClicked(View view) {
        if (bankModeEnabled.get()) {
            if (selectedBeneBank != null) {
                if (currencyList.size() > 0) {
                    currencyDialog.showSpinner(currencyList);
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_currency));
                }
            } else {
                AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_bank_selected));
            }
        } else {
            if (currencyDialog != null) {
                currencyDialog.showSpinner(currencyList);
            }
        }
    }

    /**
     * Submits only after validateForm passes, building a bank-account request from the bank inputs
     * or from the agent selections. The response handlers open the detail screen on success or
     * show a mapped error.
     */
    public void onSubmit(View view) {
        if (validateForm()) {

            final BankAccountRequest request;

            if (bankModeEnabled.get()) {

                // Wrapped so that a failure while tracking, such as a null branch id, cannot stop
                // the submission that follows; the same holds for the agent-path tracking below.
                try {
                    AnalyticsTracker.INSTANCE.trackAddBeneBankDetailsSubmit(context, selectedBranch.getBankBranchId());
                } catch (Exception e) {
                }

                // Bank-path request: account number, account type, branch, the constructor's bank,
                // country, the input currency, service group, SWIFT, IBAN and routingNoValue.
                request = new BankAccountRequest(accountNumberValue.get(), selectedAccount.getBankAccountTypeId(), selectedBranch.getBankBranchId(), beneBank.getBankId(), beneCountry.getCountryId(), String.valueOf(selectedCurrencyInput.getCurrencyId()), String.valueOf(serviceModel.getServiceGroupMasterId()), swiftValue.get(), ibanValue.get(), routingNoValue.get());

            } else {

                try {
                    AnalyticsTracker.INSTANCE.trackAddBeneCashDetailsSubmit(context, selectedServiceProvider.getServiceGroupId(), selectedCurrency.getCurrencyId(), selectedAgentBranch.getBankBranchId());
                } catch (Exception e) {
                }

                // selectedCurrency is already required by validateForm on this path, so currencyId
                // is normally set here.
                String currencyId = null;
                if (selectedCurrency != null) {
                    currencyId = String.valueOf(selectedCurrency.getCurrencyId());

                }
                // Agent-path request: provider's service bank, currency, agent branch, agent,
                // service group and country.
                request = new BankAccountRequest(selectedServiceProvider.getServiceBankId(), currencyId, selectedAgentBranch.getBankBranchId(), selectedAgent.getAgentBankId(), String.valueOf(serviceModel.getServiceGroupMasterId()), beneCountry.getCountryId());
            }

            loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));

            final JSONObject jsonBody = new JSONObject();
            // Only for bank mode with group master id 2: builds a JSON summary of bank, account
            // number, country, currency and IFSC with empty first and last names, which is
            // forwarded to the detail screen on success.
            if (bankModeEnabled.get() && serviceModel.getServiceGroupMasterId() == 2) {
                try {
                    jsonBody.put("bankId", beneBank.getBankId());
                    jsonBody.put("beneAccountNumber", accountNumberValue.get());
                    jsonBody.put("countryId", beneCountry.getCountryId());
                    jsonBody.put("currencyId", selectedCurrencyInput.getCurrencyId());
                    jsonBody.put("firstName", "");
                    jsonBody.put("lastName", "");
                    jsonBody.put("ifscCode", ifscValue.get());
                } catch (JSONException e) {
                }
            }


            request.submitBankAccount(new ApiClient.ResponseListener<JSONObject, ApiError>() {
                @Override
                public void onResponse(JSONObject response, ResponseData responseData) {
                    loadingDialog.dismissDialogSafely();

                    // Success compares the response name with "SUCCESS" ignoring case. The detail
                    // screen then gets the country, service model, the optional JSON summary, the
                    // mode flag and the routing metadata. In bank mode loadBankRouting never runs,
                    // so those extras hold their defaults there.
                    if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {

                        AppUtils.COMPANION.logInfo("Response", response.toString());
                        Intent intent = new Intent(context, BeneficiaryDetailActivity.class);
                        intent.putExtra(BeneficiaryDetailActivity.Companion.getCountry(), beneCountry);
                        intent.putExtra(BeneficiaryDetailActivity.Companion.getServiceModel(), serviceModel);
                        if (bankModeEnabled.get() && serviceModel.getServiceGroupMasterId() == 2) {
                            intent.putExtra(BeneficiaryDetailActivity.Companion.getJsonObjectValidBene(), jsonBody.toString());
                        }
                        intent.putExtra("isBank", (Serializable) bankModeEnabled.get());
                        intent.putExtra("routingBankCode", routingBankCode);
                        intent.putExtra("townRender", townRender);
                        intent.putExtra("countryAlpha2Code", countryAlpha2Code);
                        context.startActivity(intent);

                    } else if (responseData != null) {

                        // Any failure clears the account number but not its re-entry, so the user
                        // must type it again before validateForm will accept the form.
                        accountNumberValue.set("");

                        String message = context.getString(R.string.error_general);


                        // Message precedence: duplicate account, account-length error, empty
                        // SWIFT, invalid SWIFT, then the server message if non-empty, else the
                        // generic error. The two SWIFT cases also require a non-null server
                        // message.
                        if ("DUPLICATE_BENE_BANK_ACCOUNT".equalsIgnoreCase(responseData.getDetail())) {

                            message = context.getString(R.string.error_duplicate_account);

                        } else if (responseData.getDetail() != null && responseData.getDetail().contains("INVALID_BANK_ACCOUNT_NUM_LENGTH")) {

                            // The detail is split on ":" and its first part dropped.
                            // "INVALID_BANK_ACCOUNT_NUM_LENGTH:10:12" gives three parts: the
                            // blanked first one is skipped, "10" is not last so it gets " , ", and
                            // "12" is last, giving "10 , 12" between the multiple-length text and
                            // the digits label. With exactly two parts, "…:10" becomes the
                            // single-length message formatted with "10".
                            String errorFields = responseData.getDetail();
                            String[] array = errorFields.split(":");

                            if (array.length > 2) {
                                array[0] = "";
                                StringBuilder fieldList = new StringBuilder();

                                int index = 0;
                                for (String value : array) {
                                    if (!value.equalsIgnoreCase("")) {
                                        if (index == array.length - 1) {
                                            fieldList.append(value);
                                        } else {
                                            fieldList.append(value).append(" , ");
                                        }
                                    }
                                    index = index + 1;

                                }

                                message = context.getString(R.string.error_account_length_multiple) + " " + fieldList.toString() + " " + context.getString(R.string.label_digits);

                            } else {
                                message = context.getString(R.string.error_account_length, array[1]);
                            }
                            // The final length message is also sent to analytics as the
                            // account-number or IBAN length error.
                            AnalyticsTracker.INSTANCE.trackAccountNumberIbanLengthError(context, message);

                        } else if (responseData.getMessage() != null && "BANK_SWIFT_EMPTY".equalsIgnoreCase(responseData.getDetail())) {

                            message = context.getString(R.string.error_enter_swift);

                        } else if (responseData.getMessage() != null && "INVALID_BANK_SWIFT".equalsIgnoreCase(responseData.getDetail())) {

                            message = context.getString(R.string.error_enter_swift_invalid);

                        } else if (responseData.getMessage() != null && !responseData.getMessage().equalsIgnoreCase("")) {
                            message = responseData.getMessage();
                        }

                        activeDialog = new DialogManager(context);
                        activeDialog.showFlashbarAlert(context.getString(R.string.label_error), message, context.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activeDialog.dismissDialogSafely();
                            }
                        });


                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    // Transport or API failures show only the generic error and, like a failed
                    // response, clear the account number.
                    loadingDialog.dismissDialogSafely();

                    accountNumberValue.set("");
                    String message = context.getString(R.string.error_general);
                    activeDialog = new DialogManager(context);
                    activeDialog.showFlashbarAlert(context.getString(R.string.label_error), message, context.getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activeDialog.dismissDialogSafely();
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the provider picker when providers were loaded; an empty list, including before the
     * first response, shows the no-provider snackbar instead.
     */
    public void onServiceProviderClicked(View view) {
        if (serviceProviderList.size() > 0) {
            serviceProviderDialog.showSpinner(serviceProviderList);
        } else {
            AppUtils.COMPANION.showAlertSnackbar(context, context.getString(R.string.error_no_service_provider));
        }
    }
}
