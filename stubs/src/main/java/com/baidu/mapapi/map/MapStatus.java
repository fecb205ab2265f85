// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): where a map looks (its centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }
}
