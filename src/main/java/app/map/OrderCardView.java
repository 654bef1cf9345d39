/*
 * Fills an order card's text and icons and wires its action buttons according to the order's
 * status. A button tap builds a chain of objects: a click listener opens a confirmation dialog,
 * the confirm listener sends a request built by buildParams, and the callback reports back to
 * listener. Page and listener are shared by every card this object binds. bindInfo and bindButtons
 * each work on their own layout, so they can be called in either order. The phone actions also ask
 * for confirmation before dialing.
 */
package app.map;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.AppSettings;
import app.store.Constants;
import app.store.LocationState;
import app.ui.BaseActivity;
import app.util.DateUtils;
import app.util.MoneyUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennolio.mo.Order;
import com.rennolio.mo.OrderStatusEnum;
import com.rennolio.pospal.R;

import java.math.BigDecimal;
import java.util.HashMap;

public class OrderCardView {
    /**
     * Hosts the confirmation dialogs, toasts and call intents, and is passed as the context of
     * every action request.
     */
    public BaseActivity page;
    /**
     * Gets the success or failure result of every accept, cancel, fetch and finish request,
     * reached back through the listener chain.
     */
    public OrderActionCallback listener;

    public OrderCardView(BaseActivity page, OrderActionCallback listener) {
        this.page = page;
        this.listener = listener;
    }

    /**
     * Every action endpoint gets the same body: the order number, area id and order user id, with
     * the numbers turned into strings by concatenation.
     */
    public final HashMap<String, String> buildParams(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", order.getOrderNo());
        params.put("areaId", "" + order.getAreaId());
        params.put("orderUserId", "" + order.getOrderUserId());
        return params;
    }

