// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): an end of a route; location is null when the
// plan node gave only a name.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final LatLng location;

    public RouteNode(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
