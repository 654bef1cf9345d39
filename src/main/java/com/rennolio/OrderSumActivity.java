/*
 * Shows total, finished and cancelled order counts for a date range that the user can change.
 * onCreate restores the last range from AppSettings and calls loadStatistics, which sends the
 * range to the statistics endpoint and fills the three counters. Tapping the date label opens a
 * dialog with two pickers. Confirming a valid range updates startDate and endDate and the label,
 * then reloads. The range is written back to AppSettings only after a load succeeds.
 */
package com.rennolio;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.store.AppSettings;
import app.ui.BaseActivity;
import app.util.DateUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.mo.OrderSum;
import com.rennolio.pospal.R;

import java.util.HashMap;

public class OrderSumActivity extends BaseActivity {

    @Bind(R.id.total_qty_tv)
    public TextView totalQtyTv;
    @Bind(R.id.finish_qty_tv)
    public TextView finishQtyTv;
    @Bind(R.id.cancel_qty_tv)
    public TextView cancelQtyTv;
    @Bind(R.id.date_tv)
    public TextView dateTv;

    /**
     * These hold the range bounds as yyyy-MM-dd text. loadStatistics reads them directly, so they
     * must be set before it is called.
     */
    public String startDate;
    public String endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_sum);
        ButterKnife.bind(this);

        setTitleText(getString(R.string.order_sum_str));

        startDate = AppSettings.getOrderSumStartDate();
        endDate = AppSettings.getOrderSumEndDate();
        dateTv.setText(startDate + " - " + endDate);
        loadStatistics();
    }

    public final void loadStatistics() {
        //获取统计接口
        HashMap<String, String> params = new HashMap<>();
        // The date-only bounds are widened to whole days. The start gets 00:00:00 and the end gets
        // 23:59:59, so a range whose start and end are equal still covers that full day.
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        HttpRequest.getInstance().request(activity, "/rider/statistics/order", params, new HttpCallBack<OrderSum>() {
            @Override
            public void onSuccess(OrderSum orderSum) {
                // This runs only on success. The counters and the saved range change together, so
                // a failed request leaves both the shown counts and the stored range as they were,
                // although the label already shows the new range.
                totalQtyTv.setText(orderSum.getAll() + "");
                finishQtyTv.setText(orderSum.getSuccess() + "");
                cancelQtyTv.setText(orderSum.getCancel() + "");

                showView(totalQtyTv);
                showView(finishQtyTv);
                showView(cancelQtyTv);

                //存储
                AppSettings.setOrderSumStartDate(startDate);
                AppSettings.setOrderSumEndDate(endDate);
            }

            @Override
            public void onFail(String apiErrorData) {
            }
        }, "加载中...");
    }

    @OnClick(R.id.date_tv)
    public void onViewClicked() {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_date_select, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.TranslucentAlertDialog).setView(dialogView).create();
        dialog.show();

        // The views are looked up after show(), once the dialog has installed dialogView as its
        // content.
        final DatePicker startDp = dialog.findViewById(R.id.start_dp);
        final DatePicker endDp = dialog.findViewById(R.id.end_dp);
        TextView okTv = dialog.findViewById(R.id.ok_tv);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);

        //标记当前值
        DateUtils.setDatePicker(startDate, startDp);
        DateUtils.setDatePicker(endDate, endDp);

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, hence the +1. Month and day are zero-padded,
                // so month index 2 and day 5 give "-03-05".
                String start = startDp.getYear() + "-" + String.format("%02d", startDp.getMonth() + 1) + "-" + String.format("%02d", startDp.getDayOfMonth());
                String end = endDp.getYear() + "-" + String.format("%02d", endDp.getMonth() + 1) + "-" + String.format("%02d", endDp.getDayOfMonth());
                // Plain string comparison follows date order only because every part is fixed
                // width. Equal dates pass. On rejection the dialog stays open and the range is kept.
                if (start.compareTo(end) > 0) {
                    showToast("开始日期大于结束日期，请重新选择");
                    return;
                }
                startDate = start;
                endDate = end;
                dateTv.setText(startDate + " - " + endDate);

                // The fields are updated before this call because loadStatistics reads them rather
                // than taking parameters.
                loadStatistics();
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
