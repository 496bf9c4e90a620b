/*
 * Sends one Adjust event named by the token, with each map entry attached as a partner parameter
 * whose value is converted with toString.
 */
package app.analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AdjustEventTracker {

    public static void trackAdjustEvent(HashMap<String, Object> events, String token) {
        try {
            AdjustEvent activationEvent = new AdjustEvent(token);
            Set<Map.Entry<String, Object>> set = events.entrySet();
            for (Map.Entry entry : set) {
                // A null value throws here, so the catch drops the whole event without tracking
                // it.
                activationEvent.addPartnerParameter((String) entry.getKey(), entry.getValue().toString());
            }
            Adjust.trackEvent(activationEvent);
        } catch (Exception ex) {

        }

    }
}
