/*
 * Single-method callback fired when the action bar image is clicked.
 */
package com.evvato.amxremit.interfaces;

public interface ActionBarClickListener {
    void onActionBarImageClicked();
}
