// Stand-in for the chat SDK's per-connection manager base (not served by any registry): a Smack Manager.
package com.lorvevio.chat;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.XMPPConnection;

public abstract class ChatBase extends Manager {
    protected ChatBase(XMPPConnection connection) {
        super(connection);
    }
}
