/*
 * Abstract task that carries a set of ids, a JSON object and a start time; the ids are copied, so
 * later changes to the caller's set do not affect it.
 */
package tasks;

import java.util.HashSet;

import org.json.JSONObject;

import crashlytics.ResponseHandler2;

public abstract class JsonSetTask extends BaseTask {

    public final HashSet ids;
    public final long startTime;
    public final JSONObject json;

    public JsonSetTask(ResponseHandler2 request, HashSet ids, JSONObject json, long startTime) {
        super(request);
        this.ids = new HashSet<>(ids);
        this.json = json;
        this.startTime = startTime;
    }
}
