package com.rennolio.http;

/**
 * 接口返回的外层结构: code 0 is success, msg the server's message, data the payload.
 */
public class HttpResult {
	public int code;
	public String msg;
	public Object data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Object getData() {
		return data;
	}
}
