/*
 * Holds an order reply as a plain object with no TLV tags: a result code starting at 0, a message,
 * an order id, and a status string.
 */
package com.fenberix.network.protocol.packet.gift;

/**
 * 充值下单应答，以 json 经 http 返回
 */
public class OrderResp {

	// 返回结果
	private Long result = 0L;

	// 返回消息
	private String msg;

	// 订单号
	private String orderId;

	// 订单状态
	private String status;

	public Long getResult() {
		return result;
	}

	/**
	 * Because the parameter is a primitive long, the result can't become null through this setter.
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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * status is free text; no fixed set of values is enforced here.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "OrderResp [result=" + result + ", msg=" + msg + ", orderId=" + orderId + ", status=" + status
				+ "]";
	}

}
