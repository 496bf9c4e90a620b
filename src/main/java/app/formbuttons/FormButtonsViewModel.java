/*
 * Loads the customer's stored reference number when constructed and switches the screen between a
 * read-only view and an editable form. The constructor starts the fetch behind a loader dialog.
 * Success and error both dismiss the loader and pass a number, or an empty string, to
 * showEnrollment, which sets all five observable fields together so the bound layout stays
 * consistent. Saving trims the input, rejects empty text, sends the enrollment, and on a SUCCESS
 * status calls showEnrollment again with the saved number to lock the form. Failures appear as a
 * snackbar, falling back to a general error text.
 */
package app.formbuttons;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;

import org.json.JSONObject;

import app.common.AppUtils;
import app.common.DialogManager;
import app.wu.WuEnrollment;
import app.wu.WuEnrollmentFetch;

/**
 * The Western Union details screen. A customer already enrolled sees the stored reference number
 * (read only); otherwise the number can be entered and saved, or the screen cancelled.
 */
public class FormButtonsViewModel {
    /**
     * Holds the editable reference number; it is trimmed only when saved, and showEnrollment
     * overwrites it.
     */
    public final ObservableField<String> text = new ObservableField<>("");
    /**
     * Shows the stored number when enrolled and is set to empty otherwise.
     */
    public final ObservableField<String> secondText = new ObservableField<>("");
    /**
     * All three flags start false, so the input and buttons stay hidden until the fetch ends and
     * showEnrollment sets them.
     */
    public final ObservableField<Boolean> textEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> inputVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> buttonsVisible = new ObservableField<>(false);

    private final BaseActivity activity;

    public FormButtonsViewModel(BaseActivity activity) {
        this.activity = activity;
        // The fetch runs asynchronously, so the fields fill in some time after construction
        // returns.
        loadEnrollment();
    }

    private void loadEnrollment() {
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new WuEnrollmentFetch().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // A non-JSON response and a missing key both give "", which shows the editable
                // form; status is not checked on this path.
                showEnrollment(response instanceof JSONObject ? ((JSONObject) response).optString("wuReferenceNo", "") : "");
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                // An error is treated as not enrolled, so the form appears alongside the error
                // message.
                showEnrollment("");
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    /** An enrolled customer (a stored number) sees it read only; others get the form. */
    void showEnrollment(String referenceNo) {
        // The text "null" counts as empty because optString returns it for a JSON null; e.g.
        // "null" sets enrolled false, clears both texts and turns all three flags true.
        boolean enrolled = !TextUtils.isEmpty(referenceNo) && !"null".equals(referenceNo);
        secondText.set(enrolled ? referenceNo : "");
        text.set(enrolled ? referenceNo : "");
        textEnabled.set(!enrolled);
        inputVisible.set(!enrolled);
        buttonsVisible.set(!enrolled);
    }

    /** Saves the entered reference number. */
    public void onPrimaryClick(View view) {
        // Null input counts as empty; e.g. "  123 " is saved as "123".
        final String referenceNo = text.get() == null ? "" : text.get().trim();
        if (referenceNo.isEmpty()) {
            showMessage(activity.getString(R.string.error_wu_reference));
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // This screen answers the enrolment's OTP step (the client shows its OTP dialog here).
        ApiClient.init(activity, loader, "/api/wu/enrollment");
        new WuEnrollment(referenceNo).enroll(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // Only a status named SUCCESS, in any letter case, counts as success; a null
                // status or any other name shows its message or the general error.
                if (status != null && "SUCCESS".equalsIgnoreCase(status.getName())) {
                    // Reusing showEnrollment with the trimmed number hides the input and buttons
                    // exactly as a fetched number would.
                    showEnrollment(referenceNo);
                    AppUtils.Companion.showToast(activity, activity.getString(R.string.wu_enrollment_success), false);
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

    /** Leaves the screen without saving. */
    public void onSecondaryClick(View view) {
        activity.finish();
    }

    private void showMessage(String message) {
        // A null or empty message falls back to the general error text.
        AppUtils.Companion.showAlertSnackbar(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.error_general) : message);
    }
}
