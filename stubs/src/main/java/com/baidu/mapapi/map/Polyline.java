// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a line through points on a BaiduMap (nothing is drawn).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    Polyline() {
    }
}
