/*
 * Requests a list of rooms in a signal packet with module 24576 and message code 27. It holds an
 * app id string on tag 1 and two Integers: page on tag 2 and pageIndex on tag 3.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：房间列表请求 Description: 消息号：24576 消息码：27
 */
@TlvMsg(moduleId = 24576, msgCode = 27)
public class QueryRoomsReq extends SignalPacket {

	// 应用ID
	@TlvSignalField(tag = 1)
	private String appId;

	// 页码
	@TlvSignalField(tag = 2)
	private Integer page;

	// 每页条目数量
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * page and pageIndex are boxed Integers that start as null; unboxing either into an int
	 * without a null check throws a NullPointerException.
	 */
	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * Prints all three fields, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "QueryRoomsReq [appId=" + appId + ", page=" + page + ", pageIndex=" + pageIndex + "]";
	}

}
