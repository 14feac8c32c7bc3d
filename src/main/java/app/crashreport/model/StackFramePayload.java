/*
 * One stack frame, giving the same fields as a JSONObject or as a map of strings. Both views use
 * the same rules: lineno is written only when zero or more, and in_app is always written. An
 * ExceptionInfoPayload collects these frames and calls toJSON on each one to build its stacktrace
 * array.
 */
package app.crashreport.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StackFramePayload implements com.cashfree.pg.base.c_2 {
    public final String function;
    public final String module;
    public final String filename;
    public final String absPath;
    /**
     * Mutable and false by default; a caller sets it after construction to mark the frame, and
     * both views report it.
     */
    public boolean inApp = false;
    public final int lineno;

    public StackFramePayload(String fn, String module, String filename, String absPath, int lineno) {
        this.function = fn;
        this.module = module;
        this.filename = filename;
        this.absPath = absPath;
        this.lineno = lineno;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject result = new JSONObject();
        try {
            result.put("function", this.function);
            result.put("module", this.module);
            result.put("filename", this.filename);
            result.put("abs_path", this.absPath);
            // A negative value is treated as no line number and the key is left out rather than
            // written as -1. Zero is still written.
            if (this.lineno >= 0) {
                result.put("lineno", this.lineno);
            }

            // Always present, as a boolean here and as "true" or "false" text in toMap.
            result.put("in_app", this.inApp);
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }
        return result;
    }

    @Override
    public final Map<String, String> toMap() {
        HashMap map = new HashMap();
        map.put("function", this.function);
        map.put("module", this.module);
        map.put("filename", this.filename);
        map.put("abs_path", this.absPath);
        if (this.lineno >= 0) {
            map.put("lineno", String.valueOf(this.lineno));
        }
        map.put("in_app", String.valueOf(this.inApp));
        return map;
    }
}
