/*
 * Runs the first step of adding a beneficiary, where the user picks a destination country, a
 * currency, a service group and (for most groups) a bank, then hands them to
 * ChannelDetailActivity. Construction fetches the user's meta data and then, whatever the outcome,
 * the country list, which selects a country and loads its currencies; picking a currency loads the
 * banks for the checked service group. The selections live in fields shared by the dialog
 * listeners, the radio group and the network callbacks. Changing a choice clears the ones after
 * it: a new country resets currency and bank, and a new currency resets the bank. When the country
 * allows quick add, choosing a currency jumps to the quick-add screen and finishes the activity.
 */
package com.evvato.amxremit.addbeneficiary;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.adapter2.CountryAdapter;
import app.analytics.AnalyticsTracker;
import app.analytics.TrackingEvent;
import app.api2.BnfcryBankListRequest;
import app.api2.BnfcryCurrencyRequest;
import app.api2.CountryListRequest;
import app.api2.PubBnfcryCurrencyRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.AddBeneficiaryBinding5;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppConfig;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.BeneCountrySelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.ServiceModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel;
import com.google.gson.Gson;

import request.UserMetaRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the click handlers bound from the layout, it receives country picks through
 * onCountrySelected and currency or bank picks through onItemClicked.
 */
public class AddBeneficiaryPresenter3 implements BeneCountrySelectionListener, ItemClickedListener {

    public ObservableField hintText = new ObservableField();
    public ObservableField countryText = new ObservableField();
    public ObservableField titleText = new ObservableField();
    private ArrayList tempList = new ArrayList();
    private ArrayList countryList = new ArrayList();
    private List serviceGroups = new ArrayList();
    ArrayList serviceButtons = new ArrayList();
    public final ObservableField countrySearchListener = new ObservableField();
    public final ObservableField countryAdapterField = new ObservableField();
    public final ObservableField currencyText = new ObservableField();
    public final ObservableField bankText = new ObservableField();
    /**
     * Starts true and is set false only when the checked service group has id 1; validateSelection
     * demands a currency and a bank only while this is true.
     */
    public final ObservableField bankRequired = new ObservableField(true);
    /**
     * Set true in the constructor when video tutorials are enabled in the session preferences,
     * otherwise left false.
     */
    public final ObservableField currencyRequired = new ObservableField(false);
    private ArrayList currencyList = new ArrayList();
    private CurrencyModel selectedCurrency = null;
    private ArrayList bankList = new ArrayList();
    private BeneBankModel selectedBank = null;
    private ServiceModel selectedService = null;
    private BaseActivity activity;
    /**
     * One loader shared by loadUserMeta, fetchCountries and loadSupportedServices: the meta
     * request shows it and only the country request's callbacks dismiss it, so it stays up across
     * both calls.
     */
    private final DialogManager loader;
    CountryAdapter countryAdapter;
    /**
     * Compared with each fetched country id to preselect a stored country; while it is empty that
     * preselection never happens.
     */
    String countryId = "";
    /**
     * When not empty, loadCurrencies selects the currency with this id instead of matching by
     * country, then resets it to empty so later loads match by country again.
     */
    String currencyId = "";
    public final ObservableField helpIcon = new ObservableField();
    private BeneCountryModel selectedCountry;
    private AddBeneficiaryBinding5 binding;
    /**
     * Stays null until the first successful country fetch, which is why onCountryClick checks it.
     */
    SpinnerDialog countrySearchDialog;
    SpinnerDialog currencySearchDialog;
    SpinnerDialog bankSearchDialog;
    private int nationalityId;
    /**
     * onItemClicked ignores every selection while this is null.
     */
    private DialogManager progressDialog;


