// Stand-in for Baidu's location SDK, which no registry serves: receives location fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
