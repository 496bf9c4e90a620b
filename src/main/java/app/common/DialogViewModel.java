/*
 * Holds data-bound state for a two-button dialog: a message, a visibility flag that starts true,
 * and two listeners. The bound positive and negative actions forward to those listeners as given,
 * so each one must be non-null for its button to work.
 */
package app.common;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

public class DialogViewModel {

    public ObservableField<String> message = new ObservableField<>();
    public ObservableField<Boolean> visible = new ObservableField<>(true);

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private BaseActivity activity;

    public DialogViewModel(BaseActivity activity, String message, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        this.activity = activity;
        this.message.set(message);
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    /**
     * Passes the clicked view straight through to the positive listener.
     */
    public void onPositiveClick(View view) {
        positiveListener.onClick(view);
    }

    public void onNegativeClick(View view) {
        negativeListener.onClick(view);
    }
}
