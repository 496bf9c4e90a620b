/*
 * Runs a data-bound form that adds a new shipping address or edits an existing one. The
 * constructor reads an optional AddressModel from the launching intent and then starts three
 * lookups: address types, countries and governorates. Each loader fills its list and, in edit
 * mode, preselects the saved entry and writes its label into the ObservableField that the layout
 * binds to. Picking a governorate starts an area lookup, so the area list always depends on the
 * governorate choice. Picker dialogs report choices back through onItemClicked, and onSubmitClick
 * validates the form before sending either an update or an add request.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.common.AppUtils;
import app.common.DialogManager;
import app.api2.CountryListOptionsRequest;
import app.validation.InputValidator;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.activities.ShippingAddressActivity;
import com.evvato.amxremit.fxOrder.model.AddressModel;
import com.evvato.amxremit.fxOrder.model.AddressTypeModel;
import com.evvato.amxremit.fxOrder.model.AreaModel;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.GovernorateModel;
import com.evvato.amxremit.model.StateModel;
import com.google.gson.Gson;

import requests.AddAddressRequest;
import requests.AddressTypesRequest;
import requests.AreasRequest;
import requests.GovernoratesRequest;
import requests.UpdateAddressRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ItemClickedListener so that this presenter can be passed as the callback to every
 * picker dialog it opens; onItemClicked then tells the pickers apart by the runtime type of the
 * chosen item.
 */
