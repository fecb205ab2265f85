/*
 * Collects the way points of every step of the route line in order, dropping a point equal to the
 * one just before, and uses that list both to draw the polyline in addToMap and to fit the camera
 * in zoomToSpan. setLine must come first; with no line addToMap draws nothing, and each addToMap
 * call adds new overlays to the map.
 */
package com.dratevik.qianjiazhike.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.dratevik.qianjiazhike.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one route line on a BaiduMap: its path through the steps' way points as a polyline, and markers at
 * its start and end (where their locations are known). Base of the driving, transit and walking overlays.
 */
abstract class RouteOverlay {
    private final BaiduMap map;
    private final int color;
    private RouteLine<? extends RouteStep> line;

    RouteOverlay(BaiduMap map, int color) {
        this.map = map;
        this.color = color;
    }

    void setLine(RouteLine<? extends RouteStep> line) {
        this.line = line;
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (line == null) {
            return points;
        }
        for (RouteStep step : line.getAllStep()) {
            for (LatLng p : step.getWayPoints()) {
                // Only neighbours are compared: steps A,B then B,C give A,B,C, while a repeat
                // further back is kept.
                if (points.isEmpty() || !points.get(points.size() - 1).equals(p)) {
                    points.add(p);
                }
            }
        }
        return points;
    }

    public void addToMap() {
        if (line == null) {
            return;
        }
        List<LatLng> points = points();
        // A polyline needs at least two points, so a one-point route gets only its markers.
        if (points.size() >= 2) {
            map.addOverlay(new PolylineOptions().points(points).color(color).width(10));
        }
        // Markers are independent: a route whose start location is unknown still gets its end
        // marker.
        if (line.getStarting() != null && line.getStarting().getLocation() != null) {
            map.addOverlay(new MarkerOptions().position(line.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_start)));
        }
        if (line.getTerminal() != null && line.getTerminal().getLocation() != null) {
            map.addOverlay(new MarkerOptions().position(line.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_end)));
        }
    }

    /** Moves the map so that the whole route is in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points()) {
            builder.include(p);
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }
}
