/*
 * Operation that ListenerOperation runs with a client, a listener key, the active flag and a
 * completion source.
 */
package location.internal;

interface LocationOperation {
    void execute(com.google.android.gms.internal.location.n_2 client, com.google.android.gms.common.api.internal.d_2.a_2 listenerKey, boolean active, yc.k_2 completionSource);
}
