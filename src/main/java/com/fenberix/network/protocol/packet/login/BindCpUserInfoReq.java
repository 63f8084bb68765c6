/*
 * Holds the request that binds a CP user record, sent as module 8192, message code 7.
 * BindCpUserInfoResp answers it with code 8. All twelve fields are Strings tagged 1 to 12, none
 * with an unsigned kind, and plain setters store them exactly as given. Unlike AuthReq it carries
 * no numeric user id; BindCpUserInfoResp returns fenberixId as a UINT32 Long under tag 1. Several
 * names here also appear in other request classes under different tags; appId, for example, is tag
 * 2 here but tag 6 in AuthReq. Tags are therefore chosen separately for each class.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：绑定CP用户信息请求 Description: 消息号：8192 消息码：7
 */
@TlvMsg(moduleId = 8192, msgCode = 7)
public class BindCpUserInfoReq extends SignalPacket {

	// CP用户信息
	@TlvSignalField(tag = 1)
	private String tt;

	// 应用ID
	@TlvSignalField(tag = 2)
	private String appId;

	// 手机imei
	@TlvSignalField(tag = 3)
	private String imei;

	// 手机imsi
	@TlvSignalField(tag = 4)
	private String imsi;

	// MAC地址
	@TlvSignalField(tag = 5)
	private String mac;

	// 渠道ID
	@TlvSignalField(tag = 6)
	private String channelId;

	// 应用版本
	@TlvSignalField(tag = 7)
	private String appVersion;

	// 操作系统
	@TlvSignalField(tag = 8)
	private String osType;

	// 系统版本
	@TlvSignalField(tag = 9)
	private String osVersion;

	// sdk应用ID
	@TlvSignalField(tag = 10)
	private String sdkAppId;

	// sdk应用版本
	@TlvSignalField(tag = 11)
	private String sdkAppVersion;

	// 设备id
	@TlvSignalField(tag = 12)
	private String deviceId;

	/**
	 * tt goes out under tag 1 as an opaque String, and nothing here checks or parses it.
	 */
	public String getTt() {
		return tt;
	}

	public void setTt(String tt) {
		this.tt = tt;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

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

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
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

	public String getSdkAppId() {
		return sdkAppId;
	}

	public void setSdkAppId(String sdkAppId) {
		this.sdkAppId = sdkAppId;
	}

	public String getSdkAppVersion() {
		return sdkAppVersion;
	}

	public void setSdkAppVersion(String sdkAppVersion) {
		this.sdkAppVersion = sdkAppVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * The twelve fields are listed in tag order 1 to 12.
	 */
	@Override
	public String toString() {
		return "BindCpUserInfoReq [tt=" + tt + ", appId=" + appId + ", imei=" + imei + ", imsi=" + imsi
				+ ", mac=" + mac + ", channelId=" + channelId + ", appVersion=" + appVersion
				+ ", osType=" + osType + ", osVersion=" + osVersion + ", sdkAppId=" + sdkAppId
				+ ", sdkAppVersion=" + sdkAppVersion + ", deviceId=" + deviceId + "]";
	}

}
