/*
 * Holds the twelve fields of a top-up order as plain strings with no TLV tags, amounts and flags
 * included. Nothing is checked or converted: payAmt, isPhone and isFrame keep whatever text the
 * caller set. Every field starts as null.
 */
package com.fenberix.network.protocol.packet.gift;

/**
 * 充值下单请求，以 json 经 http 发送
 */
public class OrderReq {

	// 应用ID
	private String appId;

	// 用户id
	private String userId;

	// 渠道号
	private String channelId;

	// 支付类型
	private String payType;

	// 充值金额
	private String payAmt;

	// 通知地址
	private String notifyUrl;

	// 是否手机
	private String isPhone;

	// 是否内嵌页面
	private String isFrame;

	// 商品名称
	private String goodsName;

	// 订单号
	private String orderId;

	// 备注
	private String remark;

	// 操作系统
	private String osType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayAmt() {
		return payAmt;
	}

	/**
	 * payAmt is a string, so a value such as "10.00" is kept exactly as written, with no parsing
	 * or rounding; any numeric check must happen where the value is set or read.
	 */
	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getIsPhone() {
		return isPhone;
	}

	/**
	 * isPhone and isFrame are strings, not booleans, so any text, including an empty string, is
	 * stored as given.
	 */
	public void setIsPhone(String isPhone) {
		this.isPhone = isPhone;
	}

	public String getIsFrame() {
		return isFrame;
	}

	public void setIsFrame(String isFrame) {
		this.isFrame = isFrame;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * The caller sets orderId here; OrderResp carries an orderId of its own.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * Prints all twelve fields in declaration order, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "OrderReq [appId=" + appId + ", userId=" + userId + ", channelId=" + channelId
				+ ", payType=" + payType + ", payAmt=" + payAmt + ", notifyUrl=" + notifyUrl
				+ ", isPhone=" + isPhone + ", isFrame=" + isFrame + ", goodsName=" + goodsName
				+ ", orderId=" + orderId + ", remark=" + remark + ", osType=" + osType + "]";
	}

}
