// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): what BaiduMap.addOverlay makes an Overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
