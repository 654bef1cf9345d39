// Stand-in for Baidu's route search SDK, which no registry serves: the routes a search found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class BikingRouteResult {
    public final List<BikingRouteLine> routeLines;

    public BikingRouteResult(List<BikingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
