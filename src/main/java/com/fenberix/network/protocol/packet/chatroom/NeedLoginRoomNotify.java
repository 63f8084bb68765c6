/*
 * Carries one room id in a notification packet with module 24576 and message code 24. The id goes
 * on tag 1 as an unsigned 32-bit value.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：需要登录房间通知 Description: 消息号：24576 消息码：24
 */
@TlvMsg(moduleId = 24576, msgCode = 24)
public class NeedLoginRoomNotify extends SignalPacket {

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId = 0L;

	/**
	 * Returns 0, not null, until a room id is set, because the field starts at 0L.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "NeedLoginRoomNotify [roomId=" + roomId + "]";
	}

}
