/*
 * Exception record made of a type, a message value, a module, a thread id and an ordered list of
 * StackFramePayload frames. toJSON and toMap both build the stacktrace by calling each frame's own
 * toJSON in list order. They add a mechanism block only when handled has been set to false after
 * construction. In toMap the nested stacktrace and mechanism objects become JSON text.
 */
package app.crashreport.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionInfoPayload implements com.cashfree.pg.base.c_2 {
    public final String type;
    public final String value;
    public final String module;
    public final List<StackFramePayload> frames;
    /**
     * Starts true and is the only mutable field; it must be cleared before serializing for the
     * mechanism block to appear.
     */
    public boolean handled = true;
    public final long threadId;

    public ExceptionInfoPayload(String type, String value, String module, ArrayList<StackFramePayload> frames, long threadId) {
        this.type = type;
        this.value = value;
        this.module = module;
        this.frames = frames;
        this.threadId = threadId;
    }

    /**
     * The type is the fixed text "UncaughtExceptionHandler" whatever the exception was; only
     * handled varies.
     */
    public final JSONObject mechanismJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("type", "UncaughtExceptionHandler");
            result.put("handled", this.handled);
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }
        return result;
    }

    /**
     * frames must not be null, because the loop would throw NullPointerException, which the
     * JSONException catch does not handle. An empty list yields {"frames": []}.
     */
    public final JSONObject stacktraceJson() {
        JSONArray frames = new JSONArray();
        for (StackFramePayload frame : this.frames) {
            frames.put(frame.toJSON());
        }
        JSONObject result = new JSONObject();
        try {
            result.put("frames", frames);
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }
        return result;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject result = new JSONObject();
        try {
            result.put("type", this.type);
            result.put("value", this.value);
            result.put("module", this.module);
            result.put("stacktrace", stacktraceJson());
            result.put("thread_id", this.threadId);
            // With the default handled=true the key is absent, not set to null.
            if (!this.handled) {
                result.put("mechanism", mechanismJson());
            }
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }
        return result;
    }

    @Override
    public final Map<String, String> toMap() {
        HashMap map = new HashMap();
        map.put("type", this.type);
        map.put("value", this.value);
        map.put("module", this.module);
        // Converted to JSON text so the map can hold only strings, e.g. {"frames":[...]}.
        map.put("stacktrace", this.stacktraceJson().toString());
        map.put("thread_id", String.valueOf(this.threadId));
        if (!this.handled) {
            map.put("mechanism", this.mechanismJson().toString());
        }
        return map;
    }
}
