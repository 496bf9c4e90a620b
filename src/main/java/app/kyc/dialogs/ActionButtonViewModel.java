/*
 * Holds a button's label and its click handler for data binding; onClick hands the clicked view
 * straight to the listener given to the constructor.
 */
package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;

public class ActionButtonViewModel {

    private BaseActivity activity;
    public final androidx.databinding.ObservableField text = new androidx.databinding.ObservableField();
    private View.OnClickListener listener;

    public ActionButtonViewModel(BaseActivity activity, String text, View.OnClickListener listener) {

        this.activity = activity;
        this.listener = listener;
        // A null label leaves text unset instead of storing null.
        if (text != null) {
            this.text.set(text);
        }
    }

    public void onClick(View view) {
        listener.onClick(view);
    }
}
