/*
 * Base of every TLV packet: subclasses declare annotated body fields, while the header travels
 * outside the body. It must be set separately, since TlvUtil.decodeBody leaves it null.
 */
package com.fenberix.network.protocol;

/**
 * 信令包基类，字段由 TlvSignalField 注解描述
 */
public abstract class SignalPacket {

	// 包头，不参与 json 序列化
	private transient Header header;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * 包头：序列号、消息号、消息码
	 */
	public static class Header {
		/**
		 * The header is immutable; a new one is built for each packet.
		 */
		private final long seq;
		private final int moduleId;
		private final int msgCode;

		public Header(long seq, int moduleId, int msgCode) {
			this.seq = seq;
			this.moduleId = moduleId;
			this.msgCode = msgCode;
		}

		public long getSeq() {
			return seq;
		}

		public int getModuleId() {
			return moduleId;
		}

		public int getMsgCode() {
			return msgCode;
		}

		@Override
		public String toString() {
			return "Header [seq=" + seq + ", moduleId=" + moduleId + ", msgCode=" + msgCode + "]";
		}
	}
}
