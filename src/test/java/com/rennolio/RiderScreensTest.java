/*
 * Robolectric tests drive the rider screens: today's finished orders, the profile page, order
 * statistics over a chosen date range, and the settings for text size, ring and logout. They run
 * against the backend object the tests share. Each test first changes order or rider records there
 * if it needs to, then logs in so that later requests carry a token, and opens a screen either
 * through the main screen's buttons or by building it directly. It then lets queued main-looper
 * work run and checks the views, the saved AppSettings values and the backend's records.
 */
package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.AppSettings;
import app.util.DateUtils;

import com.rennolio.backend.DeliveryBackend;
import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RiderScreensTest extends AppTestBase {

    @Test
    public void todayFinishedShowsCardsCountAndCommission() {
        // The backend lists only the rider's finished orders whose finishTimeStr starts with
        // today's date, so stamping A1004 finished now puts it on today's list.
        order("A1004").addProperty("status", DeliveryBackend.FINISH);
        order("A1004").addProperty("createTimeStr", "2000-01-01 08:00:00");
        order("A1004").addProperty("finishTimeStr", DeliveryBackend.now());
        order("A1005").addProperty("createTimeStr", "2000-01-01 08:00:00");
        order("A1005").addProperty("requireReceiveTimeStr", DeliveryBackend.now());
        MainActivity main = login("rider01", "123456");
        click(main.findViewById(R.id.right_ll));
        OrderToadyFinishActivity today = next(OrderToadyFinishActivity.class);
        assertEquals("2", today.completeQtyTv.getText().toString());
        assertEquals("¥ 11.5", today.sumCommissionAmountTv.getText().toString());
        RecyclerView rv = today.orderRv;
        // The cards are checked only by how their delivery label ends: the first card is expected
        // late, the second on time.
        assertTrue(text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.pre_delivery_datetime_tv).endsWith("送达 - 超时"));
        assertTrue(text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.pre_delivery_datetime_tv).endsWith("送达 - 准时"));
    }

    @Test
    public void todayFinishedWithNoneShowsEmptyPanel() {
        login("rider02", "654321");
        // The screen is built directly rather than reached from the main screen, and its panels
        // are read only after settle() has run the work it queued.
        OrderToadyFinishActivity today = Robolectric.buildActivity(OrderToadyFinishActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, today.orderEmptyLl.getVisibility());
        assertEquals(View.GONE, today.orderRv.getVisibility());
    }

    @Test
    public void mineShowsRiderWithRoundPhotoAndLinks() {
        MainActivity main = login("rider01", "123456");
        click(main.findViewById(R.id.left_ll));
        MineActivity mine = next(MineActivity.class);
        // Advances the main looper's clock by 100 ms so that tasks posted with a delay up to that
        // long run before the name, phone and photo are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("张三", mine.nameTv.getText().toString());
        assertEquals("13800000001", mine.telTv.getText().toString());
        assertNotNull(mine.photoIv.getDrawable());
        assertTrue(mine.photoIv.roundImage);

        click(mine.orderTv);
        next(OrderSumActivity.class);
        click(mine.settingTv);
        next(SettingActivity.class);
    }

    @Test
    public void statisticsCountsTheRangeAndKeepsIt() {
        // The backend compares creation times as strings, so "2001-05-05 10:00:00" falls outside
        // today's default range and is counted only once the start moves back to 2000-01-01.
        order("A1006").addProperty("createTimeStr", "2001-05-05 10:00:00");
        login("rider01", "123456");
        OrderSumActivity sum = Robolectric.buildActivity(OrderSumActivity.class).setup().get();
        settle();
        String today = DateUtils.getDefaultDate();
        assertEquals(today + " - " + today, sum.dateTv.getText().toString());
        assertEquals("3", sum.totalQtyTv.getText().toString());
        assertEquals("1", sum.finishQtyTv.getText().toString());
        assertEquals("0", sum.cancelQtyTv.getText().toString());

        click(sum.dateTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker start = dialog.findViewById(R.id.start_dp);
        // DatePicker months are zero-based, so (2099, 0, 1) is 1 January 2099. That start lies
        // after today's end date, so OK is refused with a toast and the dialog stays open.
        start.updateDate(2099, 0, 1);
        click(dialog.findViewById(R.id.ok_tv));
        assertEquals("开始日期大于结束日期，请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        start.updateDate(2000, 0, 1);
        click(dialog.findViewById(R.id.ok_tv));
        assertTrue(!dialog.isShowing());
        assertEquals("4", sum.totalQtyTv.getText().toString());
        assertEquals("1", sum.cancelQtyTv.getText().toString());

        // A freshly built screen shows the range picked before, so the choice outlives the
        // activity that made it.
        OrderSumActivity again = Robolectric.buildActivity(OrderSumActivity.class).setup().get();
        assertEquals("2000-01-01 - " + today, again.dateTv.getText().toString());
    }

    @Test
    public void largeTextSettingIsSavedAndRedrawsMain() {
        MainActivity main = login("rider01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("标准", setting.orderInfoTextSizeTv.getText().toString());
        click(setting.findViewById(R.id.order_info_text_size_ll));
        // The second option is the large size, saved in AppSettings as 2.
        click(setting.funSelectDialog.findViewById(R.id.fun_2_tv));
        assertEquals("大号", setting.orderInfoTextSizeTv.getText().toString());
        assertEquals(2, AppSettings.getOrderInfoTextSize());
        TextView shopName = card(main, 0, 0).findViewById(R.id.shop_name_tv);
        // The main screen's card redraws at 24 sp. applyDimension turns that into pixels with the
        // device's display metrics, and 0.01 absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, main.getResources().getDisplayMetrics()), shopName.getTextSize(), 0.01);
    }

    @Test
    public void ringSwitchFollowsTheBackend() {
        login("rider01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("开启", setting.notifyVoiceSwitchTv.getText().toString());
        click(setting.findViewById(R.id.notify_voice_switch_ll));
        click(setting.funSelectDialog.findViewById(R.id.fun_2_tv));
        // The ring request writes 0 onto the rider's record in the backend, and the label and the
        // local setting follow.
        assertEquals(0, DeliveryBackend.find(backend.riders, "account", "rider01").get("ringSwitch").getAsInt());
        assertEquals("关闭", setting.notifyVoiceSwitchTv.getText().toString());
        assertEquals(0, AppSettings.getNotifyVoiceSwitch());

        // Emptying the token map makes the next request fail with code 1002, so turning the ring
        // back on is refused and both the label and the saved setting stay off.
        backend.tokens.clear();
        click(setting.findViewById(R.id.notify_voice_switch_ll));
        click(setting.funSelectDialog.findViewById(R.id.fun_1_tv));
        assertEquals("关闭", setting.notifyVoiceSwitchTv.getText().toString());
        assertEquals(0, AppSettings.getNotifyVoiceSwitch());
    }

    @Test
    public void logoutEndsTokenAndOpensLogin() {
        MainActivity main = login("rider01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.logout_tv));
        click(setting.affirmDialog.findViewById(R.id.ok_tv));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Confirming logout removes the token on the backend, finishes both open screens and opens
        // the login screen.
        assertTrue(backend.tokens.isEmpty());
        assertTrue(main.isFinishing() && setting.isFinishing());
        next(LoginActivity.class);
    }
}
