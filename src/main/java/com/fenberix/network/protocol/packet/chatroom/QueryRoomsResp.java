/*
 * Returns the room list for a code-27 request in a signal packet with module 24576 and message
 * code 28. It holds a result code on tag 208, a message on tag 209, and a list of QueryRoomInfo
 * entries on tag 1.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.List;

/**
 * Title：房间列表应答 Description: 消息号：24576 消息码：28
 */
@TlvMsg(moduleId = 24576, msgCode = 28)
public class QueryRoomsResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间列表
	@TlvSignalField(tag = 1)
	private List<QueryRoomInfo> rooms;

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
	 * Returns the held list itself, not a copy, so changes the caller makes show up in this
	 * packet; it is null until setRooms is called.
	 */
	public List<QueryRoomInfo> getRooms() {
		return rooms;
	}

	public void setRooms(List<QueryRoomInfo> rooms) {
		this.rooms = rooms;
	}

	/**
	 * The rooms part prints through the list's own toString, and as the word null when no list was
	 * set.
	 */
	@Override
	public String toString() {
		return "QueryRoomsResp [result=" + result + ", msg=" + msg + ", rooms=" + rooms + "]";
	}

}
