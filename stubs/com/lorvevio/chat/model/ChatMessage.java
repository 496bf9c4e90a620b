// Stand-in for the chat SDK's chat message read from an XMPP message (not served by any registry).
package com.lorvevio.chat.model;

import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.Jid;

public class ChatMessage {
    private final String body;
    private final String dialogId;
    private final String senderId;

    public ChatMessage(Message message) {
        body = message.getBody();
        // The conversation a message belongs to travels as its XMPP thread.
        dialogId = message.getThread();
        Jid from = message.getFrom();
        senderId = from == null || from.getLocalpartOrNull() == null ? null : from.getLocalpartOrNull().toString();
    }

    public String getBody() {
        return body;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getSenderId() {
        return senderId;
    }
}
