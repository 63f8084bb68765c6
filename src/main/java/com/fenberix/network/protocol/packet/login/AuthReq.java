/*
 * Holds the fields of an authentication request that travels as module 8192, message code 3. Its
 * matching response, AuthResp, uses code 4 in the same module. Each field carries a
 * @TlvSignalField tag from 1 to 9. The plain getters and setters store any value as given, null
 * included, with no checks. ThirdAuthReq extends this class and adds tags 10 to 12, so those tags
 * are already taken in the subclass. TcpConnection.sendPacket frames an instance by writing the
 * module and code it gets from TlvUtil ahead of the encoded body.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：鉴权请求 Description: 消息号：8192 消息码：3
 */
@TlvMsg(moduleId = 8192, msgCode = 3)
public class AuthReq extends SignalPacket {

	// 用户ID
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 密码
	@TlvSignalField(tag = 2)
	private String password;

	// 手机imei
	@TlvSignalField(tag = 3)
	private String imei;

	// 手机imsi
	@TlvSignalField(tag = 4)
	private String imsi;

	// MAC地址
	@TlvSignalField(tag = 5)
	private String mac;

	// 应用ID
	@TlvSignalField(tag = 6)
	private String appId;

	// 操作系统
	@TlvSignalField(tag = 7)
	private String osType;

	// 应用版本
	@TlvSignalField(tag = 8)
	private String appVersion;

	// 联网类型
	@TlvSignalField(tag = 9)
	private String networkType;

	/**
	 * fenberixId is a Long tagged UINT32, so it can hold any unsigned 32-bit value; for example,
	 * 3000000000 fits in a Long but would be negative as a Java int. It stays null until the
	 * setter stores a value.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	/**
	 * All nine fields are printed in tag order 1 to 9, and unset fields print as the text null.
	 */
	@Override
	public String toString() {
		return "AuthReq [fenberixId=" + fenberixId + ", password=" + password + ", imei=" + imei
				+ ", imsi=" + imsi + ", mac=" + mac + ", appId=" + appId + ", osType=" + osType
				+ ", appVersion=" + appVersion + ", networkType=" + networkType + "]";
	}

}
