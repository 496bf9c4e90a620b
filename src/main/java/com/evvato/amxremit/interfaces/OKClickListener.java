/*
 * Callbacks for an OK press carrying a message, and for closing.
 */
package com.evvato.amxremit.interfaces;

public interface OKClickListener {

    void onOKClicked(String msg);
    void onClosed();
}
