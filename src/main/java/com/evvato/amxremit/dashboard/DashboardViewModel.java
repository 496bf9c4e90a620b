/*
 * Runs the exchange-rate screen. It picks a destination country and currency, requests priced
 * transfer routes for the amount typed in either field, and exposes the results through observable
 * fields that the layout binds to. The usual chain starts with loadCountries, which preselects a
 * country and calls loadCurrencies. That preselects a currency and calls loadRates, and dialogs,
 * list clicks and the listener callbacks re-enter the same chain at the country, currency or rate
 * step. loadRates fills allRates and its two group lists, and buildRateItems turns them into one
 * row view model per rate behind an ExchangeRateAdapter. Two text watchers share one Handler to
 * debounce typing, and the flags isAmountEdited, isWatching and isAmountCleared decide whether a
 * text change may start a new request.
 */
package com.evvato.amxremit.dashboard;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.BeneBankSelectedListenr;
import com.evvato.amxremit.interfaces.CountrySelectionListener;
import com.evvato.amxremit.interfaces.DashboardCallback;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ExchangeRateItemSelectedListener;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.interfaces.OnErrorScreenCallback;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.adapter2.CountryAdapter;
import app.adapter2.ExchangeRateAdapter;
import app.api2.CountryListOptionsRequest;
import app.api2.PubCurrencyV2Request;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.model.ErrorScreenPresenter;
import pricing.RateRequest;
import app.viewmodel.DynamicPricingViewModel;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Implements the listener interfaces so that rate rows, selection dialogs and the error screen all
 * report back to this one object, and every path ends in loadRates or loadCurrencies.
 */
public class DashboardViewModel implements BeneBankSelectedListenr, CountrySelectionListener, OnErrorScreenCallback, ItemClickedListener, ExchangeRateItemSelectedListener {

   public  ObservableField titleText = new ObservableField();
    public  ObservableField foreignAmount = new ObservableField();
    public  ObservableField rateText = new ObservableField();
    public  ObservableField feeText = new ObservableField();
   public  ObservableField hint = new ObservableField();
   /**
    * Starts at "1" and is reset to "100" whenever a country is chosen or reset. loadRates sends
    * whatever text it holds as the local amount of the rate request.
    */
   public  ObservableField localAmount = new ObservableField("1");
   public  ObservableField reference = new ObservableField();

    public  ObservableField currencyName = new ObservableField();
    public  ObservableField quoteLabel = new ObservableField();
   public  ObservableField sourceLabel = new ObservableField();
    public  ObservableField currencyFlagUrl = new ObservableField();
   public  ObservableField countryFlagUrl = new ObservableField();

       public ObservableField adapter= new ObservableField();
    public  ObservableField countryName = new ObservableField();
     public ObservableField isProcessing = new ObservableField(false);
     public ObservableField showEmpty = new ObservableField(false);
    /**
     * When true, the rate list shows only the first two rows (or every row if there are fewer than
     * two). onToggleExpand flips it, and each successful loadRates sets it back to true.
     */
    public final ObservableField isExpanded = new ObservableField(true);
    /**
     * Set by loadRates to true only when at least three rates came back. With two or fewer, every
     * row already fits in the two-row view.
     */
    public final ObservableField hasMoreRates = new ObservableField(true);
    /**
     * Read once from stored preferences in the constructor. isFlagTwo and isFlagThree pick the
     * order in which loadRates merges the two rate groups into allRates.
     */
    public boolean isFlagOne = false, isFlagTwo = false, isFlagThree = false;


    private BaseActivity activity;
    private RecyclerView recyclerView;
    private DashboardCallback callback;
    public ErrorScreenPresenter rateHelper;
    private DialogManager loadingDialog;

    private CustomEdittext localAmountInput, foreignAmountInput;

    private List rateList = new ArrayList<>();
    private List pendingList = new ArrayList<>();


    private BeneBankModel selectedBank = null;
    public ObservableField localAmountWatcher = new ObservableField();
    private boolean isBankReset = false;
    /**
     * Cleared as soon as the user types a non-empty amount or a bank or country is picked through
     * the listener callbacks.
     */
    public boolean isFirstLoad = true;
    /**
     * Gate for the text watchers: a change schedules a request only while this and isWatching are
     * both true. loadRates clears it before sending and sets it again when the response or error
     * arrives.
     */
    public boolean isAmountEdited = false;



   private ArrayList countryItems = new ArrayList<BeneCountryModel>();
    CountryAdapter countryAdapter;
    private SpinnerDialog countryDialog,currencyDialog;




    private String preferredCountry;
     private BeneCountryModel selectedCountry = null;
    private String nationalityId,initialNationalityId,preferredCurrency;


    private AppSessionPrefs session;
    public final ObservableField exchangeRateMessage = new ObservableField();
    public final ObservableField rateStatus = new ObservableField();
    public final ObservableField countryTag = new ObservableField();

    public final ObservableField isLoadingRates = new ObservableField(false);
    public final ObservableField amountWatcher = new ObservableField();
    private BeneCountryModel beneCountry=null;

    public final ObservableField itemsAdapter = new ObservableField();
   /**
    * Holds one DynamicPricingViewModel per entry of allRates, in the same order. It is rebuilt
    * from scratch by buildRateItems and onExchangeRateSelected.
    */
   private ArrayList viewModels = new ArrayList();
   private ArrayList otherModels = new ArrayList();
    private ArrayList currencyItems = new ArrayList<CurrencyModel>();
   private CurrencyModel selectedCurrency=null;
    private ArrayList noBeneDeductRates = new ArrayList<DynamicPricingModel>();
    private ArrayList beneDeductRates = new ArrayList<DynamicPricingModel>();
    /**
     * Merged list of rates in display order. noBeneDeductRates and beneDeductRates hold the same
     * model objects split by their bene-deduct flag.
     */
    private ArrayList allRates = new ArrayList<DynamicPricingModel>();
private DynamicPricingModel selectedRate = null;
    private CurrencyModel lastCurrency;
    private String bankName;
    /**
     * Set to false after a successful rate load and back to true by either watcher's
     * afterTextChanged, so it blocks at most the edit already in progress.
     */
    private boolean isWatching = true;
    /**
     * Rows are numbered from 1 when they are built. loadRates sets 1 to mark the first rate, and
     * onToggleExpand treats any value other than 1 or 2 as a row hidden by the two-row view.
     */
    int selectedRateIndex = -1; // -1 = no selection
    public final ObservableField showRateInfo = new ObservableField(false);
    public final ObservableField itemAnimation = new ObservableField(0);
    private boolean isForeignMode;
    private int pendingRateIndex = -1;
    /**
     * Despite the names, bankCode receives the delivery duration of the fastest route and
     * routeCode receives the highest domestic rate as text. Both go unchanged into every row view
     * model.
     */
    private String bankCode = null, routeCode = null;
    /**
     * Number of rates in the last successful load, handed to every row view model.
     */
    private int feeCount = 0;
    private boolean hasBeneDeductRates = false;
    public final ObservableField countryAdapterField = new ObservableField();
    public final ObservableField countryClickListener = new ObservableField();
    public final ObservableField countryPending = new ObservableField(true);
    /**
     * Shared by both watchers. Its removeCallbacksAndMessages(null) cancels whatever either
     * watcher had scheduled, so only the latest edit in either field produces a request.
     */
    private Handler handler = null;
    private Runnable debounceRunnable;
    /**
     * Delay in milliseconds between the last keystroke and the rate request.
     */
    int debounceDelay = 1000;

