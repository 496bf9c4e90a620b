/*
 * Three public constructors pick the update type and store its payload. Each one first delegates
 * to the private constructor, which sets the title and a TextWatcher that mirrors the typed text
 * into resultState. onSubmit checks the OTP, shows a loader and dispatches by type to one of three
 * request classes, all sharing one UpdateListener. That listener dismisses the loader. On success
 * it toasts a type-specific message and opens the dashboard. On an invalid OTP it clears the
 * input, and on any other failure it shows the server message or a general error.
 */
package app.profile;

import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.AnswerModel;

import org.json.JSONObject;

import java.util.ArrayList;

import app.common.AppUtils;
import app.common.DialogManager;
import app.common.PinViewModel;
import app.remote.ImageUpdateRequest;
import app.remote.SecurityAnswersApi;
import app.wu.PasswordUpdate;

/**
 * The OTP step of a profile update (security questions, security image or password): the update
 * is sent again with the mobile OTP the user types, and a success returns to the dashboard.
 */
public class ProfileUpdateViewModel {

    /** Which update this screen finishes. */
    enum UpdateType { QUESTIONS, IMAGE, PASSWORD }

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> resultState = new ObservableField<>("");
    /**
     * Turned on only by a failed submit, and turned off again once the typed text becomes a
     * complete OTP.
     */
    private final ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    private final ObservableField<TextWatcher> inputField = new ObservableField<>();

    private final BaseActivity activity;
    private final UpdateType type;
    /**
     * Only the fields for the chosen type are set. The others stay null or 0.
     */
    private ArrayList<AnswerModel> answers;
    private int imageId;
    private String imageCaption;
    private String password;

    /**
     * Every item in questionList must be an AnswerModel, or the cast throws ClassCastException.
     * The items are copied into a new list.
     */
    public ProfileUpdateViewModel(BaseActivity activity, String otpPrefix, ArrayList<Parcelable> questionList) {
        this(activity, otpPrefix, UpdateType.QUESTIONS);
        answers = new ArrayList<>();
        for (Parcelable item : questionList) {
            answers.add((AnswerModel) item);
        }
    }

    public ProfileUpdateViewModel(BaseActivity activity, String otpPrefix, int imageId, String imageCaption) {
        this(activity, otpPrefix, UpdateType.IMAGE);
        this.imageId = imageId;
        this.imageCaption = imageCaption;
    }

    public ProfileUpdateViewModel(BaseActivity activity, String otpPrefix, String password) {
        this(activity, otpPrefix, UpdateType.PASSWORD);
        this.password = password;
    }

    private ProfileUpdateViewModel(BaseActivity activity, String otpPrefix, UpdateType type) {
        this.activity = activity;
        this.type = type;
        // A null prefix is passed to the title format as empty text.
        title.set(activity.getString(R.string.label_enter_profile_otp, otpPrefix == null ? "" : otpPrefix));
        inputField.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates resultState. This watcher only hides the error and never
                // shows it.
                resultState.set(s.toString());
                if (isOtpComplete(s.toString())) {
                    errorVisible.set(false);
                }
            }
        });
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getResultState() {
        return resultState;
    }

    public ObservableField<Boolean> getErrorVisible() {
        return errorVisible;
    }

    public ObservableField<TextWatcher> getInputField() {
        return inputField;
    }

    /**
     * True only for a non-null string of exactly PinViewModel.OTP_LENGTH characters, all of them
     * digits. A shorter string, or one containing a letter, fails.
     */
    static boolean isOtpComplete(String otp) {
        return otp != null && otp.length() == PinViewModel.OTP_LENGTH && TextUtils.isDigitsOnly(otp);
    }

    /** Sends the update again with the OTP once all of its digits are entered. */
    public void onSubmit(View view) {
        String otp = resultState.get();
        // An incomplete OTP stops here with the error shown, and no request is sent.
        if (!isOtpComplete(otp)) {
            errorVisible.set(true);
            return;
        }
        errorVisible.set(false);
        AppUtils.Companion.hideKeyboard(activity);
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // A new listener is made for each submit and holds this submit's dialog, so either
        // callback can dismiss it.
        ApiClient.ResponseListener listener = new UpdateListener(dialog);
        switch (type) {
            case QUESTIONS:
                new SecurityAnswersApi(answers, otp).submit(dialog, activity, listener);
                break;
            case IMAGE:
                new ImageUpdateRequest(imageCaption, String.valueOf(imageId), otp).submit(dialog, activity, listener);
                break;
            case PASSWORD:
                new PasswordUpdate(password, otp).updatePassword(dialog, activity, listener);
                break;
        }
    }

    /**
     * The default branch covers PASSWORD, the only type left.
     */
    private String successMessage() {
        switch (type) {
            case QUESTIONS:
                return activity.getString(R.string.question_update_sucess);
            case IMAGE:
                return activity.getString(R.string.image_update_sucess);
            default:
                return activity.getString(R.string.password_update_success);
        }
    }

    /** Success names of the three update calls. */
    static boolean isSuccess(ResponseData status) {
        // Case is ignored, so "success" and "User_Update_Success" both count. A null status or a
        // null name is never a success.
        return status != null && status.getName() != null
                && (status.getName().equalsIgnoreCase("SUCCESS") || status.getName().equalsIgnoreCase("USER_UPDATE_SUCCESS"));
    }

    private class UpdateListener implements ApiClient.ResponseListener<Object, Object> {
        private final DialogManager dialog;

        UpdateListener(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onResponse(Object response, ResponseData status) {
            dialog.dismissDialogSafely();
            // Success needs both a JSONObject body and a success name. If only one holds, the code
            // falls through to the error branches.
            if (response instanceof JSONObject && isSuccess(status)) {
                AppUtils.Companion.showToast(activity, successMessage(), false);
                ActivityNavigator.openDashboardAndFinish(activity);
            } else if (status != null && "INVALID_OTP".equals(status.getmMessageKey())) {
                // Clears the typed OTP so the user must enter it again. The screen stays open.
                resultState.set("");
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_incorrect_otp));
            } else if (status != null && !TextUtils.isEmpty(status.getMessage())) {
                // Next, the server's message is shown when it is non-empty. Otherwise the general
                // error is shown.
                AppUtils.Companion.showAlertSnackbar(activity, status.getMessage());
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        }

        @Override
        public void onError(Object error) {
            dialog.dismissDialogSafely();
            // Only an ApiError carries a message. Any other error object, or an empty message,
            // shows the general error.
            String message = error instanceof ApiError ? ((ApiError) error).getMessage() : null;
            AppUtils.Companion.showAlertSnackbar(activity,
                    TextUtils.isEmpty(message) ? activity.getString(R.string.error_general) : message);
        }
    }
}
