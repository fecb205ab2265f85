// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a marker image (a drawable resource id; nothing is drawn).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