    /**
     * Set by handleEmptyForeignAmount and cleared by the local watcher's afterTextChanged. While
     * it is set, an empty or zero local amount is ignored instead of being handled again.
     */
    boolean isAmountCleared=false;

    boolean isCurrencySelected=false;

       private String currencyQuote;



    /**
     * Stores the views and callback, and sets up the helpers and the three default-order flags. It
     * also creates the watchers and the country click listener that the layout binds through
     * observable fields. No network call starts here; the flow begins when loadCountries or
     * another entry point is called.
     */
    public DashboardViewModel(BaseActivity activity, DashboardCallback callback, RecyclerView recyclerView, CustomEdittext localAmountInput, CustomEdittext foreignAmountInput) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.rateHelper = new ErrorScreenPresenter(activity);
        this.loadingDialog = new DialogManager(activity);
        // Registers this object with the error-screen presenter so its retry action reaches
        // errorScreenCallback.
        rateHelper.viewModel.setCallback(this);
        this.localAmountInput = localAmountInput;
        this.foreignAmountInput = foreignAmountInput;
        // Each flag is read once here, so a later change to the stored defaults only affects a
        // newly created view model.
        this.isFlagOne = AppSessionPrefs.Companion.initialize(activity).isDefaultBeneDeduct();
        this.isFlagTwo = AppSessionPrefs.Companion.initialize(activity).isDefaultNoBeneDeduct();
        this.isFlagThree = AppSessionPrefs.Companion.initialize(activity).isDefaultBeneNoBeneDeduct();

        countryTag.set(null);

        preferredCurrency = null;

        session = new AppSessionPrefs();
        // The profile nationality is the last fallback that loadCountries uses to preselect a
        // country.
        nationalityId = session.getProfile().getNationalityId();
        initialNationalityId = nationalityId;
        // The no-argument Handler binds to the Looper of the constructing thread, so this object
        // must be created on a thread that has one, such as the main thread. Debounced requests
        // then run on that same thread.
        handler = new Handler();

        // Watcher for the foreign-amount field. Edits there end in loadRates(false), which asks
        // for rates by the foreign amount and writes the local amount from the response.
        this.amountWatcher.set(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence changedAmount, int start, int before, int count) {
                // Clearing the foreign field cancels nothing already scheduled. It only clears the
                // local amount through handleEmptyForeignAmount.
                if (TextUtils.isEmpty(changedAmount.toString())) {
                    handleEmptyForeignAmount();
                    return;
                } else {
                    DashboardViewModel.this.isFirstLoad = false;
                    if (isAmountEdited && isWatching) {
                        try {
                            // Removes any pending request before posting a new one. Typing "1",
                            // "2" and "5" within one second therefore sends a single request, one
                            // second after the "5".
                            handler.removeCallbacksAndMessages(null);
                            debounceRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    isLoadingRates.set(false);
                                    loadRates(false);

                                }
                            };
                            handler.postDelayed(debounceRunnable, debounceDelay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after onTextChanged for the same edit, so these flags only
                // affect the check made on the next edit.
                isWatching = true;
                isAmountEdited = true;

            }
        });

