package com.fenberix.network.protocol.identity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 全 SDK 共用的包序号。
 * next hands out increasing numbers from any thread and remembers each as outstanding; release
 * forgets a number once its reply has come.
 */
public class SequenceUtil {

	private static final AtomicLong sequence = new AtomicLong(0);

	private static final Set<Long> outstanding = ConcurrentHashMap.newKeySet();

	public static long next() {
		long seq = sequence.incrementAndGet();
		outstanding.add(seq);
		return seq;
	}

	public static void release(long seq) {
		outstanding.remove(seq);
	}
}
