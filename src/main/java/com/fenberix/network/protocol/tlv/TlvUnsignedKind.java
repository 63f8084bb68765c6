package com.fenberix.network.protocol.tlv;

/**
 * 数值字段的线上宽度：NONE 按 Java 类型的宽度，UINT16 两字节，UINT32 四字节
 */
public enum TlvUnsignedKind {
	NONE, UINT16, UINT32
}