        localAmountWatcher.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A lone "." is skipped before parsing, because Double.parseDouble rejects it. The
                // user can start a decimal without triggering either branch.
                if (!charSequence.toString().equals(".")) {
                    // Covers an empty field and any text that parses to zero, such as "0" or
                    // "0.00".
                    if (TextUtils.isEmpty(charSequence.toString()) || Double.parseDouble(charSequence.toString()) == 00) {
                        if (!DashboardViewModel.this.isAmountCleared) {
                            handleEmptyAmount(charSequence.toString());
                            return;
                        } else {
                            return;
                        }
                    } else if (!charSequence.toString().equalsIgnoreCase(lastEnteredAmount)) {
                        lastEnteredAmount = charSequence.toString();
                        // Copies the typed text into localAmount, which loadRates reads as the
                        // amount to send.
                        localAmount.set(charSequence.toString());
                        DashboardViewModel.this.isFirstLoad = false;

                        if (isAmountEdited && isWatching) {
                            try {
                                handler.removeCallbacksAndMessages(null);
                                debounceRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        isLoadingRates.set(false);
                                        loadRates(true);
                                    }
                                };
                                handler.postDelayed(debounceRunnable, debounceDelay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
                isWatching = true;
                isAmountEdited = true;
                // Ending an edit re-arms the empty-amount handling that handleEmptyForeignAmount
                // suppressed.
                isAmountCleared = false;
            }


        });
        // Click handler for a country list bound by the layout. It selects the country, resets the
        // amount and reloads currencies like the country dialog does, but it does not store the
        // alpha-3 code in preferences.
        countryClickListener.set(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countryPending.set(false);
                selectedCountry = (BeneCountryModel) parent.getItemAtPosition(position);
                countryName.set(selectedCountry.getCountryName());
                beneCountry = (BeneCountryModel) parent.getItemAtPosition(position);
                loadingDialog.dismissDialogSafely();

                if (selectedCountry.getQuoteName() != null) {
                    // Flag images are fetched from the server host by quote name. A country
                    // without a quote name gets a null URL.
                    countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/"+selectedCountry.getQuoteName()+".jpg");
                }else {
                    countryFlagUrl.set(null);
                }
                // The amount goes back to "100" before loadCurrencies, whose chosen currency then
                // triggers loadRates with that amount.
                localAmount.set("100");
                loadCurrencies();
            }
    });


    }

    /**
     * Requests priced routes for the current country, currency and amounts, and rebuilds the rate
     * list from the response. isForeign decides which amount field the response overwrites: true
     * writes the foreign amount, false writes the local amount. Nothing is sent until both a
     * country and a currency are set, but the lists are cleared either way.
     */
    private void loadRates(final boolean isForeign) {
        // Cleared before sending, so a skipped or failed request leaves an empty rate list rather
        // than stale rows.
        allRates.clear();
        beneDeductRates.clear();
        noBeneDeductRates.clear();
        viewModels.clear();
        isLoadingRates.set(false);
        String amount = (String) localAmount.get();
        // Cleared before the response writes amount fields, so those writes fail the watchers'
        // isAmountEdited check. It is set back to true when the response or error arrives.
        isAmountEdited = false;

        // An empty foreign field is sent as null instead of an empty string.
        String foreignAmountText = (!TextUtils.isEmpty((String) this.foreignAmount.get())) ? (String) this.foreignAmount.get() : null;
       String countryId = (beneCountry != null) ? beneCountry.getCountryId() : null;
       String currenyId = (selectedCurrency != null) ? String.valueOf(selectedCurrency.getCurrencyId()) : null;

        boolean shouldLoad = false;

        final DialogManager loader = new DialogManager(activity);
        // With no country or no currency chosen yet, there is no loader and no request. The
        // analytics call below still runs.
        if (countryId != null && currenyId != null) {
            shouldLoad = true;
            loader.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        }


        try {
            // Analytics failures are swallowed so they cannot stop the rate request.
            AnalyticsTracker.INSTANCE.trackExchangeRateCountrySelected(activity, countryId, currenyId, (String) localAmount.get());
        } catch (Exception e) {

        }

       RateRequest request = new RateRequest(amount, foreignAmountText, isForeign, countryId, currenyId);
            if (shouldLoad) {
                request.send(new ApiClient.ResponseListener<JSONObject, ApiError>() {

                    @Override
                    public void onError(ApiError error) {
                        loader.dismissDialogSafely();
                        isAmountEdited = true;
                    }

                    @Override
                    public void onResponse(JSONObject mObject, ResponseData mResponseData) {
                        loader.dismissDialogSafely();
                        String errorMessage = null;


                        // Only a response named SUCCESS is parsed; any other name goes to the
                        // error branch, which clears the foreign amount and reports a message.
                        if (mResponseData != null && mResponseData.getName() != null && mResponseData.getName().equals("SUCCESS")) {
                            try {
                                Gson gson = new Gson();



                                // The rates sit under results[0].dynamicRoutingPricingList. Each
                                // entry carries either a NO_BENE_DEDUCT or a BENE_DEDUCT array. If
                                // an entry has both, only NO_BENE_DEDUCT is read, and a later
                                // entry with the same key replaces an earlier one.
                                JSONArray jPrices = mObject.getJSONArray("results").getJSONObject(0).getJSONArray("dynamicRoutingPricingList");
                                JSONArray jnoBeneDeduct = new JSONArray();
                                JSONArray jbeneDeduct = new JSONArray();

                                for (int i = 0; i < jPrices.length(); i++) {


                                    if (jPrices.getJSONObject(i) != null) {
                                        if (jPrices.getJSONObject(i).has("NO_BENE_DEDUCT")) {
                                            jnoBeneDeduct = jPrices.getJSONObject(i).getJSONArray("NO_BENE_DEDUCT");
                                        } else if (jPrices.getJSONObject(i).has("BENE_DEDUCT")) {
                                            jbeneDeduct = jPrices.getJSONObject(i).getJSONArray("BENE_DEDUCT");
                                        }

                                    }
                                }

                                ArrayList<DynamicPricingModel> tempNoBeneDeduct = new ArrayList<>();
                                for (int j = 0; j < jnoBeneDeduct.length(); j++) {
                                    tempNoBeneDeduct.add(gson.fromJson(jnoBeneDeduct.getJSONObject(j).toString(), DynamicPricingModel.class));
                                }

                                ArrayList<DynamicPricingModel> tempBeneDeduct = new ArrayList<>();
                                for (int j = 0; j < jbeneDeduct.length(); j++) {
                                    tempBeneDeduct.add(gson.fromJson(jbeneDeduct.getJSONObject(j).toString(), DynamicPricingModel.class));
                                }
                                allRates.clear();

                                // With isFlagTwo set, all no-bene-deduct rates come first and then
                                // all bene-deduct rates, each tagged with its group before being
                                // added.
                                if (DashboardViewModel.this.isFlagTwo) {

                                        for (int i = 0; i < jnoBeneDeduct.length(); i++) {
                                            DynamicPricingModel model = gson.fromJson(jnoBeneDeduct.getJSONObject(i).toString(), DynamicPricingModel.class);
                                            model.setBeneDeduct(false);
                                            noBeneDeductRates.add(model);
                                            allRates.add(model);
                                        }
                                        for (int i = 0; i < jbeneDeduct.length(); i++) {
                                            DynamicPricingModel model = gson.fromJson(jbeneDeduct.getJSONObject(i).toString(), DynamicPricingModel.class);
                                            model.setBeneDeduct(true);
                                            beneDeductRates.add(model);
                                            allRates.add(model);
                                        }
                                } else if (isFlagThree) {

                                    if (jnoBeneDeduct.length() != 0) {
                                        DynamicPricingModel model = gson.fromJson(jnoBeneDeduct.getJSONObject(0).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(false);
                                        noBeneDeductRates.add(model);
                                        allRates.add(model);
                                    }

                                    if (jbeneDeduct.length() != 0) {

                                        DynamicPricingModel model = gson.fromJson(jbeneDeduct.getJSONObject(0).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(true);
                                        beneDeductRates.add(model);
                                        allRates.add(model);
                                    }

                                    // Starts from index 1 because each group's first rate was
                                    // already added above. A group with zero or one rate adds
                                    // nothing here.
                                    for (int i = 0; i < jnoBeneDeduct.length() - 1; i++) {
                                        DynamicPricingModel model = gson.fromJson(jnoBeneDeduct.getJSONObject(i + 1).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(false);
                                        noBeneDeductRates.add(model);
                                        allRates.add(model);
                                    }
                                    for (int i = 0; i < jbeneDeduct.length() - 1; i++) {
                                        DynamicPricingModel model = gson.fromJson(jbeneDeduct.getJSONObject(i + 1).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(true);
                                        beneDeductRates.add(model);
                                        allRates.add(model);
                                    }
                                } else {

                                    for (int i = 0; i < jbeneDeduct.length(); i++) {
                                        DynamicPricingModel model = gson.fromJson(jbeneDeduct.getJSONObject(i).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(true);
                                        beneDeductRates.add(model);
                                        allRates.add(model);
                                    }
                                    for (int i = 0; i < jnoBeneDeduct.length(); i++) {
                                        DynamicPricingModel model = gson.fromJson(jnoBeneDeduct.getJSONObject(i).toString(), DynamicPricingModel.class);
                                        model.setBeneDeduct(false);
                                        noBeneDeductRates.add(model);
                                        allRates.add(model);
                                    }
                                }
                                DashboardViewModel.this.isExpanded.set(true);
                                if (allRates.size() >= 3) {
                                    DashboardViewModel.this.hasMoreRates.set(true);
                                } else {
                                    DashboardViewModel.this.hasMoreRates.set(false);
                                }
                                if (beneDeductRates.size() > 0) {
                                    hasBeneDeductRates = true;
                                } else
                                    hasBeneDeductRates = false;

                                // Both helpers read allRates.get(0). A success response with no
                                // rates throws here, and the catch below dismisses the loader
                                // without rebuilding the list.
                                bankCode = findFastestDelivery(allRates);
                                routeCode = findMaxXRate(allRates);
                                feeCount = allRates.size() ;

                                if (noBeneDeductRates.size() > 0) {
                                    // In both branches the first entry of allRates, in the chosen
                                    // merge order, becomes the selected rate.
                                    selectedRate = (DynamicPricingModel) allRates.get(0);
                                } else {
                                    selectedRate = (DynamicPricingModel) allRates.get(0);
                                }

                                // Marks row 1 as selected, matching the 1-based numbering used
                                // when rows are built.
                                selectedRateIndex = 1;
                                if (selectedRate != null) {
                                    if (selectedRate.getTrnxRoutingPaths() != null) {
                                        if (selectedRate.getTrnxRoutingPaths().getBankFullName() != null) {
                                            exchangeRateMessage.set(activity.getResources().getString(R.string.exchange_rate_shown_msg_new));
                                        }
                                    }
                                    // A request sent with isForeign fills the foreign field from
                                    // the response's foreign amount, grouped for display, and logs
                                    // it. The local field keeps the typed value, which
                                    // buildRateItems then checks against.
                                    if (isForeign) {
                                            foreignAmount.set(AppUtils.Companion.formatGrouped(selectedRate.getExRateBreakup().getForAmount()));


                                        updateRemitAmount();
                                    } else {
                                        localAmount.set(String.valueOf(selectedRate.getExRateBreakup().getDomAmount()));
                                    }

                                    // Stops the watchers from treating the field writes just made
                                    // as user edits until the next afterTextChanged.
                                    DashboardViewModel.this.isWatching = false;


                                }

                                // Builds the rows only if the response still matches what is in
                                // the amount fields.
                                buildRateItems(isForeign);

                            } catch (Exception e) {
                                e.printStackTrace();
                                loader.dismissDialogSafely();
                            }
                        } else {
                            // On any non-success response the foreign amount is cleared, and a
                            // message is chosen by the response name and then by its message text.
                            foreignAmount.set("");
                            if (mResponseData != null && mResponseData.getName() != null && mResponseData.getName().equals("EXCH_ROUTING_DEAILS_NOT_AVAIL")) {
                                errorMessage = activity.getResources().getString(R.string.exchange_routing_detail_not_available_error_msg);
                                AppUtils.Companion.showAlertSnackbar(activity, errorMessage);
                            } else if (mResponseData != null && mResponseData.getName() != null && mResponseData.getName().equals("DEFAULT_BENEFICIARY_SETUP_MISSING")) {
                                errorMessage = activity.getResources().getString(R.string.exchange_routing_detail_not_available_error_msg);
                                AppUtils.Companion.showAlertSnackbar(activity, errorMessage);
                            } else if ((mResponseData != null && mResponseData.getName() != null) && (mResponseData.getName().equals("UNKNOWN_JAX_ERROR")) && mResponseData.getMessage() != null && mResponseData.getMessage().equalsIgnoreCase("Please enter any one of local or foreign amount")) {
                                errorMessage = "Please enter any one of local or foreign amount";

                            } else if (mResponseData != null && mResponseData.getMessage() != null) {
                                errorMessage = mResponseData.getMessage();
                                AppUtils.Companion.showAlertSnackbar(activity, mResponseData.getMessage());
                            } else {
                                errorMessage = activity.getResources().getString(R.string.error_general);
                                AppUtils.Companion.showAlertSnackbar(activity, errorMessage);
                            }

                            // Every non-success branch reports the chosen message together with
                            // the country id.
                            AnalyticsTracker.INSTANCE.trackExchangeRateError(activity, countryId, errorMessage);

                        }
                        // Re-enables watcher-triggered requests after a response of either kind.
                        // onError does the same.
                        isAmountEdited = true;
                    }



 });
            }
        }

/**
 * Builds the country picker dialog and its selection handler. loadCountries calls this once per
 * parsed country, so the dialog built last is the one onCountryClicked opens.
 */
private void showCountryDialog() {
        countryDialog = new SpinnerDialog(activity, activity.getResources().getString(
                R.string.label_country), activity.getResources().getString(R.string.btn_close));
        countryDialog.setCancelable(true);
        countryDialog.setSearchFocus(false);

        countryDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject selectedObject, int position, String fieldName) {
                countryPending.set(false);
                selectedCountry = (BeneCountryModel) selectedObject;
                 countryName.set(selectedCountry.getCountryName());
                beneCountry = (BeneCountryModel) selectedObject;
                 countryAlpha3 = selectedCountry.getCountryAlpha3Code();
                // Saves the chosen country's alpha-3 code, which loadCountries later uses as the
                // second preselection key.
                AppSessionPrefs.Companion.initialize(activity).setCountryAlpha3Code(countryAlpha3);

                if (selectedCountry.getQuoteName() != null) {
                    countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/"+selectedCountry.getQuoteName()+".jpg");
                }else {
                    countryFlagUrl.set(null);
                }
                localAmount.set("100");
                loadCurrencies();
            }
        });
    }

    /**
     * Last local amount that scheduled a request, so identical text is not sent twice. The empty
     * handlers reset it to "0".
     */
    private String lastEnteredAmount;

    private String countryAlpha3;
    /**
     * Builds the currency picker dialog. Choosing a currency stores its quote name, which
     * loadCurrencies reuses as the preferred currency for logged-in users, and then reloads rates.
     */
    private void showCurrencyDialog() {
        currencyDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_currency), activity.getResources().getString(R.string.btn_close));
        currencyDialog.setCancelable(true);
        currencyDialog.setSearchFocus(false);

        currencyDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject selectedObject, int position, String fieldName) {
                currencyName.set(((CurrencyModel) selectedObject).getQuoteName());
                selectedCurrency = (CurrencyModel) selectedObject;
                currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");

                currencyQuote = selectedCurrency.getQuoteName();
                AppSessionPrefs.Companion.initialize(activity).setCurrencyQuoteName(currencyQuote);

                // Requires selectedCountry to be set, which every path that fills currencyItems
                // does first.
                AppSessionPrefs.Companion.initialize(activity).setCountryAlpha3Code(selectedCountry.getCountryAlpha3Code());

                loadRates(true);
            }
        });
    }
    /**
     * Runs when the local field is empty or zero and a currency is selected. It clears the foreign
     * amount and resets lastEnteredAmount, so the next non-zero amount always counts as new.
     */
    public void handleEmptyAmount(String beforeChangeText) {
        if (selectedCurrency != null) {
            foreignAmount.set("");
            isLoadingRates.set(false);
            lastEnteredAmount = "0";
            // The snackbar appears only for text that parses to zero, such as "0", and not for a
            // field emptied by deletion.
            if (!TextUtils.isEmpty(beforeChangeText) && Double.parseDouble(beforeChangeText) == 00) {
                AppUtils.Companion.showAlertSnackbar(activity, "No valid transaction routes are eligible for amount less than 1 FC");
            }
        }
    }

    // Call this method when text field is cleared
    public void handleEmptyForeignAmount() {
        // Runs when the foreign field is emptied. It clears the local amount and sets
        // isAmountCleared so that the local watcher skips its own empty handling for that change.
        if (selectedCurrency != null) {
            isAmountCleared = true;
            localAmount.set("");
            isLoadingRates.set(false);
            lastEnteredAmount = "0";
            // The warning depends on the value still held in foreignAmount. An earlier positive
            // value shows it, and an empty one does not.
            if (!TextUtils.isEmpty((String) this.foreignAmount.get()) && Double.parseDouble((String) this.foreignAmount.get()) > 0) {
                AppUtils.Companion.showAlertSnackbar(activity, "No valid transaction routes are eligible for amount less than 1 FC");
            }
        }
    }
    /**
     * Rebuilds the rate rows, but only when the selected rate's amount equals the amount currently
     * in the field that the request was based on. This drops responses whose amounts no longer
     * match what the user has typed. Rows are numbered from 1, and the one matching
     * selectedRateIndex is built as selected.
     */
    public void buildRateItems(boolean isForeign) {
    boolean isValidRates = false;
    if (isForeign) {
        // For a request driven by the local amount, the response's domestic amount must equal the
        // typed local value, for example 100.0 against "100".
        isValidRates = !TextUtils.isEmpty((String) localAmount.get())
                &&  this.selectedRate.getExRateBreakup().getDomAmount() == Double.parseDouble((String)  localAmount.get());

    } else {

        String forAmountStr = (String) this.foreignAmount.get();

        // Check if the string contains commas and remove them
        if (forAmountStr.contains(",")) {
            // The foreign field holds grouped text from formatGrouped, so "1,250.50" becomes
            // "1250.50" before parsing.
            forAmountStr = forAmountStr.replaceAll(",", "");
        }

        // Compared as a float, so the response's foreign amount must equal the parsed display
        // value exactly.
        isValidRates = !TextUtils.isEmpty((String) foreignAmount.get())
                &&  this.selectedRate.getExRateBreakup().getForAmount() == Float.parseFloat(forAmountStr);
    }
    // When the amounts do not match, the rows and adapter built earlier are left as they were.
    if (isValidRates) {
        isLoadingRates.set(true);
        viewModels.clear();
       // A new animation resource is set on each rebuild so that the list animates the fresh rows.
       itemAnimation.set(R.anim.layout_animation_fall_down);
       int i = 1;
        for (DynamicPricingModel model : (ArrayList<DynamicPricingModel>) this.allRates) {
            if (this.selectedRateIndex == i) {
                this.viewModels.add(new DynamicPricingViewModel(this.activity, model, this.selectedCurrency, this, isForeign, true, i, bankCode, routeCode, feeCount,hasBeneDeductRates));
            } else {
                this.viewModels.add(new DynamicPricingViewModel(this.activity, model, this.selectedCurrency, this, isForeign, false, i, bankCode, routeCode,feeCount,hasBeneDeductRates));
            }
            i++;
        }
        if (this.viewModels.size() > 0) {
            // The two-row view shows only the first two models. The rest stay in viewModels for
            // onToggleExpand to reveal.
            if (((Boolean) isExpanded.get()).booleanValue()) {
                ArrayList<ViewModel> dataList = new ArrayList<>();
                if (this.viewModels.size() >= 2) {
                    dataList.add((ViewModel) this.viewModels.get(0));
                    dataList.add((ViewModel) this.viewModels.get(1));
                    this.itemsAdapter.set(new ExchangeRateAdapter(dataList));
                    return;
                }else{
                    this.itemsAdapter.set(new ExchangeRateAdapter(this.viewModels));
                }
            }else{
                this.itemsAdapter.set(new ExchangeRateAdapter(this.viewModels));
            }
        }

    }
}
    /**
     * Returns the highest domXRate in allRates as text. The >= comparison also matches the first
     * element, so a non-empty list never yields the empty string. Rates 3.5, 3.7 and 3.7 give
     * "3.7".
     */
    private String findMaxXRate(ArrayList<DynamicPricingModel> allRates) {
        String maxRouteCode = "";
        DynamicPricingModel maxRoute = allRates.get(0);
        double maxXRate = allRates.get(0).getExRateBreakup().getDomXRate();
          for (int i = 0; i < allRates.size(); i++) {
              if (allRates.get(i).getExRateBreakup().getDomXRate() >= maxXRate) {
                  maxXRate = allRates.get(i).getExRateBreakup().getDomXRate();
                  maxRouteCode = String.valueOf(maxXRate);
              }
          }
        return maxRouteCode;
    }


    /**
     * Returns the delivery duration of the rate with the smallest completion time. The strict <
     * keeps the earliest rate on ties, so completion times 40, 20 and 20 pick the second rate.
     */
    private String findFastestDelivery(ArrayList<DynamicPricingModel> allRates) {
        String fastestDeliveryDuration = allRates.get(0).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration();
        long fastestCompletionTT = allRates.get(0).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getCompletionTT();

        // Loop through each DynamicPricingModel in allRates
        for (int i = 0; i < allRates.size(); i++) {
            // Get completion time for each rate
            long completionTT = allRates.get(i).getTrnxRoutingPaths()
                    .getEstimatedDeliveryDetails().getCompletionTT();

            // Check if this route has a faster completion time
            if (completionTT < fastestCompletionTT) {
                fastestCompletionTT = completionTT;
                fastestDeliveryDuration = allRates.get(i).getTrnxRoutingPaths()
                        .getEstimatedDeliveryDetails().getDeliveryDuration();
            }
        }

        // Return the delivery duration of the fastest route
        return fastestDeliveryDuration;
    }

    /**
     * Logs the current foreign amount with the selected currency's country and currency ids. It
     * needs selectedCurrency to be set.
     */
    public void updateRemitAmount() {
        AnalyticsTracker.INSTANCE.trackExchangeRate(activity,String.valueOf(selectedCurrency.getCountryId()),String.valueOf(selectedCurrency.getCurrencyId()),(String) foreignAmount.get());
    }

