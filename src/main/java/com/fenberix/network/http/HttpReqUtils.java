/*
 * Sends the SDK's HTTP requests in two styles. httpPostRequest, httpUploadRequest and
 * httpGetRequest block the caller. Each builds a fresh DefaultHttpClient per attempt and retries
 * up to MAX_RECONNECT_TIMES times, but only when an exception is thrown. Each returns the body of
 * a 200 reply, or an empty string otherwise. The two post methods are asynchronous: the public one
 * TLV-encodes a SignalPacket and adds routing headers. The package-level one picks the target URL
 * from KeyValueCache or a UrlHelper lookup and sends on the shared AsyncHttpClient, and
 * SignalResponseHandler then decodes the reply or retries.
 */
package com.fenberix.network.http;

import android.content.Context;

import com.common.util.log.Logger;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.fenberix.config.ConfigManager;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.cache.KeyValueCache;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.identity.PhoneUtil;
import com.fenberix.network.protocol.identity.ExceptionUtils;
import com.fenberix.network.protocol.identity.NetworkUtil;
import com.fenberix.network.protocol.identity.StringHelper;
import com.fenberix.network.protocol.identity.UrlHelper;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * @description HttpProtocolUtil
 */
public class HttpReqUtils {
    /**
     * Same tag as SignalResponseHandler, so log lines for a signal request and its reply appear
     * under one name.
     */
    private static final String TAG = "HttpProtocolReqUtils";
    /** 重连次数 */
    private static final int MAX_RECONNECT_TIMES = 3;

    /** DNS最多等待的秒数 */
    private static final int DNS_WAIT_SECONDS = 5;

    /** 异步请求 client */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * 发送普通的业务请求
     * 
     * @param indexAddress
     * @param parameters
     * @return
     */
    public static String httpPostRequest(String indexAddress, List<NameValuePair> parameters) {
        // A null or empty address returns "" with no network call, the same value a failed or
        // non-200 request gives.
        if (indexAddress == null || indexAddress.length() == 0) {
            return "";
        }

        HttpPost httpPost = null;
        HttpClient httpclient = null;
        String result = "";
        try {
            // At most three attempts. A non-200 status still hits break after one attempt, so only
            // exceptions such as timeouts cause a retry. If the third attempt also throws, the
            // catch skips its retry branch, finally releases the client, and the loop ends with
            // result still "".
            for (int i = 0; i < MAX_RECONNECT_TIMES; i++) {
                httpPost = new HttpPost(indexAddress);
                Logger.info(TAG, "httpPostRequest: " + indexAddress);
                try {
                    HttpParams httpParameters = new BasicHttpParams();
                    // Connection and socket read timeouts are both 10 000 ms, so one failing
                    // attempt can wait about 10 s to connect and again up to 10 s between reads.
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 10000);
                    httpclient = new DefaultHttpClient(httpParameters);

                    // When NetworkUtil reports TYPE_WAP, the request goes through the fixed HTTP
                    // proxy host and port below; other network types set no proxy here.
                    int type = NetworkUtil.getNetworkType(YayaChatSdk.context);
                    if (type == NetworkUtil.TYPE_WAP) {
                        HttpHost proxy = new HttpHost("10.0.0.200", 80, "http");
                        httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                    }
                    // A null list is swapped for an empty one so UrlEncodedFormEntity builds an
                    // empty form body.
                    if (parameters == null) {
                        parameters = new ArrayList<NameValuePair>();
                    }
                    httpPost.setEntity(new UrlEncodedFormEntity(parameters, "utf-8"));
                    HttpResponse httpResponse = httpclient.execute(httpPost);

                    int statusCode = httpResponse.getStatusLine().getStatusCode(); // 获取返回码
                    if (statusCode == HttpStatus.SC_OK) {
                        // The body is read here, inside the try, because finally shuts down this
                        // client's connection manager straight after.
                        result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        Logger.info(TAG, "httpPostRequest result: " + result);
                    }
                    break;
                }
                catch (Exception e) {
                    // On the first two failures the client and request are released and nulled, so
                    // the finally block skips them and the next attempt starts with new objects.
                    if (i < MAX_RECONNECT_TIMES - 1) {
                        Logger.info(TAG, "httpPostRequest 连接超时，第" + (i + 1) + "次重新连接");
                        // 释放资源
                        if (httpclient != null) {
                            httpclient.getConnectionManager().shutdown();
                            httpclient = null;
                        }
                        if (httpPost != null) {
                            if (!httpPost.isAborted()) {
                                httpPost.abort();
                            }
                            httpPost = null;
                        }
                        continue;
                    }
                }
                finally {
                    // 释放资源
                    if (httpclient != null) {
                        httpclient.getConnectionManager().shutdown();
                    }
                    if (httpPost != null && !httpPost.isAborted()) {
                        httpPost.abort();
                    }
                }
            }
        }
        catch (Exception e) {
            // Catches what is thrown outside the per-attempt try, such as HttpPost rejecting a
            // malformed address, and returns the current result.
            Logger.info(TAG, "httpPostRequest  error : " + e.getMessage());
        }

