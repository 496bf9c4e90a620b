// Stand-in for MoEngage's inbox helper (not served by any registry). As the SDK's inbox keeps the marketing
// pushes the app was handed, MoEPushHelper stores each one here (storeMessage); a fetch answers, on the main
// thread, with the messages held.
package com.moengage.inbox.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

public class MoEInboxHelper {
    private static MoEInboxHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<InboxMessage> messages = new ArrayList<>();

    private MoEInboxHelper() {
    }

    public static synchronized MoEInboxHelper getInstance() {
        if (instance == null) {
            instance = new MoEInboxHelper();
        }
        return instance;
    }

    /** Keeps a received message for later fetches. */
    public synchronized void storeMessage(InboxMessage message) {
        messages.add(message);
    }

    /** Answers the listener with every held message. */
    public void fetchAllMessagesAsync(Context context, final OnMessagesAvailableListener listener) {
        final InboxData data;
        synchronized (this) {
            data = new InboxData(new ArrayList<>(messages));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessagesAvailable(data);
            }
        });
    }
}
