/*
 * Backs a beneficiary screen that collects either the beneficiary's names in local script (up to
 * five parts) or a local institution name, and passes them to the contact detail screen. The
 * constructor picks one of the two modes from localNeeded. It scans the entity models to learn
 * which of the third to fifth name fields are shown and which are required. In edit mode it also
 * prefills names from the stored session profile. When the user taps Next, onNextClicked runs
 * validateInput, copies the fields into the shared BenePersonalDetail and starts
 * BeneficiaryContactDetailActivity with it.
 */
package com.evvato.amxremit.addbeneficiary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BenePersonalDetail;
import com.evvato.amxremit.model.EntityModel;
import com.evvato.amxremit.model.UserProfile;

import java.util.ArrayList;

import app.common.DialogManager;

public class BeneficiaryLocalDetailViewModel {
    /**
     * Text of the five local name parts. validateInput checks these values and onNextClicked
     * copies them into benePersonalDetail.
     */
    public ObservableField<String> firstNameLocal = new ObservableField<>();
    public ObservableField<String> secondNameLocal = new ObservableField<>();
    public ObservableField<String> thirdNameLocal = new ObservableField<>();
    public ObservableField<String> fourthNameLocal = new ObservableField<>();
    public ObservableField<String> fifthNameLocal = new ObservableField<>();
    public ObservableField<Boolean> firstNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> secondNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> thirdNameEnabled = new ObservableField<>(true);
    /**
     * The activity supplies the string resources and the dialog host, starts the next screen, and
     * in edit mode is used to reach the session profile.
     */
    private BaseActivity activity;
    /**
     * Replaced by a new DialogManager before each alert, so each OK listener dismisses the alert
     * shown last.
     */
    private DialogManager dialog;
    private BeneCountryModel beneCountryModel;
    /**
     * The same instance is filled in by onNextClicked and then put into the intent, so the next
     * screen receives this object's values.
     */
    private BenePersonalDetail benePersonalDetail;
    /**
     * Turns on the profile prefill in the constructor and is forwarded under the isSelf extra key.
     */
    private Boolean editMode = false;
    /**
     * Raw list whose elements are cast to EntityModel in the constructor; an element of any other
     * type throws ClassCastException there.
     */
    private ArrayList entityModels;
    /**
     * Each flag starts false and is set true only by the constructor scan. validateInput checks a
     * third, fourth or fifth name only when its flag is true.
     */
    private boolean thirdNameRequired = false;
    private boolean fourthNameRequired = false;
    private boolean   fifthNameRequired = false;

    public ObservableField<Boolean> firstNameVisible = new ObservableField<>();
    public ObservableField<Boolean> secondNameVisible = new ObservableField<>();
    public ObservableField<Boolean> thirdNameVisible = new ObservableField<>();
    public ObservableField<Boolean> fourthNameVisible = new ObservableField<>();
    public ObservableField<Boolean> fifthNameVisible = new ObservableField<>();

    /**
     * localNameEnabled and institutionNameEnabled are set to opposite values in the constructor;
     * they choose which block validateInput checks and which values onNextClicked copies.
     */
    public ObservableField<Boolean> localNameEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> institutionNameEnabled = new ObservableField<>(false);
    public ObservableField<String> institutionNameLocal = new ObservableField<>();
    /**
     * Regular expression that each checked name must match. String.matches needs the whole value
     * to match, and a null pattern throws NullPointerException once a check reaches it.
     */
    private String namePattern;

    /**
     * Forwarded to the next screen under the isIndividualSelectedKey extra.
     */
    private boolean localNameNeeded = true;
    /**
     * Only forwarded to the next screen, under the getApiBeneNameEdited extra key.
     */
    private boolean isReadOnly = false;

    /**
     * Start false and become true only when the entity list holds the matching field, whether or
     * not that field is required.
     */
    public ObservableField<Boolean> thirdNameFieldShown = new ObservableField<>(false);
    public ObservableField<Boolean> fourthNameFieldShown = new ObservableField<>(false);
    public ObservableField<Boolean> fifthNameFieldShown = new ObservableField<>(false);

