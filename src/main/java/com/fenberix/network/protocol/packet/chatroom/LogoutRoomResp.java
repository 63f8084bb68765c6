/*
 * Answers a room logout in a signal packet with module 24576 and message code 22. It holds a
 * result code on tag 208, which is 0 until set, a message on tag 209, and the room id on tag 1 as
 * an unsigned 32-bit value.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：短连接登出聊天应答 Description: 消息号：24576 消息码：22
 */
@TlvMsg(moduleId = 24576, msgCode = 22)
public class LogoutRoomResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	public Long getResult() {
		return result;
	}

	public void setResult(long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Returns null when no room id was set, because roomId, unlike result, has no initial value.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Lists all three fields; msg and roomId print as the word null when unset.
	 */
	@Override
	public String toString() {
		return "LogoutRoomResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + "]";
	}

}
