/*
 * Asks for a room's star information in a signal packet with module 36864 and message code 3. It
 * holds an app id string on tag 1 and a room id on tag 2, an unsigned 32-bit value in a Long; code
 * 4 carries the reply.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：查询房间主播信息请求 Description: 消息号：36864 消息码：3
 */
@TlvMsg(moduleId = 36864, msgCode = 3)
public class QueryRoomStarReq extends SignalPacket {

	// 应用ID
	@TlvSignalField(tag = 1)
	private String appId;

	// 房间id
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Prints both fields, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "QueryRoomStarReq [appId=" + appId + ", roomId=" + roomId + "]";
	}

}