    /**
     * Stores the inputs, then sets the mode, the optional-field flags and any prefill in that
     * order. entityModels must not be null, because the loop calls size() on it.
     */
    public BeneficiaryLocalDetailViewModel(BaseActivity activity,
                                           BeneCountryModel beneCountryModel, BenePersonalDetail benePersonalDetail, ArrayList entityModels,
                                           boolean editMode, String namePattern, boolean localNeeded,boolean isReadonly) {
        this.activity = activity;
        this.benePersonalDetail = benePersonalDetail;
        this.namePattern = namePattern;
        this.beneCountryModel = beneCountryModel;
        this.entityModels = entityModels;
        this.editMode = editMode;
        this.localNameNeeded = localNeeded;
        this.isReadOnly = isReadonly;

        // With localNeeded true the screen takes personal names; with false it takes one
        // institution name.
        if (localNeeded) {
            localNameEnabled.set(true);
            institutionNameEnabled.set(false);
        } else {
            localNameEnabled.set(false);
            institutionNameEnabled.set(true);
        }

        // Names are compared case-insensitively. For example, an entity named
        // "bene_third_name_local" that is not required sets thirdNameFieldShown to true and leaves
        // thirdNameRequired false, so validation skips the third name. Entities with other names
        // change nothing here.
        for (int i = 0; i < entityModels.size(); i++) {
            EntityModel entityDataModel = (EntityModel) entityModels.get(i);
            if (entityDataModel.getField().getName().equalsIgnoreCase("BENE_THIRD_NAME_LOCAL")) {
                if (entityDataModel.getField().isRequired()) {
                    thirdNameRequired = true;
                }
                thirdNameFieldShown.set(true);
            }
            if (entityDataModel.getField().getName().equalsIgnoreCase("BENE_FOURTH_NAME_LOCAL")) {
                if (entityDataModel.getField().isRequired()) {
                    fourthNameRequired = true;
                }
                fourthNameFieldShown.set(true);
            }
            if (entityDataModel.getField().getName().equalsIgnoreCase("BENE_FIFTH_NAME_LOCAL")) {
                if (entityDataModel.getField().isRequired()) {
                    fifthNameRequired = true;
                }
                fifthNameFieldShown.set(true);
            }
        }

        // Prefill the local names from the stored user profile
        if (editMode) {
            // The logged-in user's stored profile is the source of every prefilled value below.
            UserProfile profile = AppSessionPrefs.Companion.getSession(activity).getProfile();

            // An empty value or the literal text "null" (in any case, such as "NULL") counts as
            // absent, so no text is set. firstNameEnabled ends up true on both branches.
            if (!TextUtils.isEmpty(profile.getFirstNameLocal()) && !profile.getFirstNameLocal().equalsIgnoreCase("null")) {
                this.firstNameLocal.set(profile.getFirstNameLocal());
                firstNameEnabled.set(true);
            } else {
                firstNameEnabled.set(true);
            }

            // With a middle name, the middle name goes to the second field and the last name to
            // the third field. Without one, the last name moves up into the second field so the
            // second field is not left empty. For example, first "A", middle "" and last "C" give
            // first "A", second "C" and an empty third field.
            if (!TextUtils.isEmpty(profile.getMiddleNameLocal()) && !profile.getMiddleNameLocal().equalsIgnoreCase("null")) {
                this.secondNameLocal.set(profile.getMiddleNameLocal());
                secondNameEnabled.set(true);
                if (!TextUtils.isEmpty(profile.getLastNameLocal())) {
                    thirdNameLocal.set(profile.getLastNameLocal());
                    thirdNameEnabled.set(true);
                }
            } else {
                if (!TextUtils.isEmpty(profile.getLastNameLocal()) && !profile.getLastNameLocal().equalsIgnoreCase("null")) {
                    this.secondNameLocal.set(profile.getLastNameLocal());
                    secondNameEnabled.set(true);
                } else {
                    // Reached when both middle and last names are absent; the second field stays
                    // empty and validateInput will then ask for it.
                    thirdNameEnabled.set(true);
                }
                secondNameEnabled.set(true);
            }
        }
    }

