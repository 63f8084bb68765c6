/*
 * Shared setup for the SDK tests: each test gets a fresh ChatServerStub and a YayaChatSdk with
 * storage under the app's files directory, and setup returns only after startup message 100.
 * Messages the SDK sends to its Handler are copied into received. await drains the main looper and
 * takes the first message with a given what, so tests read replies in the order they ask for them.
 * RawClient opens a second socket to the stub's port and uses the same framing as TcpConnection,
 * for tests that need another room member.
 */
package com.prinodor.chat.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenberix.stub.ChatServerStub;

import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.packet.access.TokenResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.login.AuthReq;
import com.fenberix.network.protocol.packet.login.AuthResp;
import com.fenberix.network.protocol.packet.login.RegisterReq;
import com.fenberix.network.protocol.packet.login.RegisterResp;
import com.fenberix.network.tcp.TcpConnection;
import com.fenberix.network.tlv.TlvStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the stub and an SDK as an app would, and collects the Messages its Handler receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	/**
	 * Static, so one registry is built per test class and shared by every RawClient for framing.
	 */
	protected static final TlvStore store = TlvUtil.createRegistry();
	protected ChatServerStub stub;
	protected YayaChatSdk sdk;
	/**
	 * Copy-on-write lets await iterate and remove while the Handler adds, without a
	 * ConcurrentModificationException.
	 */
	protected final List<Message> received = new CopyOnWriteArrayList<>();
	protected final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) copies the message because the Looper recycles the original
			// after handleMessage returns.
			received.add(Message.obtain(msg));
		}
	};

	@Before
	public void startStubAndSdk() throws Exception {
		stub = new ChatServerStub();
		stub.start();
		File storage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fenberix");
		System.setProperty("fenberix.test.storageDir", storage.getPath());
		System.setProperty("fenberix.test.accessInfoPath", storage.getPath() + "/access");
		// The SDK keeps this state in statics, and resetting it stops a previous test's user or
		// room from leaking in.
		YayaChatSdk.userInfo = null;
		YayaChatSdk.currentRoomId = 0;
		sdk = new YayaChatSdk(RuntimeEnvironment.getApplication(), handler, "10001", true);
		// Tests start only after the SDK's startup message 100 has been taken.
		await(100);
	}

	@After
	public void stopSdkAndStub() throws Exception {
		// onDestroy runs before the stub stops, so the SDK shuts down while its server is still
		// up.
		sdk.onDestroy();
		stub.stop();
	}

	/** Idles the main looper until a Message with this what arrives, and takes it. */
	protected Message await(int what) throws InterruptedException {
		// Polls for 15 seconds at 20 ms; each pass first runs pending main-looper tasks so Handler
		// messages get delivered.
		long deadline = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Message msg : received) {
				if (msg.what == what) {
					// Only the first match is removed, so a later await for the same what gets the
					// next one.
					received.remove(msg);
					return msg;
				}
			}
			Thread.sleep(20);
		}
		fail("no message " + what + "; received " + received);
		// Never reached after fail, but Java needs a return on this path.
		return null;
	}

	/** Registers a new account through the SDK and returns its id. */
	protected long register() throws InterruptedException {
		sdk.register();
		await(5006);
		// userInfo has been filled by the time 5006 arrives.
		return YayaChatSdk.userInfo.getFenberixId();
	}

	/** A second chat client on a plain socket, framing packets with TlvUtil as TcpConnection does. */
	protected class RawClient implements AutoCloseable {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;

		RawClient() throws Exception {
			// The stub's port comes from the fenberix.test.port property, and the 10-second read
			// timeout stops read from blocking forever.
			socket = new Socket("127.0.0.1", Integer.getInteger("fenberix.test.port"));
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			// The server sends a TokenResp first on each connection, and reading it here keeps it
			// out of later reads.
			read(TokenResp.class);
		}

		void send(SignalPacket packet) throws Exception {
			TcpConnection.writeFrame(out, packet, store);
		}

		/** Reads frames until one of this type comes. */
		<T extends SignalPacket> T read(Class<T> type) throws Exception {
			while (true) {
				// Frames of other types are read and dropped, so a notice that arrives before the
				// wanted reply is lost.
				SignalPacket packet = TcpConnection.readFrame(in, store);
				if (type.isInstance(packet)) {
					return type.cast(packet);
				}
			}
		}

		/** Registers and signs in a new account (or the given one), and returns its register reply. */
		RegisterResp signIn() throws Exception {
			send(new RegisterReq());
			RegisterResp account = read(RegisterResp.class);
			// Signs in with the id and password the registration reply returned.
			auth(account.getFenberixId(), account.getPassword());
			return account;
		}

		void auth(long fenberixId, String password) throws Exception {
			AuthReq auth = new AuthReq();
			auth.setFenberixId(fenberixId);
			auth.setPassword(password);
			send(auth);
			read(AuthResp.class);
		}

		void loginRoom(long roomId) throws Exception {
			LoginRoomReq req = new LoginRoomReq();
			req.setRoomId(roomId);
			send(req);
			// Waits for the room login reply, so the member is in the room when the method
			// returns.
			read(LoginRoomResp.class);
		}

		@Override
		public void close() throws Exception {
			socket.close();
		}
	}
}
