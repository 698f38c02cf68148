/*
 * Records the response end time, status code and any content length and type into NetworkMetrics,
 * completes it, and then hands the response to the wrapped ResponseHandler.
 */
package net.ixredor;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkMetrics;

import timing.SessionContext;

public final class MetricsResponseHandler implements ResponseHandler {

    public final ResponseHandler delegate;
    public final SessionContext timer;
    public final NetworkMetrics metrics;

    public MetricsResponseHandler(
            ResponseHandler delegate, SessionContext timer, NetworkMetrics metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        // The end time is taken first, so header parsing and the delegate's handling are not
        // counted in it.
        metrics.setResponseEnd(timer.getTime());
        metrics.setResponseCode(httpResponse.getStatusLine().getStatusCode());

        Long responseLength = ResponseHeaders.getContentLength(httpResponse);
        // Null header values are skipped, leaving any earlier metric value unchanged.
        if (responseLength != null) {
            metrics.setContentLength(responseLength);
        }

        String responseContentType = ResponseHeaders.getContentType(httpResponse);
        if (responseContentType != null) {
            metrics.setContentType(responseContentType);
        }

        metrics.complete();
        return delegate.handleResponse(httpResponse);
    }
}
