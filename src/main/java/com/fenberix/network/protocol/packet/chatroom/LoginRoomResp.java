/*
 * Holds the room login reply, module 24576 code 20. result and msg sit at tags 208 and 209, apart
 * from the room data at tags 1 to 9. result starts at 0L, so it is never null until
 * setResult(null) is called. roomType and gag are primitive bytes that read 0 when unset. Every
 * other field is a boxed type that stays null.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：短连接登录聊天应答 Description: 消息号：24576 消息码：20
 */
@TlvMsg(moduleId = 24576, msgCode = 20)
public class LoginRoomResp extends SignalPacket {
	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 登录的聊天房间ID
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long roomId;

	// 房间心跳时间
	@TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT16)
	private Integer heartbeat;

	// 当前时间戳
	@TlvSignalField(tag = 3, unsigned = TlvUnsignedKind.UINT32)
	private Long currentTime;

	// 房间人数上限
	@TlvSignalField(tag = 4, unsigned = TlvUnsignedKind.UINT32)
	private Long maxcount;

	// 房间类型
	@TlvSignalField(tag = 5)
	private byte roomType;

	// 当前房间人数
	@TlvSignalField(tag = 6, unsigned = TlvUnsignedKind.UINT32)
	private Long roomCount;

	// 是否被禁言
	@TlvSignalField(tag = 7)
	private byte gag;

	// 禁言时间
	@TlvSignalField(tag = 8, unsigned = TlvUnsignedKind.UINT32)
	private Long gagtime;

	// 实例id
	@TlvSignalField(tag = 9)
	private Integer instanceId;

	/**
	 * instanceId is tag 9 and sets no unsigned kind, so it is a signed int, unlike the unsigned
	 * ids and counts in this reply.
	 */
	public Integer getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * Returns 0L on a fresh object because of the field's initial value, so callers can compare it
	 * without a null check.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * heartbeat is UINT16 in an Integer, so meaningful values run from 0 to 65535.
	 */
	public Integer getHeartbeat() {
		return heartbeat;
	}

	public void setHeartbeat(Integer heartbeat) {
		this.heartbeat = heartbeat;
	}

	/**
	 * currentTime is unsigned 32-bit at tag 3, held in a Long so values above 2147483647 stay
	 * positive.
	 */
	public Long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Long currentTime) {
		this.currentTime = currentTime;
	}

	public Long getMaxcount() {
		return maxcount;
	}

	public void setMaxcount(Long maxcount) {
		this.maxcount = maxcount;
	}

	/**
	 * Returns a primitive byte, so an unset room type reads 0 rather than null.
	 */
	public byte getRoomType() {
		return roomType;
	}

	public void setRoomType(byte roomType) {
		this.roomType = roomType;
	}

	public Long getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(Long roomCount) {
		this.roomCount = roomCount;
	}

	/**
	 * gag is also a primitive byte at tag 7 and defaults to 0.
	 */
	public byte getGag() {
		return gag;
	}

	public void setGag(byte gag) {
		this.gag = gag;
	}

	public Long getGagtime() {
		return gagtime;
	}

	public void setGagtime(Long gagtime) {
		this.gagtime = gagtime;
	}

	@Override
	public String toString() {
		// Prints all eleven fields; roomType and gag show as numbers, and unset boxed fields print
		// as null.
		return "LoginRoomResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + ", heartbeat=" + heartbeat
				+ ", currentTime=" + currentTime + ", maxcount=" + maxcount + ", roomType=" + roomType + ", roomCount="
				+ roomCount + ", gag=" + gag + ", gagtime=" + gagtime + ", instanceId=" + instanceId + "]";
	}

}
