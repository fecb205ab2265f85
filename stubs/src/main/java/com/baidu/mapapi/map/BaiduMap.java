// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView. It draws nothing (no map service
// here); it keeps the overlays added to it (getOverlays, a stand-in accessor) and its MapStatus, which starts at
// (39.915, 116.404).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404));

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo();
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