    /**
     * The constructor only starts loading; the country, currency and bank fields are filled later
     * by the network callbacks it sets off.
     */
    public AddBeneficiaryPresenter3(BaseActivity activity, AddBeneficiaryBinding5 binding) {
        this.activity = activity;
        loader = new DialogManager(activity);
        this.binding = binding;
        // Starts the chain meta then countries then currencies then banks, and shows the shared
        // loader that fetchCountries later dismisses.
        loadUserMeta();
        countryText.set(this.activity.getString(R.string.default_country_text));


        if (AppController.arabicSelected)
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar));
        else
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected));
        if (AppSessionPrefs.Companion.initialize(activity).isVideoTutorials()) {
            currencyRequired.set(true);
        }
        // Item-click handler for the bound country list; it applies the same reset as the country
        // search dialog: new service groups, cleared currency and bank, then a fresh currency
        // load.
        countrySearchListener.set(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                selectedCountry = (BeneCountryModel) adapterView.getItemAtPosition(position);
                AnalyticsTracker.INSTANCE.trackAddBeneChannelCountrySelect(activity, selectedCountry.getCountryId());
                countryText.set(AppUtils.COMPANION.toTitleCase(selectedCountry.getCountryName()));
                serviceGroups = selectedCountry.getSupportedServiceGroup();
                refreshServiceGroups();
                selectedCurrency = null;
                currencyText.set("");
                selectedBank = null;
                bankText.set("");
                bankList.clear();
                loadCurrencies();


            }
        });
    }

    /**
     * Parses the response into countryList, picks an initial country and builds the country dialog
     * and the service-group radio buttons for it.
     */
    private void fetchCountries() {
        CountryListRequest countryListRequest = new CountryListRequest(true, true);
        countryListRequest.fetch(false, new ApiClient.ResponseListener<JSONArray, ApiError>() {

            @Override
            public void onError(ApiError error) {
                loader.dismissDialogSafely();

            }

            @Override
            public void onResponse(JSONArray array, ResponseData meta) {
                // Dismisses the loader that loadUserMeta opened, since the meta callbacks leave it
                // showing.
                loader.dismissDialogSafely();
                if (array != null) {
                    Gson gson = new Gson();
                    UserProfile userProfile = AppSessionPrefs.Companion.initialize(activity).getProfile();
                    // Preselection needs both a stored profile and a non-empty countryId;
                    // otherwise the fallback after the loop picks the first country.
                    String lastSelectedCountryId = countryId;


                    for (int i = 0; i < array.length(); i++) {
                        try {
                            BeneCountryModel d = gson.fromJson(array.getJSONObject(i).toString(), BeneCountryModel.class);
                            // Applies only when the app_country resource is "OMAN" and Play
                            // services are available; for example "TAIWAN" is then listed as
                            // "TAIWAN OF CHINA".
                            if ((activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) && (AppUtils.COMPANION.isGooglePlayServicesAvailable(activity))) {
                                if ((d.getCountryName().equalsIgnoreCase("hong kong")) || (d.getCountryName().equalsIgnoreCase("taiwan")) || (d.getCountryName().equalsIgnoreCase("macau"))) {
                                    d.setCountryName(d.getCountryName() + " OF CHINA");
                                }
                            }
                            countryList.add(d);
                            // preselect the stored country for a logged-in user
                            if (userProfile != null && !TextUtils.isEmpty(lastSelectedCountryId) && d.getCountryId().equalsIgnoreCase(lastSelectedCountryId)) {
                                selectedCountry = d;
                                AnalyticsTracker.INSTANCE.trackAddBeneChannelCountrySelect(activity, selectedCountry.getCountryId());
                                countryText.set(AppUtils.COMPANION.toTitleCase(d.getCountryName()));
                                serviceGroups = selectedCountry.getSupportedServiceGroup();
                                loadCurrencies();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Entries are appended without clearing, so countryList grows on each response
                    // that reaches this point.
                    countryAdapter = new CountryAdapter(activity, R.layout.custom_row, countryList);
                    countryAdapterField.set(countryAdapter);
                    // Only builds and wires the dialog; it opens later through onCountryClick.
                    showCountrySearchDialog();
                    if (selectedCountry == null) {
                        // Fallback when no stored country matched: the first entry in the server's
                        // order becomes the selection.
                        selectedCountry = (BeneCountryModel) countryList.get(0);
                        AnalyticsTracker.INSTANCE.trackAddBeneChannelCountrySelect(activity, selectedCountry.getCountryId());
                        // Like the stored-country path, this fallback loads the currencies for
                        // the chosen country.
                        countryText.set(AppUtils.COMPANION.toTitleCase(((BeneCountryModel) countryList.get(0)).getCountryName()));
                        serviceGroups = selectedCountry.getSupportedServiceGroup();
                        loadCurrencies();
                    }

                    // Runs once after the loop, so the radio buttons reflect whichever country
                    // ended up selected.
                    refreshServiceGroups();
                }
            }
        });


    }

    /* METHOD FOR CALL */
    private void callNumber(String phone) {

        // Keeps only the part before the first slash, so "800123/800456" dials "800123".
        if (phone.contains("/")) {
            phone = phone.split("/")[0];
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        // Checked again here because ACTION_CALL needs CALL_PHONE; without it the method returns
        // without dialling.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }


    /**
     * Reads nationalityId from the "info" object when present; success and failure both continue
     * with fetchCountries, so the screen still loads countries if the meta call fails.
     */
    private void loadUserMeta() {
        UserMetaRequest userMetaRequest = new UserMetaRequest(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        userMetaRequest.fetchMeta(activity, new ApiClient.ResponseListener<JSONObject, ApiError>() {

            @Override
            public void onError(ApiError error) {
                AppUtils.COMPANION.hideKeyboard(activity);
                // Message order: no connection first, then the server's message when it has one,
                // else a general error.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
                // Countries are fetched even after a failed meta call.
                fetchCountries();

            }

            @Override
            public void onResponse(JSONObject object, ResponseData meta) {
                Gson gson = new Gson();
                if (object != null) {
                    if (object.has("info")) {
                        try {
                            JSONObject profileObject = object.getJSONObject("info");
                            if (profileObject.has("nationalityId")) {
                                // getInt throws JSONException if the value isn't numeric; it is
                                // caught below and nationalityId keeps its previous value.
                                nationalityId = profileObject.getInt("nationalityId");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
                // Also runs when the response body is null, after the error snackbar.
                fetchCountries();
            }
        });
    }

    private void openWhatsapp() {
        // Builds a WhatsApp click-to-chat URL from the support number resource with a prefilled
        // message, opened through ACTION_VIEW.
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init Add Beneficiary";

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        activity.startActivity(browserIntent);

    }


    /**
     * Rebuilt by loadBanks after each successful bank list; selecting an entry sets selectedBank
     * and the displayed bank name.
     */
    private void showBankSearchDialog() {

        bankSearchDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_bank_label), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CHANNEL_BANK_SEARCH.name(), true);
        bankSearchDialog.setCancelable(true);
        bankSearchDialog.setSearchFocus(false);
        bankSearchDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject item, int position, String selectedValue) {
                BeneBankModel bankModel = (BeneBankModel) item;
                // Shows the local bank name when the model has one, else the full name.
                if (bankModel.get_local_name() != null)
                    bankText.set(bankModel.get_local_name());
                else
                    bankText.set(bankModel.getBankFullName());
                selectedBank = bankModel;
                AnalyticsTracker.INSTANCE.trackAddBeneChannelBankSelect(activity, selectedBank.getBankId());
                //hide keyboard after selecting bank
                AppUtils.COMPANION.toggleKeyboardIfOpen(activity);
            }
        });
    }

    /**
     * Selects the first service group of the current country and rebuilds one radio button per
     * group, using the group id as the view id so onCheckedChanged can map a checked id back to
     * its group.
     */
    private void refreshServiceGroups() {
        ServiceModel dataModel = null;
        // With no groups the previous selectedService and bankRequired stay as they were, and the
        // radio group is emptied below.
        if (serviceGroups.size() != 0) {
            dataModel = (ServiceModel) serviceGroups.get(0);
            selectedService = dataModel;
            // Group id 1 is the only case where no bank is needed.
            bankRequired.set(dataModel.getServiceGroupMasterId() != 1);
            AnalyticsTracker.INSTANCE.trackAddBeneChannelChannelSelect(activity, dataModel.getServiceGroupMasterId());

        }

        //empty view if any
        binding.optionGroup.setOnCheckedChangeListener(null);
        // The listener was removed just above, so clearing the check and the views does not fire
        // onCheckedChanged with the old groups, and the preselection of the first button below
        // does not trigger a bank load either.
        binding.optionGroup.clearCheck();
        binding.optionGroup.removeAllViews();
        serviceButtons.clear();
        for (Object object : serviceGroups) {

            dataModel = (ServiceModel) object;
            if (dataModel != null) {
                RadioButton rb = new RadioButton(activity); // dynamically creating RadioButton and adding to RadioGroup.
                rb.setText(dataModel.getServiceGroupDesc());
                // Two groups with the same id would give two buttons with one id, and the lookup
                // in onCheckedChanged would return the first.
                rb.setId(dataModel.getServiceGroupMasterId());
                serviceButtons.add(rb);
            }
        }
        // The listener is attached after the first button is checked, so later user changes are
        // the only ones that reach it.
        if (serviceButtons.size() > 0) {
            for (Object object : serviceButtons) {
                binding.optionGroup.addView((RadioButton) object);
            }

            //preselect first value
            if (binding.optionGroup.getChildCount() > 0) {
                ((RadioButton) binding.optionGroup.getChildAt(0)).setChecked(true);
            }
        }

        // Maps the checked id back to its service group and, for any group other than 1, clears
        // the bank and reloads banks for that group.
        binding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the selected radio button, which is the service group id
                selectedService = null;
                // selectedService stays null if no group has the checked id, and then nothing else
                // happens.
                for (Object service : serviceGroups) {
                    ServiceModel serviceModel = (ServiceModel) service;
                    if (serviceModel != null) {
                        if (serviceModel.getServiceGroupMasterId() == checkedId) {
                            selectedService = serviceModel;
                            break;
                        }
                    }
                }
                if (selectedService != null) {
                    AnalyticsTracker.INSTANCE.trackAddBeneChannelChannelSelect(activity, selectedService.getServiceGroupMasterId());
                    // Keeps bankRequired in step with refreshServiceGroups: false only for group
                    // id 1.
                    if (selectedService.getServiceGroupMasterId() == 1) {
                        bankRequired.set(false);
                    } else {
                        bankRequired.set(true);
                    }

                    // Switching to group 1 keeps the previous bank fields; they are only cleared
                    // for other groups.
                    if (selectedService.getServiceGroupMasterId() != 1) {
                        selectedBank = null;
                        bankText.set("");
                        bankList.clear();
                        // Reading selectedCurrency first means that with no currency chosen the
                        // NullPointerException is caught and loadBanks is skipped.
                        try {
                            Log.d("test", String.valueOf(selectedCurrency.getCurrencyId()));
                            loadBanks();
                        } catch (NullPointerException e) {

                        }
                    }

                }


            }
        });
    }

    /**
     * Selecting a country here resets the dependent choices the same way as countrySearchListener.
     */
    private void showCountrySearchDialog() {
        countrySearchDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CHANNEL_COUNTRY_SEARCH.name(), true);
        countrySearchDialog.setCancelable(true);
        countrySearchDialog.setSearchFocus(false);
        countrySearchDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject item, int position, String selectedValue) {
                selectedCountry = (BeneCountryModel) item;
                AnalyticsTracker.INSTANCE.trackAddBeneChannelCountrySelect(activity, selectedCountry.getCountryId());
                countryText.set(AppUtils.COMPANION.toTitleCase(selectedCountry.getCountryName()));
                serviceGroups = selectedCountry.getSupportedServiceGroup();
                refreshServiceGroups();
                // Currency and bank belong to the previous country, so both are cleared before
                // loadCurrencies fetches the new list.
                selectedCurrency = null;
                currencyText.set("");
                selectedBank = null;
                bankText.set("");
                bankList.clear();
                loadCurrencies();

            }
        });
    }

    /**
     * Rebuilt each time loadCurrencies gets a non-empty list; selecting a currency clears the bank
     * and reloads banks.
     */
    private void showCurrencySearchDialog() {

        currencySearchDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_currency), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_CHANNEL_CURRENCY_SEARCH.name(), true);
        currencySearchDialog.setCancelable(true);
        currencySearchDialog.setSearchFocus(false);
        currencySearchDialog.setListener(new DialogSelectionListener() {

            @Override
            public void onDialogItemSelected(DialogObject item, int position, String selectedValue) {
                // Display form is quote name, dash, currency name, e.g. "INR - Indian Rupee".
                currencyText.set(((CurrencyModel) item).getQuoteName() + " - " + ((CurrencyModel) item).getCurrencyName());
                selectedCurrency = ((CurrencyModel) item);
                AnalyticsTracker.INSTANCE.trackAddBeneChannelCurrencySelect(activity, selectedCurrency.getCurrencyId());
                bankText.set("");
                selectedBank = null;
                // bankList is not cleared here; loadBanks clears it when its response arrives.
                loadBanks();
                // Quick add leaves this screen: openQuickAddBene finishes the activity right after
                // starting the next one.
                if (selectedCountry.getQuickAddbeneApplicable()) {
                    openQuickAddBene();
                }
            }
        });
    }

    /**
     * Needs both selectedCountry and selectedCurrency set; the country id must parse as an int or
     * Integer.parseInt throws NumberFormatException.
     */
    public void openQuickAddBene() {
        // Country fields are packed as id, alpha-2 code and name, with an empty string and false
        // for the last two arguments.
        AddBenePushValueFieldsModel countryModel = new AddBenePushValueFieldsModel(Integer.parseInt(selectedCountry.getCountryId()), selectedCountry.getCountryAlpha2Code(), selectedCountry.getCountryName(), "", false);
        AddBenePushValueFieldsModel currencyModel = new AddBenePushValueFieldsModel(Integer.parseInt(String.valueOf(selectedCurrency.getCurrencyId())), selectedCurrency.getQuoteName(), selectedCurrency.getCurrencyName(), "", false);
        Bundle args = new Bundle();
        args.putParcelable("Country", countryModel);
        args.putParcelable("Currency", currencyModel);

        ActivityNavigator.navigator.openQuickAddBene(activity, args);
        // Finishing here removes this screen from the back stack, so Back from quick add does not
        // return to it.
        activity.finish();


    }

    public void onBankSearchClick(View view) {
        // bankList is filled only in loadBanks' success branch, which then creates
        // bankSearchDialog, so a non-empty list means the dialog exists.
        if (bankList.size() > 0) {
            bankSearchDialog.showSpinner(bankList);
        }
    }


    /**
     * The first tap without CALL_PHONE only requests the permission; the user must tap again once
     * it is granted.
     */
    public void onCallClick(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneChannelHelpCall(activity);
        // Also asks for the permission when it is missing, and returns false in that case.
        if (checkCallPermission()) {
            if (AppSessionPrefs.Companion.initialize(activity).getHelplineNumber() != null) {
                callNumber(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber());
            }

        }
    }

    public void onWhatsappClick(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneChannelChat(activity);
        openWhatsapp();
    }


    /**
     * Does nothing until fetchCountries has built the dialog.
     */
    public void onCountryClick(View view) {
        if (countrySearchDialog != null)
            countrySearchDialog.showSpinner(countryList);
    }

    public void onCurrencyClick(View view) {
        if (currencySearchDialog != null)
            currencySearchDialog.showSpinner(currencyList);
    }

    /**
     * Moves on only when validation passes and the country offers at least one service group.
     */
    public void onNextClick(View view) {
        if (validateSelection() && serviceGroups.size() > 0) {
            // The tracking call reads all four selections; when no bank is required selectedBank
            // can be null, and the NullPointerException is caught so navigation still happens.
            try {
                AnalyticsTracker.INSTANCE.trackAddBeneChannelSubmit(activity, selectedCountry.getCountryId(), selectedCurrency.getCurrencyId(), selectedService.getServiceGroupMasterId(), selectedBank.getBankId());
            } catch (NullPointerException e) {

            }
            // Stores the chosen country id through AppConfig before leaving the screen.
            AppConfig.config.storeCountryId(selectedCountry.getCountryId());

            Intent i = new Intent(activity, ChannelDetailActivity.class);
            i.putExtra(ChannelDetailActivity.Companion.getCountryKey(), selectedCountry);
            // Tells the next screen whether a bank is involved: false only for group id 1,
            // matching bankRequired.
            if ((selectedService.getServiceGroupMasterId() == 1))
                i.putExtra(ChannelDetailActivity.Companion.getIsBankKey(), false);
            else
                i.putExtra(ChannelDetailActivity.Companion.getIsBankKey(), true);
            i.putExtra(ChannelDetailActivity.Companion.getCurrencyKey(), selectedCurrency);
            i.putExtra(ChannelDetailActivity.Companion.getBankKey(), selectedBank);

            i.putExtra(ChannelDetailActivity.Companion.getServiceModelKey(), selectedService);

            activity.startActivity(i);

        }
    }

    public void onHelpClick(View view) {
        ActivityNavigator.navigator.openHelp(activity);
    }

    /**
     * Unlike the dialog paths, this clears only the bank list and calls loadSupportedServices
     * instead of loadCurrencies; the current currency and bank fields are left as they were.
     */
    @Override
    public void onCountrySelected(BeneCountryModel value, String countryCode) {
        selectedCountry = value;
        AnalyticsTracker.INSTANCE.trackAddBeneChannelCountrySelect(activity, value.getCountryId());
        countryText.set(AppUtils.COMPANION.toTitleCase(selectedCountry.getCountryName()));
        progressDialog.dismissDialogSafely();

        serviceGroups = selectedCountry.getSupportedServiceGroup();
        refreshServiceGroups();
        bankList.clear();
        // Stores the raw list from BnfcryCurrencyRequest in the session preferences instead of
        // filling currencyList.
        loadSupportedServices();
    }


    /**
     * Handles currency and bank picks passed in as DialogObject; other types and null are ignored.
     */
    @Override
    public void onItemClicked(DialogObject object) {
        // The currency branch mirrors the currency dialog listener: set the text and selection,
        // clear the bank, reload banks, and hand over to quick add when the country allows it.
        if (object != null && object instanceof CurrencyModel) {
            if (progressDialog != null) {
                currencyText.set(((CurrencyModel) object).getQuoteName() + " - " + ((CurrencyModel) object).getCurrencyName());
                selectedCurrency = ((CurrencyModel) object);
                AnalyticsTracker.INSTANCE.trackAddBeneChannelCurrencySelect(activity, selectedCurrency.getCurrencyId());
                progressDialog.dismissDialogSafely();
                bankText.set("");
                selectedBank = null;
                loadBanks();

                if (selectedCountry.getQuickAddbeneApplicable()) {
                    openQuickAddBene();
                }
            }

        }

        else if (object != null && object instanceof BeneBankModel) {
            // The bank branch mirrors the bank dialog listener but does not touch the keyboard.
            if (progressDialog != null) {
                BeneBankModel bankModel = (BeneBankModel) object;
                if (bankModel.get_local_name() != null)
                    bankText.set(bankModel.get_local_name());
                else
                    bankText.set(bankModel.getBankFullName());
                selectedBank = ((BeneBankModel) object);
                AnalyticsTracker.INSTANCE.trackAddBeneChannelBankSelect(activity, selectedBank.getBankId());
                progressDialog.dismissDialogSafely();
            }

        }
    }

    /**
     * Returns false after showing one snackbar for the first missing choice; currency and bank are
     * checked only while bankRequired is true.
     */
    public boolean validateSelection() {

        // The country counts as missing while the text is empty or still equals the default
        // placeholder set in the constructor.
        if (TextUtils.isEmpty((CharSequence) countryText.get()) || ((String) countryText.get()).equalsIgnoreCase(activity.getString(R.string.default_country_text))) {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_select_country));
            return false;
        } else if ((Boolean) bankRequired.get()) {
            if (selectedCurrency == null) {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_select_currency));
                return false;
            }
            if (selectedBank == null) {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_select_bank));
                return false;
            }
        }
        return true;
    }

    /**
     * Requests banks for the selected country, currency and service group and refreshes bankList
     * and the bank dialog.
     */
    public void loadBanks() {
        // Skips the request when no group is selected or the selected group is not among the
        // current country's groups, so a group left over from an earlier country is never sent.
        if (selectedService == null || !serviceGroups.contains(selectedService)) return;
        // Each call gets its own loader, so overlapping requests each dismiss only their own
        // dialog.
        final DialogManager loadingDialog = new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new BnfcryBankListRequest(selectedCountry.getCountryId(), String.valueOf(selectedCurrency.getCurrencyId()), String.valueOf(selectedService.getServiceGroupMasterId())).fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {

            @Override
            public void onError(ApiError error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray bankArray, ResponseData meta) {
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                // Cleared before the result check, so any error response also leaves the bank list
                // empty.
                bankList.clear();
                BeneBankModel bankModel = null;
                if (meta != null && meta.getName() != null && meta.getName().equals("SUCCESS")) {

                    for (int i = 0; i < bankArray.length(); i++) {
                        try {
                            BeneBankModel d = gson.fromJson(bankArray.getJSONObject(i).toString(), BeneBankModel.class);
                            bankList.add(d);
                            // With exactly one bank in the response it is selected automatically;
                            // with several the user has to choose.
                            if (bankArray.length() == 1) {
                                bankModel = d;
                                selectedBank = bankModel;
                                AnalyticsTracker.INSTANCE.trackAddBeneChannelBankSelect(activity, selectedBank.getBankId());
                                if (bankModel.get_local_name() != null)
                                    bankText.set(bankModel.get_local_name());
                                else
                                    bankText.set(bankModel.getBankFullName());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Rebuilt after every successful response, even an empty one, so the dialog's
                    // listener is always fresh.
                    showBankSearchDialog();
                } else if (meta != null) {
                    if (meta.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, meta.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }


            }
        });
    }

    /**
     * Fetches the public currency list for selectedCountry, fills currencyList, rebuilds the
     * currency dialog and preselects a currency, which in turn loads banks.
     */
    public void loadCurrencies() {
        // Cleared before the request, so the list stays empty if the call fails or returns
        // nothing.
        currencyList.clear();
        final DialogManager loadingDialog = new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new PubBnfcryCurrencyRequest(selectedCountry.getCountryId()).fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {

            @Override
            public void onError(ApiError error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray currencyArray, ResponseData meta) {
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();

                if (meta != null && meta.getName() != null && meta.getName().equals("SUCCESS")) {


                    if (currencyArray.length() > 0) {
                        for (int i = 0; i < currencyArray.length(); i++) {
                            try {
                                CurrencyModel d = gson.fromJson(currencyArray.getJSONObject(i).toString(), CurrencyModel.class);
                                currencyList.add(d);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        showCurrencySearchDialog();

                        // With no preset currency id, each currency whose countryId equals the
                        // selected country id is chosen; each match also runs loadBanks and the
                        // quick-add check, and the last match stays selected.
                        if (currencyId.isEmpty()) {

                            // Country ids are compared as strings, so a numeric currency countryId
                            // 91 matches a selected country id "91".
                            for (Object object : currencyList) {
                                if (selectedCountry.getCountryId().equalsIgnoreCase(String.valueOf(((CurrencyModel) object).getCountryId()))) {
                                    currencyText.set(((CurrencyModel) object).getQuoteName() + " - " + ((CurrencyModel) object).getCurrencyName());
                                    selectedCurrency = (CurrencyModel) object;
                                    AnalyticsTracker.INSTANCE.trackAddBeneChannelCurrencySelect(activity, selectedCurrency.getCurrencyId());
                                    loadBanks();
                                    if (selectedCountry.getQuickAddbeneApplicable()) {
                                        openQuickAddBene();
                                    }
                                }
                            }
                        } else {
                            // With a preset currencyId, the entry with that id is chosen
                            // regardless of its country.
                            for (Object object : currencyList) {
                                if (currencyId.equalsIgnoreCase(String.valueOf(((CurrencyModel) object).getCurrencyId()))) {
                                    currencyText.set(((CurrencyModel) object).getQuoteName() + " - " + ((CurrencyModel) object).getCurrencyName());
                                    selectedCurrency = (CurrencyModel) object;
                                    AnalyticsTracker.INSTANCE.trackAddBeneChannelCurrencySelect(activity, selectedCurrency.getCurrencyId());
                                    // Reset right after use so the preset id applies to one load
                                    // only.
                                    currencyId = "";
                                    loadBanks();
                                    if (selectedCountry.getQuickAddbeneApplicable()) {
                                        openQuickAddBene();
                                    }
                                }
                            }
                        }
                    }

                } else if (meta != null) {
                    if (meta.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, meta.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }


            }
        });
    }

    /**
     * Returns true when CALL_PHONE is granted; otherwise requests it with request code 1 and
     * returns false at once without waiting for the answer.
     */
    public boolean checkCallPermission() {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * Fetches data for selectedCountry with the shared loader and stores the raw array in the
     * session preferences; nothing is parsed or shown here.
     */
    public void loadSupportedServices() {
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new BnfcryCurrencyRequest(selectedCountry.getCountryId()).fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {

            @Override
            public void onError(ApiError error) {
                loader.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray supportedServicesArray, ResponseData meta) {
                loader.dismissDialogSafely();
                // Saved as received, which may be null.
                AppSessionPrefs.Companion.initialize(activity).setCurrencyModel(supportedServicesArray);
            }
        });
    }


}
