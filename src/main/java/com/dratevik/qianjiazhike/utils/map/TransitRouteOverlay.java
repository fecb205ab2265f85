/*
 * Transit variant of RouteOverlay with its own fixed line colour, fed a TransitRouteLine.
 */
package com.dratevik.qianjiazhike.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * Draws a transit route on the map.
 */
public class TransitRouteOverlay extends RouteOverlay {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        // Opaque ARGB colour of the polyline.
        super(baiduMap, 0xFF009688);
    }

    public void setData(TransitRouteLine line) {
        setLine(line);
    }
}
