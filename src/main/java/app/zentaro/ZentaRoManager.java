/*
 * Drives an address form that collects block, street, house and flat text plus a country, state,
 * district and city chain, where each level is fetched from the server only after the level above
 * it is chosen. Each load method fetches a list, parses its entries with Gson into a shared list,
 * wraps that list in an adapter published through an observable field, and builds the
 * SpinnerDialog that the matching click handler later shows. Picking an item clears every list and
 * selection below it and loads the next level. When the session holds a stored local address, its
 * ids are matched during each load so the chain selects itself and the text fields start filled.
 * Submitting validates the form, sends the address and then opens the next screen based on
 * countryCode.
 */
package app.zentaro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;

import app.adapter2.CityAdapter;
import app.adapter2.CountryAdapter;
import app.adapter2.DistrictAdapter;
import app.adapter2.StateAdapter;
import app.analytics.AnalyticsTracker;
import app.api2.CountryListOptionsRequest;
import app.api2.DistrictListRequest;
import app.api2.StateListRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.StateModel;
import com.evvato.amxremit.registeration.LoginDetailActivity;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;
import com.google.gson.Gson;

import app.session.AppSessionHolder;

import app.profile.SubmitAddressRequest;

import requests.CityListRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant for data binding: the public observable fields are read by the layout, and the public
 * onXClick methods take a View so they can be bound as click handlers.
 */
public class ZentaRoManager {
    /**
     * Rebuilt on every successful load of its level and also published through the matching
     * observable field below.
     */
    public CountryAdapter countryAdapter;
    public CityAdapter cityAdapter;
    public StateAdapter stateAdapter;
    public DistrictAdapter districtAdapter;
    /**
     * Two-way text for the four free-text parts; the country, state, district and city texts show
     * the name of the current selection.
     */
    public final ObservableField<String> blockText = new ObservableField<>();
    public final ObservableField<String> streetText = new ObservableField<>();
    public final ObservableField<String> houseText = new ObservableField<>();
    public final ObservableField<String> flatText = new ObservableField<>();
    public final ObservableField<String> countryText = new ObservableField<>();
    public final ObservableField<String> stateText = new ObservableField<>();
    public final ObservableField<String> districtText = new ObservableField<>();
    public final ObservableField<String> cityText = new ObservableField<>();

    /**
     * Setting one of these hands the newest adapter to whatever list view is bound to it.
     */
    public final ObservableField<CountryAdapter> countryListLive = new ObservableField<>();
    public final ObservableField<StateAdapter> stateListLive = new ObservableField<>();
    public final ObservableField<DistrictAdapter> districtListLive = new ObservableField<>();
    public final ObservableField<CityAdapter> cityListLive = new ObservableField<>();

    /**
     * Item listeners for bound AdapterViews; they apply the same reset-and-load steps as the
     * dialog listeners, so either kind of picker leaves the same state.
     */
    public final ObservableField<AdapterView.OnItemClickListener> countryItemListener = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> stateItemListener = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> districtItemListener = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> cityItemListener = new ObservableField<>();

    /**
     * Compared against the tenant code string after a successful submit to choose the next screen,
     * and passed on as "countryId" otherwise.
     */
    private String countryCode;
    /**
     * Used only as an argument to the analytics call in submitAddress.
     */
    private String beneType;
    /**
     * True only when the session holds address JSON with a non-null "localAddressDetails" object;
     * every load method checks it before matching stored ids.
     */
    private Boolean hasLocalAddress = false;
    private BaseActivity activity;
    /**
     * Stored ids as strings, compared case-insensitively with model ids during loads; they stay
     * empty when no stored address exists.
     */
    private String countryId = "", stateId = "", districtId = "", cityId = "";
    /**
     * The current chain; a null lower level means the user has not picked it since the level above
     * last changed.
     */
    private BeneCountryModel selectedCountry = null;
    private StateModel selectedState = null;
    private DistrictModel selectedDistrict = null;
    private CityModel selectedCity = null;

    /**
     * Each dialog is built only after its list has been loaded, which the click handlers rely on:
     * a list is non-empty only once its dialog exists.
     */
    private SpinnerDialog countryDialog;
    private SpinnerDialog stateDialog;
    private SpinnerDialog districtDialog;
    private SpinnerDialog cityDialog;
    /**
     * Raw lists holding model objects of one level each; the adapters and dialogs are given these
     * same list instances.
     */
    private ArrayList countries = new ArrayList();
    private ArrayList states = new ArrayList();
    private ArrayList districts = new ArrayList();
    private ArrayList cities = new ArrayList();

