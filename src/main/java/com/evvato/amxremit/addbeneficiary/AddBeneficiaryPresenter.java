/*
 * Drives the beneficiary personal-details form. It holds the observable values the layout binds
 * to, fetches form fields, beneficiary types, institution categories, relations and countries from
 * the API, checks the input and starts the next screen. The constructor wires the text watchers
 * and radio listeners, then starts the loads, and their callbacks fill the lists and flags that
 * validate() and onNextClicked(...) later read. Picking a relation option runs
 * applyOtherDefaults() or applySelfDefaults(), which seed names, relation and nationality and
 * switch on the personal checks. Picking a beneficiary type reloads the field list and switches
 * between personal and institution checks. Shared mutable state includes the chosen relation,
 * country, type and category, the required-name flags and the lookup names that serve as the reset
 * baseline.
 */
package com.evvato.amxremit.addbeneficiary;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.analytics.TrackingEvent;
import app.api2.BnfcryFormFieldsRequest;
import app.api2.BnfcryRelationsRequest;
import app.api2.BnfcryTypesRequest;
import app.api2.CountryListOptionsRequest;
import app.api2.ValidBeneNameRequest;
import app.apiclient.request.InstitutionCategoryRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.AddBeneficiaryBinding;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

import com.evvato.amxremit.AppConfig;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.BeneCountrySelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.interfaces.RelationSelectionListener;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BenePersonalDetail;
import com.evvato.amxremit.model.BeneficiaryTypeModel;
import com.evvato.amxremit.model.EntityModel;
import com.evvato.amxremit.model.InstitutionCategoryModel;
import com.evvato.amxremit.model.RelationModel;
import com.evvato.amxremit.model.ServiceModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.model.ValidationRegex;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the binding presenter and also as the listener for country, relation and list-item picks
 * made elsewhere. onCountrySelected and onRelationSelected dismiss alertDialog, so they rely on it
 * having been created first.
 */
public class AddBeneficiaryPresenter implements BeneCountrySelectionListener, RelationSelectionListener, ItemClickedListener {

    /**
     * Name parts bound to the form. firstName and secondName start empty and are overwritten by
     * the account-holder lookup, by reset() and by both relation defaults.
     */
    public ObservableField<String> firstName = new ObservableField<>("");
    public ObservableField<String> secondName = new ObservableField<>("");
    public ObservableField<String> thirdName = new ObservableField<>("");
    public ObservableField<String> fourthName = new ObservableField<>("");
    public ObservableField<String> fifthName = new ObservableField<>("");
    /**
     * Starts true here, but the constructor sets it false. The lookup sets it true when the
     * service returned a first or a last name.
     */
    public ObservableField<Boolean> nameMatched = new ObservableField<>(true);
    public ObservableField<String> accountHolderName = new ObservableField<>("");
    public ObservableField<String> relationshipLabel = new ObservableField<>();
    public ObservableField<String> countryName = new ObservableField<>();
    public ObservableField<String> nationalityLabel = new ObservableField<>();
    public ObservableField<Boolean> firstNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> secondNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> thirdNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> beneTypeVisible = new ObservableField<>(true);
    /**
     * Set to 0 by applyOtherDefaults() and to 1 by applySelfDefaults(); it stays null until one of
     * them runs.
     */
    public ObservableField<Integer> beneficiaryMode = new ObservableField<>();
    /**
     * Set to 0 after the individual type is picked and to 1 after the non-individual one.
     */
    public ObservableField<Integer> beneficiaryTypeIndex = new ObservableField<>();
    public ObservableField<Boolean> relationEnabled = new ObservableField<>(true);
    /**
     * True when the form-fields response listed at least one field and false when it was empty.
     * When false, validate() also demands a relation and a nationality, and the self defaults join
     * the middle and last name into secondName.
     */
    public ObservableField<Boolean> secondNameRequired = new ObservableField<>(true);
    /**
     * Raised when a relation option becomes checked and the launching intent's extras hold a false
     * or missing isBank flag. Nothing here lowers it again.
     */
    public ObservableField<Boolean> relationChanged = new ObservableField<>(false);

    private AddBeneficiaryBinding binding;
    private BaseActivity activity;
    private BeneCountryModel countryModel;
    private BeneCountryModel selectedCountry;
    private RelationModel selectedRelation;
    /**
     * Holds the DialogManager of the most recent validation alert. Each failed check replaces it,
     * and the selection callbacks dismiss whichever one it holds.
     */
    private DialogManager alertDialog;
    /**
     * Raised only while parsing the form-fields response, when the matching field is marked
     * required. Nothing in the presenter lowers them again.
     */
    private boolean thirdNameRequired = false;
    private boolean fourthNameRequired = false;
    private boolean fifthNameRequired = false;
    /**
     * Layout-facing copy of selfSelected, set together with it.
     */
    public ObservableField<Boolean> selfRadioChecked = new ObservableField<>(false);
    private SpinnerDialog relationshipDialog;
    private SpinnerDialog nationalityDialog;
    /**
     * True after applySelfDefaults() ran with a profile present. loadRelations() reads it to
     * preselect the self relation when relations arrive after that choice, and it is forwarded to
     * the next screen.
     */
    private boolean selfSelected = false;
    /**
     * Loader shared by the form-fields, relations and countries requests. The relations request
     * leaves it showing and loadCountries() dismisses it.
     */
    private DialogManager progressDialog;
    /**
     * Unparameterized lists of EntityModel, RelationModel and BeneCountryModel items; every reader
     * casts the elements back.
     */
    private ArrayList entityModels = new ArrayList();
    private ArrayList relationList = new ArrayList();
    private ArrayList countryList = new ArrayList();
    /**
     * One-shot flag for the relation listener. The listener clears it before running the defaults,
     * so only one unchecked callback acts per arming.
     */
    private boolean skipRelationChange = false;
    /**
     * Default pattern for the local institution name. An ARABIC_NAME validation entry in the
     * form-fields response replaces it, and the current value is passed on to the local-detail
     * screen.
     */
    private String arabicNameRegex = "^[\\u0621-\\u064A\\u0660-\\u0669 ]+$";
    /**
     * Names from the account-holder lookup, with a JSON null turned into an empty string. reset()
     * and applyOtherDefaults() restore them, and hasChanged() compares against them.
     */
    String apiFirstName = "";
    String apiLastName = "";

