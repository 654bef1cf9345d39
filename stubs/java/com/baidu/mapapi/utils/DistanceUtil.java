// Stand-in for Baidu's map SDK, which no registry serves: the great-circle distance in metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static final double EARTH_RADIUS = 6378137.0;

    public static double getDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2), sinLng = Math.sin(Math.toRadians(b.longitude - a.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
