/*
 * Holds one currency entry, a type string on tag 1 and an amount on tag 2, as a TlvVoMsg value
 * with no message code. QueryUserCurrencyResp carries a list of these on its tag 2.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

/**
 * 货币信息
 */
@TlvVoMsg
public class CurrencyInfo extends SignalPacket {

	// 货币类型
	@TlvSignalField(tag = 1)
	private String type;

	// 货币数量
	@TlvSignalField(tag = 2)
	private Long amount;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * amount is a boxed Long whose tag names no unsigned kind, and it is null until set.
	 */
	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "CurrencyInfo [type=" + type + ", amount=" + amount + "]";
	}

}
