package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：重连请求 Description: 消息号：4096 消息码：5
 */
@TlvMsg(moduleId = 4096, msgCode = 5)
public class ReconnectReq extends SignalPacket {

	// 原用户ID
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 原登录令牌
	@TlvSignalField(tag = 2)
	private String oldToken;

	// 原会话Id
	@TlvSignalField(tag = 3)
	private Long oldSessionId;

	/**
	 * Tags 1 to 3 name these fields on the wire, so changing a tag breaks decoding on the other
	 * side. fenberixId is unsigned 32-bit. oldSessionId sets no unsigned kind.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getOldToken() {
		return oldToken;
	}

	public void setOldToken(String oldToken) {
		this.oldToken = oldToken;
	}

	public Long getOldSessionId() {
		return oldSessionId;
	}

	public void setOldSessionId(Long oldSessionId) {
		this.oldSessionId = oldSessionId;
	}

	@Override
	public String toString() {
		return "ReconnectReq [fenberixId=" + fenberixId + ", oldToken=" + oldToken
				+ ", oldSessionId=" + oldSessionId + "]";
	}
}
