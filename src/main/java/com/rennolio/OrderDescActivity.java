/*
 * Shows one delivery order to a rider on a Baidu map, with the order details and action buttons,
 * and starts navigation in an external map app. onCreate reads the order and its status from the
 * intent and binds the views. When a current location and all the shop and receiver coordinates
 * are known, it places markers and starts one or two cycling route searches. Each route result
 * comes back to the listener, which draws the first route line in the colour held in mLineColor at
 * that moment. Clicks all go through onViewClicked. An OrderCardView built in initOrderActions
 * fills the detail panel and the buttons, and reports successful order actions back so that the
 * activity can finish with RESULT_OK.
 */
package com.rennolio;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.map.MapHelper;
import app.map.OrderActionCallback;
import app.map.OrderCardView;
import app.store.AppSettings;
import app.store.Constants;
import app.store.LocationState;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;
import app.util.ListUtils;
import app.util.MoneyUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.BikingRouteOverlay;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rennolio.mo.Order;
import com.rennolio.mo.OrderStatusEnum;
import com.rennolio.mo.Product;
import com.rennolio.pospal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The public fields below are filled by ButterKnife.bind in onCreate and must not be used before
 * it runs.
 */
public class OrderDescActivity extends BaseActivity {

    @Bind(R.id.map)
    public MapView map;

    @Bind(R.id.select_navigation_iv)
    public ImageView selectNavigationIv;
    @Bind(R.id.order_main_ll)
    public LinearLayout orderMainLl;
    @Bind(R.id.baidu_map_tv)
    public TextView baiduMapTv;
    @Bind(R.id.gaode_map_tv)
    public TextView gaodeMapTv;
    @Bind(R.id.tengxun_map_tv)
    public TextView tengxunMapTv;
    @Bind(R.id.cancel_map_tv)
    public TextView cancelMapTv;
    @Bind(R.id.select_navigation_ll)
    public LinearLayout selectNavigationLl;

    @Bind(R.id.order_title_ll)
    public LinearLayout orderTitleLl;
    @Bind(R.id.store_info_ll)
    public LinearLayout storeInfoLl;
    @Bind(R.id.customer_info_ll)
    public LinearLayout customerInfoLl;
    @Bind(R.id.order_opera_ll)
    public LinearLayout orderOperaLl;
    @Bind(R.id.show_ext_info_iv)
    public ImageView showExtInfoIv;
    @Bind(R.id.order_desc_panel_ll)
    public LinearLayout orderDescPanelLl;

    @Bind(R.id.product_lv)
    public ListView productLv;

    @Bind(R.id.product_ll)
    public LinearLayout productLl;
    @Bind(R.id.distance_shop_tv)
    public TextView distanceShopTv;
    @Bind(R.id.call_store_iv)
    public ImageView callStoreIv;
    @Bind(R.id.distance_customer_tv)
    public TextView distanceCustomerTv;
    @Bind(R.id.call_customer_iv)
    public ImageView callCustomerIv;
    @Bind(R.id.call_store_btn)
    public TextView callStoreBtn;
    @Bind(R.id.cancel_order_btn)
    public TextView cancelOrderBtn;
    @Bind(R.id.call_customer_btn)
    public TextView callCustomerBtn;

    @Bind(R.id.locator_iv)
    public ImageView locatorIv;
    @Bind(R.id.order_price_title_tv)
    public TextView orderPriceTitleTv;
    @Bind(R.id.order_price_tv)
    public TextView orderPriceTv;
    /**
     * Taken from the MapView in onCreate. Markers, route lines and camera moves all go through it.
     */
    public BaiduMap baiduMap;
    /**
     * Stays null when no current location is known at startup. onDestroy checks for that before
     * destroying it.
     */
    public RoutePlanSearch mSearch = null;
    public Order order;
    public OrderStatusEnum orderStatus;

    /**
     * The three route endpoints are set together in onCreate and only when every coordinate is
     * present. navigateToMapApp relies on all three being non-null.
     */
    public PlanNode shopNode;
    public PlanNode customerNode;
    public PlanNode riderNode;
    /**
     * Both colours use alpha 200 of 255, which makes the route lines slightly transparent.
     */
    public int blueColor = Color.argb(200, 0, 78, 255);
    public int orangeColor = Color.argb(200, 255, 128, 64);
    /**
     * Shared with the route listener. Each result is drawn in whatever colour this holds when it
     * arrives, so every search must set it to match the leg it requested.
     */
    public int mLineColor = blueColor;

