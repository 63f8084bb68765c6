/*
 * Holds a pay-list reply as a plain object with no TLV tags: a result code starting at 0, a
 * message, and a list of PayInfo.
 */
package com.fenberix.network.protocol.packet.gift;

import java.util.List;

/**
 * 充值面额查询应答，以 json 经 http 返回
 */
public class GetPayListResp {

	// 返回结果
	private Long result = 0L;

	// 返回消息
	private String msg;

	// 充值面额列表
	private List<PayInfo> payList;

	public Long getResult() {
		return result;
	}

	/**
	 * Takes a primitive long, so the stored result is never null; a null Long argument throws at
	 * the call.
	 */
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
	 * Returns the held list, not a copy; it is null until setPayList runs.
	 */
	public List<PayInfo> getPayList() {
		return payList;
	}

	public void setPayList(List<PayInfo> payList) {
		this.payList = payList;
	}

	@Override
	public String toString() {
		return "GetPayListResp [result=" + result + ", msg=" + msg + ", payList=" + payList + "]";
	}

}
