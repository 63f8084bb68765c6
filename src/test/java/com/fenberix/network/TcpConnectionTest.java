/*
 * Checks a TcpConnection end to end against a loopback ServerSocket that acts as the peer. A
 * RoomKickNotify is sent, and the peer echoes its frame unchanged. The decoded packet must then
 * arrive through the default EventBus. A TypeState reporting DISCONNECTED must follow once the
 * peer socket closes. The Events subscriber funnels both kinds into one queue, so the test takes
 * them in arrival order.
 */
package com.fenberix.network;

import static org.junit.Assert.assertEquals;

import com.fenberix.common.ConnectionState;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.tcp.TcpConnection;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.prinodor.chat.sdk.model.TypeState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class TcpConnectionTest {

	public static class Events {
		/**
		 * Filled on whichever thread posts the event and drained by the test thread, hence a
		 * blocking, thread-safe queue.
		 */
		final BlockingQueue<Object> posted = new LinkedBlockingQueue<>();

		@Subscribe
		public void onKick(RoomKickNotify notify) {
			posted.add(notify);
		}

		@Subscribe
		public void onState(TypeState state) {
			posted.add(state);
		}
	}

	@Test
	public void carriesAPacketBothWaysAndReportsTheDrop() throws Exception {
		// Installs a fresh registry in the static YayaChatSdk.tlvStore before any frame is sent or
		// read.
		YayaChatSdk.tlvStore = TlvUtil.createRegistry();
		Events events = new Events();
		EventBus.getDefault().register(events);
		// Port 0 picks a free port, and the backlog of 1 holds the connection made below until
		// accept is called.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			TcpConnection connection = new TcpConnection("test");
			connection.connect(server.getLocalSocketAddress());
			RoomKickNotify kick = new RoomKickNotify();
			kick.setReason("echo");
			// Sequence 42 with zero ids; the echoed header still reports module id 24576, so the
			// frame's module id is not taken from this header.
			kick.setHeader(TlvUtil.createHeader(42, 0, 0));
			connection.sendPacket(kick);

			try (Socket peer = server.accept()) {
				// the peer echoes the frame as it came: length, ids, sequence, body
				DataInputStream in = new DataInputStream(peer.getInputStream());
				// The frame starts with a 4-byte big-endian length that does not count itself,
				// then the ids, sequence and body are read whole.
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				DataOutputStream out = new DataOutputStream(peer.getOutputStream());
				out.writeInt(frame.length);
				out.write(frame);
				out.flush();
				// poll returns null after 5 seconds with nothing posted, which fails on the next
				// line with a NullPointerException rather than an assertion.
				RoomKickNotify back = (RoomKickNotify) events.posted.poll(5, TimeUnit.SECONDS);
				assertEquals("echo", back.getReason());
				assertEquals(42, back.getHeader().getSeq());
				assertEquals(24576, back.getHeader().getModuleId());
			}
			// Leaving the inner try closes the peer socket, and the drop is reported as a
			// TypeState named after the constructor's "test".
			TypeState state = (TypeState) events.posted.poll(5, TimeUnit.SECONDS);
			assertEquals("test", state.getType());
			assertEquals(ConnectionState.DISCONNECTED, state.getState());
		} finally {
			// The default bus is shared by every test, so the subscriber is removed even when an
			// assertion fails.
			EventBus.getDefault().unregister(events);
		}
	}
}
