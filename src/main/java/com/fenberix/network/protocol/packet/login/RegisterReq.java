/*
 * Holds a registration request sent as module 8192, message code 1, answered by RegisterResp with
 * code 2. It carries only device and app description fields, twelve Strings tagged 1 to 12, with
 * no user id or password; RegisterResp returns both under tags 1 and 2. Tags belong to each
 * message class, so one name can have different numbers: imei is tag 1 here but tag 3 in AuthReq
 * and BindCpUserInfoReq. Setters store values unchecked, and unset fields stay null.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：注册请求 Description: 消息号：8192 消息码：1
 */
@TlvMsg(moduleId = 8192, msgCode = 1)
public class RegisterReq extends SignalPacket {

	// 手机imei
	@TlvSignalField(tag = 1)
	private String imei;

	// 手机imsi
	@TlvSignalField(tag = 2)
	private String imsi;

	// MAC地址
	@TlvSignalField(tag = 3)
	private String mac;

	// 手机厂商
	@TlvSignalField(tag = 4)
	private String factory;

	// 手机型号
	@TlvSignalField(tag = 5)
	private String model;

	// 应用版本
	@TlvSignalField(tag = 6)
	private String appVersion;

	// 应用ID
	@TlvSignalField(tag = 7)
	private String appId;

	// 渠道ID
	@TlvSignalField(tag = 8)
	private String channelId;

	// 操作系统
	@TlvSignalField(tag = 9)
	private String osType;

	// 系统版本
	@TlvSignalField(tag = 10)
	private String osVersion;

	// sdk版本
	@TlvSignalField(tag = 11)
	private String sdkVersion;

	// sdk应用ID
	@TlvSignalField(tag = 12)
	private String sdkAppId;

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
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

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * sdkVersion (tag 11) is a field of its own, separate from sdkAppId (tag 12).
	 * BindCpUserInfoReq carries sdkAppVersion instead of this field.
	 */
	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getSdkAppId() {
		return sdkAppId;
	}

	public void setSdkAppId(String sdkAppId) {
		this.sdkAppId = sdkAppId;
	}

	/**
	 * The fields are printed in tag order 1 to 12, and unset ones print as null.
	 */
	@Override
	public String toString() {
		return "RegisterReq [imei=" + imei + ", imsi=" + imsi + ", mac=" + mac + ", factory=" + factory
				+ ", model=" + model + ", appVersion=" + appVersion + ", appId=" + appId
				+ ", channelId=" + channelId + ", osType=" + osType + ", osVersion=" + osVersion
				+ ", sdkVersion=" + sdkVersion + ", sdkAppId=" + sdkAppId + "]";
	}

}
