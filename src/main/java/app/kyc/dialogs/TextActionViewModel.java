/*
 * Shows one text entry and reports that same string to ItemAction.onItemSelected when tapped, so
 * the label is also the selected value. close does nothing.
 */
package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ViewModel;

import listeners.ItemAction;

public class TextActionViewModel  implements ViewModel {

    public final androidx.databinding.ObservableField text = new androidx.databinding.ObservableField();
    private BaseActivity activity;
    private String label;
    private ItemAction action;

    public TextActionViewModel(BaseActivity activity, String text, ItemAction action) {

        this.activity = activity;
        this.label = text;
        this.action = action;
        this.text.set(text);
    }

    public void onItemClicked(View view) {
        action.onItemSelected(label);
    }

    @Override
    public void close() {

    }
}
