/*
 * Keeps the latest location fix and the rider work status in static fields shared across the app.
 * currentLocation stays null until some caller assigns it, so getCurrentLatLng returns null before
 * the first fix.
 */
package app.store;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.rennolio.mo.WorkStatusEnum;

public class LocationState {

    public static BDLocation currentLocation;

    public static LatLng getCurrentLatLng() {
        if (currentLocation != null)
            return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        else
            return null;
    }

    /**
     * 转化成百度坐标
     *
     * @param sourceLatlng 待转换坐标
     */
    public static LatLng convertCoordinate(LatLng sourceLatlng) {
        LatLng destLatLng = null;
        CoordinateConverter converter = new CoordinateConverter();
        // The source point is read as the COMMON coordinate type, and convert() returns the result
        // as a new LatLng.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatlng);
        destLatLng = converter.convert();
        return destLatLng;
    }

    /**
     * 骑手工作状态
     */
    public static Integer workStatus = WorkStatusEnum.RESTING.getCode();
}
