/*
 * Describes one room: its id, name, background image address, concert time, star names, password
 * description and password. It is marked @TlvVoMsg rather than @TlvMsg, so its annotation gives no
 * module id or message code. Its seven fields still bind to tags 1 to 7 through @TlvSignalField.
 * Only roomId has an unsigned kind; the rest are strings.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

@TlvVoMsg
public class QueryRoomInfo extends SignalPacket {

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 房间名称
	@TlvSignalField(tag = 2)
	private String roomName;

	// 房间背景图地址
	@TlvSignalField(tag = 3)
	private String backgroundUrl;

	// 演唱时间
	@TlvSignalField(tag = 4)
	private String concertTime;

	// 明星名字
	@TlvSignalField(tag = 5)
	private String allStar;

	// 密码描述
	@TlvSignalField(tag = 6)
	private String pwdDesc;

	// 密码
	@TlvSignalField(tag = 7)
	private String password;

	@Override
	public String toString() {
		// The builder starts with room for 128 characters and grows on its own when the values are
		// longer.
		StringBuilder sb = new StringBuilder(128);
		// Fields are joined as name:value pairs split by |, for example
		// QueryRoomInfo:{roomId:5|roomName:null|...}, and null fields print as null.
		sb.append("QueryRoomInfo:")
		.append("{roomId:").append(roomId)
		.append("|roomName:").append(roomName)
		.append("|backgroundUrl:").append(backgroundUrl)
		.append("|concertTime:").append(concertTime)
		.append("|allStar:").append(allStar)
		.append("|pwdDesc:").append(pwdDesc)
		.append("|password:").append(password)
		.append("}");
		return sb.toString();
	}
	
	/**
	 * roomId is tag 1 and unsigned 32-bit, held in a Long.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public String getConcertTime() {
		return concertTime;
	}

	public void setConcertTime(String concertTime) {
		this.concertTime = concertTime;
	}

	public String getAllStar() {
		return allStar;
	}

	public void setAllStar(String allStar) {
		this.allStar = allStar;
	}

	public String getPwdDesc() {
		return pwdDesc;
	}

	public void setPwdDesc(String pwdDesc) {
		this.pwdDesc = pwdDesc;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
