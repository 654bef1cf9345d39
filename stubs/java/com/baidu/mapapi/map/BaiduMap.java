// Stand-in for Baidu's map SDK, which no registry serves: keeps the overlays and the map status it
// is given, without drawing them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<OverlayOptions> overlays = new ArrayList<>();
    public MapStatus mapStatus;

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }
}
