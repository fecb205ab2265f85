// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a change of centre, zoom or fitted box (MapStatusUpdateFactory).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus status) {
        if (bounds != null) {
            return new MapStatus(bounds.getCenter(), status.zoom, bounds);
        }
        return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom,
                target != null ? null : status.bound);
    }
}
