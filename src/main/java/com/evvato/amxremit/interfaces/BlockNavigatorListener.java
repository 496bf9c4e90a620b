/*
 * Reports how a block request ended: success, or failure with error text.
 */
package com.evvato.amxremit.interfaces;

public interface BlockNavigatorListener {
    void onBlockSuccess();
    void onBlockFailure(String error);
}
