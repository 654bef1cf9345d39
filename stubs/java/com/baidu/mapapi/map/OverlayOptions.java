// Stand-in for Baidu's map SDK, which no registry serves: something to put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
