/*
 * Bindable header state: a title for the view to show and a back handler that finishes the
 * activity passed in.
 */
package app.pricing;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

public class BackButtonViewModel {
    public ObservableField titleText = new ObservableField();
    private BaseActivity activity;

    public BackButtonViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    public void onBackClick(View v) {
        activity.finish();
    }
}
