/*
 * Base for UI tasks that carry a JSON props snapshot, the tags of the views to reach, and a
 * timestamp that is compared with each bridge's.
 */
package app.nativeview;

import crashlytics.ResponseHandler2;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PropsTask extends UiTask {
    public final HashSet tags;
    public final JSONObject props;
    public final long timestamp;

    public PropsTask(ResponseHandler2 request, HashSet tagsToDeliver, JSONObject props, long timestamp) {
        super(request);
        // Copied, so later edits to the caller's set don't change the targets.
        this.tags = new HashSet(tagsToDeliver);
        this.props = props;
        this.timestamp = timestamp;
    }
}
