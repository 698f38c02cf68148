/*
 * Publishes a JSON snapshot of the native view hierarchy to tracked web views. buildPayload turns
 * the props into a string on the background thread. On the main thread, deliver sends it through
 * sendUpdates to each registered view whose tag is in the task's tag set, then lets the queue run
 * the next task. Mode 0 sends unconditionally and marks bridges with state 3. Other modes skip
 * unchanged props and mark bridges with state 2.
 */
package app.nativeview;

import android.text.TextUtils;

import androidx.lifecycle.b1_2;

import app.visibility.TrackedViewRegistry;

import crashlytics.ResponseHandler2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import tracking.TrackedView;

import webview.WebViewBridge;

public final class ViewHierarchyTask extends PropsTask {
    // 0 always publishes the props; any other mode publishes only props that changed
    public final int mode;

    public ViewHierarchyTask(ResponseHandler2 request, HashSet tagsToDeliver, JSONObject props, long timestamp, int mode) {
        super(request, tagsToDeliver, props, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.buildPayload();
    }

    @Override
    public final void deliver(String payload) {
        int mode = this.mode;

        // Mode 0 sends even a null payload, while other modes send only a non-empty one. In both
        // cases super.deliver runs last, so the queue advances even when nothing is sent.
        switch (mode){
            case 0:
                this.sendUpdates(payload);
                super.deliver(payload);
                break;
            default:
                if (!TextUtils.isEmpty((CharSequence) payload)) {
                    this.sendUpdates(payload);
                }
                super.deliver(payload);
                break;
        }
    }

    /**
     * In modes other than 0, returns null when props equal request.owner under JsonUtils.isEqual;
     * otherwise passes props to setPayload and returns their string. Example: props {"a":1}
     * against an equal owner give null, so deliver skips sending.
     */
    public final String buildPayload() {
        int mode = this.mode;
        String payload = null;
        JSONObject props = this.props;
        switch (mode){
            case 0:
                payload = props.toString();
                break;
            default:
                ResponseHandler2 request = this.request;
                if (!JsonUtils.isEqual(props, (JSONObject) request.owner)) {
                    request.setPayload((Object) props);
                    payload = props.toString();
                }
        }

        return payload;
    }

    @Override
    public final void onPostExecute(Object payload) {
        int mode = this.mode;

        // Both branches call the overridden deliver, so the mode check there decides what is sent.
        switch (mode){
            case 0:
                this.deliver((String) payload);
                break;
            default:
                this.deliver((String) payload);
                break;
        }

    }

    public final void sendUpdates(String payload) {
        b1_2 publisher = b1_2.q;
        HashSet tagsToDeliver = this.tags;
        long timestamp = this.timestamp;
        TrackedViewRegistry registry ;
        TrackedView view ;
        WebViewBridge bridge;
        int mode = this.mode;

        switch (mode){
            case 0:
                // When no registry instance exists, nothing is sent.
                registry=TrackedViewRegistry.INSTANCE;
                if (registry != null) {
                    // The entries are walked through an unmodifiable view, so this loop can't
                    // change the collection.
                    Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator();

                    while (iterator.hasNext()) {
                        view = (TrackedView) iterator.next();
                        if (tagsToDeliver.contains(view.tag)) {
                            bridge = view.bridge;
                            // A bridge whose timestamp is later than this task's is skipped. For
                            // example, a task at 1000 skips a bridge at 1200, while equal
                            // timestamps are sent. State 3 blocks a second mode-0 send to the same
                            // bridge until its state changes.
                            if (timestamp >= bridge.timestamp && bridge.state != 3) {
                                bridge.state = 3;
                                publisher.k(bridge.getWebView(), "setNativeViewHierarchy", payload, bridge.id);
                            }
                        }
                    }
                }
                break;

            default:
                registry=TrackedViewRegistry.INSTANCE;
                if (registry != null) {
                    Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator();

                    while (iterator.hasNext()) {
                        view = (TrackedView) iterator.next();
                        if (tagsToDeliver.contains(view.tag)) {
                            bridge = view.bridge;
                            // Unlike mode 0 there is no state check: each matching bridge whose
                            // timestamp allows it gets the payload and is set to state 2.
                            if (timestamp >= bridge.timestamp) {
                                bridge.state = 2;
                                publisher.k(bridge.getWebView(), "setNativeViewHierarchy", payload, bridge.id);
                            }
                        }
                    }
                }

        }

    }
}
