/*
 * Decodes Parcel transactions into GeofencerCallback calls: code 1 reaches onAddGeofencesResult,
 * code 2 onRemoveByRequestIdsResult and code 3 onRemoveByPendingIntentResult. Other codes return
 * false, so they go unhandled here. Each branch reads a status int first, then its payload, and
 * calls ParcelHelper.enforceNoDataAvail before invoking the callback.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;

public abstract class GeofencerCallbackStub extends BinderStub implements GeofencerCallback {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Reads must follow the order in which the sender wrote them, the int status
                // before the PendingIntent; swapping them would misread the stream.
                int statusCode = data.readInt();
                PendingIntent pendingIntent = (PendingIntent) ParcelHelper.createTyped(data, PendingIntent.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onRemoveByPendingIntentResult(statusCode, pendingIntent);
            } else {
                int statusCode = data.readInt();
                String[] requestIds = data.createStringArray();
                ParcelHelper.enforceNoDataAvail(data);
                onRemoveByRequestIdsResult(statusCode, requestIds);
            }
        } else {
            int statusCode = data.readInt();
            String[] requestIds = data.createStringArray();
            ParcelHelper.enforceNoDataAvail(data);
            onAddGeofencesResult(statusCode, requestIds);
        }
        return true;
    }
}
