/*
 * Runs one TCP connection of length-prefixed frames. Each frame is a 4-byte length counting the
 * bytes after it, then a 2-byte module id, a 2-byte message code, a 4-byte sequence number and the
 * TLV body. connect must run first: it opens the socket and starts a daemon reader thread, which
 * decodes frames via readFrame and posts each packet to the default EventBus. close sets the
 * closed flag before shutting the socket, so the IOException that close causes ends the reader
 * quietly. Any other read failure posts a DISCONNECTED TypeState instead.
 */
package com.fenberix.network.tcp;

import com.common.util.log.Logger;
import com.fenberix.common.ConnectionState;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.identity.SequenceUtil;
import com.fenberix.network.tlv.TlvStore;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.prinodor.chat.sdk.model.TypeState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

import de.greenrobot.event.EventBus;

/**
 * tcp 长连接：帧 = 长度(4字节, 其后字节数) + 消息号(2字节) + 消息码(2字节) + 序列号(4字节) + TLV 信令体。
 * 读线程把每帧解码后抛到事件总线；非 close() 造成的断开抛出 DISCONNECTED 状态。
 */
public class TcpConnection {

	private static final String TAG = "TcpConnection";

	private static final int CONNECT_TIMEOUT = 10000;

	private final String name;

	private Socket socket;

	private DataOutputStream out;

	private volatile boolean closed = false;

	public TcpConnection(String name) {
		this.name = name;
	}

	public void connect(SocketAddress address) throws IOException {
		socket = new Socket();
		socket.connect(address, CONNECT_TIMEOUT);
		out = new DataOutputStream(socket.getOutputStream());
		final DataInputStream in = new DataInputStream(socket.getInputStream());
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read(in);
			}
		}, "tcp-" + name);
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * The method is synchronized because writeFrame makes several separate writes; without the
	 * lock, two senders could interleave header and body bytes.
	 */
	public synchronized void sendPacket(SignalPacket packet) throws Exception {
		writeFrame(out, packet, YayaChatSdk.tlvStore);
	}

	public void close() {
		closed = true;
		try {
			socket.close();
		} catch (Exception e) {
			Logger.error(TAG, name + " close: " + e);
		}
	}

	private void read(DataInputStream in) {
		try {
			while (true) {
				SignalPacket packet = readFrame(in, YayaChatSdk.tlvStore);
				if (packet != null) {
					SequenceUtil.release(packet.getHeader().getSeq());
					EventBus.getDefault().post(packet);
				}
			}
		} catch (IOException e) {
			if (!closed) {
				Logger.info(TAG, name + " disconnected: " + e);
				EventBus.getDefault().post(new TypeState(name, ConnectionState.DISCONNECTED));
			}
		}
	}

	/**
	 * 写一帧，序列号取自包头（无包头为 0），消息号与消息码取自信令类的注解
	 */
	public static void writeFrame(DataOutputStream out, SignalPacket packet, TlvStore store) throws IOException, IllegalAccessException {
		byte[] body = TlvUtil.encode(packet, store);
		// The length counts the 8 header bytes plus the body, so a 20-byte body gives 28.
		out.writeInt(8 + body.length);
		out.writeShort(TlvUtil.getModuleId(packet));
		out.writeShort(TlvUtil.getMsgCode(packet));
		// Casting the long sequence number to int keeps its low 32 bits; for example, 4294967295
		// is written as -1, and readFrame's mask restores 4294967295.
		out.writeInt(packet.getHeader() != null ? (int) packet.getHeader().getSeq() : 0);
		out.write(body);
		out.flush();
	}

	/**
	 * 读一帧并解码，包头为帧中的序列号、消息号、消息码；未注册或解不开的信令返回 null
	 */
	public static SignalPacket readFrame(DataInputStream in, TlvStore store) throws IOException {
		byte[] body = new byte[in.readInt() - 8];
		// Reading these as unsigned brings module 40960 back as 40960 rather than -24576.
		int moduleId = in.readUnsignedShort();
		int msgCode = in.readUnsignedShort();
		long seq = in.readInt() & 0xFFFFFFFFL;
		// The whole body is consumed before decoding, so a decode failure still leaves the stream
		// at the start of the next frame.
		in.readFully(body);
		try {
			SignalPacket packet = TlvUtil.decode(moduleId, msgCode, body, store);
			if (packet != null) {
				packet.setHeader(TlvUtil.createHeader(seq, moduleId, msgCode));
			}
			return packet;
		} catch (Exception e) {
			Logger.error(TAG, "decode " + moduleId + "/" + msgCode + " failed: " + e);
			return null;
		}
	}
}