    /**
     * Watchers bound to the five name inputs. Each writes a title-cased copy of the typed text
     * into its matching field.
     */
    public ObservableField<TextWatcher> firstNameInput = new ObservableField<>();
    public ObservableField<TextWatcher> secondNameInput = new ObservableField<>();
    public ObservableField<TextWatcher> thirdNameInput = new ObservableField<>();
    public ObservableField<TextWatcher> fourthNameInput = new ObservableField<>();
    public ObservableField<TextWatcher> fifthNameInput = new ObservableField<>();
    /**
     * Listeners for the beneficiary-type group and the relation group, published as observables so
     * the layout can attach them.
     */
    public ObservableField<RadioGroup.OnCheckedChangeListener> beneTypeRadioListener = new ObservableField<>();
    public ObservableField<RadioGroup.OnCheckedChangeListener> relationRadioListener = new ObservableField<>();
    /**
     * Set true by the constructor when the intent's extras hold a false or missing isBank flag,
     * and whenever the individual type is picked. Set false after the non-individual type is
     * picked.
     */
    public ObservableField<Boolean> useBankFlow = new ObservableField<>(false);
    /**
     * These start as colour resource ids, but the constructor replaces them with resolved colour
     * values. The type listener then swaps the primary and grey colours between them.
     */
    public final ObservableField<Integer> individualTextColor = new ObservableField<Integer>(R.color.colorPrimary);
    public final ObservableField<Integer> nonIndividualTextColor = new ObservableField<Integer>(R.color.colorPrimary);
    /**
     * Appended to on each successful type response. When a type is chosen, the last entry with the
     * matching code wins.
     */
    private ArrayList beneficiaryTypeList = new ArrayList();
    /**
     * Currently chosen type. Its id goes into the form-fields request and analytics, and its
     * status id goes into the submitted detail.
     */
    private BeneficiaryTypeModel beneficiaryType = null;
    private ServiceModel serviceModel;
    /**
     * Switches on the name, relation and nationality checks in validate() and the personal fields
     * in the submitted detail. The relation defaults set it true and picking either beneficiary
     * type sets it false.
     */
    public final ObservableField<Boolean> personalDetailsRequired = new ObservableField<Boolean>(false);
    /**
     * Switches on the institution checks. Only picking the non-individual type sets it true.
     */
    public final ObservableField<Boolean> institutionRequired = new ObservableField<Boolean>(false);
    /**
     * True after either relation default runs and after the non-individual type is picked; false
     * after the individual type is picked.
     */
    public final ObservableField<Boolean> profileDefaulted = new ObservableField<Boolean>(false);
    public final ObservableField<String> institutionCategoryName = new ObservableField<String>();
    public final ObservableField<String> institutionName = new ObservableField<String>("");
    public final ObservableField<String> institutionNameLocal = new ObservableField<String>("");
    private SpinnerDialog institutionCategoryDialog;
    private ArrayList institutionCategories = new ArrayList();
    /**
     * Chosen category. The category dialog or onItemClicked(...) sets it, and reset() clears it.
     */
    private InstitutionCategoryModel institutionCategory = null;
    /**
     * Forwarded to the next screen. The type listener flips it, and it stays true until then.
     */
    private boolean individual = true;
    /**
     * Visibility of the optional name inputs and the local institution name. Each turns on when
     * its field appears in a form-fields response.
     */
    public final ObservableField<Boolean> thirdNameVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> fourthNameVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> fifthNameVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> institutionNameLocalVisible = new ObservableField<Boolean>(false);
    /**
     * Picks the next screen in onNextClicked(...). It is recomputed from every form-fields
     * response.
     */
    private boolean useLocalDetailScreen = false;
    /**
     * Passed unchanged to the contact-detail screen.
     */
    private String routingBankCode = "";
    private String countryAlpha2Code = "";
    private boolean townRender = false;
    /**
     * Request body for the account-holder lookup. A null body means the lookup is never started.
     */
    private JSONObject nameCheckJson = null;

