/*
 * Turns incoming Parcel transactions into calls on the FusedLocationCallback methods that a
 * subclass implements. Code 1 unpacks a zzg and calls onLocationResult, and code 2 calls
 * onFlushComplete without reading any data. Any other code returns false.
 */
package location.internal;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzg;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onFlushComplete();
        } else {
            zzg result = (zzg) ParcelHelper.createTyped(data, zzg.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onLocationResult(result);
        }
        return true;
    }
}
