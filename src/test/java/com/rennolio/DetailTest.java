/*
 * Tests location handling and the order detail screen. Fixes are fed through Robolectric's
 * LocationManager shadow, and the tests check what the app keeps in LocationState and sends to the
 * backend. They also check how OrderDescActivity draws map overlays, toggles panels, cancels an
 * order and hands off to a navigation app. Each test logs in as rider01, may set a fix, and opens
 * a detail screen by clicking a card on a main tab.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.store.LocationState;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.google.gson.JsonObject;
import com.rennolio.backend.DeliveryBackend;
import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DetailTest extends AppTestBase {

    /**
     * Builds a fix with accuracy 12 and the current time, and delivers it through the
     * LocationManager shadow. Settle then lets any upload the fix triggers be answered.
     */
    public void fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(12);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        settle();
    }

    public OrderDescActivity open(MainActivity main, int tab, int row) {
        // Clicking a card starts OrderDescActivity, and next builds that screen from the started
        // intent.
        click(card(main, tab, row));
        return next(OrderDescActivity.class);
    }

    @Test
    public void locationFixIsKeptAndUploadedAtMostEvery30s() {
        MainActivity main = login("rider01", "123456");
        fix(LocationManager.GPS_PROVIDER, 39.9150, 116.4040);
        BDLocation kept = LocationState.currentLocation;
        // The kept location is a BDLocation typed as GPS and tagged bd09ll. Its latitude is
        // expected to be 0.0075 above the raw 39.9150, within 0.001.
        assertEquals(BDLocation.TypeGpsLocation, kept.getLocType());
        assertEquals("bd09ll", kept.getCoorType());
        assertEquals(39.9150 + 0.0075, kept.getLatitude(), 0.001);
        JsonObject rider = DeliveryBackend.find(backend.riders, "account", "rider01");
        // The upload stored exactly the kept latitude in rider01's backend record.
        assertEquals(kept.getLatitude(), rider.get("latitude").getAsDouble(), 1e-9);
        // Refresh reloads the lists, so the first waiting card shows a shop distance computed with
        // the kept fix.
        click(main.findViewById(R.id.refresh_ll));
        assertEquals("~2.1km", text(card(main, 0, 0), R.id.distance_shop_tv));

        // A network fix replaces the kept location. The rider record still holds the first
        // latitude, because this fix arrives well inside the 30 seconds named by the test.
        fix(LocationManager.NETWORK_PROVIDER, 39.9200, 116.4100);
        assertEquals(BDLocation.TypeNetWorkLocation, LocationState.currentLocation.getLocType());
        assertEquals(kept.getLatitude(), rider.get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void waitingOrderShowsMarkersRoutesPanelsAndProducts() {
        MainActivity main = login("rider01", "123456");
        fix(LocationManager.GPS_PROVIDER, 39.9150, 116.4040);
        OrderDescActivity desc = open(main, 0, 0);
        assertEquals("待接单", ((android.widget.TextView) desc.findViewById(R.id.title_tv)).getText().toString());
        // The map is centred on the current location at zoom 15.5.
        assertEquals(15.5f, desc.baiduMap.mapStatus.zoom, 0);
        assertEquals(LocationState.currentLocation.getLatitude(), desc.baiduMap.mapStatus.target.latitude, 0);
        // The first drawing has four overlays: the rider marker at index 0 and a blue polyline at
        // index 3.
        assertEquals(4, desc.baiduMap.overlays.size());
        assertEquals(R.drawable.ic_rider, ((MarkerOptions) desc.baiduMap.overlays.get(0)).icon.resourceId);
        assertEquals(desc.blueColor, ((PolylineOptions) desc.baiduMap.overlays.get(3)).color);

        // Advancing the looper by 800 ms adds a fifth overlay, an orange polyline whose second
        // point is the customer node.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(5, desc.baiduMap.overlays.size());
        PolylineOptions secondLeg = (PolylineOptions) desc.baiduMap.overlays.get(4);
        assertEquals(desc.orangeColor, secondLeg.color);
        assertEquals(desc.customerNode.getLocation(), secondLeg.points.get(1));

        // The store info stays hidden, and clicking the order title reveals the product panel.
        assertEquals(View.GONE, desc.storeInfoLl.getVisibility());
        click(desc.orderTitleLl);
        assertEquals(View.VISIBLE, desc.productLl.getVisibility());
        // Builds row 0 straight from the list's adapter so its name and quantity text can be read.
        View row = desc.productLv.getAdapter().getView(0, null, desc.productLv);
        assertEquals("牛肉面", text(row, R.id.name_tv));
        assertEquals("x 2", text(row, R.id.qty_tv));
        assertEquals("¥ 36", desc.orderPriceTv.getText().toString());
    }

    @Test
    public void detailWithoutFixDrawsNothing() {
        MainActivity main = login("rider01", "123456");
        OrderDescActivity desc = open(main, 2, 0);
        assertEquals("配送中", ((android.widget.TextView) desc.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(desc.baiduMap.overlays.isEmpty());
        assertNull(desc.baiduMap.mapStatus);
    }

    @Test
    public void cancelPendingOrderReturnsOkAndMainReloads() {
        MainActivity main = login("rider01", "123456");
        OrderDescActivity desc = open(main, 1, 0);
        // Keeps the for-result intent so that main can later be handed the detail screen's result.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(View.VISIBLE, desc.cancelOrderBtn.getVisibility());
        confirm(desc, desc.orderOperaLl, R.id.cancel_order_btn);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DeliveryBackend.CANCELLED, state("A1003"));
        // A successful cancel sets RESULT_OK and finishes the detail screen, and the backend now
        // marks A1003 CANCELLED.
        assertEquals(Activity.RESULT_OK, shadowOf(desc).getResultCode());
        assertTrue(desc.isFinishing());

        // Delivers the result to main as Android would on return. Main reloads, and its pending
        // list becomes empty.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        settle();
        assertTrue(main.pendingOrders.isEmpty());
    }

    @Test
    public void navigationOpensInstalledMapAppTowardsTheShop() {
        MainActivity main = login("rider01", "123456");
        fix(LocationManager.GPS_PROVIDER, 39.9150, 116.4040);
        OrderDescActivity desc = open(main, 1, 0);
        click(desc.selectNavigationIv);
        assertEquals(View.VISIBLE, desc.selectNavigationLl.getVisibility());
        // With no package of that name installed, the button only toasts a request to install the
        // app.
        click(desc.gaodeMapTv);
        assertEquals("请安装高德地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the package is installed, the same button starts an intent whose URI begins with
        // the route-plan scheme and uses the shop's latitude as the destination.
        shadowOf(app.getPackageManager()).installPackage(amap);
        click(desc.gaodeMapTv);
        Intent navigation = shadowOf(app).getNextStartedActivity();
        assertNotNull(navigation);
        assertTrue(navigation.getDataString().startsWith("amapuri://route/plan/?dlat=" + desc.shopNode.getLocation().latitude));

        // Closing the chooser shows the main order panel again.
        click(desc.cancelMapTv);
        assertEquals(View.VISIBLE, desc.orderMainLl.getVisibility());
    }
}
