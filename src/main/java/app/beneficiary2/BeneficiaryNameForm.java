/*
 * Backs an editable set of person and institution name fields with observable values, fills them
 * from a BeneficiaryModel, and sends changed names through BeneficiaryEditRequest. The constructor
 * fills the fields first and then calls loadFieldConfig, which fetches the field list for the
 * model's country in the background. When that response arrives, it sets the visibility, required
 * and check-enabled flags and may replace arabicNameRegex. validateInputs reads those flags and
 * submitNameChanges reads the visibility flags, so both depend on the config response having
 * arrived. Until it arrives every visibility flag is false, so a submit finds nothing to send and
 * shows the "name same" message.
 */
package app.beneficiary2;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.EntityModel;
import com.evvato.amxremit.model.ValidationRegex;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api2.BnfcryFormFieldsRequest;
import app.apiclient.request.BeneficiaryEditRequest;
import app.common.AppUtils;
import app.common.DialogManager;

/**
 * The type Beneficiary name form.
 */
public class BeneficiaryNameForm {

    /**
     * Latin-script name values, all starting as "" so that get() and TextUtils.isEmpty behave the
     * same before populateFields runs and for model values that are null.
     */
    public ObservableField<String> firstName = new ObservableField<>("");
    public ObservableField<String> secondName = new ObservableField<>("");
    public ObservableField<String> thirdName = new ObservableField<>("");
    public ObservableField<String> fourthName = new ObservableField<>("");
    public ObservableField<String> fifthName = new ObservableField<>("");
    /**
     * Local-script counterparts of the names above; validateInputs checks them against
     * arabicNameRegex instead of the Latin pattern.
     */
    public ObservableField<String> firstNameLocal = new ObservableField<>("");
    public ObservableField<String> secondNameLocal = new ObservableField<>("");
    public ObservableField<String> thirdNameLocal = new ObservableField<>("");
    public ObservableField<String> fourthNameLocal = new ObservableField<>("");
    public ObservableField<String> fifthNameLocal = new ObservableField<>("");
    /**
     * Institution names are used instead of the person names when isIndividual is false.
     */
    public ObservableField<String> institutionName = new ObservableField<>("");
    public ObservableField<String> institutionNameLocal = new ObservableField<>("");
    /**
     * Chooses which block of validateInputs runs; it is set in the constructor and set again from
     * the same status name when the field config arrives.
     */
    public ObservableField<Boolean> isIndividual = new ObservableField<>(true);
    /**
     * Visibility flags all start false, and loadFieldConfig turns them on; submitNameChanges sends
     * only fields whose flag is true, so hidden fields always go out as null.
     */
    public ObservableField<Boolean> firstNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> secondNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> thirdNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> fourthNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> fifthNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> firstNameLocalVisible = new ObservableField<>(false);
    public ObservableField<Boolean> secondNameLocalVisible = new ObservableField<>(false);
    public ObservableField<Boolean> thirdNameLocalVisible = new ObservableField<>(false);
    public ObservableField<Boolean> fourthNameLocalVisible = new ObservableField<>(false);
    public ObservableField<Boolean> fifthNameLocalVisible = new ObservableField<>(false);
    public ObservableField<Boolean> institutionNameVisible = new ObservableField<>(false);
    public ObservableField<Boolean> institutionNameLocalVisible = new ObservableField<>(false);
    /**
     * The activity hosts dialogs and snackbars and supplies string resources; the model is the
     * baseline that edits are compared with.
     */
    private BaseActivity activity;
    private BeneficiaryModel beneficiary;
    /**
     * Raw list of EntityModel objects parsed from the config response; it is never cleared, so
     * each call to loadFieldConfig appends to it and all accumulated entries are applied again.
     */
    private ArrayList entityModels = new ArrayList();
    /**
     * Default pattern for local names: one or more characters from the Unicode ranges
     * U+0621–U+064A and U+0660–U+0669 or spaces; because of the +, a trimmed empty string fails,
     * so "   " is rejected. An ARABIC_NAME entry in the field config replaces it.
     */
    private String arabicNameRegex = "^[\\u0621-\\u064A\\u0660-\\u0669 ]+$";
    /**
     * Required flags start false; loadFieldConfig sets first and second to true for individuals
     * and copies isRequired() from the config for the other fields it recognises.
     */
    private boolean firstNameRequired = false;
    private boolean secondNameRequired = false;
    private boolean thirdNameRequired = false;
    private boolean fourthNameRequired = false;
    private boolean fifthNameRequired = false;
    private boolean firstNameLocalRequired = false;
    private boolean secondNameLocalRequired = false;
    private boolean thirdNameLocalRequired = false;
    private boolean fourthNameLocalRequired = false;
    private boolean fifthNameLocalRequired = false;
    private boolean institutionNameRequired = false;
    private boolean institutionNameLocalRequired = false;
    /**
     * For first to third names and their local forms, a field is checked only when both its
     * check-enabled and required flags are true; for fourth and fifth, check-enabled matters only
     * when the field is required.
     */
    private boolean firstNameCheckEnabled = true;
    private boolean secondNameCheckEnabled = true;
    private boolean thirdNameCheckEnabled = false;
    private boolean fourthNameCheckEnabled = false;
    private boolean fifthNameCheckEnabled = false;
    private boolean firstNameLocalCheckEnabled = false;
    private boolean secondNameLocalCheckEnabled = false;
    private boolean thirdNameLocalCheckEnabled = false;
    private boolean fourthNameLocalCheckEnabled = false;
    private boolean fifthNameLocalCheckEnabled = false;

