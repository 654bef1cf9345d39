package com.rennolio.mo;

/**
 * 订单状态; a code is also the position of its tab on the main screen.
 */
public enum OrderStatusEnum {
	WAITING(0, "待接单"),
	PENDING(1, "待取货"),
	DELIVERING(2, "配送中"),
	FINISH(3, "已完成");

	public final int code;
	public final String name;

	OrderStatusEnum(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public static OrderStatusEnum getByCode(int code) {
		for (OrderStatusEnum status : values()) {
			if (status.code == code) {
				return status;
			}
		}
		return null;
	}
}
