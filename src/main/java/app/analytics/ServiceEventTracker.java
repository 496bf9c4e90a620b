/*
 * Copies each entry of an event map into an attributes builder, then hands the builder, token and
 * context to the tracker in one call; exceptions are swallowed, so callers get no sign of failure.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import attributes.AttributesBuilder;
import tracking.Tracker;

public abstract class ServiceEventTracker {

    public static void sendEventWithContext(Context context, HashMap<String, Object> events, HashMap<String, Object> contextValues, String token) {
        try {
            AttributesBuilder attributesBuilder = new AttributesBuilder();
            Set<Map.Entry<String, Object>> set = events.entrySet();
            for (Map.Entry entry : set) {
                // Values are passed on as objects, not converted to strings.
                attributesBuilder.add((String) entry.getKey(), (entry.getValue()));
            }
            // No app id: the event goes to the default instance.
            Tracker.TrackerInstance.trackEvent(context, token, attributesBuilder, null);
        } catch (Exception ex) {

        }
    }
}
