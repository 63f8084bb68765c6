/*
 * Exercises chat rooms through the SDK against the stub, with a RawClient as a second member where
 * needed. It lists a page of rooms, then logs into a password-protected room, counts its members
 * and leaves it. It exchanges room messages and checks that a repeated message id is not passed on
 * twice. It also checks the kick when the same account logs into the room elsewhere.
 */
package com.prinodor.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgReq;
import com.fenberix.network.protocol.packet.login.RegisterResp;

import org.junit.Test;

public class RoomTest extends SdkTestBase {

	@Test
	public void queryRoomsListsARoomPage() throws Exception {
		register();
		sdk.queryRooms(2, 1);
		Message msg = await(2002);
		assertEquals(0, msg.arg1);
		String json = String.valueOf(msg.obj);
		// Page 2 of size 1 holds only room 1002, so 1001 must not appear.
		assertTrue(json, json.contains("\"roomId\":1002") && !json.contains("1001"));
	}

	@Test
	public void loginRoomChecksThePasswordThenCountsAndLogsOut() throws Exception {
		register();
		sdk.loginRoom(1002L, "wrong");
		// A wrong password gives result 3 and leaves currentRoomId at 0.
		assertEquals(3, await(1001).arg1);
		assertEquals(0, YayaChatSdk.currentRoomId);

		sdk.loginRoom(1002L, "secret");
		// A successful room login is preceded by message 3020 whose obj is 0L.
		assertEquals(0L, await(3020).obj);
		assertEquals(0, await(1001).arg1);
		assertEquals(1002, YayaChatSdk.currentRoomId);

		sdk.getRoomUserNumber();
		Message count = await(1005);
		assertEquals(0, count.arg1);
		// arg2 carries the member count: 1, with only this user in room 1002.
		assertEquals(1, count.arg2);

		sdk.logoutRoom();
		assertEquals(0, await(1002).arg1);
		assertEquals(0, YayaChatSdk.currentRoomId);
		// out of the room, binding sends no second logout
		sdk.bindCpUserInfoReq("{}");
		await(1000);
		// The sleep and looper drain give a stray 1002 time to arrive before the check.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(received.stream().anyMatch(m -> m.what == 1002));
	}

	@Test
	public void roomMessagesReachTheOtherMemberAndComeBackOnce() throws Exception {
		register();
		sdk.loginRoom(1001L);
		await(1001);
		try (RawClient other = new RawClient()) {
			other.signIn();
			other.loginRoom(1001);
			sdk.sendRoomMsg(1, "hello", null, null);
			assertEquals(0, await(5002).arg1);
			assertEquals("hello", other.read(RoomTextNotify.class).getText());

			SendRoomMsgReq req = new SendRoomMsgReq();
			req.setRoomId(1001L);
			req.setMsgType(1);
			req.setMsgId("m1");
			req.setText("text m1");
			other.send(req);
			// The first m1 arrives as a 1004 message.
			assertTrue(String.valueOf(await(1004).obj).contains("text m1"));
			// notices are handled on EventBus threads: let the repeat land before the next id
			other.send(req);
			Thread.sleep(300);
			req.setMsgId("m2");
			req.setText("text m2");
			other.send(req);
			assertTrue(String.valueOf(await(1004).obj).contains("text m2"));
			// After m2 is taken no 1004 remains, so the repeated m1 was never passed on.
			assertFalse(received.stream().anyMatch(m -> m.what == 1004));
		}
	}

	@Test
	public void aSecondLoginKicksAndTheKickedUserMustLoginTheRoomAgain() throws Exception {
		try (RawClient other = new RawClient()) {
			RegisterResp account = other.signIn();
			sdk.login(account.getFenberixId(), account.getPassword());
			await(5006);
			sdk.loginRoom(1001L);
			assertEquals(0, await(1001).arg1);

			other.loginRoom(1001);
			// Logging the same account into the room from the other client sends this user a 2004
			// carrying the kick text.
			assertEquals("logged into this room elsewhere", await(2004).obj);

			sdk.sendRoomMsg(1, "still here?", null, null);
			Message notify = await(5004);
			// After the kick, sending to the room yields 5004 with the room id in arg1.
			assertEquals(1001, notify.arg1);
		}
	}
}
