/*
 * Callback interface receiving location results as zzg objects and flush-completion notices.
 */
package location.internal;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzg;

public interface FusedLocationCallback extends IInterface {
    void onLocationResult(zzg result);

    void onFlushComplete();
}