    /**
     * Institution name starts enabled, like first and second names, while the other check flags
     * wait for the field config.
     */
    private boolean institutionNameCheckEnabled = true;

    private boolean institutionNameLocalCheckEnabled = false;

    /**
     * Instantiates a new Beneficiary name form.
     *
     * @param activityParam    the activity param
     * @param beneficiaryParam the beneficiary param
     */
    public BeneficiaryNameForm(BaseActivity activityParam, BeneficiaryModel beneficiaryParam) {
        // The activity and model are kept for the lifetime of the form and are read again inside
        // both network callbacks.
        activity = activityParam;
        beneficiary = beneficiaryParam;

        // A status name that matches "Individual" in any letter case makes the form individual; a
        // null model or status makes it an institution form.
        if (beneficiaryParam != null && beneficiary.getBenificaryStatusName() != null && beneficiary.getBenificaryStatusName().equalsIgnoreCase("Individual"))
            isIndividual.set(true);
        else
            isIndividual.set(false);
        // populateFields runs synchronously before the request, so the fields already hold model
        // values when the config response makes them visible.
        populateFields();
        loadFieldConfig();
    }

    /**
     * On submit clicked.
     *
     * @param view the view
     */
    public void onSubmitClicked(View view) {
        // The view argument is ignored; every check and the network call happen in
        // submitNameChanges.
        submitNameChanges();
    }

