/*
 * Callback reporting whether live input validation currently finds an error.
 */
package com.evvato.amxremit.interfaces;

public interface LiveValidationListener {
    void isErrorFound(boolean isErrorFound);
}
