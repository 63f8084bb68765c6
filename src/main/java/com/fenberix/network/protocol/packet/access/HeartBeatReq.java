/*
 * Holds one heartbeat sequence number in a signal packet marked with module 4096 and message code
 * 3. The number sits on tag 1 as an unsigned 32-bit value kept in a Long.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：心跳请求 Description: 消息号：4096 消息码：3
 */
@TlvMsg(moduleId = 4096, msgCode = 3)
public class HeartBeatReq extends SignalPacket {

	// 心跳序列号
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long seqNo;

	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * Returns seqNo as text, or the word null if it was never set.
	 */
	@Override
	public String toString() {
		return "HeartBeatReq [seqNo=" + seqNo + "]";
	}

}