    public void bindInfo(OrderStatusEnum statusEnum, final Order order, LinearLayout cardLayout) {
        TextView accept_type_tv = cardLayout.findViewById(R.id.accept_type_tv);
        TextView day_seq_tv = cardLayout.findViewById(R.id.day_seq_tv);
        TextView deliver_fee_tv = cardLayout.findViewById(R.id.deliver_fee_tv);
        TextView pre_delivery_datetime_tv = cardLayout.findViewById(R.id.pre_delivery_datetime_tv);
        TextView shop_name_tv = cardLayout.findViewById(R.id.shop_name_tv);
        TextView shop_address_tv = cardLayout.findViewById(R.id.shop_address_tv);
        TextView customer_address_tv = cardLayout.findViewById(R.id.customer_address_tv);
        TextView customer_name_tv = cardLayout.findViewById(R.id.customer_name_tv);
        TextView distance_shop_tv = cardLayout.findViewById(R.id.distance_shop_tv);
        TextView distance_customer_tv = cardLayout.findViewById(R.id.distance_customer_tv);
        ImageView call_store_iv = cardLayout.findViewById(R.id.call_store_iv);
        ImageView call_customer_iv = cardLayout.findViewById(R.id.call_customer_iv);

        // Setting value 2 enlarges the fonts and bolds the shop address and customer name; any
        // other value leaves the sizes from the layout.
        if(AppSettings.getOrderInfoTextSize() == 2){
            accept_type_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            day_seq_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            deliver_fee_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            pre_delivery_datetime_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            shop_name_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            shop_address_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            shop_address_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            customer_name_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            customer_name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            customer_address_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        // Both branches count the deadline from the required receive time. A null or empty one
        // falls back to creation time before the minutes are added.
        String startDatetime = TextUtils.isEmpty(order.getRequireReceiveTimeStr()) ? order.getCreateTimeStr() : order.getRequireReceiveTimeStr();

        // Finished orders show the call icons instead of the distances and compare the actual
        // finish time against the deadline.
        if (statusEnum.equals(OrderStatusEnum.FINISH)) {
            call_store_iv.setVisibility(View.VISIBLE);
            call_customer_iv.setVisibility(View.VISIBLE);
            distance_shop_tv.setVisibility(View.GONE);
            distance_customer_tv.setVisibility(View.GONE);

            String preDeliveryDatetime = DateUtils.addMinutes(startDatetime, order.getSpecifiedDeliveryMinute(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            // This is a string comparison, which orders correctly only because both times use the
            // same fixed-width yyyy-MM-dd HH:mm:ss format. For example, a finish at 12:31:00
            // against a deadline of 12:30:00 on the same day compares greater, so the late label
            // is shown.
            String statusStr = order.getFinishTimeStr().compareTo(preDeliveryDatetime) > 0 ? "超时" : "准时";

            // Characters 11 to 15 of the fixed-width timestamp are HH:mm, so a finish at 12:31:00
            // shows as 12:31.
            pre_delivery_datetime_tv.setText(order.getFinishTimeStr().substring(11,16) + "送达 - " + statusStr);
        } else {
            call_store_iv.setVisibility(View.GONE);
            call_customer_iv.setVisibility(View.GONE);
            distance_shop_tv.setVisibility(View.VISIBLE);
            distance_customer_tv.setVisibility(View.VISIBLE);

            // Orders that are still open show the computed deadline formatted as HH:mm.
            pre_delivery_datetime_tv.setText(DateUtils.addMinutes(startDatetime, order.getSpecifiedDeliveryMinute(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + " 送达");
        }

        // The accept-type tag is shown only for acceptType 2.
        accept_type_tv.setVisibility(order.getAcceptType() == 2 ? View.VISIBLE : View.GONE);
        day_seq_tv.setText("#" + order.getDaySeq());
        deliver_fee_tv.setText(Constants.currencySymbol + " " + MoneyUtils.roundToOneDecimal(order.getCommissionAmount()).toString());
        shop_name_tv.setText(order.getShopName());
        shop_address_tv.setText(order.getShopAddress());
        customer_address_tv.setText(order.getReceiverAddress());
        customer_name_tv.setText(order.getReceiverName());

        // Distances are filled only when a current location exists and all four order coordinates
        // are non-empty; otherwise both distance texts are left as they were. Any coordinate that
        // is not numeric makes Double.parseDouble throw NumberFormatException.
        if (LocationState.currentLocation != null &&
                !TextUtils.isEmpty(order.getShopLat()) && !TextUtils.isEmpty(order.getShopLng()) && !TextUtils.isEmpty(order.getReceiverLat()) && !TextUtils.isEmpty(order.getReceiverLng())) {
            LatLng myLocation = new LatLng(LocationState.currentLocation.getLatitude(), LocationState.currentLocation.getLongitude());
            LatLng shopLocation = new LatLng(Double.parseDouble(order.getShopLat()), Double.parseDouble(order.getShopLng()));
            LatLng customerLocation = new LatLng(Double.parseDouble(order.getReceiverLat()), Double.parseDouble(order.getReceiverLng()));

            // MoneyUtils.toMoney formats each straight-line distance from DistanceUtil before it
            // is displayed.
            BigDecimal shopDistance = MoneyUtils.toMoney(DistanceUtil.getDistance(myLocation, shopLocation));
            BigDecimal customerDistance = MoneyUtils.toMoney(DistanceUtil.getDistance(myLocation, customerLocation));

            distance_shop_tv.setText("~" + shopDistance + "km");
            distance_customer_tv.setText("~" + customerDistance + "km");
        }

        // The icons are wired whatever their visibility; they only receive taps in the FINISH
        // branch, where they are shown.
        call_store_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShop(order);
            }
        });

        call_customer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomer(order);
            }
        });
    }

    public void bindButtons(OrderStatusEnum statusEnum, final Order order, LinearLayout buttonLayout) {
        TextView accept_order_btn = buttonLayout.findViewById(R.id.accept_order_btn);
        TextView call_store_btn = buttonLayout.findViewById(R.id.call_store_btn);
        TextView cancel_order_btn = buttonLayout.findViewById(R.id.cancel_order_btn);
        TextView pick_btn = buttonLayout.findViewById(R.id.pick_btn);
        TextView call_customer_btn = buttonLayout.findViewById(R.id.call_customer_btn);
        TextView complete_order_btn = buttonLayout.findViewById(R.id.complete_order_btn);

        if(AppSettings.getOrderInfoTextSize() == 2){
            accept_order_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            call_store_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            cancel_order_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            pick_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            call_customer_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            complete_order_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }

        // All buttons are hidden first so a reused layout keeps none from an earlier status;
        // statuses without a case below show no buttons.
        accept_order_btn.setVisibility(View.GONE);
        call_store_btn.setVisibility(View.GONE);
        cancel_order_btn.setVisibility(View.GONE);
        pick_btn.setVisibility(View.GONE);
        call_customer_btn.setVisibility(View.GONE);
        complete_order_btn.setVisibility(View.GONE);

        switch (statusEnum) {
            case WAITING:
                accept_order_btn.setVisibility(View.VISIBLE);
                break;
            case PENDING:
                call_store_btn.setVisibility(View.VISIBLE);
                pick_btn.setVisibility(View.VISIBLE);
                break;
            case DELIVERING:
                call_customer_btn.setVisibility(View.VISIBLE);
                complete_order_btn.setVisibility(View.VISIBLE);
                break;
        }

        // Every button gets its listener regardless of visibility. Each action listener captures
        // this card view and the order, and the request chain later reads both.
        accept_order_btn.setOnClickListener(new AcceptClickListener(this, order));
        call_store_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShop(order);
            }
        });
        cancel_order_btn.setOnClickListener(new CancelClickListener(this, order));
        pick_btn.setOnClickListener(new FetchClickListener(this, order));
        call_customer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomer(order);
            }
        });
        complete_order_btn.setOnClickListener(new FinishClickListener(this, order));
    }

    /**
     * Asks before dialing. If the shop has no phone number, a toast is shown instead of the call.
     * ACTION_CALL dials directly, so the app needs the CALL_PHONE permission. The dialog is closed
     * on both paths.
     */
    public final void callShop(final Order order) {
        page.showAffirm("确定联系商家？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(order.getShopPhone())){
                    page.showToast("商家未留号码");
                }else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + order.getShopPhone()));
                    page.startActivity(intent);
                }
                page.dismissAffirm();
            }
        });
    }

    /**
     * Works like callShop, but uses the receiver's phone number and shows the customer prompts.
     */
    public final void callCustomer(final Order order) {
        page.showAffirm("确定联系顾客吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(order.getReceiverPhone())){
                    page.showToast("顾客未留号码");
                }else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + order.getReceiverPhone()));
                    page.startActivity(intent);
                }
                page.dismissAffirm();
            }
        });
    }
}
