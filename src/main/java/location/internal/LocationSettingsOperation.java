/*
 * Runs a settings check. f casts the client, checks the request against null with h_2.b, and calls
 * checkLocationSettings on the LocationService obtained from F(). It passes a
 * SettingsCallbackAdapter wrapping this call, so the service's reply flows back into
 * LocationSettingsResultCall.b.
 */
package location.internal;

import com.google.android.gms.location.LocationSettingsRequest;

import tb.h_2;

final class LocationSettingsOperation extends LocationSettingsResultCall {
    final LocationSettingsRequest settingsRequest;

    /**
     * The api and label arguments are not stored; only the request is kept.
     */
    LocationSettingsOperation(LocationSettingsApi locationSettingsApi, com.google.android.gms.common.api.c_2 apiClient, LocationSettingsRequest locationSettingsRequest, String label) {
        super(apiClient);
        this.settingsRequest = locationSettingsRequest;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 anyClient) {
        com.google.android.gms.internal.location.n_2 client = (com.google.android.gms.internal.location.n_2) anyClient;
        LocationSettingsRequest locationSettingsRequest = this.settingsRequest;
        h_2.b(locationSettingsRequest != null, "locationSettingsRequest can't be null");
        ((LocationService) client.F()).checkLocationSettings(locationSettingsRequest, new SettingsCallbackAdapter(this), null);
    }
}
