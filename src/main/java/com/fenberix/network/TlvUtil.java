/*
 * Converts signal packets to TLV bodies and back by reflection over their TlvSignalField fields,
 * including inherited ones. encode writes each non-null field, repeating the tag once per list
 * element and recursing into nested packets. decode finds the class by module id and message code
 * in a TlvStore from createRegistry, then fills fields by tag. All numbers are big-endian.
 */
package com.fenberix.network;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.packet.access.HeartBeatReq;
import com.fenberix.network.protocol.packet.access.HeartBeatResp;
import com.fenberix.network.protocol.packet.access.NeedLoginNotify;
import com.fenberix.network.protocol.packet.access.ReconnectReq;
import com.fenberix.network.protocol.packet.access.ReconnectResp;
import com.fenberix.network.protocol.packet.access.TokenResp;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.NeedLoginRoomNotify;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsReq;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsResp;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatReq;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatResp;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgReq;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgResp;
import com.fenberix.network.protocol.packet.gift.QueryItemsReq;
import com.fenberix.network.protocol.packet.gift.QueryItemsResp;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarReq;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarResp;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyReq;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyResp;
import com.fenberix.network.protocol.packet.gift.UserGiveGiftReq;
import com.fenberix.network.protocol.packet.gift.UserGiveGiftResp;
import com.fenberix.network.protocol.packet.login.AuthReq;
import com.fenberix.network.protocol.packet.login.AuthResp;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoReq;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoResp;
import com.fenberix.network.protocol.packet.login.RegisterReq;
import com.fenberix.network.protocol.packet.login.RegisterResp;
import com.fenberix.network.protocol.packet.login.ThirdAuthReq;
import com.fenberix.network.protocol.packet.login.ThirdAuthResp;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardReq;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardResp;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.tlv.TlvStore;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * TLV 信令编解码：每个字段为 tag(2字节) + 长度(4字节) + 值，按字段注解的 tag 读写
 */
public class TlvUtil {

	/**
	 * 整包收发的信令类（只嵌套传输的值对象不在其中）
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends SignalPacket>[] PACKETS = new Class[] { HeartBeatReq.class, HeartBeatResp.class,
			NeedLoginNotify.class, ReconnectReq.class, ReconnectResp.class, TokenResp.class, RegisterReq.class,
			RegisterResp.class, AuthReq.class, AuthResp.class, ThirdAuthReq.class, ThirdAuthResp.class,
			BindCpUserInfoReq.class, BindCpUserInfoResp.class, GetRoomUserNumberReq.class, GetRoomUserNumberResp.class,
			LoginRoomReq.class, LoginRoomResp.class, LogoutRoomReq.class, LogoutRoomResp.class, NeedLoginRoomNotify.class,
			QueryRoomsReq.class, QueryRoomsResp.class, RoomHeartbeatReq.class, RoomHeartbeatResp.class,
			RoomKickNotify.class, RoomTextNotify.class, SendRoomMsgReq.class, SendRoomMsgResp.class, QueryItemsReq.class,
			QueryItemsResp.class, QueryRoomStarReq.class, QueryRoomStarResp.class, QueryUserCurrencyReq.class,
			QueryUserCurrencyResp.class, UserGiveGiftReq.class, UserGiveGiftResp.class, QueryAppBillboardReq.class,
			QueryAppBillboardResp.class };

	/**
	 * Each class in PACKETS must carry TlvMsg, because it is read here without a null check;
	 * nested value objects stay unregistered.
	 */
	public static TlvStore createRegistry() {
		TlvStore store = new TlvStore();
		for (Class<? extends SignalPacket> clazz : PACKETS) {
			TlvMsg msg = clazz.getAnnotation(TlvMsg.class);
			store.register(msg.moduleId(), msg.msgCode(), clazz);
		}
		return store;
	}

