/*
 * Empty marker interface that lets model types such as TimeSlotsModel pass through
 * ItemClickedListener.
 */
package com.evvato.amxremit.interfaces;

public interface DialogObject {

}
