/*
 * Describes one item as a TlvVoMsg value with no message code: id, name and image URL strings on
 * tags 1 to 3, and an Integer price on tag 4. QueryItemsResp carries a list of these on its tag 4.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

/**
 * 物品信息
 */
@TlvVoMsg
public class ItemInfo extends SignalPacket {

	// 物品ID
	@TlvSignalField(tag = 1)
	private String itemId;

	// 物品名称
	@TlvSignalField(tag = 2)
	private String itemName;

	// 物品图片地址
	@TlvSignalField(tag = 3)
	private String itemUrl;

	// 物品单价
	@TlvSignalField(tag = 4)
	private Integer price;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemUrl() {
		return itemUrl;
	}

	public void setItemUrl(String itemUrl) {
		this.itemUrl = itemUrl;
	}

	/**
	 * price is a boxed Integer that is null until set, so unboxing it to an int without a check
	 * throws; its tag names no unsigned kind.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * Prints all four fields in tag order, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "ItemInfo [itemId=" + itemId + ", itemName=" + itemName + ", itemUrl=" + itemUrl
				+ ", price=" + price + "]";
	}

}
