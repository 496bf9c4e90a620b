/*
 * Drives an address form with three levels (country, state and district), plus a telephone code
 * and a mobile number, and exposes each value and its error flag as observable fields for data
 * binding. Construction starts a country list request and reads any saved home address from the
 * session. The country response can preselect a country and then chain a state request, whose
 * response can in turn chain a district request; each response fills its list and builds the
 * matching selection dialog. Choosing a country clears the state and district below it and reloads
 * states, and choosing a state clears the district and reloads districts. Submission checks the
 * selections and the mobile length in a fixed order, saves the address, and opens the next
 * registration screen.
 */
package app.zentaro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.BeneCountrySelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.DistrictSelectionListener;
import com.evvato.amxremit.interfaces.StateSelectionListerner;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.StateModel;
import com.evvato.amxremit.registeration.LoginDetailActivity;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.address.SaveAddressRequest;
import app.analytics.AnalyticsTracker;
import app.api2.CountryListOptionsRequest;
import app.api2.DistrictListRequest;
import app.api2.StateListRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.session.AppSessionHolder;

/**
 * Takes selections either from its own spinner dialogs or through the three listener interfaces it
 * implements. Both paths write the same selection fields, so whichever arrives last wins.
 */
public class ZentaRoViewModel implements BeneCountrySelectionListener, StateSelectionListerner, DistrictSelectionListener {

    public ObservableField<String> countryName = new ObservableField<>();
    public ObservableField<String> stateName = new ObservableField<>();
    public ObservableField<String> districtName = new ObservableField<>();
    public ObservableField<String> telCode = new ObservableField<>();
    public ObservableField<String> mobileNumber = new ObservableField<>();
    /**
     * Message text shown only for the phone-code and empty-mobile failures in isValid. The other
     * failures only raise their own flag or show a snackbar.
     */
    public ObservableField<String> errorMessage = new ObservableField<>();
    /**
     * Upper bound for the mobile number length, derived from the selected country's
     * comma-separated length list. It stays at 10 until a country with a length list is chosen.
     */
    public ObservableField<Integer> mobileMaxLength = new ObservableField<Integer>(10);
    public ObservableField<Boolean> countryError = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> stateError = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> districtError = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> mobileError = new ObservableField<Boolean>(false);
    /**
     * Assigned the same DialogManager instance as progressHelper in the constructor, so show and
     * hide calls through either name reach one object.
     */
    private DialogManager loadingHelper;
    private SpinnerDialog countryDialog, stateDialog,countryCodeDialog;
    private SpinnerDialog districtDialog;
    private BaseActivity activity;
    /**
     * selectedCountry drives the state request and the length rules, while telCodeCountry only
     * supplies the telephone code. Picking a country sets both, but the country-code picker
     * changes telCodeCountry alone.
     */
    private BeneCountryModel selectedCountry, telCodeCountry;
    private StateModel selectedState;
    private DistrictModel selectedDistrict;
    private String initialCountryId;
    private final DialogManager progressHelper;
    /**
     * Raw lists that hold the BeneCountryModel, StateModel and DistrictModel items parsed from the
     * responses. states and districts are cleared whenever their parent selection changes, and the
     * dialogs are handed these same list objects.
     */
    private ArrayList countries = new ArrayList();
    private ArrayList countriesWithTelCode = new ArrayList();
    private ArrayList states = new ArrayList();
    private ArrayList districts = new ArrayList();
    /**
     * Becomes true when the session holds an address object with non-null home details. The home
     * ids are then compared against each list response to preselect matching entries.
     */
    private Boolean hasHomeAddress = false;
    /**
     * Kept as strings because the model ids are strings compared case-insensitively. A missing
     * numeric id read with optInt becomes "0".
     */
    private String homeCountryId = "", homeStateId = "", homeDistrictId = "", homeTelPrefix = "";

