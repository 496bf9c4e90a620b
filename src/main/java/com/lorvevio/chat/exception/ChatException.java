package com.lorvevio.chat.exception;

import org.jivesoftware.smack.packet.StanzaError;

public class ChatException extends Exception {
    private StanzaError error;

    public ChatException(StanzaError error) {
        super(error.getDescriptiveText());
        this.error = error;
    }
}
