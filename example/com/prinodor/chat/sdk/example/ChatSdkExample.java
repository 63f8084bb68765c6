package com.prinodor.chat.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenberix.stub.ChatServerStub;
import com.prinodor.chat.sdk.YayaChatSdk;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app does with the SDK, on Robolectric as the host: the stub from stubs/ stands in for the chat server.
 * Run: mvn -q test -Dtest=ChatSdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkExample {

	private final Set<Integer> answered = ConcurrentHashMap.newKeySet();

	@Test
	public void run() throws Exception {
		ChatServerStub stub = new ChatServerStub();
		stub.start();
		Application app = RuntimeEnvironment.getApplication();
		System.setProperty("fenberix.test.storageDir", app.getFilesDir() + "/fenberix");
		System.setProperty("fenberix.test.accessInfoPath", app.getFilesDir() + "/fenberix/access");

		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("what=" + msg.what + " arg1=" + msg.arg1 + " arg2=" + msg.arg2 + " obj=" + msg.obj);
				answered.add(msg.what);
			}
		};
		YayaChatSdk sdk = new YayaChatSdk(app, handler, "10001", true);
		waitFor(100);
		sdk.register();
		waitFor(5006);
		sdk.queryRooms(1, 10);
		waitFor(2002);
		sdk.loginRoom(1001L);
		waitFor(1001);
		sdk.sendRoomMsg(1, "hello, room", null, null);
		waitFor(5002);
		sdk.getRoomUserNumber();
		waitFor(1005);
		sdk.queryGiftList(1, 10);
		waitFor(2000);
		sdk.getPayListReq();
		waitFor(1010);
		sdk.logoutRoom();
		waitFor(1002);
		sdk.onDestroy();
		stub.stop();
	}

	/** Idles the main looper, where the Handler lives, until the answer has been printed. */
	private void waitFor(int what) throws InterruptedException {
		for (int i = 0; i < 500 && !answered.contains(what); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
