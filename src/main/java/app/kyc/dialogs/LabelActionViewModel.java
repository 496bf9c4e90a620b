/*
 * Binds one text label for a list row. On click, it passes that same string back through
 * ItemAction.onItemSelected, so the displayed text doubles as the selection key. close does
 * nothing.
 */
package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ViewModel;

import listeners.ItemAction;

public class LabelActionViewModel  implements ViewModel {

    public final androidx.databinding.ObservableField text = new androidx.databinding.ObservableField();
    private BaseActivity activity;
    private String label;
    private ItemAction action;

    public LabelActionViewModel(BaseActivity activity, String text, ItemAction action) {

        this.activity = activity;
        this.action = action;
        this.label = text;
        this.text.set(text);
    }

    public void onItemClicked(View view) {
        action.onItemSelected(label);
    }

    @Override
    public void close() {

    }
}
