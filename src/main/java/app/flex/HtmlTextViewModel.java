/*
 * Turns a text string into styled Spanned content held in an observable field, keeps observable
 * hint and visibility fields next to it, and hands clicks to a supplied listener.
 */
package app.flex;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;

/**
 * The visible flag passed in sets the initial visibility.
 */
public class HtmlTextViewModel {

    public final ObservableField<Spanned> htmlText = new ObservableField<>();
    public final ObservableField<String> hintText = new ObservableField<>();
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    private BaseActivity activity;
    private View.OnClickListener clickListener;



    public HtmlTextViewModel(BaseActivity activity, String text,String hint, View.OnClickListener clickListener, boolean visible){
        this.activity = activity;
        this.clickListener = clickListener;

        // The hint is stored even when null, unlike the text below.
        this.hintText.set(hint);
        this.visible.set(visible);
        if(text!=null) {
            // Newlines become <br/> tags before parsing because HTML parsing treats a raw newline
            // as plain whitespace; for example "a\nb" becomes "a<br/>b" and renders on two lines.
            if(text.contains("\n")){
                text= text.replaceAll("\n","<br/>");
            }

            this.htmlText.set(Html.fromHtml(text));
        }

    }


    /**
     * Calls the stored listener without a check, so a non-null one is needed.
     */
    public void onButtonClicked(View view){
        clickListener.onClick(view);
    }



}
