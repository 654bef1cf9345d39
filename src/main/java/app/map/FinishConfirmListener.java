/*
 * Runs when the finish dialog is confirmed: it posts the order's parameters to the finish endpoint
 * with a loading message, then closes the dialog. FinishCallBack reports the result.
 */
package app.map;

import android.view.View;

import com.rennolio.http.HttpRequest;

public class FinishConfirmListener implements View.OnClickListener {
    public final FinishClickListener clickListener;

    public FinishConfirmListener(FinishClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        HttpRequest.getInstance().request(clickListener.cardView.page, "/rider/order/finish", clickListener.cardView.buildParams(clickListener.order), new FinishCallBack(this), "配送完成...");
        clickListener.cardView.page.dismissAffirm();
    }
}
