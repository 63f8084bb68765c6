/*
 * Reports a user's currencies in a signal packet with module 53248 and message code 2. The result
 * and message are on tags 208 and 209, the user id is on tag 1 as an unsigned 32-bit value in a
 * Long, and a list of CurrencyInfo entries is on tag 2.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.List;

/**
 * Title：查询用户货币应答 Description: 消息号：53248 消息码：2
 */
@TlvMsg(moduleId = 53248, msgCode = 2)
public class QueryUserCurrencyResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 用户id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 货币列表
	@TlvSignalField(tag = 2)
	private List<CurrencyInfo> currencies;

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
	 * A Long covers the unsigned 32-bit range up to 4294967295; the id is null until set.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Returns the list itself, not a copy, so edits the caller makes change this packet; it is
	 * null until setCurrencies runs.
	 */
	public List<CurrencyInfo> getCurrencies() {
		return currencies;
	}

	public void setCurrencies(List<CurrencyInfo> currencies) {
		this.currencies = currencies;
	}

	/**
	 * The currencies print through the list's own toString, or as the word null when no list was
	 * set.
	 */
	@Override
	public String toString() {
		return "QueryUserCurrencyResp [result=" + result + ", msg=" + msg + ", fenberixId=" + fenberixId
				+ ", currencies=" + currencies + "]";
	}

}
