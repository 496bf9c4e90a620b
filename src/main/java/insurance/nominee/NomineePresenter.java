/*
 * Drives an add-or-modify nominee form: the constructor sets the title from whether an existing
 * nominee is given, fills its percent, and starts an asynchronous beneficiary fetch. The fetch
 * response keeps only active, transactable, error-free beneficiaries that are not already
 * nominees, and marks the one matching the edited nominee as selected. The user picks from that
 * list through a picker dialog whose click comes back to onItemClicked, which replaces the
 * selection and summary text. Saving hands the selection and percent to the listener. The lists
 * and selection are shared between the response handler and the click handlers.
 */
package insurance.nominee;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.apiclient.request.BeneficiaryListRequest;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.employmentDetails.model.NomineesModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import app.common.AppUtils;
import app.common.DialogManager;
import listeners.BeneficiarySelectListener;

public class NomineePresenter implements ItemClickedListener {
    private BaseActivity activity;
    /**
     * One-line summary of the selected beneficiary, built from names, relationship and bank
     * details.
     */
    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> percentText = new ObservableField<>();
    /**
     * True from the start of the beneficiary request until a response or error arrives.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    private BeneficiarySelectListener callback;
    /**
     * Created only when the picker is opened; onItemClicked ignores clicks while it is null.
     */
    private DialogManager dialog;
    /**
     * Picker candidates, filled only by the fetch response; every entry added is a
     * BeneficiaryModel.
     */
    private ArrayList<DialogObject> beneficiaries = new ArrayList<>();
    /**
     * Set either by matching the edited nominee in the response or by a picker click; save
     * requires it.
     */
    private BeneficiaryModel selectedBeneficiary = null;
    private NomineesModel nominee = null;
    /**
     * Existing nominees whose beneficiaries are removed from the picker candidates.
     */
    private ArrayList<NomineesModel> nominees;

    public NomineePresenter(BaseActivity activity,
                            BeneficiarySelectListener listener,
                            NomineesModel nominee, ArrayList<NomineesModel> nominees) {
        this.activity = activity;
        this.callback = listener;
        this.nominees = nominees;
        // A non-null nominee puts the form in modify mode; otherwise it is in add mode.
        if (nominee != null) {
            this.nominee = nominee;
            titleText.set(activity.getResources().getString(R.string.label_modify_nominee));
        } else {
            titleText.set(activity.getResources().getString(R.string.label_add_nominees));
        }
        // The fetch starts before fillNominee, so the percent shows at once while the name summary
        // appears only when the response arrives.
        loadBeneficiaries();
        fillNominee(this.nominee);
    }

    private void fillNominee(NomineesModel nominee) {
        if (nominee != null) {
            percentText.set(nominee.getPercent());
        }
    }

    private void loadBeneficiaries() {
        loading.set(true);
        new BeneficiaryListRequest(false).fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray data, ResponseData status) {
                loading.set(false);
                BeneficiaryModel item;
                final Gson gson = new Gson();
                // Rows are parsed only for a SUCCESS status with data present; any other status
                // shows its message or a general error, and a null status shows nothing.
                if (data != null && status != null && status.getStatus().equals("SUCCESS")) {
                    try {
                        for (int i = 0; i < data.length(); i++) {
                            item = gson.fromJson(data.getJSONObject(i).toString(), BeneficiaryModel.class);
                            // A row whose relationship sequence id matches the edited nominee
                            // becomes the selection, even if the filter below leaves it out of the
                            // picker.
                            if (nominee != null && item.getBeneficiaryRelationShipSeqId().equals(nominee.getBeneficiaryDetail().getBeneficiaryRelationShipSeqId())) {
                                selectedBeneficiary = item;
                                buildSummary(item);
                            }
                            // The picker gets only rows with isActive "Y", canTransact true and an
                            // empty error status list.
                            if (item.getIsActive().equals("Y") && item.getCanTransact()
                                    && item.getErrorstatusList().size() <= 0) {
                                beneficiaries.add(item);
                            }
                            // Duplicates are removed after each row, so the list is filtered
                            // repeatedly but ends up the same as a single pass at the end. If
                            // nominees contains the nominee being modified, its beneficiary leaves
                            // the picker but stays selected.
                            if (nominees.size() > 0) {
                                removeNomineeDuplicates();
                            }
                        }
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                } else if (status != null) {
                    if (TextUtils.isEmpty(status.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, status.getMessage());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // An error only clears loading; no message is shown.
                loading.set(false);
            }
        });
    }

