// Stand-in for the chat SDK's response exception (not served by any registry): the error a callback receives.
package com.lorvevio.core.exception;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
