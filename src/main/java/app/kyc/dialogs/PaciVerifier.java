/*
 * Drives the PACI civil ID check. The constructor reads the timeout and poll interval from session
 * prefs and sends the request at once. On a SUCCESS reply, it stores the request id, starts a
 * visible countdown and a background Timer that polls for the customer's data, and after seven
 * seconds shows a dialog offering to open the PACI mobile ID app. Whichever comes first, data
 * arriving or the countdown reaching zero, clears pollingActive and navigates to video KYC. A
 * failed request instead offers to move on. Both timers keep running until then or until stopTimer
 * is called.
 */
package app.kyc.dialogs;

import android.text.TextUtils;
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
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import paci.PaciDataTask;
import paci.PaciRequestApi;

public class PaciVerifier {

    private BaseActivity activity;
    /**
     * Both values are whole seconds held as strings and parsed with Long.parseLong in
     * startCountdown, so a non-numeric pref value throws there.
     */
    private String countdownSeconds = "60";
    private String pollIntervalSeconds = "5";

    /**
     * Shows the remaining time as MM:SS; for example, 65 seconds left reads "01:05".
     */
    public final androidx.databinding.ObservableField countdownText = new androidx.databinding.ObservableField("");

    private Timer timer;
    private CountDownTimer countDownTimer = null;

    /**
     * One-element arrays hold the last computed minutes and seconds so the anonymous
     * CountDownTimer can update them.
     */
    final long[] remainingMinutes = {0};
    final long[] remainingSeconds = {0};
    private String paciRequestId = "";
    /**
     * Cleared once data arrives or the countdown ends; the Timer task and onFinish check it, so
     * neither fetches nor navigates again after that.
     */
    private boolean pollingActive = true;
    private String civilId;

