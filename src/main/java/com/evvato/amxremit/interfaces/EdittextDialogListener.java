/*
 * Callback receiving the text submitted from an edit text dialog.
 */
package com.evvato.amxremit.interfaces;

public interface EdittextDialogListener {
    void onEditTextSubmit(String value);
}
