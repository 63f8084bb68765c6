/*
 * Callback contract for one HTTP request's lifecycle: the request URI, raw response and headers,
 * start, finish and retry events, and failures with status, headers, body and cause.
 */
package com.http.client;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public interface ResponseCallback {

    public void handleUri(URI requestURI);

    public void handleResponse(HttpResponse response);

    public void handleHeaders(Header[] headers);

    public void onStart();

    public void onFinish();

    public void onRetry();

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

}
