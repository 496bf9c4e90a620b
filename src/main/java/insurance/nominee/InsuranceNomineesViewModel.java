/*
 * On creation the screen reads the "block" extra and loads the details, which fill the observable
 * fields and the nominee list. The list is the only source for the rows, and every add, edit or
 * removal rebuilds the adapter through refreshNominees. Adding or editing opens a form dialog
 * whose answer returns through the BeneficiarySelectListener callbacks, with editing telling which
 * nominee it replaces. onSubmitClicked checks the shares, posts the opt-in with the nominees, and
 * closes the screen on success.
 */
package insurance.nominee;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.employmentDetails.model.NomineesModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.OtpBinding;
import app.databinding.WebViewBinding;
import insurance.InsuranceDetailsRequest;
import insurance.InsuranceUpdateRequest;
import listeners.BeneficiarySelectListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * The insurance details screen: the policy dates and amount, the opt-in switch and the nominees
 * (beneficiaries sharing the cover by percentage), saved together. When the screen was opened with
 * "block" the customer must answer before going on, so the toolbar is hidden and the next button
 * shown.
 */
public class InsuranceNomineesViewModel implements BeneficiarySelectListener {
    public final ObservableField<String> policyStartDate = new ObservableField<>();
    public final ObservableField<String> policyEndDate = new ObservableField<>();
    public final ObservableField<String> policyAmount = new ObservableField<>();
    public final ObservableField<String> optInText = new ObservableField<>();
    public final ObservableField<Boolean> optIn = new ObservableField<>(false);
    public final ObservableField<Boolean> blocked = new ObservableField<>(false);
    /**
     * Set true by every customer edit: a switch change, or a nominee added, edited or removed.
     * Loading the details never sets it.
     */
    public final ObservableField<Boolean> optInEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> addEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> optInLocked = new ObservableField<>(true);
    /**
     * Dims the form to 0.5 while not opted in and shows it fully at 1 once opted in.
     */
    public final ObservableField<Float> viewAlpha = new ObservableField<>(0.5f);
    public final ObservableField<NomineesAdapter> nomineesAdapter = new ObservableField<>();
    public final ObservableField<CompoundButton.OnCheckedChangeListener> optInSwitch = new ObservableField<>();

    private final BaseActivity activity;
    private final ArrayList<NomineesModel> nominees = new ArrayList<>();
    /**
     * The nominee the open form edits, or null when the form adds a new one. Every openNomineeForm
     * sets it and every answer clears it.
     */
    private NomineesModel editing;
    /**
     * The open form dialog, null when none is open.
     */
    private Dialog nomineeDialog;

    public InsuranceNomineesViewModel(BaseActivity activity) {
        this.activity = activity;
        // A missing intent counts as not blocked.
        boolean block = activity.getIntent() != null && activity.getIntent().getBooleanExtra("block", false);
        blocked.set(block);
        // While blocked, adding nominees is turned off.
        addEnabled.set(!block);
        optInText.set(activity.getString(R.string.label_insurance_opt_in));
        optInSwitch.set((button, isChecked) -> {
            // Acts only when the checked state differs from optIn, so a change that merely repeats
            // the current value leaves optInEnabled untouched.
            if (!Boolean.valueOf(isChecked).equals(optIn.get())) {
                optIn.set(isChecked);
                viewAlpha.set(isChecked ? 1f : 0.5f);
                optInEnabled.set(true);
            }
        });
        loadDetails();
    }

