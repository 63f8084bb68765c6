/*
 * Carries one gift-giving request in a signal packet with module 16384 and message code 1, made of
 * 37 fields on tags 1 to 37 in declaration order. Three ids, fenberixId, recevierFenberixId and
 * roomId, are unsigned 32-bit values kept in Longs. goodsPrice, goodsItems and giftTimes are
 * Integers, and the rest are strings. Every field starts as null and each setter stores its
 * argument unchanged, so nothing here checks that the sender, receiver and goods fields agree.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：用户赠送礼物请求 Description: 消息号：16384 消息码：1
 */
@TlvMsg(moduleId = 16384, msgCode = 1)
public class UserGiveGiftReq extends SignalPacket {

	// 消费者id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 消费者昵称
	@TlvSignalField(tag = 2)
	private String nickname;

	// 接收者id
	@TlvSignalField(tag = 3, unsigned = TlvUnsignedKind.UINT32)
	private Long recevierFenberixId;

	// 接收者昵称
	@TlvSignalField(tag = 4)
	private String recevierNickname;

	// 物品ID
	@TlvSignalField(tag = 5)
	private String goodsId;

	// 物品名称
	@TlvSignalField(tag = 6)
	private String goodsName;

	// 物品版本
	@TlvSignalField(tag = 7)
	private String goodsVersion;

	// 物品类型
	@TlvSignalField(tag = 8)
	private String goodsType;

	// 物品单价
	@TlvSignalField(tag = 9)
	private Integer goodsPrice;

	// 物品数量
	@TlvSignalField(tag = 10)
	private Integer goodsItems;

	// 物品签名
	@TlvSignalField(tag = 11)
	private String goodsSign;

	// 备注
	@TlvSignalField(tag = 12)
	private String remark;

	// 渠道ID
	@TlvSignalField(tag = 13)
	private String channelId;

	// 账号类型
	@TlvSignalField(tag = 14)
	private String sourceId;

	// 应用ID
	@TlvSignalField(tag = 15)
	private String appId;

	// 应用名称
	@TlvSignalField(tag = 16)
	private String appName;

	// 应用版本
	@TlvSignalField(tag = 17)
	private String appVersion;

	// 手机imsi
	@TlvSignalField(tag = 18)
	private String imsi;

	// 手机imei
	@TlvSignalField(tag = 19)
	private String imei;

	// MAC地址
	@TlvSignalField(tag = 20)
	private String mac;

	// 支付密码
	@TlvSignalField(tag = 21)
	private String payPassword;

	// 手机厂商
	@TlvSignalField(tag = 22)
	private String factory;

	// 手机型号
	@TlvSignalField(tag = 23)
	private String model;

	// 房间号
	@TlvSignalField(tag = 24, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 文字聊天消息
	@TlvSignalField(tag = 25)
	private String chatMsg;

	// 图片聊天消息
	@TlvSignalField(tag = 26)
	private String chatPicUrl;

	// 平台类型
	@TlvSignalField(tag = 27)
	private String osType;

	// 消费者头像
	@TlvSignalField(tag = 28)
	private String iconUrl;

	// 礼物图片地址
	@TlvSignalField(tag = 29)
	private String giftPicUrl;

	// 礼物货币类型
	@TlvSignalField(tag = 30)
	private String giftCurrencyType;

	// 货币符号
	@TlvSignalField(tag = 31)
	private String currency;

	// 请求类型
	@TlvSignalField(tag = 32)
	private String requestType;

	// 预留字段
	@TlvSignalField(tag = 33)
	private String ext;

	// 预留字段2
	@TlvSignalField(tag = 34)
	private String ext2;

	// 接收者头像
	@TlvSignalField(tag = 35)
	private String receiveIconUrl;

	// 礼物动画资源
	@TlvSignalField(tag = 36)
	private String giftUrl;

	// 连续赠送次数
	@TlvSignalField(tag = 37)
	private Integer giftTimes;

	/**
	 * fenberixId is on tag 1 with an unsigned 32-bit kind; a Long holds the whole range 0 to
	 * 4294967295, which an int could not.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * recevierFenberixId, on tag 3, is a second unsigned 32-bit id, independent of fenberixId; the
	 * class never compares the two, so equal values are stored as given.
	 */
	public Long getRecevierFenberixId() {
		return recevierFenberixId;
	}

	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}