    /**
     * Drops beneficiaries that are already nominees.
     */
    private void removeNomineeDuplicates() {
        // Removal goes through the iterator so the list can shrink while it is walked.
        Iterator<DialogObject> iterator = beneficiaries.iterator();
        while (iterator.hasNext()) {
            DialogObject beneficiary = iterator.next();
            for (NomineesModel existingNominee : nominees) {
                // The cast holds because only BeneficiaryModel rows are added to the list.
                if (((BeneficiaryModel) beneficiary).getBeneficiaryRelationShipSeqId().equals(
                        existingNominee.getBeneficiaryDetail().getBeneficiaryRelationShipSeqId())) {
                    iterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * Joins the present name parts with spaces, then appends relationship, account number, bank
     * and branch each after ", ". Example: first name "A", others null, relationship "Brother",
     * bank "X Bank" gives "A , Brother, X Bank".
     */
    private void buildSummary(BeneficiaryModel beneficiaryModel) {
        StringBuilder builder = new StringBuilder();
        if (beneficiaryModel.getFirstName() != null) {
            builder.append(beneficiaryModel.getFirstName());
            builder.append(" ");
        }
        if (beneficiaryModel.getSecondName() != null) {
            builder.append(beneficiaryModel.getSecondName());
            builder.append(" ");
        }
        if (beneficiaryModel.getThirdName() != null) {
            builder.append(beneficiaryModel.getThirdName());
            builder.append(" ");
        }
        if (beneficiaryModel.getFourthName() != null) {
            builder.append(beneficiaryModel.getFourthName());
            builder.append(" ");
        }
        if (beneficiaryModel.getFiftheName() != null) {
            builder.append(beneficiaryModel.getFiftheName());
        }
        if (beneficiaryModel.getRelationShipName() != null) {
            builder.append(", ");
            builder.append(beneficiaryModel.getRelationShipName());
        }
        if (beneficiaryModel.getBankAccountNumber() != null) {
            builder.append(", ");
            builder.append(beneficiaryModel.getBankAccountNumber());
        }
        if (beneficiaryModel.getBankName() != null) {
            builder.append(", ");
            builder.append(beneficiaryModel.getBankName());
        }
        if (beneficiaryModel.getBankBranchName() != null) {
            builder.append(", ");
            builder.append(beneficiaryModel.getBankBranchName());
        }
        nameText.set(builder.toString());
    }

    public void onPickBeneficiaryClicked(View v) {
        // The picker opens only when candidates exist; the current selection is passed in as the
        // preselected item.
        if (beneficiaries.size() > 0) {
            dialog = new DialogManager(activity);
            dialog.showPickerDialog(beneficiaries, this, selectedBeneficiary, "beneficiary");
        } else {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.beneficiary_not_found));
        }
    }

    public void onCancelClicked(View v) {
        callback.onCloseClicked();
    }

    /**
     * Save needs both a selection and a non-null percent; percentText is null until filled from an
     * existing nominee or set through its public field, and an empty string passes this check.
     */
    public void onSaveClicked(View v) {
        if (selectedBeneficiary != null) {
            if (percentText.get() != null) {
                callback.onBeneficiarySelected(selectedBeneficiary, percentText.get());
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.please_sele_bene_percent));
            }
        } else {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.please_select_beneficiary));
        }
    }

    @Override
    public void onItemClicked(DialogObject item) {
        // Clicks are handled only for a BeneficiaryModel while a picker dialog exists.
        if (item != null && item instanceof BeneficiaryModel && dialog != null) {
            // Same layout as buildSummary except that relationship, account number and bank name
            // each get a trailing space, so the example there gives "A , Brother , X Bank".
            StringBuilder builder = new StringBuilder();
            BeneficiaryModel beneficiaryModel = (BeneficiaryModel) item;
            if (beneficiaryModel.getFirstName() != null) {
                builder.append(beneficiaryModel.getFirstName());
                builder.append(" ");
            }
            if (beneficiaryModel.getSecondName() != null) {
                builder.append(beneficiaryModel.getSecondName());
                builder.append(" ");
            }
            if (beneficiaryModel.getThirdName() != null) {
                builder.append(beneficiaryModel.getThirdName());
                builder.append(" ");
            }
            if (beneficiaryModel.getFourthName() != null) {
                builder.append(beneficiaryModel.getFourthName());
                builder.append(" ");
            }
            if (beneficiaryModel.getFiftheName() != null) {
                builder.append(beneficiaryModel.getFiftheName());
            }
            if (beneficiaryModel.getRelationShipName() != null) {
                builder.append(", ");
                builder.append(beneficiaryModel.getRelationShipName());
                builder.append(" ");
            }
            if (beneficiaryModel.getBankAccountNumber() != null) {
                builder.append(", ");
                builder.append(beneficiaryModel.getBankAccountNumber());
                builder.append(" ");
            }
            if (beneficiaryModel.getBankName() != null) {
                builder.append(", ");
                builder.append(beneficiaryModel.getBankName());
                builder.append(" ");
            }
            if (beneficiaryModel.getBankBranchName() != null) {
                builder.append(", ");
                builder.append(beneficiaryModel.getBankBranchName());
            }
            // The selection is replaced before the dialog is dismissed.
            selectedBeneficiary = beneficiaryModel;
            nameText.set(builder.toString());
            dialog.dismissDialogSafely();
        }
    }
}
