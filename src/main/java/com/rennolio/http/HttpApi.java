package com.rennolio.http;

/**
 * Http接口地址
 * 
 */
public class HttpApi  {
    /**
     * API请求路径前缀
     */
    public static final String BASE_URL = System.getProperty("rennolio.baseUrl", "https://delivery.example");

    // 登录
    public static final String RIDER_LOGIN = "/rider/account/login";

    // 详情信息
    public static final String RIDER_DETAIL = "/rider/account/detail";

    // 状态设置
    public static final String RIDER_WORKSTATUS = "/rider/account/workStatus";

    // 提交位置
    public static final String RIDER_POSITION = "/rider/account/position";

    // 订单列表-待接单
    public static final String RIDER_ORDER_WAITING = "/rider/order/getAcceptingOrder";

    // 接单
    public static final String RIDER_ORDER_ACCEPT = "/rider/order/accept";

    // 订单列表-待取货
    public static final String RIDER_ORDER_PENDING = "/rider/order/getFetchingOrder";

    // 取货操作
    public static final String RIDER_ORDER_FETCH = "/rider/order/fetch";

    // 订单列表-配送中
    public static final String RIDER_ORDER_DELIVER = "/rider/order/getFinishingOrder";

    // 送达操作
    public static final String RIDER_ORDER_FINISH = "/rider/order/finish";

    // 订单列表-今日已完成
    public static final String RIDER_ORDER_TODAY_COMPLETE = "/rider/order/getFinishOrder";

    // 取消接单
    public static final String RIDER_ORDER_CANCEL = "/rider/order/cancel";

    // 订单统计
    public static final String RIDER_ORDER_STATISTICS="/rider/statistics/order";

    //声音的开关设置
    public static final String RIDER_ACCOUNT_RING_SWITCH="/rider/account/ringSwitch";

    //退出登录
    public static final String RIDER_LOGINOUT = "/rider/account/loginOut";


}
