// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a point marked on a BaiduMap (nothing is drawn).
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
    Marker() {
    }
}
