/*
 * Drives the verification dialog through data-binding observables. Each constructor fills the
 * texts and visibility flags and installs one TextWatcher per code field, and the OTP form also
 * starts the resend countdown. Typed digits flow from the watchers into pinText, confirmPinText
 * and hintPinText. isComplete checks their lengths, and onSubmitClick hands them to whichever
 * listener the constructor received. Exactly one of otpListener and pinListener is set, and every
 * method tells the two modes apart by that. The countdown runs until it finishes or stopTimer
 * cancels it.
 */
package app.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.OtpListener;
import com.evvato.amxremit.interfaces.PinVerifyListener;

/**
 * State of the one-time-password dialog (otp_dialog_layout): up to three codes, one per channel
 * that the server sent a prefix for (mobile, e-mail, WhatsApp), a resend countdown and an error
 * line. The same dialog also asks for the MPIN, with a single field.
 */
public class PinViewModel {

    /** Length of a one-time password, and of an MPIN. */
    public static final int OTP_LENGTH = 6;
    /**
     * A code is checked against this length only when pinListener is set. The OTP fields use
     * OTP_LENGTH.
     */
    public static final int PIN_LENGTH = 4;

    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> subtitleText = new ObservableField<>();
    public final ObservableField<String> hintText = new ObservableField<>();
    public final ObservableField<String> labelOneText = new ObservableField<>();
    public final ObservableField<String> valueOneText = new ObservableField<>();
    public final ObservableField<String> resendText = new ObservableField<>();
    public final ObservableField<String> timerText = new ObservableField<>();

    /**
     * The code fields start as "" rather than null. pinText holds the mobile code or the MPIN,
     * confirmPinText the e-mail code and hintPinText the WhatsApp code, as onSubmitClick maps
     * them.
     */
    public final ObservableField<String> pinText = new ObservableField<>("");
    public final ObservableField<String> confirmPinText = new ObservableField<>("");
    public final ObservableField<String> hintPinText = new ObservableField<>("");
    /**
     * These are bound as the watchers of the three boxes, and each one writes into its matching
     * text field above.
     */
    public final ObservableField<TextWatcher> pinWatcher = new ObservableField<>();
    public final ObservableField<TextWatcher> confirmPinWatcher = new ObservableField<>();
    public final ObservableField<TextWatcher> hintPinWatcher = new ObservableField<>();

    public final ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> timerVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> infoVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> detailsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> pinContainer2Visible = new ObservableField<>(false);
    public final ObservableField<Boolean> nextEnabled = new ObservableField<>(false);

    private final Context context;
    /**
     * A null prefix means that channel has no field, and isComplete and onSubmitClick skip it. id
     * goes back unchanged to onVerify.
     */
    private final String mOtpPrefix, eOtpPrefix, wOtpPrefix, id;
    private final OtpListener otpListener;
    private final PinVerifyListener pinListener;
    /**
     * Null when no countdown is running. stopTimer cancels the timer and clears this field.
     */
    private CountDownTimer resendTimer;
    private Runnable closeAction;

    /** The OTP dialog: a field for each channel with a prefix. */
    public PinViewModel(Context context, String mOtpPrefix, String eOtpPrefix, String wOtpPrefix, String id, OtpListener listener) {
        this.context = context;
        this.mOtpPrefix = mOtpPrefix;
        this.eOtpPrefix = eOtpPrefix;
        this.wOtpPrefix = wOtpPrefix;
        this.id = id;
        this.otpListener = listener;
        this.pinListener = null;
        titleText.set(context.getString(R.string.title_otp_dialog));
        subtitleText.set(context.getString(R.string.message_otp_dialog));
        if (mOtpPrefix != null) {
            labelOneText.set(context.getString(R.string.label_mobile_otp_prefix));
            // For example, the prefix "AB" is shown as "AB -", ahead of the digits the user types.
            valueOneText.set(mOtpPrefix + " -");
            detailsVisible.set(true);
        }
        // The e-mail and WhatsApp sections are shown only when their prefix is present.
        infoVisible.set(eOtpPrefix != null);
        pinContainer2Visible.set(wOtpPrefix != null);
        if (wOtpPrefix != null) {
            hintText.set(context.getString(R.string.label_whatsapp_otp_prefix) + " " + wOtpPrefix + " -");
        }
        resendText.set(context.getString(R.string.label_resend_otp));
        watchFields();
        // Resend stays disabled until this countdown ends.
        startResendTimer();
    }

    /** The MPIN dialog: one field of {@link #PIN_LENGTH} digits. */
    public PinViewModel(Context context, PinVerifyListener listener) {
        this.context = context;
        this.mOtpPrefix = null;
        this.eOtpPrefix = null;
        this.wOtpPrefix = null;
        this.id = null;
        this.otpListener = null;
        this.pinListener = listener;
        titleText.set(context.getString(R.string.title_mpin_dialog));
        subtitleText.set(context.getString(R.string.message_mpin_dialog));
        // No timer is started here, so nextEnabled stays false and resend stays off in MPIN mode.
        watchFields();
    }

