/*
 * Decodes Parcel transactions for LocationStatusCallback, handling only code 1. That code reads a
 * Status and then a Location, in that order, via ParcelHelper.createTyped, then calls
 * ParcelHelper.enforceNoDataAvail before onLocationStatus; any other code returns false.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BinderStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.createTyped(data, Status.CREATOR);
        Location location = (Location) ParcelHelper.createTyped(data, Location.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onLocationStatus(status, location);
        return true;
    }
}
