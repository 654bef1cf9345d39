package app.map;

/**
 * Results of the order actions that OrderCardView posts. A screen overrides the ones it handles.
 */
public interface OrderActionCallback {
    default void onAcceptSuccess() {}
    default void onAcceptFail() {}
    default void onFetchSuccess() {}
    default void onFetchFail() {}
    default void onFinishSuccess() {}
    default void onFinishFail() {}
    default void onCancelSuccess() {}
    default void onCancelFail() {}
    default void onCallCustomer() {}
    default void onCallStore() {}
    default void onCallShop() {}
    default void onArrivedShop() {}
    default void onArrivedCustomer() {}
}
