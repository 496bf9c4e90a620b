/*
 * Geofencing client that wraps each request in an sb.j_2 operation, builds it through the h_2
 * builder chain and hands the result to o, returning the yc.j_2 that o gives back. a sends a list
 * of ids through GeofenceIdOperation, and g sends a request with a PendingIntent through
 * GeofencingRequestOperation.
 */
package location.internal;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.internal.h_2;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

public final class GeofencingClient extends com.google.android.gms.common.api.b_2 implements pc.f_2 {
    public GeofencingClient(Context context) {
        super(context, LocationClient.API, com.google.android.gms.common.api.a_2.d_2.a, com.google.android.gms.common.api.b_2.a_2.c);
    }

    @Override
    public final yc.j_2 a(List list) {
        GeofenceIdOperation geofenceIdOperation = new GeofenceIdOperation(list);
        return o(h_2.a().b(geofenceIdOperation).e(2425).a());
    }

    @Override
    public final yc.j_2 g(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        // The request that is sent is the one returned by g(q()), not the caller's original
        // object.
        GeofencingRequest taggedRequest = geofencingRequest.g(q());
        GeofencingRequestOperation geofencingRequestOperation = new GeofencingRequestOperation(taggedRequest, pendingIntent);
        return o(h_2.a().b(geofencingRequestOperation).e(2424).a());
    }
}
