/*
 * Builds upload URLs for pictures, voice and general files and posts the file from disk
 * asynchronously. uploadFile, and the uploadPic and uploadVoice overloads that delegate to it,
 * target getTableUploadUrl() plus "/table_up?". The typed uploadPic targets getBaseUrl() plus
 * "table_pic?" and adds an x parameter. Every path ends in httpUploadFile, whose
 * UploadResponseHandler reports the outcome to the listener.
 */
package com.fenberix.network.http;

import android.util.Log;

import com.prinodor.chat.sdk.YayaChatSdk;
import com.fenberix.network.protocol.identity.PhoneUtil;
import com.fenberix.network.protocol.identity.FileHashUtils;
import com.fenberix.config.ConfigManager;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;

import org.apache.http.entity.FileEntity;

/**
 * http上传帮助类
 */
public class HttpReqUtilsNew {
    private static final String TAG = HttpReqUtilsNew.class.getSimpleName();

    /**
     * 状态成功 0
     */
    public static final int RESULT_SUCC = 0;
    /**
     * 状态失败 -1
     */
    public static final int RESULT_FAIL = -1;


    /*
	 * 表中图片类型
	 */
    /**
     * key 图片类型为长期
     */
    public static final String type_permanent = "0";
    /**
     * key 图片类型为一年
     */
    public static final String type_year = "1";
    /**
     * key 图片类型为6个月
     */
    public static final String type_6_months = "2";
    /**
     * key 图片类型为3个月
     */
    public static final String type_3_months = "3";
    /**
     * key 图片类型为1个月
     */
    public static final String type_1_months = "4";
    /**
     * key 图片类型为2周
     */
    public static final String type_2_week = "5";
    /**
     * key 图片类型为1周
     */
    public static final String type_1_week = "6";
    /**
     * key 图片类型为3天
     */
    public static final String type_3_day = "7";
    /**
     * key 图片类型为1天
     */
    public static final String type_1_day = "8";
    /**
     * key 图片类型为6小时
     */
    public static final String type_6_hours = "9";





    public static void uploadPic(String path, String fileName, UploadResultListener listener) {
        uploadFile(path, fileName, listener);
    }

    /**
     * 上传图片文件
     * @param path
     * @param fileName
     * @param type 图片类型
     * @param listener
     */
    public static void uploadPic(String path, String fileName, int type, UploadResultListener listener) {
        // path is appended straight after the appId value, so unless it starts with "&" its text
        // becomes part of t. type is written as a number: passing 2 gives "&x=2", matching the
        // string type_6_months.
        String uploadUrl = ConfigManager.getInstance().getBaseUrl() + "table_pic?";
        String addHead = uploadUrl + "f=" + FileHashUtils.getMd5(fileName) + "&t=" + PhoneUtil.getAppId() + path
                + "&x=" + type;
        Log.d(TAG, "uploadUrl:" + addHead);
        httpUploadFile(addHead, fileName, listener);
    }

    public static void uploadVoice(String path, String fileName, UploadResultListener listener) {
        uploadFile(path, fileName, listener);
    }

    public static void uploadFile(String path, String fileName, UploadResultListener listener) {
        String uploadUrl = ConfigManager.getInstance().getTableUploadUrl() + "/table_up?";
        String addHead = uploadUrl + "f=" + FileHashUtils.getMd5(fileName) + "&t=" + PhoneUtil.getAppId() + path;
        Log.d(TAG, "uploadUrl:" + addHead);
        httpUploadFile(addHead, fileName, listener);
    }

    /**
     * post
     * @param url
     * @param filename
     * @param listener
     */
    public synchronized static void httpUploadFile(String url, String filename, final UploadResultListener listener) {
        // A new AsyncHttpClient per upload; synchronized only serializes building and dispatching,
        // since post returns before the upload finishes.
        AsyncHttpClient client = new AsyncHttpClient();

        // filename is used as a filesystem path, and that file is streamed as the body with the
        // same content type given to post.
        File file = new File(filename);
        FileEntity reqEntity = new FileEntity(file, "application/java-achive");

        client.post(YayaChatSdk.context, url, reqEntity, "application/java-achive",
                new UploadResponseHandler(listener));
    }
}
