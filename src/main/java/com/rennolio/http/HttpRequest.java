/*
 * Sends JSON POST requests through one shared Volley queue and hands the decoded results to an
 * HttpCallBack. All four public overloads end in the five-argument requestJSONObject, which puts
 * BASE_URL in front of the path, adds JSON and token headers and sets the retry policy. Each reply
 * is read first as an HttpResult envelope. On code 0 its data part is turned back into JSON and
 * decoded into the callback's type argument, which is found by reflection on the callback's class.
 * When an activity is passed, it gets the loading dialog and the error toasts. getInstance must be
 * called after ManagerApp has been created, because the queue is built from that instance.
 */
package com.rennolio.http;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import app.store.AppSettings;
import app.ui.BaseActivity;
import app.ui.Logger;

import com.rennolio.LoginActivity;
import com.rennolio.manager.ManagerApp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.rennolio.http.HttpApi.BASE_URL;

/**
 * Http请求类
 * 
 */

public class HttpRequest  {
	
	/**
	 * Initial timeout per attempt, in milliseconds. With MAX_NUM_RETRIES 3 and a backoff
	 * multiplier of 1.0, Volley doubles it on each retry: 10 s, 20 s, 40 s, then 80 s, over at
	 * most four attempts.
	 */
	public static final int REQUEST_TIMEOUT_TIME = 10000;
	public static final int MAX_NUM_RETRIES = 3;
	public Gson mGson;
	/**
	 * Static, and set by the constructor; requestJSONObject drops a request without notice while
	 * it is null.
	 */
	public static RequestQueue mRequestQueue;
	public static HttpRequest mHttpRequest;
	
    public HttpRequest() {
		mGson = new Gson();
		mRequestQueue = Volley.newRequestQueue(ManagerApp.getInstance());
	}

	public static HttpRequest getInstance() {
        if (mHttpRequest == null) {
            synchronized (HttpRequest.class) {
                if (mHttpRequest == null)
                    mHttpRequest = new HttpRequest();
            }
        }
        return mHttpRequest;
    }
	
	/**
	 * Returns the first type argument of the callback's direct superclass; for example, new
	 * HttpCallBack<OrderSum>(){} yields OrderSum. A callback class whose direct superclass is not
	 * a parameterized HttpCallBack makes the cast throw ClassCastException.
	 */
	private Type getTType(Class<?> subClass) {
		Type fType = subClass.getGenericSuperclass();
		ParameterizedType pType = (ParameterizedType) fType;
		Type[] types = pType.getActualTypeArguments();
		if (types != null && types.length > 0)
			return types[0];
		else
			return null;
	}
	
	/** 
     * Post请求 
     * @param url     请求地址 
     * @param param   请求参数 
     * @param httpCallBack   回调接口 
     */  
	public <T> void request(BaseActivity mBaseActivity, String url, HashMap<String, String> param, final HttpCallBack<T> httpCallBack) {
		// A null map becomes a null JSON object, so the POST is sent with no body. No loading
		// message is shown.
		requestJSONObject(mBaseActivity, url, param != null ? new JSONObject(param) : null, httpCallBack, "");
	}
	
	/** 
     * Post请求 
     * @param url     请求地址 
     * @param jsObject   请求Json
     * @param httpCallBack   回调接口 
     */  
	public <T> void requestJSONObject(BaseActivity mBaseActivity, String url, JSONObject jsObject, final HttpCallBack<T> httpCallBack) {
		requestJSONObject(mBaseActivity, url, jsObject, httpCallBack, "");
	}
	
	/** 
     * Post请求 
     * @param url     请求地址 
     * @param param   请求参数 
     * @param httpCallBack   回调接口 
     * @param msg     加载提示，为空时不显示
     */  
	 public <T> void requestJSONObject(final BaseActivity mBaseActivity, String url, JSONObject param, final HttpCallBack<T> httpCallBack, String msg) {
		// The loading dialog is shown only when msg is non-empty and an activity is given. Every
		// reply and every error closes it first, whether or not it was shown.
		if (!TextUtils.isEmpty(msg) && mBaseActivity != null)
			mBaseActivity.showLoading(msg);
		Logger.printLong("Post API:" + BASE_URL + url);
		if (param != null) 
			Logger.printLong("Post Param:" + param.toString());
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, BASE_URL + url, param,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (mBaseActivity != null)
							mBaseActivity.dismissLoading();
						if (httpCallBack == null || response == null)
							return;
						Logger.printLong("Post Response:" + response);
						Type type = getTType(httpCallBack.getClass());
						// Every reply is first read as an HttpResult envelope. Code 0 means
						// success, and any other code is a failure. An envelope that parses to
						// null calls no callback at all.
						HttpResult mHttpResult = mGson.fromJson(response.toString(), HttpResult.class);
						if (mHttpResult != null) {
							if (mHttpResult.getCode() != 0) {
								if (mBaseActivity != null) {
									// Code 1002 means the login has expired: after the toast, all
									// tracked activities are finished and the login screen is
									// started, and onFail below still runs.
									if (mHttpResult.getCode() == 1002) {
										mBaseActivity.showToast("登录过期，请重新登录");
										ManagerApp.finishAllActivities();
										mBaseActivity.startActivity(new Intent(mBaseActivity, LoginActivity.class));
									}
									else
										mBaseActivity.showToast(mHttpResult.getMsg());
								}
								httpCallBack.onFail(mHttpResult.getMsg());
							} else {
								// The data part is written back to JSON text and decoded again
								// into the resolved type. When that type is String, the JSON text
								// itself is passed, so a data value abc arrives as "abc" with its
								// quotes.
								String jsonStr = mGson.toJson(mHttpResult.getData());
								if (type ==String.class) {
									httpCallBack.onSuccess((T)jsonStr);
								} else {
									T t = mGson.fromJson(jsonStr, type);
									httpCallBack.onSuccess(t);
								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (mBaseActivity != null)
							mBaseActivity.dismissLoading();
						if (httpCallBack == null)
							return;
						// Volley's message may be null. onFail runs before the toast, and with no
						// callback nothing happens beyond dismissing the dialog.
						String errMsg =  error.getMessage();
						httpCallBack.onFail(errMsg);
						if (mBaseActivity != null)
							mBaseActivity.showToast(errMsg);
					}
				}) {
					
					@Override
					public Map<String, String> getHeaders() {
						HashMap<String, String> headerMap = new HashMap<String, String>();
				        headerMap.put("Accept", "application/json");
				        headerMap.put("Content-Type", "application/json; charset=UTF-8");
				        // The token header is added only when a stored token exists, so requests
				        // made before login carry only the two content headers.
				        if (AppSettings.getToken() != null)
				            headerMap.put("token", AppSettings.getToken().getToken());   
						return headerMap;
					}

		};
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_TIME, MAX_NUM_RETRIES, 1.0f));
		if (mRequestQueue != null) {
			mRequestQueue.add(jsObjRequest.setTag(url));
		}
	 }
	 
	 /** 
     * Post请求 
     * @param url     请求地址 
     * @param param   请求参数 
     * @param httpCallBack   回调接口 
     * @param msg     加载提示，为空时不显示
     */  
	public <T> void request(BaseActivity mBaseActivity, String url, HashMap<String, String> param, final HttpCallBack<T> httpCallBack, String msg) { 	
    	requestJSONObject(mBaseActivity, url, param!=null ? new JSONObject(param) : null, httpCallBack, msg);
	}
}
