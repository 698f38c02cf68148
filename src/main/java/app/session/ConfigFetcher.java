/*
 * Holds a primary and a fallback config source plus a set of listeners, and reads JSON payloads
 * from any source through static helpers. notifyListeners fans a payload out by posting one
 * DispatchTask of kind 0 per listener onto the executor, so delivery runs asynchronously on the
 * executor's threads. The listener set is guarded by its own monitor, which both registration and
 * fan-out take. The two patterns parse boolean-like config strings.
 */
package app.session;

import com.google.android.gms.common.util.BiConsumer;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import org.json.JSONException;

import config.ConfigListener;

public final class ConfigFetcher {

    public static final Pattern truePattern;
    public static final Pattern falsePattern;

    public final Executor executor;
    public final ConfigSource primarySource;
    public final ConfigSource fallbackSource;

    public final HashSet listeners = new HashSet();

    static {
        Charset.forName("UTF-8");
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "YES" or "On" match as well as "yes".
        truePattern = Pattern.compile("^(1|true|t|yes|y|on)$", 2);
        // The trailing empty alternative makes an empty string count as false as well.
        falsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
    }

    public ConfigFetcher(ScheduledExecutorService executor, ConfigSource primarySource, ConfigSource fallbackSource) {
        this.executor = executor;
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
    }

    /**
     * Returns an empty set when the source yields no payload, otherwise every top-level key of its
     * JSON object.
     */
    public static HashSet collectKeys(ConfigSource source) {
        HashSet keys = new HashSet();
        JsonPayload data = source.get();
        if (data == null) {
            return keys;
        }
        Iterator it = data.json.keys();
        while (it.hasNext()) {
            keys.add((String) it.next());
        }
        return keys;
    }

    /**
     * Returns null both when the source has no payload and when getString throws JSONException,
     * for example for a missing key.
     */
    public static String readString(ConfigSource source, String key) {
        JsonPayload data = source.get();
        if (data == null) {
            return null;
        }
        try {
            return data.json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public final void addListener(ConfigListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    /**
     * A null payload is dropped without notifying anyone; iteration follows HashSet order, not
     * registration order.
     */
    public final void notifyListeners(JsonPayload data, String source) {
        if (data == null) {
            return;
        }
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                // The slots are target = listener, first = source name, second = payload, which is
                // the order DispatchTask's case 0 casts them in.
                this.executor.execute(new DispatchTask((BiConsumer) it.next(), source, data, 0));
            }
        }
    }
}
