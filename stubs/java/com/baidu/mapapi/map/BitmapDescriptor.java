// Stand-in for Baidu's map SDK, which no registry serves: a marker icon, named by its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
