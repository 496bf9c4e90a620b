/*
 * Backs a data-bound phone entry view: the constructor starts a country list fetch, and its
 * success callback picks a default country, fills countryCodeText and phoneNumber, and stores the
 * chosen tel code. The default is matched by tel code against initialCountryCode when that is
 * non-empty, otherwise by country id against the profile's tenant code or the tenant_code string
 * resource. onSubmitClicked checks the phone length and passes the number with telCode to the
 * CountryCodeActions listener, so a submit before the fetch returns, or when no country matched,
 * sends a null telCode.
 */
package app.kyc.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.UserProfile;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import app.api2.CountryListOptionsRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import listeners.CountryCodeActions;

public class CountryCodeDialog {
    public final androidx.databinding.ObservableField<String> phoneNumber = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> countryCodeText = new androidx.databinding.ObservableField<>();
    /**
     * Set only by the fetch callback, always together with defaultCountry and telCode; stays null
     * when no row matches.
     */
    public BeneCountryModel selectedCountry = null;
    public BeneCountryModel defaultCountry = null;

    private BaseActivity activity;
    private CountryCodeActions listener;
    /**
     * Tel code sent on submit; copied from the matched country rather than from countryCodeText,
     * so it carries no plus sign or Arabic ordering.
     */
    private String telCode;
    private String tenantCode;
    private String initialCountryCode;
    private String initialPhone;

    public CountryCodeDialog(BaseActivity activity, CountryCodeActions listener,
                             String initialCountryCode, String initialPhone) {
        this.activity = activity;
        this.listener = listener;
        this.initialCountryCode = initialCountryCode;
        this.initialPhone = initialPhone;
        loadCountries();
    }

    /**
     * Also called from the constructor; the loader stays up until one of the callbacks dismisses
     * it.
     */
    public void loadCountries() {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));

        CountryListOptionsRequest countryRequest = new CountryListOptionsRequest(false);
        // Failure closes the loader and shows an error, which leaves no country selected and
        // telCode null when the user submits.
        countryRequest.fetch(true, new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                dialogManager.dismissDialogSafely();
                AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_general));
            }

            public void handleSuccess(JSONArray response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                // A null array is ignored after the loader closes, leaving every field unset.
                if (response != null) {
                    Gson gson = new Gson();
                    AppSessionPrefs prefs = AppSessionPrefs.Companion.initialize(activity);
                    UserProfile user = prefs.getProfile();
                    // The loop never breaks on a match, so when several rows match, the last one
                    // wins.
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            BeneCountryModel country = gson.fromJson(response.getJSONObject(i).toString(), BeneCountryModel.class);
                            // initialCountryCode must not be null, since isEmpty is called on it
                            // for each row.
                            if (!initialCountryCode.isEmpty()) {
                                if (country.getCountryTelCode() != null && country.getCountryTelCode().equalsIgnoreCase(initialCountryCode)) {
                                    defaultCountry = country;
                                    selectedCountry = country;
                                    telCode = country.getCountryTelCode();
                                    // Code 965 shows as "+ 965", or as "965 +" when Arabic is
                                    // selected.
                                    if (AppController.arabicSelected) {
                                        countryCodeText.set(selectedCountry.getCountryTelCode() + " " + "+");
                                    } else {
                                        countryCodeText.set("+" + " " + selectedCountry.getCountryTelCode());
                                    }
                                }
                                // Runs for every row once initialCountryCode is non-empty, so the
                                // phone field gets initialPhone even when no country matches.
                                phoneNumber.set(initialPhone);
                            } else if (user != null) {
                                if (!TextUtils.isEmpty(user.getTenantCode())) {
                                    tenantCode = user.getTenantCode();
                                    // The literal text "null" is treated as missing too and falls
                                    // back to the tenant_code resource.
                                    if (tenantCode == null || tenantCode.equalsIgnoreCase("") || tenantCode.equalsIgnoreCase("null")) {
                                        tenantCode = activity.getString(R.string.tenant_code);
                                    }
                                    if (country.getCountryId().equalsIgnoreCase(tenantCode)) {
                                        defaultCountry = country;
                                        selectedCountry = country;
                                        telCode = country.getCountryTelCode();
                                        // This branch formats without a space and ignores the
                                        // Arabic setting, e.g. "+965".
                                        countryCodeText.set("+" + selectedCountry.getCountryTelCode());
                                    }
                                } else {
                                    tenantCode = activity.getString(R.string.tenant_code);
                                    if (country.getCountryId().equalsIgnoreCase(tenantCode)) {
                                        defaultCountry = country;
                                        selectedCountry = country;
                                        telCode = country.getCountryTelCode();
                                        countryCodeText.set("+" + selectedCountry.getCountryTelCode());
                                    }
                                }
                            } else {
                                // With no profile, country ids are compared against the
                                // tenant_code resource, and the label keeps the Arabic-aware
                                // spacing.
                                if (country.getCountryId().equalsIgnoreCase(activity.getString(R.string.tenant_code))) {
                                    defaultCountry = country;
                                    selectedCountry = country;
                                    telCode = country.getCountryTelCode();
                                    if (AppController.arabicSelected) {
                                        countryCodeText.set(selectedCountry.getCountryTelCode() + " " + "+");
                                    } else {
                                        countryCodeText.set("+" + " " + selectedCountry.getCountryTelCode());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed row is logged and skipped; the loop moves on to the next
                            // one.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                // The client delivers untyped objects; these casts route them to the typed
                // handlers above.
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONArray) response, responseData);
            }
        });
    }

    public void onCloseClicked(View view) {
        // Closing is left to the listener; no field is reset here.
        listener.onCloseClicked();
    }

    public void onSubmitClicked(View view) {
        // The mobile number must have exactly 8 digits.
        if (TextUtils.isEmpty(phoneNumber.get()) || phoneNumber.get().length() != 8) {
            // Length counts characters only, so "1234567" shows this error and "12345678" passes.
            AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_enter_mobile_number));
        } else {
            // The number is passed as typed, with telCode as stored, which is null if no country
            // was matched.
            listener.onCountryCodeSelected(phoneNumber.get(), telCode);
        }
    }
}
