// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): one leg of a route line, through its way
// points (the known locations of its ends).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public class RouteStep {
    private final List<LatLng> wayPoints;

    protected RouteStep(List<LatLng> wayPoints) {
        this.wayPoints = Collections.unmodifiableList(wayPoints);
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
