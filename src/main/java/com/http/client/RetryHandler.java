/*
 * Decides whether Apache HttpClient may retry a failed request. It checks the attempt count, then
 * the exception type against two class sets, then refuses POST requests, and sleeps the configured
 * delay on the calling thread before agreeing to retry.
 */
package com.http.client;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {
    /**
     * Matched with isInstance, so subclasses count too; the non-retriable set is checked first and
     * wins over the retriable one.
     */
    private static HashSet<Class<?>> retriableExceptions = new HashSet<Class<?>>();
    private static HashSet<Class<?>> nonRetriableExceptions = new HashSet<Class<?>>();

    private final int maxRetries;
    private final int retryDelayMs;

    public RetryHandler(int maxRetries, int retryDelayMs) {
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }

    static {
        retriableExceptions.add(NoHttpResponseException.class);
        retriableExceptions.add(UnknownHostException.class);
        retriableExceptions.add(SocketException.class);

        nonRetriableExceptions.add(InterruptedIOException.class);
        nonRetriableExceptions.add(SSLException.class);
    }

    @Override public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // Starts true, so an exception found in neither set keeps retry on whether or not the
        // request was already sent.
        Boolean retry = true;
        Boolean sent = (Boolean) context.getAttribute("http.request_sent");

        sent = (sent != null && sent);

        // With maxRetries 3, executions 1 to 3 may retry and the fourth is refused. A
        // SocketTimeoutException is an InterruptedIOException, so it is never retried.
        if (executionCount > maxRetries) {
            retry = false;
        } else if (isExceptionInSet(nonRetriableExceptions, exception)) {
            retry = false;
        } else if (isExceptionInSet(retriableExceptions, exception)) {
            retry = true;
        } else if (!sent) {
            retry = true;
        }

        if (retry) {
            HttpUriRequest curReq = (HttpUriRequest) context.getAttribute("http.request");
            // Without the request in the context, the verb cannot be checked, so the retry is
            // declined.
            if (curReq == null) {
                return false;
            }
            // Don't retry non-idempotent requests (POST)
            retry = !curReq.getMethod().equals("POST");
        }

        if (retry) {
            // resend all idempotent requests
            SystemClock.sleep(retryDelayMs);
        }
        return retry;
    }

    protected boolean isExceptionInSet(HashSet<Class<?>> set, Throwable exception) {
        for (Class<?> classy : set) {
            if (classy.isInstance(exception)) {
                return true;
            }
        }
        return false;
    }
}
