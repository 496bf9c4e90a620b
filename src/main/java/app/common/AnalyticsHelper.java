/*
 * Creates the Firebase Analytics instance for a context and returns false in every case.
 */
package app.common;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {
    public static boolean initAnalytics(Context context) {
        FirebaseAnalytics.getInstance(context);
        return false;
    }
}
