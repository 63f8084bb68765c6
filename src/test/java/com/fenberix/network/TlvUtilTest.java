/*
 * Checks TlvUtil's encode and decode against a registry from createRegistry: each packet is
 * encoded, decoded under the same module id and message code, and compared field by field. Cases
 * cover unsigned widths at their upper bounds, strings, byte arrays, unset fields, boxed numbers,
 * nested packets, lists of packets and strings, and fields inherited from a superclass. A last
 * case checks bytes carrying an unknown tag.
 */
package com.fenberix.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.packet.access.ReconnectReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomInfo;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarInfo;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarResp;
import com.fenberix.network.protocol.packet.gift.QueryStarInfo;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyReq;
import com.fenberix.network.protocol.packet.login.ThirdAuthReq;
import com.fenberix.network.tlv.TlvStore;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class TlvUtilTest {

	private final TlvStore store = TlvUtil.createRegistry();

	/**
	 * Takes the module id and message code from the packet itself, so the registry yields the same
	 * class and the unchecked cast holds.
	 */
	private <T extends SignalPacket> T roundTrip(T packet) throws Exception {
		@SuppressWarnings("unchecked")
		T decoded = (T) TlvUtil.decode(TlvUtil.getModuleId(packet), TlvUtil.getMsgCode(packet), TlvUtil.encode(packet, store), store);
		return decoded;
	}

	@Test
	public void scalarFieldsKeepTheirValuesAndWidths() throws Exception {
		LoginRoomReq req = new LoginRoomReq();
		req.setRoomId(4294967295L);          // UINT32 at its top
		req.setNickname("名字");
		req.setUserData(new byte[] { 1, 2, 3 });
		req.setVersion(65535);               // UINT16 at its top
		// -1 as a byte is 0xFF; it must come back as -1, not as 255 widened.
		req.setTerminal((byte) -1);
		LoginRoomReq back = roundTrip(req);
		// Getting 4294967295 back rather than -1 shows the 32-bit value is read as unsigned into
		// the Long.
		assertEquals(4294967295L, (long) back.getRoomId());
		assertEquals("名字", back.getNickname());
		assertArrayEquals(new byte[] { 1, 2, 3 }, back.getUserData());
		assertEquals(65535, (int) back.getVersion());
		assertEquals(-1, (byte) back.getTerminal());
		// The ticket was never set and decodes as null rather than an empty string.
		assertNull(back.getTicket());

		ReconnectReq reconnect = new ReconnectReq();
		reconnect.setOldSessionId(Long.MIN_VALUE); // a Long without unsigned kind keeps all 64 bits
		assertEquals(Long.MIN_VALUE, (long) roundTrip(reconnect).getOldSessionId());

		LoginRoomResp resp = new LoginRoomResp();
		resp.setRoomType((byte) 7);          // a primitive byte field
		resp.setInstanceId(-2);
		LoginRoomResp respBack = roundTrip(resp);
		assertEquals(7, respBack.getRoomType());
		// A negative int keeps its sign through encode and decode.
		assertEquals(-2, (int) respBack.getInstanceId());
		assertSame(0L, respBack.getResult()); // numbers are boxed with valueOf, so == against CODE_SUCCESS holds
	}

	@Test
	public void nestedPacketsListsAndInheritedFields() throws Exception {
		QueryRoomInfo room = new QueryRoomInfo();
		room.setRoomId(1001L);
		room.setRoomName("hall");
		QueryStarInfo a = new QueryStarInfo();
		a.setYayaId(1L);
		QueryStarInfo b = new QueryStarInfo();
		b.setStarName("b");
		QueryRoomStarInfo info = new QueryRoomStarInfo();
		info.setRoomInfo(room);
		info.setStarInfos(Arrays.asList(a, b));
		QueryRoomStarResp resp = new QueryRoomStarResp();
		resp.setStarInfo(info);
		// Three levels deep: the response holds star info, which holds a room record and a list of
		// two star records.
		QueryRoomStarInfo back = roundTrip(resp).getStarInfo();
		assertEquals("hall", back.getRoomInfo().getRoomName());
		// Each list element is checked only for the one field set on it, and the order of the list
		// is kept.
		assertEquals(1L, (long) back.getStarInfos().get(0).getYayaId());
		assertEquals("b", back.getStarInfos().get(1).getStarName());

		QueryUserCurrencyReq currency = new QueryUserCurrencyReq();
		currency.setType(Arrays.asList("coin", "gold"));
		assertEquals(Arrays.asList("coin", "gold"), roundTrip(currency).getType());

		ThirdAuthReq third = new ThirdAuthReq();
		third.setFenberixId(5L);             // declared in AuthReq
		third.setT("t");
		// Both the inherited id and the subclass's own field must come back, so the superclass's
		// fields are encoded as well.
		ThirdAuthReq thirdBack = roundTrip(third);
		assertEquals(5L, (long) thirdBack.getFenberixId());
		assertEquals("t", thirdBack.getT());
	}

	@Test
	public void unknownTagsAreSkipped() throws Exception {
		LoginRoomReq req = new LoginRoomReq();
		req.setRoomId(9L);
		byte[] body = TlvUtil.encode(req, store);
		// Prepends one unknown element: a 2-byte tag 99, a 4-byte length 3 and 3 value bytes, 9
		// bytes in all, so allocate(body.length + 9) is filled exactly.
		byte[] withUnknown = ByteBuffer.allocate(body.length + 9).putShort((short) 99).putInt(3).put(new byte[] { 7, 7, 7 })
				.put(body).array();
		// The registry maps 24576 and 19 to LoginRoomReq; the unknown element is skipped by its
		// length, and the room id after it still decodes.
		LoginRoomReq back = (LoginRoomReq) TlvUtil.decode(24576, 19, withUnknown, store);
		assertEquals(9L, (long) back.getRoomId());
		// A pair with no registered class decodes to null instead of throwing.
		assertNull(TlvUtil.decode(1, 1, body, store));
	}
}
