/*
 * Builds a GoogleMap whose delegate is a java.lang.reflect.Proxy, so map calls are recorded
 * instead of rendered. addMarker appends the options to markers and returns a marker proxy, whose
 * remove() takes them out again. clear() empties the list. moveCamera unwraps the camera update
 * and records the text it carries. The static block installs describing proxies into
 * CameraUpdateFactory and BitmapDescriptorFactory once, before any instance exists. Every camera
 * update built afterwards therefore wraps a "method[args]" string, which moveCamera turns back
 * into text. Any other call gets a default from plain().
 */
package app.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No Google map renders under Robolectric (no Play services): this GoogleMap's delegate records
 * the markers the screen draws and the camera moves it asks for.
 */
public final class FakeGoogleMap {
    /** The markers on the map now (clear() empties it). */
    public final List<MarkerOptions> markers = new ArrayList<>();
    /** Each camera move, as "method[args]" of the camera update asked for. */
    public final List<String> cameraMoves = new ArrayList<>();
    public final GoogleMap map;

    static {
        // Camera updates and marker icons are built by factories the map service sets up.
        InvocationHandler describe = (p, m, a) -> ObjectWrapper.wrap(m.getName() + Arrays.toString(a));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, describe));
        BitmapDescriptorFactory.zza(proxy(zzi.class, describe));
    }

    public FakeGoogleMap() {
        // Each instance gets its own delegate, so markers and cameraMoves are never shared between
        // maps.
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "addMarker":
                    // The same options object is kept by the returned marker, so its remove()
                    // drops the first entry equal to it.
                    markers.add((MarkerOptions) a[0]);
                    return marker((MarkerOptions) a[0]);
                case "clear":
                    markers.clear();
                    return null;
                case "moveCamera":
                    // The (Object) cast makes String.valueOf use its Object overload for the
                    // unwrapped generic value.
                    cameraMoves.add(String.valueOf((Object) ObjectWrapper.unwrap((IObjectWrapper) a[0])));
                    return null;
                default:
                    // Every delegate method not listed above falls through to type-based defaults.
                    return plain(p, m.getReturnType(), a);
            }
        }));
    }

    /**
     * Any getter returning LatLng answers the options' position, and any getter returning String
     * answers its title. Everything else goes to plain().
     */
    private zzx marker(MarkerOptions options) {
        return proxy(zzx.class, (p, m, a) -> {
            if (m.getName().equals("remove")) {
                markers.remove(options);
                return null;
            }
            if (m.getReturnType() == LatLng.class) return options.getPosition();
            if (m.getReturnType() == String.class) return options.getTitle();
            return plain(p, m.getReturnType(), a);
        });
    }

    /** Identity for equals/hashCode, zero or null for the rest. */
    private static Object plain(Object self, Class<?> type, Object[] args) {
        // Only a one-argument call whose argument is this very proxy returns true. So equals(self)
        // is true and equals(other) is false, while other boolean getters with no arguments get
        // false.
        if (type == boolean.class) return args != null && args.length == 1 && args[0] == self;
        // Every int-returning method, hashCode included, gets the proxy's identity hash, which is
        // consistent with the identity equals above.
        if (type == int.class) return System.identityHashCode(self);
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // Each proxy implements exactly one interface, loaded through this class's class loader.
        return (T) Proxy.newProxyInstance(FakeGoogleMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
