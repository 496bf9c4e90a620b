/*
 * Single callback invoked when the user logs out.
 */
package com.evvato.amxremit.interfaces;

public interface LogoutListener {
    void onLogout();
}
