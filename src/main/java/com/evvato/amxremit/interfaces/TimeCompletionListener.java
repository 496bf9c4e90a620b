/*
 * Callback invoked when a timer runs out.
 */
package com.evvato.amxremit.interfaces;

public interface TimeCompletionListener {
    void onTimeOver();
}
