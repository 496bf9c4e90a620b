/*
 * Keeps link text and visibility in observable fields and hands clicks to the listener given at
 * construction; the text stays plain and is not parsed as HTML.
 */
package app.flex;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

public class TextLinkViewModel {

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    private BaseActivity activity;
    private View.OnClickListener clickListener;


    public TextLinkViewModel(BaseActivity activity, String text, View.OnClickListener clickListener, boolean visible){
        this.activity = activity;
        this.clickListener = clickListener;
        this.visible.set(visible);
        if(text!=null) {
            // Turns <br/> tags back into newlines, so "a<br/>b" shows on two lines; only that
            // exact lowercase spelling matches, and a null text leaves the field unset.
            if(text.contains("<br/>")){
                text= text.replaceAll("<br/>","\n");
            }
            this.text.set(text);
        }

    }


    public void onButtonClicked(View view){
        clickListener.onClick(view);
    }

}
