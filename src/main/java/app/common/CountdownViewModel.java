/*
 * Drives a timed dialog from one CountDownTimer. Each one-second tick rewrites timeRemaining as a
 * prompt plus minutes and seconds. When it ends, the timer calls the same listener the bound
 * button uses, passing a null view. A lifecycle observer registered on the activity ties the
 * timer's life to the activity's.
 */
package app.common;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

/**
 * Runs a countdown and shows the time left as text; when it ends, the click listener is invoked
 * with a null view. The countdown is cancelled when the activity is destroyed.
 */
public class CountdownViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> timeRemaining = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
    /**
     * Set to false in the constructor; nothing in this class sets it to true.
     */
    public ObservableField<Boolean> timerDone = new ObservableField<>();

    private View.OnClickListener clickListener;
    private BaseActivity activity;

    public CountdownViewModel(BaseActivity activity, String title, Long actionTime, String message, View.OnClickListener clickListener) {
        this.activity = activity;
        this.title.set(title);
        this.timerDone.set(false);

        // actionTime is the total duration in milliseconds and must not be null, since it is
        // unboxed to a long here.
        final CountDownTimer timer = new CountDownTimer(actionTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;

                // Example: 125000 ms left gives 125000 / 60000 = 2 minutes and (125000 % 60000) /
                // 1000 = 5 seconds; seconds are not zero-padded.
                long minutes = millis / 60000;
                long seconds = (millis % 60000) / 1000;
                AppUtils.COMPANION.logInfo("Time remaining", minutes + ":" + seconds);
                CountdownViewModel.this.timeRemaining.set(activity.getString(R.string.your_newly_added_beneficiary_will_be_active_in) + minutes + activity.getString(R.string.min) + seconds + " sec");

            }

            public void onFinish() {
                AppUtils.COMPANION.logInfo("Time remaining", "Done");
                // Resolves to the constructor's listener argument rather than the field, so it
                // works even though the field is assigned only after start().
                clickListener.onClick(null);
            }
        }.start();
        // Cancelling on destroy stops further ticks and the finish callback once the activity is
        // gone.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                timer.cancel();
            }
        });

        // Initial text without a time; ticks arrive later through the timer's handler and replace
        // it.
        this.timeRemaining.set(activity.getString(R.string.your_newly_added_beneficiary_will_be_active_in));
        this.message.set(message);
        this.clickListener = clickListener;
    }

    /**
     * Bound to the button; passes the real view, whereas the timer's end passes null.
     */
    public void onButtonClick(View view) {
        clickListener.onClick(view);
    }
}
