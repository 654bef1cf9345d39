// Stand-in for Baidu's location SDK, which no registry serves: a device is not rebuilt. start()
// forwards the fixes that Android's LocationManager reports (GPS as type 61, network as type 161)
// to the registered listeners, converted from WGS84 to the option's coordinate type.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    public final Context context;
    public final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    public LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // A scan span of 0 here asks Android for continuous updates, whereas Baidu's client
            // locates only once for spans under 1000 ms.
            manager.requestLocationUpdates(provider, option.scanSpan, 0, this, Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!"wgs84".equalsIgnoreCase(option.coorType)) {
            latLng = CoordinateConverter.wgsToGcj(latLng);
        }
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            latLng = CoordinateConverter.gcjToBd(latLng);
        }
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation fix = new BDLocation(latLng.latitude, latLng.longitude, location.getAccuracy(), option.coorType, type);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
