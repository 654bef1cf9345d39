/*
 * Receives the result of the accept request and passes success or failure to the card's
 * OrderActionCallback, reached through the confirm listener, click listener and card view.
 */
package app.map;

import com.rennolio.http.HttpCallBack;

public class AcceptCallBack extends HttpCallBack<String> {
    public final AcceptConfirmListener confirmListener;

    public AcceptCallBack(AcceptConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String data) {
        confirmListener.clickListener.cardView.listener.onAcceptSuccess();
    }

    @Override
    public void onFail(String data) {
        confirmListener.clickListener.cardView.listener.onAcceptFail();
    }
}
