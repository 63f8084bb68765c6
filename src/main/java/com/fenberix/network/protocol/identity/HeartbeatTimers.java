/*
 * Keeps at most one access heartbeat task and one room heartbeat task, each building a fresh
 * request per tick and posting it to the default EventBus. Scheduling either kind cancels its
 * earlier task first. Every method locks the class, so replacing and cancelling the shared static
 * fields never interleave.
 */
package com.fenberix.network.protocol.identity;

import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.packet.access.HeartBeatReq;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatReq;

import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * 接入心跳与房间心跳：在给定定时器上按周期(秒)抛出心跳请求，首个心跳立即发出
 */
public class HeartbeatTimers {

	private static TimerTask heartbeatTask;

	private static TimerTask roomHeartbeatTask;

	public static synchronized void scheduleHeartbeat(Timer timer, short period) {
		cancelHeartbeat();
		heartbeatTask = new TimerTask() {
			@Override
			public void run() {
				HeartBeatReq req = new HeartBeatReq();
				// A new number per tick serves as both the body seqNo and the header seq.
				long seq = SequenceUtil.next();
				req.setSeqNo(seq);
				req.setHeader(TlvUtil.createHeader(seq, TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
				EventBus.getDefault().post(req);
			}
		};
		// The period is in seconds, so 30 means every 30000 ms; a period of 0 or less makes
		// schedule throw IllegalArgumentException.
		timer.schedule(heartbeatTask, 0, period * 1000L);
	}

	/**
	 * 房间心跳包头的第二项为房间实例号，与房间消息一致
	 */
	public static synchronized void scheduleRoomHeartbeat(Timer timer, short period, final long roomId, final int instanceId) {
		cancelRoomHeartbeat();
		roomHeartbeatTask = new TimerTask() {
			@Override
			public void run() {
				RoomHeartbeatReq req = new RoomHeartbeatReq();
				long seq = SequenceUtil.next();
				req.setSeqNo(seq);
				req.setRoomId(roomId);
				req.setHeader(TlvUtil.createHeader(seq, instanceId, TlvUtil.getMsgCode(req)));
				EventBus.getDefault().post(req);
			}
		};
		timer.schedule(roomHeartbeatTask, 0, period * 1000L);
	}

	public static synchronized void cancelHeartbeat() {
		if (heartbeatTask != null) {
			// A run already in progress still finishes and posts.
			heartbeatTask.cancel();
			heartbeatTask = null;
		}
	}

	public static synchronized void cancelRoomHeartbeat() {
		if (roomHeartbeatTask != null) {
			roomHeartbeatTask.cancel();
			roomHeartbeatTask = null;
		}
	}
}