    /**
     * Created in initOrderActions and given orderActionListener, so order actions started from the
     * panel report back to this activity.
     */
    public OrderCardView orderPanelHelper;
    public OrderActionCallback orderActionListener;

    /**
     * 使用地图导航，发起导航
     *
     * @param packageName
     */
    public final void navigateToMapApp(String packageName) {
        // The nodes are all non-null only when onCreate had a location and all four coordinate
        // strings. Otherwise this method does nothing, and no message is shown.
        if (riderNode != null && shopNode != null && customerNode != null) {
            // Before pickup, in WAITING or PENDING, the destination is the shop. In DELIVERING or
            // FINISH it is the receiver. Any other status falls through to default and does
            // nothing.
            switch (orderStatus) {
                case WAITING:
                case PENDING://发起导航
                    MapHelper.navigateTo(activity,packageName, shopNode.getLocation(), order.getShopAddress());
                    break;
                case DELIVERING:
                case FINISH://发起导航
                    MapHelper.navigateTo(activity,packageName, customerNode.getLocation(), order.getReceiverAddress());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The steps run in a fixed order: first the layout, then the binding, then the map. The intent
     * extras must be read before the title, the markers and initOrderActions, because all of them
     * use orderStatus and order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_desc);
        ButterKnife.bind(this);
        map.showZoomControls(false);
        map.showScaleControl(false);
        baiduMap = map.getMap();

        // Both values come from Serializable intent extras under fixed keys. The rest of onCreate
        // assumes they are present.
        orderStatus = (OrderStatusEnum) getIntent().getSerializableExtra("currentOrderStatusEnum");
        order = (Order) getIntent().getSerializableExtra("currentOrder");
        setTitleText(orderStatus.getName());

        if (LocationState.currentLocation != null) {

            // Runs the locator click handler to centre the camera on the rider at zoom 15.5. It
            // works only because ButterKnife has already attached the listener.
            locatorIv.performClick();
            mSearch = RoutePlanSearch.newInstance();
            // The listener must be registered before any bikingSearch call below, or the results
            // would have no receiver.
            mSearch.setOnGetRoutePlanResultListener(listener);

            // Every coordinate is a string that goes through Double.parseDouble, so an empty value
            // is screened out here, but a non-numeric one is not.
            if (LocationState.currentLocation != null && !TextUtils.isEmpty(order.getShopLat()) && !TextUtils.isEmpty(order.getShopLng()) && !TextUtils.isEmpty(order.getReceiverLat()) && !TextUtils.isEmpty(order.getReceiverLng())) {
                LatLng riderLatLng = new LatLng(LocationState.currentLocation.getLatitude(), LocationState.currentLocation.getLongitude());
                // The rider position is used as it is, while the shop and receiver coordinates are
                // passed through LocationState.convertCoordinate first.
                LatLng shopLatLng = LocationState.convertCoordinate(new LatLng(Double.parseDouble(order.getShopLat()), Double.parseDouble(order.getShopLng())));
                LatLng customerLatLng = LocationState.convertCoordinate( new LatLng(Double.parseDouble(order.getReceiverLat()), Double.parseDouble(order.getReceiverLng())));

                riderNode = PlanNode.withLocation(riderLatLng);
                shopNode = PlanNode.withLocation(shopLatLng);
                customerNode = PlanNode.withLocation(customerLatLng);

                List<OverlayOptions> options = new ArrayList<>();
                OverlayOptions riderOptions = new MarkerOptions().position(riderLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_rider));
                OverlayOptions shopOptions = new MarkerOptions().position(shopLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_get));
                OverlayOptions customerOptions = new MarkerOptions().position(customerLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_receive));
                // The status decides which markers are drawn and which legs are searched. For
                // example, WAITING shows all three markers and searches rider to shop in blue,
                // then shop to customer in orange. PENDING searches rider to shop, and DELIVERING
                // searches rider to customer. Any other status adds no markers and starts no
                // search.
                switch (orderStatus) {
                    case WAITING:
                        options.add(riderOptions);
                        options.add(shopOptions);
                        options.add(customerOptions);
                        mSearch.bikingSearch(new BikingRoutePlanOption().from(riderNode).to(shopNode).ridingType(Constants.ridingType));
                        mLineColor = blueColor;
                        // second leg (shop -> customer) is requested a little later in another colour
                        locatorIv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable fires 800 ms later and may arrive after the
                                // activity is gone, and the check stops it from using the
                                // destroyed search object.
                                if (isDestroyed())
                                    return;
                                mSearch.bikingSearch(new BikingRoutePlanOption().from(shopNode).to(customerNode).ridingType(Constants.ridingType));
                                mLineColor = orangeColor;
                            }
                        }, 800);
                        break;
                    case PENDING:
                        options.add(riderOptions);
                        options.add(shopOptions);
                        mSearch.bikingSearch(new BikingRoutePlanOption().from(riderNode).to(shopNode).ridingType(Constants.ridingType));
                        mLineColor = blueColor;
                        break;
                    case DELIVERING:
                        options.add(riderOptions);
                        options.add(customerOptions);
                        mSearch.bikingSearch(new BikingRoutePlanOption().from(riderNode).to(customerNode).ridingType(Constants.ridingType));
                        mLineColor = orangeColor;
                        break;
                }
                // Adds only the markers collected by the switch. With an unmatched status the list
                // is empty.
                baiduMap.addOverlays(options);
            }
        }

        // Collapses the store, customer and product sections at startup, so the first tap on the
        // title row expands them.
        setInfoPanelVisible(false);


        initOrderActions();

        // The adapter and the price text are set only when the order has at least one product.
        // Otherwise the list and the price keep their layout defaults.
        List<Product> products = order.getCargoDetail();
        if (ListUtils.isNotEmpty(products)) {
            productLv.setAdapter(new BaseListAdapter<Product>(activity, products, R.layout.adapter_order_product) {
                @Override
                public void convert(ViewHolder holder, Product item, int position) {
                    holder.setText(R.id.name_tv, item.getName());
                    holder.setText(R.id.qty_tv, "x " + MoneyUtils.formatMoney(item.getQuantity()));
                    // A text size setting of 2 turns on bold for the product name and quantity in
                    // each row. Other values leave the text as it is.
                    if (AppSettings.getOrderInfoTextSize() == 2) {
                        holder.setBoldText(R.id.name_tv);
                        holder.setBoldText(R.id.qty_tv);
                    }
                }
            });
            // The formatted price is put into the order_price string resource as its argument.
            orderPriceTv.setText(getString(R.string.order_price, MoneyUtils.formatMoney(order.getOrderPrice())));
            if (AppSettings.getOrderInfoTextSize() == 2) {
                orderPriceTitleTv.getPaint().setFakeBoldText(true);
                orderPriceTv.getPaint().setFakeBoldText(true);
            }

        }


    }

    /**
     * The search object is released before the map view is destroyed. It is null when onCreate
     * never created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
        }
        map.onDestroy();
    }

    /**
     * Passes the pause on to the MapView, which the Baidu map view needs to follow the activity
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * Only biking results are handled, because onCreate starts only bikingSearch requests.
     */
    public OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {


        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            // Each result gets its own overlay on the shared map, so the two WAITING legs are
            // drawn side by side and do not replace each other.
            BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
            if (ListUtils.isNotEmpty(bikingRouteResult.getRouteLines())) {
                // Only the first route line is drawn, and it is coloured with mLineColor as it is
                // when the result arrives.
                overlay.setData(bikingRouteResult.getRouteLines().get(0));
                overlay.addToMap(mLineColor);
            } else {
                // An empty or missing route list shows a toast in place of a line.
                showToast("未规划到骑行路线,请打开GPS定位");
            }
        }
    };


    /**
     * Handles all seven ids that the binder forwards here, and picks the action by view id.
     */
    @OnClick({R.id.select_navigation_iv, R.id.baidu_map_tv, R.id.gaode_map_tv, R.id.tengxun_map_tv, R.id.cancel_map_tv, R.id.order_title_ll, R.id.locator_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.select_navigation_iv:
                // Swaps the order card for the navigation chooser, and cancel_map_tv swaps them
                // back.
                hideWithAnimation(orderMainLl);
                showView(selectNavigationLl);
                break;
            case R.id.baidu_map_tv: //使用百度地图APP作为导航
                // Each map app option first checks that its app is installed. It then passes that
                // app's package name to navigateToMapApp, and otherwise shows a toast.
                if (MapHelper.isBaiduMapInstalled(activity)) {
                    navigateToMapApp("com.baidu.BaiduMap");
                } else {
                    showToast("请安装百度地图");
                }
                break;
            case R.id.gaode_map_tv:
                if (MapHelper.isAmapInstalled(activity)) {
                    navigateToMapApp("com.autonavi.minimap");
                } else {
                    showToast("请安装高德地图");
                }
                break;
            case R.id.tengxun_map_tv:
                if (MapHelper.isTencentMapInstalled(activity)) {
                    navigateToMapApp("com.tencent.map");
                } else {
                    showToast("请安装腾讯地图");
                }
                break;
            case R.id.cancel_map_tv:
                hideWithAnimation(selectNavigationLl);
                showView(orderMainLl);
                break;
            case R.id.order_title_ll:
                // Uses the store section's visibility as the current state. For example, after
                // onCreate has hidden it, the first tap sees GONE, which is not VISIBLE, and calls
                // setInfoPanelVisible(true).
                setInfoPanelVisible(storeInfoLl.getVisibility() != View.VISIBLE);
                break;

            case R.id.locator_iv:
                // Does nothing when there is no location. Otherwise it animates the camera to the
                // current position at zoom 15.5.
                if (LocationState.currentLocation != null) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(LocationState.getCurrentLatLng()).zoom(15.5f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }

                break;
        }

    }

    /**
     * Must run after order and orderStatus are set, because the card helper and the status switch
     * below read both.
     */
    public final void initOrderActions() {
        // Every success callback shows a toast, sets RESULT_OK and finishes, so the caller can
        // tell that the order changed. The arrival and call callbacks do nothing here.
        orderActionListener = new OrderActionCallback() {
            @Override
            public void onAcceptSuccess() {
                showToast("接单成功");
                OrderDescActivity.this.setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFetchSuccess() {
                showToast("取货成功");
                OrderDescActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinishSuccess() {
                showToast("完成配送成功");
                OrderDescActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancelSuccess() {
                showToast("取消订单成功");
                OrderDescActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onArrivedShop() {

            }

            @Override
            public void onArrivedCustomer() {

            }


            @Override
            public void onCallCustomer() {

            }

            @Override
            public void onCallShop() {

            }
        };


        // The helper fills orderDescPanelLl with the order details and orderOperaLl with the
        // action buttons for this status.
        orderPanelHelper = new OrderCardView(activity,orderActionListener);
        orderPanelHelper.bindInfo(orderStatus, order,orderDescPanelLl);
        orderPanelHelper.bindButtons(orderStatus, order, orderOperaLl);

        showExtInfoIv.setVisibility(View.VISIBLE);

        // Only PENDING and DELIVERING change the contact and distance views, and other statuses
        // keep the layout defaults. PENDING also shows the cancel button.
        switch (orderStatus) {
            case PENDING:
                callStoreIv.setVisibility(View.VISIBLE);
                callCustomerIv.setVisibility(View.VISIBLE);
                distanceShopTv.setVisibility(View.GONE);
                distanceCustomerTv.setVisibility(View.GONE);
                callStoreBtn.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);

                break;
            case DELIVERING:
                callStoreIv.setVisibility(View.VISIBLE);
                callCustomerIv.setVisibility(View.VISIBLE);
                distanceShopTv.setVisibility(View.GONE);
                distanceCustomerTv.setVisibility(View.GONE);
                callCustomerBtn.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The store, customer and product sections always move together. The animation on orderMainLl
     * runs whenever this is called, including the collapse during onCreate.
     */
    public final void setInfoPanelVisible(boolean show) {
        if (show) {
            storeInfoLl.setVisibility(View.VISIBLE);
            customerInfoLl.setVisibility(View.VISIBLE);
            productLl.setVisibility(View.VISIBLE);
            orderMainLl.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.down_to_up));
        } else {
            storeInfoLl.setVisibility(View.GONE);
            customerInfoLl.setVisibility(View.GONE);
            productLl.setVisibility(View.GONE);
            orderMainLl.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_to_down));
        }
    }


}
