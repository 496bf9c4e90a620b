/*
 * Callback receiving an integer scroll direction when the scroll changes.
 */
package com.evvato.amxremit.interfaces;

public interface CustomScrollListenerInt {

    void onScrollChangedListener(int scrollDirection);
}
