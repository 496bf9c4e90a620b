/*
 * Location client registered under the static API, which is built from LocationClientBuilder and
 * clientKey; both constructors pass the same API and option arguments to the base class. Update
 * requests wrap the caller's callback in a listener holder bound to a Looper, pair it with a
 * ListenerOperation and a RequestUpdatesOperation, and register them through l. c sends a holder
 * key for the callback to m, and e sends GetLastLocationCall through k.
 */
package location.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import pc.h_2;

public final class LocationClient extends com.google.android.gms.common.api.b_2 implements pc.b_2 {
    public static final com.google.android.gms.common.api.a_2 API;
    static final com.google.android.gms.common.api.a_2.g_2 clientKey;

    public LocationClient(Activity activity) {
        super(activity, API, com.google.android.gms.common.api.a_2.d_2.a, com.google.android.gms.common.api.b_2.a_2.c);
    }

    private final yc.j_2 requestUpdates(LocationRequest locationRequest, com.google.android.gms.common.api.internal.d_2 listenerHolder) {
        // The method reference n_2::n0 serves as the LocationOperation, so n0 receives the
        // listener key, the active flag and the completion source.
        ListenerOperation listenerOperation = new ListenerOperation(this, listenerHolder, com.google.android.gms.internal.location.n_2::n0);
        RequestUpdatesOperation updatesOperation = new RequestUpdatesOperation(listenerOperation, locationRequest);
        return l(com.google.android.gms.common.api.internal.g_2.a().b(updatesOperation).d(listenerOperation).e(listenerHolder).c(2436).a());
    }

    @Override
    public final yc.j_2 c(h_2 locationCallback) {
        // Passing Runnable::run as the executor makes VoidResultContinuation run inline on
        // whatever thread hands it over.
        return m(com.google.android.gms.common.api.internal.e_2.b(locationCallback, h_2.class.getSimpleName()), 2418).k(Runnable::run, VoidResultContinuation.INSTANCE);
    }

    @Override
    public final yc.j_2 d(LocationRequest locationRequest, h_2 locationCallback, Looper looper) {
        com.google.android.gms.common.api.internal.d_2 listenerHolder;
        // A null looper falls back to the calling thread's Looper.myLooper(), which is first
        // passed to tb.h_2.l with the message invalid null looper.
        if (looper == null) {
            tb.h_2.l(Looper.myLooper(), "invalid null looper");
            listenerHolder = com.google.android.gms.common.api.internal.e_2.a(locationCallback, Looper.myLooper(), h_2.class.getSimpleName());
        } else {
            listenerHolder = com.google.android.gms.common.api.internal.e_2.a(locationCallback, looper, h_2.class.getSimpleName());
        }
        return requestUpdates(locationRequest, listenerHolder);
    }

    @Override
    public final yc.j_2 e() {
        return k(com.google.android.gms.common.api.internal.h_2.a().b(GetLastLocationCall.INSTANCE).e(2414).a());
    }

    static {
        // The key is created first so that the same instance is stored in clientKey and given to
        // API.
        com.google.android.gms.common.api.a_2.g_2 key = new com.google.android.gms.common.api.a_2.g_2();
        clientKey = key;
        API = new com.google.android.gms.common.api.a_2("LocationServices.API", new LocationClientBuilder(), key);
    }

    public LocationClient(Context context) {
        super(context, API, com.google.android.gms.common.api.a_2.d_2.a, com.google.android.gms.common.api.b_2.a_2.c);
    }
}
