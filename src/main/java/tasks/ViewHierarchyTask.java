/*
 * Background task that turns a view-hierarchy JSON object into a string. On the main thread, it
 * publishes that string as setNativeViewHierarchy to tracked views whose session id is in the id
 * set and whose publisher was updated no later than startTime. Mode 0 always builds the string and
 * publishes it, setting state 3 and skipping publishers already at 3. Other modes first compare
 * the JSON with the stored payload and return null when it is unchanged; otherwise they set state
 * 2 on every match.
 */
package tasks;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import bridge.BridgeMessenger;

import crashlytics.ResponseHandler2;

import jsonutil.JsonUtils;

import publisher.ViewStatePublisher;

import app.foreground.ViewRegistry;

import session.TrackedView;

public final class ViewHierarchyTask extends JsonSetTask {
    public final int mode;

    public final String buildPayload() {
        int i = this.mode;
        JSONObject jSONObject = json;
        switch (i) {
            case 0:
                return jSONObject.toString();
            default:
                // Only publish when the payload differs from the stored one.
                ResponseHandler2 responseHandler2 = this.request;
                int i2 = responseHandler2.kind;
                // When JsonUtils reports the new JSON equivalent to the stored owner, null is
                // returned and dismissProgress skips publishing.
                if (JsonUtils.isEquivalent(jSONObject, (i2 == 14 ? (JSONObject) responseHandler2.owner : (JSONObject) responseHandler2.owner))) {
                    return null;
                }
                // Storing the new JSON before returning makes the next task in this mode compare
                // against it.
                responseHandler2.setPayload(jSONObject);
                return jSONObject.toString();
        }
    }

    public final void dispatchViewUpdate(String str) {
        int i;
        long j;
        BridgeMessenger messenger = BridgeMessenger.INSTANCE;
        HashSet hashSet = ids;
        switch (this.mode) {
            case 0:
                ViewRegistry viewRegistry = ViewRegistry.INSTANCE;
                if (viewRegistry != null) {
                    // Iterates a read-only view over the registry's items; if
                    // ViewRegistry.INSTANCE is null, nothing is published.
                    for (Object item : Collections.unmodifiableCollection(viewRegistry.allItems)) {
                        TrackedView trackedView = (TrackedView) item;
                        // A view qualifies only if its session is in ids and its lastUpdateTime is
                        // at or before startTime. For example, startTime 100 accepts
                        // lastUpdateTime 100 but not 101.
                        if (hashSet.contains(trackedView.sessionId) && this.startTime >= trackedView.publisher.lastUpdateTime) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i != 0) {
                            ViewStatePublisher nativeView = trackedView.publisher;
                            // State 3 is set before publishing, so mode 0 does not send to a
                            // publisher again once it is at 3.
                            if (nativeView.state != 3) {
                                nativeView.state = 3;
                                messenger.publish(nativeView.getTarget(), "setNativeViewHierarchy", str, nativeView.sessionId);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                ViewRegistry viewRegistry2 = ViewRegistry.INSTANCE;
                if (viewRegistry2 != null) {
                    for (Object item2 : Collections.unmodifiableCollection(viewRegistry2.allItems)) {
                        TrackedView trackedView2 = (TrackedView) item2;
                        if (hashSet.contains(trackedView2.sessionId)) {
                            j = this.startTime;
                            ViewStatePublisher nativeView2 = trackedView2.publisher;
                            if (j >= nativeView2.lastUpdateTime) {
                                i = 1;
                            } else {
                                i = 0;
                            }
                            if (i != 0) {
                                // Unlike mode 0, this mode sets state 2 and publishes even when
                                // the publisher already had that state.
                                nativeView2.state = 2;
                                messenger.publish(nativeView2.getTarget(), "setNativeViewHierarchy", str, nativeView2.sessionId);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void dismissProgress(String str) {
        switch (this.mode) {
            case 0:
                dispatchViewUpdate(str);
                // Publishing happens before super.dismissProgress, so the queue starts the next
                // task only after these views are updated.
                super.dismissProgress(str);
                break;
            default:
                // TextUtils.isEmpty is true for null, so the null returned for an unchanged
                // payload is never published.
                if (!TextUtils.isEmpty(str)) {
                    dispatchViewUpdate(str);
                }
                super.dismissProgress(str);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return buildPayload();
            default:
                return buildPayload();
        }
    }

    @Override
    public final void onPostExecute(Object json) {
        switch (this.mode) {
            case 0:
                dismissProgress((String) json);
                return;
            default:
                dismissProgress((String) json);
                return;
        }
    }

    public ViewHierarchyTask(ResponseHandler2 responseHandler2, HashSet hashSet, JSONObject jSONObject, long startTime, int i) {
        super(responseHandler2, hashSet, jSONObject, startTime);
        this.mode = i;
    }
}
