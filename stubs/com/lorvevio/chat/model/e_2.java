// Stand-in for the chat SDK's outgoing chat message (not served by any registry).
package com.lorvevio.chat.model;

public class e_2 {
    private String body;
    private String senderName;
    private boolean saveToHistory;
    private long dateSent;

    /** Sets the text of the message. */
    public void J(String body) {
        this.body = body;
    }

    /** Sets the name the message is sent under. */
    public void E(String senderName) {
        this.senderName = senderName;
    }

    /** Whether the dialog keeps the message in its history. */
    public void N(boolean saveToHistory) {
        this.saveToHistory = saveToHistory;
    }

    public String getBody() {
        return body;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isSaveToHistory() {
        return saveToHistory;
    }

    public long getDateSent() {
        return dateSent;
    }

    void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }
}
