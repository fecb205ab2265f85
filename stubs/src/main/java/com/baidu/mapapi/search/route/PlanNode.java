// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): a start or end of a route search, given by
// a location or by place name (the city is not needed to find it here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    private final LatLng location;
    private final String name;

    private PlanNode(LatLng location, String name) {
        this.location = location;
        this.name = name;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(null, placeName);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }
}
