/*
 * Generic selection callback taking any object plus a type string.
 */
package com.evvato.amxremit.interfaces;

public interface ItemSelectionListener {
    void onItemSelected(Object object, String type);
}
