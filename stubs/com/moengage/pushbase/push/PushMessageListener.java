// Stand-in for MoEngage's push listener (not served by any registry). No push service of the marketing SDK
// runs in this build; the hooks an app listener overrides keep the base behaviour: a notification click
// opens the app's launch screen with the notification's extras, and a custom action is logged.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

    /** A notification was clicked: the app opens on its launch screen with the notification's extras. */
    public void v(Activity activity, Bundle payload) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return;
        }
        launch.putExtras(payload);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(launch);
    }

    /** A push message that did not come from the marketing service. */
    public void x(Context context, Bundle payload) {
        Log.i(TAG, "other push message: " + payload.keySet());
    }
}
