/*
 * Callback invoked once a refresh has finished.
 */
package com.evvato.amxremit.interfaces;

public interface OnRefreshListener {
    void onRefreshComplete();
}
