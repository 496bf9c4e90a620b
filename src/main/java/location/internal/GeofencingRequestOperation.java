/*
 * An sb.j_2 operation holding a GeofencingRequest and a PendingIntent. Its b receives the client
 * and completion source as Objects, casts them and forwards all three to the client's q0.
 * GeofencingClient.g creates it with the request it has already passed through g(q()).
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingRequest;

public final class GeofencingRequestOperation implements sb.j_2 {
    public final PendingIntent pendingIntent;
    public final GeofencingRequest request;

    public GeofencingRequestOperation(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        this.request = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void b(Object client, Object completionSource) {
        GeofencingRequest geofencingRequest = this.request;
        PendingIntent pendingIntent = this.pendingIntent;
        ((com.google.android.gms.internal.location.n_2) client).q0(geofencingRequest, pendingIntent, (yc.k_2) completionSource);
    }
}