	public String getRecevierNickname() {
		return recevierNickname;
	}

	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	/**
	 * goodsId, goodsName, goodsVersion and goodsType, on tags 5 to 8, are all strings kept exactly
	 * as passed.
	 */
	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsVersion() {
		return goodsVersion;
	}

	public void setGoodsVersion(String goodsVersion) {
		this.goodsVersion = goodsVersion;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * goodsPrice (tag 9) and goodsItems (tag 10) are boxed Integers that are null until set.
	 * Unboxing either to an int without a check throws a NullPointerException, and this class
	 * computes no product of the two.
	 */
	public Integer getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public Integer getGoodsItems() {
		return goodsItems;
	}

	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	/**
	 * goodsSign, on tag 11, is an opaque string; this class neither produces nor verifies it.
	 */
	public String getGoodsSign() {
		return goodsSign;
	}

	public void setGoodsSign(String goodsSign) {
		this.goodsSign = goodsSign;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * sourceId is on tag 14 as a plain string, stored without any check.
	 */
	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * appId, appName and appVersion, on tags 15 to 17, are stored without checks; an empty string
	 * and null stay distinct.
	 */
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * imsi, imei and mac, on tags 18 to 20, are kept as raw strings with no format or length
	 * enforced.
	 */
	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * payPassword, on tag 21, is held and returned as a plain string, exactly as set.
	 */
	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getFactory() {
		return factory;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * roomId, on tag 24, is the third unsigned 32-bit field; like the other two ids it starts as
	 * null, not 0.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * chatMsg (tag 25) and chatPicUrl (tag 26) are separate strings, and either or both may be
	 * left null.
	 */
	public String getChatMsg() {
		return chatMsg;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	/**
	 * osType is on tag 27 and is free text, as in the HTTP request classes.
	 */
	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getGiftPicUrl() {
		return giftPicUrl;
	}

	public void setGiftPicUrl(String giftPicUrl) {
		this.giftPicUrl = giftPicUrl;
	}

	/**
	 * giftCurrencyType (tag 30) and currency (tag 31) are two independent strings; nothing in this
	 * class ties one to the other.
	 */
	public String getGiftCurrencyType() {
		return giftCurrencyType;
	}

	public void setGiftCurrencyType(String giftCurrencyType) {
		this.giftCurrencyType = giftCurrencyType;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * requestType, on tag 32, is a string, so any value is accepted.
	 */
	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 * ext and ext2, on tags 33 and 34, are opaque strings passed through unchanged.
	 */
	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getReceiveIconUrl() {
		return receiveIconUrl;
	}

	public void setReceiveIconUrl(String receiveIconUrl) {
		this.receiveIconUrl = receiveIconUrl;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	/**
	 * giftTimes, the last field on tag 37, is a boxed Integer and is null until set.
	 */
	public Integer getGiftTimes() {
		return giftTimes;
	}

	public void setGiftTimes(Integer giftTimes) {
		this.giftTimes = giftTimes;
	}

	/**
	 * Builds a single string from all 37 fields in tag order, 1 through 37, with the word null for
	 * each field left unset.
	 */
	@Override
	public String toString() {
		return "UserGiveGiftReq [fenberixId=" + fenberixId + ", nickname=" + nickname
				+ ", recevierFenberixId=" + recevierFenberixId + ", recevierNickname=" + recevierNickname
				+ ", goodsId=" + goodsId + ", goodsName=" + goodsName + ", goodsVersion=" + goodsVersion
				+ ", goodsType=" + goodsType + ", goodsPrice=" + goodsPrice + ", goodsItems=" + goodsItems
				+ ", goodsSign=" + goodsSign + ", remark=" + remark + ", channelId=" + channelId
				+ ", sourceId=" + sourceId + ", appId=" + appId + ", appName=" + appName
				+ ", appVersion=" + appVersion + ", imsi=" + imsi + ", imei=" + imei + ", mac=" + mac
				+ ", payPassword=" + payPassword + ", factory=" + factory + ", model=" + model
				+ ", roomId=" + roomId + ", chatMsg=" + chatMsg + ", chatPicUrl=" + chatPicUrl
				+ ", osType=" + osType + ", iconUrl=" + iconUrl + ", giftPicUrl=" + giftPicUrl
				+ ", giftCurrencyType=" + giftCurrencyType + ", currency=" + currency
				+ ", requestType=" + requestType + ", ext=" + ext + ", ext2=" + ext2
				+ ", receiveIconUrl=" + receiveIconUrl + ", giftUrl=" + giftUrl + ", giftTimes=" + giftTimes
				+ "]";
	}

}
