/*
 * Receives the result of the cancel request and passes success or failure to the card's
 * OrderActionCallback, reached through the confirm listener, click listener and card view.
 */
package app.map;

import com.rennolio.http.HttpCallBack;

public class CancelCallBack extends HttpCallBack<String> {
    public final CancelConfirmListener confirmListener;

    public CancelCallBack(CancelConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String data) {
        confirmListener.clickListener.cardView.listener.onCancelSuccess();
    }

    @Override
    public void onFail(String data) {
        confirmListener.clickListener.cardView.listener.onCancelFail();
    }
}
