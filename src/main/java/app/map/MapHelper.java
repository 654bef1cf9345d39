/*
 * Hands a destination off to an installed third-party map app and keeps a periodic rider position
 * feed going. The isXInstalled checks find which map packages exist, and navigateTo picks the
 * matching navigateX method, which builds that app's route-planning URI and starts it.
 * startLocation starts a Baidu LocationClient whose LocationReceiver stores each good fix in
 * LocationState.currentLocation and calls uploadPosition. uploadPosition sends the fix to the
 * server only while the rider is WORKING and enough time has passed since the upload time recorded
 * in AppSettings.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.store.AppSettings;
import app.store.Constants;
import app.store.LocationState;
import app.ui.Logger;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.manager.ManagerApp;
import com.rennolio.mo.WorkStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapHelper {


    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean isAmapInstalled(Context context) {
        return isAppInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.map");
    }


    /**
     * @param context
     * @param packageName：应用包名
     * @return 是否安装目标应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Collects the name of every installed package and then checks membership, so a null
        // package list gives false; flag 0 asks for plain PackageInfo with no extra data.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /***********************打开地图****/

    /**
     * @param context 当前Activity
     * @param destLatLng 目的地坐标
     * @param destName 目的地名称
     */
    public static void navigateAmap(Context context, LatLng destLatLng, String destName) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Amap route URI: dlat and dlon are the destination, and dname is URL-encoded so spaces
        // and non-ASCII names survive the query string; the other query values are passed through
        // as written.
        intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + destLatLng.latitude + "&dlon=" + destLatLng.longitude + "&dname=" + Uri.encode(destName) + "&dev=0&rideType=elebike&t=3"));
        // If no installed app handles this URI, startActivity throws ActivityNotFoundException, so
        // callers can check isAmapInstalled first.
        context.startActivity(intent);
    }

    public static void navigateTencent(Context context, LatLng destLatLng, String destName) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Tencent Map URI: from and fromcoord are sent empty, and tocoord takes latitude then
        // longitude separated by a comma.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=bike&from=&fromcoord=&to="
                + Uri.encode(destName) + "&tocoord=" + destLatLng.latitude + "," + destLatLng.longitude + "&coord_type=1&referer=appName"));
        context.startActivity(intent);
    }

    public static void navigateBaidu(Context context, LatLng destLatLng, String destName) {

        Intent intent = new Intent();
        // Unlike the other two methods, no action or category is set here; the destination is
        // written as latlng:lat,lng followed by |name: and the encoded name.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + destLatLng.latitude + "," + destLatLng.longitude + "|name:" + Uri.encode(destName) + "&mode=riding"));
        context.startActivity(intent);

    }

    /**
     * @param mapPackageName 地图类型
     */
    public static void navigateTo(Context context, String mapPackageName, LatLng destLatLng, String destName) {
        // Package names are matched exactly, and any other name launches nothing; a null name
        // throws on equals. Example: navigateTo(ctx, "com.tencent.map", p, "Home") ends in
        // navigateTencent.
        if (mapPackageName.equals("com.baidu.BaiduMap")) {
            navigateBaidu(context, destLatLng, destName);
        } else if (mapPackageName.equals("com.autonavi.minimap")) {
            navigateAmap(context, destLatLng, destName);
        } else if (mapPackageName.equals("com.tencent.map")) {
            navigateTencent(context, destLatLng, destName);
        }
    }

    /**
     * Receives each fix from the client started in startLocation, with coordinates in the type set
     * on that client's options.
     */
    public static class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            float radius = bdLocation.getRadius();// 获取定位精度，默认值为0.0f

            String coorType = bdLocation.getCoorType();
            // 获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            int locType = bdLocation.getLocType();
            // 485	    https不支持	        https接口开发者不存在
            // 486	    鉴权SN	            鉴权参数sn非法
            // 2	   定位网络定位结果	   以cell网络定位结果为准
            // 167	                        服务端定位失败
            //  161	  定位网络定位成功	  以往的网络定位结果
            // 62	   定位失败	            手机飞行模式下
            //	     需要插入sim卡或者开启wifi模块才能获取位置请求,请关闭飞行模式或者插入sim卡
            // 63	   定位失败	            网络异常、没有成功向服务器发起请求 确认当前测试手机网络是否通畅
            // 67	   定位失败	             离线定位失败	 手机信号弱 网络不通都会导致离线定位失败
            //  5	   定位失败	            辅助定位请求
            //  6	   定位失败	           鉴权AK	请检查AK、包名是否和申请的密钥一致
            // 161    网路定位成功
            // 61     GPS定位成功
            String addressDetail = "1、" + bdLocation.getAddrStr() + " 2、" + bdLocation.getAddress().address + " 3、" + bdLocation.getLocationDescribe();
            Logger.logError("address", "errorCode:" + locType + " latitude:" + latitude + " longitude:" + longitude + " radius:" + radius + " coorType:"
                    + coorType + " errorCode:" + locType + " address:" + addressDetail);

            //更新全局地址信息⬇️
            if (locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeGpsLocation) {
                LocationState.currentLocation = bdLocation;
                // Called on every good fix, about every 3 s with startLocation's settings; the
                // checks inside uploadPosition decide whether anything is sent.
                uploadPosition();
            }
        }
    }

    /**
     * Uploads only when all of these hold: a fix exists, the rider is WORKING, at least
     * Constants.positionUploadIntervalMillis has passed since the last upload, and the latitude is above zero.
     */
    public static void uploadPosition() {

        // Nothing to send until LocationReceiver has stored a first good fix.
        if (LocationState.currentLocation == null) {
            return;
        }

        long lastUploadPosition = AppSettings.getLastUploadPosition();
        // Milliseconds since the last recorded upload. Example: last upload at 1,000,000 and now
        // 1,045,000 gives 45,000, which passes only if Constants.positionUploadIntervalMillis is
        // at most 45,000.
        long timestampOffSet = System.currentTimeMillis() - lastUploadPosition;
        Logger.printLong("timestampOffSet:" + timestampOffSet);
        // Riders in any status other than WORKING never upload, even with a fresh fix and an
        // elapsed interval.
        if (LocationState.workStatus.intValue() == WorkStatusEnum.WORKING.getCode()) {
            if (timestampOffSet >= Constants.positionUploadIntervalMillis) {
                if (LocationState.currentLocation.getLatitude() > 0) {

                    //更新上次上传的时间
                    AppSettings.setLastUploadPosition(System.currentTimeMillis());

                    // The time is recorded before the request is sent, and both callbacks are
                    // empty. A request that fails is therefore not tried again until the interval
                    // has passed once more.
                    HashMap<String, String> params = new HashMap<>();
                    // Coordinates are sent as decimal strings made by concatenating with an empty
                    // string.
                    params.put("latitude", "" + LocationState.currentLocation.getLatitude());
                    params.put("longitude", "" + LocationState.currentLocation.getLongitude());
                    HttpRequest.getInstance().request(null, "/rider/account/position", params, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
                }
            }
        }
    }

    public static void startLocation() {

        // Each call creates and starts a separate client with its own LocationReceiver, and no
        // field here keeps a reference to it.
        LocationClient mLocationClient = new LocationClient(ManagerApp.getAppContext()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // The listener is registered before start, so the first fix already has a receiver.
        mLocationClient.registerLocationListener(new LocationReceiver());//注册监听函数
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // The coordinate type set here is what LocationReceiver reads back through getCoorType.
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 3000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setLocationNotify(false);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        // This comes after the earlier setIsNeedLocationDescribe(true), so false is the value the
        // client receives.
        option.setIsNeedLocationDescribe(false);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);//可选，默认false,设置是否开启Gps定位
        option.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);//打开自动回调, 定位时间设为3s

        // Options are applied before start so the first request already uses them.
        mLocationClient.setLocOption(option);
        mLocationClient.start();//调用此方法开始定位
    }


}