    /**
     * Bound to the Next button. Nothing is copied or started unless validateInput returns true; on
     * failure validateInput has already shown the alert.
     */
    public void onNextClicked(View view) {
        if (validateInput()) {

            // Only the fields of the active mode are copied, so in institution mode any local
            // names already held by benePersonalDetail stay as they were.
            if(localNameEnabled.get()){
                // First and second names are copied without an emptiness check because
                // validateInput has already rejected empty values in this mode.
                benePersonalDetail.setLocalFirstName(firstNameLocal.get());
                benePersonalDetail.setLocalSecondName(secondNameLocal.get());

                // The optional third to fifth names are copied when non-empty. An empty field
                // clears any value benePersonalDetail already holds.
                if (!TextUtils.isEmpty(thirdNameLocal.get())) {
                    benePersonalDetail.setLocalThirdName(thirdNameLocal.get());
                } else {
                    benePersonalDetail.setLocalThirdName(null);
                }

                if (!TextUtils.isEmpty(fourthNameLocal.get())) {
                    benePersonalDetail.setLocalFourthName(fourthNameLocal.get());
                } else {
                    benePersonalDetail.setLocalFourthName(null);
                }

                if (!TextUtils.isEmpty(fifthNameLocal.get())) {
                    benePersonalDetail.setLocalFifthName(fifthNameLocal.get());
                } else {
                    benePersonalDetail.setLocalFifthName(null);
                }
            }

            // The institution name was checked in validateInput (non-empty, not all digits,
            // matches namePattern, contains a space) before it is copied here.
            if (institutionNameEnabled.get()){
                benePersonalDetail.setInstitutionNameLocal(institutionNameLocal.get());
            }
            // The extras pass the country, the filled detail, a fixed true for the extra-field
            // flag, the mode flag, editMode and isReadOnly to the next screen.
            Intent intent = new Intent(activity, BeneficiaryContactDetailActivity.class);
            intent.putExtra(BeneficiaryContactDetailActivity.Companion.getCountry(), beneCountryModel);
            intent.putExtra(BeneficiaryContactDetailActivity.Companion.getBenePersonalData(), benePersonalDetail);
            intent.putExtra(BeneficiaryContactDetailActivity.Companion.isExtraField(), true);
            intent.putExtra(BeneficiaryLocalDetailActivity.Companion.isIndividualSelectedKey(), localNameNeeded);
            intent.putExtra(BeneficiaryContactDetailActivity.Companion.isSelf(), editMode);
            intent.putExtra(BeneficiaryContactDetailActivity.Companion.getApiBeneNameEdited(),isReadOnly);

            // This method does not finish the current activity.
            activity.startActivity(intent);
        }
    }

    /**
     * Checks the fields of each enabled mode in a fixed order and stops at the first failure,
     * showing a flashbar alert with an OK button that dismisses it and returning false. Because it
     * returns on the first failure, the user sees only one error at a time.
     */
    public boolean validateInput() {
        if(localNameEnabled.get()) {
            // TextUtils.isEmpty is true for both null and "", so an untouched field fails here
            // before any matches call could run on it.
            if (TextUtils.isEmpty(firstNameLocal.get())) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_first_name_local),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;

            } else if (firstNameLocal.get().matches("[0-9]+")) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_first_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!firstNameLocal.get().matches(namePattern)) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_first_name_local),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (TextUtils.isEmpty(secondNameLocal.get())) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_second_name_local),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (secondNameLocal.get().matches("[0-9]+")) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_second_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!secondNameLocal.get().matches(namePattern)) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_second_name_local),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            }

            // The optional names are checked only when required. A third name that is shown but
            // not required is not checked at all, not even against namePattern, and onNextClicked
            // copies any non-empty text in it.
            if (thirdNameRequired) {
                if (TextUtils.isEmpty(thirdNameLocal.get())) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_third_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;

                } else if (thirdNameLocal.get().matches("[0-9]+")) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_third_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!thirdNameLocal.get().matches(namePattern)) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_third_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }

            // Same three checks as the third name, with the fourth-name messages.
            if (fourthNameRequired) {
                if (TextUtils.isEmpty(fourthNameLocal.get())) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_fourth_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;

                } else if (fourthNameLocal.get().matches("[0-9]+")) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_fourth_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!fourthNameLocal.get().matches(namePattern)) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_fourth_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }
            }

            // Same checks again for the fifth name. The emptiness test inside the pattern branch
            // always holds at that point, because an empty value has already returned false above.
            if (fifthNameRequired) {
                if (TextUtils.isEmpty(fifthNameLocal.get())) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_fifth_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (fifthNameLocal.get().matches("[0-9]+")) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_fifth_name_string_validation),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                } else if (!TextUtils.isEmpty(fifthNameLocal.get()) && !fifthNameLocal.get().matches(namePattern)) {
                    dialog = new DialogManager(activity);
                    dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_fifth_name_local),
                            activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialogSafely();
                                }
                            });
                    return false;
                }


            }
        }

        // This block runs on its own and does not depend on localNameEnabled, so if both flags
        // were true both sets of checks would apply.
        if (institutionNameEnabled.get()) {
            if (TextUtils.isEmpty(institutionNameLocal.get())) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_institute_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;

            } else if (institutionNameLocal.get().matches("[0-9]+")) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_institute_name_string_validation),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!institutionNameLocal.get().matches(namePattern)) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_institute_name),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            } else if (!institutionNameLocal.get().trim().contains(" ")) {
                dialog = new DialogManager(activity);
                dialog.showFlashbarAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_enter_institute_local_name_space),
                        activity.getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissDialogSafely();
                            }
                        });
                return false;
            }

        }
        // Reached only when every check in each enabled block has passed, or when neither mode
        // flag is true.
        return true;
    }
}
