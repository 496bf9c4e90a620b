/*
 * An sb.j_2 operation that owns a replaceable listener holder and an active flag, and runs a
 * LocationOperation against a client using the holder's key. b and unregister each read the key
 * under the object's lock, then act outside it. unregister clears the active flag, so a later b
 * passes false to the operation.
 */
package location.internal;

final class ListenerOperation implements sb.j_2, ListenerHolderOwner {
    final LocationClient client;
    private boolean active;
    private com.google.android.gms.common.api.internal.d_2 listener;
    private final LocationOperation operation;

    ListenerOperation(LocationClient locationClient, com.google.android.gms.common.api.internal.d_2 listenerHolder, LocationOperation locationOperation) {
        this.client = locationClient;
        this.active = true;
        this.listener = listenerHolder;
        this.operation = locationOperation;
    }

    @Override
    public final synchronized void setListener(com.google.android.gms.common.api.internal.d_2 listenerHolder) {
        com.google.android.gms.common.api.internal.d_2 previous = this.listener;
        // Only a different holder triggers a() on the previous one; passing the same holder again
        // leaves it untouched.
        if (previous != listenerHolder) {
            previous.a();
            this.listener = listenerHolder;
        }
    }

    @Override
    public final void b(Object clientObject, Object completionObject) {
        com.google.android.gms.internal.location.n_2 locationClient = (com.google.android.gms.internal.location.n_2) clientObject;
        yc.k_2 completionSource = (yc.k_2) completionObject;
        com.google.android.gms.common.api.internal.d_2.a_2 listenerKey;
        boolean wasActive;
        // Reading the key and the flag and calling a() happen under one lock, so setListener and
        // unregister cannot interleave with them; the operation itself then runs with the lock
        // released.
        synchronized (this) {
            listenerKey = this.listener.b();
            wasActive = this.active;
            this.listener.a();
        }
        // A null key completes the source with FALSE instead of running the operation.
        if (listenerKey == null) {
            completionSource.c(Boolean.FALSE);
        } else {
            this.operation.execute(locationClient, listenerKey, wasActive, completionSource);
        }
    }

    @Override
    public final synchronized com.google.android.gms.common.api.internal.d_2 getListener() {
        return this.listener;
    }

    @Override
    public final void unregister() {
        com.google.android.gms.common.api.internal.d_2.a_2 listenerKey;
        synchronized (this) {
            this.active = false;
            listenerKey = this.listener.b();
        }
        if (listenerKey != null) {
            this.client.m(listenerKey, 2441);
        }
    }
}
