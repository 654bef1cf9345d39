/*
 * A serializable record of one ordered item's name and quantity.
 */
package com.rennolio.mo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品
 */
public class Product implements Serializable {
	public String name;
	public BigDecimal quantity;

	public String getName() {
		return name;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}
}
