// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): one leg of a route line, from entrance to
// exit through its way points (the known locations of its ends).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public class RouteStep {
    private final RouteNode entrance;
    private final RouteNode exit;
    private final List<LatLng> wayPoints;
    private final int distance;
    private final int duration;

    protected RouteStep(RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance, int duration) {
        this.entrance = entrance;
        this.exit = exit;
        this.wayPoints = Collections.unmodifiableList(wayPoints);
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
