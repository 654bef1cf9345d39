/*
 * Binds the views of OrderDescActivity from a layout source onto the activity's public fields, and
 * clears them again. bind runs through the ids in a fixed order. For each id it finds the required
 * view, casts it to the field's declared type and assigns it to the matching field on the target.
 * For seven of the ids it also sets a DebouncingOnClickListener that forwards the click to the
 * target's single onViewClicked method, which then tells the buttons apart by view id. unbind sets
 * those same fields back to null. The two methods have to list the same set of fields.
 */
package com.rennolio;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennolio.pospal.R;

/**
 * The type parameter lets the binder fill the public fields of OrderDescActivity or of a subclass
 * of it, because each assignment goes through target.
 */
public class OrderDescActivity$$ViewBinder<T extends OrderDescActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout that lacks any of these ids stops binding at that
   * id, and the fields after it stay unset. The local view is reused for each lookup, so each
   * listener must be set right after its own lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is passed to the finder so that a missing or mistyped
    // view can be reported by name. The cast target is taken from the field type, here MapView.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    // This description names both the field and onViewClicked because this id has a field and a
    // click handler bound to it.
    view = finder.findRequiredView(source, R.id.select_navigation_iv, "field 'selectNavigationIv' and method 'onViewClicked'");
    target.selectNavigationIv = finder.castView(view, R.id.select_navigation_iv, "field 'selectNavigationIv'");
    // The anonymous listener captures target, so clicks reach this activity instance. The
    // debouncing base class routes the click through doClick instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers such as this one are bound only as fields. They have no click handling
    // here, and the activity changes their visibility or animation in code.
    view = finder.findRequiredView(source, R.id.order_main_ll, "field 'orderMainLl'");
    target.orderMainLl = finder.castView(view, R.id.order_main_ll, "field 'orderMainLl'");
    view = finder.findRequiredView(source, R.id.baidu_map_tv, "field 'baiduMapTv' and method 'onViewClicked'");
    target.baiduMapTv = finder.castView(view, R.id.baidu_map_tv, "field 'baiduMapTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.gaode_map_tv, "field 'gaodeMapTv' and method 'onViewClicked'");
    target.gaodeMapTv = finder.castView(view, R.id.gaode_map_tv, "field 'gaodeMapTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tengxun_map_tv, "field 'tengxunMapTv' and method 'onViewClicked'");
    target.tengxunMapTv = finder.castView(view, R.id.tengxun_map_tv, "field 'tengxunMapTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_map_tv, "field 'cancelMapTv' and method 'onViewClicked'");
    target.cancelMapTv = finder.castView(view, R.id.cancel_map_tv, "field 'cancelMapTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.select_navigation_ll, "field 'selectNavigationLl'");
    target.selectNavigationLl = finder.castView(view, R.id.select_navigation_ll, "field 'selectNavigationLl'");
    // The title row is a click target, and onViewClicked uses it to toggle the store, customer and
    // product sections.
    view = finder.findRequiredView(source, R.id.order_title_ll, "field 'orderTitleLl' and method 'onViewClicked'");
    target.orderTitleLl = finder.castView(view, R.id.order_title_ll, "field 'orderTitleLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.store_info_ll, "field 'storeInfoLl'");
    target.storeInfoLl = finder.castView(view, R.id.store_info_ll, "field 'storeInfoLl'");
    view = finder.findRequiredView(source, R.id.customer_info_ll, "field 'customerInfoLl'");
    target.customerInfoLl = finder.castView(view, R.id.customer_info_ll, "field 'customerInfoLl'");
    view = finder.findRequiredView(source, R.id.order_opera_ll, "field 'orderOperaLl'");
    target.orderOperaLl = finder.castView(view, R.id.order_opera_ll, "field 'orderOperaLl'");
    view = finder.findRequiredView(source, R.id.show_ext_info_iv, "field 'showExtInfoIv'");
    target.showExtInfoIv = finder.castView(view, R.id.show_ext_info_iv, "field 'showExtInfoIv'");
    view = finder.findRequiredView(source, R.id.order_desc_panel_ll, "field 'orderDescPanelLl'");
    target.orderDescPanelLl = finder.castView(view, R.id.order_desc_panel_ll, "field 'orderDescPanelLl'");
    // productLv is cast to ListView; the activity sets a product adapter on it only when the order
    // has cargo lines.
    view = finder.findRequiredView(source, R.id.product_lv, "field 'productLv'");
    target.productLv = finder.castView(view, R.id.product_lv, "field 'productLv'");
    view = finder.findRequiredView(source, R.id.product_ll, "field 'productLl'");
    target.productLl = finder.castView(view, R.id.product_ll, "field 'productLl'");
    view = finder.findRequiredView(source, R.id.distance_shop_tv, "field 'distanceShopTv'");
    target.distanceShopTv = finder.castView(view, R.id.distance_shop_tv, "field 'distanceShopTv'");
    view = finder.findRequiredView(source, R.id.call_store_iv, "field 'callStoreIv'");
    target.callStoreIv = finder.castView(view, R.id.call_store_iv, "field 'callStoreIv'");
    view = finder.findRequiredView(source, R.id.distance_customer_tv, "field 'distanceCustomerTv'");
    target.distanceCustomerTv = finder.castView(view, R.id.distance_customer_tv, "field 'distanceCustomerTv'");
    view = finder.findRequiredView(source, R.id.call_customer_iv, "field 'callCustomerIv'");
    target.callCustomerIv = finder.castView(view, R.id.call_customer_iv, "field 'callCustomerIv'");
    view = finder.findRequiredView(source, R.id.call_store_btn, "field 'callStoreBtn'");
    target.callStoreBtn = finder.castView(view, R.id.call_store_btn, "field 'callStoreBtn'");
    view = finder.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn'");
    target.cancelOrderBtn = finder.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'");
    view = finder.findRequiredView(source, R.id.call_customer_btn, "field 'callCustomerBtn'");
    target.callCustomerBtn = finder.castView(view, R.id.call_customer_btn, "field 'callCustomerBtn'");
    // The locator image is wired for clicks here, and the activity triggers this listener itself
    // with performClick during onCreate. Because of that, this binding has to be complete before
    // onCreate reaches that call.
    view = finder.findRequiredView(source, R.id.locator_iv, "field 'locatorIv' and method 'onViewClicked'");
    target.locatorIv = finder.castView(view, R.id.locator_iv, "field 'locatorIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two lookups are the price title and value that the activity fills in, and that it
    // makes bold when the text size setting is 2.
    view = finder.findRequiredView(source, R.id.order_price_title_tv, "field 'orderPriceTitleTv'");
    target.orderPriceTitleTv = finder.castView(view, R.id.order_price_title_tv, "field 'orderPriceTitleTv'");
    view = finder.findRequiredView(source, R.id.order_price_tv, "field 'orderPriceTv'");
    target.orderPriceTv = finder.castView(view, R.id.order_price_tv, "field 'orderPriceTv'");
  }

  /**
   * Sets each bound field back to null, the same fields that bind assigned and in the same order.
   * After this call, code in the activity that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.map = null;
    target.selectNavigationIv = null;
    target.orderMainLl = null;
    target.baiduMapTv = null;
    target.gaodeMapTv = null;
    target.tengxunMapTv = null;
    target.cancelMapTv = null;
    target.selectNavigationLl = null;
    target.orderTitleLl = null;
    target.storeInfoLl = null;
    target.customerInfoLl = null;
    target.orderOperaLl = null;
    target.showExtInfoIv = null;
    target.orderDescPanelLl = null;
    target.productLv = null;
    target.productLl = null;
    target.distanceShopTv = null;
    target.callStoreIv = null;
    target.distanceCustomerTv = null;
    target.callCustomerIv = null;
    target.callStoreBtn = null;
    target.cancelOrderBtn = null;
    target.callCustomerBtn = null;
    target.locatorIv = null;
    target.orderPriceTitleTv = null;
    target.orderPriceTv = null;
  }
}
