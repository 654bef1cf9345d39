/*
 * Receives a request's outcome: decoded data of type T, or an error message.
 */
package com.rennolio.http;

/**
 * Http请求返回类
 */
public abstract class HttpCallBack<T> {
    public abstract void onSuccess(T t);
    public abstract void onFail(String errMsg);//网络连接失败等错误
}
