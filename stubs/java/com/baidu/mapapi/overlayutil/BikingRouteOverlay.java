// Stand-in for Baidu's map overlay utility, which no registry serves: puts a cycling route on the
// map as one line in the given colour.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.Collections;

public class BikingRouteOverlay {
    public final BaiduMap baiduMap;
    public BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(BikingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap(int color) {
        baiduMap.addOverlays(Collections.<OverlayOptions>singletonList(new PolylineOptions(routeLine.points, color)));
    }
}
