/*
 * Plans a route from the device's position to an activity's venue and draws it on the map. After
 * location permission is granted, locate starts a location fix; its callback builds the start node
 * from the coordinates and the end node from the city and address, creates the BaiDuNavigation,
 * then searches with the checked route type. Later changes to the route radio group search again
 * with the same start and end. The map view's resume, pause and destroy calls are forwarded from
 * the activity lifecycle.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.utils.map.BaiDuLocation;
import com.dratevik.qianjiazhike.utils.map.BaiDuNavigation;

/**
 * The route from the current location to an activity's venue: driving, transit or walking, drawn on the map.
 */
public class NavigationActivity extends BaseActivity {

    private static final String CITY = "city";
    private static final String ADDRESS = "address";
    private static final String STREET = "street";

    private RadioGroup rgRoute;
    private TextView tvNavMessage;
    private MapView mapView;
    private LocationClient locationClient;
    private BaiDuNavigation navigation;
    /**
     * Venue city passed in by the caller, used for the end node and as the fallback city for
     * transit search.
     */
    private String city;
    private String address;
    /**
     * City of the current fix, set in the location callback; empty or null until then.
     */
    private String myCity;

    public static void onStartNavigation(BaseActivity activity, String city, String address, String street) {
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra(CITY, city);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(STREET, street);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initView() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("导航");
        rgRoute = (RadioGroup) findViewById(R.id.rgRoute);
        tvNavMessage = (TextView) findViewById(R.id.tvNavMessage);
        mapView = (MapView) findViewById(R.id.mapView);
        rgRoute.setOnCheckedChangeListener((group, checkedId) -> search(checkedId));
    }

    @Override
    protected void initData() {
        city = getIntent().getStringExtra(CITY);
        address = getIntent().getStringExtra(ADDRESS);
        String street = getIntent().getStringExtra(STREET);
        if (TextUtils.isEmpty(address)) {
            // With no address, the street is used as the place name for the end node.
            address = street;
        }
        tvNavMessage.setText("正在定位…");
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermission(permissions, new PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                locate();
            }

            @Override
            public void onPermissionsDenied(String[] permissArr) {
                tvNavMessage.setText("请授权定位权限");
            }
        });
    }

    private void locate() {
        locationClient = new LocationClient(getApplicationContext());
        // A failed fix stops the client and says so.
        locationClient.registerLocationListener(location -> {
            // A null location or any fix type other than network location stops the client and
            // shows the failure.
            if (location == null || location.getLocType() != BDLocation.TypeNetWorkLocation) {
                locationClient.stop();
                tvNavMessage.setText("定位失败，无法规划路线");
            }
        });
        BaiDuLocation.getLocation(mActivity, locationClient, (myLongitude, myLatitude, myCity, myCityAdd) -> {
            this.myCity = myCity;
            tvNavMessage.setText("从" + myCityAdd + " 到" + address);
            // The callback gives longitude first but LatLng takes latitude first, so the two are
            // swapped here.
            PlanNode start = PlanNode.withLocation(new LatLng(myLatitude, myLongitude));
            PlanNode end = PlanNode.withCityNameAndPlaceName(city, address);
            navigation = new BaiDuNavigation(start, end, mapView.getMap());
            // Runs the first search with whatever route option is checked now, since the radio
            // listener only fires on a change.
            search(rgRoute.getCheckedRadioButtonId());
        });
    }

    private void search(int checkedId) {
        // Before the first fix there is no navigation, so route changes made while locating are
        // ignored.
        if (navigation == null) {
            return;
        }
        // Clears the previous route so two routes are never drawn at once.
        mapView.getMap().clear();
        if (checkedId == R.id.rbTransit) {
            // Transit search needs a city: the device's city when known, else the venue's city.
            navigation.onTransitSearch(TextUtils.isEmpty(myCity) ? city : myCity);
        } else if (checkedId == R.id.rbWalking) {
            navigation.onWalkingSearch();
        } else {
            navigation.onDrivingSearch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The client is only created after permission is granted, so it may still be null.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (navigation != null) {
            navigation.onDestroy();
        }
        mapView.onDestroy();
        // Map and navigation are released first, then super runs last.
        super.onDestroy();
    }
}
