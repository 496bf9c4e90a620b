/*
 * Fills guideline text lines from string resources depending on whether the flow is non-cash, and
 * forwards button taps to the click listener it was given. Non-cash mode sets four lines and shows
 * the guidelines, while cash mode sets only three, leaves guideline4 unset and hides them.
 */
package app.bank.branch;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

public class GuidelinesViewModel {
    public final ObservableField guidelinesVisible;
    public final ObservableField guideline1 = new ObservableField();
    public final ObservableField guideline2 = new ObservableField();
    public final ObservableField guideline3 = new ObservableField();
    public final ObservableField guideline4 = new ObservableField();

    public GuidelinesViewModel(BaseActivity activity, boolean isNonCash, View.OnClickListener clickListener) {
        // Starts visible; the constructor branch below decides the final value.
        guidelinesVisible = new ObservableField(Boolean.TRUE);
        this.activity = activity;
        this.clickListener = clickListener;
        this.nonCashMode = isNonCash;
        if (isNonCash) {
            guideline1.set(activity.getResources().getString(R.string.label_guideline_one));
            guideline2.set(this.activity.getResources().getString(R.string.label_guideline_two));
            guideline3.set(this.activity.getResources().getString(R.string.label_guideline_three));
            guideline4.set(this.activity.getResources().getString(R.string.label_guideline_four));
            guidelinesVisible.set(true);
        } else {
            // guideline4 is not set on this path, so its binding sees null.
            guideline1.set(activity.getResources().getString(R.string.label_guideline_one_cash));
            guideline2.set(this.activity.getResources().getString(R.string.label_guideline_two_cash));
            guideline3.set(this.activity.getResources().getString(R.string.label_guideline_three_cash));
            guidelinesVisible.set(false);

        }
    }

    /**
     * Passes the tap straight to the listener given at construction; this class adds no behaviour
     * of its own.
     */
    public void onButtonClicked(View view) {
        clickListener.onClick(view);
    }

    private BaseActivity activity;

    private boolean nonCashMode;

    private View.OnClickListener clickListener;
}
