/*
 * Binds a dialog's action button to closing that dialog, which is held from construction.
 */
package app.web;

import android.app.Dialog;
import android.view.View;

/**
 * Model of the web-view dialog: its action button closes the dialog the page is shown in.
 */
public class ActionModel {

    private final Dialog dialog;

    public ActionModel(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onActionClick(View view) {
        // The showing check means a tap on a dialog that is already closed does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
