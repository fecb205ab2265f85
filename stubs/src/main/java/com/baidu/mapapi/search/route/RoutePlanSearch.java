// Plain stand-in for the Baidu route service (com.baidu.mapapi.search). No route service is reached here; each
// search answers from its own nodes, on the main thread, to the listener:
// - a node missing, or having neither a location nor a name: error RESULT_NOT_FOUND, no route lines;
// - otherwise NO_ERROR with one route line of one step from the start node to the end node. Its way points are the
//   known node locations (two when both nodes have one: a straight line). Distance is the great-circle distance in
//   metres when both locations are known (else 0); duration = distance / speed (walk 1.2, transit 6, drive 10 m/s).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private static final double WALK_SPEED = 1.2;
    private static final double TRANSIT_SPEED = 6;
    private static final double DRIVE_SPEED = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (findable(option.from) && findable(option.to)) {
            RouteNode start = node(option.from);
            RouteNode end = node(option.to);
            int distance = distance(start, end);
            List<DrivingRouteLine.DrivingStep> steps = Collections.singletonList(new DrivingRouteLine.DrivingStep(
                    start, end, wayPoints(start, end), distance, (int) Math.round(distance / DRIVE_SPEED)));
            result.getRouteLines().add(new DrivingRouteLine(start, end, steps));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (findable(option.from) && findable(option.to)) {
            RouteNode start = node(option.from);
            RouteNode end = node(option.to);
            int distance = distance(start, end);
            List<TransitRouteLine.TransitStep> steps = Collections.singletonList(new TransitRouteLine.TransitStep(
                    start, end, wayPoints(start, end), distance, (int) Math.round(distance / TRANSIT_SPEED)));
            result.getRouteLines().add(new TransitRouteLine(start, end, steps));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetTransitRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (findable(option.from) && findable(option.to)) {
            RouteNode start = node(option.from);
            RouteNode end = node(option.to);
            int distance = distance(start, end);
            List<WalkingRouteLine.WalkingStep> steps = Collections.singletonList(new WalkingRouteLine.WalkingStep(
                    start, end, wayPoints(start, end), distance, (int) Math.round(distance / WALK_SPEED)));
            result.getRouteLines().add(new WalkingRouteLine(start, end, steps));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static boolean findable(PlanNode node) {
        return node != null && (node.getLocation() != null || (node.getName() != null && !node.getName().trim().isEmpty()));
    }

    private static RouteNode node(PlanNode node) {
        return new RouteNode(node.getName(), node.getLocation());
    }

    private static List<LatLng> wayPoints(RouteNode start, RouteNode end) {
        List<LatLng> points = new ArrayList<>();
        if (start.getLocation() != null) {
            points.add(start.getLocation());
        }
        if (end.getLocation() != null) {
            points.add(end.getLocation());
        }
        return points;
    }

    /** Great-circle distance in metres, 0 unless both locations are known. */
    private static int distance(RouteNode start, RouteNode end) {
        LatLng a = start.getLocation();
        LatLng b = end.getLocation();
        if (a == null || b == null) {
            return 0;
        }
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
