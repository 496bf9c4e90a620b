// Stand-in for MoEngage's inbox result (not served by any registry): the messages of one fetch.
package com.moengage.inbox.core.model;

import java.util.Collections;
import java.util.List;

public class InboxData {
    private final List<InboxMessage> inboxMessages;

    public InboxData(List<InboxMessage> inboxMessages) {
        this.inboxMessages = Collections.unmodifiableList(inboxMessages);
    }

    public List<InboxMessage> getInboxMessages() {
        return inboxMessages;
    }
}
