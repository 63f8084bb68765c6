package com.fenberix.network.protocol.packet.chatroom;

/**
 * 上麦申请类型
 */
public class UsourceType {
	
	/**
	 * 完整版上麦
	 */
	public static final byte usource_integrity = 0;
	
	/**
	 * 简化版上麦
	 */
	public static final byte usource_simplify = 1;
	
	/**
	 * 麦序
	 */
	public static final byte usource_wheat = 2;

}