    public PaciVerifier(BaseActivity activity, String civilId){
        this.activity = activity;
        this.civilId = civilId;

        // Each pref replaces its default only when non-empty, so an empty or null value keeps 60
        // and 5 seconds.
        if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getPaciPollDataTimeout())){
            countdownSeconds =  AppSessionPrefs.Companion.initialize(activity).getPaciPollDataTimeout();
        }
        if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getPaciPollDataInterval())){
            pollIntervalSeconds =  AppSessionPrefs.Companion.initialize(activity).getPaciPollDataInterval();
        }

        requestPaciVerification();
    }

    private void requestPaciVerification() {
        DialogManager dialogManager = new DialogManager(activity);
        // The loader is dismissed on both the response path and the error path.
        dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        PaciRequestApi api = new PaciRequestApi();
        api.execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object serviceName, ResponseData response) {
                handleResponse((JSONObject) serviceName, response);
            }

            @Override
            public void onError(Object serviceName) {
                handleError((ApiError) serviceName);
            }

            private void handleResponse(JSONObject data, ResponseData response) {
                dialogManager.dismissDialogSafely();
                // A null response here falls into the else branch, where the general error is
                // shown.
                if (response != null && response.getName() != null && response.getName().equalsIgnoreCase("SUCCESS")) {
                    try {

                        // getString throws JSONException when the key is missing. The catch below
                        // then skips the retry dialog and the countdown, so no polling starts.
                        if (data.getString("paciRequestId") != null) {
                            paciRequestId = data.getString("paciRequestId");
                        }

                        // The retry dialog appears seven seconds after a successful request,
                        // whether or not polling has already found data.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            onRetry();
                        }, 7000);

                        startCountdown();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    if (response != null && response.getMessage() != null) {
                        showPaciError(response.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                    }
                }
            }

            private void handleError(ApiError serviceName) {
                dialogManager.dismissDialogSafely();
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
            }

            private void onRetry(){
                showRetryDialog();
            }
        });
    }


    /**
     * Called from the Timer's background thread once per interval; each call sends one request
     * with the stored paciRequestId.
     */
    private void fetchPaciData() {
        PaciDataTask task = new PaciDataTask(paciRequestId);
        task.execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object serviceName, ResponseData response) {
                handleResponse((JSONObject) serviceName, response);
            }

            @Override
            public void onError(Object serviceName) {
                handleError((ApiError) serviceName);
            }

            private void handleResponse(JSONObject data, ResponseData response) {
                if (response != null && response.getName() != null && response.getName().equalsIgnoreCase("SUCCESS")) {
                    try {
                        // getJSONObject throws when customerPersonalDetail is absent, and the
                        // catch absorbs it, so a reply without data just waits for the next poll.
                        if (data.getJSONObject("customerPersonalDetail") != null) {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }

                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }

                            pollingActive = false;
                            Gson gson = new Gson();
                            AnalyticsTracker.INSTANCE.trackSignupInitiatedNewuserPaciprocessSuccess(activity, civilId);
                            Bundle bundle = new Bundle();
                            bundle.putString("civilID", civilId);
                            // The personal detail JSON goes to the next screen as a string under
                            // PACI_DATA.
                            bundle.putString("PACI_DATA", data.getJSONObject("customerPersonalDetail").toString());
                            ActivityNavigator.Companion.navigateToVkyc(activity, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Poll errors are ignored, and the next interval tries again until the countdown ends.
            private void handleError(ApiError serviceName) {
            }
        });
    }

    private void showPaciError(String msg) {
        // The server message is shown with a fixed note appended. OK moves on through
        // openNextScreen, and Cancel leaves the user on this screen.
        AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_alert),
                msg+activity.getString(R.string.note_paci_fail), activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel), new FlashbarButtonClickListener() {

                    @Override
                    public void onPositiveBtnClicked() {

                        openNextScreen();
                    }

                    @Override
                    public void onNegativeBtnClicked() {
                    }
                });
    }

    private  void startCountdown() {
        // The duration is countdownSeconds × 1000 ms with a tick every second; the default 60
        // gives 60000 ms and a first display of about "01:00".
        countDownTimer = new CountDownTimer(Long.parseLong(countdownSeconds) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are split into minutes and seconds; for example, 125999 ms
                // gives 125 s, shown as 02:05.
                remainingMinutes[0] = (millisUntilFinished / 1000) / 60;
                remainingSeconds[0] = (millisUntilFinished / 1000) % 60;
                // Update the text with the remaining time in minutes and seconds
                countdownText.set(String.format(Locale.US, "%02d", remainingMinutes[0]) + ":" +
                        String.format(Locale.US, "%02d", remainingSeconds[0]));

                // Navigation on timeout happens here, from a tick in the final second or from
                // onFinish; this path sends no PACI_DATA.
                if (remainingMinutes[0] == 0 && remainingSeconds[0] == 0){
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }

                    pollingActive = false;

                    AnalyticsTracker.INSTANCE.trackSignupInitiatedNewuserPaciprocessSuccess(activity, civilId);
                    Bundle bundle = new Bundle();
                    bundle.putString("civilID", civilId);
                    ActivityNavigator.Companion.navigateToVkyc(activity, bundle);
                }
            }

            // onFinish may come without a zero tick, so it calls onTick(0) itself. The
            // pollingActive guard stops a second navigation when a zero tick already ran.
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (pollingActive) {
                    onTick(0);
                }
            }
        };

        countDownTimer.start();

        // The Timer starts with zero delay, so the first poll runs at once, then every
        // pollIntervalSeconds seconds on a background thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                System.out.println("Time working after 5 sec");
                if (pollingActive){
                    fetchPaciData();
                }
            }
        }, 0, Long.parseLong(pollIntervalSeconds) * 1000);
    }

    // Method to stop the timer
    public void stopTimer() {
        // Stops both the poll Timer and the countdown.
        if (timer != null) {
            // timer is nulled so a later call skips it; countDownTimer is only cancelled, and
            // cancelling it again has no effect.
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Asks for confirmation first. On OK, the user goes to video KYC when the session prefs allow
     * it, otherwise to login, and the activity finishes.
     */
    public void onSkipClicked(View view) {
        AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString( R.string.btn_skip), activity.getString(R.string.note_skip_paci), activity.getString(R.string.btn_ok), activity.getString(R.string.btn_cancel), new FlashbarButtonClickListener() {
            @Override
            public void onPositiveBtnClicked() {
                Bundle bundle = new Bundle();
                bundle.putString("civilID", civilId);
                if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
                    ActivityNavigator.Companion.navigateToVkyc(activity, bundle);
                } else {
                    ActivityNavigator.Companion.navigateToLogin(activity, bundle);
                }
                activity.finish();
            }

            @Override
            public void onNegativeBtnClicked(){

            }
        });
    }


    /**
     * Uses the same routing as the skip confirmation: video KYC if the session prefs allow it,
     * otherwise login, then the activity finishes.
     */
    private void openNextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("civilID", civilId);
        if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
            ActivityNavigator.Companion.navigateToVkyc(activity, bundle);
        } else {
            ActivityNavigator.Companion.navigateToLogin(activity, bundle);
        }
        activity.finish();
    }

    /**
     * The first button opens the PACI mobile ID app and closes the dialog; the second only closes
     * it. Polling goes on either way.
     */
    public void showRetryDialog() {

        DialogManager dialog = new DialogManager(activity);
        dialog.showPaciAppOpenDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.COMPANION.openPaciMobileIdApp(activity);
                dialog.dismissDialogSafely();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismissDialogSafely();
            }
        });
    }

}
