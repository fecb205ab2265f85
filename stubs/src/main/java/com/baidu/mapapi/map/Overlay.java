// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): something kept on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
