/*
 * Answers a room head-count query in a signal packet with module 24576 and message code 26, the
 * reply to code 25. It carries a result code and message on tags 208 and 209. The room id is on
 * tag 1 and the count on tag 2, both unsigned 32-bit values held in Longs.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：获取房间人数应答 Description: 消息号：24576 消息码：26
 */
@TlvMsg(moduleId = 24576, msgCode = 26)
public class GetRoomUserNumberResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 当前房间人数
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long roomCount = 0L;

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

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * roomCount starts at 0 rather than null, so a reply built without setting it reports an empty
	 * room; roomId has no default and stays null.
	 */
	public Long getRoomCount() {
		return roomCount;
	}

	/**
	 * Unlike setResult, this takes a boxed Long, so null can be stored here and later returned by
	 * getRoomCount.
	 */
	public void setRoomCount(Long roomCount) {
		this.roomCount = roomCount;
	}

	@Override
	public String toString() {
		return "GetRoomUserNumberResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId
				+ ", roomCount=" + roomCount + "]";
	}

}
