// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): a plain view that hands out one HuaweiMap once it is created.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private HuaweiMap map;
    private boolean started;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}
