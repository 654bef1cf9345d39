/*
 * Handles a tap on the accept button by opening a confirmation dialog on the card's page; no
 * request is sent until that dialog is confirmed.
 */
package app.map;

import android.view.View;

import com.rennolio.mo.Order;

public class AcceptClickListener implements View.OnClickListener {
    public final OrderCardView cardView;
    public final Order order;

    public AcceptClickListener(OrderCardView cardView, Order order) {
        this.cardView = cardView;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        cardView.page.showAffirm("确定接单？", new AcceptConfirmListener(this));
    }
}
