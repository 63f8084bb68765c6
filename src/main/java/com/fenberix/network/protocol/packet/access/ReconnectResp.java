/*
 * Reports the outcome of a reconnect in a signal packet with module 4096 and message code 6. It
 * holds a result code on tag 208, which starts at 0, and message text on tag 209.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：重连应答 Description: 消息号：4096 消息码：6
 */
@TlvMsg(moduleId = 4096, msgCode = 6)
public class ReconnectResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	public Long getResult() {
		return result;
	}

	/**
	 * Takes a primitive long that is boxed into the Long field, so this setter can never store
	 * null; a null Long passed by a caller throws a NullPointerException at the call.
	 */
	public void setResult(long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "ReconnectResp [result=" + result + ", msg=" + msg + "]";
	}

}
