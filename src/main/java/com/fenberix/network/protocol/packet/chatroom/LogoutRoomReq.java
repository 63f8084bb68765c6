package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：短连接登出聊天请求
 * Description:
 *		消息号：24576
 *		消息码：21
 */
@TlvMsg(moduleId = 24576, msgCode = 21)
public class LogoutRoomReq extends SignalPacket {

	// 聊天房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 登出用户ID
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;
	
	/**
	 * Instance id is tag 3. It sets no unsigned kind, so it is a signed value, unlike roomId and
	 * fenberixId.
	 */
	@TlvSignalField(tag = 3)
	private Integer instanceId;
	
	public Integer getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * The tag order differs from LoginRoomReq: here roomId is tag 1 and fenberixId is tag 2.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	@Override
	public String toString() {
		return "LogoutRoomReq [roomId=" + roomId + ", fenberixId=" + fenberixId + ", instanceId=" + instanceId + "]";
	}
}
