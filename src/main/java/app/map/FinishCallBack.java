/*
 * Receives the result of the finish request and passes success or failure to the card's
 * OrderActionCallback, reached through the confirm listener, click listener and card view.
 */
package app.map;

import com.rennolio.http.HttpCallBack;

public class FinishCallBack extends HttpCallBack<String> {
    public final FinishConfirmListener confirmListener;

    public FinishCallBack(FinishConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String data) {
        confirmListener.clickListener.cardView.listener.onFinishSuccess();
    }

    @Override
    public void onFail(String data) {
        confirmListener.clickListener.cardView.listener.onFinishFail();
    }
}
