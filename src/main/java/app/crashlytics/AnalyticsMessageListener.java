/*
 * Receives Analytics connector messages and logs each one at debug level when the tag allows it.
 * Each named event is then passed with its parameter bundle to one of two loggers.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import app.state2.CrashlyticsLogger;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsConnectorListener {

  public CrashlyticsLogger clxLogger;
  public CrashlyticsLogger defaultLogger;

  @Override
  public final void onMessageTriggered(int id, Bundle notifyParams) {
    String message = "Received Analytics message: " + id + " " + notifyParams;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
    // Messages with no payload or no "name" entry are dropped after being logged.
    if (notifyParams == null)
      return;

    String eventType = notifyParams.getString("name");
    if (eventType == null)
      return;

    Bundle bundle;
    // A missing params bundle is replaced with an empty one, so the origin lookup and the logger
    // always get a non-null bundle.
    if ((bundle = notifyParams.getBundle("params")) == null)
      bundle = new Bundle();
    // Events originating from Crashlytics itself go to a separate logger.
    CrashlyticsLogger l;
    if ("clx".equals(bundle.getString("_o"))) {
      l = clxLogger;
    } else
      l = defaultLogger;
    // Either logger may be unset, and then the event is silently dropped.
    if (l != null)
      l.onEvent(bundle, eventType);
  }
}
