package com.fenberix.network.http;

/**
 * HTTP 请求结果回调
 */
public interface UploadResultListener {

	/**
	 * @param status YYAsyncHttpClient / HttpReqUtilsNew result code (0 success)
	 * @param msg reply body, or the error text
	 */
	void notify(int status, String msg);
}
