/*
 * Plans routes between a start and end node fixed at construction, using Baidu's RoutePlanSearch,
 * and draws the result on the given BaiduMap. The constructor creates the search and registers
 * this object as its result listener, so results of the driving, transit and walking search
 * methods arrive in the matching onGet...RouteResult callback. Those three callbacks draw only the
 * first route line as an overlay and zoom the map to it. On a null result, an error code or an
 * exception, they log a message instead. Mass-transit, indoor and biking results are only logged,
 * and onDestroy releases the search.
 */
package com.dratevik.qianjiazhike.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dratevik.qianjiazhike.utils.LogUtil;

import java.util.List;

public class BaiDuNavigation implements OnGetRoutePlanResultListener {
    private static final String TAG = BaiDuNavigation.class.getSimpleName();
    private RoutePlanSearch mSearch;//搜索模板
    /**
     * Every search uses this same start and end pair, so planning a different trip takes a new
     * instance.
     */
    private PlanNode startNode;
    private PlanNode endNode;
    private BaiduMap map;

    public BaiDuNavigation(PlanNode startNode, PlanNode endNode, BaiduMap map) {
        this.startNode = startNode;
        this.endNode = endNode;
        this.map = map;
        mSearch = RoutePlanSearch.newInstance();
        // This registration is what connects each search call to the callbacks below; without it
        // results would not reach this class.
        mSearch.setOnGetRoutePlanResultListener(this);
    }
//自驾搜索
    public void onDrivingSearch() {
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(startNode)
                .to(endNode));
    }
//公交搜索
    public void onTransitSearch(String city) {
        // Unlike driving and walking, transit planning also takes a city name, which is passed
        // straight through.
        mSearch.transitSearch(new TransitRoutePlanOption()
                .from(startNode)
                .city(city)
                .to(endNode));
    }
//步行搜索
    public void onWalkingSearch() {
        mSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(startNode)
                .to(endNode));
    }

    /** Releases the route search; called when the screen that shows the map is destroyed. */
    public void onDestroy() {
        mSearch.destroy();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        LogUtil.e(TAG,"步行路线回调");
        if (walkingRouteResult == null) {//如果没有搜索到路线
            LogUtil.e(TAG,"没有找到相关路线");
        } else if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // get(0) throws on an empty route list, and the catch turns that into a log line; the
            // message names distance as the reason, but any exception while building or drawing
            // the overlay also lands there.
            try {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(map);
                overlay.setData(walkingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } catch (Exception e) {
                LogUtil.e(TAG,"路途过于遥远,暂不支持该路线");
            }
        } else {
            LogUtil.e(TAG,"没有找到相关路线");
        }

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        LogUtil.e(TAG,"公交路线回调");
        if (transitRouteResult == null) {
            LogUtil.e(TAG,"没有找到相关的公交路线");
        } else if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                List<TransitRouteLine> transitRouteLines = transitRouteResult.getRouteLines();
                TransitRouteOverlay overlay = new TransitRouteOverlay(map);
                overlay.setData(transitRouteLines.get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } catch (Exception e) {
                LogUtil.e(TAG,"没有相关的公交路线");
            }
        } else {
            LogUtil.e(TAG,"没有相关的公交路线");
        }
    }

    /**
     * Only logged; no method in this class starts a mass-transit search, and nothing is drawn for
     * one.
     */
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        LogUtil.e(TAG,"跨城公交路线回调");
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        LogUtil.e(TAG,"自驾路线回调");
        if (drivingRouteResult == null) {
            LogUtil.e(TAG,"找不到该驾驶路线");
        } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Draws the first route line only, like the walking and transit callbacks. An empty
            // route list throws, which is caught here and logged.
            try {
                List<DrivingRouteLine> drivingRouteLines = drivingRouteResult.getRouteLines();
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(map);
                drivingRouteOverlay.setData(drivingRouteLines.get(0));
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            } catch (Exception e) {
                LogUtil.e(TAG,"找不到该驾驶路线");
            }
        } else {
            // Any error code other than NO_ERROR ends here with a generic log line; nothing is
            // drawn.
            LogUtil.e(TAG,"路线出错");
        }
    }

    /**
     * Indoor and biking results are only logged, and no method here starts either search.
     */
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        LogUtil.e(TAG,"室内路线回调");
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        LogUtil.e(TAG,"骑行路线回调");
    }
}
