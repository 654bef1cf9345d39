/*
 * Runs when the accept dialog is confirmed: it posts the order's parameters to the accept endpoint
 * with a loading message, then closes the dialog. AcceptCallBack reports the result.
 */
package app.map;

import android.view.View;

import com.rennolio.http.HttpRequest;

public class AcceptConfirmListener implements View.OnClickListener {
    public final AcceptClickListener clickListener;

    public AcceptConfirmListener(AcceptClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        HttpRequest.getInstance().request(clickListener.cardView.page, "/rider/order/accept", clickListener.cardView.buildParams(clickListener.order), new AcceptCallBack(this), "接单中...");
        clickListener.cardView.page.dismissAffirm();
    }
}
