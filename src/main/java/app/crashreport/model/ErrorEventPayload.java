/*
 * Serializable error event that implements c_2 and gives two views of the same fields. toJSON
 * builds a JSONObject and parses the stored values text into a nested array. toMap keeps every
 * value as a string. eventId is stored but neither view writes it.
 */
package app.crashreport.model;

import androidx.compose.animation.core.f_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorEventPayload implements com.cashfree.pg.base.c_2 {
    public final String eventId;
    public final String level;
    public final String culprit;
    public final long timestamp;
    public final String valuesJson;

    public ErrorEventPayload(String eventID, String values, String level, String culprit, long timestamp) {
        this.eventId = eventID;
        this.valuesJson = values;
        this.level = level;
        this.culprit = culprit;
        this.timestamp = timestamp;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject result = new JSONObject();
        try {
            result.put("level", this.level);
            result.put("culprit", this.culprit);
            // The long is divided as a double, so 1500 becomes 1.5.
            result.put("timestamp", ((double)this.timestamp) / 1000.0D);
            // Parsing runs only when f_2.e(valuesJson) is false. If the text is not a JSON array,
            // JSONException goes to the catch, and level, culprit and timestamp stay in the
            // result.
            if (!f_2.e(this.valuesJson)) {
                result.put("values", new JSONArray(this.valuesJson));
            }
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }
        return result;
    }

    @Override
    public final Map<String, String> toMap() {
        HashMap map = new HashMap();
        map.put("level", this.level);
        map.put("culprit", this.culprit);
        map.put("timestamp", String.valueOf(((double)this.timestamp) / 1000.0D));
        // Unlike toJSON, the raw text is always put here, unparsed and unchecked.
        map.put("values", this.valuesJson);
        return map;
    }
}
