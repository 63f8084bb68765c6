/*
 * Holds the room login request, module 24576 code 19, as a bean whose fields are bound to wire
 * tags by @TlvSignalField. The tags used are 1–6, 10–12, 14, 15 and 17–19. Numbers 7–9, 13 and 16
 * are unused here, so a new field needs a tag that is still free. Unsigned 32-bit ids are kept in
 * Long and the unsigned 16-bit version in Integer, so the full unsigned range fits in a signed
 * Java type.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.Arrays;

/**
 * Title：短连接登录聊天请求
 * Description:
 *		消息号：24576
 *		消息码：19
 */
@TlvMsg(moduleId = 24576, msgCode = 19)
public class LoginRoomReq extends SignalPacket {

	//登录用户ID
	@TlvSignalField(tag=1, unsigned=TlvUnsignedKind.UINT32)
	private Long fenberixId;
	
	//聊天房间id
	@TlvSignalField(tag=2, unsigned=TlvUnsignedKind.UINT32)
	private Long roomId;

	//票据
	@TlvSignalField(tag=3)
	private String ticket;

	//昵称
	@TlvSignalField(tag=4)
	private String nickname;
	
	//账号
	@TlvSignalField(tag=5)
	private String account;

	//自定义用户数据
	@TlvSignalField(tag=6)
	private byte[] userData;

	//版本号
	@TlvSignalField(tag=10, unsigned=TlvUnsignedKind.UINT16)
	private Integer version;
	
	//终端类型
	@TlvSignalField(tag=11)
	private Byte terminal;
	
	//用户来源
	@TlvSignalField(tag=12)
	private Byte usource;
	
	//登录用户所在第三方id
	@TlvSignalField(tag=14, unsigned=TlvUnsignedKind.UINT32)
	private Long appId;
	// 密码
	@TlvSignalField(tag=15)
	private String password;
	// MAC地址
	@TlvSignalField(tag=17)
	private String mac;

	// 设备id
	@TlvSignalField(tag=18)
	private String deviceId;
	// 联网类型
	@TlvSignalField(tag=19)
	private String networkType;
	
	/**
	 * The login user id is tag 1 and unsigned 32-bit, range 0 to 4294967295, which is why it is a
	 * Long.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * The room id is tag 2 here, while LogoutRoomReq puts roomId at tag 1, so tags must be checked
	 * per message.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	
	/**
	 * Returns the array itself, so changes the caller makes to its elements show up in this
	 * packet.
	 */
	public byte[] getUserData() {
		return userData;
	}

	/**
	 * Stores the caller's array as is; later edits to that array change what this packet holds.
	 */
	public void setUserData(byte[] userData) {
		this.userData = userData;
	}

	/**
	 * The version is UINT16, so meaningful values run from 0 to 65535 even though Integer can hold
	 * more.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * terminal and usource set no unsigned kind, so each is a signed byte from -128 to 127.
	 */
	public Byte getTerminal() {
		return terminal;
	}

	public void setTerminal(Byte terminal) {
		this.terminal = terminal;
	}

	public Byte getUsource() {
		return usource;
	}

	public void setUsource(Byte usource) {
		this.usource = usource;
	}


	/**
	 * The appId is tag 14 and unsigned 32-bit, so it sits in a Long like the other ids.
	 */
	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	@Override
	public String toString() {
		// Arrays.toString prints userData element by element, for example [1, 2], and prints null
		// for a null array instead of throwing.
		return "LoginRoomReq [fenberixId=" + fenberixId + ", roomId=" + roomId
				+ ", ticket=" + ticket + ", nickname=" + nickname + ", account="
				+ account + ", userData=" + Arrays.toString(userData) + ", version=" + version
				+ ", terminal=" + terminal + ", usource=" + usource + ", appId=" + appId + ", password=" + password
				+ ", mac=" + mac + ", deviceId=" + deviceId + ", networkType=" + networkType + "]";
	}

}
