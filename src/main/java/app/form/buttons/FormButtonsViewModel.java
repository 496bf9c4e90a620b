/*
 * Loads a Western Union enrolment as soon as it is created and fills observable fields for the
 * number, a points line and the visibility of the input and buttons. load and onPrimaryClick share
 * one DialogManager loader and end in the same locked state once a number is known: the field is
 * disabled and the buttons are hidden. Errors from either call go through showError, which falls
 * back to the general message.
 */
package app.form.buttons;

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
 * A one-field form with a primary and a secondary button, here the Western Union details: the
 * field holds the customer's Western Union number and the second line the points earned. A
 * customer without a number can enter one and enrol it (primary); the secondary button leaves.
 */
public class FormButtonsViewModel {

    /**
     * onPrimaryClick reads the number to enrol from this field.
     */
    public final ObservableField<String> text = new ObservableField<>();
    /**
     * The input starts hidden and disabled, with the buttons hidden, until load answers.
     */
    public final ObservableField<Boolean> textEnabled = new ObservableField<>(false);
    public final ObservableField<String> secondText = new ObservableField<>();
    public final ObservableField<Boolean> buttonsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> inputVisible = new ObservableField<>(false);

    private final BaseActivity activity;
    private final DialogManager loader;

    public FormButtonsViewModel(BaseActivity activity) {
        this.activity = activity;
        this.loader = new DialogManager(activity);
        load();
    }

    /** Reads the enrolment: a stored number is shown read-only, else the field is opened for one. */
    private void load() {
        // The loader stays up until either callback dismisses it.
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new WuEnrollmentFetch().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                JSONObject json = (JSONObject) response;
                // A null reply leaves both values null, so the field opens for entry and the
                // points line shows NA.
                String number = json != null ? valueOf(json, "wuReferenceNo") : null;
                String points = json != null ? valueOf(json, "totalPointsEarned") : null;
                // The input is shown whatever the reply contains.
                inputVisible.set(true);
                // Example: 120 points gives the points label, a space and 120.
                secondText.set(activity.getString(R.string.lbl_points) + " " + (points != null ? points : "NA"));
                if (number != null) {
                    text.set(number);
                    textEnabled.set(false);
                    buttonsVisible.set(false);
                } else {
                    textEnabled.set(true);
                    buttonsVisible.set(true);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showError((ApiError) error);
            }
        });
    }

    /** Enrols the number typed into the field. */
    public void onPrimaryClick(View view) {
        // Null text counts as empty, and surrounding spaces are trimmed before both the check and
        // the request.
        final String number = text.get() != null ? text.get().trim() : "";
        if (TextUtils.isEmpty(number)) {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_enter_wu_no));
            return;
        }
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new WuEnrollment(number).enroll(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                if (status != null && "SUCCESS".equalsIgnoreCase(status.getName())) {
                    // The trimmed number is written back and the field locked, the same state as
                    // after a load that found a number.
                    text.set(number);
                    textEnabled.set(false);
                    buttonsVisible.set(false);
                } else if (status != null && !TextUtils.isEmpty(status.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, status.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showError((ApiError) error);
            }
        });
    }

    public void onSecondaryClick(View view) {
        activity.finish();
    }

    private void showError(ApiError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
        } else {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
        }
    }

    /** The server may send null or the text "null" for a missing value. */
    private static String valueOf(JSONObject json, String key) {
        // Example: a JSON null, an empty string or NULL all give null, while 12345 is returned
        // unchanged.
        String value = json.isNull(key) ? null : json.optString(key, null);
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? null : value;
    }
}
