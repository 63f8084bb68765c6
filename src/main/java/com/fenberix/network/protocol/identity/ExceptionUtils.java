package com.fenberix.network.protocol.identity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常工具
 */
public class ExceptionUtils {

	/**
	 * The throwable's printStackTrace output (with its causes) as one string.
	 */
	public static String getStackTrace(Throwable t) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		t.printStackTrace(printWriter);
		printWriter.flush();
		return writer.toString();
	}
}
