/*
 * Checks how the SDK recovers from failures against the stub. A dropped connection or a
 * connectivity broadcast must lead to exactly one reconnect into the same session. A restarted
 * server forces a login notice, and a silent server makes a query time out. With no active
 * network, requests fail at once with -3 and room requests are not sent. setLogEnabled must turn
 * the live_sdk log tag off and back on.
 */
package com.prinodor.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenberix.stub.ChatServerStub;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class RecoveryTest extends SdkTestBase {

	@Test
	public void aDroppedConnectionReconnectsIntoTheSameSession() throws Exception {
		register();
		stub.dropConnections();
		awaitCount(stub.reconnects);
		sdk.queryUserCurrency(Arrays.asList("coin"));
		// The currency query works straight after the reconnect with no new login, so the session
		// survived.
		assertTrue(String.valueOf(await(3008).obj).contains("\"type\":\"coin\""));
	}

	@Test
	public void networkBackReconnects() throws Exception {
		register();
		// The broadcast is delivered on the main looper, so idling it runs the SDK's connectivity
		// receiver.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		awaitCount(stub.reconnects);
	}

	@Test
	public void aRestartedServerRefusesTheReconnectAndAsksForALogin() throws Exception {
		register();
		// The new stub holds no record of the session, so the SDK's reconnect is refused and 5003
		// asks for a login.
		ChatServerStub restarted = new ChatServerStub();
		restarted.start();
		stub.stop();
		// Reassigned so the @After hook stops the server that is still running.
		stub = restarted;
		assertEquals("need login notify", await(5003).obj);
	}

	@Test
	public void aQueryWithoutAnswerTimesOut() throws Exception {
		register();
		stub.setSilent(true);
		sdk.queryGiftList(1, 10);
		// Each round advances the main looper's clock by 1 second, for up to 40 rounds, so a
		// timeout scheduled there fires without real waiting.
		for (int i = 0; i < 40 && received.stream().noneMatch(m -> m.what == 2000); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertEquals(-5, await(2000).arg1);
	}

	@Test
	public void offlineRequestsFailAtOnce() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the SDK is made to see the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		sdk.register();
		Message msg = await(1000);
		assertEquals(-3, msg.arg1);
	}

	@Test
	public void offlineRoomRequestsAreNotSent() throws Exception {
		register();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		sdk.loginRoom(1001L);
		assertEquals(-3, await(1001).arg1);
		sdk.sendRoomMsg(1, "offline", null, null);
		assertEquals(-3, await(5002).arg1);
		// Waiting and draining the looper gives any late reply time to arrive; none of 1001, 5002
		// or 5004 may follow the immediate -3 answers.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(String.valueOf(received), received.stream().anyMatch(m -> m.what == 1001 || m.what == 5002 || m.what == 5004));
	}

	@Test
	public void setLogEnabledSilencesTheSdkLog() throws Exception {
		sdk.setLogEnabled(false);
		// Logs are reset after disabling, so only the logs of the query below are checked.
		ShadowLog.reset();
		sdk.queryRooms(1, 10);
		await(2002);
		assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> "live_sdk".equals(l.tag)));

		sdk.setLogEnabled(true);
		sdk.queryRooms(1, 10);
		await(2002);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "live_sdk".equals(l.tag) && l.type == Log.INFO));
	}

	private static void awaitCount(AtomicInteger count) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (count.get() == 0 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		// Exactly 1 also fails if the SDK reconnected more than once.
		assertEquals(1, count.get());
	}
}
