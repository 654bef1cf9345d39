// Stand-in for Baidu's map SDK, which no registry serves: a line through points, in one colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    public final List<LatLng> points;
    public final int color;

    public PolylineOptions(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }
}
