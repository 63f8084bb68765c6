package com.fenberix.common;

/**
 * 结果码
 */
public class ErrorCodes {

	/** 成功 */
	public static final Long CODE_SUCCESS = 0L;
}