public class AddressFormPresenter implements ItemClickedListener
{
    private BaseActivity activity;
    /**
     * Holds the picker dialog opened most recently, which each picker click handler replaces.
     * onItemClicked dismisses this same instance after a choice, and ignores choices while it is
     * null.
     */
    private DialogManager loadingDialog;
    /**
     * Text shown in and read from the form. Request builders read the current values with get(),
     * so whatever the bound view last wrote is what gets sent.
     */
    public final ObservableField<String> state = new ObservableField<>();
    public final ObservableField<String> district = new ObservableField<>();
    public final ObservableField<String> city = new ObservableField<>();
    public final ObservableField<String> area = new ObservableField<>();
    public final ObservableField<String> governorate = new ObservableField<>();
    public final ObservableField<String> countryTelCode = new ObservableField<>();
    public final ObservableField<String> addressType = new ObservableField<>();
    public final ObservableField<String> block = new ObservableField<>();
    public final ObservableField<String> street = new ObservableField<>();
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> house = new ObservableField<>();
    public final ObservableField<String> building = new ObservableField<>();
    /**
     * The largest allowed mobile length, taken from the last entry of mobileLengths whenever a
     * country is chosen or defaulted.
     */
    public final ObservableField<Integer> mobileMaxLength = new ObservableField<>();
    /**
     * Option lists handed to the picker dialogs; areas, addressTypes, governorates and countries
     * are filled by the loaders below.
     */
    private ArrayList<StateModel> states = new ArrayList<>();
    private ArrayList<DistrictModel> districts = new ArrayList<>();
    private ArrayList<CityModel> cities = new ArrayList<>();
    private ArrayList<AreaModel> areas = new ArrayList<>();
    private ArrayList<BeneCountryModel> countries = new ArrayList<>();
    private ArrayList<AddressTypeModel> addressTypes = new ArrayList<>();
    private ArrayList<GovernorateModel> governorates = new ArrayList<>();
    /**
     * The current choice for each picker. updateAddress and addAddress dereference the address
     * type, country, area and governorate, so these four must be set before a request is built.
     */
    private StateModel selectedState = null;
    private DistrictModel selectedDistrict = null;
    private CityModel selectedCity = null;
    private AreaModel selectedArea = null;
    private AddressTypeModel selectedAddressType = null;
    private BeneCountryModel selectedCountry = null;
    private GovernorateModel selectedGovernorate = null;
    /**
     * Non-null only when the screen was opened with an "ADDRESS_MODEL" extra. It puts every loader
     * into prefill mode and makes submitAddress send an update instead of an add.
     */
    private AddressModel address = null;
    private AppSessionPrefs session;
    /**
     * Allowed mobile-number lengths kept as strings. The last element is treated as the maximum,
     * so the server list is assumed to be in ascending order.
     */
    private ArrayList<String> mobileLengths = new ArrayList<>();
    private String nationalityId;
    /**
     * Compared by exact string equality with each country id in loadCountries to choose the
     * default country.
     */
    private String tenantCode;
    
    
    /**
     * Takes the hosting activity, which every dialog, string lookup and snackbar uses. Edit mode
     * and the profile values are set up before the loaders start, because the loader callbacks
     * read address and tenantCode.
     */
    public AddressFormPresenter(BaseActivity activity)
    {
        this.activity = activity;
        loadingDialog = new DialogManager(activity);
        session = new AppSessionPrefs();

        // Each step of the chain is null-checked, so a launch with no intent or extras stays in
        // add mode instead of failing.
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getParcelable("ADDRESS_MODEL") != null)
        {
            address = activity.getIntent().getExtras().getParcelable("ADDRESS_MODEL");
        }
        // Requires a stored profile in the session; its tenant code later drives the default
        // country.
        nationalityId = session.getProfile().getNationalityId();
        tenantCode = session.getProfile().getTenantCode();
        // Each loader shows its own loader dialog, and their callbacks are independent of one
        // another.
        loadAddressTypes();
        loadCountries();
        loadGovernorates();
    }
    
    /**
     * Packs the address type, country, area and governorate selections into small JSON objects
     * with "_id" and "_name" keys (the type also gets "_code"), then sends them with the text
     * fields and the saved address id. If a put throws JSONException, the exception is only
     * printed and the request still goes out with whatever was added. The loader dialog created
     * here is closed on both callbacks.
     */
    private void updateAddress()
    {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));

        JSONObject addressTypeJson = new JSONObject();
        JSONObject countryJson = new JSONObject();
        JSONObject areaJson = new JSONObject();
        JSONObject governorateJson = new JSONObject();
        try
        {
            addressTypeJson.put("_code", selectedAddressType.getCode());
            addressTypeJson.put("_id", selectedAddressType.getId());
            addressTypeJson.put("_name", selectedAddressType.getName());

            countryJson.put("_id", selectedCountry.getCountryId());
            countryJson.put("_name", selectedCountry.getCountryName());

            areaJson.put("_id", selectedArea.getAreaId());
            areaJson.put("_name", selectedArea.getFullName());

            governorateJson.put("_id", selectedGovernorate.getGovernateId());
            governorateJson.put("_name", selectedGovernorate.getFullName());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        // The address id ties this request to the record being edited. This is only reached
        // through submitAddress, when address is non-null.
        UpdateAddressRequest request = new UpdateAddressRequest(address.getAddressId(), addressTypeJson, countryJson, mobile.get(), countryTelCode.get(), block.get(), building.get(), house.get(), street.get(), areaJson, governorateJson);
        request.execute( new ApiClient.ResponseListener()
        {
            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }

            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONObject) response, responseType);
            }
            
            private void handleError(ApiError error)
            {
                // A transport error only closes the loader; no message is shown to the user.
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONObject response, ResponseData responseType)
            {
                // Success only when the status id is exactly "200"; the loader is dismissed on
                // every result.
                dialog.dismissDialogSafely();
                if (response != null && responseType != null && responseType.getId().equals("200"))
                {
                    // On success, a bottom sheet confirms the save, and its OK button closes the
                    // form.
                    AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_success), activity.getResources().getString(R.string.add_saved_msg), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener()
                    {
                        @Override
                        public void onPositiveBtnClicked()
                        {
                            // Only a ShippingAddressActivity host is closed; any other host stays
                            // on the form after success.
                            if(activity instanceof ShippingAddressActivity)
                            {
                                ((ShippingAddressActivity) activity).onBackPressed();
                            }
                        }

                        @Override
                        public void onNegativeBtnClicked()
                        {
                            // nothing
                        }
                    });
                }
                else if (responseType != null && TextUtils.isEmpty(responseType.getMessage()))
                {
                    // The general error appears only when the failed response carries no message.
                    // A failure that does carry a message shows nothing from this branch.
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

        });
    }
    
    /**
     * Sends a new address. Unlike the update, the country goes as an int parsed from its id and
     * the governorate and area go as bare ids, while the address type is sent both as its name and
     * as a JSON object. Integer.parseInt throws NumberFormatException if the country id is not
     * numeric, for example "91" becomes 91.
     */
    private void addAddress()
    {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));

        JSONObject addressTypeJson = new JSONObject();
        try
        {
            addressTypeJson.put("_code", selectedAddressType.getCode());
            addressTypeJson.put("_id", selectedAddressType.getId());
            addressTypeJson.put("_name", selectedAddressType.getName());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        AddAddressRequest request = new AddAddressRequest(selectedAddressType.getName(), addressTypeJson, block.get(), building.get(), Integer.parseInt(selectedCountry.getCountryId()), house.get(), mobile.get(), street.get(), countryTelCode.get(), selectedGovernorate.getGovernateId(), selectedArea.getAreaId());
        request.execute( new ApiClient.ResponseListener()
        {
            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }

            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONObject) response, responseType);
            }
            
            private void handleError(ApiError error)
            {
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONObject response, ResponseData responseType)
            {
                dialog.dismissDialogSafely();
                // Outcomes are checked in order: status id "200" means success. Otherwise a status
                // name equal to "UNKNOWN_JAX_ERROR" in any case shows the server's own message,
                // and failing that, a blank message shows the general error.
                if (response != null && responseType != null && responseType.getId().equals("200"))
                {
                    AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_success), activity.getResources().getString(R.string.add_saved_msg), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener()
                    {
                        @Override
                        public void onPositiveBtnClicked()
                        {
                            if(activity instanceof ShippingAddressActivity)
                            {
                                ((ShippingAddressActivity) activity).onBackPressed();
                            }
                        }

                        @Override
                        public void onNegativeBtnClicked()
                        {
                            // nothing todo
                        }
                    });
                }
                else if (responseType.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR"))
                {
                    // The server's message is shown word for word.
                    AppUtils.COMPANION.showAlertSnackbar(activity, responseType.getMessage());
                }
                else if (TextUtils.isEmpty(responseType.getMessage()))
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }
    
    /**
     * Checks the one selection that onSubmitClick does not: the country. The country is normally
     * defaulted by loadCountries from tenantCode, so this branch is reached when the countries
     * have not loaded or when no country id matched.
     */
    private void saveAddress()
    {
        if (selectedCountry == null)
        {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            return;
        }
        submitAddress();
    }
    
    private void submitAddress()
    {
        // Whether an address was passed in decides between the update and the add endpoint. The
        // add and update requests share the same validation path.
        if (address != null)
        {
            // Edit Address API
            updateAddress();
        }
        else
        {
            // Add Address API
            addAddress();
        }
    }
    
    /**
     * Dispatches on the runtime type of the picked item. Each branch stores the selection, writes
     * its display label to the bound field and dismisses the picker. A null selection, or a call
     * while loadingDialog is null, changes nothing.
     */
    @Override
    public void onItemClicked(DialogObject selection)
    {
        if (selection != null && selection instanceof StateModel)
        {
            if (loadingDialog != null)
            {
                selectedState = (StateModel) selection;
                state.set(selectedState.getStateName());
                loadingDialog.dismissDialogSafely();

                // A new state clears the district and city lists and labels, since both belong to
                // the previous state.
                districts.clear();
                district.set("");
                cities.clear();
                city.set("");
            }
        }
        else if (selection != null && selection instanceof DistrictModel)
        {
            if (loadingDialog != null)
            {
                selectedDistrict = (DistrictModel) selection;
                district.set(selectedDistrict.getDistrictDesc());
                loadingDialog.dismissDialogSafely();

                // A new district clears only the city, which depends on it.
                cities.clear();
                city.set("");
            }
        }
        else if (selection != null && selection instanceof CityModel)
        {
            if (loadingDialog != null)
            {
                selectedCity = (CityModel) selection;
                city.set(selectedCity.getCityName());
                loadingDialog.dismissDialogSafely();
            }
        }
        else if (selection != null && selection instanceof GovernorateModel)
        {
            if (loadingDialog != null)
            {
                selectedGovernorate = (GovernorateModel) selection;
                governorate.set(selectedGovernorate.getFullName());
                loadingDialog.dismissDialogSafely();

                // Changing the governorate drops the old area and refetches the areas for the new
                // id, so an area from another governorate can never be submitted with it.
                selectedArea = null;
                area.set("");
                loadAreas(selectedGovernorate.getGovernateId());
            }
        }
        else if (selection != null && selection instanceof AreaModel)
        {
            if (loadingDialog != null)
            {
                selectedArea = (AreaModel) selection;
                area.set(selectedArea.getFullName());
                loadingDialog.dismissDialogSafely();
            }
        }
        else if (selection != null && selection instanceof AddressTypeModel)
        {
            if (loadingDialog != null)
            {
                selectedAddressType = (AddressTypeModel) selection;
                addressType.set(selectedAddressType.getName());
                loadingDialog.dismissDialogSafely();
            }
        }
        else if (selection != null && selection instanceof BeneCountryModel)
        {
            if (loadingDialog != null)
            {
                BeneCountryModel benecountry = (BeneCountryModel) selection;
                // The mobile length list is split on commas, ignoring surrounding spaces; if the
                // string is empty the previous country's lengths are kept. For example
                // "8 , 9" gives max length 9.
                if (!TextUtils.isEmpty(benecountry.getCountryMobileLength()))
                {
                    mobileLengths = new ArrayList<>(Arrays.asList(benecountry.getCountryMobileLength().trim().split("\\s*,\\s*")));
                }
                if (mobileLengths != null && mobileLengths.size() > 0)
                {
                    // Integer.valueOf needs a numeric last entry; after the split above, "8 , 9"
                    // gives the entries "8" and "9".
                    mobileMaxLength.set(Integer.valueOf(mobileLengths.get(mobileLengths.size() - 1)));
                }
                // The telephone code and the selected country update even when the country has no
                // length string.
                countryTelCode.set(benecountry.getCountryTelCode());
                selectedCountry = benecountry;
                loadingDialog.dismissDialogSafely();
            }
        }
    }

    /**
     * Fetches the address types and turns each array element into an AddressTypeModel with Gson,
     * appending to whatever the list already holds. An element that is not a JSON object is logged
     * and skipped. In edit mode, the type whose code matches the saved address's code, ignoring
     * case, is selected and its name shown; if several match, the last one wins.
     */
    public void loadAddressTypes()
    {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        AddressTypesRequest addressTypesRequest = new AddressTypesRequest();
        addressTypesRequest.execute(new ApiClient.ResponseListener()
        {
            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONArray) response, responseType);
            }

            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }
            
            private void handleError(ApiError error)
            {
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONArray response, ResponseData responseType)
            {
                // The loader is closed before parsing, so it closes on both success and failure
                // responses.
                dialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null && responseType != null && responseType.getId().equals("200"))
                {
                    for (int i = 0; i < response.length(); i++)
                    {
                        try
                        {
                            AddressTypeModel addressTypeModel = gson.fromJson(response.getJSONObject(i).toString(), AddressTypeModel.class);
                            addressTypes.add(addressTypeModel);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (address != null)
                    {
                        for (DialogObject addressType : addressTypes)
                        {
                            AddressTypeModel typeModel = (AddressTypeModel) addressType;
                            // AddressFormPresenter.this is needed below because the loop variable
                            // hides the addressType field.
                            if (typeModel.getCode().equalsIgnoreCase(address.getAddressDto().getCode()))
                            {
                                selectedAddressType = typeModel;
                                AddressFormPresenter.this.addressType.set(typeModel.getName());
                            }
                        }
                    }
                }
                else if (responseType != null && TextUtils.isEmpty(responseType.getMessage()))
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Clears the areas first so that a governorate change never mixes old entries with new ones,
     * then fetches the areas for the given governorate id. The list is sorted by full name for the
     * picker. In edit mode, the area whose id equals the saved area id is selected and shown.
     */
    public void loadAreas(long governorate)
    {
        areas.clear();
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        AreasRequest areasRequest = new AreasRequest(governorate);
        areasRequest.execute(new ApiClient.ResponseListener()
        {
            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONArray) response, responseType);
            }

            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }
            
            private void handleError(ApiError error)
            {
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONArray response, ResponseData responseType)
            {
                dialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null && responseType != null && responseType.getId().equals("200"))
                {
                    for (int i = 0; i < response.length(); i++)
                    {
                        try
                        {
                            AreaModel areaModel = gson.fromJson(response.getJSONObject(i).toString(), AreaModel.class);
                            areas.add(areaModel);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Sorting ignores case, so "adan" sorts before "Bayan". The comparator casts
                    // to AreaModel, so every element must be one.
                    Collections.sort(areas, new Comparator<DialogObject>()
                    {
                        @Override
                        public int compare(DialogObject s1, DialogObject s2)
                        {
                            return ((AreaModel) s1).getFullName().compareToIgnoreCase((( AreaModel) s2).getFullName());
                        }
                    });
                    if (address != null)
                    {
                        for (DialogObject locality : areas)
                        {
                            long areaId = ((AreaModel) locality).getAreaId();
                            // The saved area id is narrowed to int before it is compared with the
                            // long area id.
                            if ((areaId) == address.getGovernoateAreaDto().getId().intValue())
                            {
                                selectedArea = (AreaModel) locality;
                                area.set(((AreaModel) locality).getFullName());
                            }
                        }
                    }
                }
                else if (responseType != null && TextUtils.isEmpty(responseType.getMessage()))
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Loads the countries and defaults the selection to the one whose id equals the tenant code.
     * Unlike the other loaders, the status is not checked; a null response is ignored.
     */
    public void loadCountries()
    {
        // Its own loader dialog is used, separate from the other loaders.
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new CountryListOptionsRequest(false).fetch(false,new ApiClient.ResponseListener()
        {
            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONArray) response, responseType);
            }

            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }
            
            private void handleError(ApiError error)
            {
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONArray response, ResponseData responseType)
            {
                dialog.dismissDialogSafely();
                if (response == null)
                {
                    return;
                }
                Gson gson = new Gson();
                for (int i = 0; i < response.length(); i++)
                {
                    try
                    {
                        BeneCountryModel countryModel = gson.fromJson(response.getJSONObject(i).toString(), BeneCountryModel.class);
                        // In an OMAN build, and only when Google Play services are available, the
                        // names "hong kong", "taiwan" and "macau" (any case) get " OF CHINA"
                        // appended before they are listed.
                        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN"))
                        {
                            if (AppUtils.COMPANION.isGooglePlayServicesAvailable(activity))
                            {
                                if (countryModel.getCountryName().equalsIgnoreCase("hong kong") || countryModel.getCountryName().equalsIgnoreCase("taiwan") || countryModel.getCountryName().equalsIgnoreCase("macau"))
                                {
                                    countryModel.setCountryName(countryModel.getCountryName() + " OF CHINA");
                                }
                            }
                        }
                        // Countries without a telephone code are left out of the picker list
                        // entirely.
                        if (countryModel.getCountryTelCode() != null)
                        {
                            // The country whose id equals tenantCode becomes the default
                            // selection. Its lengths are split on bare commas, so "8,9" gives a
                            // maximum of 9.
                            if (tenantCode.equals(countryModel.getCountryId()))
                            {
                                dialog.dismissDialogSafely();
                                countryTelCode.set(countryModel.getCountryTelCode());
                                selectedCountry = countryModel;
                                if (!TextUtils.isEmpty(countryModel.getCountryMobileLength()))
                                {
                                    mobileLengths = new ArrayList<>(Arrays.asList(countryModel.getCountryMobileLength().split(",")));
                                }
                                if (mobileLengths != null && mobileLengths.size() > 0)
                                {
                                    mobileMaxLength.set(Integer.valueOf(mobileLengths.get(mobileLengths.size() - 1)));
                                }
                                countryTelCode.set(countryModel.getCountryTelCode());
                                selectedCountry = countryModel;
                            }
                            // Added after the default check, so the default country also appears
                            // in the picker.
                            countries.add(countryModel);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

                // In edit mode the saved address's country, matched by numeric id, replaces the
                // tenant default as selectedCountry. Only the selection changes; countryTelCode
                // and mobileMaxLength keep the values set in the loop above.
                if (address != null)
                {
                    for (DialogObject countryModel : countries)
                    {
                        BeneCountryModel country = (BeneCountryModel) countryModel;
                        // parseInt requires every listed country id to be numeric.
                        int countryID = Integer.parseInt(country.getCountryId());
                        if (countryID == address.getCountryDto().getId().intValue())
                        {
                            selectedCountry = country;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the governorates, parses and sorts them by full name ignoring case. In edit mode it
     * selects the saved governorate, starts loadAreas so the saved area can be preselected, and
     * copies the saved free-text fields into the form. The free-text prefill happens only after a
     * successful governorate response, so a failed load leaves those fields empty.
     */
    public void loadGovernorates()
    {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        GovernoratesRequest governoratesRequest = new GovernoratesRequest();
        governoratesRequest.execute(new ApiClient.ResponseListener()
        {
            @Override
            public void onResponse(Object response, ResponseData responseType)
            {
                handleResponse((JSONArray) response, responseType);
            }

            @Override
            public void onError(Object errorData)
            {
                handleError((ApiError) errorData);
            }
            
            private void handleError(ApiError error)
            {
                dialog.dismissDialogSafely();
            }
            
            private void handleResponse(JSONArray response, ResponseData responseType)
            {
                dialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null && responseType != null && responseType.getId().equals("200"))
                {
                    for (int i = 0; i < response.length(); i++)
                    {
                        try
                        {
                            GovernorateModel governorateModel = gson.fromJson(response.getJSONObject(i).toString(), GovernorateModel.class);
                            governorates.add(governorateModel);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    Collections.sort(governorates, new Comparator<DialogObject>()
                    {
                        @Override
                        public int compare(DialogObject s1, DialogObject s2)
                        {
                            return ((GovernorateModel) s1).getFullName().compareToIgnoreCase((( GovernorateModel) s2).getFullName());
                        }
                    });
                    if (address != null)
                    {
                        for (DialogObject governorate : governorates)
                        {
                            long governorateId = ((GovernorateModel) governorate).getGovernateId();
                            // The saved governorate id is narrowed to int before it is compared
                            // with the long id.
                            if ((governorateId) == address.getGovernoatesDto().getId().intValue())
                            {
                                selectedGovernorate = (GovernorateModel) governorate;
                                GovernorateModel gov = (GovernorateModel) governorate;
                                // AddressFormPresenter.this is needed because the loop variable
                                // hides the governorate field.
                                AddressFormPresenter.this.governorate.set(gov.getFullName());
                                // The area lookup starts once for each matching governorate, so
                                // the area prefill always follows the governorate prefill.
                                loadAreas(selectedGovernorate.getGovernateId());
                            }
                        }
                        // Each saved part is copied only when present, so a missing part leaves
                        // its field unchanged.
                        if (address.getHouse() != null)
                        {
                            house.set(address.getHouse());
                        }
                        if (address.getLocalContactBuilding() != null)
                        {
                            building.set(address.getLocalContactBuilding());
                        }
                        if (address.getBlockNo() != null)
                        {
                            block.set(address.getBlockNo());
                        }
                        if (address.getStreet() != null)
                        {
                            street.set(address.getStreet());
                        }
                        if (address.getMobile() != null)
                        {
                            mobile.set(address.getMobile());
                        }
                    }
                }
                else if (responseType != null && TextUtils.isEmpty(responseType.getMessage()))
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }
    
    /**
     * Every picker handler creates a fresh DialogManager and stores it in loadingDialog, so that
     * onItemClicked dismisses the dialog that is actually showing. The last argument names the
     * picker.
     */
    public void onAddressTypeClick(View view)
    {
        loadingDialog = new DialogManager(activity);
        loadingDialog.showPickerDialog(addressTypes, this, selectedAddressType, "addressType");
    }

    public void onAreaClick(View view)
    {
        // The area picker opens only after a governorate is chosen, because areas are loaded per
        // governorate.
        if (selectedGovernorate != null)
        {
            loadingDialog = new DialogManager(activity);
            loadingDialog.showPickerDialog(areas, this, selectedArea, "area");
        }
        else
        {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_governate_first));
        }
    }

    public void onBackClick(View view)
    {
        // Only a ShippingAddressActivity host is closed by the back button.
        if (activity instanceof ShippingAddressActivity)
        {
            ((ShippingAddressActivity) activity).onBackPressed();
        }
    }

    public void onGovernorateClick(View view)
    {
        loadingDialog = new DialogManager(activity);
        loadingDialog.showPickerDialog(governorates, this, selectedGovernorate, "governorate");
    }

    /**
     * Checks the fields in a fixed order: address type, then block or house (either one), then
     * street or building (either one), then governorate, then area. The first failure shows its
     * snackbar and stops. For example, type "Home" with house "12" and empty street and building
     * shows the house-number prompt. The country is checked afterwards in saveAddress.
     */
    public void onSubmitClick(View view)
    {
        if (InputValidator.isNotEmpty(addressType.get()))
        {
            if (InputValidator.isNotEmpty(block.get()) || InputValidator.isNotEmpty(house.get()))
            {
                if (!InputValidator.isNotEmpty(street.get()) && !InputValidator.isNotEmpty(building.get()))
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_house_no));
                }
                else if (selectedGovernorate != null)
                {
                    if (selectedArea != null)
                    {
                        saveAddress();
                    }
                    else
                    {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_area));
                    }
                }
                else
                {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_selct_governate));
                }
            }
            else
            {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_entr_block));
            }
        }
        else
        {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_addr_type));
        }
    }
    

}
