// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a fit to a box (MapStatusUpdateFactory): the map looks at
// its centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    MapStatus applyTo() {
        return new MapStatus(bounds.getCenter());
    }
}
