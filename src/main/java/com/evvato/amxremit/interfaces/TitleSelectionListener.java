/*
 * Callback receiving the TitleModel chosen by the user.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.TitleModel;

public interface TitleSelectionListener {
    void onTitleSelected(TitleModel titleModel);
}
