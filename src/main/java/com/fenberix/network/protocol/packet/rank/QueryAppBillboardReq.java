/*
 * Holds a leaderboard query request, module 40960, message code 1, answered by
 * QueryAppBillboardResp with code 2. It sends an app id as a String under tag 1, plus fenberixId
 * and roomId as UINT32 Longs under tags 2 and 3.
 */
package com.fenberix.network.protocol.packet.rank;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：查询榜单请求 Description: 消息号：40960 消息码：1
 */
@TlvMsg(moduleId = 40960, msgCode = 1)
public class QueryAppBillboardReq extends SignalPacket {

	// 应用ID
	@TlvSignalField(tag = 1)
	private String appId;

	// 用户id
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 房间id
	@TlvSignalField(tag = 3, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * roomId is tag 3 here, but it comes back in QueryAppBillboardResp under tag 1.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "QueryAppBillboardReq [appId=" + appId + ", fenberixId=" + fenberixId + ", roomId=" + roomId
				+ "]";
	}

}