/**
 * Fetches currencies for beneCountry, preselects one, and starts loadRates for each currency it
 * selects. beneCountry must already be set, because its id is read before the request. The list is
 * cleared first, so it only ever holds the latest country's currencies.
 */
public void loadCurrencies() {
    isCurrencySelected = false;
    currencyItems.clear();
    final DialogManager loader = new DialogManager(activity);
    loader.showLoaderDialog(activity.getString(R.string.label_loading));

  PubCurrencyV2Request request = new PubCurrencyV2Request(beneCountry.getCountryId());
        request.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {


            @Override
            public void onResponse(JSONArray responseObject, ResponseData mResponseData) {
                loader.dismissDialogSafely();

                Gson gson = new Gson();
                if (mResponseData != null && mResponseData.getName() != null && mResponseData.getName().equals("SUCCESS")) {

                    if (responseObject.length() > 0) {

                        for (int i = 0; i < responseObject.length(); i++) {
                            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getLastTrnxCurrencyId())){
                                String lastCurrencyId = AppSessionPrefs.Companion.initialize(activity).getLastTrnxCurrencyId();
                            }
                            // Both branches add every parsed currency. A logged-in user also gets
                            // the saved quote name as preferredCurrency, and that field keeps its
                            // value for later calls.
                            if (AppSessionPrefs.Companion.initialize(activity).isUserLoggedIn()) {

                                if (AppSessionPrefs.Companion.initialize(activity).getCurrencyQuoteName()!=null){
                                    preferredCurrency = AppSessionPrefs.Companion.initialize(activity).getCurrencyQuoteName();
                                }

                                    try {
                                        final CurrencyModel currencyModel = gson.fromJson(responseObject.getJSONObject(i).toString(), CurrencyModel.class);
                                        currencyItems.add(currencyModel);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                            } else {

                                try {
                                    final CurrencyModel currencyModel = gson.fromJson(responseObject.getJSONObject(i).toString(), CurrencyModel.class);
                                    currencyItems.add(currencyModel);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                            }
                        }



                            boolean bFound = false;
                        // Every matching currency is applied; the loop does not stop at the first match
                        for (DialogObject item: (ArrayList<DialogObject>) currencyItems) {
                            // With a preferred quote name, matching ignores case. Without one, a
                            // currency is matched when its country id equals the chosen country's
                            // id.
                            if (preferredCurrency != null) {
                                if (preferredCurrency.equalsIgnoreCase(String.valueOf(((CurrencyModel) item).getQuoteName()))) {
                                    selectedCurrency = (CurrencyModel) item;
                                    currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                    currencyName.set(selectedCurrency.getQuoteName());
                                    isCurrencySelected = true;
                                    bFound = true;

                                    loadRates(true);
                                }
                            }else{


                                if (beneCountry.getCountryId().equalsIgnoreCase(String.valueOf(((CurrencyModel) item).getCountryId()))) {
                                    selectedCurrency = (CurrencyModel) item;
                                    currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                    currencyName.set(selectedCurrency.getQuoteName());
                                    isCurrencySelected = true;
                                    bFound = true;
                                    loadRates(true);
                                }
                            }
                        }
                        // If nothing matched, the first currency is used. This branch only runs
                        // with a non-empty list, so get(0) has an element.
                        if (!bFound) {
                            selectedCurrency = (CurrencyModel) currencyItems.get(0);
                            currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                            currencyName.set(selectedCurrency.getQuoteName());
                            isCurrencySelected = true;
                            loadRates(true);
                        }

                       // The dialog is rebuilt after each successful non-empty load so that it
                       // picks up the new currency list.
                       showCurrencyDialog();
                        if (!isCurrencySelected) {
                            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.please_select_currency));
                        }
                   } else {
                        // An empty list keeps the previous selectedCurrency. loadRates then sends
                        // only if that currency is still set.
                        loadRates(true);

                    }

                } else if (mResponseData != null) {
                    if (mResponseData.getMessage() != null)
                        AppUtils.Companion.showAlertSnackbar(activity, mResponseData.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                } else
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }

            @Override
            public void onError(ApiError error) {
                loader.dismissDialogSafely();
            }


        });


    }

    /**
     * Clears the currency and resets the amount before reloading countries. No rate request goes
     * out until a new currency is chosen.
     */
    public void resetCountry() {
        selectedCurrency = null;
        localAmount.set("100");
        isLoadingRates.set(false);
        loadCountries();
    }

    /**
     * Fetches the country list, preselects a country from stored preferences or the profile, and
     * builds the country dialog and adapter. A preselected country starts loadCurrencies right
     * away.
     */
    public void loadCountries() {
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));

        CountryListOptionsRequest request = new CountryListOptionsRequest(true,true);
        request.fetch(false, new ApiClient.ResponseListener<JSONArray, ApiError>() {


            @Override
            public void onResponse(JSONArray responseObject, ResponseData mResponseData) {
                loader.dismissDialogSafely();

                Gson gson = new Gson();

                // Success here is judged by the response id "200" rather than by the response name
                // used elsewhere.
                if (responseObject != null && mResponseData != null && mResponseData.getId().equals("200")) {
                    String lastCountryId = null;
                    for (int i = 0; i < responseObject.length(); i++) {
                        try {
                            final BeneCountryModel countryModel = gson.fromJson(responseObject.getJSONObject(i).toString(), BeneCountryModel.class);

                            // Preselect by last transaction country, then saved alpha-3 code, then nationality
                            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getLastTrnxCountryId())){
                                lastCountryId = AppSessionPrefs.Companion.initialize(activity).getLastTrnxCountryId();
                            }
                            if(AppSessionPrefs.Companion.initialize(activity).getCountryAlpha3Code()!= null){
                                preferredCountry = AppSessionPrefs.Companion.initialize(activity).getCountryAlpha3Code();
                            }

                            // Only the first non-null key is tried. A saved last-transaction
                            // country that matches no listed country leaves nothing preselected,
                            // even when the alpha-3 code or nationality would match.
                            if (lastCountryId != null) {
                                if (lastCountryId.equals(countryModel.getCountryId())) {
                                    countryPending.set(false);
                                    countryName.set(countryModel.getCountryName());
                                    selectedCountry = countryModel;
                                    beneCountry = countryModel;
                                    // countryTag is null from the constructor until a country is
                                    // preselected here.
                                    countryTag.set("demo");
                                    if (countryModel.getQuoteName() != null) {
                                        countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                    } else {
                                        countryFlagUrl.set(null);
                                    }
                                    // Each matching country starts its own currency request, so
                                    // duplicate ids in the response mean repeated loads.
                                    loadCurrencies();
                                }
                            }
                            else if (preferredCountry != null) {
                                if (preferredCountry.equals(countryModel.getCountryAlpha3Code())) {
                                    countryPending.set(false);
                                    countryName.set(countryModel.getCountryName());
                                    selectedCountry = countryModel;
                                    beneCountry = countryModel;
                                    countryTag.set("demo");
                                    if (countryModel.getQuoteName() != null) {
                                        countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                    } else {
                                        countryFlagUrl.set(null);
                                    }
                                    loadCurrencies();
                                }

                            } else {
                                if (nationalityId != null) {
                                    if (nationalityId.equals(countryModel.getCountryId())) {
                                        countryPending.set(false);
                                        countryName.set(countryModel.getCountryName());
                                        selectedCountry = countryModel;
                                        beneCountry = countryModel;
                                        countryTag.set("demo");
                                        if (countryModel.getQuoteName() != null) {
                                            countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                        } else {
                                            countryFlagUrl.set(null);
                                        }
                                        loadCurrencies();

                                    }
                                }

                            }
                            // The adapter and dialog are rebuilt after every country is appended,
                            // so by the last iteration they reflect the full list.
                            countryItems.add(countryModel);
                            countryAdapter = new CountryAdapter(activity, R.layout.custom_row, countryItems);
                            countryAdapterField.set(countryAdapter);
                            showCountryDialog();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (mResponseData != null) {
                        // A general error is shown only when the failed response carries no
                        // message.
                        if (TextUtils.isEmpty(mResponseData.getMessage()))
                            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                loader.dismissDialogSafely();
            }


        });
    }

    /**
     * A non-empty countryItems means loadCountries has already built countryDialog, since it adds
     * items and builds the dialog in the same callback.
     */
    public void onCountryClicked(View view) {
        if (countryItems.size() > 0) {
            countryDialog.showSpinner(countryItems);
        }
    }

    /**
     * A non-empty currencyItems means showCurrencyDialog has run, since loadCurrencies fills the
     * list and builds the dialog in the same callback.
     */
    public void onCurrencyClicked(View view) {
        if (currencyItems.size() > 0) {
            currencyDialog.showSpinner(currencyItems);
        }
    }

    /**
     * Switches between the two-row view and the full list. Both views reuse the existing
     * viewModels, so no request is sent.
     */
    public void onToggleExpand(View view) {
        this.isExpanded.set(!((Boolean) this.isExpanded.get()).booleanValue());
        if (((Boolean) this.isExpanded.get()).booleanValue()) {
            ArrayList<ViewModel> viewModelList = new ArrayList<>();
            if (viewModels.size() >= 2) {
                viewModelList.add((ViewModel) viewModels.get(0));
                viewModelList.add((ViewModel) viewModels.get(1));
                itemsAdapter.set(new ExchangeRateAdapter(viewModelList));
                // When the selected row falls outside the first two, a click on row 0 moves the
                // selection into view. recyclerView.findViewHolderForAdapterPosition is called as it stands.
                if (selectedRateIndex != 1 && selectedRateIndex != 2) {
                    // The click is posted so that it runs after the new adapter has been laid out.
                    // If no view holder is bound at position 0 by then, nothing happens.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                            if (holder != null) {
                                holder.itemView.performClick();
                            }
                        }
                    });
                }
                return;
            }
            itemsAdapter.set(new ExchangeRateAdapter(viewModels));

        } else {
            itemsAdapter.set(new ExchangeRateAdapter(viewModels));

        }
    }

    /**
     * Moves on to the remit step with the chosen country id and currency id. Both must be set, and
     * the navigator must allow leaving the screen.
     */
    public void onNextClicked(View view) {
        if (com.evvato.amxremit.ActivityNavigator.navigator.canNavigate(activity)) {
            if (beneCountry == null || selectedCurrency == null) {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.please_select_currency));
                return;
            }
            callback.onNavigationSet(DashboardActivity.Companion.getExchangeRateFeature(),DashboardActivity.Companion.getRemitFeature(), null,beneCountry.getCountryId(), String.valueOf(selectedCurrency.getCurrencyId()));
        } else {
            // When navigation is refused, the block is logged and a dialog is shown instead.
            AnalyticsTracker.INSTANCE.trackOmanNetBlock(this.activity);
            new DialogManager(this.activity).showOmanNetIpDialog();
        }
    }
    /**
     * Re-requests rates with the current fields. The response fills the foreign amount.
     */
    public void onRefreshClicked(View view) {
        loadRates(true);
    }
    /**
     * Only action 0, the retry from the error screen, clears the stored currency and bank state
     * and reloads rates.
     */
    @Override
    public void errorScreenCallback(int action) {
        if (action == 0) {
            this.lastCurrency = null;
            this.bankName = null;
            this.isBankReset = false;

            try {
                this.loadRates(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onAddBetterRateSelected(DynamicPricingModel model) {
    }

    /**
     * Stores the chosen bank and reloads rates. The request itself uses only the amounts, country
     * and currency.
     */
    @Override
    public void onBeneBankSelected(BeneBankModel beneBankModel) {
        loadingDialog.dismissDialogSafely();
        selectedBank = beneBankModel;
        isFirstLoad = false; // Disable isFirstLoad after a valid bank is selected
        try {
            loadRates(true);
        } catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The explanation shown depends on the bene-deduct flag that loadRates set on the model.
     */
    @Override
    public void onDynamicPricingInfoClicked(final DynamicPricingModel model) {
        if (model.isBeneDeduct()) {
            final DialogManager loader = new DialogManager(activity);
            loader.showInfoDialog(activity.getResources().getString(R.string.bene_msg), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loader.dismissDialogSafely();
                }

            });
        } else {
            final DialogManager loader = new DialogManager(activity);
            loader.showInfoDialog(activity.getResources().getString(R.string.no_bene_msg), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loader.dismissDialogSafely();
                }

            });
        }

    }
    /**
     * Called by a rate row when the user picks it. The rate's amounts are copied into the fields,
     * and the rows are rebuilt with the new selection, without the amount check or animation that
     * buildRateItems applies. Nothing is sent to the server.
     */
    @Override
    public void onExchangeRateSelected(DynamicPricingModel rate, boolean isForeign, int index) {
        viewModels.clear();
        otherModels.clear();

        // Both inputs lose focus before their fields are rewritten from the rate.
        localAmountInput.clearFocus();
        foreignAmountInput.clearFocus();
        this.isForeignMode = isForeign;
        this.pendingRateIndex = index;

        if(rate.getTrnxRoutingPaths()!=null) {
            if(rate.getTrnxRoutingPaths().getBankFullName()!=null) {

                exchangeRateMessage.set(activity.getResources().getString(R.string.exchange_rate_shown_msg_new));
            }
        }
        if(rate.getExRateBreakup()!=null) {

            if (this.isForeignMode){
                foreignAmount.set(AppUtils.Companion.formatGrouped(rate.getExRateBreakup().getForAmount()));
                updateRemitAmount();
                // Cleared so that the amount just written from the rate does not schedule a
                // request through the watchers.
                isAmountEdited = false;
            } else{
                localAmount.set(String.valueOf(rate.getExRateBreakup().getDomAmount()));
                isAmountEdited = false;
            }


        }

        // Force rebuild with new rateIndex
        selectedRateIndex = index;
        // Uses the same 1-based counter as buildRateItems, so the row whose number equals index is
        // built as selected.
        int i = 1;
        for (DynamicPricingModel model: (ArrayList<DynamicPricingModel>) allRates) {
            if (selectedRateIndex == i) {
                viewModels.add(new DynamicPricingViewModel(activity, model, selectedCurrency, this, isForeign, true, i,bankCode,routeCode,feeCount,hasBeneDeductRates));
            } else {
                viewModels.add(new DynamicPricingViewModel(activity, model, selectedCurrency, this, isForeign, false, i,bankCode,routeCode,feeCount,hasBeneDeductRates));

            }
            i++;
        }


        if (viewModels.size() > 0) {

            if (((Boolean) isExpanded.get()).booleanValue()) {
                ArrayList<ViewModel> dataList = new ArrayList<>();
                if (viewModels.size() >= 2) {
                    dataList.add((ViewModel) viewModels.get(0));
                    dataList.add((ViewModel) viewModels.get(1));
                    itemsAdapter.set(new ExchangeRateAdapter(dataList));

                }else{
                    itemsAdapter.set(new ExchangeRateAdapter(viewModels));
                }
            }else{
                itemsAdapter.set(new ExchangeRateAdapter(viewModels));
            }
        }

        // Reveals the rate info section once the user has chosen a rate themselves.
        showRateInfo.set(true);
    }
    /**
     * Handles picks from the layout's country or currency list. It only acts when the object is
     * one of those two types and loadingDialog exists.
     */
    @Override
    public void onItemClicked(DialogObject object) {
        if (object != null && object instanceof BeneCountryModel && loadingDialog != null) {
            countryName.set((((BeneCountryModel) object).getCountryName()));
            selectedCountry = (BeneCountryModel) object;
            beneCountry = (BeneCountryModel) object;
            loadingDialog.dismissDialogSafely();
            if (selectedCountry.getQuoteName() != null) {
                countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/"+selectedCountry.getQuoteName()+".jpg");
            }else {
                countryFlagUrl.set(null);
            }

            // Both calls start at once. loadRates runs with whatever currency was already
            // selected, before loadCurrencies has chosen one for the new country.
            loadCurrencies();

            loadRates(true);
        } else if (object != null && object instanceof CurrencyModel && loadingDialog != null) {
            currencyName.set((((CurrencyModel) object).getQuoteName()));
            selectedCurrency = (CurrencyModel) object;
            currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/"+selectedCurrency.getQuoteName()+".jpg");
            loadingDialog.dismissDialogSafely();
            loadRates(true);

        }
    }

    @Override
    public void onRetainOriginalRateSelected(DynamicPricingModel model) {
    }
 /**
  * Despite its name, this receives a currency. It stores that currency, clears the chosen bank and
  * reloads rates.
  */
 @Override
    public void selectedCountry(CurrencyModel currencyModel) {
     loadingDialog.dismissDialogSafely();
        lastCurrency = currencyModel;
        selectedBank = null; // Reset bank for the new country
        isFirstLoad = false;
        try {
            loadRates(true);
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
