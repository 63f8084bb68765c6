/*
 * Passes the result of an asynchronous upload to an UploadResultListener using YYAsyncHttpClient's
 * codes: RESULT_SUCC with the response text on success, RESULT_FAIL with the text on failure.
 */
package com.fenberix.network.http;

import com.common.util.log.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

class UploadResponseHandler extends AsyncHttpResponseHandler {
    private static final String TAG = "YYAsyncHttpClient";
    private final UploadResultListener listener;

    /**
     * 构造方法
     * 
     * @param listener
     */
    UploadResponseHandler(UploadResultListener listener) {
        this.listener = listener;
    }

    /**
     * control success
     * 
     * @param statusCode
     * @param content
     */
    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        Logger.info(TAG, "uploadReq success statusCode:" + statusCode + ", content:" + content);
        // 回调
        try {
            // If the listener throws while handling success, it is called again with RESULT_FAIL
            // and a fixed message, so one upload can notify it twice.
            listener.notify(YYAsyncHttpClient.RESULT_SUCC, content);
        }
        catch (Exception e) {
            listener.notify(YYAsyncHttpClient.RESULT_FAIL, "content decrypt is fail.");
        }
    }

    /**
     * control failed
     * 
     * @param statusCode
     * @param error
     * @param content
     */
    @Override
    public void onFailure(int statusCode, Throwable error, String content) {
        super.onFailure(statusCode, error, content);
        Logger.info(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
        // 上传失败，直接通知失败
        listener.notify(YYAsyncHttpClient.RESULT_FAIL, content);
    }

}
