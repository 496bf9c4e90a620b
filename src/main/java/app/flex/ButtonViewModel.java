/*
 * Keeps a button label in an observable field and hands clicks to the listener given at
 * construction.
 */
package app.flex;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

public class ButtonViewModel {

    public final ObservableField<String> text = new ObservableField<>();
    private BaseActivity activity;
    private View.OnClickListener clickListener;





    public ButtonViewModel(BaseActivity activity, String text, View.OnClickListener clickListener){
        this.activity = activity;
        this.clickListener = clickListener;

        // A null text leaves the label unset.
        if(text!=null)
            this.text.set(text);

    }


    /**
     * The listener is called directly, so a non-null one must be supplied.
     */
    public void onButtonClicked(View view){
        clickListener.onClick(view);
    }


}
