// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a marker image (nothing is drawn).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
