/*
 * Runs when the cancel dialog is confirmed: it posts the order's parameters to the cancel endpoint
 * with a loading message, then closes the dialog. CancelCallBack reports the result.
 */
package app.map;

import android.view.View;

import com.rennolio.http.HttpRequest;

public class CancelConfirmListener implements View.OnClickListener {
    public final CancelClickListener clickListener;

    public CancelConfirmListener(CancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        HttpRequest.getInstance().request(clickListener.cardView.page, "/rider/order/cancel", clickListener.cardView.buildParams(clickListener.order), new CancelCallBack(this), "取消订单...");
        clickListener.cardView.page.dismissAffirm();
    }
}
