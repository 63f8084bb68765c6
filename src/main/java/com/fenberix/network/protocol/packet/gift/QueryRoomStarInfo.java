/*
 * Pairs one room's details (tag 1) with a list of star entries (tag 2) under a TlvVoMsg marker.
 * The list is stored and returned by reference, so edits through either side show in both.
 * toString nests each part's own text.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomInfo;

import java.util.List;

/**
 * 房间信息及星级信息
 */
@TlvVoMsg
public class QueryRoomStarInfo extends SignalPacket{
	
	/**
	 * 房间信息
	 */
	@TlvSignalField( tag = 1 )
	private QueryRoomInfo roomInfo;
	
	/**
	 * 星级信息
	 */
	@TlvSignalField( tag = 2 )
	private List<QueryStarInfo> starInfos;

	@Override
	public String toString() {
		// roomInfo and starInfos are appended through their own toString, so the output looks like
		// "QueryRoomStarInfo:{roomInfo:...|starInfos:[...]}", and a null part prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("QueryRoomStarInfo:{");
		builder.append("roomInfo:").append(roomInfo);
		builder.append("|starInfos:").append(starInfos);
		builder.append("}");
		return  builder.toString();
	}

	/**
	 * @return the roomInfo
	 */
	public QueryRoomInfo getRoomInfo() {
		return roomInfo;
	}

	/**
	 * @param roomInfo the roomInfo to set
	 */
	public void setRoomInfo(QueryRoomInfo roomInfo) {
		this.roomInfo = roomInfo;
	}

	/**
	 * @return the starInfos
	 */
	public List<QueryStarInfo> getStarInfos() {
		return starInfos;
	}

	/**
	 * @param starInfos the starInfos to set
	 */
	public void setStarInfos(List<QueryStarInfo> starInfos) {
		this.starInfos = starInfos;
	}
	
	
	
	
	

}