    /**
     * Starts the country fetch, wires the four item listeners, then reads any stored address from
     * the session. The country callback compares against hasLocalAddress and countryId, so these
     * must be set before that response is handled.
     */
    public ZentaRoManager(BaseActivity activity, String countryCode, String beneType) {
        this.activity = activity;
        this.countryCode = countryCode;
        this.beneType = beneType;
        loadCountries();

        countryItemListener.set((parent, view, position, id) -> {
            BeneCountryModel country = (BeneCountryModel) parent.getItemAtPosition(position);
            selectedCountry = country;
            countryText.set(country.getCountryName());
            // Every lower level is cleared so a stale state, district or city from the old country
            // cannot stay selected or listed.
            states.clear();
            districts.clear();
            cities.clear();
            selectedState = null;
            selectedDistrict = null;
            selectedCity = null;
            loadStates();
        });

        // Same cascade one level down: a new state drops districts and cities, then fetches
        // districts for it.
        stateItemListener.set((parent, view, position, id) -> {
            StateModel state = (StateModel) parent.getItemAtPosition(position);
            selectedState = state;
            stateText.set(state.getStateName());
            districts.clear();
            cities.clear();
            selectedDistrict = null;
            selectedCity = null;
            loadDistricts();
        });

        // A new district drops the city list and city choice before fetching cities.
        districtItemListener.set((parent, view, position, id) -> {
            DistrictModel district = (DistrictModel) parent.getItemAtPosition(position);
            selectedDistrict = district;
            districtText.set(district.getDistrictDesc());
            cities.clear();
            selectedCity = null;
            loadCities();
        });

        // City is the last level, so nothing is cleared or loaded.
        cityItemListener.set((parent, view, position, id) -> {
            CityModel city = (CityModel) parent.getItemAtPosition(position);
            selectedCity = city;
            cityText.set(city.getCityName());
        });

        try {
            // The session JSON is read twice; only the second result is used to parse fields.
            if (AppSessionHolder.sessionAccessor.getSession().getLocalAddressJson() != null) {
                hasLocalAddress = true;
                JSONObject localAddressJson = AppSessionHolder.sessionAccessor.getSession().getLocalAddressJson();
                // Without a usable "localAddressDetails" object the flag is reset, so no load
                // tries to match stored ids.
                if (localAddressJson.has("localAddressDetails") && !localAddressJson.isNull("localAddressDetails")) {
                    JSONObject localAddress = localAddressJson.getJSONObject("localAddressDetails");
                    String block = localAddress.optString("block");
                    String streetname = localAddress.optString("street");
                    String houseno = localAddress.optString("house");
                    String flat = localAddress.optString("flat");
                    // optInt yields 0 for a missing or non-numeric key, so a missing "cityId"
                    // becomes the string "0" below and matches only a city whose master id is 0.
                    int country_id = localAddress.optInt(("countryId"));
                    int state_id = localAddress.optInt(("stateId"));
                    int district_id = localAddress.optInt(("districtId"));
                    int city_id = localAddress.optInt(("cityId"));

                    countryId = String.valueOf(country_id);
                    stateId = String.valueOf(state_id);
                    districtId = String.valueOf(district_id);
                    cityId = String.valueOf(city_id);

                    // Only the four free-text parts are filled here; the chain is filled later as
                    // each list arrives.
                    blockText.set(block);
                    streetText.set(streetname);
                    houseText.set(houseno);
                    flatText.set(flat);
                } else {
                    hasLocalAddress = false;
                }
            }
        } catch (JSONException e) {
            // a malformed stored address is ignored
        }
    }

