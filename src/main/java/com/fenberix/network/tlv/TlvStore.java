/*
 * Maps a (module id, message code) pair to a packet class in a concurrent map; registering the
 * same pair again replaces its class.
 */
package com.fenberix.network.tlv;

import com.fenberix.network.protocol.SignalPacket;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 信令类注册表：(消息号, 消息码) -> 信令类
 */
public class TlvStore {

	private final ConcurrentHashMap<Long, Class<? extends SignalPacket>> classes = new ConcurrentHashMap<Long, Class<? extends SignalPacket>>();

	public void register(int moduleId, int msgCode, Class<? extends SignalPacket> clazz) {
		classes.put(key(moduleId, msgCode), clazz);
	}

	public Class<? extends SignalPacket> get(int moduleId, int msgCode) {
		return classes.get(key(moduleId, msgCode));
	}

	private static Long key(int moduleId, int msgCode) {
		// The module id takes the high 32 bits and the code, masked as unsigned, the low 32, so
		// (1, -1) gives 0x1FFFFFFFF and never overlaps (0, -1).
		return ((long) moduleId << 32) | (msgCode & 0xFFFFFFFFL);
	}
}
