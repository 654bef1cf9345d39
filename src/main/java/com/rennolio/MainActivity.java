/*
 * Main rider screen: a ViewPager2 linked to a TabLayout holds one page per order status (waiting,
 * pending, delivering). Each page shows a cached order list that loadOrders fetches for its status
 * from the server. The shared LocationState.workStatus decides whether orders load at all.
 * Switching work status, returning from order details, finishing an order action and three local
 * broadcasts all lead into loadOrders, which stores the list, refreshes only that page and may
 * chain a follow-up load. Each status's code is used as its page index, so the order of
 * tabStatuses and the enum codes must agree.
 */
package com.rennolio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.map.MapHelper;
import app.map.OrderActionCallback;
import app.map.OrderCardView;
import app.store.LocationState;
import app.ui.BaseActivity;
import app.util.ClickThrottle;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.SingleTypeRecyclerAdapter;
import app.ui.adapter.recycler.delegate.RecyclerHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.manager.ManagerApp;
import com.rennolio.mo.Order;
import com.rennolio.mo.OrderStatusEnum;
import com.rennolio.mo.WorkStatusEnum;
import com.rennolio.pospal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
  @Bind(R.id.title_tv)
  public TextView titleTv;
  @Bind(R.id.main_order_pg)
  public ViewPager2 mainOrderPg;
  @Bind(R.id.order_status_tl)
  public TabLayout orderStatusTl;

  /**
   * Page order. onPageSelected, notifyItemChanged and setCurrentItem all treat a status's
   * getCode() as its position here, so reordering this list without matching codes sends refreshes
   * to the wrong page.
   */
  public List<OrderStatusEnum> tabStatuses = new ArrayList<>(Arrays.asList(
          OrderStatusEnum.WAITING,
          OrderStatusEnum.PENDING,
          OrderStatusEnum.DELIVERING
  ));

  public SingleTypeRecyclerAdapter orderPagerAdapter;
  public SingleTypeRecyclerAdapter<Order> orderAdapter;
  public OrderCardView orderOperaHelper;
  public OrderActionCallback orderCallback;
  /**
   * Status of the page on screen, updated by onPageSelected; the refresh button, activity results
   * and order callbacks reload this status.
   */
  public OrderStatusEnum currentStatus = OrderStatusEnum.WAITING;

  // 缓存订单
  public List<Order> waitingOrders = new ArrayList<>();
  /**
   * loadOrders replaces each of these lists wholesale rather than filling it, and the page picks
   * up the new reference on its next bind.
   */
  public List<Order> pendingOrders = new ArrayList<>();
  public List<Order> deliveringOrders = new ArrayList<>();

  /**
   * Filled in slot order by registerReceivers and unregistered together in onDestroy.
   */
  public BroadcastReceiver[] broadcastReceivers = new BroadcastReceiver[3];
  public LocalBroadcastManager broadcastManager;

  /**
   * Starting at 0 makes the first Back press always fall outside the 2000 ms window.
   */
  public long lastBackPressTime = 0L; // 初始值为 0

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    setTitleBar("", R.drawable.ic_mine, R.drawable.ic_order2);

    MapHelper.startLocation();
    // 加载界面数据
    setupOrderPager();
    // 刷新数据
    refreshTitleAndOrders();
    // 注册广播
    registerReceivers();
  }

  @OnClick({R.id.left_ll, R.id.right_ll, R.id.title_tv, R.id.refresh_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.right_ll:
        startActivity(new Intent(activity, OrderToadyFinishActivity.class));
        break;
      case R.id.left_ll:
        startActivity(new Intent(activity, MineActivity.class));
        break;
      case R.id.title_tv:
        showFunSelect("开工", "休息");
        break;
      case R.id.refresh_ll:
        // Skips the reload while ClickThrottle reports a rapid click; this explicit refresh toasts
        // the result count.
        if (!ClickThrottle.isRapidClick())
          loadOrders(currentStatus, null, true);
        break;
    }
  }

  @Override
  public void onFunOneClick() {
    super.onFunOneClick();
    // Already working: only the status name is shown and no request is sent.
    if (LocationState.workStatus == WorkStatusEnum.WORKING.getCode()) {
      showToast(WorkStatusEnum.WORKING.getName());
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("workStatus", WorkStatusEnum.WORKING.getCode() + "");
    HttpRequest.getInstance().request(activity, "/rider/account/workStatus", map, new HttpCallBack<String>() {
      @Override
      public void onSuccess(String s) {
        showToast(WorkStatusEnum.WORKING.getName());
        LocationState.workStatus = WorkStatusEnum.WORKING.getCode(); // 更新本地
        // Once working, refreshTitleAndOrders updates the title and loads all three lists.
        refreshTitleAndOrders();
      }

      @Override
      public void onFail(String info) {
      }
    }, "切换中...");
  }

  @Override
  public void onFunTwoClick() {
    super.onFunTwoClick();
    if (LocationState.workStatus == WorkStatusEnum.RESTING.getCode()) {
      showToast(WorkStatusEnum.RESTING.getName());
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("workStatus", WorkStatusEnum.RESTING.getCode() + "");
    HttpRequest.getInstance().request(activity, "/rider/account/workStatus", map, new HttpCallBack<String>() {
      @Override
      public void onSuccess(String s) {
        showToast(WorkStatusEnum.RESTING.getName());
        LocationState.workStatus = WorkStatusEnum.RESTING.getCode();
        // Once resting, refreshTitleAndOrders clears all three lists instead of loading them.
        refreshTitleAndOrders();
      }

      @Override
      public void onFail(String info) {
      }
    }, "切换中...");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100 matches the order-detail launch in setupOrderPager. On OK the current page
    // reloads and, like the in-list callbacks, so does the next stage's page. Example: returning
    // from a waiting order reloads WAITING, then PENDING.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      switch (currentStatus) {
        case WAITING:
          loadOrders(currentStatus, OrderStatusEnum.PENDING, false);
          break;
        case PENDING:
          loadOrders(currentStatus, OrderStatusEnum.DELIVERING, false);
          break;
        case DELIVERING:
          loadOrders(currentStatus, null, false);
          break;
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Example: a press at 10,000 ms shows the hint; a second press at 11,500 ms is within 2000 ms
    // and exits through ManagerApp.exitApp.
    if (System.currentTimeMillis() - lastBackPressTime > 2000L) {//时间间隔判断
      showToast("再按一次退出应用");
      lastBackPressTime = System.currentTimeMillis();
    } else {//时间间隔不符合
      super.onBackPressed();
      ManagerApp.exitApp();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    for (BroadcastReceiver receiver : broadcastReceivers)
      broadcastManager.unregisterReceiver(receiver);
  }

  /**
   * 初始化界面
   */
  public final void setupOrderPager() {
    // Pager adapter with one page per entry in tabStatuses; each page builds its own order list
    // adapter from the cached list for its status.
    orderPagerAdapter = new SingleTypeRecyclerAdapter<OrderStatusEnum>(activity, tabStatuses, R.layout.adapter_mian_page_view) {
      @Override
      public void convert(RecyclerHolder holder, OrderStatusEnum status, int position) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.order_rv);
        // Stays empty for a status outside the three cases, which shows the empty view.
        List<Order> orders = new ArrayList<>();
        switch (status) {
          case WAITING:
            orders = waitingOrders;
            break;
          case PENDING:
            orders = pendingOrders;
            break;
          case DELIVERING:
            orders = deliveringOrders;
            break;
        }
        // An empty list hides the RecyclerView and shows the placeholder; otherwise a fresh order
        // adapter is created on every bind.
        if (orders.isEmpty()) {
          holder.setVisibility(R.id.order_rv, View.GONE);
          holder.setVisibility(R.id.order_empty_ll, View.VISIBLE);
        } else {
          holder.setVisibility(R.id.order_rv, View.VISIBLE);
          holder.setVisibility(R.id.order_empty_ll, View.GONE);
          orderAdapter = new SingleTypeRecyclerAdapter<Order>(MainActivity.this.activity, orders, R.layout.adapter_order) {
            @Override
            public void convert(RecyclerHolder holder, Order order, int position) {
              // showOrderOperations builds each row's content and action buttons from the page's
              // status.
              showOrderOperations(status, order, (LinearLayout) holder.getView(R.id.order_desc_panel_ll));
            }
          };
          rv.setLayoutManager(new LinearLayoutManager(MainActivity.this.activity));
          rv.setAdapter(orderAdapter);
          // orders is reassigned above, so the anonymous listener needs an effectively final copy
          // to capture.
          List<Order> finalOrders = orders;
          orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerHolder holder, int position) {
              // Started with code 100 so onActivityResult can reload the lists after changes made
              // on the detail screen.
              startActivityForResult(new Intent(MainActivity.this.activity, OrderDescActivity.class)
                      .putExtra("currentOrderStatusEnum", currentStatus) // 这里需要重新传一遍当前状态给到下一个 Activity
                      .putExtra("currentOrder", finalOrders.get(position)), 100);
            }
          });
        }
      }
    };
    mainOrderPg.setAdapter(orderPagerAdapter);
    mainOrderPg.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Relies on the page position equalling the status code; see tabStatuses.
        currentStatus = OrderStatusEnum.getByCode(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
      }
    });
    // 将 ViewPager 与 TabLayout 绑定在一起
    new TabLayoutMediator(orderStatusTl, mainOrderPg, true, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override
      public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab titles are the status names, taken in tabStatuses order.
        tab.setText(tabStatuses.get(position).getName());
      }
    }).attach();
  }

  public final void registerReceivers() {
    broadcastManager = LocalBroadcastManager.getInstance(activity);
    broadcastManager.registerReceiver(broadcastReceivers[0] = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (orderPagerAdapter != null) {
          // Rebinds every page from the cached lists without fetching.
          orderPagerAdapter.notifyDataSetChanged();
        }
      }
    }, new IntentFilter("ResetMainOrderPgBroadcast"));
    broadcastManager.registerReceiver(broadcastReceivers[1] = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (mainOrderPg != null) {
          // Jumps to the pending page and reloads it with a count toast; the null check skips both
          // if the pager is not bound.
          mainOrderPg.setCurrentItem(OrderStatusEnum.PENDING.getCode());
          loadOrders(OrderStatusEnum.PENDING, null, true);
        }
      }
    }, new IntentFilter("RefreshAcceptOrderPgBroadcast"));
    broadcastManager.registerReceiver(broadcastReceivers[2] = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (mainOrderPg != null) {
          // Same as above, for the waiting page.
          mainOrderPg.setCurrentItem(OrderStatusEnum.WAITING.getCode());
          loadOrders(OrderStatusEnum.WAITING, null, true);
        }
      }
    }, new IntentFilter("RefreshWaitingOrderPgBroadcast"));
  }

  /**
   * 展示订单信息和操作按钮
   */
  public final void showOrderOperations(OrderStatusEnum status, Order order, LinearLayout descPl) {
    // A new callback and OrderCardView are created for each order card, and the fields keep only
    // the latest. The success callbacks reload currentStatus as it is when the action completes,
    // and chain the next stage's page where one exists.
    orderCallback = new OrderActionCallback() {
      @Override
      public void onAcceptSuccess() {
        showToast("接单成功");
        // 刷新订单列表，刷新接单列表和进行中的列表
        loadOrders(currentStatus, OrderStatusEnum.PENDING, false);
      }

      @Override
      public void onFetchSuccess() {
        showToast("取货成功");
        // 刷新订单列表，刷新进行中的列表和待完成的列表
        loadOrders(currentStatus, OrderStatusEnum.DELIVERING, false);
      }

      @Override
      public void onFinishSuccess() {
        showToast("配送完成");
        // 刷新订单列表
        loadOrders(currentStatus, null, false);
      }

      @Override
      public void onAcceptFail() {

      }

      @Override
      public void onCallCustomer() {

      }

      @Override
      public void onCallStore() {

      }

      @Override
      public void onFinishFail() {

      }

      @Override
      public void onFetchFail() {

      }
    };
    // 先展示基本信息
    orderOperaHelper = new OrderCardView(activity, orderCallback);
    // Fills the order's info into descPl first, then its action buttons into the order_opera_ll
    // child found inside it.
    orderOperaHelper.bindInfo(status, order, descPl);
    // 再展示功能
    LinearLayout orderOperaLl = descPl.findViewById(R.id.order_opera_ll);
    orderOperaHelper.bindButtons(status, order, orderOperaLl);
  }

  public final void refreshTitleAndOrders() {
    // The title shows the name for the current work status code.
    titleTv.setText( WorkStatusEnum.getNameByCode(LocationState.workStatus));
    // 如果用户处于休息中，则清空订单，否则刷新订单
    if (LocationState.workStatus == WorkStatusEnum.RESTING.getCode()) {
      // Resting: the lists are emptied and every page is rebound, with no requests sent;
      // loadOrders would refuse them anyway.
      waitingOrders.clear();
      pendingOrders.clear();
      deliveringOrders.clear();
      if (orderPagerAdapter != null)
        orderPagerAdapter.notifyDataSetChanged();
    } else {
      // The three loads are independent requests; each one refreshes only its own page when it
      // returns.
      loadOrders(OrderStatusEnum.WAITING, null, false);
      loadOrders(OrderStatusEnum.PENDING, null, false);
      loadOrders(OrderStatusEnum.DELIVERING, null, false);
    }
  }

  public final void loadOrders(OrderStatusEnum status, OrderStatusEnum nextStatus, boolean isToastResult) {
    // 校验是否处于休息状态
    if (LocationState.workStatus == WorkStatusEnum.RESTING.getCode()) {
      showToast("请先开工");
      return;
    }
    String url = null;
    switch (status) {
      case WAITING:
        url = "/rider/order/getAcceptingOrder";
        break;
      case PENDING:
        url = "/rider/order/getFetchingOrder";
        break;
      case DELIVERING:
        url = "/rider/order/getFinishingOrder";
        break;
    }
    HttpRequest.getInstance().request(activity, url, null, new HttpCallBack<List<Order>>() {
      @Override
      public void onSuccess(List<Order> orders) {
        switch (status) {
          case WAITING:
            waitingOrders = orders;
            break;
          case PENDING:
            pendingOrders = orders;
            break;
          case DELIVERING:
            deliveringOrders = orders;
            break;
        }
        // Partial refresh: only the page whose index equals the status code is rebound with the
        // new list.
        orderPagerAdapter.notifyItemChanged(status.getCode()); // 局部刷新
        // Chained load, e.g. accepting on the waiting page reloads WAITING and then PENDING; the
        // chained call never chains further or toasts.
        if (nextStatus != null)
          loadOrders(nextStatus, null, false);
        if (isToastResult)
          showToast(status.getName() + "，共 " + orders.size() + " 条记录");
      }

      @Override
      public void onFail(String info) {
      }
    }, "刷新中...");
  }
}