	public static SignalPacket.Header createHeader(long seq, int moduleId, int msgCode) {
		return new SignalPacket.Header(seq, moduleId, msgCode);
	}

	/**
	 * A class without TlvMsg gives 0 here and in getMsgCode rather than throwing.
	 */
	public static int getModuleId(SignalPacket packet) {
		TlvMsg msg = packet.getClass().getAnnotation(TlvMsg.class);
		return msg == null ? 0 : msg.moduleId();
	}

	public static int getMsgCode(SignalPacket packet) {
		TlvMsg msg = packet.getClass().getAnnotation(TlvMsg.class);
		return msg == null ? 0 : msg.msgCode();
	}

	/**
	 * 编码信令体
	 */
	public static byte[] encode(SignalPacket packet, TlvStore store) throws IOException, IllegalAccessException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// A null field writes nothing, and so does an empty list.
		for (Field field : fields(packet.getClass())) {
			TlvSignalField tlv = field.getAnnotation(TlvSignalField.class);
			Object value = field.get(packet);
			// Each list element becomes its own entry under the field's tag. For example, a
			// List<String> ["a","b"] with tag 5 gives two tag-5 entries, which decodeBody collects
			// back in order.
			if (value instanceof List) {
				for (Object element : (List<?>) value) {
					writeValue(out, tlv, element, store);
				}
			} else if (value != null) {
				writeValue(out, tlv, value, store);
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * 按注册表解码信令体，未注册的信令返回 null，未知 tag 跳过
	 */
	public static SignalPacket decode(int moduleId, int msgCode, byte[] body, TlvStore store) throws Exception {
		Class<? extends SignalPacket> clazz = store.get(moduleId, msgCode);
		// A zero-length body is not null: it yields an instance with every field at its default.
		if (clazz == null || body == null) {
			return null;
		}
		return decodeBody(clazz, body);
	}

	private static SignalPacket decodeBody(Class<?> clazz, byte[] body) throws Exception {
		// The class needs an accessible no-argument constructor; the header stays unset, and only
		// body fields are filled.
		SignalPacket packet = (SignalPacket) clazz.getDeclaredConstructor().newInstance();
		List<Field> fields = fields(clazz);
		ByteBuffer buffer = ByteBuffer.wrap(body);
		// Each pass consumes one entry: an unsigned 2-byte tag, a 4-byte length, then the value. A
		// truncated body throws BufferUnderflowException, and a negative length throws
		// NegativeArraySizeException.
		while (buffer.hasRemaining()) {
			int tag = buffer.getShort() & 0xFFFF;
			byte[] value = new byte[buffer.getInt()];
			buffer.get(value);
			// The first field with the tag wins; the value is consumed before matching, so an
			// unmatched entry still leaves the next tag aligned.
			for (Field field : fields) {
				if (field.getAnnotation(TlvSignalField.class).tag() != tag) {
					continue;
				}
				if (List.class.isAssignableFrom(field.getType())) {
					// The list's declared type argument must be a concrete class such as
					// List<Long>; a wildcard would fail this cast.
					Class<?> elementType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
					@SuppressWarnings("unchecked")
					List<Object> list = (List<Object>) field.get(packet);
					// A list field is created on its first entry, so with no entries it keeps the
					// constructor's value.
					if (list == null) {
						list = new ArrayList<Object>();
						field.set(packet, list);
					}
					list.add(readValue(elementType, value));
				} else {
					// A repeated tag on a non-list field overwrites, so the last entry wins.
					field.set(packet, readValue(field.getType(), value));
				}
				break;
			}
		}
		return packet;
	}

	/**
	 * 带 TlvSignalField 注解的字段，含父类字段
	 */
	private static List<Field> fields(Class<?> clazz) {
		List<Field> result = new ArrayList<Field>();
		// Subclass fields come first, then those of each superclass up to, but not including,
		// SignalPacket.
		for (Class<?> c = clazz; c != null && c != SignalPacket.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Annotated static fields are ignored; setAccessible opens private fields to get
				// and set.
				if (field.isAnnotationPresent(TlvSignalField.class) && !Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					result.add(field);
				}
			}
		}
		return result;
	}

	private static void writeValue(DataOutputStream out, TlvSignalField tlv, Object value, TlvStore store)
			throws IOException, IllegalAccessException {
		byte[] data;
		// Width follows the value's runtime type, not the field's declared type; Byte is 1 byte
		// and Short 2, whatever the annotation says.
		if (value instanceof String) {
			data = ((String) value).getBytes(StandardCharsets.UTF_8);
		} else if (value instanceof byte[]) {
			data = (byte[]) value;
		} else if (value instanceof Byte) {
			data = new byte[] { (Byte) value };
		} else if (value instanceof Short) {
			data = ByteBuffer.allocate(2).putShort((Short) value).array();
		} else if (value instanceof Integer) {
			int v = (Integer) value;
			// UINT16 keeps the low 16 bits: 70000 (0x11170) is written as 0x1170 and reads back as
			// 4464.
			data = tlv.unsigned() == TlvUnsignedKind.UINT16 ? ByteBuffer.allocate(2).putShort((short) v).array()
					: ByteBuffer.allocate(4).putInt(v).array();
		} else if (value instanceof Long) {
			long v = (Long) value;
			// UINT32 keeps the low 32 bits: -1L goes out as FF FF FF FF and reads back as
			// 4294967295.
			data = tlv.unsigned() == TlvUnsignedKind.UINT32 ? ByteBuffer.allocate(4).putInt((int) v).array()
					: ByteBuffer.allocate(8).putLong(v).array();
		} else if (value instanceof SignalPacket) {
			// A nested packet is encoded recursively into one value under this tag.
			data = encode((SignalPacket) value, store);
		} else {
			// Any other type, for example Boolean, aborts the whole encode.
			throw new IllegalArgumentException("unsupported tlv value of tag " + tlv.tag() + ": " + value.getClass());
		}
		// Only the low 16 bits of the tag are written, so a tag above 65535 never matches on
		// decode. For example, "hi" under tag 3 is 00 03 00 00 00 02 68 69.
		out.writeShort(tlv.tag());
		out.writeInt(data.length);
		out.write(data);
	}

	/**
	 * 数值按长度解码：两字节为 UINT16，四字节的 Long 为 UINT32
	 */
	private static Object readValue(Class<?> type, byte[] value) throws Exception {
		ByteBuffer buffer = ByteBuffer.wrap(value);
		if (type == String.class) {
			// Strings are UTF-8 on both sides; a byte[] field receives the value array itself.
			return new String(value, StandardCharsets.UTF_8);
		} else if (type == byte[].class) {
			return value;
		} else if (type == Byte.class || type == byte.class) {
			// Byte and Short read only the leading bytes; too few bytes throw
			// BufferUnderflowException.
			return Byte.valueOf(buffer.get());
		} else if (type == Short.class || type == short.class) {
			return Short.valueOf(buffer.getShort());
		} else if (type == Integer.class || type == int.class) {
			// A 2-byte FF FF gives 65535; any other length reads the first 4 bytes as a signed
			// int.
			return Integer.valueOf(value.length == 2 ? buffer.getShort() & 0xFFFF : buffer.getInt());
		} else if (type == Long.class || type == long.class) {
			// Otherwise the first 8 bytes are read as a signed long, so a 2-byte Long value
			// throws.
			return Long.valueOf(value.length == 4 ? buffer.getInt() & 0xFFFFFFFFL : buffer.getLong());
		} else if (SignalPacket.class.isAssignableFrom(type)) {
			// Nested packets reuse the same loop with the declared class, skipping the registry.
			return decodeBody(type, value);
		}
		throw new IllegalArgumentException("unsupported tlv field type " + type);
	}
}