    private void loadDetails() {
        // A new loader dialog per request; both callbacks dismiss it before showing anything.
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new InsuranceDetailsRequest().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                if (response instanceof JSONObject) {
                    showDetails((JSONObject) response);
                } else {
                    // A response body that is not a JSON object shows the status message, or the
                    // general error when there is none.
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    /**
     * Missing text keys become empty strings and a missing optIn counts as false. optInEnabled is
     * left as it is, so loading never counts as an edit.
     */
    void showDetails(JSONObject details) {
        policyStartDate.set(details.optString("policyStartDate", ""));
        policyEndDate.set(details.optString("policyEndDate", ""));
        policyAmount.set(details.optString("policyAmount", ""));
        boolean optedIn = details.optBoolean("optIn", false);
        optIn.set(optedIn);
        viewAlpha.set(optedIn ? 1f : 0.5f);
        // Cleared first so a second load replaces the list instead of appending to it.
        nominees.clear();
        JSONArray array = details.optJSONArray("nominees");
        if (array != null) {
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not JSON objects are skipped; each object is mapped into a
                // NomineesModel by Gson.
                if (item != null) {
                    nominees.add(gson.fromJson(item.toString(), NomineesModel.class));
                }
            }
        }
        refreshNominees();
    }

    /**
     * Builds a fresh adapter from the current list, with each row holding this view model for its
     * edit and remove actions. Setting the observable field notifies the binding.
     */
    private void refreshNominees() {
        List<NomineeItemViewModel> rows = new ArrayList<>();
        for (NomineesModel nominee : nominees) {
            rows.add(new NomineeItemViewModel(nominee, this));
        }
        nomineesAdapter.set(new NomineesAdapter(rows));
    }

    /** Nominees share the cover: with any nominee, their percentages must add up to 100. */
    static boolean isValidShare(List<NomineesModel> nominees) {
        // An empty list is valid, so opting in without nominees passes.
        if (nominees.isEmpty()) {
            return true;
        }
        double total = 0;
        for (NomineesModel nominee : nominees) {
            try {
                // A null or non-numeric percent throws and is caught below as invalid; zero or
                // negative shares are rejected.
                double percent = Double.parseDouble(nominee.getPercent().trim());
                if (percent <= 0) {
                    return false;
                }
                total += percent;
            } catch (RuntimeException e) {
                return false;
            }
        }
        // Allows for rounding: 33.333 + 33.333 + 33.334 passes, while 60 + 30 fails and so does 50
        // + 50.01.
        return Math.abs(total - 100) < 0.001;
    }

    /** The back row closes the screen, unless the customer still has to answer. */
    public void onBackClicked(View view) {
        if (!Boolean.TRUE.equals(blocked.get())) {
            activity.finish();
        }
    }

    /** Shows the policy terms in a dialog. */
    public void onInfoClicked(View view) {
        // A fresh dialog each time; its close button goes through WebViewModel, which dismisses
        // it.
        Dialog dialog = new Dialog(activity);
        WebViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.policy_details_dialog, null, false);
        binding.setViewModel(new WebViewModel(dialog));
        // The page language follows AppController.arabicSelected, which
        // LanguageCodes.applyLanguage sets.
        binding.webView.loadUrl(AppController.arabicSelected
                ? ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/KWT/insurance_policy_ar.html"
                : ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/KWT/insurance_policy_en.html");
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public void onAddNomineeClicked(View view) {
        openNomineeForm(null);
    }

    void editNominee(NomineesModel nominee) {
        openNomineeForm(nominee);
    }

    void removeNominee(NomineesModel nominee) {
        // Removes the first element equal to the given nominee, then rebuilds the rows.
        nominees.remove(nominee);
        optInEnabled.set(true);
        refreshNominees();
    }

    private void openNomineeForm(NomineesModel nominee) {
        // Remembered so onBeneficiarySelected knows whether to update this nominee or add a new
        // one.
        editing = nominee;
        // Replaces any earlier dialog reference, so onCloseClicked closes only the latest one.
        nomineeDialog = new Dialog(activity);
        OtpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.add_nominee_dialog, null, false);
        // A copy of the list without the nominee being edited, handed to the form together with
        // that nominee.
        ArrayList<NomineesModel> others = new ArrayList<>(nominees);
        if (nominee != null) {
            others.remove(nominee);
        }
        binding.setOtp(new NomineePresenter(activity, this, nominee, others));
        nomineeDialog.setContentView(binding.getRoot());
        nomineeDialog.show();
    }

    @Override
    public void onBeneficiarySelected(BeneficiaryModel beneficiary, String percent) {
        // When editing, the nominee is changed in place. It is the same object the list holds, so
        // it is not added again: editing a 40% nominee to 60% updates its row without a second
        // entry.
        NomineesModel nominee = editing != null ? editing : new NomineesModel();
        nominee.setBeneficiaryDetail(beneficiary);
        nominee.setPercent(percent);
        if (editing == null) {
            nominees.add(nominee);
        }
        editing = null;
        optInEnabled.set(true);
        refreshNominees();
        onCloseClicked();
    }

    @Override
    public void onCloseClicked() {
        // The dialog is null-checked and then cleared, so a second call does nothing.
        if (nomineeDialog != null) {
            nomineeDialog.dismiss();
            nomineeDialog = null;
        }
    }

    public void onSubmitClicked(View view) {
        boolean optedIn = Boolean.TRUE.equals(optIn.get());
        // Shares are checked only when opted in; opting out skips the check.
        if (optedIn && !isValidShare(nominees)) {
            showMessage(activity.getString(R.string.error_nominee_share));
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // Opting out posts an empty list, so nominees still on screen are not saved.
        new InsuranceUpdateRequest(optedIn, optedIn ? nominees : new ArrayList<>()).submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // Only a status named SUCCESS, in any letter case, counts. Any other status shows
                // its message and keeps the screen open.
                if (status != null && "SUCCESS".equalsIgnoreCase(status.getName())) {
                    // Marks in the session that the insurance screen has been answered.
                    AppSessionPrefs.Companion.initialize(activity).setInsuranceShown(true);
                    AppUtils.Companion.showToast(activity, activity.getString(R.string.insurance_update_success), false);
                    if (Boolean.TRUE.equals(blocked.get())) {
                        // the blocked request is sent again (BaseActivity.onActivityResult)
                        activity.setResult(BaseActivity.BLOCK_DONE_RESULT_CODE);
                    }
                    activity.finish();
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    private void showMessage(String message) {
        // A null or empty message falls back to the general error text.
        AppUtils.Companion.showAlertSnackbar(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.error_general) : message);
    }
}
