// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): receives the map once a MapView has it.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
