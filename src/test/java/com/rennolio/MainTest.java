/*
 * Tests the main screen: the work-status title, the order tabs and card contents, and the refresh
 * throttle. It also covers switching work status, moving an order through accept, pick-up and
 * finish, backend refusals, call buttons, opening the detail screen with its result, and the first
 * back press. Results are checked both in main's three order lists and in the backend's JSON.
 * Actions on cards go through confirm, so each one passes the affirm dialog.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.ClickThrottle;

import com.rennolio.backend.DeliveryBackend;
import com.rennolio.mo.Order;
import com.rennolio.mo.OrderStatusEnum;
import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTestBase {

    @Test
    public void mainShowsWorkStatusAndOrderTabs() {
        // Sets A1001's receive time before login. From that 10:00:00 value, the card shows "10:30
        // 送达".
        order("A1001").addProperty("requireReceiveTimeStr", "2026-01-01 10:00:00");
        MainActivity main = login("rider01", "123456");
        assertEquals("工作中", main.titleTv.getText().toString());
        // The tab layout shows three tabs, with the pending tab at index 1.
        assertEquals(3, main.orderStatusTl.getTabCount());
        assertEquals("待取货", main.orderStatusTl.getTabAt(1).getText().toString());
        View card = card(main, 0, 0);
        assertEquals("#12", text(card, R.id.day_seq_tv));
        assertEquals("¥ 6.5", text(card, R.id.deliver_fee_tv));
        assertEquals("老王面馆", text(card, R.id.shop_name_tv));
        assertEquals("10:30 送达", text(card, R.id.pre_delivery_datetime_tv));
        // The waiting tab holds two orders for rider01.
        assertEquals(2, page(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void refreshToastsCountOnceASecond() {
        MainActivity main = login("rider01", "123456");
        // Moves to the pending tab, so the refresh toast names that tab and its count.
        main.mainOrderPg.setCurrentItem(1, false);
        click(main.findViewById(R.id.refresh_ll));
        assertEquals("待取货，共 1 条记录", ShadowToast.getTextOfLatestToast());
        // A second refresh within the same second shows no toast.
        ShadowToast.reset();
        click(main.findViewById(R.id.refresh_ll));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void workStatusSwitchesAndRestingClearsLists() {
        MainActivity main = login("rider01", "123456");
        click(main.titleTv);
        // Clicking the title opens the choice dialog, with 开工 as the first choice and rest as the
        // second.
        assertTrue(main.funSelectDialog.isShowing());
        assertEquals("开工", ((TextView) main.funSelectDialog.findViewById(R.id.fun_1_tv)).getText().toString());
        click(main.funSelectDialog.findViewById(R.id.fun_2_tv));
        // Resting writes 0 to the backend, updates the title, empties all three lists and shows
        // the empty view.
        assertEquals(0, DeliveryBackend.find(backend.riders, "account", "rider01").get("workStatus").getAsInt());
        assertEquals("休息中", main.titleTv.getText().toString());
        assertTrue(main.waitingOrders.isEmpty() && main.pendingOrders.isEmpty() && main.deliveringOrders.isEmpty());
        assertEquals(View.VISIBLE, page(main, 0).getRootView().findViewById(R.id.order_empty_ll).getVisibility());

        // Resets the throttle's last click time so this click counts. While resting, refresh only
        // toasts 请先开工.
        ClickThrottle.lastClickTime = -1;
        click(main.findViewById(R.id.refresh_ll));
        assertEquals("请先开工", ShadowToast.getTextOfLatestToast());

        // With the backend status set to 9, choosing rest again toasts 休息中 and leaves 9 in the
        // backend.
        backend.riders.get(0).getAsJsonObject().addProperty("workStatus", 9);
        click(main.titleTv);
        click(main.funSelectDialog.findViewById(R.id.fun_2_tv));
        assertEquals("休息中", ShadowToast.getTextOfLatestToast());
        assertEquals(9, DeliveryBackend.find(backend.riders, "account", "rider01").get("workStatus").getAsInt());

        // Fills the dialog with three custom labels. Clicking the title again hides the third
        // choice, and the first choice starts work and reloads the two waiting orders.
        main.showFunSelectDialog("一", "二", "三");
        click(main.titleTv);
        assertEquals(View.GONE, main.funSelectDialog.findViewById(R.id.fun_3_tv).getVisibility());
        click(main.funSelectDialog.findViewById(R.id.fun_1_tv));
        assertEquals("工作中", main.titleTv.getText().toString());
        assertEquals(2, main.waitingOrders.size());
    }

    @Test
    public void acceptPickUpAndFinishMoveTheOrder() {
        MainActivity main = login("rider01", "123456");
        // Accepting moves A1001 from waiting to pending, in the backend and in main's lists.
        confirm(main, card(main, 0, 0), R.id.accept_order_btn);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DeliveryBackend.PENDING, state("A1001"));
        assertEquals(1, main.waitingOrders.size());
        assertEquals("A1001", main.pendingOrders.get(0).getOrderNo());

        // Picking up moves it to delivering, which then holds two orders, so one was already
        // there.
        confirm(main, card(main, 1, 0), R.id.pick_btn);
        assertEquals("取货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DeliveryBackend.DELIVERING, state("A1001"));
        assertEquals(2, main.deliveringOrders.size());

        // Finishing marks it FINISH and leaves one delivering order.
        confirm(main, card(main, 2, 0), R.id.complete_order_btn);
        assertEquals("配送完成", ShadowToast.getTextOfLatestToast());
        assertEquals(DeliveryBackend.FINISH, state("A1001"));
        assertEquals(1, main.deliveringOrders.size());
    }

    @Test
    public void refusedMoveShowsTheBackendMessage() {
        MainActivity main = login("rider01", "123456");
        // The card is read before the backend cancels A1002. Accepting from that stale card toasts
        // the backend's refusal and keeps both waiting orders.
        View card = card(main, 0, 1);
        order("A1002").addProperty("status", DeliveryBackend.CANCELLED);
        confirm(main, card, R.id.accept_order_btn);
        assertEquals("订单状态已变更，无法操作", ShadowToast.getTextOfLatestToast());
        assertEquals(2, main.waitingOrders.size());
    }

    @Test
    public void callButtonsDialTheNumberOrToast() {
        MainActivity main = login("rider01", "123456");
        // The store call on the first pending card starts ACTION_CALL with the store's tel:
        // number.
        confirm(main, card(main, 1, 0), R.id.call_store_btn);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01062001001", call.getDataString());

        // After the second waiting order is accepted, the first pending card's store call toasts
        // 商家未留号码 and starts nothing.
        confirm(main, card(main, 0, 1), R.id.accept_order_btn);
        confirm(main, card(main, 1, 0), R.id.call_store_btn);
        assertEquals("商家未留号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rowOpensDetailWhoseAcceptReloadsMain() {
        MainActivity main = login("rider01", "123456");
        // A card click starts the detail screen for a result, carrying the tab's status and the
        // order as serializable extras.
        click(card(main, 0, 0));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderStatusEnum.WAITING, intent.getSerializableExtra("currentOrderStatusEnum"));
        assertEquals("A1001", ((Order) intent.getSerializableExtra("currentOrder")).getOrderNo());

        // Builds the detail screen from that same intent. Accepting there returns RESULT_OK and
        // finishes the screen.
        OrderDescActivity desc = Robolectric.buildActivity(OrderDescActivity.class, intent).setup().get();
        confirm(desc, desc.orderOperaLl, R.id.accept_order_btn);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(desc).getResultCode());
        assertTrue(desc.isFinishing());

        // Main handles the returned result by reloading: one order is left waiting and two are
        // pending.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, main.waitingOrders.size());
        assertEquals(2, main.pendingOrders.size());
    }

    @Test
    public void firstBackPressOnlyToasts() {
        MainActivity main = login("rider01", "123456");
        // The first back press only toasts, and main stays open.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
