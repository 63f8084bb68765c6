/*
 * Holds a leaderboard query response, module 40960, message code 2. result and msg sit under tags
 * 208 and 209, roomId (UINT32) under tag 1, and the entries under tag 2 as a List of
 * BillboardInfo.
 */
package com.fenberix.network.protocol.packet.rank;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.List;

/**
 * Title：查询榜单应答 Description: 消息号：40960 消息码：2
 */
@TlvMsg(moduleId = 40960, msgCode = 2)
public class QueryAppBillboardResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 榜单列表
	@TlvSignalField(tag = 2)
	private List<BillboardInfo> ranks;

	/**
	 * result starts at 0L, and the setter takes a primitive long, so these accessors never hand
	 * back null.
	 */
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
	 * ranks is null until it is set. The setter keeps the exact list reference passed in, so later
	 * changes to that list show through the getter.
	 */
	public List<BillboardInfo> getRanks() {
		return ranks;
	}

	public void setRanks(List<BillboardInfo> ranks) {
		this.ranks = ranks;
	}

	@Override
	public String toString() {
		return "QueryAppBillboardResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId
				+ ", ranks=" + ranks + "]";
	}

}
