/*
 * Runs a timed wait for a mobile-id approval inside a Dialog it is given. The constructor reads
 * the timeout and poll interval from session prefs and requests a paciRequestId; on success it
 * schedules a prompt to open the mobile id app after 7 seconds and starts a countdown together
 * with a repeating status poll. When a poll returns customer details, both timers stop and a
 * confirmation request is sent, and its success opens the profile screen. Rejection, timeout,
 * server messages and the skip action each close the dialog through stopAndDismiss and offer the
 * manual KYC screen.
 */
package app.kyc.dialogs;

import android.text.TextUtils;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import paci.PaciConfirmApi;
import paci.PaciDataTask;
import paci.PaciRequestApi;

public class PaciPollingDialog {
    /**
     * Seconds as text, replaced by a non-empty prefs value; it must hold a whole number, since
     * startCountdown parses it with Long.parseLong.
     */
    private String timeoutSeconds = "60";
    /**
     * Seconds between polls; also parsed with Long.parseLong, so "5" gives a 5000 ms period.
     */
    private String pollIntervalSeconds = "5";
    /**
     * Shown as mm:ss and refreshed on each countdown tick.
     */
    public final androidx.databinding.ObservableField<String> timerText = new androidx.databinding.ObservableField<>("");
    /**
     * Turns true once 120 seconds of the countdown have elapsed and is never set back to false
     * here.
     */
    public final androidx.databinding.ObservableField<Boolean> warningVisible = new androidx.databinding.ObservableField<>(false);
    private CountDownTimer countDownTimer = null;
    private Timer pollTimer;
    /**
     * One-element arrays holding the minutes and seconds of the latest tick; the zero check in
     * onTick reads them.
     */
    final long[] minutes = {0};
    final long[] seconds = {0};

    private BaseActivity activity;
    private Dialog dialog;
    /**
     * Empty until the request succeeds; the poll and confirmation calls send whatever it holds.
     */
    private String paciRequestId = "";
    /**
     * Starts true and is set false when customer details arrive or on timeout; after that, poll
     * ticks and onFinish do nothing.
     */
    private boolean polling = true;

