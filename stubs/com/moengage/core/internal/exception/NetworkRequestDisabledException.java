// Stand-in for MoEngage's core exception (not served by any registry): network calls are switched off.
package com.moengage.core.internal.exception;

public class NetworkRequestDisabledException extends Exception {
    public NetworkRequestDisabledException(String message) {
        super(message);
    }
}