    //populate form fields with appropriate data from the beneficiary model
    void populateFields() {

        // Latin names are title-cased for display, for example "JOHN" becomes "John"; because
        // submitNameChanges compares ignoring case, this change alone is never sent as an edit.
        if (beneficiary.getFirstName() != null) {
            firstName.set(AppUtils.COMPANION.toTitleCase(beneficiary.getFirstName()));
        }

        if (beneficiary.getSecondName() != null) {
            secondName.set(AppUtils.COMPANION.toTitleCase(beneficiary.getSecondName()));
        }

        if (beneficiary.getThirdName() != null) {
            thirdName.set(AppUtils.COMPANION.toTitleCase(beneficiary.getThirdName()));
        }

        if (beneficiary.getFourthName() != null) {
            fourthName.set(AppUtils.COMPANION.toTitleCase(beneficiary.getFourthName()));
        }

        if (beneficiary.getFiftheName() != null) {
            fifthName.set(AppUtils.COMPANION.toTitleCase(beneficiary.getFiftheName()));
        }

        // Local names are copied unchanged; a null model value leaves the field at "".
        if (beneficiary.getFirstNameLocal() != null) {
            firstNameLocal.set((beneficiary.getFirstNameLocal()));
        }

        if (beneficiary.getSecondNameLocal() != null) {
            secondNameLocal.set(beneficiary.getSecondNameLocal());
        }

        if (beneficiary.getThirdNameLocal() != null) {
            thirdNameLocal.set(beneficiary.getThirdNameLocal());
        }

        if (beneficiary.getFourthNameLocal() != null) {
            fourthNameLocal.set(beneficiary.getFourthNameLocal());
        }

        if (beneficiary.getFifthNameLocal() != null) {
            fifthNameLocal.set(beneficiary.getFifthNameLocal());
        }

        // Institution names are copied without title-casing, unlike the person names.
        if (beneficiary.getInstitutionName() != null) {
            institutionName.set(beneficiary.getInstitutionName());
        }

        if (beneficiary.getInstitutionNameLocal() != null) {
            institutionNameLocal.set(beneficiary.getInstitutionNameLocal());
        }
    }

