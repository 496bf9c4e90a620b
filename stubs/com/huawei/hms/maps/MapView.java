// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): a plain view that hands out one HuaweiMap once it is created,
// draws its markers as pins on a plain ground, and tells them in its content description, as a map view tells its markers to accessibility.
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private HuaweiMap map;
    private boolean started;
    private boolean resumed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Creates the map and answers the callers that asked for it before this. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new HuaweiMap();
        }
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    /** The map arrives later on the main thread, as it does once the real view has loaded it. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        HuaweiMap ready = map;
        mainHandler.post(() -> callback.onMapReady(ready));
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onStop() {
        resumed = false;
        started = false;
    }

    public void onDestroy() {
        waiting.clear();
        if (map != null) {
            map.clear();
            map = null;
        }
    }

    /** "N markers: lat,lng title; ..." while the map has markers, else null. */
    @Override
    public CharSequence getContentDescription() {
        List<Marker> markers = map == null ? new ArrayList<Marker>() : map.getMarkers();
        if (markers.isEmpty()) {
            return super.getContentDescription();
        }
        StringBuilder s = new StringBuilder(markers.size() + " markers:");
        for (Marker m : markers) {
            s.append(String.format(Locale.US, " %.5f,%.5f", m.getPosition().latitude, m.getPosition().longitude));
            if (m.getTitle() != null) {
                s.append(" \"").append(m.getTitle()).append('"');
            }
            s.append(';');
        }
        return s.toString();
    }

    /** A plain ground with each marker as a pin, placed by its position within the markers' extent. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The map is a flat colour with no tiles or labels, and the pins ignore the camera and
        // each marker's icon, unlike the real view, which renders the map.
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE0));
        List<Marker> markers = map == null ? new ArrayList<Marker>() : map.getMarkers();
        if (markers.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker m : markers) {
            minLat = Math.min(minLat, m.getPosition().latitude);
            maxLat = Math.max(maxLat, m.getPosition().latitude);
            minLng = Math.min(minLng, m.getPosition().longitude);
            maxLng = Math.max(maxLng, m.getPosition().longitude);
        }
        float pad = 40, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float r = 8 * getResources().getDisplayMetrics().density;
        for (Marker m : markers) {
            float x = pad + (float) (maxLng == minLng ? 0.5 : (m.getPosition().longitude - minLng) / (maxLng - minLng)) * w;
            float y = pad + (float) (maxLat == minLat ? 0.5 : (maxLat - m.getPosition().latitude) / (maxLat - minLat)) * h;
            paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
            canvas.drawCircle(x, y, r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, r / 3, paint);
        }
    }
}
