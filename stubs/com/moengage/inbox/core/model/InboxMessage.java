// Stand-in for MoEngage's inbox message (not served by any registry).
package com.moengage.inbox.core.model;

import com.moengage.inbox.core.model.actions.Action;

import java.util.Collections;
import java.util.List;

public class InboxMessage {
    private final long id;
    private final TextContent textContent;
    private final List<Action> action;
    private final MediaContent mediaContent;
    private final String receivedTime;
    private boolean clicked;

    public InboxMessage(long id, TextContent textContent, List<Action> action, MediaContent mediaContent,
                        String receivedTime, boolean clicked) {
        this.id = id;
        this.textContent = textContent;
        this.action = Collections.unmodifiableList(action);
        this.mediaContent = mediaContent;
        this.receivedTime = receivedTime;
        this.clicked = clicked;
    }

    public long getId() {
        return id;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public List<Action> getAction() {
        return action;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** ISO-8601 time the message was received. */
    public String getReceivedTime() {
        return receivedTime;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
