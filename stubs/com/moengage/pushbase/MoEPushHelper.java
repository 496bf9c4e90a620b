// Stand-in for MoEngage's push helper (not served by any registry): it holds the app's registered push
// listener and hands each push payload to it, a marketing push as "received", any other as "other".
package com.moengage.pushbase;

import android.content.Context;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private PushMessageListener messageListener = new PushMessageListener();

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public void registerMessageListener(PushMessageListener listener) {
        messageListener = listener;
    }

    public PushMessageListener getMessageListener() {
        return messageListener;
    }

    /** A marketing push carries "push_from" = "moengage". */
    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }

    public void handlePushPayload(Context context, Map<String, String> payload) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        if (isFromMoEngagePlatform(payload)) {
            messageListener.u(context, extras);
        } else {
            messageListener.x(context, extras);
        }
    }
}
