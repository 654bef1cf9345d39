/*
 * Runs when the pickup dialog is confirmed: it posts the order's parameters to the fetch endpoint
 * with a loading message, then closes the dialog. FetchCallBack reports the result.
 */
package app.map;

import android.view.View;

import com.rennolio.http.HttpRequest;

public class FetchConfirmListener implements View.OnClickListener {
    public final FetchClickListener clickListener;

    public FetchConfirmListener(FetchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        HttpRequest.getInstance().request(clickListener.cardView.page, "/rider/order/fetch", clickListener.cardView.buildParams(clickListener.order), new FetchCallBack(this), "取货...");
        clickListener.cardView.page.dismissAffirm();
    }
}
