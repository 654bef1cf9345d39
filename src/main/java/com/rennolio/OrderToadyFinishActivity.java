/*
 * Lists the orders returned by the finish-order endpoint and totals them. onCreate binds the
 * layout and sends one request with no parameters. On success, a non-empty result fills the list
 * and the two summary labels, while an empty result hides the list and shows the empty panel. Each
 * row is drawn by handing the order and the row's description panel to an OrderCardView in the
 * FINISH state.
 */
package com.rennolio;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.OrderCardView;
import app.store.Constants;
import app.ui.BaseActivity;
import app.util.ListUtils;
import app.ui.recycler.SingleTypeRecyclerAdapter;
import app.ui.adapter.recycler.delegate.RecyclerHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.mo.Order;
import com.rennolio.mo.OrderStatusEnum;
import com.rennolio.pospal.R;

import java.math.BigDecimal;
import java.util.List;

public class OrderToadyFinishActivity extends BaseActivity {

    @Bind(R.id.order_rv)
    public RecyclerView orderRv;
    @Bind(R.id.order_empty_ll)
    public LinearLayout orderEmptyLl;
    @Bind(R.id.complete_qty_tv)
    public TextView completeQtyTv;
    @Bind(R.id.sum_commission_amount_tv)
    public TextView sumCommissionAmountTv;

    /**
     * Holds the adapter for the loaded orders. It is assigned only after a non-empty response.
     */
    public SingleTypeRecyclerAdapter<Order> orderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_today_finish_order);
        ButterKnife.bind(this);

        setTitleText(getString(R.string.today_finish_order_str));

        //获取今日完成接口
        HttpRequest.getInstance().request(activity, "/rider/order/getFinishOrder", null, new HttpCallBack<List<Order>>() {
            @Override
            public void onSuccess(final List<Order> orderList) {
                if (ListUtils.isNotEmpty(orderList)) {
                    orderRv.setAdapter(new SingleTypeRecyclerAdapter<Order>(activity, orderList, R.layout.adapter_order) {
                        @Override
                        public void convert(RecyclerHolder holder, Order order, int position) {

                        }
                    });
                    orderRv.setVisibility(View.VISIBLE);
                    orderEmptyLl.setVisibility(View.GONE);

                    orderAdapter = new SingleTypeRecyclerAdapter<Order>(activity, orderList, R.layout.adapter_order) {
                        @Override
                        public void convert(RecyclerHolder holder, final Order order, int position) {
                            // A new card view is created on every row bind, and bindInfo receives
                            // this order and the row's order_desc_panel_ll.
                            OrderCardView orderCardView = new OrderCardView(activity, null);
                            orderCardView.bindInfo(OrderStatusEnum.FINISH, order, (LinearLayout) holder.getView(R.id.order_desc_panel_ll));
                        }
                    };
                    orderRv.setLayoutManager(new LinearLayoutManager(activity));
                    orderRv.setAdapter(orderAdapter);

                    //显示汇总
                    completeQtyTv.setText(orderList.size() + "");

                    // BigDecimal keeps the amounts exact. Orders without a commission are skipped,
                    // so commissions of 3.50, none and 2.00 give 5.50 with a count of 3.
                    BigDecimal sumCommissionAmount = BigDecimal.ZERO;
                    for (Order order : orderList) {
                        if (order.getCommissionAmount() != null) {
                            sumCommissionAmount = sumCommissionAmount.add(order.getCommissionAmount());
                        }
                    }
                    // The label is the currency symbol, a space, then the sum's toString. Its
                    // scale follows the added values, so it shows 5.50 rather than 5.5.
                    sumCommissionAmountTv.setText(Constants.currencySymbol + " " + sumCommissionAmount);

                } else {
                    // In this branch the summary labels keep their layout text.
                    orderRv.setVisibility(View.GONE);
                    orderEmptyLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String apiErrorData) {
            }
        }, "刷新中...");

    }
}