        return result;
    }

    /**
     * 
     * 封装上传文件并返回response信息的http请求
     * 
     * @param indexAddress
     * @param data
     * @return
     */
    public static String httpUploadRequest(String indexAddress, byte[] data) {
        if (indexAddress == null || indexAddress.length() == 0) {
            return "";
        }
        // Empty data returns "" without sending, just like an empty address.
        if (data == null || data.length == 0) {
            return "";
        }

        HttpPost httpPost = null;
        HttpClient httpclient = null;
        String result = "";
        try {
            // Same retry rules as httpPostRequest: up to three attempts, retried only on
            // exceptions, and "" for non-200 replies.
            for (int i = 0; i < MAX_RECONNECT_TIMES; i++) {
                httpPost = new HttpPost(indexAddress);
                Logger.info(TAG, "httpPostRequest: " + indexAddress);
                try {
                    HttpParams httpParameters = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 10000);
                    httpclient = new DefaultHttpClient(httpParameters);

                    // The raw bytes form the whole body; no WAP proxy is configured in this
                    // method.
                    httpPost.setEntity(new ByteArrayEntity(data));
                    HttpResponse httpResponse = httpclient.execute(httpPost);

                    int statusCode = httpResponse.getStatusLine().getStatusCode(); // 获取返回码
                    if (statusCode == HttpStatus.SC_OK) {
                        result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        Logger.info(TAG, "httpPostRequest result: " + result);
                    }
                    break;
                }
                catch (Exception e) {
                    if (i < MAX_RECONNECT_TIMES - 1) {
                        Logger.info(TAG, "httpPostRequest 连接超时，第" + (i + 1) + "次重新连接");
                        // 释放资源
                        if (httpclient != null) {
                            httpclient.getConnectionManager().shutdown();
                            httpclient = null;
                        }
                        if (httpPost != null) {
                            if (!httpPost.isAborted()) {
                                httpPost.abort();
                            }
                            httpPost = null;
                        }
                        continue;
                    }
                }
                finally {
                    // 释放资源
                    if (httpclient != null) {
                        httpclient.getConnectionManager().shutdown();
                    }
                    if (httpPost != null && !httpPost.isAborted()) {
                        httpPost.abort();
                    }
                }
            }
        }
        catch (Exception e) {
            Logger.info(TAG, "httpPostRequest  error : " + e.getMessage());
        }

        return result;
    }

    /**
     * 发送普通的业务请求
     * 
     * @param indexAddress
     * @return
     */
    public static String httpGetRequest(String indexAddress) {
        HttpGet httpget = null;
        HttpClient httpclient = null;
        String result = "";
        try {
            for (int i = 0; i < MAX_RECONNECT_TIMES; i++) {
                httpget = new HttpGet(indexAddress);
                Logger.info(TAG, "httpGetRequest：" + indexAddress);
                try {
                    HttpParams httpParameters = new BasicHttpParams();
                    // Timeouts are 30 000 ms, three times the POST methods', so three failed
                    // connects alone can take about 90 s.
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 30000);
                    httpclient = new DefaultHttpClient(httpParameters);

                    int type = NetworkUtil.getNetworkType(YayaChatSdk.context);
                    if (type == NetworkUtil.TYPE_WAP) {
                        HttpHost proxy = new HttpHost("10.0.0.200", 80, "http");
                        httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                    }

                    HttpResponse httpResponse = httpclient.execute(httpget);

                    int statusCode = httpResponse.getStatusLine().getStatusCode(); // 获取返回码
                    if (statusCode == HttpStatus.SC_OK) {
                        // No charset is passed, so text is decoded with the charset from the
                        // reply's Content-Type or the HttpClient default, whereas the POST methods
                        // force UTF-8.
                        result = EntityUtils.toString(httpResponse.getEntity());
                        Logger.info(TAG, "httpGetRequest result: " + result);
                    }
                    break;
                }
                catch (Exception e) {
                    if (i < MAX_RECONNECT_TIMES - 1) {
                        Logger.info(TAG, "httpGetRequest 连接超时，第" + (i + 1) + "次重新连接");
                        // 释放资源
                        if (httpclient != null) {
                            httpclient.getConnectionManager().shutdown();
                            httpclient = null;
                        }
                        if (httpget != null) {
                            if (!httpget.isAborted()) {
                                httpget.abort();
                            }
                            httpget = null;
                        }
                        continue;
                    }
                }
                finally {
                    // 释放资源
                    if (httpclient != null) {
                        httpclient.getConnectionManager().shutdown();
                    }
                    if (httpget != null && !httpget.isAborted()) {
                        httpget.abort();
                    }
                }
            }
        }
        catch (Exception e) {
            Logger.info(TAG, "httpGetRequest  error : " + e.getMessage());
        }

        return result;
    }

    /**
     * 
     * Signal体POST交易，并且将返回后的Signal体转换成SignalPacket并且抛在事件总线中。
     * 
     * @param packet
     *            发送的
     * @param moduleId
     * @param msgCode
     * @param seqNum
     */
    public static void post(Context context, SignalPacket packet, int moduleId, int msgCode, long seqNum, String httpUrl) {
        Logger.info(TAG, "post signal:" + packet);
        // SignalResponseHandler reads headers with the same names moduleId, msgCode and msgId from
        // the response to decode it. httpUrl travels only as the flag header; the address posted
        // to is chosen in the next post from ConfigManager.
        Header[] headers = { new BasicHeader("appId", PhoneUtil.getAppId()),
                new BasicHeader("moduleId", String.valueOf(moduleId)),
                new BasicHeader("msgCode", String.valueOf(msgCode)), new BasicHeader("msgId", String.valueOf(seqNum)),
                new BasicHeader("flag", httpUrl) };

        byte[] result;
        try {
            // On encoding failure the packet is only logged: nothing is sent and no event is
            // posted for seqNum.
            result = TlvUtil.encode(packet, YayaChatSdk.tlvStore);
        }
        catch (Exception e) {
            Logger.error(TAG, "encodeTlvSignal failure.exception:" + ExceptionUtils.getStackTrace(e));
            return;
        }

        HttpEntity reqEntity;
        // A null encoding is still sent, with a null entity.
        if (result != null) {
            reqEntity = new ByteArrayEntity(result);
        }
        else {
            reqEntity = null;
        }
        post(context, headers, reqEntity, true);
    }

    /**
     * post
     * 
     * @param context
     * @param headers
     * @param reqEntity
     * @param supportRedirect
     */
    static void post(Context context, Header[] headers, HttpEntity reqEntity, final boolean supportRedirect) {
        // start is passed into SignalResponseHandler so it can log the round-trip time.
        final long start = System.currentTimeMillis();
        // 当前访问的请求地址
        String httpUrl = ConfigManager.getInstance().getIndexUrl();
        // With supportRedirect, the index URL gets the KeyValueCache entry stored under
        // UrlHelper.buildCacheKey of that URL. SignalResponseHandler passes false when it retries,
        // so its retry goes to the plain index URL.
        if (supportRedirect) {
            String cacheKey = UrlHelper.buildCacheKey(httpUrl);
            String cache = KeyValueCache.get(cacheKey);
            if (StringHelper.isNotEmpty(cache)) {
                httpUrl = UrlHelper.attachCache(httpUrl, cache);
            }
            else {
                // On a cache miss this thread blocks up to DNS_WAIT_SECONDS (5 s) for the async
                // lookup. A timeout or failure leaves result null and the plain index URL is used.
                // A non-empty result is cached for later calls, then attached.
                Future<String> task = UrlHelper.fetchAsync(cacheKey);
                String result = null;
                try {
                    result = task.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (StringHelper.isNotEmpty(result)) {
                    KeyValueCache.put(cacheKey, result);
                    httpUrl = UrlHelper.attachCache(httpUrl, result);
                }
            }
        }

        // The final httpUrl goes to the handler so onFailure can compare it with the index URL to
        // see whether a cached entry was used.
        httpClient.post(context, httpUrl, headers, reqEntity, "application/octet-stream",
                new SignalResponseHandler(start, httpUrl, context, reqEntity));
    }

}
