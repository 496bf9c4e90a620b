/*
 * Settings API that wraps each request in a LocationSettingsOperation and returns what apiClient.g
 * gives back for it.
 */
package location.internal;

import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationSettingsApi implements pc.k_2 {
    @Override
    public final rb.c_2 a(com.google.android.gms.common.api.c_2 apiClient, LocationSettingsRequest locationSettingsRequest) {
        return apiClient.g(new LocationSettingsOperation(this, apiClient, locationSettingsRequest, null));
    }
}
