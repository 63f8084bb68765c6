package com.fenberix.network.tcp;

import com.common.util.log.Logger;
import com.fenberix.common.ConnectionState;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.identity.SequenceUtil;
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

	public void sendPacket(SignalPacket packet) throws Exception {
		byte[] body = TlvUtil.encode(packet, YayaChatSdk.tlvStore);
		long seq = packet.getHeader() != null ? packet.getHeader().getSeq() : 0;
		synchronized (this) {
			out.writeInt(8 + body.length);
			out.writeShort(TlvUtil.getModuleId(packet));
			out.writeShort(TlvUtil.getMsgCode(packet));
			out.writeInt((int) seq);
			out.write(body);
			out.flush();
		}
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
				byte[] body = new byte[in.readInt() - 8];
				int moduleId = in.readUnsignedShort();
				int msgCode = in.readUnsignedShort();
				long seq = in.readInt() & 0xFFFFFFFFL;
				in.readFully(body);
				SignalPacket packet = null;
				try {
					packet = TlvUtil.decode(moduleId, msgCode, body, YayaChatSdk.tlvStore);
				} catch (Exception e) {
					Logger.error(TAG, "decode " + moduleId + "/" + msgCode + " failed: " + e);
				}
				if (packet != null) {
					SequenceUtil.release(seq);
					packet.setHeader(TlvUtil.createHeader(seq, moduleId, msgCode));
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
}
