/*
 * Wraps an HttpURLConnection so each call passes through while its method, start times, response
 * code, content type and length are written into one NetworkMetrics. The read accessors first call
 * recordRequestMethod, which starts the timer on first use. They then query the connection and
 * wrap any returned stream, so later reads and writes carry the same metrics and timer. Where an
 * IOException is caught, it is logged through AnalyticsUtils.logNetworkError and, except in
 * getErrorStream, rethrown so the caller still sees the failure.
 */
package net.ixredor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import analytics.AnalyticsUtils;

import logging.Logger;

import metrics.NetworkMetrics;

import timing.SessionContext;

/**
 * MetricsHttpConnection wraps an HttpURLConnection and records network metrics while its
 * streams, content and response code are read.
 */
public final class MetricsHttpConnection {

    public final HttpURLConnection connection;
    public final NetworkMetrics metrics;
    public final SessionContext timer;

    /**
     * Minus one means not yet recorded. Whichever of connect or recordRequestMethod runs first
     * starts the timer and copies its start time here, and later calls keep that first value.
     */
    public long connectStartTime = -1L;
    /**
     * Minus one until getResponseCode or getResponseMessage first runs; that time is also written
     * once into metrics.details.
     */
    public long requestStartTime = -1L;

    public static final Logger logger = Logger.getInstance();

    public MetricsHttpConnection(
            HttpURLConnection connection,
            SessionContext timer,
            NetworkMetrics metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is stored up front so it is present in the metrics even if the first network
        // call fails.
        metrics.setUrl(connection.getURL().toString());
    }

    /** Pass through call to {@link java.net.HttpURLConnection#connect()}. */
    public final void connect() throws IOException {
        // Example: calling connect and then getInputStream starts the timer once, in connect;
        // recordRequestMethod then sees a set value and skips the start.
        if (connectStartTime == -1L) {
            timer.start();
            connectStartTime = timer.startTime;
            metrics.setStartTime(connectStartTime);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Pass through call to {@link HttpURLConnection#getContent()}. Wraps the output in
     * {@link MetricsInputStream}.
     */
    public final Object getContent() throws IOException {
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        metrics.setResponseCode(responseCode);
        Object response;
        try {
            response = connection.getContent();
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
        // A stream result is wrapped so its reads go through MetricsInputStream with the same
        // metrics and timer. Any other content is measured now, with its length and end time, and
        // the metrics are completed at once.
        if (response instanceof InputStream) {
            metrics.setContentType(connection.getContentType());
            response = new MetricsInputStream((InputStream) response, metrics, timer);
        } else {
            metrics.setContentType(connection.getContentType());
            metrics.setContentLength(connection.getContentLength());
            metrics.setResponseEnd(timer.getTime());
            metrics.complete();
        }
        return response;
    }

    /**
     * Pass through call to {@link
     * HttpURLConnection#getContent(Class[])}. Wraps the output in {@link MetricsInputStream}.
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        // Same steps as getContent, but the class list is passed on to the connection's
        // getContent(Class[]).
        recordRequestMethod();
        Object response;
        int responseCode = connection.getResponseCode();
        metrics.setResponseCode(responseCode);
        try {
            response = connection.getContent(classes);
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
        if (response instanceof InputStream) {
            metrics.setContentType(connection.getContentType());
            response = new MetricsInputStream((InputStream) response, metrics, timer);
        } else {
            metrics.setContentType(connection.getContentType());
            metrics.setContentLength(connection.getContentLength());
            metrics.setResponseEnd(timer.getTime());
            metrics.complete();
        }
        return response;
    }

    /**
     * Pass through call to {@link HttpURLConnection#getErrorStream()}. Wraps the output in {@link
     * MetricsInputStream}.
     */
    public final InputStream getErrorStream() {
        recordRequestMethod();
        try {
            // getErrorStream declares no IOException, so a failed response-code read is only
            // logged and the stream is still fetched.
            metrics.setResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream inputStream = connection.getErrorStream();
        // A null stream is returned as is, without a wrapper.
        if (inputStream != null) {
            return new MetricsInputStream(inputStream, metrics, timer);
        }
        return inputStream;
    }

    /** Pass through call to {@link HttpURLConnection#getInputStream()}. Wraps the output in
     * {@link MetricsInputStream}.
     */
    public final InputStream getInputStream() throws IOException {
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        metrics.setResponseCode(responseCode);
        // Content type is recorded before the body stream is opened, so it is kept even if
        // getInputStream then fails.
        metrics.setContentType(connection.getContentType());
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
        if (inputStream != null) {
            return new MetricsInputStream(inputStream, metrics, timer);
        }
        return inputStream;
    }

    /**
     * Pass through call to {@link HttpURLConnection#equals(Object)}.
     */
    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both defer to the wrapped connection, so they stay consistent with
        // each other.
        return connection.equals(obj);
    }

    /**
     * Pass through call to {@link HttpURLConnection#getOutputStream()}. Wraps the output in
     * {@link MetricsOutputStream}.
     */
    public final OutputStream getOutputStream() throws IOException {
        OutputStream outputStream;
        try {
            // There is no recordRequestMethod call here, so opening the output stream first
            // neither starts the timer nor records the method.
            outputStream = connection.getOutputStream();
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
        if (outputStream != null) {
            return new MetricsOutputStream(outputStream, metrics, timer);
        }
        return outputStream;
    }

    /** Pass through call to {@link HttpURLConnection#getResponseCode()}. */
    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        if (requestStartTime == -1L) {
            requestStartTime = timer.getTime();
            metrics.details.setRequestStartTime(requestStartTime);
        }
        try {
            int responseCode = connection.getResponseCode();
            metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
    }

    /** Pass through call to {@link HttpURLConnection#getResponseMessage()}. */
    public final String getResponseMessage() throws IOException {
        recordRequestMethod();
        if (requestStartTime == -1L) {
            requestStartTime = timer.getTime();
            metrics.details.setRequestStartTime(requestStartTime);
        }
        try {
            String message = connection.getResponseMessage();
            // The code is read after the message and stored too, so a caller that asks only for
            // the message still fills in the response code.
            metrics.setResponseCode(connection.getResponseCode());
            return message;
        } catch (IOException e) {
            AnalyticsUtils.logNetworkError(timer, metrics, metrics);
            throw e;
        }
    }

    /** Pass through call to {@link Object#hashCode()}. */
    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    /** Pass through call to {@link Object#toString()}. */
    @Override
    public final String toString() {
        return connection.toString();
    }

    /**
     * Starts timing on first use and records the method. When the connection reports no method, it
     * is inferred from doOutput: null with doOutput true gives POST, and with doOutput false gives
     * GET.
     */
    public final void recordRequestMethod() {
        if (connectStartTime == -1L) {
            timer.start();
            connectStartTime = timer.startTime;
            metrics.setStartTime(connectStartTime);
        }

        String method = connection.getRequestMethod();
        if (method != null) {
            metrics.setMethod(method);
        } else if (connection.getDoOutput()) {
            metrics.setMethod("POST");
        } else {
            metrics.setMethod("GET");
        }
    }
}
