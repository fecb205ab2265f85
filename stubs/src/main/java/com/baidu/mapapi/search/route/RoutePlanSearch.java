// Plain stand-in for the Baidu route service (com.baidu.mapapi.search). No route service is reached here; each
// search answers from its own nodes, on the main thread, to the listener:
// - a node missing, or having neither a location nor a name: error RESULT_NOT_FOUND, no route lines;
// - otherwise NO_ERROR with one route line of one step from the start node to the end node. Its way points are the
//   known node locations (two when both nodes have one: a straight line).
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

    /** Drops the listener: an answer still on its way reaches no one. */
    public void destroy() {
        listener = null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        List<LatLng> wayPoints = route(option.from, option.to, result);
        if (wayPoints != null) {
            result.getRouteLines().add(new DrivingRouteLine(node(option.from), node(option.to),
                    Collections.singletonList(new DrivingRouteLine.DrivingStep(wayPoints))));
        }
        answer(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        List<LatLng> wayPoints = route(option.from, option.to, result);
        if (wayPoints != null) {
            result.getRouteLines().add(new TransitRouteLine(node(option.from), node(option.to),
                    Collections.singletonList(new TransitRouteLine.TransitStep(wayPoints))));
        }
        answer(() -> listener.onGetTransitRouteResult(result));
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        List<LatLng> wayPoints = route(option.from, option.to, result);
        if (wayPoints != null) {
            result.getRouteLines().add(new WalkingRouteLine(node(option.from), node(option.to),
                    Collections.singletonList(new WalkingRouteLine.WalkingStep(wayPoints))));
        }
        answer(() -> listener.onGetWalkingRouteResult(result));
        return true;
    }

    /** The way points of the one step from start to end (their known locations), or null with the error set. */
    private static List<LatLng> route(PlanNode from, PlanNode to, SearchResult result) {
        if (!findable(from) || !findable(to)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        if (from.getLocation() != null) {
            points.add(from.getLocation());
        }
        if (to.getLocation() != null) {
            points.add(to.getLocation());
        }
        return points;
    }

    /** Hands the answer to the listener on the main thread, if one is set by then. */
    private void answer(final Runnable report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    report.run();
                }
            }
        });
    }

    private static boolean findable(PlanNode node) {
        return node != null && (node.getLocation() != null || (node.getName() != null && !node.getName().trim().isEmpty()));
    }

    private static RouteNode node(PlanNode node) {
        return new RouteNode(node.getLocation());
    }
}
