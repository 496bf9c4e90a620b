// Stand-in for MoEngage's REST exception (not served by any registry): a request that cannot be sent.
package com.moengage.core.internal.rest.exceptions;

public class InvalidRequestException extends RuntimeException {
    public InvalidRequestException(String message) {
        super(message);
    }
}
