/*
 * Geofence result callbacks: each passes a status code, plus the affected request ids or the
 * PendingIntent used for removal.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofencerCallback extends IInterface {
    void onAddGeofencesResult(int statusCode, String[] requestIds);

    void onRemoveByRequestIdsResult(int statusCode, String[] requestIds);

    void onRemoveByPendingIntentResult(int statusCode, PendingIntent pendingIntent);
}
