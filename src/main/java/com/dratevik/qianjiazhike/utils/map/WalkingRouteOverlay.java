/*
 * Walking variant of RouteOverlay with its own fixed line colour, fed a WalkingRouteLine.
 */
package com.dratevik.qianjiazhike.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * Draws a walking route on the map.
 */
public class WalkingRouteOverlay extends RouteOverlay {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        // Opaque ARGB colour of the polyline.
        super(baiduMap, 0xFFFF9800);
    }

    public void setData(WalkingRouteLine line) {
        setLine(line);
    }
}
