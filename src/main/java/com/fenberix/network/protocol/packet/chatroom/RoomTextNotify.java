/*
 * Carries one room message, module 20480 code 3. It holds the room and sender ids, a message id, a
 * 16-bit type, text, raw media bytes, and two nested objects at tags 7 and 8: a UserData and a
 * ConsumeNotifyInfo. The nested objects use the same field annotation as the scalar fields, so
 * each is bound to a single tag of this message.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.packet.gift.ConsumeNotifyInfo;

import java.util.Arrays;

/**
 * Title：房间文本通知 Description: 消息号：20480 消息码：3
 */
@TlvMsg(moduleId = 20480, msgCode = 3)
public class RoomTextNotify extends SignalPacket {

	// 房间id
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;
	// 用户id
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 消息id
	@TlvSignalField(tag = 3)
	private String msgId;

	// 消息类型
	@TlvSignalField(tag = 4, unsigned = TlvUnsignedKind.UINT16)
	private Integer msgType;

	// 文本聊天内容
	@TlvSignalField(tag = 5)
	private String text;

	// 语音流数据
	@TlvSignalField(tag = 6)
	private byte[] mediaData;

	// 扩展数据
	@TlvSignalField(tag = 7)
	private UserData ext1;

	/**
	 * ext2 uses ConsumeNotifyInfo from the gift package, so changing that class changes what this
	 * message holds under tag 8.
	 */
	@TlvSignalField(tag = 8)
	private ConsumeNotifyInfo ext2;

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * msgType is UINT16, so meaningful values run from 0 to 65535 in an Integer.
	 */
	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserData getExt1() {
		return ext1;
	}

	public void setExt1(UserData ext1) {
		this.ext1 = ext1;
	}

	public ConsumeNotifyInfo getExt2() {
		return ext2;
	}

	public void setExt2(ConsumeNotifyInfo ext2) {
		this.ext2 = ext2;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the stored array itself, so changing its bytes changes this packet's media data.
	 */
	public byte[] getMediaData() {
		return mediaData;
	}

	public void setMediaData(byte[] mediaData) {
		this.mediaData = mediaData;
	}

	@Override
	public String toString() {
		// Arrays.toString lists every media byte, so a large voice payload gives a long string.
		// ext1 and ext2 print through their own toString, or as null when unset.
		return "RoomTextNotify [roomId=" + roomId + ", fenberixId=" + fenberixId
				+ ", msgId=" + msgId + ", msgType=" + msgType + ", text="
				+ text + ", mediaData=" + Arrays.toString(mediaData) + ", ext1=" + ext1
				+ ", ext2=" + ext2 + "]";
	}

}
