// Stand-in for Baidu's location SDK, which no registry serves: one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    public final double latitude;
    public final double longitude;
    public final float radius;
    public final String coorType;
    public final int locType;

    public BDLocation(double latitude, double longitude, float radius, String coorType, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Always null in this stub, unlike Baidu's SDK, which gives the street address when the option
     * asked for one.
     */
    public String getAddrStr() {
        return null;
    }

    public Address getAddress() {
        return new Address();
    }

    public String getLocationDescribe() {
        return null;
    }
}
