/*
 * Posts a JSON string asynchronously on a shared AsyncHttpClient and reports through
 * UploadResponseHandler. The target is chosen as in HttpReqUtils.post: a KeyValueCache entry for
 * the URL's key is attached when present. Otherwise a UrlHelper lookup is awaited up to
 * DNS_WAIT_SECONDS (10 s) and cached if non-empty, and the plain URL is used when neither gives a
 * value.
 */
package com.fenberix.network.http;

import android.content.Context;

import com.fenberix.network.cache.KeyValueCache;
import com.fenberix.network.protocol.identity.StringHelper;
import com.fenberix.network.protocol.identity.UrlHelper;
import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.http.entity.StringEntity;

/**
 * @description 异步 http client
 */
public class YYAsyncHttpClient {
    private static final String TAG = "YYAsyncHttpClient";
    /** client 单例 */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    /** DNS最多等待的秒数 */
    private static final int DNS_WAIT_SECONDS = 10;

    /**
     * 状态成功 0
     */
    public static final int RESULT_SUCC = 0;
    /**
     * 状态失败 -2
     */
    public static final int RESULT_FAIL = -2;
    /**
     * 错误，或超时 -1
     */
    public static final int RESULT_ERROR = -1;

    /**
     * 上传
     * @param context
     * @param httpUrl
     * @param jsonReq json格式报文
     * @param listener 回调参数
     */
    public static void uploadJsonReq(Context context, String httpUrl, String jsonReq, UploadResultListener listener) {
        String cacheKey = UrlHelper.buildCacheKey(httpUrl);
        String cache = null;
        try {
            cache = KeyValueCache.get(cacheKey);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        String requestUrl;
        if (StringHelper.isNotEmpty(cache)) {
            requestUrl = UrlHelper.attachCache(httpUrl, cache);
        }
        else {
            // Blocks the caller for up to 10 s on a miss. Any exception from the lookup, or from
            // storing or attaching it, falls back to httpUrl.
            Future<String> task = UrlHelper.fetchAsync(cacheKey);
            try {
                cache = task.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (StringHelper.isNotEmpty(cache)) {
                    KeyValueCache.put(cacheKey, cache);
                    requestUrl = UrlHelper.attachCache(httpUrl, cache);
                }
                else {
                    requestUrl = httpUrl;
                }
            }
            catch (Exception e) {
                requestUrl = httpUrl;
            }
        }
        try {
            // 设置重试次数与超时
            httpClient.setMaxRetriesAndTimeout(10, 30000);
            // The retry settings just set apply to the shared client, so they affect every later
            // request through it. If building the entity or posting throws, the listener gets
            // RESULT_ERROR (-1) with the exception message instead of a handler callback.
            StringEntity reqEntity = new StringEntity(jsonReq, "utf-8");
            // 请求使用缓存或解析出的地址，没有时用原始地址
            httpClient.post(context, requestUrl, reqEntity, "application/json", new UploadResponseHandler(listener));
        }
        catch (Exception e) {
            e.printStackTrace();
            listener.notify(YYAsyncHttpClient.RESULT_ERROR, e.getMessage());
        }
    }
}
