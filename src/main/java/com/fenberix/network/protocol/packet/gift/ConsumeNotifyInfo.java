package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Notification under module 4096, message code 1. PayNotifyInfo is annotated with the same
 * moduleId and msgCode and uses tags 1 to 8 for the same fields. Its tags 9 and 10 hold ext and
 * ext2, where this class puts the two icon addresses. Tags, not field order, identify each value,
 * so keep tag numbers unchanged when moving fields.
 */
@TlvMsg( moduleId = 4096, msgCode = 1)
public class ConsumeNotifyInfo extends SignalPacket{
 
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
	 * 礼品ID
	 */
	@TlvSignalField( tag = 5 )
	private String goodsId;
	
	/**
	 * 礼品名称
	 */
	@TlvSignalField( tag = 6 )
	private String goodsName;
	
	/**
	 * 包个数
	 */
	@TlvSignalField( tag = 7 )
	private Integer goodsItems;
	
	/**
	 * 礼品图片地址
	 */
	@TlvSignalField( tag = 8 )
	private String goodsUrl;
	
	/**
	 * 消费者头像
	 */
	@TlvSignalField( tag = 9 )
	private String iconUrl;
	
	/**
	 * 接收者头像
	 */
	@TlvSignalField( tag = 10 )
	private String receiverIconUrl;
	
	/**
	 * 自定义字段
	 */
	@TlvSignalField( tag = 11 )
	private String ext;
	
	/**
	 * 自定义字段2
	 */
	@TlvSignalField( tag = 12 )
	private String ext2;
	
	/**
	 * 礼物类型
	 */
	@TlvSignalField( tag = 13 )
	private String goodsType;
	
	/**
	 * 礼物的全屏资源地址
	 */
	@TlvSignalField( tag = 14 )
	private String giftUrl;
	
	
	/**
	 * 礼物的连赠个数
	 */
	@TlvSignalField( tag = 15 )
	private Integer giftTimes;
	
	/**
	 * 来源平台
	 */
	@TlvSignalField( tag = 16 )
	private String osType;
	
	/**
	 *礼物的资源地址，图片地址
	 */
	@TlvSignalField( tag = 17 )
	private String giftPicUrl;
	
	/**
	 * 消费者发送的文本消息
	 */
	@TlvSignalField( tag = 18 )
	private String chatMsg;
	
	/**
	 * 消费者发送的图片消息链接地址
	 */
	@TlvSignalField( tag = 19 )
	private String chatPicUrl;

	
	/**
	 * @return the giftPicUrl
	 */
	public String getGiftPicUrl() {
		// The accessors below follow neither declaration order nor tag order. Their order has no
		// bearing on the encoding.
		return giftPicUrl;
	}

	/**
	 * @param giftPicUrl the giftPicUrl to set
	 */
	public void setGiftPicUrl(String giftPicUrl) {
		this.giftPicUrl = giftPicUrl;
	}

	/**
	 * @return the chatMsg
	 */
	public String getChatMsg() {
		return chatMsg;
	}

	/**
	 * @param chatMsg the chatMsg to set
	 */
	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	/**
	 * @return the chatPicUrl
	 */
	public String getChatPicUrl() {
		return chatPicUrl;
	}

	/**
	 * @param chatPicUrl the chatPicUrl to set
	 */
	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	/**
	 * @return the osType
	 */
	public String getOsType() {
		return osType;
	}

	/**
	 * @param osType the osType to set
	 */
	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * @return the giftTimes
	 */
	public Integer getGiftTimes() {
		// giftTimes is tag 15 and goodsItems is tag 7. Both are boxed Integers, so either reads as
		// null until set.
		return giftTimes;
	}

	/**
	 * @param giftTimes the giftTimes to set
	 */
	public void setGiftTimes(Integer giftTimes) {
		this.giftTimes = giftTimes;
	}

	/**
	 * @return the goodsType
	 */
	public String getGoodsType() {
		return goodsType;
	}

	/**
	 * @param goodsType the goodsType to set
	 */
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * @return the giftUrl
	 */
	public String getGiftUrl() {
		return giftUrl;
	}

	/**
	 * @param giftUrl the giftUrl to set
	 */
	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}
	
	/**
	 * @return the fenberixId
	 */
	public Long getFenberixId() {
		// fenberixId and receiver are unsigned 32-bit on the wire. They are kept in Long so the whole
		// range from 0 to 4294967295 fits.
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
		// goodsItems and giftTimes carry no unsigned kind, unlike the two ids.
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
	 * @return the iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * @param iconUrl the iconUrl to set
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * @return the receiverIconUrl
	 */
	public String getReceiverIconUrl() {
		return receiverIconUrl;
	}

	/**
	 * @param receiverIconUrl the receiverIconUrl to set
	 */
	public void setReceiverIconUrl(String receiverIconUrl) {
		this.receiverIconUrl = receiverIconUrl;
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
		// Fields are printed in tag order 1 to 19, and unset fields appear as "null". The output
		// includes both nicknames and the chatMsg text.
		return "ConsumeNotifyInfo [fenberixId=" + fenberixId + ", receiver=" + receiver + ", nickname=" + nickname
				+ ", receiveName=" + receiveName + ", goodsId=" + goodsId + ", goodsName=" + goodsName
				+ ", goodsItems=" + goodsItems + ", goodsUrl=" + goodsUrl + ", iconUrl=" + iconUrl
				+ ", receiverIconUrl=" + receiverIconUrl + ", ext=" + ext + ", ext2=" + ext2 + ", goodsType="
				+ goodsType + ", giftUrl=" + giftUrl + ", giftTimes=" + giftTimes + ", osType=" + osType
				+ ", giftPicUrl=" + giftPicUrl + ", chatMsg=" + chatMsg + ", chatPicUrl=" + chatPicUrl + "]";
	}
	

}
