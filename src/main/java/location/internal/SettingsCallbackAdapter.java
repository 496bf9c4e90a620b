/*
 * Bridges SettingsCallback to sb.c_2: each onResult passes the LocationSettingsResult straight to
 * the holder's b, which LocationSettingsResultCall implements as setResult.
 */
package location.internal;

import com.google.android.gms.location.LocationSettingsResult;

final class SettingsCallbackAdapter extends SettingsCallbackStub {
    final sb.c_2 resultNotifier;

    SettingsCallbackAdapter(sb.c_2 resultHolder) {
        this.resultNotifier = resultHolder;
    }

    @Override
    public final void onResult(LocationSettingsResult locationSettingsResult) {
        this.resultNotifier.b(locationSettingsResult);
    }
}
