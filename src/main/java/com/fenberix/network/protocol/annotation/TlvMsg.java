/*
 * Runtime retention lets TlvUtil read these two ids off a packet class for registry keys and
 * headers.
 */
package com.fenberix.network.protocol.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 信令包的消息号与消息码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TlvMsg {

	int moduleId();

	int msgCode();
}