    /**
     * A null country leaves initialCountryId null, so the country response attempts no initial
     * match.
     */
    public ZentaRoViewModel(BaseActivity activity, String country) {
        if (country != null) {
            this.initialCountryId = country;
        }
        this.activity = activity;
        progressHelper = new DialogManager(activity);
        loadingHelper = progressHelper;
        // The callbacks are registered before any field is set, so values set later by responses
        // or by the user also clear the matching error flags.
        registerFieldListeners();
        // Only starts the request. The response handler reads hasHomeAddress and homeCountryId
        // when it runs, not at this point.
        loadCountries();
        try {
            if (AppSessionHolder.Companion.getInstance().getAddresses() != null) {
                hasHomeAddress = true;
                JSONObject addressesObj = AppSessionHolder.Companion.getInstance().getAddresses();
                // Using has together with isNull rejects both an absent key and an explicit JSON
                // null, so only a real object sets the home ids. Otherwise hasHomeAddress is
                // turned back off.
                if (addressesObj.has("homeAddressDetails") && !addressesObj.isNull("homeAddressDetails")) {
                    JSONObject homeObj = addressesObj.getJSONObject("homeAddressDetails");
                    // optInt yields 0 for a missing or non-numeric value. For example, a missing
                    // stateId becomes homeStateId "0", which matches only a state whose id is "0".
                    int countryId = homeObj.optInt("countryId");
                    int stateId = homeObj.optInt("stateId");
                    int districtId = homeObj.optInt("districtId");
                    String mobile = homeObj.optString("mobile");
                    String telCode = homeObj.optString("telPrefix");
                    homeCountryId = String.valueOf(countryId);
                    homeStateId = String.valueOf(stateId);
                    homeDistrictId = String.valueOf(districtId);
                    homeTelPrefix = telCode;
                    // optString gives an empty string for a missing mobile, which isValid treats
                    // as not entered.
                    this.mobileNumber.set(mobile);
                } else {
                    hasHomeAddress = false;
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Builds the country picker. It is created only after the country list arrives, and its
     * listener performs the same full country change that onCountrySelected does for "COUNTRY".
     */
    private void createCountryDialog() {
        countryDialog =
                new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country),
                        activity.getResources().getString(R.string.btn_close));

        countryDialog.setCancelable(true);
        countryDialog.setSearchFocus(false);
        countryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String _id) {
                selectedCountry = (BeneCountryModel) item;
                countryName.set(AppUtils.Companion.toTitleCase(selectedCountry.getCountryName()));

                if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                    String[] countryMobileLengthList = selectedCountry.getCountryMobileLength().split(",");
                    // A single entry such as "9" is parsed directly, and a list such as "8,10" is
                    // scanned for its largest value, 10. Setting 0 first makes the real value
                    // differ from the stored one, because ObservableField skips notifying when the
                    // same object is set again; bound views therefore refresh even when the length
                    // is unchanged.
                    if (countryMobileLengthList.length <= 1) {
                        mobileMaxLength.set(0);
                        mobileMaxLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                    } else {
                        int maxCount = 0;
                        for (String maxLength : countryMobileLengthList) {
                            if (maxCount < Integer.parseInt(maxLength)) {
                                maxCount = Integer.parseInt(maxLength);
                            }
                        }
                        if (maxCount != 0) {
                            mobileMaxLength.set(0);
                            mobileMaxLength.set(maxCount);
                        }
                    }
                }
                // The chosen country also becomes the phone-code country. Its code is shown as "+
                // " followed by the code, so "971" gives "+ 971", and an empty code or the text
                // "null" shows nothing.
                telCodeCountry = (BeneCountryModel) item;
                if (!TextUtils.isEmpty(telCodeCountry.getCountryTelCode()) && !telCodeCountry.getCountryTelCode().equalsIgnoreCase("null")) {
                    telCode.set("+ " + telCodeCountry.getCountryTelCode());
                } else {
                    telCode.set("");
                }
                // A new country invalidates the earlier state and district, so both selections and
                // both lists are dropped, and the state label returns to its placeholder. Progress
                // is shown here because loadStates does not show it itself, though its handlers
                // hide it.
                selectedState = null;
                selectedDistrict = null;
                states.clear();
                districts.clear();
                stateName.set(activity.getString(R.string.label_state));
                progressHelper.showProgress(activity.getString(R.string.label_loading));
                loadStates();
            }
        });
    }

    /**
     * Rebuilt after each district response. Picking an item only records the district and its
     * title-cased label, since nothing loads below a district.
     */
    private void createDistrictDialog() {
        districtDialog =
                new SpinnerDialog(activity, activity.getResources().getString(R.string.label_district),
                        activity.getResources().getString(R.string.btn_close));
        districtDialog.setCancelable(true);
        districtDialog.setSearchFocus(false);
        districtDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String _id) {
                selectedDistrict = (DistrictModel) item;
                districtName.set(AppUtils.Companion.toTitleCase(selectedDistrict.getDistrictDesc()));
            }
        });
    }

    /**
     * Rebuilt after each state response. Picking a state drops the current district and its list,
     * then requests districts for the new state; loadDistricts shows its own progress.
     */
    private void createStateDialog() {
        stateDialog =
                new SpinnerDialog(activity, activity.getResources().getString(R.string.label_state),
                        activity.getResources().getString(R.string.btn_close));
        stateDialog.setCancelable(true);
        stateDialog.setSearchFocus(false);
        stateDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String _id) {
                selectedState = (StateModel) item;
                stateName.set(AppUtils.Companion.toTitleCase(selectedState.getStateName()));
                selectedDistrict = null;
                districts.clear();
                loadDistricts();

            }
        });
    }

    /**
     * Picker that only changes the phone code. A choice replaces telCodeCountry and the shown code
     * but leaves selectedCountry, its states and its length rules untouched.
     */
    private void createCountryCodeDialog() {
        countryCodeDialog =
                new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country_code),
                        activity.getResources().getString(R.string.btn_close));

        countryCodeDialog.setCancelable(true);
        countryCodeDialog.setSearchFocus(false);
        countryCodeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String _id) {
                telCodeCountry = (BeneCountryModel) item;
                if (!TextUtils.isEmpty(telCodeCountry.getCountryTelCode()) && !telCodeCountry.getCountryTelCode().equalsIgnoreCase("null")) {
                    telCode.set("+ " + telCodeCountry.getCountryTelCode());
                } else {
                    telCode.set("");
                }

            }


        });
    }

    /**
     * Requires selectedState to be set, because its id forms the request. On success, Gson
     * converts each array element to a DistrictModel, which is appended to districts.
     */
    public void loadDistricts() {
        progressHelper.showProgress(activity.getString(R.string.label_loading));
        DistrictListRequest districtListRequest = new DistrictListRequest(selectedState.getStateId());
        districtListRequest.fetch(true, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleResponse((JSONArray) response, responseData);
            }

            // The snackbar text is chosen in this order: the no-connection message for that error
            // type, then the server's own message, then a general error. Progress is hidden first
            // in every case.
            public void handleError(ApiError error) {
                progressHelper.hideProgress();
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getErrorMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getErrorMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONArray response, ResponseData responseData) {
                progressHelper.hideProgress();

                if (response != null) {
                    Gson gson = new Gson();
                    for (int index = 0; index < response.length(); index++) {
                        try {
                            String data = response.getJSONObject(index).toString();
                            DistrictModel district = gson.fromJson(data, DistrictModel.class);
                            districts.add(district);

                            // When the saved home district id matches, that district is
                            // preselected with its description as received (not title-cased), so
                            // the form can be submitted without opening the picker.
                            if (hasHomeAddress && district.getDistrictId().equalsIgnoreCase(homeDistrictId)) {
                                districtName.set(district.getDistrictDesc());
                                selectedDistrict = district;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Created after the loop, so the dialog exists only once districts has been
                    // filled; onDistrictClick depends on this.
                    createDistrictDialog();
                } else if (responseData != null) {
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    /**
     * Requires selectedCountry to be set. Unlike loadDistricts, it shows no progress, so callers
     * that want a spinner show one first; the handlers hide it on every outcome.
     */
    public void loadStates() {
        StateListRequest loadState = new StateListRequest(selectedCountry.getCountryId());
        loadState.load(true, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleResponse((JSONArray) response, responseData);
            }

            public void handleError(ApiError error) {
                progressHelper.hideProgress();
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getErrorMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getErrorMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONArray response, ResponseData responseData) {
                progressHelper.hideProgress();

                if (response != null) {
                    Gson gson = new Gson();
                    for (int index = 0; index < response.length(); index++) {
                        try {
                            String data = response.getJSONObject(index).toString();
                            StateModel state = gson.fromJson(data, StateModel.class);
                            states.add(state);

                            // A home-state match selects that state and requests its districts
                            // from inside the loop, before the state dialog has been built.
                            if (hasHomeAddress && state.getStateId().equalsIgnoreCase(homeStateId)) {
                                stateName.set(state.getStateName());
                                selectedState = state;
                                loadDistricts();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Built only after the whole array is parsed, so onStateClick shows nothing
                    // until the first state response has been handled.
                    createStateDialog();

                } else if (responseData != null) {
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    /**
     * Assumes isValid has passed, because the request reads ids from all three selections and from
     * telCodeCountry. The analytics call is wrapped so that a missing value there only skips the
     * tracking event.
     */
    public void submitAddress() {
        progressHelper.showProgress(activity.getString(R.string.label_loading));
        try {
            AnalyticsTracker.INSTANCE.trackSignupInitiatedNonpaciSignupPage3(activity, selectedCountry.getCountryName(), selectedState.getStateName(),
                    selectedDistrict.getDistrictDesc(), telCodeCountry.getCountryTelCode(), mobileNumber.get());
        } catch (NullPointerException e) {
        }

        // Sends the code of telCodeCountry, which can differ from selectedCountry when the code
        // picker was used afterwards.
        SaveAddressRequest request = new SaveAddressRequest(selectedCountry.getCountryId(), selectedState.getStateId(), selectedDistrict.getDistrictId(), mobileNumber.get(), telCodeCountry.getCountryTelCode());
        request.submit(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleResponse((JSONObject) response, responseData);
            }

            public void handleError(ApiError error) {
                progressHelper.hideProgress();
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getErrorMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getErrorMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONObject response, ResponseData responseData) {
                progressHelper.hideProgress();

                if (response != null) {
                    // After a successful save, the stored flag decides the next screen: the
                    // security question screen, or else the login detail screen with isEmail
                    // false. Both screens receive isPartial true.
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
                } else if (responseData != null) {
                    // Detail text of the form "INCORRECT_LENGTH:9" is split on ':', and the second
                    // part, "9", is inserted into the mobile length message.
                    if(responseData.getDetail().contains("INCORRECT_LENGTH")) {
                        String[] detailParts=responseData.getDetail().split(":");
                        AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_mobile_length,detailParts[1]));
                    } else if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    public void onSubmitClick(View view) {

        // Submission happens only when isValid returns true. isValid itself raises the flag or
        // snackbar that explains a refusal.
        if (isValid()) {
            submitAddress();
        }
    }

    /**
     * Each callback clears its field's error flag on any change. An error raised by isValid
     * therefore disappears once the user, or a later response, sets that field again.
     */
    public void registerFieldListeners() {
        countryName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                countryError.set(false);
            }
        });

        stateName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                stateError.set(false);
            }
        });

        districtName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                districtError.set(false);
            }
        });

        mobileNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                mobileError.set(false);
            }
        });
    }

    /**
     * Does nothing until a country is chosen and a state response has built stateDialog.
     */
    public void onStateClick(View view) {

        if (selectedCountry != null) {
            if (stateDialog != null) {
                stateDialog.showSpinner(states);
            }
        }
    }

    @Override
    public void onCountrySelected(BeneCountryModel country, String tableName) {
        // "COUNTRY" performs the full change made by the country dialog: length limit, phone code,
        // reset of state and district, and a new state request. "TEL_CODE" replaces only the phone
        // code. Both names match case-insensitively, and any other name leads only to the progress
        // call at the end.
        if (tableName.equalsIgnoreCase("COUNTRY")) {
            selectedCountry = country;
            countryName.set(AppUtils.Companion.toTitleCase(country.getCountryName()));

            if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                String[] countryMobileLengthList = selectedCountry.getCountryMobileLength().split(",");
                if (countryMobileLengthList.length <= 1) {
                    mobileMaxLength.set(0);
                    mobileMaxLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                } else {
                    int maxCount = 0;
                    for (String maxLength : countryMobileLengthList) {
                        if (maxCount < Integer.parseInt(maxLength)) {
                            maxCount = Integer.parseInt(maxLength);
                        }
                    }
                    if (maxCount != 0) {
                        mobileMaxLength.set(0);
                        mobileMaxLength.set(maxCount);
                    }
                }
            }
            telCodeCountry = country;
            if (!TextUtils.isEmpty(telCodeCountry.getCountryTelCode()) && !telCodeCountry.getCountryTelCode().equalsIgnoreCase("null")) {
                telCode.set("+ " + country.getCountryTelCode());
            } else {
                telCode.set("");
            }
            selectedState = null;
            selectedDistrict = null;
            states.clear();
            districts.clear();
            stateName.set(activity.getString(R.string.label_state));
            progressHelper.showProgress(activity.getString(R.string.label_loading));
            loadStates();
        }
        if (tableName.equalsIgnoreCase("TEL_CODE")) {
            telCodeCountry = country;
            if (!TextUtils.isEmpty(telCodeCountry.getCountryTelCode()) && !telCodeCountry.getCountryTelCode().equalsIgnoreCase("null")) {
                telCode.set("+ " + country.getCountryTelCode());
            } else {
                telCode.set("");
            }
        }
        loadingHelper.hideProgress();
    }

    @Override
    public void onDistrictSelected(DistrictModel district) {
        // Does the same as the district dialog's listener, and also hides progress.
        selectedDistrict = district;
        districtName.set(AppUtils.Companion.toTitleCase(district.getDistrictDesc()));
        loadingHelper.hideProgress();
    }

    @Override
    public void onStateSelected(StateModel state) {
        // Does the same as the state dialog's listener. Progress is hidden before loadDistricts
        // shows its own.
        selectedState = state;
        stateName.set(AppUtils.Companion.toTitleCase(state.getStateName()));

        loadingHelper.hideProgress();
        selectedDistrict = null;
        districts.clear();
        loadDistricts();
    }

    public void onCountryClick(View view) {
        // countries is filled in the same handler that then builds countryDialog, so a non-empty
        // list means the dialog is set. Before the response arrives, the click does nothing.
        if (countries.size() > 0) {
            countryDialog.showSpinner(countries);
        }
    }

    public void onCountryCodeClick(View view) {
        // Only countries that have a usable telephone code are offered
        ArrayList countryWithTelCodes = new ArrayList();
        // The filtered list is rebuilt from countries on every click, dropping entries with an
        // empty code or the text "null".
        for (Object country : countries) {
            BeneCountryModel countryModel = (BeneCountryModel) country;
            if (!TextUtils.isEmpty(countryModel.getCountryTelCode()) && !countryModel.getCountryTelCode().equalsIgnoreCase("null")) {
                countryWithTelCodes.add(country);
            }
        }
        if (countryCodeDialog != null) {
            countryCodeDialog.showSpinnerWithFlag(countryWithTelCodes, true);
        }
    }

    public void onDistrictClick(View view) {
        // The district dialog exists only after a district response, so nothing is shown for a
        // state chosen before its districts load.
        if (selectedState != null && districtDialog != null) {
            districtDialog.showSpinner(districts);
        }
    }

    public boolean isValid() {
        // Checks run in a fixed order and stop at the first failure: country, state, district,
        // phone code, then mobile text. The first three only raise their own flag, while the
        // phone-code and empty-mobile cases also set errorMessage.
        if (selectedCountry == null) {
            countryError.set(true);
            return false;
        } else if (selectedState == null) {
            stateError.set(true);
            return false;
        } else if (selectedDistrict == null) {
            districtError.set(true);
            return false;
        } else if (telCodeCountry == null) {
            mobileError.set(true);
            errorMessage.set(activity.getString(R.string.error_select_tel_code));
            return false;
        } else if (TextUtils.isEmpty(mobileNumber.get())) {
            mobileError.set(true);
            errorMessage.set(activity.getResources().getString(R.string.pls_enter_mobile));
            return false;
        } else if (mobileNumber.get() == null || mobileNumber.get().equals("")) {
        } else {
            // Both bounds start at 10, and a list can only widen them: "8,9" allows 8 to 10
            // digits, and "9,12" allows 9 to 12. A single value such as "9" fixes both bounds, so
            // only exactly 9 digits pass.
            int maxLength = 10, minLength = 10;
            String[] countryMobileLengthList = selectedCountry.getCountryMobileLength().split(",");
            if (countryMobileLengthList.length > 1) {
                for (String validMobileLength : countryMobileLengthList) {
                    if (Integer.parseInt(validMobileLength) > maxLength) {
                        maxLength = Integer.parseInt(validMobileLength);
                    }

                    if (Integer.parseInt(validMobileLength) < minLength) {
                        minLength = Integer.parseInt(validMobileLength);
                    }
                }

            } else {
                minLength = Integer.parseInt(countryMobileLengthList[0]);
                maxLength = Integer.parseInt(countryMobileLengthList[0]);
            }
            // A single length is named on its own in the message, while a list is shown as the
            // country's raw length text.
            if (countryMobileLengthList.length <= 1) {
                if (mobileNumber.get().length() > maxLength ||
                        mobileNumber.get().length() < minLength) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_mobile_length, String.valueOf(countryMobileLengthList[0])));
                    return false;
                }
            } else {
                if (mobileNumber.get().length() > maxLength ||
                        mobileNumber.get().length() < minLength) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_mobile_length_multiple, selectedCountry.getCountryMobileLength()));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Called once from the constructor. Progress is shown here and hidden by either handler.
     */
    public void loadCountries() {
        progressHelper.showProgress(activity.getString(R.string.label_loading));
        CountryListOptionsRequest loadCountry = new CountryListOptionsRequest(false);
        loadCountry.fetch(true, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleResponse((JSONArray) response, responseData);
            }

            public void handleError(ApiError error) {
                progressHelper.hideProgress();
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getErrorMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getErrorMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONArray response, ResponseData responseData) {
                progressHelper.hideProgress();

                if (response != null) {
                    Gson gson = new Gson();
                    for (int index = 0; index < response.length(); index++) {
                        try {
                            String data = response.getJSONObject(index).toString();
                            BeneCountryModel country = gson.fromJson(data, BeneCountryModel.class);
                            // Only when the app's configured country string is "OMAN" and the
                            // region suffix setting is on do Hong Kong, Taiwan and Macau get " OF
                            // CHINA" appended. The match ignores case but keeps the original
                            // casing, so "taiwan" becomes "taiwan OF CHINA".
                            if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")
                            && AppUtils.Companion.isRegionSuffixEnabled(activity)) {
                                if (country.getCountryName().equalsIgnoreCase("hong kong")||
                                        country.getCountryName().equalsIgnoreCase("taiwan")|| country.getCountryName().equalsIgnoreCase("macau")){
                                    country.setCountryName(country.getCountryName()+" OF CHINA");
                                }
                            }
                            // A country without a name stays out of the picker list, but it can
                            // still be matched below as the initial or home country.
                            if (!TextUtils.isEmpty(country.getCountryName())) {
                                countries.add(country);
                            }

                            if (!TextUtils.isEmpty(country.getCountryTelCode())) {
                                countriesWithTelCode.add(country);
                            }


                            // The id passed to the constructor preselects a country with the same
                            // setup as a manual choice, covering both the length limit and the
                            // phone code, but without clearing or loading anything.
                            if (initialCountryId != null && country.getCountryId().equalsIgnoreCase(initialCountryId)) {
                                selectedCountry = country;
                                countryName.set(AppUtils.Companion.toTitleCase(selectedCountry.getCountryName()));

                                if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                                    String[] countryMobileLengthList = selectedCountry.getCountryMobileLength().split(",");
                                    if (countryMobileLengthList.length <= 1) {
                                        mobileMaxLength.set(0);
                                        mobileMaxLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                                    } else {
                                        int maxCount = 0;
                                        for (String maxLength : countryMobileLengthList) {
                                            if (maxCount < Integer.parseInt(maxLength)) {
                                                maxCount = Integer.parseInt(maxLength);
                                            }
                                        }
                                        if (maxCount != 0) {
                                            mobileMaxLength.set(0);
                                            mobileMaxLength.set(maxCount);
                                        }
                                    }
                                }
                                telCodeCountry = country;
                                if (!TextUtils.isEmpty(telCodeCountry.getCountryTelCode()) && !telCodeCountry.getCountryTelCode().equalsIgnoreCase("null")) {
                                    telCode.set("+ " + telCodeCountry.getCountryTelCode());
                                } else {
                                    telCode.set("");
                                }
                            }


                            // A home-country match sets only the selection and its raw name, not
                            // the phone code. Both checks run for each element, so whichever match
                            // comes later in the array decides selectedCountry.
                            if (hasHomeAddress && country.getCountryId().equalsIgnoreCase(homeCountryId)) {
                                countryName.set(country.getCountryName());
                                selectedCountry = country;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both pickers are built only after the full list is parsed. Until then,
                    // onCountryClick sees an empty list and onCountryCodeClick sees a null dialog.
                    createCountryDialog();
                    createCountryCodeDialog();

                    // States are requested once, for the country selected by the initial-country
                    // or the home-country match.
                    if (selectedCountry != null) {
                        loadStates();
                    }
                } else if (responseData != null) {
                    // A null array that comes with response data leaves the lists empty and no
                    // dialogs built, so both country pickers stay unavailable.
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }
}
