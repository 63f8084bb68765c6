package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Response under module 16384, message code 2. result and msg use tags 200 and 201, apart from the
 * payload tags 1 to 17, so a new payload field can take tag 18 without meeting them.
 */
@TlvMsg( moduleId = 16384, msgCode = 2)
public class UserGiveGiftResp extends SignalPacket{

	/**
	 * 结果码
	 */
	@TlvSignalField( tag = 200 , unsigned=TlvUnsignedKind.UINT32 )
	private Long result;
	
	/**
	 * 结果描述
	 */
	@TlvSignalField( tag = 201 )
	private String msg;
	
	/**
	 * 接收者
	 */
	@TlvSignalField( tag = 1 , unsigned=TlvUnsignedKind.UINT32 )
	private Long recevierFenberixId;
	
	/**
	 * 道具ID
	 */
	@TlvSignalField( tag = 2 )
	private String goodsId;
	
	/**
	 * 道具名称
	 */
	@TlvSignalField( tag = 3 )
	private String goodsName;
	
	/**
	 * 道具版本
	 */
	@TlvSignalField( tag = 4 )
	private String goodsVersion;
	
	/**
	 * 道具类型
	 */
	@TlvSignalField( tag = 5 )
	private String goodsType;
	
	/**
	 * 道具单价
	 */
	@TlvSignalField( tag = 6 )
	private Integer goodsPrice;
	
	/**
	 * 道具数量
	 */
	@TlvSignalField( tag = 7 )
	private Integer goodsItems;
	
	/**
	 * roomId
	 */
	@TlvSignalField( tag = 8 )
	private Long roomId;
	
	/**
	 * 事务id
	 */
	@TlvSignalField( tag = 9 )
	private String transactionId;
	
	/**
	 * 消费者余额
	 */
	@TlvSignalField( tag = 10 )
	private Integer balance;
	
	/**
	 * 接收者的昵称
	 */
	@TlvSignalField( tag = 11 )
	private String recevierNickname;
	/**
	 * 扩展字段
	 */
	@TlvSignalField( tag = 12 )
	private String ext;
	/**
	 * 消费者的昵称
	 */
	@TlvSignalField( tag = 13 )
	private String nickname;
	
	/**
	 * 消息内容
	 */
	@TlvSignalField( tag = 14 )
	private String chatMsg;
	
	/**
	 * 图片内容
	 */
	@TlvSignalField( tag = 15 )
	private String chatPicUrl;
	
	/**
	 * 对应礼物的资源地址
	 */
	@TlvSignalField( tag = 16 )
	private String giftUrl;
	
	/**
	 * 连赠次数
	 */
	@TlvSignalField( tag = 17 )
	private Integer giftTimes;
	

	
	
	
	
	/**
	 * @return the giftTimes
	 */
	public Integer getGiftTimes() {
		// giftTimes is tag 17, the last payload tag, though its accessors come first.
		return giftTimes;
	}

	/**
	 * @param giftTimes the giftTimes to set
	 */
	public void setGiftTimes(Integer giftTimes) {
		this.giftTimes = giftTimes;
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
	 * @return the result
	 */
	public Long getResult() {
		// result is unsigned 32-bit and held in Long, so codes above 2147483647 keep their value.
		// It is null until set.
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(Long result) {
		this.result = result;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @return the recevierFenberixId
	 */
	public Long getRecevierFenberixId() {
		// recevierFenberixId is unsigned 32-bit on the wire and held in Long.
		return recevierFenberixId;
	}

	/**
	 * @param recevierFenberixId the recevierFenberixId to set
	 */
	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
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
	 * @return the goodsVersion
	 */
	public String getGoodsVersion() {
		return goodsVersion;
	}

	/**
	 * @param goodsVersion the goodsVersion to set
	 */
	public void setGoodsVersion(String goodsVersion) {
		this.goodsVersion = goodsVersion;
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
	 * @return the goodsPrice
	 */
	public Integer getGoodsPrice() {
		// goodsPrice and goodsItems are separate fields, and nothing here multiplies them into a
		// total.
		return goodsPrice;
	}

	/**
	 * @param goodsPrice the goodsPrice to set
	 */
	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * @return the goodsItems
	 */
	public Integer getGoodsItems() {
		return goodsItems;
	}

	/**
	 * @param goodsItems the goodsItems to set
	 */
	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	/**
	 * @return the roomId
	 */
	public Long getRoomId() {
		return roomId;
	}

	/**
	 * @param roomId the roomId to set
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the balance
	 */
	public Integer getBalance() {
		// balance is a signed Integer with no unsigned kind. It is null when not set.
		return balance;
	}

	/**
	 * @param balance the balance to set
	 */
	public void setBalance(Integer balance) {
		this.balance = balance;
	}

	/**
	 * @return the recevierNickname
	 */
	public String getRecevierNickname() {
		// The ext accessors sit between getRecevierNickname and setRecevierNickname. Accessor
		// order has no bearing on tag numbers.
		return recevierNickname;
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
	 * @param recevierNickname the recevierNickname to set
	 */
	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	@Override
	public String toString() {
		// Prints result and msg first, then tags 1 to 17 in order, with null fields as "null". The
		// output includes balance, transactionId, both nicknames and the chatMsg text.
		return "UserGiveGiftResp [result=" + result + ", msg=" + msg + ", recevierFenberixId=" + recevierFenberixId
				+ ", goodsId=" + goodsId + ", goodsName=" + goodsName + ", goodsVersion=" + goodsVersion
				+ ", goodsType=" + goodsType + ", goodsPrice=" + goodsPrice + ", goodsItems=" + goodsItems
				+ ", roomId=" + roomId + ", transactionId=" + transactionId + ", balance=" + balance
				+ ", recevierNickname=" + recevierNickname + ", ext=" + ext + ", nickname=" + nickname
				+ ", chatMsg=" + chatMsg + ", chatPicUrl=" + chatPicUrl + ", giftUrl=" + giftUrl
				+ ", giftTimes=" + giftTimes + "]";
	}
	
	
}
