/*
 * Decodes Parcel transactions for SettingsCallback: code 1 reads a LocationSettingsResult with
 * ParcelHelper.createTyped, calls ParcelHelper.enforceNoDataAvail, then calls onResult. Any other
 * code returns false, and SettingsCallbackAdapter supplies onResult.
 */
package location.internal;

import android.os.Parcel;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends BinderStub implements SettingsCallback {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        LocationSettingsResult result = (LocationSettingsResult) ParcelHelper.createTyped(data, LocationSettingsResult.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onResult(result);
        return true;
    }
}
