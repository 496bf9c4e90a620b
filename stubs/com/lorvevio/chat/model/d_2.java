// Stand-in for the chat SDK's chat dialog (not served by any registry). No chat server is run: a joined
// dialog keeps the messages sent to it locally.
package com.lorvevio.chat.model;

import android.os.Bundle;

import com.lorvevio.core.exception.ResponseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.ResultCallback;

public class d_2 {
    private com.lorvevio.chat.a_2 chatService;
    private boolean joined;
    private final List<e_2> history = new ArrayList<>();

    /** Ties the dialog to the chat service it is used through. */
    public void W(com.lorvevio.chat.a_2 chatService) {
        this.chatService = chatService;
    }

    /** Joins the dialog; the service must be set and its user logged in. */
    public void d0(final ResultCallback callback) {
        if (chatService == null || !chatService.isLoggedIn()) {
            com.lorvevio.chat.a_2.deliverError(callback, "Chat is not logged in; the dialog cannot be joined");
            return;
        }
        joined = true;
        Bundle params = new Bundle();
        params.putString("login", chatService.getUser().k());
        com.lorvevio.chat.a_2.deliverSuccess(callback, null, params);
    }

    /** Sends a message to the joined dialog; one marked for history is kept. */
    public void e0(e_2 message) throws ResponseException {
        if (!joined) {
            throw new ResponseException("The dialog is not joined");
        }
        message.setDateSent(System.currentTimeMillis());
        if (message.isSaveToHistory()) {
            history.add(message);
        }
    }

    public boolean isJoined() {
        return joined;
    }

    public List<e_2> getHistory() {
        return Collections.unmodifiableList(history);
    }
}
