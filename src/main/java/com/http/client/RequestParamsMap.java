/*
 * Holds request parameters in four concurrent maps (plain strings, files, streams and nested
 * objects) and turns them into name=value pairs. getParamList joins the string map with a
 * flattened form of the object map, where flattenParams walks nested maps, lists, arrays and sets
 * into bracketed keys. getParamString then URL-encodes that list as UTF-8. File and stream entries
 * never reach the list and show up only as placeholders in toString.
 */
package com.http.client;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParamsMap {
    protected ConcurrentHashMap<String, String> stringParams;
    protected ConcurrentHashMap<String, ?> fileParams;
    protected ConcurrentHashMap<String, ?> streamParams;
    protected ConcurrentHashMap<String, Object> objectParams;

    /**
     * Builds a readable, unencoded dump in the order strings, streams, files, then flattened
     * objects, writing STREAM or FILE instead of the content; an ampersand is added only once
     * something has already been written.
     */
    @Override
    public String toString() {

        StringBuilder result = new StringBuilder();

        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            if (result.length() > 0) result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        for (ConcurrentHashMap.Entry<String, ?> entry : streamParams.entrySet()) {
            if (result.length() > 0) result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append("STREAM");
        }

        for (ConcurrentHashMap.Entry<String, ?> entry : fileParams.entrySet()) {
            if (result.length() > 0) result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }

        for (BasicNameValuePair kv : flattenParams(null, objectParams)) {
            if (result.length() > 0) result.append("&");

            result.append(kv.getName());
            result.append("=");
            result.append(kv.getValue());
        }

        return result.toString();
    }

    /**
     * Stream and file parameters are left out here; string entries follow the map's iteration
     * order, while object entries follow sorted key order.
     */
    protected List<BasicNameValuePair> getParamList() {
        List<BasicNameValuePair> paramList = new LinkedList<BasicNameValuePair>();
        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            paramList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        paramList.addAll(flattenParams(null, objectParams));
        return paramList;
    }

    /**
     * Recursively turns a value into pairs. Map keys are sorted and nested as key[sub], list and
     * array items get key[], set items reuse key, strings become one pair, and any other type,
     * such as an Integer, yields nothing. For example, {user: {name: x, tags: [a, b]}} gives
     * user[name]=x, user[tags][]=a and user[tags][]=b.
     */
    private List<BasicNameValuePair> flattenParams(String key, Object value) {
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            List<String> list = new ArrayList<String>(map.keySet());
            Collections.sort(list);  // consistent ordering when generating key=val elements
            for (String nestedKey : list) {
                Object nestedValue = map.get(nestedKey);
                // Null map values are skipped; at the top level, where key is null, the map key is
                // used as it stands.
                if (nestedValue != null) {
                    if (key != null) {
                        nestedKey = String.format("%s[%s]", key, nestedKey);
                    }
                    params.addAll(flattenParams(nestedKey, nestedValue));
                }
            }
        } else if (value instanceof List) {
            for (Object nestedValue : (List) value) {
                params.addAll(flattenParams(String.format("%s[]", key), nestedValue));
            }
        } else if (value instanceof Object[]) {
            for (Object nestedValue : (Object[]) value) {
                params.addAll(flattenParams(String.format("%s[]", key), nestedValue));
            }
        } else if (value instanceof Set) {
            for (Object nestedValue : (Set) value) {
                params.addAll(flattenParams(key, nestedValue));
            }
        } else if (value instanceof String) {
            params.add(new BasicNameValuePair(key, (String) value));
        }
        return params;
    }

    protected String getParamString() {
        return URLEncodedUtils.format(getParamList(), "UTF-8");
    }

}
