/*
 * Callback receiving the clicked item as a DialogObject, for example a TimeSlotsModel.
 */
package com.evvato.amxremit.interfaces;

public interface ItemClickedListener {

    void onItemClicked(DialogObject dialogObject);
}
