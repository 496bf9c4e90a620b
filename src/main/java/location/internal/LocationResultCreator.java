/*
 * Parcelable.Creator that rebuilds zzg objects from parcel data, keeping a single Status field.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzg;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        Status status = null;
        // Reads headers until the position reaches the end returned by z: a header whose i value
        // is 1 is read as a Status, and any other goes to y. With no such header, zzg gets a null
        // status.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            if (SafeParcelReader.i(header) != 1) {
                SafeParcelReader.y(parcel, header);
            } else {
                status = (Status) SafeParcelReader.c(parcel, header, Status.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzg(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzg[size];
    }
}
