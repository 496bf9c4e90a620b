/*
 * Backs a data-bound form that collects a beneficiary's relation, nationality, location and phone
 * code, then sends it and commits the beneficiary. Location is a cascade: a chosen country loads
 * states, a state loads districts, a district loads cities and a city loads towns. Each load fills
 * a shared list and rebuilds the SpinnerDialog that the matching click handler opens. The
 * constructor loads relations and then countries, or countries alone, and preselects the home and
 * default countries. On save, validateInputs gates copying the selections into BenePersonalDetail,
 * which is posted as JSON; a SUCCESS reply calls submitBeneficiary, which may loop through an OTP
 * channel dialog.
 */
package app.bank.branch;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppConfig;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.interfaces.BeneCountrySelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.DistrictSelectionListener;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.OKClickListener;
import com.evvato.amxremit.interfaces.RelationSelectionListener;
import com.evvato.amxremit.interfaces.StateSelectionListerner;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BenePersonalDetail;
import com.evvato.amxremit.model.CommunicationChannelModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.RelationModel;
import com.evvato.amxremit.model.StateModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.transfast.TownModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter2.CountryAdapter;
import app.adapter2.DistrictAdapter;
import app.adapter2.StateAdapter;
import app.analytics.AnalyticsTracker;
import app.analytics.TrackingEvent;
import app.api.lookup.CityListRequest;
import app.api.lookup.DistrictListRequest;
import app.api.lookup.StateListRequest;
import app.api.lookup.TownListRequest;
import app.api2.BnfcryRelationsRequest;
import app.api2.CommitBeneRequest;
import app.api2.CountryListOptionsRequest;
import app.api2.PersonalDetailsRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

/**
 * Implements four picker callbacks, so an outside selector can push back a country (for one of
 * three purposes), a state, a district or a relation. Each callback updates the matching selected
 * field and its display text, then dismisses alertDialog.
 */
public class BenePersonalDetailViewModel implements RelationSelectionListener, BeneCountrySelectionListener, StateSelectionListerner, DistrictSelectionListener {
    /**
     * Built only inside the load callbacks and published through the matching *AdapterBinding
     * fields, so they stay null until the first successful load of their level.
     */
    CountryAdapter countryAdapter;
    StateAdapter stateAdapter;
    DistrictAdapter districtAdapter;
    private BaseActivity activity;
    /**
     * Every dialog is rebuilt by its show*Dialog method after its list loads, so each is null
     * until then. The click handlers guard against that with a list-size or null check before
     * calling showSpinner.
     */
    private SpinnerDialog countryDialog, stateDialog, districtDialog, cityDialog, townDialog, relationDialog, nationalityDialog,telCodeDialog;
    /**
     * selectedCountry drives loadStates and the saved country id. selectedTelCode starts as the
     * home country in loadCountries and is overwritten by any later country or tel-code pick.
     * homeCountry is the constructor argument and is never reassigned.
     */
    private BeneCountryModel selectedCountry, selectedNationality, homeCountry, selectedTelCode;
    private StateModel selectedState;
    private DistrictModel selectedDistrict;
    private CityModel selectedCity;
    private TownModel selectedTown;
    /**
     * progressDialog is the single loader shared by every load* method and submitBeneDetail, so
     * chained loads can open it in one request and close it in another. alertDialog is replaced on
     * each validation failure, and otpDialog hosts the OTP channel picker.
     */
    private DialogManager progressDialog, alertDialog, otpDialog;
    private RelationModel selectedRelation;
    /**
     * Starts false; the constructor sets it from its argument and forces it back to false when
     * relations are not allowed.
     */
    public ObservableField<Boolean> relationRequired = new ObservableField<>(false);
    /**
     * Stays false until loadRelations finishes; profile mode keeps it false after locking in the
     * self relation.
     */
    public ObservableField<Boolean> relationEnabled = new ObservableField<>(false);
    public ObservableField<String> relationText = new ObservableField<>();
    public ObservableField<String> nationalityText = new ObservableField<>();
    public ObservableField<String> countryText = new ObservableField<>();
    public ObservableField<String> stateText = new ObservableField<>();
    public ObservableField<String> districtText = new ObservableField<>();
    public ObservableField<String> cityText = new ObservableField<>();
    public ObservableField<String> townText = new ObservableField<>();
    /**
     * Holds "+ " followed by the tel code, so a tel code of 91 shows as "+ 91".
     */
    public ObservableField<String> telCodeText = new ObservableField<>();
    public ObservableField<String> mobileNumber = new ObservableField<>();

    /**
     * Maximum digits for the mobile field, 10 until a country with a length list is chosen. The
     * handlers set it to 0 first so the following set is always a change and observers are
     * notified even when the new length equals the old one.
     */
    public ObservableField<Integer> mobileLength = new ObservableField<>(10);

    /**
     * Raw lists filled by the load methods. The city and town lists are cleared at the start of
     * their loads, but the state and district lists are cleared by the selection handlers before
     * they reload, because loadStates and loadDistricts only append.
     */
    private ArrayList relationList = new ArrayList();
    private ArrayList countryList = new ArrayList();
    private ArrayList nationalityList = new ArrayList();
    private ArrayList stateList = new ArrayList();
    private ArrayList districtList = new ArrayList();
    private ArrayList cityList = new ArrayList();
    private ArrayList townList = new ArrayList();
    /**
     * Passed in by the caller and filled in place by onSaveClicked; the whole object is serialized
     * as the request body, including any fields set elsewhere.
     */
    private BenePersonalDetail personalDetail;
    /**
     * In profile mode, loadRelations preselects the self relation and disables the field, and
     * loadCountries does not preselect the home country as nationality.
     */
    private boolean profileMode = false;

    /**
     * Adapter and item-click listener pairs for list views bound in the layout; their item
     * listeners repeat the same cascade as the SpinnerDialog listeners.
     */
    public final ObservableField<CountryAdapter> countryAdapterBinding = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> countryItemListener = new ObservableField<>();

    public final ObservableField<StateAdapter> stateAdapterBinding = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> stateItemListener = new ObservableField<>();

    public final ObservableField<DistrictAdapter> districtAdapterBinding = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> districtItemListener = new ObservableField<>();

    /**
     * Hints stay visible until a value is picked; onResetLocation turns the state and district
     * hints back on.
     */
    public final ObservableField<Boolean> countryHintVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> stateHintVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> districtHintVisible = new ObservableField<>(true);
    /**
     * Mirrors townRequired for the layout. validateInputs and onSaveClicked read this binding,
     * while the lookup requests are given the plain townRequired flag.
     */
    public final ObservableField<Boolean> townRequiredBinding=new ObservableField<>(false);

    /**
     * Filled from the meta array of a CONTACT_TYPE_REQUIRED reply. The has* flags and masked
     * values are reset before each parse, so channels from an earlier reply do not carry over.
     */
    private ArrayList channelModels = new ArrayList();
    private boolean hasEmail = false, hasSms = false, hasWhatsapp = false;
    /**
     * channelCode and sourceCode are passed unchanged to every state, district, city and town
     * request.
     */
    private String emailMasked = "", smsMasked = "", whatsappMasked = "",channelCode = "",sourceCode="";
    private boolean townRequired=false;
    /**
     * Copied into personalDetail on save as the edited-name flag.
     */
    private boolean beneNameEdited=false;



