/*
 * Runtime retention lets TlvUtil find annotated fields reflectively; the tag must fit in 16 bits
 * to survive the wire.
 */
package com.fenberix.network.protocol.annotation;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 信令字段：tag 为线上标识，unsigned 为数值的无符号宽度
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TlvSignalField {

	int tag();

	/**
	 * NONE writes an Integer as 4 bytes and a Long as 8.
	 */
	TlvUnsignedKind unsigned() default TlvUnsignedKind.NONE;
}
