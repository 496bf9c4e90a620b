package app.common;

import android.view.View;

/**
 * Backs a bar of two buttons (e.g. open the Mobile ID app / cancel); each click goes to the listener
 * given for that button.
 */
public class ButtonBarViewModel {

    private final View.OnClickListener positiveListener;
    private final View.OnClickListener negativeListener;

    public ButtonBarViewModel(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public void onPositiveClicked(View view) {
        positiveListener.onClick(view);
    }

    public void onNegativeClicked(View view) {
        negativeListener.onClick(view);
    }
}
