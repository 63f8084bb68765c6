/*
 * Holds three plain strings, an app id, an app version and an OS type, with no TLV annotations and
 * no check on any of them.
 */
package com.fenberix.network.protocol.packet.gift;

/**
 * 充值面额查询请求，以 json 经 http 发送
 */
public class GetPayListReq {

	// 应用ID
	private String appId;

	// 应用版本
	private String appVersion;

	// 操作系统
	private String osType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	/**
	 * Prints all three fields; unset ones appear as the word null.
	 */
	@Override
	public String toString() {
		return "GetPayListReq [appId=" + appId + ", appVersion=" + appVersion + ", osType=" + osType + "]";
	}

}
