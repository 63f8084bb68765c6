/*
 * Holds one product's pricing: a product id with an amount of currency and a matching pay value.
 * It has no TLV annotations and does not extend SignalPacket, and its two int amounts default to 0
 * when never set.
 */
package com.fenberix.network.protocol.packet.gift;

public class PayInfo{
	/**
	 * 产品标识
	 */
	private String productId;
	/**
	 * 用户可以充值的货币
	 */
	private int currencyValue;
	
	/**
	 * 对应的人民币
	 */
	private int payValue;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getCurrencyValue() {
		return currencyValue;
	}

	public void setCurrencyValue(int currencyValue) {
		this.currencyValue = currencyValue;
	}

	public int getPayValue() {
		return payValue;
	}

	public void setPayValue(int payValue) {
		this.payValue = payValue;
	}

	@Override
	public String toString() {
		return "PayInfo [productId=" + productId + ", currencyValue="
				+ currencyValue + ", payValue=" + payValue + "]";
	}
}
