/*
 * Sets up a Baidu LocationClient for network-first positioning in bd09ll coordinates with a 5000
 * ms scan span, then registers a callback, starts the client and requests a fix. The callback
 * reads city, district, address string and coordinates from each network fix and logs them. If a
 * MyLocationListener was given, it passes longitude, latitude, city and address to it and stops
 * the client, so updates end after that fix.
 */
package com.dratevik.qianjiazhike.utils.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dratevik.qianjiazhike.utils.LogUtil;

public class BaiDuLocation {
    public static void getLocation(Context context, final LocationClient locationClient, final MyLocationListener myLocationListener) {
        LocationClientOption option = new LocationClientOption();
        //打开GPS
        option.setOpenGps(true);
        //坐标系类型
        option.setCoorType("bd09ll");
        //定位方式
        option.setPriority(LocationClientOption.NetWorkFirst);
        //产品线名称
        option.setProdName("ZhiKeXing");
        //刷新频率
        option.setScanSpan(5000);
        option.setAddrType("all");
        locationClient.setLocOption(option);
        //注册监听
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes of any other type, and null results, are ignored, so without a network fix
                // the client keeps scanning every 5000 ms.
                if (location != null && location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    String myCity = location.getCity();
                    String district = location.getAddress().district;
                    String myCityadd = location.getAddrStr();
                    double mylongitude = location.getLongitude();
                    double mylatitude = location.getLatitude();
                    LogUtil.e("当前定位:", mylongitude + "\n" + mylatitude + "\n" + myCity + "\n" + district + "\n" + myCityadd);
                    if (myLocationListener != null) {
                        myLocationListener.myLocatin(mylongitude, mylatitude, myCity, myCityadd);
                        // The stop sits inside the listener null check, so with a null listener
                        // the client is never stopped here and keeps scanning.
                        locationClient.stop();
                    }
                }
            }
        });
        locationClient.start();
        locationClient.requestLocation();
    }

    /**
     * Receives the first network fix; myCityAdd carries the full address string from getAddrStr.
     */
    public interface MyLocationListener {
        void myLocatin(double myLongitude, double myLatitude, String myCity, String myCityAdd);
    }
}
