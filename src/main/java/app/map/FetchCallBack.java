/*
 * Receives the result of the pickup request and passes success or failure to the card's
 * OrderActionCallback, reached through the confirm listener, click listener and card view.
 */
package app.map;

import com.rennolio.http.HttpCallBack;

public class FetchCallBack extends HttpCallBack<String> {
    public final FetchConfirmListener confirmListener;

    public FetchCallBack(FetchConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String data) {
        confirmListener.clickListener.cardView.listener.onFetchSuccess();
    }

    @Override
    public void onFail(String data) {
        confirmListener.clickListener.cardView.listener.onFetchFail();
    }
}
