/*
 * Handles the asynchronous reply to a signal POST sent by HttpReqUtils.post. On success it reads
 * moduleId, msgCode and msgId from the response headers and decodes the body into a SignalPacket
 * with the shared TLV store. It then attaches a header built from those values, releases the
 * sequence number and posts the packet on the default EventBus. On a connection failure to a
 * cached address it drops that cache entry and resends once to the plain index URL.
 */
package com.fenberix.network.http;

import android.content.Context;

import com.common.util.log.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.fenberix.config.ConfigManager;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.cache.KeyValueCache;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.identity.ExceptionUtils;
import com.fenberix.network.protocol.identity.SequenceUtil;
import com.fenberix.network.protocol.identity.StringHelper;
import com.fenberix.network.protocol.identity.UrlHelper;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

class SignalResponseHandler extends AsyncHttpResponseHandler {
    private static final String TAG = "HttpProtocolReqUtils";
    /** 开始时间 */
    private final long start;
    /** 当前访问的url */
    private final String url;
    /** 上下文 */
    private final Context context;
    /** 请求参数 */
    private final HttpEntity reqEntity;

    /**
     * 构造方法
     * 
     * @param start
     * @param url
     * @param context
     * @param reqEntity
     */
    SignalResponseHandler(long start, String url, Context context, HttpEntity reqEntity) {
        this.start = start;
        this.url = url;
        this.context = context;
        this.reqEntity = reqEntity;
    }

    /**
     * control success
     * 
     * @param statusCode
     * @param headers
     * @param responseBody
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        Logger.info(TAG, "http statusCode:" + statusCode + ",cast time:" + (System.currentTimeMillis() - start));
        // Each value stays null until a header of that name, compared case-insensitively, parses.
        // A malformed value is logged and left null, and a repeated header overwrites the earlier
        // one.
        Integer moduleId = null;
        Integer msgCode = null;
        Long seqNum = null;
        if (headers != null) {
            for (Header header : headers) {
                if ("moduleId".equalsIgnoreCase(header.getName())) {
                    try {
                        moduleId = Integer.parseInt(header.getValue());
                    }
                    catch (Exception e) {
                        Logger.error(TAG, "moduleId:" + header.getValue() + " is error.");
                    }
                }
                else if ("msgCode".equalsIgnoreCase(header.getName())) {
                    try {
                        msgCode = Integer.parseInt(header.getValue());
                    }
                    catch (Exception e) {
                        Logger.error(TAG, "msgCode:" + header.getValue() + " is error.");
                    }
                }
                else if ("msgId".equalsIgnoreCase(header.getName())) {
                    try {
                        seqNum = Long.parseLong(header.getValue());
                    }
                    catch (Exception e) {
                        Logger.error(TAG, "seqNum:" + header.getValue() + " is error.");
                    }
                }
            }
        }
        Logger.info(TAG, "moduleId:" + moduleId + ",msgCode:" + msgCode + ",seqNum:" + seqNum);
        // Unless all three values parsed, decoding is skipped and no event is posted for this
        // reply.
        if (moduleId != null && msgCode != null && seqNum != null) {
            SignalPacket response = null;
            try {
                response = TlvUtil.decode(moduleId, msgCode, responseBody, YayaChatSdk.tlvStore);
            }
            catch (Exception e) {
                Logger.error(TAG, "decodeTlvSignal failure.exception:" + ExceptionUtils.getStackTrace(e));
                return;
            }
            if (response == null) {
                return;
            }
            Logger.info(TAG, "response:" + response);
            // The header is built from the values read from the response, so subscribers see the
            // seqNum the server returned.
            response.setHeader(TlvUtil.createHeader(seqNum, moduleId, msgCode));
            // 清理
            SequenceUtil.release(seqNum);
            // 广播
            EventBus.getDefault().post(response);
        }
    }

    /**
     * control failed
     * 
     * @param statusCode
     * @param headers
     * @param responseBody
     * @param error
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A retry happens only when the status is 0 and url differs from the current index URL;
        // 401, any status of 500 or above, other codes, or 0 on the plain index URL end here.
        // Example: a request to a URL with a cached entry fails to connect with 0. The entry is
        // removed and the request is resent, using the request headers from getRequestHeaders,
        // with supportRedirect false. If that also gets 0, url now equals the index URL and no
        // further retry follows.
        super.onFailure(statusCode, headers, responseBody, error);
        Logger.info(TAG, "http statusCode:" + statusCode);

        // 如果已经是401或者500错误，就不需要继续重试了
        if (statusCode != 401 && statusCode < 500) {
            // statusCode为0，且当前访问的URL不是原始地址
            if (statusCode == 0 && !StringHelper.isEqual(url, ConfigManager.getInstance().getIndexUrl())) {
                // 清理域名缓存
                KeyValueCache.remove(UrlHelper.buildCacheKey(ConfigManager.getInstance().getIndexUrl()));
                // 不使用缓存地址，重新访问一次
                HttpReqUtils.post(context, getRequestHeaders(), reqEntity, false);
            }
        }
    }
}
