// Stand-in for MoEngage's core exception (not served by any registry): a network call failed.
package com.moengage.core.internal.exception;

public class NetworkRequestFailedException extends Exception {
    public NetworkRequestFailedException(String message) {
        super(message);
    }
}
