/*
 * An sb.j_2 operation that carries a list of ids; when run through b, it passes them with the
 * completion source to the client's u0.
 */
package location.internal;

import java.util.List;

public final class GeofenceIdOperation implements sb.j_2 {
    public final List ids;

    public GeofenceIdOperation(List list) {
        this.ids = list;
    }

    @Override
    public final void b(Object client, Object completionSource) {
        List list = this.ids;
        ((com.google.android.gms.internal.location.n_2) client).u0(list, (yc.k_2) completionSource);
    }
}
