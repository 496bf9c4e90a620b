// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): the SDK start-up, which here only keeps the application context.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context applicationContext;

    private MapsInitializer() {
    }

    public static synchronized void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
