/*
 * Returns a page of items in a signal packet with module 36864 and message code 2. The result and
 * message sit on tags 208 and 209. itemPage, itemPageSize and totalCount are Integers on tags 1 to
 * 3, and the ItemInfo list is on tag 4.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.List;

/**
 * Title：查询物品应答 Description: 消息号：36864 消息码：2
 */
@TlvMsg(moduleId = 36864, msgCode = 2)
public class QueryItemsResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 页码
	@TlvSignalField(tag = 1)
	private Integer itemPage;

	// 页面条目数量
	@TlvSignalField(tag = 2)
	private Integer itemPageSize;

	// 物品总数
	@TlvSignalField(tag = 3)
	private Integer totalCount;

	// 物品列表
	@TlvSignalField(tag = 4)
	private List<ItemInfo> items;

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
	 * The three Integer counters start as null, unlike result, which starts at 0. None of them is
	 * checked against the length of the items list.
	 */
	public Integer getItemPage() {
		return itemPage;
	}

	public void setItemPage(Integer itemPage) {
		this.itemPage = itemPage;
	}

	public Integer getItemPageSize() {
		return itemPageSize;
	}

	public void setItemPageSize(Integer itemPageSize) {
		this.itemPageSize = itemPageSize;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Returns the list itself, so changes the caller makes alter this packet; it is null until
	 * setItems runs.
	 */
	public List<ItemInfo> getItems() {
		return items;
	}

	public void setItems(List<ItemInfo> items) {
		this.items = items;
	}

	/**
	 * The items print through the list's own toString, or as the word null when no list was set.
	 */
	@Override
	public String toString() {
		return "QueryItemsResp [result=" + result + ", msg=" + msg + ", itemPage=" + itemPage
				+ ", itemPageSize=" + itemPageSize + ", totalCount=" + totalCount + ", items=" + items + "]";
	}

}
