/*
 * Base call for settings checks, bound to LocationClient.API: b hands an incoming result to
 * setResult, and c builds a LocationSettingsResult carrying only the given Status.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

abstract class LocationSettingsResultCall extends com.google.android.gms.common.api.internal.b_2 {
    public LocationSettingsResultCall(com.google.android.gms.common.api.c_2 apiClient) {
        super(LocationClient.API, apiClient);
    }

    @Override
    public final void b(Object result) {
        super.setResult((rb.d_2) result);
    }

    @Override
    public final rb.d_2 c(Status status) {
        return new LocationSettingsResult(status, null);
    }
}
