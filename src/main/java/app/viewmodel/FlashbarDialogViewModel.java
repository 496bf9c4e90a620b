/*
 * Holds the text and button state for a flash dialog and exposes it through observable fields for
 * data binding, filling them once from the constructor arguments. Each click goes first to the
 * FlashbarButtonClickListener callback and then to the matching view click listener, so both must
 * be set before the buttons are used.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

public class FlashbarDialogViewModel {
    private BaseActivity activity;
    String title;
    String message;
    String buttonLabel;
    String extraLabel;
    View.OnClickListener positiveClickListener;
    View.OnClickListener negativeClickListener;
    FlashbarButtonClickListener callbackListener;
    /**
     * hasButton and hasExtraText stay false unless the matching label is non-null, which gives the
     * binding one flag for each optional part.
     */
    public final ObservableField<Boolean> hasButton = new ObservableField<>(false);
    public final ObservableField<Boolean> hasExtraText = new ObservableField<>(false);
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();
    public final ObservableField<String> extraText = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();

    public FlashbarDialogViewModel(BaseActivity activity,
                                   String title, String message,
                                   String buttonLabel, String extraLabel,
                                   FlashbarButtonClickListener callbackListener,
                                   View.OnClickListener positiveClickListener,
                                   View.OnClickListener negativeClickListener){

        this.activity = activity;
        this.title = title;
        this.message = message;
        this.extraLabel = extraLabel;
        this.buttonLabel = buttonLabel;
        this.callbackListener = callbackListener;
        this.positiveClickListener = positiveClickListener;
        this.negativeClickListener = negativeClickListener;

        bindFields();
    }

    /**
     * A null argument leaves its field at the default: text fields stay null and the two flags
     * stay false.
     */
    void bindFields(){

        if (title != null){
            titleText.set(title);
        }

        if (message != null){
            messageText.set(message);
        }

        if (buttonLabel != null){
            hasButton.set(true);
            buttonText.set(buttonLabel);
        }

        if (extraLabel != null){
            hasExtraText.set(true);
            extraText.set(extraLabel);
        }

    }

    /**
     * The callback runs before the view listener, so any state it changes is already in place when
     * the view listener runs. A null listener here throws NullPointerException.
     */
    public void onNegativeClick(View view){
        callbackListener.onNegativeBtnClicked();
        negativeClickListener.onClick(view);
    }

    public void onPositiveClick(View view){
        callbackListener.onPositiveBtnClicked();
        positiveClickListener.onClick(view);
    }
}
