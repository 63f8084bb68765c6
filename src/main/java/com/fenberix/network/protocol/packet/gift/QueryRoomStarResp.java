/*
 * Answers the code-3 star query in a signal packet with module 36864 and message code 4. It holds
 * a result code on tag 208, which is 0 until set, a message on tag 209, and one nested
 * QueryRoomStarInfo object on tag 1.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：查询房间主播信息应答 Description: 消息号：36864 消息码：4
 */
@TlvMsg(moduleId = 36864, msgCode = 4)
public class QueryRoomStarResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间及星级信息
	@TlvSignalField(tag = 1)
	private QueryRoomStarInfo starInfo;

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
	 * Returns the held object itself, not a copy; it is null until setStarInfo runs.
	 */
	public QueryRoomStarInfo getStarInfo() {
		return starInfo;
	}

	public void setStarInfo(QueryRoomStarInfo starInfo) {
		this.starInfo = starInfo;
	}

	/**
	 * starInfo prints through its own toString, or as the word null when unset.
	 */
	@Override
	public String toString() {
		return "QueryRoomStarResp [result=" + result + ", msg=" + msg + ", starInfo=" + starInfo + "]";
	}

}
