/*
 * Drives the gift features through the SDK against the stub. It queries a room's stars into
 * YayaChatSdk.starsInfoMap and pages the gift list. A gift must first fail for lack of balance,
 * then succeed after the stub credits the account. The successful gift must reach a second room
 * member as a RoomTextNotify of type 5 and show in the currency balance and on the billboard.
 */
package com.prinodor.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;

import java.util.Arrays;

import org.junit.Test;

public class GiftTest extends SdkTestBase {

	@Test
	public void queryRoomStarFillsTheStarMap() throws Exception {
		register();
		sdk.loginRoom(1001L);
		// queryRoomStar takes no room id, so the room login reply is awaited first.
		await(1001);
		sdk.queryRoomStar();
		Message msg = await(5001);
		assertEquals(0, msg.arg1);
		// Both stars come back keyed by their ids in the static map.
		assertEquals("Lily", YayaChatSdk.starsInfoMap.get(900001L).getStarName());
		assertEquals("Ray", YayaChatSdk.starsInfoMap.get(900002L).getStarName());
	}

	@Test
	public void queryGiftListPagesTheItems() throws Exception {
		register();
		sdk.queryGiftList(2, 2);
		Message msg = await(2000);
		assertEquals(0, msg.arg1);
		String json = String.valueOf(msg.obj);
		// Page 2 of size 2 out of a total of 3 leaves the last item: car is on it, rose is not.
		assertTrue(json, json.contains("\"itemId\":\"car\"") && !json.contains("rose") && json.contains("\"totalCount\":3"));
	}

	@Test
	public void aGiftNeedsBalanceAndIsShownToTheRoomAndRanked() throws Exception {
		long id = register();
		sdk.loginRoom(1001L);
		await(1001);
		try (RawClient other = new RawClient()) {
			other.signIn();
			other.loginRoom(1001);
			// price 5 (passed as itemCount), 2 items (passed as costYyb), currency "coin" (passed as prodId)
			giveCake();
			// With no credit yet, the gift is refused with result 1.
			assertTrue(String.valueOf(await(1006).obj).contains("\"result\":1"));

			stub.credit(id, "coin", 25);
			giveCake();
			// 25 credited minus price 5 times 2 items leaves 15, and the billboard later shows the
			// 10 spent.
			assertTrue(String.valueOf(await(1006).obj).contains("\"balance\":15"));
			RoomTextNotify notify = other.read(RoomTextNotify.class);
			assertEquals(5, (int) notify.getMsgType());
			assertEquals(id, (long) notify.getExt2().getFenberixId());
		}

		sdk.queryUserCurrency(Arrays.asList("coin"));
		// The balance read back separately matches what the gift reply reported.
		assertTrue(String.valueOf(await(3008).obj).contains("\"amount\":15"));

		sdk.queryBillBoard();
		String ranks = String.valueOf(await(5005).obj);
		assertTrue(ranks, ranks.contains("\"fenberixId\":" + id + ",") && ranks.contains("\"total\":10"));
	}

	private void giveCake() {
		sdk.userGiveGift(900001L, "", "cake", "Cake", "gift/cake.png", 5, "label", "Music Hall", "0", "coin-type",
				"coin", "src", 2, "1", "10001", "1001", "channel", "a cake", 1, null, null);
	}
}
