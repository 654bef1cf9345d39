// Stand-in for Baidu's route search SDK, which no registry serves: one route, as its points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BikingRouteLine {
    public final List<LatLng> points;

    public BikingRouteLine(List<LatLng> points) {
        this.points = points;
    }
}
