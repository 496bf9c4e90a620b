// Stand-in for MoEngage's push helper (not served by any registry): it holds the app's registered push
// listener and hands each push payload to it. A marketing push is handled as the SDK does: kept in the
// inbox (MoEInboxHelper), shown as a notification whose tap goes through PushTracker to the listener's
// click hook, then reported as "received"; any other push is reported as "other".
package com.moengage.pushbase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.MediaContent;
import com.moengage.inbox.core.model.MediaType;
import com.moengage.inbox.core.model.TextContent;
import com.moengage.inbox.core.model.actions.Action;
import com.moengage.inbox.core.model.actions.NavigationAction;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.push.PushMessageListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();
    private static final String CHANNEL = "moe_default_channel";

    private PushMessageListener messageListener = new PushMessageListener();
    private int nextId = 1;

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

    /**
     * Unlike MoEngage, no SDK set-up or push opt-out is checked; every payload is handled.
     */
    public void handlePushPayload(Context context, Map<String, String> payload) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        if (isFromMoEngagePlatform(payload)) {
            int id = nextId++;
            MoEInboxHelper.getInstance().storeMessage(inboxMessage(id, payload));
            showNotification(context, id, extras);
            messageListener.u(context, extras);
        } else {
            messageListener.x(context, extras);
        }
    }

    /** The inbox copy: title gcm_title, text gcm_alert, image gcm_image_url, and one navigation action with the payload. */
    private static InboxMessage inboxMessage(int id, Map<String, String> payload) {
        String screen = payload.get("gcm_activityName");
        String target = screen != null && !screen.isEmpty() ? screen : payload.get("gcm_webUrl");
        List<Action> actions = new ArrayList<>();
        actions.add(new NavigationAction(target == null ? "" : target, new HashMap<String, Object>(payload)));
        String image = payload.get("gcm_image_url");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new InboxMessage(id, new TextContent(payload.get("gcm_title"), payload.get("gcm_alert")), actions,
                image == null || image.isEmpty() ? null : new MediaContent(MediaType.IMAGE, image), iso.format(new Date()), false);
    }

    private static void showNotification(Context context, int id, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "General", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent click = new Intent(context, PushTracker.class).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(extras.getString("gcm_title"))
                .setContentText(extras.getString("gcm_alert"))
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
