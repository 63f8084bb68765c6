/*
 * Maps the 4096/2 heartbeat reply to a single field, seqNo, carried under tag 1 as an unsigned
 * 32-bit value. It is held in a Long because values up to 4294967295 do not fit in an int.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * 心跳应答
 * 消息号：4096
 * 消息码：2
 */
@TlvMsg(moduleId = 4096, msgCode = 2)
public class HeartBeatResp extends SignalPacket {

	//应答心跳序列号(回传心跳请求的序列号.)
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long seqNo;

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public Long getSeqNo() {
		return seqNo;
	}

	@Override
	public String toString() {
		return "HeartBeatResp [seqNo=" + seqNo + "]";
	}

}
