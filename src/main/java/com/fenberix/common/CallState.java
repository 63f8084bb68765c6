/*
 * Two states of a call: idle, or one under way.
 */
package com.fenberix.common;

/**
 * 通话状态
 */
public enum CallState {
	IDLE, ACTIVE
}
