package com.lorvevio.chat.exception;

import org.jivesoftware.smack.packet.r_2;

public class ChatException extends Exception {
    private r_2 error;

    public ChatException(r_2 error) {
        super(error.h());
        this.error = error;
    }
}