    public PaciPollingDialog(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        // Empty prefs values keep the defaults above.
        if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getPaciPollDataTimeout())) {
            timeoutSeconds = AppSessionPrefs.Companion.initialize(activity).getPaciPollDataTimeout();
        }
        if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getPaciPollDataInterval())) {
            pollIntervalSeconds = AppSessionPrefs.Companion.initialize(activity).getPaciPollDataInterval();
        }
        // The request starts as soon as the object is built; dialog must be non-null by then,
        // since the error path dismisses it.
        requestPaciId();
    }

    private void requestPaciId() {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        new PaciRequestApi().execute(new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                dialogManager.dismissDialogSafely();
                // The loader and the wait dialog both close before the general error appears.
                stopAndDismiss();
                AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_general));
            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                // Only a response named SUCCESS, in any letter case, continues; anything else goes
                // to the message branch below.
                if (responseData != null && responseData.getName() != null &&
                        responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    try {
                        // A missing key throws JSONException, which the catch below logs, so
                        // neither the prompt nor the timers start.
                        if (response.getString("paciRequestId") != null) {
                            paciRequestId = response.getString("paciRequestId");
                        }
                        // The prompt is posted to the main looper 7000 ms later while the
                        // countdown starts at once; stopAndDismiss does not remove this post.
                        new Handler(Looper.getMainLooper()).postDelayed(this::retryConfirmation, 7000);
                        startCountdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // responseData may be null here, so it is checked before this call.
                    if (responseData != null && responseData.getMessage() != null) {
                        showPaciError(responseData.getMessage());
                    } else {
                        AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_general));
                    }
                }
            }

            // Lets the posted method reference on this listener reach the outer
            // showConfirmationDialog.
            private void retryConfirmation() {
                showConfirmationDialog();
            }

            @Override
            public void onError(Object error) {
                // Routes the untyped client callbacks to the typed handlers; the same pattern
                // repeats in the other requests.
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }
        });
    }

    /**
     * Reached only from a poll that found customer details, after both timers were cancelled; it
     * sends paciRequestId.
     */
    private void submitPaciConfirmation() {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        new PaciConfirmApi(paciRequestId).execute(new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                // A transport error is recorded as a failed attempt in analytics before the dialog
                // closes.
                AnalyticsTracker.INSTANCE.trackPaciFailed(activity);
                dialogManager.dismissDialogSafely();
                stopAndDismiss();
                AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_general));
            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                if (responseData != null && responseData.getName() != null &&
                        responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    stopAndDismiss();
                    AnalyticsTracker.INSTANCE.trackPaciSuccess(activity);
                    ActivityNavigator.Companion.openPaciProfileScreen(activity);
                } else {
                    // A non-SUCCESS reply is recorded as failed; a server message gets the
                    // manual-flow offer, otherwise only the general error shows.
                    AnalyticsTracker.INSTANCE.trackPaciFailed(activity);
                    if (responseData != null && responseData.getMessage() != null) {
                        showPaciError(responseData.getMessage());
                    } else {
                        AppUtils.Companion.showErrorMessage(activity, activity.getResources().getString(R.string.error_general));
                    }
                }
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }
        });
    }

    /**
     * Closes the wait first, then opens the manual KYC screen with an empty Bundle.
     */
    private void openNextScreen() {
        stopAndDismiss();
        Bundle bundle = new Bundle();
        ActivityNavigator.Companion.openManualKycScreen(activity, bundle);
    }

    /**
     * Called from the poll Timer's background thread; errors and non-SUCCESS replies are ignored,
     * so the next period simply polls again.
     */
    private void pollPaciStatus() {
        new PaciDataTask(paciRequestId).execute(new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                if (responseData != null && responseData.getName() != null &&
                        responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    try {
                        // optBoolean reads a missing flag as false, so only an explicit true is
                        // treated as a rejection.
                        if (response.optBoolean("isPollingStopped")) {
                            stopAndDismiss();
                            AnalyticsTracker.INSTANCE.trackPaciFailed(activity);
                            AnalyticsTracker.INSTANCE.trackPaciRejected(activity);
                            AppUtils.Companion.showAlertDialog(activity, activity.getString(R.string.label_alert),
                                    "You have rejected the request from mobile id app. Please skip PACI flow and navigate to manual flow.",
                                    activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel),
                                    new FlashbarButtonClickListener() {
                                        @Override
                                        public void onNegativeBtnClicked() {
                                            stopAndDismiss();
                                        }

                                        @Override
                                        public void onPositiveBtnClicked() {
                                            openNextScreen();
                                        }
                                    });
                        } else {
                            // A reply without customerPersonalDetail throws here and is logged by
                            // the catch, and polling continues; the polling check stops a second
                            // reply from submitting twice.
                            if (polling && response.getJSONObject("customerPersonalDetail") != null) {
                                if (pollTimer != null) {
                                    pollTimer.cancel();
                                    pollTimer.purge();
                                }
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // Cleared before submitting, so poll replies already in flight
                                // fall through the check above.
                                polling = false;
                                submitPaciConfirmation();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }
        });
    }

    /**
     * Closes the wait and shows the server message followed by the note_paci_fail_update text; OK
     * opens the manual KYC screen, and Cancel only calls stopAndDismiss again.
     */
    private void showPaciError(String message) {
        stopAndDismiss();
        AppUtils.Companion.showAlertDialog(activity, activity.getString(R.string.label_alert),
                message + activity.getString(R.string.note_paci_fail_update),
                activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel),
                new FlashbarButtonClickListener() {
                    @Override
                    public void onNegativeBtnClicked() {
                        stopAndDismiss();
                    }

                    @Override
                    public void onPositiveBtnClicked() {
                        openNextScreen();
                    }
                });
    }

    /**
     * Shows an action dialog whose first listener opens the mobile id app and closes the prompt,
     * and whose second only closes it; the timers are not touched.
     */
    public void showConfirmationDialog() {
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showActionDialog(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.Companion.openMobileIdApp(activity);
                        dialogManager.dismissDialogSafely();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogManager.dismissDialogSafely();
                    }
                }
        );
    }

    private void startCountdown() {
        // Counts down timeoutSeconds, ticking once a second; e.g. "60" gives 60000 ms, and a tick
        // with 59000 ms left shows "00:59".
        countDownTimer = new CountDownTimer(Long.parseLong(timeoutSeconds) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                minutes[0] = (millisUntilFinished / 1000) / 60;
                seconds[0] = (millisUntilFinished / 1000) % 60;
                timerText.set(String.format(Locale.US, "%02d", minutes[0]) + ":" + String.format(Locale.US, "%02d", seconds[0]));
                // Show the warning once two minutes have elapsed.
                if ((Long.parseLong(timeoutSeconds) * 1000) - millisUntilFinished >= 120000) {
                    // With the default 60-second timeout this never fires; with "300" it fires
                    // once 180000 ms or less remain, i.e. from "03:00".
                    warningVisible.set(true);
                }
                // CountDownTimer may skip the last tick, so onFinish runs this timeout handling
                // with zero time left when it has not run yet.
                if (minutes[0] == 0 && seconds[0] == 0) {
                    // Seconds come from integer division, so any tick with under 1000 ms left,
                    // e.g. 999, also counts as zero and ends the wait here.
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer.purge();
                    }
                    // Clearing polling keeps onFinish from running this block a second time and
                    // stops further poll ticks.
                    polling = false;
                    AnalyticsTracker.INSTANCE.trackPaciFailed(activity);
                    AnalyticsTracker.INSTANCE.trackPaciTimeout(activity);
                    stopAndDismiss();
                    AppUtils.Companion.showAlertDialog(activity, activity.getString(R.string.label_alert),
                            "We did not get any confirmation from PACI Mobile App. Please skip PACI Flow and navigate to manual Flow.",
                            activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel),
                            new FlashbarButtonClickListener() {
                                @Override
                                public void onNegativeBtnClicked() {
                                    stopAndDismiss();
                                }

                                @Override
                                public void onPositiveBtnClicked() {
                                    openNextScreen();
                                }
                            });
                }
            }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (polling) {
                    onTick(0);
                }
            }
        }.start();

        // The first poll runs at once (delay 0), then every pollIntervalSeconds, e.g. every 5000
        // ms by default, on the Timer's own thread.
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                System.out.println("Time working after 5 sec");
                if (polling) {
                    pollPaciStatus();
                }
            }
        }, 0, Long.parseLong(pollIntervalSeconds) * 1000);
    }

    /**
     * Shared exit for the error, timeout, rejection, success and skip paths; cancelling either
     * timer again has no effect, so repeated calls only dismiss the Dialog again.
     */
    public void stopAndDismiss() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dialog.dismiss();
    }

    /**
     * The wait closes before the alert, so Cancel leaves the user on the current screen with no
     * wait running; OK opens the manual KYC screen the same way openNextScreen does.
     */
    public void onSkipClicked(View view) {
        stopAndDismiss();
        AnalyticsTracker.INSTANCE.trackPaciSkipped(activity);
        AppUtils.Companion.showAlertDialog(activity, activity.getString(R.string.label_alert),
                activity.getString(R.string.note_skip_paci_update),
                activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel),
                new FlashbarButtonClickListener() {
                    @Override
                    public void onNegativeBtnClicked() {
                    }

                    @Override
                    public void onPositiveBtnClicked() {
                        stopAndDismiss();
                        Bundle bundle = new Bundle();
                        ActivityNavigator.Companion.openManualKycScreen(activity, bundle);
                    }
                });
    }
}
