/*
 * Asks for a room's head count by sending one room id in a signal packet with module 24576 and
 * message code 25. The id goes on tag 1 as an unsigned 32-bit value, and GetRoomUserNumberResp,
 * code 26, carries the answer.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：获取房间人数请求 Description: 消息号：24576 消息码：25
 */
@TlvMsg(moduleId = 24576, msgCode = 25)
public class GetRoomUserNumberReq extends SignalPacket {

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Prints the word null for roomId when it was never set.
	 */
	@Override
	public String toString() {
		return "GetRoomUserNumberReq [roomId=" + roomId + "]";
	}

}
