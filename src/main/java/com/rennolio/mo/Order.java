/*
 * Serializable record of one delivery order: shop and receiver contact details, coordinates,
 * times, money amounts and cargo lines. Fields are public and can also be reached through plain
 * getters and setters. Only the specified-delivery-minute getter adds logic, by filling in a
 * default. Coordinates and times are kept as strings and amounts as BigDecimal, so no parsing or
 * rounding happens here.
 */
package com.rennolio.mo;

import app.store.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单实体类
 */
public class Order implements Serializable {
	public String orderNo; //订单号
	public int acceptType; //接单方式
	public long orderUserId; // 商户id
	public String shopName; //商户名称
	public String shopPhone;//商户手机号
	public String shopAddress; //商户地址
	/**
	 * Latitude and longitude are stored as text, and callers must parse them to numbers before
	 * using them on a map.
	 */
	public String shopLat; //商户坐标-纬度
	public String shopLng; //商户坐标-经度
	public String receiverName;//收件人
	public String receiverPhone;//收件人手机号
	public String receiverTel;//收件人电话
	public String receiverAddress; //收件地址
	public String receiverLat; //收件人坐标-纬度
	public String receiverLng; //收件人坐标-经度
	/**
	 * These time values are kept exactly as the text received; nothing here parses or formats
	 * them.
	 */
	public String requireReceiveTimeStr; //要求收件时间
	public String createTimeStr; //订单创建时间
	public String acceptTime; //接单时间
	public String finishTimeStr; //完成时间
	/**
	 * Amounts use BigDecimal so values keep their exact decimal digits. Any amount may be null
	 * when it was not set.
	 */
	public BigDecimal orderPrice;
	public BigDecimal deliverFee; //运费
	public BigDecimal commissionAmount;
	/**
	 * May be null. getCargoDetail returns this same list, not a copy, so changes made through it
	 * affect the order.
	 */
	public List<Product> cargoDetail;
	public int areaId;//区域ID
	public String daySeq; //日序号
	public String comment;//备注
	/**
	 * Boxed so that a missing value stays null; unboxing getSpeed() into an int then throws
	 * NullPointerException.
	 */
	public Integer speed; //速度
	/**
	 * Read it through getSpecifiedDeliveryMinute to get the default. A direct field read still
	 * sees null until that getter has run once.
	 */
	public Integer specifiedDeliveryMinute;

	public String getAcceptTime() {
		return acceptTime;
	}

	/**
	 * A primitive, so an absent value reads as 0 rather than null.
	 */
	public int getAcceptType() {
		return acceptType;
	}

	public int getAreaId() {
		return areaId;
	}

	public List<Product> getCargoDetail() {
		return cargoDetail;
	}

	public String getComment() {
		return comment;
	}

	public BigDecimal getCommissionAmount() {
		return commissionAmount;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public String getDaySeq() {
		return daySeq;
	}

	public BigDecimal getDeliverFee() {
		return deliverFee;
	}

	public String getFinishTimeStr() {
		return finishTimeStr;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	/**
	 * Stored as a long, so ids outside the int range are kept whole.
	 */
	public long getOrderUserId() {
		return orderUserId;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public String getReceiverLat() {
		return receiverLat;
	}

	public String getReceiverLng() {
		return receiverLng;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public String getReceiverTel() {
		return receiverTel;
	}

	public String getRequireReceiveTimeStr() {
		return requireReceiveTimeStr;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopLat() {
		return shopLat;
	}

	public String getShopLng() {
		return shopLng;
	}

	public String getShopName() {
		return shopName;
	}

    public String getShopPhone() {
        return shopPhone;
    }

    public Integer getSpecifiedDeliveryMinute() {
		// This getter writes back to the field. A null value is replaced with
		// Constants.defaultDeliveryMinutes and kept, so later reads return that value until it is
		// set again.
		if (specifiedDeliveryMinute == null)
			specifiedDeliveryMinute = Constants.defaultDeliveryMinutes;
		return specifiedDeliveryMinute;
	}

	/**
	 * Returns null when no speed was set. Unlike the delivery-minute getter, it applies no
	 * default.
	 */
	public Integer getSpeed() {
		return speed;
	}

	public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

	public void setAcceptType(int acceptType) {
		this.acceptType = acceptType;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setCargoDetail(List<Product> cargoDetail) {
		this.cargoDetail = cargoDetail;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommissionAmount(BigDecimal commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public void setDaySeq(String daySeq) {
		this.daySeq = daySeq;
	}

	public void setDeliverFee(BigDecimal deliverFee) {
		this.deliverFee = deliverFee;
	}

	public void setFinishTimeStr(String finishTimeStr) {
		this.finishTimeStr = finishTimeStr;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setOrderUserId(long orderUserId) {
		this.orderUserId = orderUserId;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public void setReceiverLat(String receiverLat) {
		this.receiverLat = receiverLat;
	}

	public void setReceiverLng(String receiverLng) {
		this.receiverLng = receiverLng;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public void setReceiverTel(String receiverTel) {
		this.receiverTel = receiverTel;
	}

	public void setRequireReceiveTimeStr(String requireReceiveTimeStr) {
		this.requireReceiveTimeStr = requireReceiveTimeStr;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setShopLat(String shopLat) {
		this.shopLat = shopLat;
	}

	public void setShopLng(String shopLng) {
		this.shopLng = shopLng;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * Null is allowed here; the next call to the getter replaces it with the default again.
     */
    public void setSpecifiedDeliveryMinute(Integer specifiedDeliveryMinute) {
		this.specifiedDeliveryMinute = specifiedDeliveryMinute;
	}

	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
}
