/*
 * Binds a flash sheet's title, message, subtitle, extra text and button label to observable
 * fields, setting each once in the constructor and skipping null values. The negative action
 * reaches only the negative view listener. The positive action notifies the
 * FlashbarButtonClickListener and then the positive view listener.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

public class FlashbarViewModel {
    private BaseActivity activity;
    String title;
    String message;
    String subtitle;
    String buttonLabel;
    String extraLabel;
    View.OnClickListener positiveClickListener;
    View.OnClickListener negativeClickListener;
    FlashbarButtonClickListener positiveListener;
    /**
     * This is the only visibility flag and turns true when extraLabel is non-null; a null
     * buttonLabel just leaves buttonText null.
     */
    public final ObservableField<Boolean> hasExtraText = new ObservableField<>(false);
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();
    public final ObservableField<String> subtitleText = new ObservableField<>();
    public final ObservableField<String> extraText = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();

    public FlashbarViewModel(BaseActivity activity, String title, String message,
                             String subtitle, String buttonLabel, String extraLabel,
                             FlashbarButtonClickListener positiveListener,
                             View.OnClickListener positiveClickListener,
                             View.OnClickListener negativeClickListener){
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
        this.buttonLabel = buttonLabel;
        this.extraLabel = extraLabel;
        this.positiveListener = positiveListener;
        this.positiveClickListener = positiveClickListener;
        this.negativeClickListener = negativeClickListener;

        bindFields();
    }

    void bindFields(){
        if (title != null){
            titleText.set(title);
        }

        if (message != null){
            messageText.set(message);
        }
        if (subtitle != null){
            subtitleText.set(subtitle);
        }

        if (extraLabel != null){
            hasExtraText.set(true);
            extraText.set(extraLabel);
        }

        if (buttonLabel != null){
            buttonText.set(buttonLabel);
        }
    }

    /**
     * Unlike the positive action, no FlashbarButtonClickListener method is called here, so callers
     * learn of negative clicks only through negativeClickListener.
     */
    public void onNegativeClick(View view){
        negativeClickListener.onClick(view);
    }

    /**
     * The callback runs first, then the view listener; both must be non-null or a
     * NullPointerException is thrown.
     */
    public void onPositiveClick(View view){
        positiveListener.onPositiveBtnClicked();
        positiveClickListener.onClick(view);
    }
}