    //if any of the form fields were edited,
    //collect all fields from form and send API request for updating names.
    //a visible field left empty is sent as a change as well.
    private void submitNameChanges() {

        // When validation fails, validateInputs has already shown a snackbar, so this method just
        // returns without sending anything.
        if (validateInputs()) {
            boolean hasChanged = false;

            // Each value stays null unless its field is visible and counts as changed, so the
            // request receives null for every hidden or unchanged field.
            String updatedFirstName = null;
            String updatedSecondName = null;
            String updatedThirdName = null;
            String updatedFourthName = null;
            String updatedFifthName = null;
            String updatedFirstNameLocal = null;
            String updatedSecondNameLocal = null;
            String updatedThirdNameLocal = null;
            String updatedFourthNameLocal = null;
            String updatedFifthNameLocal = null;
            String updatedInstitutionName = null;
            String updatedInstitutionNameLocal = null;

            // A visible field is sent in three cases: it is non-empty and differs from the model
            // value ignoring case; the model value is null and the field is non-empty; or the
            // field is empty. For example, model "SMITH" with field "Smith" sends nothing, while
            // model "SMITH" with field "Smyth" sends "Smyth".
            if (firstNameVisible.get()) {
                if (!TextUtils.isEmpty(firstName.get()) && beneficiary.getFirstName() != null && !beneficiary.getFirstName().equalsIgnoreCase(firstName.get())) {
                    updatedFirstName = firstName.get();
                    hasChanged = true;
                } else if (beneficiary.getFirstName() == null && !TextUtils.isEmpty(firstName.get())) {
                    updatedFirstName = firstName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(firstName.get())) {
                    updatedFirstName = firstName.get();
                    hasChanged = true;
                }
            }

            // Second through fifth Latin names follow the same three-case rule against their own
            // model getters.
            if (secondNameVisible.get()) {
                if (!TextUtils.isEmpty(secondName.get()) && beneficiary.getSecondName() != null && !beneficiary.getSecondName().equalsIgnoreCase(secondName.get())) {
                    updatedSecondName = secondName.get();
                    hasChanged = true;
                } else if (beneficiary.getSecondName() == null && !TextUtils.isEmpty(secondName.get())) {
                    updatedSecondName = secondName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(secondName.get())) {
                    updatedSecondName = secondName.get();
                    hasChanged = true;
                }
            }

            if (thirdNameVisible.get()) {
                if (!TextUtils.isEmpty(thirdName.get()) && beneficiary.getThirdName() != null && !beneficiary.getThirdName().equalsIgnoreCase(thirdName.get())) {
                    updatedThirdName = thirdName.get();
                    hasChanged = true;
                } else if (beneficiary.getThirdName() == null && !TextUtils.isEmpty(thirdName.get())) {
                    updatedThirdName = thirdName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(thirdName.get())) {
                    updatedThirdName = thirdName.get();
                    hasChanged = true;
                }
            }

            if (fourthNameVisible.get()) {
                if (!TextUtils.isEmpty(fourthName.get()) && beneficiary.getFourthName() != null && !beneficiary.getFourthName().equalsIgnoreCase(fourthName.get())) {
                    updatedFourthName = fourthName.get();
                    hasChanged = true;
                } else if (beneficiary.getFourthName() == null && !TextUtils.isEmpty(fourthName.get())) {
                    updatedFourthName = fourthName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(fourthName.get())) {
                    updatedFourthName = fourthName.get();
                    hasChanged = true;
                }
            }

            if (fifthNameVisible.get()) {
                if (!TextUtils.isEmpty(fifthName.get()) && beneficiary.getFiftheName() != null && !beneficiary.getFiftheName().equalsIgnoreCase(fifthName.get())) {
                    updatedFifthName = fifthName.get();
                    hasChanged = true;
                } else if (beneficiary.getFiftheName() == null && !TextUtils.isEmpty(fifthName.get())) {
                    updatedFifthName = fifthName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(fifthName.get())) {
                    updatedFifthName = fifthName.get();
                    hasChanged = true;
                }
            }

            // Local names use the same rule; the comparison ignores case here too, which makes no
            // difference for scripts without letter case.
            if (firstNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(firstNameLocal.get()) && beneficiary.getFirstNameLocal() != null && !beneficiary.getFirstNameLocal().equalsIgnoreCase(firstNameLocal.get())) {
                    updatedFirstNameLocal = firstNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getFirstNameLocal() == null && !TextUtils.isEmpty(firstNameLocal.get())) {
                    updatedFirstNameLocal = firstNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(firstNameLocal.get())) {
                    updatedFirstNameLocal = firstNameLocal.get();
                    hasChanged = true;
                }
            }

            if (secondNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(secondNameLocal.get()) && beneficiary.getSecondNameLocal() != null && !beneficiary.getSecondNameLocal().equalsIgnoreCase(secondNameLocal.get())) {
                    updatedSecondNameLocal = secondNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getSecondNameLocal() == null && !TextUtils.isEmpty(secondNameLocal.get())) {
                    updatedSecondNameLocal = secondNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(secondNameLocal.get())) {
                    updatedSecondNameLocal = secondNameLocal.get();
                    hasChanged = true;
                }
            }