    /**
     * Builds, but does not show, the city picker; onCityClick shows it with the current city list.
     */
    private void showCityDialog() {
        cityDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.area), activity.getResources().getString(R.string.btn_close));
        cityDialog.setCancelable(true);
        cityDialog.setSearchFocus(false);

        cityDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int id, String key) {
                CityModel cityModel = (CityModel) item;
                selectedCity = cityModel;
                cityText.set(cityModel.getCityName());
            }
        });
    }

    /**
     * Builds the country picker whose selection resets the chain below it and loads states, like
     * countryItemListener.
     */
    private void showCountryDialog() {
        countryDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country), activity.getResources().getString(R.string.btn_close));
        countryDialog.setCancelable(true);
        countryDialog.setSearchFocus(false);

        countryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int id, String key) {
                BeneCountryModel countryModel = (BeneCountryModel) item;
                selectedCountry = countryModel;
                countryText.set(countryModel.getCountryName());
                states.clear();
                districts.clear();
                cities.clear();
                selectedState = null;
                selectedDistrict = null;
                selectedCity = null;
                loadStates();
            }
        });
    }

    /**
     * Builds the district picker; a selection clears cities and loads the cities for that
     * district.
     */
    private void showDistrictDialog() {
        districtDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_district), activity.getResources().getString(R.string.btn_close));
        districtDialog.setCancelable(true);
        districtDialog.setSearchFocus(false);

        districtDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int id, String key) {
                DistrictModel districtModel = (DistrictModel) item;
                selectedDistrict = districtModel;
                districtText.set(districtModel.getDistrictDesc());
                cities.clear();
                selectedCity = null;
                loadCities();
            }
        });
    }

    /**
     * Builds the state picker; a selection clears districts and cities and then loads districts.
     */
    private void showStateDialog() {
        stateDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_state), activity.getResources().getString(R.string.btn_close));
        stateDialog.setCancelable(true);
        stateDialog.setSearchFocus(false);

        stateDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int id, String key) {
                StateModel stateModel = (StateModel) item;
                selectedState = stateModel;
                stateText.set(stateModel.getStateName());

                districts.clear();
                cities.clear();
                selectedDistrict = null;
                selectedCity = null;
                loadDistricts();
            }
        });
    }

    /**
     * Checks fields in a fixed order and reports only the first failure, so an empty block hides a
     * missing country. City is not checked, so submitAddress may run with selectedCity null.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(blockText.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_block));
            return false;
        } else if (TextUtils.isEmpty(streetText.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_street));
            return false;
        } else if (TextUtils.isEmpty(houseText.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_house));
            return false;
        } else if (TextUtils.isEmpty(flatText.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_flat));
            return false;
        } else if (selectedCountry == null) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_country));
            return false;
        } else if (selectedState == null) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_state));
            return false;
        } else if (selectedDistrict == null) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.err_district));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing until countries have loaded; a non-empty list implies showCountryDialog has
     * already run, so countryDialog is not null here.
     */
    public void onCountryClick(View view) {
        if (countries.size() > 0)
            countryDialog.showSpinner(countries);
    }

    public void onDistrictClick(View view) {
        if (districts.size() > 0)
            districtDialog.showSpinner(districts);
    }

    /**
     * Submission goes through validation first; calling submitAddress directly skips these checks.
     */
    public void onSubmitClick(View view) {
        if (validateInput()) {
            submitAddress();
        }
    }

    /**
     * States are filled only in loadStates, which builds stateDialog after its loop, so a
     * non-empty list means the dialog exists.
     */
    public void onStateClick(View view) {
        if (states.size() > 0)
            stateDialog.showSpinner(states);
    }

    /**
     * Requires selectedDistrict to be set, since its id is read before the request starts. Callers
     * clear the city list first, so results are appended to an empty list.
     */
    public void loadCities() {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new CityListRequest(selectedDistrict.getDistrictId()).load(false, new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray data, ResponseData responseData) {
                loader.dismissDialogSafely();
                Gson gson = new Gson();
                // Success here means the response name is exactly "SUCCESS", which differs from
                // the checks in the district and state loaders.
                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            CityModel cityModel = gson.fromJson(data.getJSONObject(i).toString(), CityModel.class);
                            // Entries without a name are skipped, which also keeps the name
                            // comparison in the sort below from receiving null.
                            if (cityModel.getCityName() != null) {
                                cities.add(cityModel);

                                // Matches the stored city by its master id, the same id that
                                // submitAddress sends, and selects it without opening the dialog.
                                if (hasLocalAddress && String.valueOf(cityModel.getCityMasterId()).equalsIgnoreCase(cityId)) {
                                    cityText.set(cityModel.getCityName());
                                    selectedCity = cityModel;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sorts by name ignoring case, for example "beta" and "Alpha" become "Alpha",
                    // "beta"; the cast holds because only CityModel objects are added.
                    Collections.sort(cities, new Comparator<DialogObject>() {
                        public int compare(DialogObject s1, DialogObject s2) {
                            return ((CityModel) s1).getCityName().compareToIgnoreCase(((CityModel) s2).getCityName());
                        }
                    });

                    // Built after the list is sorted so the dialog and adapter share the ordered
                    // list.
                    showCityDialog();

                    cityAdapter = new CityAdapter(activity, R.layout.custom_row, cities);
                    cityListLive.set(cityAdapter);
                } else if (responseData != null) { // error
                    if (responseData.getMessage() != null) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(ApiError e) {
                loader.dismissDialogSafely();
            }
        });
    }

    /**
     * Fetches all countries, picks a default or stored one, and starts the state load for it.
     */
    public void loadCountries() {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new CountryListOptionsRequest(false).fetch(true, new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray data, ResponseData responseData) {
                loader.dismissDialogSafely();
                Gson gson = new Gson();

                // Default country marker: a country whose quote name equals this resource string
                // becomes the initial selection.
                String countryName = activity.getResources().getString(R.string.dom_cur);
                // A null data array leaves the country list empty.
                for (int i = 0; data != null && i < data.length(); i++) {
                    try {
                        BeneCountryModel countryModel = gson.fromJson(data.getJSONObject(i).toString(), BeneCountryModel.class);
                        // The entry whose quote name equals R.string.dom_cur is selected as the
                        // default country; its states are loaded once the list has been read.
                        if (countryName.equals(countryModel.getQuoteName())) {
                            loader.dismissDialogSafely();
                            countryText.set(countryModel.getCountryName());
                            selectedCountry = countryModel;
                        }
                        // Prefill matching runs after the default-country check, so a stored
                        // country replaces the default selection; states are loaded only once.
                        if (hasLocalAddress && countryModel.getCountryId().equalsIgnoreCase(countryId)) {
                            countryText.set(countryModel.getCountryName());
                            selectedCountry = countryModel;
                        }
                        countries.add(countryModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // States load only once, after the whole list is read, so a stored country found
                // later in the array is the one used.
                if (selectedCountry != null) {
                    loadStates();
                }

                // Published even when the list is empty, so a bound view gets a fresh adapter
                // either way.
                countryAdapter = new CountryAdapter(activity, R.layout.custom_row, countries);
                countryListLive.set(countryAdapter);

                // Built after the list is filled; onCountryClick shows it only when countries is
                // non-empty.
                showCountryDialog();
            }

            @Override
            public void onError(ApiError e) {
                loader.dismissDialogSafely();
            }
        });
    }

    /**
     * Requires selectedState; a matching stored district in the response both selects it and
     * starts the city load.
     */
    public void loadDistricts() {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new DistrictListRequest(selectedState.getStateId()).fetch(true, new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray data, ResponseData responseData) {
                loader.dismissDialogSafely();
                Gson gson = new Gson();
                // An empty or null array counts as failure here, and a message is shown only when
                // responseData exists.
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            DistrictModel districtModel = gson.fromJson(data.getJSONObject(i).toString(), DistrictModel.class);
                            districts.add(districtModel);

                            // The city load starts inside the loop, so it can begin before every
                            // district has been added.
                            if (hasLocalAddress && districtModel.getDistrictId().equalsIgnoreCase(districtId)) {
                                districtText.set(districtModel.getDistrictDesc());
                                selectedDistrict = districtModel;
                                loadCities();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Adapter and dialog are made only on a non-empty result, so onDistrictClick
                    // stays inert otherwise.
                    districtAdapter = new DistrictAdapter(activity, R.layout.custom_row, districts);
                    districtListLive.set(districtAdapter);
                    showDistrictDialog();
                } else if (responseData != null) { // error
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }

            // No-connection errors get their own text; otherwise the error message is shown when
            // not empty, or the general text.
            @Override
            public void onError(ApiError e) {
                loader.dismissDialogSafely();
                if (e.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR))
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                else if (!TextUtils.isEmpty(e.getMessage()))
                    AppUtils.Companion.showAlertSnackbar(activity, e.getMessage());
                else
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        });
    }

    /**
     * Requires selectedCountry; a matching stored state is selected and its districts are fetched
     * at once.
     */
    public void loadStates() {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new StateListRequest(selectedCountry.getCountryId()).load(true, new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray data, ResponseData responseData) {
                loader.dismissDialogSafely();
                // Any non-null array counts as success, including an empty one, which still builds
                // an empty adapter and dialog.
                if (data != null) {
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            StateModel stateModel = gson.fromJson(data.getJSONObject(i).toString(), StateModel.class);
                            states.add(stateModel);

                            // Case-insensitive id match against the stored state id; with no
                            // stored address the flag check stops the match.
                            if (hasLocalAddress && stateModel.getStateId().equalsIgnoreCase(stateId)) {
                                stateText.set(stateModel.getStateName());
                                selectedState = stateModel;
                                loadDistricts();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter wraps the shared states list, so later clears by a country
                    // change empty what it shows.
                    stateAdapter = new StateAdapter(activity, R.layout.custom_row, states);
                    stateListLive.set(stateAdapter);
                    showStateDialog();
                } else if (responseData != null) { // error
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }

            // Same error handling as the district loader.
            @Override
            public void onError(ApiError e) {
                loader.dismissDialogSafely();
                if (e.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR))
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                else if (!TextUtils.isEmpty(e.getMessage()))
                    AppUtils.Companion.showAlertSnackbar(activity, e.getMessage());
                else
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        });
    }

    /**
     * Sends the current address and, on success, opens the next screen. Country, state and
     * district must be selected, which validateInput ensures.
     */
    public void submitAddress() {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // City is optional in the request: with no city chosen the id is sent as null.
        String cityMasterId = null;
        if (selectedCity != null) {
            cityMasterId = String.valueOf(selectedCity.getCityMasterId());
        }

        // Any null selection, most likely a missing city, throws inside the argument list and the
        // tracking event is skipped while submission continues.
        try {
            AnalyticsTracker.INSTANCE.trackSignupInitiatedNonpaciSignupPage2(activity, beneType, blockText.get(), streetText.get(), houseText.get(), flatText.get(),
                    selectedCountry.getCountryName(), selectedState.getStateName(), selectedDistrict.getDistrictDesc(), selectedCity.getCityName());
        } catch (NullPointerException e) {
        }

        // Argument order is block, flat, house, street, then the city master id and the country,
        // district and state ids.
        new SubmitAddressRequest(blockText.get(), flatText.get(), houseText.get(), streetText.get(), cityMasterId,
                selectedCountry.getCountryId(), selectedDistrict.getDistrictId(), selectedState.getStateId()).submit(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject data, ResponseData responseData) {
                loader.dismissDialogSafely();
                // Success requires the response name "USER_UPDATE_SUCCESS", compared ignoring
                // case.
                if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("USER_UPDATE_SUCCESS")) {
                    // When countryCode equals the tenant code string, the next screen depends on
                    // the stored setup flag; any other countryCode goes through ActivityNavigator.
                    if (countryCode.equals(activity.getString(R.string.tenant_code))) {
                        // Both branches pass isPartial true; the login detail branch also passes
                        // isEmail false.
                        if (AppSessionPrefs.Companion.getInstance(activity).isSqaSetup()) {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                            bundle.putBoolean("isPartial", true);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoginDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isEmail", false);
                            bundle.putBoolean("isPartial", true);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    } else {
                        // The country code is handed on under the key "countryId" for the
                        // navigator to use.
                        Bundle bundle = new Bundle();
                        bundle.putString("countryId", countryCode);
                        ActivityNavigator.Companion.navigate(activity, bundle);
                    }
                } else if (responseData != null && responseData.getMessage() != null) { // error
                    AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }
            }

            // Same network error handling as the state and district loaders.
            @Override
            public void onError(ApiError e) {
                loader.dismissDialogSafely();
                if (e.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR))
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                else if (!TextUtils.isEmpty(e.getMessage()))
                    AppUtils.Companion.showAlertSnackbar(activity, e.getMessage());
                else
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        });
    }

    /**
     * Shows the sorted city list only after loadCities has filled it and built cityDialog.
     */
    public void onCityClick(View view) {
        if (cities.size() > 0)
            cityDialog.showSpinner(cities);
    }
}
