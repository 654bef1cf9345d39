/*
 * Holds three order counts as int fields: total, cancelled and successfully accepted. They can be
 * read directly or through getters and setters, and an absent count stays 0.
 */
package com.rennolio.mo;

import java.io.Serializable;

/**
 * 订单统计
 */
public class OrderSum implements Serializable{
	public int all;//总单
	public int cancel;//已取消
	public int success;//成功接单

	public int getAll() {
		return all;
	}

	public int getCancel() {
		return cancel;
	}

	public int getSuccess() {
		return success;
	}

	public void setAll(int all) {
		this.all = all;
	}

	public void setCancel(int cancel) {
		this.cancel = cancel;
	}

	public void setSuccess(int success) {
		this.success = success;
	}
}