            if (thirdNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(thirdNameLocal.get()) && beneficiary.getThirdNameLocal() != null && !beneficiary.getThirdNameLocal().equalsIgnoreCase(thirdNameLocal.get())) {
                    updatedThirdNameLocal = thirdNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getThirdNameLocal() == null && !TextUtils.isEmpty(thirdNameLocal.get())) {
                    updatedThirdNameLocal = thirdNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(thirdNameLocal.get())) {
                    updatedThirdNameLocal = thirdNameLocal.get();
                    hasChanged = true;
                }
            }

            if (fourthNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(fourthNameLocal.get()) && beneficiary.getFourthNameLocal() != null && !beneficiary.getFourthNameLocal().equalsIgnoreCase(fourthNameLocal.get())) {
                    updatedFourthNameLocal = fourthNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getFourthNameLocal() == null && !TextUtils.isEmpty(fourthNameLocal.get())) {
                    updatedFourthNameLocal = fourthNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(fourthNameLocal.get())) {
                    updatedFourthNameLocal = fourthNameLocal.get();
                    hasChanged = true;
                }
            }

            if (fifthNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(fifthNameLocal.get()) && beneficiary.getFifthNameLocal() != null && !beneficiary.getFifthNameLocal().equalsIgnoreCase(fifthNameLocal.get())) {
                    updatedFifthNameLocal = fifthNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getFifthNameLocal() == null && !TextUtils.isEmpty(fifthNameLocal.get())) {
                    updatedFifthNameLocal = fifthNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(fifthNameLocal.get())) {
                    updatedFifthNameLocal = fifthNameLocal.get();
                    hasChanged = true;
                }
            }

            // Institution names follow the same rule, and their flags are only turned on by the
            // non-individual branches of loadFieldConfig.
            if (institutionNameVisible.get()) {
                if (!TextUtils.isEmpty(institutionName.get()) && beneficiary.getInstitutionName() != null && !beneficiary.getInstitutionName().equalsIgnoreCase(institutionName.get())) {
                    updatedInstitutionName = institutionName.get();
                    hasChanged = true;
                } else if (beneficiary.getInstitutionName() == null && !TextUtils.isEmpty(institutionName.get())) {
                    updatedInstitutionName = institutionName.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(institutionName.get())) {
                    updatedInstitutionName = institutionName.get();
                    hasChanged = true;
                }
            }

            if (institutionNameLocalVisible.get()) {
                if (!TextUtils.isEmpty(institutionNameLocal.get()) && beneficiary.getInstitutionNameLocal() != null && !beneficiary.getInstitutionNameLocal().equalsIgnoreCase(institutionNameLocal.get())) {
                    updatedInstitutionNameLocal = institutionNameLocal.get();
                    hasChanged = true;
                } else if (beneficiary.getInstitutionNameLocal() == null && !TextUtils.isEmpty(institutionNameLocal.get())) {
                    updatedInstitutionNameLocal = institutionNameLocal.get();
                    hasChanged = true;
                } else if (TextUtils.isEmpty(institutionNameLocal.get())) {
                    updatedInstitutionNameLocal = institutionNameLocal.get();
                    hasChanged = true;
                }
            }

            // hasChanged is true when at least one visible field was changed or left empty;
            // otherwise nothing is sent and the user is told the names are unchanged.
            if (hasChanged) {
                // The same DialogManager is passed to submit and is dismissed at the start of both
                // callbacks, so the loading indicator closes on success and on error.
                final DialogManager dialog = new DialogManager(activity);
                dialog.showLoading(activity.getResources().getString(R.string.label_loading));
                // Arguments follow the request constructor's order, twelve name values and then
                // the model's id number, which identifies the record being edited.
                new BeneficiaryEditRequest(updatedFirstName, updatedSecondName, updatedThirdName,
                        updatedFourthName, updatedFifthName, updatedFirstNameLocal,
                        updatedSecondNameLocal, updatedThirdNameLocal,
                        updatedFourthNameLocal, updatedFifthNameLocal, updatedInstitutionName,
                        updatedInstitutionNameLocal, beneficiary.getIdNo()).submit(dialog, activity, new ApiClient.ResponseListener<JSONObject, ApiError>() {
                    @Override
                    public void onResponse(JSONObject response, ResponseData responseData) {
                        dialog.dismissLoading();
                        // The status name is compared ignoring case for SUCCESS, but exactly for
                        // SEND_OTP_LIMIT_WAIT.
                        if (responseData != null && responseData.getName() != null
                                && responseData.getName().equalsIgnoreCase("SUCCESS")) {

                            // On success control passes to the navigator, which decides the next
                            // screen; this form does nothing more.
                            ActivityNavigator.navigator.navigateAfterNameUpdate(activity);


                        } else if (responseData != null && responseData.getName() != null
                                && responseData.getName().equals("SEND_OTP_LIMIT_WAIT")) {

                            // The wait time is the second segment of the detail split on ":", so a
                            // detail "LIMIT:45" shows "Please try after 45 seconds".
                            String timeToWaitInSeconds = responseData.getDetail().split(":")[1];
                            AppUtils.COMPANION.showAlertSnackbar(activity, "Please try after " + timeToWaitInSeconds + " seconds");
                        } else {
                            // Any other outcome shows the server's message when there is one, and
                            // the generic error string otherwise.
                            if (responseData != null && responseData.getMessage() != null) {
                                AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                            } else {
                                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // API errors only close the loading dialog; this listener shows no message
                        // for them.
                        dialog.dismissLoading();
                    }
                });
            } else {
                // Reached when no visible field qualified as changed, for example when every
                // visible field equals its model value ignoring case.
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_update_name_same));
            }
        }
    }

    /**
     * Checks fields top to bottom and returns false at the first failure after showing one
     * snackbar for it. Person names are checked only for individuals and institution names only
     * otherwise, and the result gates submitNameChanges.
     */
    private boolean validateInputs() {
        if (isIndividual.get()) {
            // Latin names must trim to letters A–Z, digits and spaces; the * pattern accepts an
            // empty trimmed string, so "  " passes here while "Ann-Marie" fails on the hyphen.
            if (firstNameCheckEnabled && firstNameRequired) {
                if (TextUtils.isEmpty(firstName.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid first name");
                    return false;
                } else if (!firstName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid first name");
                    return false;
                }
            }

            if (secondNameCheckEnabled && secondNameRequired) {
                if (TextUtils.isEmpty(secondName.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid second name");
                    return false;
                } else if (!secondName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid second name");
                    return false;
                }
            }

            if (thirdNameCheckEnabled && thirdNameRequired) {
                if (TextUtils.isEmpty(thirdName.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid third name");
                    return false;
                } else if (!thirdName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid third name");
                    return false;
                }
            }

            // When the fourth name is required, it is checked only if the config enabled it; when
            // it is not required, any non-empty value is still pattern-checked, even if the field
            // is hidden.
            if (fourthNameRequired) {
                if (fourthNameCheckEnabled) {
                    if (TextUtils.isEmpty(fourthName.get())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fourth name");
                        return false;
                    } else if (!fourthName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fourth name");
                        return false;
                    }
                }
            } else {
                // An optional field left empty skips the pattern check entirely.
                if (!TextUtils.isEmpty(fourthName.get())) {
                    if (!fourthName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fourth name");
                        return false;
                    }
                }
            }

            // Fifth name uses the same required-or-optional split as the fourth.
            if (fifthNameRequired) {
                if (fifthNameCheckEnabled) {
                    if (TextUtils.isEmpty(fifthName.get())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fifth name");
                        return false;
                    } else if (!fifthName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fifth name");
                        return false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(fifthName.get())) {
                    if (!fifthName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid fifth name");
                        return false;
                    }
                }
            }

            // Local names use arabicNameRegex, which may have been replaced by the server's
            // ARABIC_NAME pattern; a required local field holding only Latin letters, such as
            // "Ali", fails here.
            if (firstNameLocalCheckEnabled && firstNameLocalRequired) {
                if (TextUtils.isEmpty(firstNameLocal.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local first name");
                    return false;
                } else if (!(firstNameLocal.get().trim().matches(arabicNameRegex))) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local first name");
                    return false;
                }
            }

            if (secondNameLocalCheckEnabled && secondNameLocalRequired) {
                if (TextUtils.isEmpty(secondNameLocal.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local second name");
                    return false;
                } else if (!(secondNameLocal.get().trim().matches(arabicNameRegex))) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local second name");
                    return false;
                }
            }

            if (thirdNameLocalCheckEnabled && thirdNameLocalRequired) {
                if (TextUtils.isEmpty(thirdNameLocal.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local third name");
                    return false;
                } else if (!(thirdNameLocal.get().trim().matches(arabicNameRegex))) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local third name");
                    return false;
                }
            }

            // Optional local fourth and fifth names are pattern-checked only when non-empty, in
            // the same way as their Latin counterparts.
            if (fourthNameLocalRequired) {
                if (fourthNameLocalCheckEnabled) {
                    if (TextUtils.isEmpty(fourthNameLocal.get())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fourth name");
                        return false;
                    } else if (!(fourthNameLocal.get().trim().matches(arabicNameRegex))) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fourth name");
                        return false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(fourthNameLocal.get())) {
                    if (!(fourthNameLocal.get().trim().matches(arabicNameRegex))) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fourth name");
                        return false;
                    }
                }
            }

            if (fifthNameLocalRequired) {
                if (fifthNameLocalCheckEnabled) {
                    if (TextUtils.isEmpty(fifthNameLocal.get())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fifth name");
                        return false;
                    } else if (!(fifthNameLocal.get().trim().matches(arabicNameRegex))) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fifth name");
                        return false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(fifthNameLocal.get())) {
                    if (!(fifthNameLocal.get().trim().matches(arabicNameRegex))) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local fifth name");
                        return false;
                    }
                }
            }

        } else {
            // Only this branch runs for institution forms, so person-name flags set by the config
            // have no effect on validation there.
            if (institutionNameCheckEnabled && institutionNameRequired) {
                if (TextUtils.isEmpty(institutionName.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid institute name");
                    return false;
                } else if (!institutionName.get().trim().matches("[a-zA-Z0-9 ]*")) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid institute name");
                    return false;
                }
            }

            // The local institution name is checked only when the config turned on its check flag
            // and marked it required.
            if (institutionNameLocalCheckEnabled && institutionNameLocalRequired) {
                if (TextUtils.isEmpty(institutionNameLocal.get())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local institute name");
                    return false;
                } else if (!institutionNameLocal.get().trim().matches(arabicNameRegex)) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, "Please enter a valid local institute name");
                    return false;
                }
            }
        }
        // Reached only when every applicable check passed.
        return true;
    }

    /**
     * Fetches the form field config for the model's country, then sets visibility, required and
     * check flags and the local-name pattern from it. It is public, and a repeated call appends to
     * entityModels again.
     */
    public void loadFieldConfig() {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoading(activity.getString(R.string.label_loading));

        // Only the model's country is passed; the second argument is null.
        BnfcryFormFieldsRequest bnfcryFormFieldsRequest = new BnfcryFormFieldsRequest(beneficiary.getBenificaryCountry(), null);
        bnfcryFormFieldsRequest.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                // The dialog is dismissed first so that it also closes when the later parsing
                // stops early.
                dialog.dismissLoading();
                Gson gson = new Gson();
                // A null response leaves all flags unchanged and shows the server message or a
                // generic error instead.
                if (response != null) {
                    // First and second Latin names are turned on from the status name rather than
                    // from the config entries, which are never matched for them below.
                    if (beneficiary.getBenificaryStatusName() != null && beneficiary.getBenificaryStatusName().equalsIgnoreCase("Individual")) {
                        isIndividual.set(true);
                        firstNameVisible.set(true);
                        firstNameRequired = true;
                        secondNameVisible.set(true);
                        secondNameRequired = true;
                    } else {
                        isIndividual.set(false);
                        institutionNameVisible.set(true);
                    }
                    // An empty array keeps only the visibility set just above.
                    if (response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                // Each array element is turned back into a string and mapped by
                                // Gson; an element that throws JSONException is logged and
                                // skipped, and the rest are still processed.
                                EntityModel entityModel = gson.fromJson(response.getJSONObject(i).toString(), EntityModel.class);


                                if (entityModel.getField().getValidationRegex().size() > 0) {
                                    for (int j = 0; j < entityModel.getField().getValidationRegex().size(); j++) {
                                        ValidationRegex regex = entityModel.getField().getValidationRegex().get(j);
                                        regex.getKey().equalsIgnoreCase("ARABIC_NAME");
                                    }
                                }
                                entityModels.add(entityModel);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Every accumulated model is applied in list order, and each recognised
                        // field name makes its field visible, enables its check and copies its
                        // required flag.
                        for (EntityModel model : (ArrayList<EntityModel>) entityModels) {

                            if (model.getField().getName().equals("BENE_THIRD_NAME")) {
                                thirdNameVisible.set(true);
                                thirdNameCheckEnabled = true;
                                thirdNameRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_FOURTH_NAME")) {
                                fourthNameVisible.set(true);
                                fourthNameCheckEnabled = true;
                                fourthNameRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_FIFTH_NAME")) {
                                fifthNameVisible.set(true);
                                fifthNameCheckEnabled = true;
                                fifthNameRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_FIRST_NAME_LOCAL")) {
                                firstNameLocalVisible.set(true);
                                firstNameLocalCheckEnabled = true;
                                firstNameLocalRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_SECOND_NAME_LOCAL")) {
                                secondNameLocalVisible.set(true);
                                secondNameLocalCheckEnabled = true;
                                secondNameLocalRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_THIRD_NAME_LOCAL")) {
                                thirdNameLocalVisible.set(true);
                                thirdNameLocalCheckEnabled = true;
                                thirdNameLocalRequired = model.getField().isRequired();
                                // For non-individual beneficiaries, a third local name entry
                                // switches to the local institution name and hides all five local
                                // person names. A fourth or fifth local entry later in the list
                                // turns its field back on, while one earlier stays hidden, so the
                                // result depends on response order.
                                if (beneficiary.getBenificaryStatusName() != null && !beneficiary.getBenificaryStatusName().equalsIgnoreCase("Individual")) {
                                    institutionNameLocalVisible.set(true);
                                    institutionNameLocalCheckEnabled = true;
                                    firstNameLocalVisible.set(false);
                                    secondNameLocalVisible.set(false);
                                    thirdNameLocalVisible.set(false);
                                    fourthNameLocalVisible.set(false);
                                    fifthNameLocalVisible.set(false);
                                }
                            }

                            if (model.getField().getName().equals("BENE_FOURTH_NAME_LOCAL")) {
                                fourthNameLocalVisible.set(true);
                                fourthNameLocalCheckEnabled = true;
                                fourthNameLocalRequired = model.getField().isRequired();
                            }

                            if (model.getField().getName().equals("BENE_FIFTH_NAME_LOCAL")) {
                                fifthNameLocalVisible.set(true);
                                fifthNameLocalCheckEnabled = true;
                                fifthNameLocalRequired = model.getField().isRequired();

                            }

                            // This entry shows the local institution name in both individual and
                            // institution forms; validation reads it only for institution forms.
                            if (model.getField().getName().equals("INSTITUTION_NAME_LOCAL")) {
                                institutionNameLocalVisible.set(true);
                                institutionNameLocalCheckEnabled = true;
                                institutionNameLocalRequired = model.getField().isRequired();
                            }
                            // When several entries carry an ARABIC_NAME pattern, the last one in
                            // the list wins, and that single pattern is then used for every local
                            // name and for the local institution name.
                            if (model.getField().getValidationRegex().size() > 0) {
                                for (int j = 0; j < model.getField().getValidationRegex().size(); j++) {
                                    ValidationRegex regex = model.getField().getValidationRegex().get(j);
                                    if (regex.getKey().equalsIgnoreCase("ARABIC_NAME"))
                                        arabicNameRegex = regex.getValue();
                                }
                            }

                        }
                    }
                } else if (responseData != null && responseData.getMessage() != null && !responseData.getMessage().equalsIgnoreCase("null") && !responseData.getMessage().equalsIgnoreCase("")) {
                    // The message is shown only when it is non-empty and is not the literal text
                    // "null".
                    AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                } else {
                    // Generic fallback when there is no response and no usable message.
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // On error only the dialog closes; the flags keep their defaults, so the optional
                // fields stay hidden.
                dialog.dismissLoading();
            }
        });
    }
}