    /**
     * Needs a non-null activity, service and country, because the loads started at the end read
     * them. No load waits for another. The field load reads beneficiaryType as it stands at that
     * moment, which is null unless the type response has already been handled.
     */
    public AddBeneficiaryPresenter(BaseActivity baseActivity, BeneCountryModel beneCountryModel, ServiceModel serviceModel, AddBeneficiaryBinding binding, String routingBankCode, boolean townRender, String countryAlpha2Code, JSONObject nameCheckRequest, Boolean isFetchAccHolderName) {
        activity = baseActivity;
        countryModel = beneCountryModel;
        this.serviceModel = serviceModel;
        this.binding = binding;
        relationshipLabel.set(baseActivity.getString(R.string.label_relationship));
        nationalityLabel.set(activity.getString(R.string.label_nationality));
        this.routingBankCode = routingBankCode;
        this.countryAlpha2Code = countryAlpha2Code;
        this.townRender = townRender;
        this.nameCheckJson = nameCheckRequest;
        // Until the lookup answers, the name is treated as unmatched.
        nameMatched.set(false);
        // getColor resolves the ids into colour values. Individual starts highlighted, matching
        // the INDIVIDUAL type that loadBeneficiaryTypes() selects by default.
        individualTextColor.set(activity.getResources().getColor(R.color.colorPrimary));
        nonIndividualTextColor.set(activity.getResources().getColor(R.color.grey));
        // Bundle.getBoolean returns false for a missing key, so extras without isBank count as the
        // non-bank case and enable useBankFlow. With no extras at all, the flag stays false.
        if (activity != null) {
            if (activity.getIntent() != null) {
                if (activity.getIntent().getExtras() != null) {
                    if (!activity.getIntent().getExtras().getBoolean("isBank")) {
                        useBankFlow.set(true);
                    }
                }
            }
        }
        if (beneCountryModel != null)
            beneCountryModel.getNationality();
        progressDialog = new DialogManager(activity);
        // Relation radio handler. A checked Other or Self option reapplies the matching defaults
        // every time it is picked, which overwrites any names typed since.
        this.relationRadioListener.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // findViewById returns null for View.NO_ID (-1), the id reported when the group is
                // cleared, so a cleared group does nothing here.
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    boolean isChecked = checkedRadioButton.isChecked();
                    if (isChecked) {
                        if (activity != null) {
                            if (activity.getIntent() != null) {
                                if (activity.getIntent().getExtras() != null) {
                                    if (!activity.getIntent().getExtras().getBoolean("isBank")) {
                                        relationChanged.set(true);
                                    }
                                }
                            }
                        }
                        if (checkedId == R.id.other) {
                            applyOtherDefaults();
                        }
                        if (checkedId == R.id.self) {
                            applySelfDefaults();
                        }
                    } else {
                        if (skipRelationChange) {
                            skipRelationChange = false;
                            if (checkedId == R.id.other) {
                                applyOtherDefaults();
                            }
                            if (checkedId == R.id.self) {
                                applySelfDefaults();
                            }
                        }
                    }
                }

            }
        });
        // Title-cases each non-empty edit into firstName. The inequality test skips the write when
        // the field already holds exactly the typed text. An empty box writes nothing through this
        // watcher.
        firstNameInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !firstName.get().equals(s.toString())) {
                    firstName.set(AppUtils.COMPANION.toTitleCase(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule as the first-name watcher, writing into secondName.
        secondNameInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !secondName.get().equals(s.toString())) {
                    secondName.set(AppUtils.COMPANION.toTitleCase(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, writing into thirdName.
        thirdNameInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !thirdName.get().equals(s.toString())) {
                    thirdName.set(AppUtils.COMPANION.toTitleCase(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, writing into fourthName.
        fourthNameInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !fourthName.get().equals(s.toString())) {
                    fourthName.set(AppUtils.COMPANION.toTitleCase(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, writing into fifthName.
        fifthNameInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !fifthName.get().equals(s.toString())) {
                    fifthName.set(AppUtils.COMPANION.toTitleCase(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The category request uses its own loader, while the field request uses progressDialog.
        loadInstitutionCategories();
        loadBeneficiaryTypes();
        loadBeneficiaryFields();
        setupBeneTypeListener();
        // The lookup runs only when the caller asks for it and supplied a request body.
        if (isFetchAccHolderName) {
            if (nameCheckRequest != null)
                loadAccountHolderName();
        }

    }

    /**
     * Sends nameCheckJson to the name-validation service and seeds the first two name fields from
     * its reply. Errors are ignored, leaving nameMatched false and the names unchanged.
     */
    public void loadAccountHolderName() {
        ValidBeneNameRequest validBeneNameRequest = new ValidBeneNameRequest(nameCheckJson);
        validBeneNameRequest.validateBeneName(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONObject response = (JSONObject) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {
            }

            public void handleSuccess(JSONObject response, ResponseData responseStatus) {
                if (response != null) {
                    if (responseStatus != null) {
                        // Only a status id of "200" is acted on. Any other status, or a null
                        // response or status, changes nothing.
                        if (responseStatus.getId().equals("200")) {
                            // A missing or null exceptionMessage becomes a placeholder text, so
                            // the comparison below never sees null.
                            String exceptionMessage = response.isNull("exceptionMessage") ? "No exception message provided" : response.optString("exceptionMessage");
                            // The technical-error marker drops the match flag to false and leaves
                            // the name fields as they were.
                            if (!exceptionMessage.equals("technical_error_occured")) {
                                response.optString("accountHolderName");
                                apiFirstName = response.optString("firstName");
                                apiLastName = response.optString("lastName");
                                boolean isNameMatched = response.optBoolean("isNameMatched");
                                // optString can return the text "null" for a JSON null, so that
                                // text is mapped to an empty name. Example: firstName "X" with a
                                // null lastName gives apiFirstName "X", apiLastName "" and
                                // nameMatched true.
                                apiFirstName = apiFirstName.equals("null") ? "" : apiFirstName;
                                apiLastName = apiLastName.equals("null") ? "" : apiLastName;
                                if (apiFirstName.equals("") && apiLastName.equals("")) {
                                    nameMatched.set(false);
                                } else {
                                    nameMatched.set(true);
                                }
                                // The returned names are written as given, without the
                                // title-casing the input watchers apply.
                                firstName.set(apiFirstName);
                                secondName.set(apiLastName);
                            } else {
                                nameMatched.set(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Restores the lookup names and clears the extra names, the relation, the institution fields
     * and the nationality. The enabled flags, beneficiary mode, selfSelected and the chosen type
     * are left as they are.
     */
    public void reset() {
        firstName.set(apiFirstName);
        secondName.set(apiLastName);
        thirdName.set("");
        fourthName.set("");
        fifthName.set("");
        relationshipLabel.set("");
        selectedRelation = null;
        institutionCategoryName.set("");
        institutionCategory = null;
        institutionName.set("");
        institutionNameLocal.set("");
        nationalityLabel.set("");
        selectedCountry = null;
    }

    /**
     * Reports whether the first or second name differs from the lookup result; the third to fifth
     * names are not compared. Example: the lookup gave "X" and "", and the user typed second name
     * "Y", so the result is true. With no lookup both baselines are empty, so any entered first or
     * second name counts as a change.
     */
    public boolean hasChanged() {
        if (!firstName.get().equals(apiFirstName) || !secondName.get().equals(apiLastName)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. On failure it shows one
     * flashbar alert whose OK button dismisses it, and returns false. Personal checks run only
     * while personalDetailsRequired is set, and institution checks only while institutionRequired
     * is set. With both off, it returns true without reading any field.
     */
    public boolean validate() {
        if (personalDetailsRequired.get()) {

            // Name checks work on trimmed text. Example for the first name: "  " is empty, "A"
            // fails the 2 to 100 length rule, "12" is all digits, and "Jo-Ann" fails the letters,
            // digits and spaces rule because of the hyphen.
            if (TextUtils.isEmpty(firstName.get().trim())) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_first_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (firstName.get().trim().length() < 2 || firstName.get().trim().length() > 100) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_first_name_length_validation),
                        activity.getString(R.string.btn_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (firstName.get().trim().matches("[0-9]+")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_first_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!firstName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_first_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (TextUtils.isEmpty(secondName.get().trim())) {
                alertDialog = new DialogManager(activity);
                // The message names the second name when extra fields are in use, and the last
                // name when the form-fields list was empty.
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        secondNameRequired.get() ? activity.getString(R.string.error_enter_second_name) : activity.getString(R.string.error_enter_last_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (secondName.get().trim().matches("[0-9]+")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_second_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!secondName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_second_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (thirdNameRequired) {
                // The third-name checks close the same else-if chain, so they run only after the
                // first and second names passed their content checks. The third name's length is
                // checked further down.
                if (TextUtils.isEmpty(thirdName.get().trim())) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_third_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (thirdName.get().trim().matches("[0-9]+")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_third_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!thirdName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_third_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }
            // A required fourth or fifth name gets the same empty, all-digit and character checks
            // as the third.
            if (fourthNameRequired) {
                if (TextUtils.isEmpty(fourthName.get().trim())) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_fourth_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (fourthName.get().trim().matches("[0-9]+")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_fourth_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!fourthName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_fourth_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }
            if (fifthNameRequired) {
                if (TextUtils.isEmpty(fifthName.get().trim())) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_fifth_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (fifthName.get().trim().matches("[0-9]+")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_fifth_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!fifthName.get().matches("[a-zA-Z0-9 ]*")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_fifth_name),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }

            // Length rules for the second to fifth names come after the required-field checks.
            // Example: second name "B" with a required but empty third name reports the third name
            // first. An optional name is length-checked only when it is non-empty, so an empty
            // fourth name passes.
            if (secondName.get().trim().length() < 2 || secondName.get().trim().length() > 100) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_second_name_length_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!TextUtils.isEmpty(thirdName.get().trim()) && (thirdName.get().trim().length() < 2 || thirdName.get().trim().length() > 100)) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_third_name_length_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!TextUtils.isEmpty(fourthName.get().trim()) && (fourthName.get().trim().length() < 2 || fourthName.get().trim().length() > 100)) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_fourth_name_length_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!TextUtils.isEmpty(fifthName.get().trim()) && (fifthName.get().trim().length() < 2 || fifthName.get().trim().length() > 100)) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_fifth_name_length_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            }
            // Relation and nationality are demanded only when secondNameRequired is false, that
            // is, when the form-fields response was empty and loadRelations() ran.
            if (!secondNameRequired.get()) {
                if (selectedRelation == null) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_select_relationship),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (selectedCountry == null) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_select_nationality),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }
        }

        // Institution checks run in this order. A category must be chosen and the name must be
        // present. The name must not match the pattern arabicNameRegex starts with, must be 2 to
        // 100 long and must not be all digits. It may hold only ASCII letters, digits and
        // whitespace, and it needs a space. Example: "Acme" passes every rule but the last and
        // gets the space message, while "Acme Trading" passes.
        if (institutionRequired.get()) {
            if (institutionCategory == null) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_select_insti_cat),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (TextUtils.isEmpty(institutionName.get().trim())) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_institute_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (institutionName.get().trim().matches("^[\\u0621-\\u064A\\u0660-\\u0669 ]+$")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_institute_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (institutionName.get().trim().length() < 2 || institutionName.get().trim().length() > 100) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_institute_name_length_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (institutionName.get().trim().matches("[0-9]+")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_institute_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!institutionName.get().trim().matches("^[A-Za-z0-9\\s]+")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_institute_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!institutionName.get().trim().contains(" ")) {
                alertDialog = new DialogManager(activity);
                alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                        activity.getString(R.string.error_enter_institute_name_space),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismissDialogSafely();
                            }
                        });
                return false;
            }
            // The local name is checked only when the form fields asked for it. It must be
            // non-empty, must not be all digits, must match arabicNameRegex as last received, and
            // must contain a space.
            if (institutionNameLocalVisible.get()) {
                if (TextUtils.isEmpty(institutionNameLocal.get().trim())) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_institute_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (institutionNameLocal.get().trim().matches("[0-9]+")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_institute_name_string_validation_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!institutionNameLocal.get().matches(arabicNameRegex)) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_institute_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!institutionNameLocal.get().trim().contains(" ")) {
                    alertDialog = new DialogManager(activity);
                    alertDialog.showFlashbarAlert(activity.getString(R.string.label_error),
                            activity.getString(R.string.error_enter_institute_local_name_space),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fetches the field list for the beneficiary country and current type. From it, it derives the
     * name-field flags, the local regex and the next-screen choice. An empty list switches the
     * form to the relation and nationality path. A failed request falls back to the Other relation
     * defaults, which switch the personal checks on.
     */
    public void loadBeneficiaryFields() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // bnfyId stays null while no type has been chosen, and the request then carries a null
        // type id.
        String bnfyId = null;
        if (beneficiaryType != null)
            bnfyId = String.valueOf(beneficiaryType.getId());
        BnfcryFormFieldsRequest request = new BnfcryFormFieldsRequest(countryModel.getCountryId(), bnfyId);
        request.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONArray response = (JSONArray) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {
                progressDialog.dismissDialogSafely();
                applyOtherDefaults();
            }

            public void handleSuccess(JSONArray response, ResponseData responseStatus) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null) {
                    // The list and the next-screen choice are reset for each response, while the
                    // required and visible flags are not.
                    entityModels.clear();
                    useLocalDetailScreen = false;
                    if (response.length() > 0) {
                        // A non-empty list means the extra fields are in use, and on this path the
                        // relation and country lists are not fetched.
                        secondNameRequired.set(true);
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonData = response.getJSONObject(i);
                                // An element that is not a JSON object throws JSONException. It is
                                // logged and skipped, and the loop goes on.
                                EntityModel model = gson.fromJson(jsonData.toString(), EntityModel.class);
                                // Names are compared ignoring case here. Any listed third, fourth
                                // or fifth name becomes visible, but its required flag is raised
                                // only when the field says so.
                                if (model.getField().getName().equalsIgnoreCase("BENE_THIRD_NAME")) {
                                    if (model.getField().isRequired()) {
                                        thirdNameRequired = true;
                                    }
                                    thirdNameVisible.set(true);
                                }
                                if (model.getField().getName().equalsIgnoreCase("BENE_FOURTH_NAME")) {
                                    if (model.getField().isRequired()) {
                                        fourthNameRequired = true;
                                    }
                                    fourthNameVisible.set(true);
                                }
                                if (model.getField().getName().equalsIgnoreCase("BENE_FIFTH_NAME")) {
                                    if (model.getField().isRequired()) {
                                        fifthNameRequired = true;
                                    }
                                    fifthNameVisible.set(true);
                                }
                                // Each ARABIC_NAME validation entry replaces the local regex, so
                                // with several entries the last one read wins.
                                if (model.getField().getValidationRegex().size() > 0) {
                                    for (int j = 0; j < model.getField().getValidationRegex().size(); j++) {
                                        ValidationRegex regex = model.getField().getValidationRegex().get(j);
                                        if (regex.getKey().equalsIgnoreCase("ARABIC_NAME")) {
                                            arabicNameRegex = regex.getValue();
                                        }
                                    }
                                }
                                // entityModels is cleared when each response arrives, so it
                                // holds only the fields of the latest load, and the whole list
                                // is forwarded to the local-detail screen.
                                entityModels.add(model);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Check if any entity has BENE_FIRST_NAME_LOCAL so that we can launch the local detail screen
                        for (Object object : entityModels) {
                            EntityModel model = (EntityModel) object;
                            // These names are matched case-sensitively, unlike the loop above. The
                            // last matching entry in list order decides: INSTITUTION_NAME_LOCAL
                            // after BENE_FIRST_NAME_LOCAL leaves the flag false, and the reverse
                            // order leaves it true.
                            if (model.getField().getName().equals("BENE_FIRST_NAME_LOCAL")) {
                                useLocalDetailScreen = true;
                            }

                            // Check if this api requires local institute name
                            if (model.getField().getName().equals("INSTITUTION_NAME_LOCAL")) {
                                institutionNameLocalVisible.set(true);
                                useLocalDetailScreen = false;
                            }
                        }
                    } else {
                        // An empty list marks the simple form: one last-name field, relation and
                        // nationality required, and both lists fetched in a chain.
                        secondNameRequired.set(false);
                        loadRelations();
                    }
                } else if (responseStatus != null && responseStatus.getMessage() != null && !responseStatus.getMessage().equalsIgnoreCase("null") && !responseStatus.getMessage().equalsIgnoreCase("")) {
                    // For a null array, the status message is shown unless it is missing, empty or
                    // the text "null"; in those cases the general error is shown.
                    AppUtils.COMPANION.showAlertSnackbar(activity, responseStatus.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Fetches the types for the service group and defaults the choice to INDIVIDUAL. Failures are
     * ignored, leaving the list empty and no type chosen.
     */
    public void loadBeneficiaryTypes() {
        new BnfcryTypesRequest(String.valueOf(serviceModel.getServiceGroupMasterId())).fetch(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONArray response = (JSONArray) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {

            }

            public void handleSuccess(JSONArray response, ResponseData responseStatus) {

                Gson gson = new Gson();
                // Only a status named SUCCESS is processed. Anything else leaves the list as it
                // was.
                if (responseStatus != null && responseStatus.getName() != null && responseStatus.getName().equals("SUCCESS")) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonData = response.getJSONObject(i);
                            BeneficiaryTypeModel model = gson.fromJson(jsonData.toString(), BeneficiaryTypeModel.class);
                            // Entries are appended to whatever the list already holds.
                            beneficiaryTypeList.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    for (Object bene : beneficiaryTypeList) {
                        BeneficiaryTypeModel model = (BeneficiaryTypeModel) bene;
                        // Each INDIVIDUAL entry is selected and tracked in turn, so the last one
                        // stays chosen. If no entry has that code, beneficiaryType is left as it
                        // was.
                        if (model.getCode() != null && model.getCode().equals("INDIVIDUAL")) {
                            beneficiaryType = model;
                            AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsBeneTypeSelect(activity, beneficiaryType.getId());
                        }
                    }
                    // With one type there is nothing to choose, so the selector is hidden. An
                    // empty list leaves it visible.
                    if (beneficiaryTypeList.size() == 1) {
                        beneTypeVisible.set(false);
                    }
                }
            }
        });
    }

    /**
     * Fetches the country list, keeps only countries with a nationality, preselects the app's own
     * country and then builds the nationality dialog. It also ends the loader that loadRelations()
     * left up.
     */
    public void loadCountries() {
        new CountryListOptionsRequest(true).fetch(false, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONArray response = (JSONArray) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {
                progressDialog.dismissDialogSafely();
            }

            public void handleSuccess(JSONArray response, ResponseData responseStatus) {
                progressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                // The list is rebuilt on every call.
                countryList.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonData = response.getJSONObject(i);
                        BeneCountryModel model = gson.fromJson(jsonData.toString(), BeneCountryModel.class);
                        // When the app_country string equals OMAN ignoring case and Play Services
                        // report available, the three names compared below get " OF CHINA"
                        // appended before they are stored.
                        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") && AppUtils.COMPANION.isGooglePlayServicesAvailable(activity)) {
                            if (model.getCountryName().equalsIgnoreCase("hong kong") || model.getCountryName().equalsIgnoreCase("taiwan") || model.getCountryName().equalsIgnoreCase("macau")) {
                                model.setCountryName(model.getCountryName() + " OF CHINA");
                            }
                        }
                        // Countries without a nationality are dropped, so they can be neither
                        // listed nor preselected. The one whose id equals AppConfig's country id
                        // becomes the selection and fills the label; a later entry with the same
                        // id would replace it.
                        if (!TextUtils.isEmpty(model.getNationality())) {
                            if (model.getCountryId().equals(AppConfig.COMPANION.getCountryId())) {
                                selectedCountry = model;
                                nationalityLabel.set(AppUtils.COMPANION.toTitleCase(model.getNationality()));
                            }
                            countryList.add(model);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog object is created only here, so onNationalityClicked(...) can show it
                // only after a country list has loaded.
                showNationalityDialog();
            }
        });
    }

    /**
     * Fetches institution categories under its own loader, separate from progressDialog, and
     * builds the category dialog from them.
     */
    public void loadInstitutionCategories() {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        new InstitutionCategoryRequest().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONArray response = (JSONArray) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {
                dialogManager.dismissDialogSafely();
            }

            public void handleSuccess(JSONArray response, ResponseData responseStatus) {
                dialogManager.dismissDialogSafely();
                Gson gson = new Gson();
                institutionCategories.clear();
                // Only status id "200" with a non-null array is parsed. Otherwise the status
                // message or the general error is shown.
                if (response != null && responseStatus != null && responseStatus.getId().equals("200")) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonData = response.getJSONObject(i);
                            InstitutionCategoryModel model = gson.fromJson(jsonData.toString(), InstitutionCategoryModel.class);
                            institutionCategories.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Rebuilt after each successful load. onInstitutionCategoryClicked(...) checks
                    // for null, so a tap before the load finishes does nothing.
                    showInstitutionCategoryDialog();
                } else {
                    // With a null status, no message is shown at all.
                    if (responseStatus != null)
                        if (TextUtils.isEmpty(responseStatus.getMessage())) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, responseStatus.getMessage());
                        }
                }
            }
        });

    }

    /**
     * Fetches the relation list, builds the relationship dialog, preselects the self relation when
     * Self was already chosen, then chains into loadCountries(). On error it dismisses the loader
     * itself.
     */
    public void loadRelations() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new BnfcryRelationsRequest().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object o) {
                ApiError apiError = (ApiError) o;
                handleError(apiError);
            }

            @Override
            public void onResponse(Object o, ResponseData responseStatus) {
                JSONArray response = (JSONArray) o;
                handleSuccess(response, responseStatus);
            }

            public void handleError(ApiError error) {
                progressDialog.dismissDialogSafely();
            }

            public void handleSuccess(JSONArray response, ResponseData responseStatus) {
                Gson gson = new Gson();
                // Rebuilt for each call. Elements that are not objects are logged and skipped.
                relationList.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonData = response.getJSONObject(i);
                        RelationModel model = gson.fromJson(jsonData.toString(), RelationModel.class);
                        relationList.add(model);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                showRelationSearch();
                // Self may have been picked before the relations arrived, while
                // applySelfDefaults() found an empty list. This step fills in the self relation
                // afterwards, and the last relation flagged as self wins.
                if (selfSelected) {
                    for (Object relations : relationList) {
                        RelationModel model = (RelationModel) relations;
                        AppUtils.COMPANION.logInfo("RelationModel", model.getLocalRelationsDesc());
                        if (model.isSelf()) {
                            selectedRelation = model;
                            AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsRelationshipSelect(activity, selectedRelation.getRelationsId());
                            relationshipLabel.set(AppUtils.COMPANION.toTitleCase(selectedRelation.getLocalRelationsDesc()));
                        }
                    }
                }
                // the progress dialog stays up until the country list arrives
                loadCountries();
            }
        });
    }

    /**
     * Builds the searchable relationship picker but does not show it. Picking an item stores it,
     * logs the analytics event and sets the title-cased label. onRelationClicked(...) shows it
     * with relationList.
     */
    private void showRelationSearch() {
        relationshipDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_relationship),
                activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_PERSONAL_DETAILS_RELATIONSHIP_SEARCH.name(), true);
        relationshipDialog.setCancelable(true);
        relationshipDialog.setSearchFocus(false);
        relationshipDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject o, int position, String keySelected) {
                RelationModel item = (RelationModel) o;
                selectedRelation = item;
                AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsRelationshipSelect(activity, selectedRelation.getRelationsId());
                relationshipLabel.set(AppUtils.COMPANION.toTitleCase(item.getLocalRelationsDesc()));
            }
        });
    }

    /**
     * Builds the nationality picker the same way. A pick replaces selectedCountry and its label,
     * and onNationalityClicked(...) shows it with countryList.
     */
    private void showNationalityDialog() {
        nationalityDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_nationality),
                activity.getResources().getString(R.string.btn_close), TrackingEvent.ADD_BENE_PERSONAL_DETAILS_NATIONALITY_SEARCH.name(), true);
        nationalityDialog.setCancelable(true);
        nationalityDialog.setSearchFocus(false);
        nationalityDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject o, int position, String keySelected) {
                BeneCountryModel item = (BeneCountryModel) o;
                selectedCountry = item;
                AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsNationalitySelect(activity, selectedCountry.getCountryId());
                nationalityLabel.set(AppUtils.COMPANION.toTitleCase(item.getNationality()));
            }
        });
    }

    /**
     * Category picker without a tracking event name. A pick stores the category and shows its name
     * as given, without title-casing.
     */
    private void showInstitutionCategoryDialog() {
        institutionCategoryDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_institution_category),
                activity.getResources().getString(R.string.btn_close));
        institutionCategoryDialog.setCancelable(true);
        institutionCategoryDialog.setSearchFocus(false);
        institutionCategoryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject o, int position, String keySelected) {
                InstitutionCategoryModel item = (InstitutionCategoryModel) o;
                institutionCategoryName.set(item.getName());
                institutionCategory = item;
            }
        });
    }

    /**
     * When validate() passes, packs the entered data into a BenePersonalDetail and starts either
     * the local-detail or the contact-detail screen. When it fails, the alert is already shown and
     * nothing else happens.
     */
    public void onNextClicked(View v) {
        if (validate()) {
            BenePersonalDetail benePersonalDetail = new BenePersonalDetail();
            // Names, relation and nationality are copied only while the personal checks are
            // active. Empty optional names are left unset rather than set to empty.
            if (personalDetailsRequired.get()) {
                benePersonalDetail.setFirstName(firstName.get());
                benePersonalDetail.setSecondName(secondName.get());
                if (!TextUtils.isEmpty(thirdName.get()))
                    benePersonalDetail.setThirdName(thirdName.get());
                if (!TextUtils.isEmpty(fourthName.get()))
                    benePersonalDetail.setFourthName(fourthName.get());
                if (!TextUtils.isEmpty(fifthName.get()))
                    benePersonalDetail.setFifthName(fifthName.get());
                if (selectedRelation != null)
                    benePersonalDetail.setRelationsId(selectedRelation.getRelationsId());
                if (selectedCountry != null)
                    benePersonalDetail.setNationality(selectedCountry.getCountryId());
            }
            // The type sent on is its status id, not the id used in the requests and analytics.
            if (beneficiaryType != null)
                benePersonalDetail.setBeneficaryTypeId(String.valueOf(beneficiaryType.getBeneficaryStatusId()));

            if (institutionRequired.get()) {
                if (institutionCategory != null)
                    benePersonalDetail.setInstitutionCategoryId(String.valueOf(institutionCategory.getInstitutionCategoryId()));
                if (!TextUtils.isEmpty(institutionName.get()))
                    benePersonalDetail.setInstitutionName(institutionName.get());
                // The local institution name is sent only when its input was shown.
                if (institutionNameLocalVisible.get() && !TextUtils.isEmpty(institutionNameLocal.get()))
                    benePersonalDetail.setInstitutionNameLocal(institutionNameLocal.get());
            }
            // The submit event dereferences the type, relation and country. If any of them is
            // null, the exception is swallowed and the event is not sent, while navigation still
            // goes ahead.
            try {
                AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsSubmit(activity, beneficiaryType.getId(), selectedRelation.getRelationsId(), selectedCountry.getCountryId());
            } catch (Exception e) {

            }
            // Besides the common data, the local-detail screen receives the parsed field models
            // and the current local regex.
            if (useLocalDetailScreen) {
                Intent localDetailActivity = new Intent(activity, BeneficiaryLocalDetailActivity.class);
                localDetailActivity.putExtra(BeneficiaryLocalDetailActivity.Companion.getCountryKey(), countryModel);
                localDetailActivity.putExtra(BeneficiaryLocalDetailActivity.Companion.getBenePersonalDataKey(), benePersonalDetail);
                localDetailActivity.putExtra(BeneficiaryLocalDetailActivity.Companion.isSelfKey(), selfSelected);
                localDetailActivity.putExtra(BeneficiaryLocalDetailActivity.Companion.getLocalRegexKey(), arabicNameRegex);
                localDetailActivity.putExtra(BeneficiaryLocalDetailActivity.Companion.isIndividualSelectedKey(), individual);
                localDetailActivity.putParcelableArrayListExtra(BeneficiaryLocalDetailActivity.Companion.getEntityKey(), entityModels);
                // Both screens receive hasChanged() under the key defined by the contact-detail
                // screen.
                localDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.getApiBeneNameEdited(), hasChanged());
                activity.startActivity(localDetailActivity);
            } else {
                Intent contactDetailActivity = new Intent(activity, BeneficiaryContactDetailActivity.class);
                contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.getCountry(), countryModel);
                contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.getBenePersonalData(), benePersonalDetail);
                contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.isIndividualSelected(), individual);
                contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.isSelf(), selfSelected);
                contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.getApiBeneNameEdited(), hasChanged());
                // The routing code, town flag and two-letter code are forwarded only on this path,
                // under plain string keys.
                contactDetailActivity.putExtra("routingBankCode", routingBankCode);
                contactDetailActivity.putExtra("townRender", townRender);
                contactDetailActivity.putExtra("countryAlpha2Code", countryAlpha2Code);
                // isExtraField mirrors secondNameRequired: true when the form-fields list was
                // non-empty.
                if (secondNameRequired.get()) {
                    contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.isExtraField(), true);
                } else {
                    contactDetailActivity.putExtra(BeneficiaryContactDetailActivity.Companion.isExtraField(), false);
                }
                activity.startActivity(contactDetailActivity);
            }
        }
    }

    /**
     * Needs nationalityDialog, which exists only after loadCountries() has succeeded.
     */
    public void onNationalityClicked(View v) {
        nationalityDialog.showSpinner(countryList);

    }

    /**
     * Needs relationshipDialog, which exists only after loadRelations() has succeeded, and that
     * runs only on the empty-field-list path.
     */
    public void onRelationClicked(View v) {
        relationshipDialog.showSpinner(relationList);
    }

    /**
     * Bound to the reset control; see reset() for what is kept.
     */
    public void onResetClicked(View v) {
        reset();
    }

    public void onInstitutionCategoryClicked(View v) {
        if (institutionCategoryDialog != null) {
            institutionCategoryDialog.showSpinner(institutionCategories);
        }
    }

    /**
     * Puts the form in the someone-else state. The lookup names are restored, the extra names and
     * relation cleared, the name inputs enabled and the institution inputs cleared, and the
     * personal checks switched on. It also serves as the fallback when the form-fields request
     * fails.
     */
    public void applyOtherDefaults() {
        firstName.set(apiFirstName);
        secondName.set(apiLastName);
        thirdName.set("");
        fourthName.set("");
        fifthName.set("");
        relationshipLabel.set("");
        selectedRelation = null;
        firstNameEnabled.set(true);
        secondNameEnabled.set(true);
        thirdNameEnabled.set(true);
        selfSelected = false;
        selfRadioChecked.set(false);
        beneficiaryMode.set(0);
        relationEnabled.set(true);
        AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsCategorySelect(activity, 0);
        institutionCategoryName.set("");
        institutionName.set("");
        institutionNameLocal.set("");
        profileDefaulted.set(true);
        personalDetailsRequired.set(true);

        // Preselects the nationality whose id equals AppConfig's country id. With an empty country
        // list, as before loadCountries() has run, the earlier selectedCountry stays.
        for (Object object : countryList) {
            if (object instanceof BeneCountryModel) {
                BeneCountryModel model = (BeneCountryModel) object;
                if (!TextUtils.isEmpty(model.getNationality())) {
                    if (model.getCountryId().equals(AppConfig.COMPANION.getCountryId())) {
                        selectedCountry = model;
                        nationalityLabel.set(AppUtils.COMPANION.toTitleCase(model.getNationality()));
                    }
                }
            }
        }
    }

    /**
     * Puts the form in the self state from the saved profile: names, the self relation and the
     * user's nationality. With no profile, only the mode, the analytics event and the two flags at
     * the end change.
     */
    public void applySelfDefaults() {
        beneficiaryMode.set(1);
        AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsCategorySelect(activity, 1);
        UserProfile user = AppSessionPrefs.Companion.getInstance(activity).getProfile();
        if (user != null) {
            // Profile names are used only when the lookup returned neither name; otherwise the
            // lookup names are restored.
            if (apiFirstName.equals("") && apiLastName.equals("")) {
                if (!TextUtils.isEmpty(user.getFirstName())) {
                    firstName.set(AppUtils.COMPANION.toTitleCase(user.getFirstName()));
                    firstNameEnabled.set(true);
                }
                // With extra fields in use, the middle name goes to secondName and the last name
                // to thirdName; with no middle name, the last name goes to secondName. A middle
                // name stored as the text "null" counts as missing. Example: first F, middle M,
                // last L fill F, M, L; first F, last L fill F, L.
                if (secondNameRequired.get()) {
                    if (!TextUtils.isEmpty(user.getMiddleName()) && !user.getMiddleName().equalsIgnoreCase("null")) {
                        secondName.set(AppUtils.COMPANION.toTitleCase(user.getMiddleName()));
                        secondNameEnabled.set(true);

                        if (!TextUtils.isEmpty(user.getLastName())) {
                            thirdName.set(AppUtils.COMPANION.toTitleCase(user.getLastName()));
                            thirdNameEnabled.set(true);
                        }
                    } else if (!TextUtils.isEmpty(user.getLastName()) && !user.getLastName().equalsIgnoreCase("null")) {
                        secondName.set(AppUtils.COMPANION.toTitleCase(user.getLastName()));
                        secondNameEnabled.set(true);
                    }
                } else {
                    // On the simple form, the single last-name field gets the middle and last
                    // names joined by a space. Example: middle M, last L give "M L". A missing
                    // middle gives "L", and a last name of "null" gives "M". An empty last name
                    // leaves the field untouched, even when a middle name exists.
                    if (!TextUtils.isEmpty(user.getLastName())) {
                        if (!TextUtils.isEmpty(user.getMiddleName()) && !user.getMiddleName().equalsIgnoreCase("null")) {
                            if (!TextUtils.isEmpty(user.getMiddleName()) && !user.getMiddleName().equalsIgnoreCase("null") && !user.getLastName().equalsIgnoreCase("null")) {
                                secondName.set(AppUtils.COMPANION.toTitleCase(user.getMiddleName()) + " " + AppUtils.COMPANION.toTitleCase(user.getLastName()));
                                secondNameEnabled.set(true);
                            } else {
                                secondName.set(AppUtils.COMPANION.toTitleCase(user.getMiddleName()));
                                secondNameEnabled.set(true);
                            }
                        } else {
                            secondName.set(AppUtils.COMPANION.toTitleCase(user.getLastName()));
                            secondNameEnabled.set(true);
                        }
                    }
                }
            } else {
                firstName.set(apiFirstName);
                secondName.set(apiLastName);
            }
            // Selects the self relation when the relations are already loaded. Otherwise
            // loadRelations() does it later through selfSelected.
            for (Object relations : relationList) {
                RelationModel model = (RelationModel) relations;
                AppUtils.COMPANION.logInfo("RelationModel", model.getLocalRelationsDesc());
                if (model.isSelf()) {
                    selectedRelation = model;
                    AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsRelationshipSelect(activity, selectedRelation.getRelationsId());
                    relationshipLabel.set(AppUtils.COMPANION.toTitleCase(selectedRelation.getLocalRelationsDesc()));
                }
            }
            selfSelected = true;
            selfRadioChecked.set(true);
            // Moves focus to the title and away from the two named inputs.
            binding.titleText.requestFocus();
            binding.lastNameInput.clearFocus();
            binding.emailInput.clearFocus();

            // Nationality is matched to the profile's nationality id instead of the app country.
            // With no match, the previous choice stays.
            for (Object object : countryList) {
                if (object instanceof BeneCountryModel) {
                    BeneCountryModel model = (BeneCountryModel) object;
                    if (!TextUtils.isEmpty(model.getNationality())) {
                        if (model.getCountryId().equals(user.getNationalityId())) {
                            selectedCountry = model;
                            nationalityLabel.set(AppUtils.COMPANION.toTitleCase(model.getNationality()));
                        }
                    }
                }
            }

        }
        profileDefaulted.set(true);
        personalDetailsRequired.set(true);
    }

    /**
     * Publishes the listener for the individual and non-individual options. Each choice recolours
     * the two labels, sets the type flags, selects the matching type and reloads the field list
     * for it.
     */
    public void setupBeneTypeListener() {
        beneTypeRadioListener.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.individual) {
                    individualTextColor.set(activity.getResources().getColor(R.color.colorPrimary));
                    nonIndividualTextColor.set(activity.getResources().getColor(R.color.grey));
                    individual = true;
                    useBankFlow.set(true);
                    personalDetailsRequired.set(false);
                    institutionRequired.set(false);
                    for (Object bene : beneficiaryTypeList) {
                        BeneficiaryTypeModel model = (BeneficiaryTypeModel) bene;
                        if (model.getCode() != null && model.getCode().equals("INDIVIDUAL")) {
                            beneficiaryType = model;
                            AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsBeneTypeSelect(activity, beneficiaryType.getId());
                            // The reload runs once for each matching entry. With no INDIVIDUAL
                            // entry, the type and fields are left as they were.
                            loadBeneficiaryFields();
                        }
                    }
                    // Unchecks the relation options, so the personal checks stay off until a
                    // relation option is picked again.
                    clearRadioSelection();
                    beneficiaryTypeIndex.set(0);
                    profileDefaulted.set(false);
                    // Set false again after the reload call. A failed reload can still turn it
                    // back on through applyOtherDefaults().
                    personalDetailsRequired.set(false);
                }
                if (checkedId == R.id.non_individual) {
                    individualTextColor.set(activity.getResources().getColor(R.color.grey));
                    nonIndividualTextColor.set(activity.getResources().getColor(R.color.colorPrimary));
                    individual = false;
                    useBankFlow.set(false);
                    personalDetailsRequired.set(false);
                    // For this type the institution checks replace the personal ones, so names,
                    // relation and nationality are not validated.
                    institutionRequired.set(true);
                    for (Object bene : beneficiaryTypeList) {
                        BeneficiaryTypeModel model = (BeneficiaryTypeModel) bene;
                        if (model.getCode() != null && model.getCode().equals("NON-INDIVIDUAL")) {
                            beneficiaryType = model;
                            AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsBeneTypeSelect(activity, beneficiaryType.getId());
                            loadBeneficiaryFields();
                        }
                    }
                    beneficiaryTypeIndex.set(1);
                    profileDefaulted.set(true);
                }
            }
        });
    }

    public void clearRadioSelection() {
        binding.optionThree.setChecked(false);
        binding.optionFour.setChecked(false);
        // lets the next unchecked callback of the relation group reapply the defaults
        skipRelationChange = true;
    }

    /**
     * Callback for a country picked through an external chooser. It dismisses alertDialog, so that
     * dialog must have been created before.
     */
    @Override
    public void onCountrySelected(BeneCountryModel model, String keySelected) {
        selectedCountry = model;
        AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsNationalitySelect(activity, selectedCountry.getCountryId());
        nationalityLabel.set(AppUtils.COMPANION.toTitleCase(model.getNationality()));
        alertDialog.dismissDialogSafely();
    }

    /**
     * Accepts only institution categories, and only while alertDialog exists. Other objects and a
     * null dialog are ignored.
     */
    @Override
    public void onItemClicked(DialogObject object) {
        if (object != null && object instanceof InstitutionCategoryModel) {
            if (alertDialog != null) {
                InstitutionCategoryModel item = (InstitutionCategoryModel) object;
                institutionCategoryName.set(item.getName());
                institutionCategory = item;
                alertDialog.dismissDialogSafely();
            }
        }
    }


    /**
     * Callback for a relation picked through an external chooser. It has the same effect as the
     * relationship dialog's listener, plus dismissing alertDialog.
     */
    @Override
    public void onRelationSelected(RelationModel model) {
        selectedRelation = model;
        AnalyticsTracker.INSTANCE.trackAddBenePersonalDetailsRelationshipSelect(activity, selectedRelation.getRelationsId());
        relationshipLabel.set(AppUtils.COMPANION.toTitleCase(model.getLocalRelationsDesc()));
        alertDialog.dismissDialogSafely();
    }

}
