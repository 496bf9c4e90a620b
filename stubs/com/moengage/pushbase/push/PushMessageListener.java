// Stand-in for MoEngage's push listener (not served by any registry). MoEPushHelper calls it for each push;
// the hooks an app listener overrides keep the base behaviour: a notification click
// opens the screen or link the push names (else the launch screen) with its extras, and a custom action is logged.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class PushMessageListener {
    private static final String TAG = "PushMessageListener";

    /** A custom action of a notification, with its payload. */
    public void k(Context context, String payload) {
        Log.i(TAG, "custom action: " + payload);
    }

    /** A notification was received and shown. */
    public void u(Context context, Bundle payload) {
        Log.i(TAG, "notification received: " + payload.keySet());
    }

    /**
     * A notification was clicked: the app opens the screen the push names (gcm_activityName), else
     * follows its link (gcm_webUrl), else opens its launch screen; the notification's extras go along.
     * A screen the app does not have falls back to the launch screen.
     */
    public void v(Activity activity, Bundle payload) {
        Intent target = null;
        String screen = payload.getString("gcm_activityName");
        String link = payload.getString("gcm_webUrl");
        if (screen != null && !screen.isEmpty()) {
            target = new Intent().setClassName(activity.getPackageName(), screen);
            if (activity.getPackageManager().resolveActivity(target, 0) == null) {
                Log.i(TAG, "no screen " + screen + ": opening the launch screen");
                target = null;
            }
        } else if (link != null && !link.isEmpty()) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        if (target == null) {
            target = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (target == null) {
                return;
            }
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        target.putExtras(payload);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(target);
    }

    /** A push message that did not come from the marketing service. */
    public void x(Context context, Bundle payload) {
        Log.i(TAG, "other push message: " + payload.keySet());
    }
}
