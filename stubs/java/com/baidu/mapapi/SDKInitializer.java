// Stand-in for Baidu's map SDK, which no registry serves: keeps the coordinate type it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
