/*
 * Builder that LocationClient.API uses to create its client: d constructs an n_2 from the context,
 * looper, settings and both connection callbacks, ignoring apiOptions.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;

final class LocationClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    LocationClientBuilder() {
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 d(Context context, Looper looper, tb.b_2 clientSettings, Object apiOptions, sb.d_2 connectionCallbacks, sb.i_2 connectionFailedListener) {
        return new com.google.android.gms.internal.location.n_2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
