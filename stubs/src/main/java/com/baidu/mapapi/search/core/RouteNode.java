// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): an end of a route or step; location is null
// when the plan node gave only a name.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final String title;
    private final LatLng location;

    public RouteNode(String title, LatLng location) {
        this.title = title;
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getLocation() {
        return location;
    }
}
