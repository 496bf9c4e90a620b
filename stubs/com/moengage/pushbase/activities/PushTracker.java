// Stand-in for MoEngage's notification-click activity (not served by any registry): a tapped marketing
// notification opens it; it hands the push's extras to the registered listener's click hook and closes.
package com.moengage.pushbase.activities;

import android.app.Activity;
import android.os.Bundle;

import com.moengage.pushbase.MoEPushHelper;

public class PushTracker extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Unlike MoEngage's tracker, the click goes unreported, only passed on.
        MoEPushHelper.getInstance().getMessageListener().v(this, extras != null ? extras : new Bundle());
        finish();
    }
}
