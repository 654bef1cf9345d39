/*
 * Rider work states, each paired with its numeric code and display name.
 */
package com.rennolio.mo;

/**
 * 骑手工作状态
 */
public enum WorkStatusEnum {
	RESTING(0, "休息中"),
	WORKING(1, "工作中");

	public final int code;
	public final String name;

	WorkStatusEnum(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null or unknown code, such as 9, gives "" rather than null.
	 */
	public static String getNameByCode(Integer code) {
		for (WorkStatusEnum status : values()) {
			if (code != null && status.code == code) {
				return status.name;
			}
		}
		return "";
	}
}
