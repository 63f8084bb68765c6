package com.prinodor.chat.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenberix.stub.ChatServerStub;

import java.io.File;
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

	protected ChatServerStub stub;
	protected YayaChatSdk sdk;
	protected final List<Message> received = new CopyOnWriteArrayList<>();
	protected final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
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
		YayaChatSdk.userInfo = null;
		YayaChatSdk.currentRoomId = 0;
		sdk = new YayaChatSdk(RuntimeEnvironment.getApplication(), handler, "10001", true);
		await(100);
	}

	@After
	public void stopSdkAndStub() throws Exception {
		sdk.onDestroy();
		stub.stop();
	}

	/** Idles the main looper until a Message with this what arrives, and takes it. */
	protected Message await(int what) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Message msg : received) {
				if (msg.what == what) {
					received.remove(msg);
					return msg;
				}
			}
			Thread.sleep(20);
		}
		fail("no message " + what + "; received " + received);
		return null;
	}

	/** Registers a new account through the SDK and returns its id, read from the 5006 JSON. */
	protected long register() throws InterruptedException {
		sdk.register();
		Message msg = await(5006);
		return YayaChatSdk.userInfo.getFenberixId();
	}
}
