/*
 * Holds one chat-room message request as a plain data carrier. Each field carries a TlvSignalField
 * tag from 1 to 8, and the class carries a TlvMsg with moduleId 20480 and msgCode 5. The accessors
 * only store and return references, with no checks, so unset fields stay null.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.Arrays;

@TlvMsg( moduleId=20480, msgCode=5 )
public class SendRoomMsgReq extends SignalPacket{
	
	/**
	 * 房间id
	 */
	@TlvSignalField( tag = 1 , unsigned=TlvUnsignedKind.UINT32 )
	private Long roomId;
	
	/**
	 * fenberixId
	 */
	@TlvSignalField( tag = 2  , unsigned=TlvUnsignedKind.UINT32 )
	private Long fenberixId;
	
	/**
	 * 消息的id
	 */
	@TlvSignalField( tag = 3 )
	private String msgId;
	
	/**
	 * 消息类型
	 */
	@TlvSignalField( tag = 4 , unsigned=TlvUnsignedKind.UINT16 )
	private Integer msgType;
	
	/**
	 * 文本内容
	 */
	@TlvSignalField( tag = 5 )
	private String text;
	
	/**
	 * 媒体内容
	 */
	@TlvSignalField( tag = 6 )
	private byte[] mediaData;
	/**
	 * 用户信息
	 */
	@TlvSignalField( tag = 7 )
	private UserData ext1;
	/**
	 * 扩展数据
	 */
	@TlvSignalField( tag = 8 )
	private byte[] ext2;
	
	

	/**
	 * roomId and fenberixId are unsigned 32-bit on the wire. They are held in Long so values up to
	 * 4294967295 fit, which an int could not hold.
	 */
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

	public Integer getMsgType() {
		return msgType;
	}

	/**
	 * msgType is tagged UINT16, so the values it carries range from 0 to 65535, which an Integer
	 * holds without loss.
	 */
	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public byte[] getMediaData() {
		return mediaData;
	}

	/**
	 * The caller's array is stored as is, not copied, so later writes to that array show up in
	 * this packet.
	 */
	public void setMediaData(byte[] mediaData) {
		this.mediaData = mediaData;
	}

	public UserData getExt1() {
		return ext1;
	}

	public void setExt1(UserData ext1) {
		this.ext1 = ext1;
	}

	public byte[] getExt2() {
		return ext2;
	}

	/**
	 * As with mediaData, ext2 keeps the caller's array reference.
	 */
	public void setExt2(byte[] ext2) {
		this.ext2 = ext2;
	}

	@Override
    public String toString() {
        // Arrays.toString prints the byte values of mediaData and ext2, such as "[1, 2]", or
        // "null" when unset, rather than an identity hash. A large mediaData makes this string
        // long.
        return "SendRoomMsgReq [roomId=" + roomId + ", fenberixId=" + fenberixId + ", msgId="
                + msgId + ", msgType=" + msgType + ", text=" + text + ", mediaData="
                + Arrays.toString(mediaData) + ", ext1=" + ext1 + ", ext2=" + Arrays.toString(ext2)
                + "]";
    }
}
