package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Notification under module 4096, message code 1, the same ids as ConsumeNotifyInfo. Tags 1 to 8
 * match that class. Here ext is tag 9 and ext2 is tag 10, where ConsumeNotifyInfo uses 11 and 12.
 */
@TlvMsg( moduleId = 4096, msgCode = 1)
public class PayNotifyInfo extends SignalPacket{
 
	/**
	 * 消费者id
	 */
	@TlvSignalField( tag = 1 , unsigned=TlvUnsignedKind.UINT32 )
	private Long fenberixId;
	
	/**
	 * 接收者id
	 */
	@TlvSignalField( tag = 2 , unsigned=TlvUnsignedKind.UINT32 )
	private Long receiver;
	
	/**
	 * 消费者昵称 
	 */
	@TlvSignalField( tag = 3 )
	private String nickname;
	
	/**
	 * 接收者昵称
	 */
	@TlvSignalField( tag = 4 )
	private String receiveName;
	
	/**
	 * 商品ID
	 */
	@TlvSignalField( tag = 5 )
	private String goodsId;
	
	/**
	 * 商品名称
	 */
	@TlvSignalField( tag = 6 )
	private String goodsName;
	
	/**
	 * 包个数
	 */
	@TlvSignalField( tag = 7 )
	private Integer goodsItems;
	
	/**
	 * 商品图标地址
	 */
	@TlvSignalField( tag = 8 )
	private String goodsUrl;
	
	
	/**
	 * 自定义字段
	 */
	@TlvSignalField( tag = 9 )
	private String ext;
	/**
	 * 自定义字段2
	 */
	@TlvSignalField( tag = 10 )
	private String ext2;
	
	
	/**
	 * @return the fenberixId
	 */
	public Long getFenberixId() {
		// fenberixId and receiver are unsigned 32-bit values held in Long, so ids above 2147483647
		// keep their value.
		return fenberixId;
	}

	/**
	 * @param fenberixId the fenberixId to set
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * @return the receiver
	 */
	public Long getReceiver() {
		return receiver;
	}

	/**
	 * @param receiver the receiver to set
	 */
	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * @param nickname the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * @return the receiveName
	 */
	public String getReceiveName() {
		return receiveName;
	}

	/**
	 * @param receiveName the receiveName to set
	 */
	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	/**
	 * @return the goodsId
	 */
	public String getGoodsId() {
		return goodsId;
	}

	/**
	 * @param goodsId the goodsId to set
	 */
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @param goodsName the goodsName to set
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * @return the goodsItems
	 */
	public Integer getGoodsItems() {
		// goodsItems has no unsigned kind. Being an Integer, it stays null until set.
		return goodsItems;
	}

	/**
	 * @param goodsItems the goodsItems to set
	 */
	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	/**
	 * @return the goodsUrl
	 */
	public String getGoodsUrl() {
		return goodsUrl;
	}

	/**
	 * @param goodsUrl the goodsUrl to set
	 */
	public void setGoodsUrl(String goodsUrl) {
		this.goodsUrl = goodsUrl;
	}

	

	/**
	 * @return the ext
	 */
	public String getExt() {
		return ext;
	}

	/**
	 * @param ext the ext to set
	 */
	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * @return the ext2
	 */
	public String getExt2() {
		return ext2;
	}

	/**
	 * @param ext2 the ext2 to set
	 */
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	@Override
	public String toString() {
		// Prints fields in tag order 1 to 10, and null fields appear as "null".
		return "PayNotifyInfo [fenberixId=" + fenberixId + ", receiver=" + receiver + ", nickname=" + nickname
				+ ", receiveName=" + receiveName + ", goodsId=" + goodsId + ", goodsName=" + goodsName
				+ ", goodsItems=" + goodsItems + ", goodsUrl=" + goodsUrl + ", ext=" + ext + ", ext2=" + ext2
				+ "]";
	}
	
	
	
}
