/*
 * Callback receiving the name of the chosen governorate location.
 */
package com.evvato.amxremit.interfaces;

public interface GovernerateSelectionListener {
    void onGovernerateSelected(String locationName);
}
