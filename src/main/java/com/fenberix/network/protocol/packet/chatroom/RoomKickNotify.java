/*
 * Carries the notice that a user was removed from a room, module 24576 code 23. The room id and a
 * time value are unsigned 32-bit Longs at tags 1 and 2, and the reason text is at tag 3.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：房间踢用户通知 Description:
 *		消息号：24576
 *		消息码：23
 */
@TlvMsg(moduleId = 24576, msgCode = 23)
public class RoomKickNotify extends SignalPacket {

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 踢的时间
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long tick;

	// 踢的原因
	@TlvSignalField(tag = 3)
	private String reason;

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * tick is unsigned 32-bit, from 0 to 4294967295. It is held in a Long because an int would
	 * turn values above 2147483647 negative.
	 */
	public Long getTick() {
		return tick;
	}

	public void setTick(Long tick) {
		this.tick = tick;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public String toString() {
		return "RoomKickNotify [roomId=" + roomId + ", tick=" + tick	+ ", reason=" + reason + "]";
	}
}
