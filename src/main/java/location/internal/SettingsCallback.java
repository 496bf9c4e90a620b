/*
 * Callback interface that receives the LocationSettingsResult of a settings check.
 */
package location.internal;

import android.os.IInterface;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallback extends IInterface {
    void onResult(LocationSettingsResult locationSettingsResult);
}
