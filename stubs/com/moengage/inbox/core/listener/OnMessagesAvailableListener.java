// Stand-in for MoEngage's inbox listener (not served by any registry).
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.InboxData;

public interface OnMessagesAvailableListener {
    void onMessagesAvailable(InboxData inboxData);
}