    /**
     * Setup order matters: the loader must exist before a load starts, and relationRequired must
     * be final before choosing which chain to start. Example: relationRequired true with
     * allowRelationRequired false ends as false, so only loadCountries(true) runs.
     */
    public BenePersonalDetailViewModel(BaseActivity activity, BeneCountryModel homeCountry, BenePersonalDetail bnfcryPDFinanceModel, boolean relationRequired, boolean profileMode, boolean allowRelationRequired, String channelCode, boolean townRequired, String sourceCode,boolean beneNameEdited) {
        this.activity = activity;
        this.homeCountry = homeCountry;
        this.personalDetail = bnfcryPDFinanceModel;
        // Created before any load, because loadRelations and loadCountries both show it
        // immediately.
        progressDialog = new DialogManager(activity);
        this.relationRequired.set(relationRequired);
        this.beneNameEdited=beneNameEdited;

        this.channelCode = channelCode;
        this.sourceCode = sourceCode;
        this.townRequired=townRequired;
        townRequiredBinding.set(townRequired);

        otpDialog = new DialogManager(activity);

        // The allow flag can only switch the requirement off, never on.
        if (!allowRelationRequired) {
            this.relationRequired.set(false);
        }


        this.profileMode = profileMode;

        // Placeholder texts shown until the user picks a relation or nationality.
        relationText.set(activity.getString(R.string.label_relationship));
        nationalityText.set(activity.getString(R.string.label_nationality));

        if (homeCountry != null) {

            homeCountry.getNationality();
        }

        // On the relation path the loader is opened here and left open; loadRelations then calls
        // loadCountries(false), so one loader spans the relation, country and possibly state
        // requests.
        if (this.relationRequired.get()) {
            loadRelations();
        } else {
            loadCountries(true);
        }


        // Same steps as the country SpinnerDialog listener and onCountrySelected with "COUNTRY":
        // it sets the country, mobile length and tel code, clears the state and district choices,
        // and reloads states.
        countryItemListener.set(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns Object, so cast it to your model class
                selectedCountry = (BeneCountryModel) parent.getItemAtPosition(position);
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsCountrySelect(activity, selectedCountry.getCountryId());

                countryText.set(AppUtils.Companion.toDisplayText(selectedCountry.getCountryName()));
                countryHintVisible.set(false);
                // The country's mobile length is a comma list. A single value is parsed directly,
                // for example "9" gives 9. Several values use the largest, for example "8,10"
                // gives 10. A non-numeric entry makes the parse throw NumberFormatException.
                if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                    String[] mobileLengts = selectedCountry.getCountryMobileLength().split(",");
                    if (mobileLengts.length <= 1) {
                        mobileLength.set(0);
                        mobileLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                    } else {

                        int mobMaxLength = 0;
                        for (String s : mobileLengts) {
                            if (mobMaxLength < Integer.parseInt(s))
                                mobMaxLength = Integer.parseInt(s);
                        }
                        // If every listed length parses to 0 or less, the maximum stays 0 and the
                        // previous length is kept.
                        if (mobMaxLength != 0) {
                            mobileLength.set(0);
                            mobileLength.set(mobMaxLength);
                        }


                    }
                }

                // Picking a country also makes it the tel-code choice, replacing any code picked
                // earlier.
                selectedTelCode = selectedCountry;
                telCodeText.set("+ " + selectedCountry.getCountryTelCode());
                // Both lists are cleared because loadStates and loadDistricts append to them.
                // Without clearing, states of the previous country would be mixed in and an old
                // state could still pass validation.
                selectedState = null;
                selectedDistrict = null;
                stateList.clear();
                districtList.clear();
                // Loads states with its own loader; the state dialog is rebuilt when they arrive.
                loadStates(true);
            }
        });

        // Choosing a state drops the district choice and its list, then fetches districts for the
        // new state.
        stateItemListener.set(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns Object, so cast it to your model class
                selectedState = (StateModel) parent.getItemAtPosition(position);
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsStateSelect(activity, selectedState.getStateId());
                stateText.set(AppUtils.Companion.toDisplayText(selectedState.getStateName()));
                stateHintVisible.set(false);
                selectedDistrict = null;
                districtList.clear();
                loadDistricts();

            }
        });

        // loadCities reads only selectedDistrict and selectedState, so nulling the city and town
        // choices after the call does not affect the request it builds.
        districtItemListener.set(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns Object, so cast it to your model class
                selectedDistrict = (DistrictModel) parent.getItemAtPosition(position);
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsDistrictSelect(activity, selectedDistrict.getDistrictId());
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsDistrictSelect(activity, selectedDistrict.getDistrictId());

                districtText.set(AppUtils.Companion.toDisplayText(selectedDistrict.getDistrictDesc()));

                districtHintVisible.set(false);
                loadCities();
                cityText.set("");
                townText.set("");
                selectedCity=null;
                selectedTown=null;

            }
        });

    }

    /**
     * Commits the beneficiary. It is called first with a null otp from submitBeneDetail; a
     * CONTACT_TYPE_REQUIRED reply opens the channel dialog, whose OK calls this method again with
     * the entered code. It uses its own loader, not the shared progressDialog.
     */
    private void submitBeneficiary(String otp) {
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new CommitBeneRequest(otp).submitCommit(loader, activity, new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError apiError) {
                // Shows the API error text, or the general error when that text is empty.
                loader.dismissDialogSafely();
                if (!TextUtils.isEmpty(apiError.getErrorMessage())) {
                    AppUtils.Companion.showError(activity, apiError.getErrorMessage());
                } else {
                    AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                loader.dismissDialogSafely();
                try {
                    // Stays empty when _message_type is none of CASH, BANK or EKYC, and the
                    // success flashbar then shows an empty body.
                    String message = "";
                    if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                        // Fallbacks for the CASH message: the amount is replaced from the
                        // response, and the time limit from the stored profile config when
                        // present.
                        String amountLimit = "300";
                        String timeLimit = "1";
                        if (AppSessionPrefs.Companion.initialize(activity).getProfile() != null) {
                            UserProfile userProfile = AppSessionPrefs.Companion.initialize(activity).getProfile();
                            if (userProfile.getConfig() != null && userProfile.getConfig().getNewBeneTransactionTimeLimit() != null) {
                                timeLimit = userProfile.getConfig().getNewBeneTransactionTimeLimit();
                            }
                        }
                        // A missing key keeps the fallback amount limit.
                        if (response.has("beneTransactionAmountLimit")) {
                            amountLimit = response.getString("beneTransactionAmountLimit");
                        }
                        // Analytics fire only when a relation sequence id is returned. A missing
                        // beneAccountModel key makes getJSONObject throw JSONException, which the
                        // catch at the end of this callback absorbs.
                        if (response.has("beneficaryRelationSeqId")) {
                            String relationSeqId = response.getString("beneficaryRelationSeqId");
                            JSONObject accountModel = response.getJSONObject("beneAccountModel");
                            String countryId;
                            String currencyId;
                            if (accountModel != null) {
                                if (accountModel.has("beneficaryCountryId")) {
                                    countryId = accountModel.getString("beneficaryCountryId");
                                } else {
                                    countryId = "";
                                }
                                if (accountModel.has("currencyId")) {
                                    currencyId = accountModel.getString("currencyId");
                                } else {
                                    currencyId = "";
                                }
                            } else {
                                currencyId = "";
                                countryId = "";
                            }
                            AnalyticsTracker.INSTANCE.trackAddBeneficiary(activity, countryId, currencyId, relationSeqId);
                            AnalyticsTracker.INSTANCE.logBeneficiaryAdded(activity, countryId, currencyId, relationSeqId);
                        }
                        // Clears the cached beneficiary list, so the next list screen fetches one
                        // that includes the new entry.
                        AppSessionPrefs.Companion.initialize(activity).setCachedBeneList(null);
                        // optString returns an empty string for a missing key, so a reply without
                        // _message_type matches none of the three cases.
                        if (response.optString("_message_type").equalsIgnoreCase("CASH")) {
                            message = String.format(activity.getString(R.string.success_bene_add_message), amountLimit, timeLimit, activity.getString(R.string.dom_cur));
                        } else if (response.optString("_message_type").equalsIgnoreCase("BANK")) {
                            // BANK requires all three limit keys; a missing one throws
                            // JSONException and ends the handling in the catch below.
                            String newTrnxTimeLimit = response.getString("beneNewTrnxTimeLimit");
                            String transactionAmountLimit = response.getString("beneTransactionAmountLimit");
                            String channelAmountLimit = response.getString("beneChannelAmountLimit");
                            // The Arabic strings are not format templates with the values inside.
                            // The amount and currency label are appended after the text instead;
                            // for example, a transaction limit of 500 gives the translated text, "
                            // 500 ", then the currency label.
                            message = String.format(activity.getString(R.string.bene_add_msg1), newTrnxTimeLimit) + " "
                                    + (AppController.isArabic
                                    ? String.format(activity.getString(R.string.bene_add_msg2_ar)) + " " + transactionAmountLimit + " " + activity.getString(R.string.dom_cur)
                                    : String.format(activity.getString(R.string.bene_add_msg2), transactionAmountLimit, activity.getString(R.string.dom_cur)))
                                    + " "
                                    + (AppController.isArabic
                                    ? String.format(activity.getString(R.string.bene_add_msg3_ar)) + " " + channelAmountLimit + " " + activity.getString(R.string.dom_cur)
                                    : String.format(activity.getString(R.string.bene_add_msg3), channelAmountLimit, activity.getString(R.string.dom_cur)));
                        } else if (response.optString("_message_type").equalsIgnoreCase("EKYC")) {
                            String newTrnxTimeLimit = response.getString("beneNewTrnxTimeLimit");
                            String transactionAmountLimit = response.getString("beneTransactionAmountLimit");
                            message = String.format(activity.getString(R.string.bene_add_msg1), newTrnxTimeLimit) + " "
                                    + String.format(activity.getString(R.string.bene_add_msg2), transactionAmountLimit, activity.getString(R.string.dom_cur));
                        }
                        AppUtils.Companion.showFlashbar(activity, activity.getString(R.string.label_success), message, activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                            @Override
                            public void onNegativeBtnClicked() {
                            }

                            @Override
                            public void onPositiveBtnClicked() {
                                // Navigation happens only when the user presses OK on the
                                // flashbar.
                                ActivityNavigator.Companion.navigateAfterBeneAdded(activity, null);
                            }
                        });
                    } else if (!responseData.getName().equals("SEND_OTP_LIMIT_EXCEEDED") && !responseData.getName().equalsIgnoreCase("OTP_ATTEMPT_EXCEEDED")) {
                        if (responseData.getName() != null && responseData.getName().equals("SEND_OTP_LIMIT_WAIT")) {
                            AnalyticsTracker.INSTANCE.trackAddBeneficiaryError(activity, selectedCountry.getCountryId(), responseData.getName());
                            // The detail is expected as text, a colon, then the seconds; for
                            // example "WAIT:30" yields "30". A detail without a colon throws an
                            // index exception, which the catch absorbs.
                            String waitSeconds = responseData.getDetail().split(":")[1];
                            AppUtils.Companion.showError(activity, "Please try after " + waitSeconds + " seconds");
                        } else if (responseData.getName() != null && responseData.getName().equalsIgnoreCase("CONTACT_TYPE_REQUIRED")) {
                            AnalyticsTracker.INSTANCE.trackAddBeneficiaryError(activity, selectedCountry.getCountryId(), responseData.getName());
                            // Resets every channel flag and masked value so that only channels
                            // listed in this reply are offered.
                            hasEmail = false;
                            hasSms = false;
                            hasWhatsapp = false;
                            emailMasked = "";
                            smsMasked = "";
                            whatsappMasked = "";
                            Gson gson = new Gson();
                            JSONArray meta = response.getJSONArray("meta");
                            if (channelModels.size() > 0) {
                                channelModels.clear();
                            }
                            for (int i = 0; i < meta.length(); i++) {
                                CommunicationChannelModel channelModel = gson.fromJson(meta.getJSONObject(i).toString(), CommunicationChannelModel.class);
                                channelModels.add(channelModel);
                            }
                            // Maps each channel name to its flag and masked value. If a channel
                            // appears twice, the last non-null masked value wins.
                            for (CommunicationChannelModel channelModel : (ArrayList<CommunicationChannelModel>) channelModels) {
                                if (channelModel.getChannel() != null && channelModel.getChannel().equals("EMAIL")) {
                                    hasEmail = true;
                                    if (channelModel.getMaskedValue() != null) {
                                        emailMasked = channelModel.getMaskedValue();
                                    }
                                }
                                if (channelModel.getChannel() != null && channelModel.getChannel().equals("WHATSAPP")) {
                                    hasWhatsapp = true;
                                    if (channelModel.getMaskedValue() != null) {
                                        whatsappMasked = channelModel.getMaskedValue();
                                    }
                                }
                                if (channelModel.getChannel() != null && channelModel.getChannel().equals("SMS")) {
                                    hasSms = true;
                                    if (channelModel.getMaskedValue() != null) {
                                        smsMasked = channelModel.getMaskedValue();
                                    }
                                }
                            }
                            // The dialog opens only if at least one masked value is non-empty. A
                            // channel listed with a null masked value sets its flag but cannot
                            // open the dialog alone.
                            if (TextUtils.isEmpty(emailMasked) && TextUtils.isEmpty(smsMasked) && TextUtils.isEmpty(whatsappMasked)) {
                                AppUtils.Companion.showError(activity, activity.getString(R.string.email_mobile_whatsapp_not_verified));
                            } else {
                                // OK dismisses the dialog and resubmits with the entered code, so
                                // each round trip can bring another OTP prompt or error.
                                otpDialog.showOtpChannelDialog(new OKClickListener() {
                                    @Override
                                    public void onClosed() {
                                        if (otpDialog != null) {
                                            otpDialog.dismissDialogSafely();
                                        }
                                    }

                                    @Override
                                    public void onOKClicked(String otp) {
                                        if (otpDialog != null) {
                                            otpDialog.dismissDialogSafely();
                                        }
                                        submitBeneficiary(otp);
                                    }
                                }, hasWhatsapp, hasSms, hasEmail, whatsappMasked, smsMasked, emailMasked);
                            }
                        } else if (!responseData.getName().equalsIgnoreCase("INVALID_OTP")) {
                            String errorMessage;
                            if (responseData.getMessage() != null) {
                                errorMessage = responseData.getMessage();
                                AppUtils.Companion.showError(activity, responseData.getMessage());
                            } else {
                                errorMessage = activity.getString(R.string.error_general);
                                AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                            }
                            AnalyticsTracker.INSTANCE.trackAddBeneficiaryError(activity, selectedCountry.getCountryId(), errorMessage);
                        }
                    } else {
                        AnalyticsTracker.INSTANCE.trackAddBeneficiaryError(activity, selectedCountry.getCountryId(), responseData.getName());
                        DialogManager lockDialog = new DialogManager(activity);
                        String title = activity.getResources().getString(R.string.label_alert);
                        String lockMessage = activity.getString(R.string.account_lock_dialog_message);
                        // The helpline number and email are passed in that order to String.format;
                        // the number is also passed separately as the dialog's action value.
                        Object[] args = new Object[2];
                        args[0] = AppSessionPrefs.Companion.initialize(activity).getHelplineNumber();
                        args[1] = AppSessionPrefs.Companion.initialize(activity).getHelplineEmail();
                        lockDialog.showActionDialog(title, String.format(lockMessage, args), AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                lockDialog.dismissDialogSafely();
                                ActivityNavigator.Companion.navigateAfterAccountLock(activity);
                            }
                        }, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only builds and wires the city dialog; onCityClicked opens it with cityList. Picking a city
     * clears any town choice and fetches towns for it.
     */
    private void showCityDialog() {

        cityDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_city), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_LOCATION_DETAILS_CITY_SEARCH.name(),true);
        cityDialog.setCancelable(true);
        cityDialog.setSearchFocus(false);
        cityDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedCity = (CityModel) item;

                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsCitySelect(activity, selectedCity.getCityMasterId());
                cityText.set(AppUtils.Companion.toDisplayText(selectedCity.getCityName()));
                // loadTowns reads the selectedCity just assigned, together with selectedState, to
                // build its request.
                loadTowns();
                townText.set("");
                selectedTown=null;

            }
        });
    }

    /**
     * Country picker built after countries load. Its listener repeats the mobile-length, tel-code
     * and reset steps of countryItemListener.
     */
    private void showCountryDialog() {

        countryDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_LOCATION_DETAILS_COUNTRY_SEARCH.name(),true);
        countryDialog.setCancelable(true);
        countryDialog.setSearchFocus(false);
        countryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedCountry = (BeneCountryModel) item;
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsCountrySelect(activity, selectedCountry.getCountryId());
                countryText.set(AppUtils.Companion.toDisplayText(selectedCountry.getCountryName()));
                countryHintVisible.set(false);
                // Same parsing rule as the item listener: one length is used as is, and a list
                // such as "8,10" keeps its largest value.
                if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                    String[] mobileLengts = selectedCountry.getCountryMobileLength().split(",");
                    if (mobileLengts.length <= 1) {
                        mobileLength.set(0);
                        mobileLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                    } else {

                        int mobMaxLength = 0;
                        for (String s : mobileLengts) {
                            if (mobMaxLength < Integer.parseInt(s))
                                mobMaxLength = Integer.parseInt(s);
                        }
                        if (mobMaxLength != 0) {
                            mobileLength.set(0);
                            mobileLength.set(mobMaxLength);
                        }


                    }
                }
                // The chosen country also becomes the tel-code choice, and states are reloaded
                // after the lower levels are cleared.
                selectedTelCode = selectedCountry;
                telCodeText.set("+ " + selectedCountry.getCountryTelCode());
                selectedState = null;
                selectedDistrict = null;
                stateList.clear();
                districtList.clear();
                loadStates(true);
            }
        });
    }

    /**
     * District picker. Its listener fetches cities for the new district and blanks any earlier
     * city and town choice and text.
     */
    private void showDistrictDialog() {
        districtDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_district), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_LOCATION_DETAILS_DISTRICT_SEARCH.name(),true);
        districtDialog.setCancelable(true);
        districtDialog.setSearchFocus(false);
        districtDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedDistrict = (DistrictModel) item;
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsDistrictSelect(activity, selectedDistrict.getDistrictId());
                districtText.set(AppUtils.Companion.toDisplayText(selectedDistrict.getDistrictDesc()));
                districtHintVisible.set(false);
                loadCities();
                cityText.set("");
                townText.set("");
                selectedCity=null;
               selectedTown=null;

            }
        });
    }

    /**
     * Nationality picker over nationalityList. It only sets the nationality and its text, with no
     * analytics and no cascade.
     */
    private void showNationalityDialog() {

        nationalityDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_nationality), activity.getResources().getString(R.string.btn_close));
        nationalityDialog.setCancelable(true);
        nationalityDialog.setSearchFocus(false);
        nationalityDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedNationality = (BeneCountryModel) item;
                nationalityText.set(AppUtils.Companion.toDisplayText(selectedNationality.getNationality()));
            }
        });
    }

    /**
     * Relation picker over relationList; selecting shows the relation's local description.
     */
    private void showRelationDialog() {

        relationDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_relationship), activity.getResources().getString(R.string.btn_close));
        relationDialog.setCancelable(true);
        relationDialog.setSearchFocus(false);
        relationDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedRelation = (RelationModel) item;
                relationText.set(AppUtils.Companion.toDisplayText(selectedRelation.getLocalRelationsDesc()));
            }
        });

    }

    /**
     * State picker. Unlike stateItemListener, it also blanks the district, city and town texts and
     * selections after starting the district load.
     */
    private void showStateDialog() {
        stateDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_state), activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_LOCATION_DETAILS_STATE_SEARCH.name(),true);
        stateDialog.setCancelable(true);
        stateDialog.setSearchFocus(false);
        stateDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedState = (StateModel) item;
                AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsStateSelect(activity, selectedState.getStateId());
                stateText.set(AppUtils.Companion.toDisplayText(selectedState.getStateName()));
                stateHintVisible.set(false);
                selectedDistrict = null;
                districtList.clear();
                loadDistricts();

                districtText.set("");
                cityText.set("");
               townText.set("");
               selectedDistrict=null;
                selectedCity=null;
                selectedTown=null;
            }
        });
    }

    /**
     * Changes only the tel code; the beneficiary country and its states stay as chosen.
     */
    private void showTelCodeDialog() {
        telCodeDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country_code), activity.getResources().getString(R.string.btn_close));
        telCodeDialog.setCancelable(true);
        telCodeDialog.setSearchFocus(false);
        telCodeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedTelCode = (BeneCountryModel) item;

                telCodeText.set("+ " + selectedTelCode.getCountryTelCode());
            }
        });

    }

    /**
     * Town picker; selecting only stores the town and shows its name.
     */
    private void showTownDialog() {
        townDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_town), activity.getResources().getString(R.string.btn_close));
        townDialog.setCancelable(true);
        townDialog.setSearchFocus(false);
        townDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String searchText) {
                selectedTown = (TownModel) item;
                townText.set(AppUtils.Companion.toDisplayText(selectedTown.getTownName()));
            }
        });

    }

    /**
     * Checks in fixed order and stops at the first failure, showing one flashbar and returning
     * false. Order: relation, nationality (both only when relationRequired), homeCountry, state,
     * district, city, town (only when townRequiredBinding is true), tel code. onSaveClicked relies
     * on these checks before dereferencing the selections.
     */
    public boolean validateInputs() {
        if (relationRequired.get()) {
            if (selectedRelation == null) {
                // Each failure replaces alertDialog, so the picker callbacks later dismiss the
                // most recent alert.
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_relationship), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismissDialogSafely();
                    }
                });
                return false;
            }
            if (selectedNationality == null) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_nationality), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismissDialogSafely();
                    }
                });
                return false;
            }
        }

        if (homeCountry == null) {
            alertDialog = new DialogManager(activity);
            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_country), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }
        if (selectedState == null) {
            alertDialog = new DialogManager(activity);
            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_state), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }
        if (selectedDistrict == null) {
            alertDialog = new DialogManager(activity);
            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_district), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }
        if (selectedCity == null ) {
            alertDialog = new DialogManager(activity);

            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_city), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }
        if (townRequiredBinding.get() && selectedTown==null) {
            alertDialog = new DialogManager(activity);
            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_town), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }

        if (selectedTelCode == null) {
            alertDialog = new DialogManager(activity);
            alertDialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_select_tel_code), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialogSafely();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Requires selectedDistrict and selectedState to be non-null. cityList is emptied first, so a
     * failed or empty reply leaves it empty and onCityClicked then does nothing. A null or empty
     * reply shows the no_city error, and onError only closes the loader.
     */
    public void loadCities() {
        if(cityList.size()>0){
            cityList.clear();
        }
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // Uses the state's string id and the district id, plus the shared source, channel and town
        // flags.
        CityListRequest cityListRequest = new CityListRequest(selectedDistrict.getDistrictId(),selectedState.getStateIdStr(),this.sourceCode,this.channelCode,this.townRequired);
        cityListRequest.loadCities(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if(response!=null && response.length()>0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            // An element that cannot be read is printed and skipped; the rest are
                            // still added.
                            CityModel cityModel = gson.fromJson(response.getJSONObject(i).toString(), CityModel.class);
                            cityList.add(cityModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    showCityDialog();
                }  else {
                    AppUtils.Companion.showError(activity, activity.getString(R.string.no_city));
                }
            }
            @Override
            public void onError(ApiError apiError) {
                progressDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Fetches the country list once and builds the country, nationality and tel-code pickers from
     * it. Along the way it applies the home country's mobile length and tel code, and preselects
     * the default country so its states load right away. With showLoader false, it reuses a loader
     * opened earlier.
     */
    public void loadCountries(boolean showLoader) {
        if (showLoader) {
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        }
        new CountryListOptionsRequest(true).fetch(false,new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                Gson gson = new Gson();
                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            BeneCountryModel countryModel = gson.fromJson(response.getJSONObject(i).toString(), BeneCountryModel.class);

                            // Only when the app_country resource is OMAN and the helper agrees,
                            // three specific country names get " OF CHINA" appended before they
                            // are stored and shown.
                            if ((activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) && AppUtils.Companion.shouldAppendChinaSuffix(activity)) {
                                if (countryModel.getCountryName().equalsIgnoreCase("hong kong") || countryModel.getCountryName().equalsIgnoreCase("taiwan") || countryModel.getCountryName().equalsIgnoreCase("macau")) {
                                    countryModel.setCountryName(countryModel.getCountryName() + " OF CHINA");

                                }
                            }

                            // The profile is read from session prefs once per country element.
                            AppSessionPrefs sessionPrefs= AppSessionPrefs.Companion.initialize(activity);
                            UserProfile userProfile=sessionPrefs.getProfile();
                            // A null home country leaves these defaults unset.
                            if (homeCountry != null && countryModel.getCountryId().equalsIgnoreCase(homeCountry.getCountryId())) {
                                // The home country's entry sets the default mobile length and tel
                                // code, so the phone field is usable before any country is picked.
                                countryHintVisible.set(false);
                                if (countryModel.getCountryMobileLength() != null) {
                                    String[] mobileLenghts = countryModel.getCountryMobileLength().split(",");
                                    if (mobileLenghts.length <= 1) {
                                        mobileLength.set(0);
                                        mobileLength.set(Integer.valueOf(countryModel.getCountryMobileLength()));

                                    } else {

                                        int mobMaxLength = 0;
                                        for (String s : mobileLenghts) {
                                            if (mobMaxLength < Integer.parseInt(s))
                                                mobMaxLength = Integer.parseInt(s);
                                        }
                                        if (mobMaxLength != 0) {
                                            mobileLength.set(0);
                                            mobileLength.set(mobMaxLength);
                                        }

                                    }
                                }
                                telCodeText.set("+ " + countryModel.getCountryTelCode());
                                selectedTelCode = countryModel;

                                if (profileMode) {
                                   if(userProfile!=null && !TextUtils.isEmpty(userProfile.getTenantCode())) {
                                       userProfile.getTenantCode().equalsIgnoreCase(countryModel.getCountryCode());
                                   }
                                } else {

                                    // Outside profile mode the home country also becomes the
                                    // preselected nationality, which satisfies the nationality
                                    // check in validateInputs without a pick.
                                    selectedNationality = countryModel;

                                }
                            }

                            // The default country from AppConfig becomes selectedCountry even if
                            // it differs from the home country; this is what lets states load
                            // without user input.
                            if (countryModel.getCountryId().equals(AppConfig.Companion.getDefaultCountryId())) {
                                selectedCountry = countryModel;
                                countryText.set(AppUtils.Companion.toDisplayText(countryModel.getCountryName()));
                            }
                            // Every country goes into countryList, but only those with a
                            // nationality value go into nationalityList.
                            countryList.add(countryModel);
                            if (countryModel.getNationality() != null) {
                                nationalityList.add(countryModel);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The adapter and dialogs are built even for a null reply, then over an empty
                // list.
                countryAdapter = new CountryAdapter(activity, R.layout.custom_row, countryList);
                countryAdapterBinding.set(countryAdapter);
                showCountryDialog();
                showNationalityDialog();
                showTelCodeDialog();
                // With a default country, loadStates(false) inherits the open loader and dismisses
                // it on its own reply; otherwise the loader is closed here.
                if (selectedCountry != null) {
                    loadStates(false);
                } else {
                    progressDialog.dismissDialogSafely();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // On failure only the loader closes, and no country dialogs are built.
                progressDialog.dismissDialogSafely();
            }

        });
    }

    /**
     * Requires selectedState to be non-null. This method does not clear districtList; its callers
     * clear it first, since entries are only appended. A null or empty reply shows the no_district
     * error and keeps the previous district dialog.
     */
    public void loadDistricts() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        DistrictListRequest districtListRequest = new DistrictListRequest(selectedState.getStateIdStr(),sourceCode,channelCode,townRequired);
        districtListRequest.loadDistricts(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if(response!=null && response.length()>0) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        DistrictModel districtModel = gson.fromJson(response.getJSONObject(i).toString(),DistrictModel.class);
                        districtList.add(districtModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A state with exactly one district auto-selects it and goes straight on to
                // loading cities, so the user skips a one-item picker.
                if(districtList.size()==1){
                    selectedDistrict=(DistrictModel)districtList.get(0);
                    AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsDistrictSelect(activity, selectedDistrict.getDistrictId());
                    districtText.set(AppUtils.Companion.toDisplayText(selectedDistrict.getDistrictDesc()));
                    districtHintVisible.set(false);
                    loadCities();
                    cityText.set("");
                    townText.set("");
                    selectedCity=null;
                    selectedTown=null;
                }
                // Adapter and dialog are rebuilt only for a non-empty reply, always over the full
                // district list.
                districtAdapter = new DistrictAdapter(activity, R.layout.custom_row, districtList);
                districtAdapterBinding.set(districtAdapter);

                showDistrictDialog();
                }  else {
                    AppUtils.Companion.showError(activity, activity.getString(R.string.no_district));
                }
            }

            @Override
            public void onError(ApiError apiError) {
                progressDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Requires selectedCountry to be non-null. The Crashlytics instance is handed to the request
     * and its custom keys are cleared after the reply. With showLoader false, it closes a loader
     * opened by loadCountries or loadRelations.
     */
    public void loadStates(boolean showLoader) {
        if (showLoader) {
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        }
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        StateListRequest stateListRequest =  new StateListRequest(selectedCountry.getCountryId(), this.sourceCode, this.channelCode ,this.townRequired,firebaseCrashlytics);
        stateListRequest.loadStates(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();


                // States are parsed and the dialog rebuilt only when the reply name is SUCCESS.
                // Any other non-null name shows nothing. A null name shows the reply message or
                // the general error.
                if (responseData.getName() != null) {
                    if (responseData.getName().equalsIgnoreCase("SUCCESS")) {
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                StateModel stateModel = gson.fromJson(response.getJSONObject(i).toString(), StateModel.class);
                                // States without a name are left out of the list.
                                if (stateModel.getStateName() != null) {
                                    stateList.add(stateModel);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        showStateDialog();
                    }
                } else if (responseData.getMessage() != null) {
                    AppUtils.Companion.showError(activity, responseData.getMessage());
                } else {
                    AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                }
                // Sets the four custom keys to null after every reply, so later crash reports do
                // not carry this request's values.
                firebaseCrashlytics.setCustomKey("BeneContactDetailViewModel_country_id",(String) null);
                firebaseCrashlytics.setCustomKey("BeneContactDetailViewModel_request",(String) null);
                firebaseCrashlytics.setCustomKey("BeneContactDetailViewModel_response",(String) null);
                firebaseCrashlytics.setCustomKey("BeneContactDetailViewModel_response_from_backend",(String) null);
                // The adapter is rebuilt even after a failed reply, over whatever stateList
                // currently holds.
                stateAdapter = new StateAdapter(activity, R.layout.custom_row, stateList);
                stateAdapterBinding.set(stateAdapter);
            }

            @Override
            public void onError(ApiError apiError) {
                progressDialog.dismissDialogSafely();
            }
        });

    }

    /**
     * Fetches relations, then always chains into loadCountries(false) on a reply. The loader
     * opened here stays open through that chain. On error the loader closes and countries are
     * never loaded.
     */
    public void loadRelations() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));

        new BnfcryRelationsRequest().fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                Gson gson = new Gson();
                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            RelationModel relationModel = gson.fromJson(response.getJSONObject(i).toString(), RelationModel.class);
                            relationList.add(relationModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    showRelationDialog();
                }

                // In profile mode the relation marked self is chosen and the field locked. If
                // several are marked, the last one wins; if none is, nothing is chosen and
                // validation will ask for a relation.
                if (profileMode) {
                    for (RelationModel rm : (ArrayList<RelationModel>) relationList) {
                        if (rm.isSelf()) {
                            selectedRelation = rm;
                            relationText.set(AppUtils.Companion.toDisplayText(selectedRelation.getLocalRelationsDesc()));
                            relationEnabled.set(false);
                        }
                    }
                } else {

                    relationEnabled.set(true);
                }

                // Countries load only after relations, so the loader spans both requests.
                loadCountries(false);
            }

            @Override
            public void onError(ApiError apiError) {
                progressDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Requires selectedState and selectedCity to be non-null. townList is emptied first. Unlike
     * loadCities, an empty reply shows no error and keeps the previous town dialog.
     */
    public void loadTowns(){
        if (townList.size() >0){
            townList.clear();
        }
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // The city id sent is its string id; on save a null string id falls back to the numeric
        // one.
        TownListRequest townListRequest = new TownListRequest(selectedState.getStateIdStr(),selectedCity.getIdNoStr(),sourceCode,channelCode,townRequired);
        townListRequest.loadTowns(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if(response!=null && response.length()>0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            TownModel townModel = gson.fromJson(response.getJSONObject(i).toString(), TownModel.class);
                            townList.add(townModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    showTownDialog();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                progressDialog.dismissDialogSafely();
            }
        });

    }

    /**
     * Opens the picker only after a district is chosen and cities have loaded, which also
     * guarantees cityDialog was built.
     */
    public void onCityClicked(View view) {
        if (selectedDistrict != null && cityList.size()>0) {
            cityDialog.showSpinner(cityList);
        }

    }

    /**
     * Clears only the state, district and mobile number. The country, city, town choices and all
     * lists are left as they were.
     */
    public void onResetLocation(View view){

        stateText.set("");
        stateHintVisible.set(true);
        selectedState = null;
        districtText.set("");
        districtHintVisible.set(true);
        selectedDistrict = null;

        mobileNumber.set("");

    }

    /**
     * A non-empty countryList means loadCountries finished and built countryDialog.
     */
    public void onCountryClicked(View view) {
        if(countryList.size()>0) {
            countryDialog.showSpinner(countryList);
        }
    }

    public void onDistrictClicked(View view) {
        if (selectedState != null && districtList.size()>0) {
            districtDialog.showSpinner(districtList);
        }
    }

    /**
     * Guards on the dialog rather than the list, so an empty nationality list still opens an empty
     * picker.
     */
    public void onNationalityClicked(View view) {

        if (nationalityDialog != null) {
            nationalityDialog.showSpinner(nationalityList);
        }
    }

    /**
     * Does nothing unless validateInputs passes. It then copies the selections into
     * personalDetail, posts it through submitBeneDetail, and logs the body. Relation and
     * nationality are copied only when required, and the town only when townRequiredBinding is
     * true.
     */
    public void onSaveClicked(View view) {
        if (validateInputs()) {
            if (relationRequired.get()) {
                personalDetail.setRelationsId(selectedRelation.getRelationsId());
                personalDetail.setNationality(selectedNationality.getCountryId());
            }
            personalDetail.setCountryId(selectedCountry.getCountryId());
            personalDetail.setStateId(selectedState.getStateIdStr());
            personalDetail.setDistrictId(selectedDistrict.getDistrictId());
            personalDetail.setApiBeneNameEdited(beneNameEdited);
            if(selectedCity.getIdNoStr()==null){ // city id may come as a number or as a string
                personalDetail.setCityId(String.valueOf(selectedCity.getIdNo()));
            }else {
                personalDetail.setCityId(String.valueOf(selectedCity.getIdNoStr()));
            }
            if(townRequiredBinding.get()){
                personalDetail.setTownId(selectedTown.getTownId());
            }
            personalDetail.setCountryTelCode(selectedTelCode.getCountryTelCode());
            // An empty or null mobile number is stored as an empty string, so the field is always
            // present in the JSON.
            if (mobileNumber.get() != null && !TextUtils.isEmpty(mobileNumber.get())) {
                personalDetail.setMobileNumber(mobileNumber.get());
            } else {

                personalDetail.setMobileNumber("");
            }
            // Logs the numeric city id, even when the saved city id came from the string form.
            AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsSubmit(activity,
                    selectedCountry.getCountryId(),
                    selectedState.getStateId(),
                    selectedDistrict.getDistrictId(),
                    selectedCity.getIdNo());

            Gson gson = new Gson();
            // Serialized after all setters, so the body reflects the current selections; it is
            // built once and shared by the request and the debug log.
            final String postBody = gson.toJson(personalDetail);

            submitBeneDetail(postBody);


            // The body is re-parsed only to log it; a parse failure is printed and does not affect
            // the request already sent.
            try {
                AppUtils.Companion.logDebug("BenePersonalDetail", new JSONObject(postBody).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * relationDialog exists only after loadRelations received a non-null reply.
     */
    public void onRelationClicked(View view) {
        if (relationDialog != null) {
            relationDialog.showSpinner(relationList);
        }
    }

    /**
     * Requires a country and a loaded state list; both clear or fill together in the selection
     * handlers.
     */
    public void onStateClicked(View view) {
        if (selectedCountry != null && stateList.size()>0) {
            stateDialog.showSpinner(stateList);
        }
    }

    /**
     * Builds a fresh list on each click from the countries whose tel code is non-empty and not the
     * literal text "null". For example, a country with tel code "null" is not offered. The picker
     * shows flags for these entries.
     */
    public void onTelCodeClicked(View view) {
        ArrayList teleCodeCountryList = new ArrayList();
        for (DialogObject countryItem : (ArrayList<DialogObject>) countryList) {

            DialogObject selectedDialog=countryItem;
            BeneCountryModel country = (BeneCountryModel) countryItem;
            if (!TextUtils.isEmpty(country.getCountryTelCode()) &&
                    country.getCountryTelCode() != null && !country.getCountryTelCode().equalsIgnoreCase("null")) {
                teleCodeCountryList.add(selectedDialog);
            }
        }
        if (telCodeDialog != null) {
            telCodeDialog.showSpinnerWithFlag(teleCodeCountryList,true);
        }
    }

    /**
     * Needs a chosen city and loaded towns, which also means townDialog was built.
     */
    public void onTownClicked(View view) {
        if(selectedCity !=null && townList.size()>0) {
            townDialog.showSpinner(townList);
        }
    }


    /**
     * countryFor selects the target, compared ignoring case: "COUNTRY" repeats the cascade from
     * the country listeners, "NATIONALITY" sets the nationality, and "TEL_CODE" sets the code
     * only. Any other value changes nothing. Every path ends by dismissing alertDialog.
     */
    @Override
    public void onCountrySelected(BeneCountryModel countryModel, String countryFor) {
        if (countryFor.equalsIgnoreCase("COUNTRY")) {
            selectedCountry = countryModel;
            AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsCountrySelect(activity, selectedCountry.getCountryId());
            countryText.set(AppUtils.Companion.toDisplayText(selectedCountry.getCountryName()));

            // Same length rule as the listeners: a single value is used as is, and for "8,10" the
            // field allows 10 digits.
            if (selectedCountry != null && selectedCountry.getCountryMobileLength() != null) {
                String[] mobileLengts = selectedCountry.getCountryMobileLength().split(",");
                if (mobileLengts.length <= 1) {
                    mobileLength.set(0);
                    mobileLength.set(Integer.valueOf(selectedCountry.getCountryMobileLength()));
                } else {

                    int mobMaxLength = 0;
                    for (String s : mobileLengts) {
                        if (mobMaxLength < Integer.parseInt(s))
                            mobMaxLength = Integer.parseInt(s);
                    }
                    if (mobMaxLength != 0) {
                        mobileLength.set(0);
                        mobileLength.set(mobMaxLength);
                    }
                }
            }

            // The new country also becomes the tel-code choice, and the lower levels are cleared
            // before states reload.
            selectedTelCode = selectedCountry;
            telCodeText.set("+ " + selectedCountry.getCountryTelCode());
            selectedState = null;
            selectedDistrict = null;
            stateList.clear();
            districtList.clear();

            loadStates(true);

        }
        if (countryFor.equalsIgnoreCase("NATIONALITY")) {
            selectedNationality = countryModel;
            nationalityText.set(AppUtils.Companion.toDisplayText(selectedNationality.getNationality()));
        }
        if (countryFor.equalsIgnoreCase("TEL_CODE")) {
            selectedTelCode = countryModel;
            telCodeText.set("+ " + selectedTelCode.getCountryTelCode());
        }

        alertDialog.dismissDialogSafely();
    }

    /**
     * Unlike the district dialog and item listener, this stores the district without loading
     * cities or clearing the city and town choices.
     */
    @Override
    public void onDistrictSelected(DistrictModel districtModel) {
        selectedDistrict = districtModel;
        AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsDistrictSelect(activity, selectedDistrict.getDistrictId());
        districtText.set(AppUtils.Companion.toDisplayText(selectedDistrict.getDistrictDesc()));
        alertDialog.dismissDialogSafely();
    }

    @Override
    public void onRelationSelected(RelationModel relationModel) {
        selectedRelation = relationModel;
        relationText.set(AppUtils.Companion.toDisplayText(selectedRelation.getLocalRelationsDesc()));
        alertDialog.dismissDialogSafely();
    }

    /**
     * Clears the district choice, resets the district text to its label, and reloads districts for
     * the new state.
     */
    @Override
    public void onStateSelected(StateModel stateModel) {
        selectedState = stateModel;
        AnalyticsTracker.INSTANCE.trackAddBeneLocationDetailsStateSelect(activity, selectedState.getStateId());
        stateText.set(AppUtils.Companion.toDisplayText(selectedState.getStateName()));
        alertDialog.dismissDialogSafely();
        selectedDistrict = null;
        districtList.clear();
        districtText.set(activity.getString(R.string.label_district));
        loadDistricts();
    }


    /**
     * Posts the serialized detail; a SUCCESS name, or a reply with no ResponseData, starts
     * submitBeneficiary(null). A null JSON body is treated as an error reply. Mobile-length codes
     * are turned into readable messages from the detail parts. onError shows the general error and
     * closes the loader.
     */
    public void submitBeneDetail(String requestBody) {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        PersonalDetailsRequest personalDetailsRequest=new PersonalDetailsRequest(requestBody);
        personalDetailsRequest.fetchPersonalDetails(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                progressDialog.dismissDialogSafely();
                if (response != null) {
                    // JAX_SYSTEM_ERROR is checked first, so it never reaches the success or length
                    // handling.
                    if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("JAX_SYSTEM_ERROR")) {
                        if (responseData.getMessage() != null) {
                            AppUtils.Companion.showError(activity, responseData.getMessage());
                        } else {
                            AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                        }
                    } else {

                        if (responseData != null) {
                            if (responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                                submitBeneficiary(null);
                            } else if (responseData.getName() != null &&
                                    (responseData.getName().contains("VALIDATION_LENGTH_MOBILE") || responseData.getName().contains("INCORRECT_LENGTH"))) {


                                // A server message takes priority; the detail is decoded only when
                                // no message is sent.
                                if (responseData.getMessage() != null) {
                                    AppUtils.Companion.showError(activity, responseData.getMessage());
                                } else {

                                    if (responseData.getDetail() != null) {
                                        String message = responseData.getDetail();
                                        // The detail is split on colons. Two parts give one
                                        // length, for example "X:10" gives "10 digits". Three
                                        // equal parts also give one length. If the first number is
                                        // at least the second, the first is shown with any "-"
                                        // removed. Otherwise a range is shown, for example
                                        // "X:8:10" gives "between 8 and 10".
                                        String[] separated = message.split(":");
                                        if (separated.length == 2) {
                                            AppUtils.Companion.showError(activity, "Length of Mobile number should be " + separated[1] + " digits");
                                        } else if (separated.length == 3) {
                                            if (separated[1].equals(separated[2])) {

                                                AppUtils.Companion.showError(activity, "Length of Mobile number should be " + separated[1] + " digits");
                                            } else {
                                                if (Integer.parseInt(separated[1]) >= Integer.parseInt(separated[2])) {
                                                    String min = separated[1];
                                                    if (min.contains("-"))
                                                        min = min.replace("-", "");
                                                    String max = separated[2];
                                                    if (max.contains("-"))
                                                        max.replace("-", "");

                                                    AppUtils.Companion.showError(activity, "Length of Mobile number should be " + min);
                                                } else {

                                                    AppUtils.Companion.showError(activity, "Length of Mobile number should be between " + separated[1] + " and " + separated[2]);
                                                }
                                            }
                                        } else {
                                            // Four or more parts list every length after the code,
                                            // separated by commas; for example "X:7:8:9" builds
                                            // "7, 8, 9".
                                            StringBuilder lengths = new StringBuilder();
                                            lengths.append("Length of Mobile should be of ");
                                            for (int i = 1; i < separated.length; i++) {
                                                if (i == 1) {
                                                    lengths.append(separated[i]);
                                                } else
                                                    lengths.append(", " + separated[i]);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other name shows its message or the general error, and no
                                // commit is attempted.
                                if (responseData.getMessage() != null) {
                                    AppUtils.Companion.showError(activity, responseData.getMessage());
                                } else {
                                    AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                                }
                            }
                        } else {
                            // With a body but no ResponseData, the reply is logged and treated as
                            // success.
                            AppUtils.Companion.logDebug("Response", response.toString());
                            submitBeneficiary(null);
                        }
                    }


                } else {
                    // The blacklist codes are matched against both the detail and the message.
                    if (responseData != null && ("BLACK_LISTED_CUSTOMER".equalsIgnoreCase(responseData.getDetail()) ||
                            "BLACK_LISTED_CUSTOMER".equalsIgnoreCase(responseData.getMessage()) ||
                            "BLACK_LISTED_EXISTING_CIVIL_ID".equalsIgnoreCase(responseData.getDetail()) ||
                            "BLACK_LISTED_EXISTING_CIVIL_ID".equalsIgnoreCase(responseData.getMessage()) ||
                            "BLACK_LISTED_BENEFICIARY".equalsIgnoreCase(responseData.getDetail()) ||
                            "BLACK_LISTED_BENEFICIARY".equalsIgnoreCase(responseData.getMessage()))) {
                        // The blacklist check comes first in the null-body branch, so a
                        // blacklisted reply never shows the plain message path.
                        DialogManager dialogManager = new DialogManager(activity);
                        dialogManager.showFlashbarAlert(activity.getString(R.string.success),
                                activity.getString(R.string.label_blacklisted),
                                activity.getString(R.string.btn_ok),
                                new View.OnClickListener() {


                                    @Override
                                    public void onClick(View view) {
                                        dialogManager.dismissDialogSafely();

                                    }
                                });


                    } else if (responseData != null && responseData.getDetail() != null && responseData.getDetail().contains("VALIDATION_LENGTH_MOBILE")) {
                        DialogManager dialogManager = new DialogManager(activity);

                        // Only the last colon part is used, so "X:8:10" reports 10 in the
                        // mobile-length message.
                        String message = responseData.getDetail();
                        String[] separated = message.split(":");

                        dialogManager.showFlashbarAlert(activity.getString(R.string.success),
                                activity.getString(R.string.error_mobile_length, separated[separated.length - 1]),
                                activity.getString(R.string.btn_ok),
                                new View.OnClickListener() {


                                    @Override
                                    public void onClick(View view) {
                                        dialogManager.dismissDialogSafely();

                                    }
                                });
                    } else if (responseData != null && responseData.getDetail() != null && responseData.getMessage() != null && !TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showError(activity, responseData.getMessage());
                    } else if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("JAX_SYSTEM_ERROR")) {

                        if (responseData.getMessage() != null) {
                            AppUtils.Companion.showError(activity, responseData.getMessage());

                        } else {
                            AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));

                        }
                    } else if (responseData != null && responseData.getMessage() != null) {
                        AppUtils.Companion.showError(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // Every transport failure shows the same general error, whatever ApiError holds,
                // and closes the loader.
                AppUtils.Companion.showError(activity, activity.getString(R.string.error_general));
                progressDialog.dismissDialogSafely();
            }
        });
    }

}