    private void watchFields() {
        pinWatcher.set(watcher(pinText));
        confirmPinWatcher.set(watcher(confirmPinText));
        hintPinWatcher.set(watcher(hintPinText));
    }

    private TextWatcher watcher(final ObservableField<String> field) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The binding writes the field back into the box, which calls this again: only a
                // real change is stored, or the two would go round for ever.
                String text = s.toString();
                if (!text.equals(field.get())) {
                    field.set(text);
                    // Any real edit hides the error line that a failed submit or showError turned
                    // on.
                    errorVisible.set(false);
                }
            }
        };
    }

    /** Counts down the interval the server allows between two sends; resend is offered after it. */
    private void startResendTimer() {
        // Sixty seconds is used when the stored interval is empty or not all digits. For example,
        // "90" gives 90 s, while "1m" keeps 60.
        long seconds = 60;
        String interval = AppSessionPrefs.Companion.initialize(context).getLimitOtpSendInterval();
        if (!TextUtils.isEmpty(interval) && TextUtils.isDigitsOnly(interval)) {
            seconds = Long.parseLong(interval);
        }
        nextEnabled.set(false);
        timerVisible.set(true);
        resendTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time. For example, 89999 ms gives 89 s,
                // which shows as "01:29".
                long left = millisUntilFinished / 1000L;
                // String.format uses the default locale, so the digits follow whatever LocaleUtils
                // last set.
                timerText.set(String.format("%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                // At zero the timer text is hidden and resend is enabled. onNextClick checks that
                // flag.
                timerVisible.set(false);
                nextEnabled.set(true);
            }
        }.start();
    }

    /** True when every field the dialog shows holds a full code. */
    public boolean isComplete() {
        // MPIN mode needs exactly four characters in pinText. The other two fields are ignored.
        if (pinListener != null) {
            return length(pinText) == PIN_LENGTH;
        }
        // Each present channel needs exactly six characters. For example, with mobile and WhatsApp
        // set and e-mail null, pinText and hintPinText must be six long and confirmPinText is not
        // checked. With all three prefixes null this returns true.
        return (mOtpPrefix == null || length(pinText) == OTP_LENGTH)
                && (eOtpPrefix == null || length(confirmPinText) == OTP_LENGTH)
                && (wOtpPrefix == null || length(hintPinText) == OTP_LENGTH);
    }

    private static int length(ObservableField<String> field) {
        String value = field.get();
        // A null value counts as length 0, so it never completes a field.
        return value == null ? 0 : value.length();
    }

    /** Shows the error line and clears the codes so they can be typed again. */
    public void showError() {
        errorVisible.set(true);
        // Clearing does not hide the error just shown. When the box becomes "", the watcher finds
        // it equal to the field and skips its errorVisible reset.
        pinText.set("");
        confirmPinText.set("");
        hintPinText.set("");
    }

    /** Resend: asks the server for new codes and starts the countdown again. */
    public void onNextClick(View view) {
        // Ignored in MPIN mode and while the countdown runs, so one interval allows only one
        // resend.
        if (otpListener == null || !Boolean.TRUE.equals(nextEnabled.get())) {
            return;
        }
        // The old timer is cancelled before the new one replaces it. Otherwise the old timer's
        // onFinish would re-enable resend early.
        stopTimer();
        startResendTimer();
        otpListener.onResend();
    }

    public void onSubmitClick(View view) {
        if (!isComplete()) {
            // An incomplete code only shows the error line. Unlike showError, it keeps what was
            // typed.
            errorVisible.set(true);
            return;
        }
        if (pinListener != null) {
            pinListener.onPinVerify(pinText.get());
        } else {
            // Channels without a prefix are passed as null, whatever their field holds.
            otpListener.onVerify(mOtpPrefix == null ? null : pinText.get(),
                    eOtpPrefix == null ? null : confirmPinText.get(),
                    wOtpPrefix == null ? null : hintPinText.get(), id);
        }
    }

    public void onCancelClick(View view) {
        stopTimer();
        // The OTP listener takes cancel when it is present. closeAction runs only in MPIN mode,
        // and with neither set, cancel just stops the timer.
        if (otpListener != null) {
            otpListener.onCancel();
        } else if (closeAction != null) {
            closeAction.run();
        }
    }

    /** What cancel does when no OTP listener takes it (the MPIN dialog closes). */
    public void setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    public void stopTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            // Clearing the reference makes a second call a no-op.
            resendTimer = null;
        }
    }
}
