/*
 * Answers a room message send in a signal packet with module 20480 and message code 6. It holds a
 * result code on tag 208, a message on tag 209, the room id on tag 1 as an unsigned 32-bit value,
 * and a message id string on tag 2.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：发送房间消息应答 Description: 消息号：20480 消息码：6
 */
@TlvMsg(moduleId = 20480, msgCode = 6)
public class SendRoomMsgResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 消息id
	@TlvSignalField(tag = 2)
	private String msgId;

	public Long getResult() {
		return result;
	}

	public void setResult(long result) {
		this.result = result;
	}

	/**
	 * msg is the reply text on tag 209 and msgId is the id string on tag 2; they are separate
	 * fields despite their similar names.
	 */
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
	 * Returns the message id string, which is null until setMsgId runs.
	 */
	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * Prints all four fields, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "SendRoomMsgResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + ", msgId=" + msgId
				+ "]";
	}

}
