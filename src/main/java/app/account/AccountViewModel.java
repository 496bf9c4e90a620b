/*
 * Holds observable icon and label fields for a bound row layout, and forwards the row button's
 * click to the listener given at construction.
 */
package app.account;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * One row of a document or account list: an icon, a label and the action its row button runs.
 */
public class AccountViewModel {

    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();

    private final View.OnClickListener action;

    public AccountViewModel(String label, Drawable icon, View.OnClickListener action) {
        this.label.set(label);
        this.icon.set(icon);
        this.action = action;
    }

    /**
     * A null action makes the button do nothing instead of throwing.
     */
    public void onActionClick(View view) {
        if (action != null) {
            action.onClick(view);
        }
    }
}
