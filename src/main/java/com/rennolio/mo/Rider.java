/*
 * A serializable holder for a rider's name, mobile number and photo address.
 */
package com.rennolio.mo;

import java.io.Serializable;

/**
 * 骑手信息
 */
public class Rider implements Serializable {
	public String name;
	public String mobile;
	public String photo; //头像地址

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPhoto() {
		return photo;
	}
}
