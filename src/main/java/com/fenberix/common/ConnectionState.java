/*
 * Whether the connection is up or down.
 */
package com.fenberix.common;

/**
 * 连接状态
 */
public enum ConnectionState {
	CONNECTED, DISCONNECTED
}
