/*
 * Driving variant of RouteOverlay with its own fixed line colour, fed a DrivingRouteLine.
 */
package com.dratevik.qianjiazhike.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Draws a driving route on the map.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        // Opaque ARGB colour of the polyline.
        super(baiduMap, 0xFF3F51B5);
    }

    public void setData(DrivingRouteLine line) {
        setLine(line);
    }
}
