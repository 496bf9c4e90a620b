/*
 * Bound to the policy dialog; its click handler dismisses the dialog it was created with.
 */
package insurance.nominee;

import android.app.Dialog;
import android.view.View;

/**
 * The policy details dialog: its button closes the dialog.
 */
public class WebViewModel {
    private final Dialog dialog;

    public WebViewModel(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
