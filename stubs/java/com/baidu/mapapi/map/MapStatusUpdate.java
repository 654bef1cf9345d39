// Stand-in for Baidu's map SDK, which no registry serves: a change of the map's status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    public final MapStatus mapStatus;

    public MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
