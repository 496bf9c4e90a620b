/*
 * Callback carrying the chosen dialog item, its position and a source tag.
 */
package app.dialog;

import com.evvato.amxremit.interfaces.DialogObject;

public interface DialogSelectionListener {
    public void onDialogItemSelected(DialogObject item, int position, String from);



}
