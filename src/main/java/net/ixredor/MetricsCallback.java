/*
 * Wraps another l_2, recording each outcome into a NetworkMetrics built from the reporter before
 * forwarding the same call to the delegate. The start time comes from the caller, and the end time
 * is read from the shared timer.
 */
package net.ixredor;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import hd.j0_2;
import hd.k_2;
import hd.l_2;
import hd.p0_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import analytics.AnalyticsUtils;

import metrics.NetworkMetrics;

import reporting.MetricsReporter;

import timing.SessionContext;

public final class MetricsCallback implements l_2 {

	public final l_2 delegate;
	public final NetworkMetrics metrics;
	public final SessionContext timer;
	public final long startTime;

	public MetricsCallback(
			l_2 delegate,
			MetricsReporter networkConfig,
			SessionContext timer,
			long startTime) {

		this.delegate = delegate;
		this.metrics = new NetworkMetrics(networkConfig);
		this.startTime = startTime;
		this.timer = timer;
	}

	@Override public final void onFailure(k_2 call, IOException e) {
		j0_2 request = ((ld.h_2) call).b;
		if (request != null) {
			if (request.a != null) {

				try {
					URL url = new URL(request.a.i);
					metrics.setUrl(url.toString());
				} catch (MalformedURLException ex) {
					// A malformed URL string throws here, so neither the error log nor the
					// delegate is reached.
					throw new RuntimeException(ex);
				}
			}

			if (request.b != null) {
				metrics.setMethod(request.b);
			}
		}

		metrics.setStartTime(startTime);
		AnalyticsUtils.logNetworkError(timer, metrics, metrics);

		delegate.onFailure(call, e);
	}

	@Override public final void onResponse(k_2 call, p0_2 response) {
		// Read before the recording call so that its work and the delegate's are not counted in
		// the end time.
		long responseEnd = timer.getTime();

		FirebasePerfOkHttpClient.a(response, metrics, startTime, responseEnd);

		delegate.onResponse(call, response);
	}
}
