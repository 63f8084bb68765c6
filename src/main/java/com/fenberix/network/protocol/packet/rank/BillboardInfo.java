/*
 * Holds one leaderboard entry: a user id (UINT32, tag 1), a nickname (tag 2) and a total (tag 3).
 * It is marked @TlvVoMsg instead of @TlvMsg, so it has no module or message code of its own.
 * QueryAppBillboardResp carries a List of these under tag 2.
 */
package com.fenberix.network.protocol.packet.rank;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

/**
 * 榜单条目
 */
@TlvVoMsg
public class BillboardInfo extends SignalPacket {

	// 用户id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 昵称
	@TlvSignalField(tag = 2)
	private String nickName;

	// 赠送总额
	@TlvSignalField(tag = 3)
	private Long total;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * total is a Long with no unsigned kind, unlike fenberixId, and it stays null until set.
	 */
	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "BillboardInfo [fenberixId=" + fenberixId + ", nickName=" + nickName + ", total=" + total + "]";
	}

}
