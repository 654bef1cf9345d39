// Stand-in for Baidu's route search SDK, which no registry serves: a route server is not rebuilt.
// A cycling search answers on the main thread with one straight route line from the start node to
// the end node, or with no route when a node is missing.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    public OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        List<BikingRouteLine> lines = new ArrayList<>();
        if (option.from != null && option.to != null) {
            lines.add(new BikingRouteLine(Arrays.asList(option.from.getLocation(), option.to.getLocation())));
        }
        final BikingRouteResult result = new BikingRouteResult(lines);
        return new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
