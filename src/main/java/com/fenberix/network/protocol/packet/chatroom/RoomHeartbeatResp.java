/*
 * Carries a heartbeat reply in a signal packet with module 20480 and message code 2. It holds a
 * sequence number on tag 1 and a room id on tag 2, both unsigned 32-bit values kept in Longs.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：短连接心跳应答 Description: 消息号：20480 消息码：2
 */
@TlvMsg(moduleId = 20480, msgCode = 2)
public class RoomHeartbeatResp extends SignalPacket {

	// 心跳序列号
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long seqNo;

	// 心跳所在房间ID
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	/**
	 * A Long holds the full unsigned 32-bit range, 0 to 4294967295, while an int would top out at
	 * 2147483647. Returns null until set.
	 */
	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "RoomHeartbeatResp [seqNo=" + seqNo + ", roomId=" + roomId + "]";
	}

}
