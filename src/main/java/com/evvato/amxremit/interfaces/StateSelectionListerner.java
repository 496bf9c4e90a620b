/*
 * Callback receiving the StateModel chosen by the user.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.StateModel;

public interface StateSelectionListerner {
    void onStateSelected(StateModel stateModel);
}
