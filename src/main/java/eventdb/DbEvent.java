/*
 * Holds a flat, immutable copy of a UserEvent in which the event's extra-parameter map is
 * collapsed into one JSON string. fromEvent copies each map entry into a JSONObject and carries
 * the token, name, network type, memory and timestamp across unchanged. toString gives a readable
 * dump for logging.
 */
package eventdb;

import events.UserEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class DbEvent {

    public final String token;
    public final String name;
    public final String networkType;
    public final String memoryAvailable;
    /**
     * This field holds JSON object text; an event whose extraParams map is empty gives "{}".
     */
    public final String extraParameters;
    public final long timestamp;

    public DbEvent(
            String token,
            String name,
            String networkType,
            String memoryAvailable,
            String extraParameters,
            long timestamp) {

        this.token = token;
        this.name = name;
        this.networkType = networkType;
        this.memoryAvailable = memoryAvailable;
        this.extraParameters = extraParameters;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "CFDbEvent{" +
                "token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", networkType='" + networkType + '\'' +
                ", memoryAvailable='" + memoryAvailable + '\'' +
                ", extraParameters='" + extraParameters + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public static DbEvent fromEvent(UserEvent event) {
        JSONObject extraParams = new JSONObject();
        try {
            // JSONObject.put throws on non-finite doubles such as NaN. The loop sits inside the
            // try, so entries added before the failing key are kept and any later keys are
            // skipped.
            for (String key : event.extraParams.keySet()) {
                extraParams.put(key, event.extraParams.get(key));
            }
        } catch (JSONException e) {
            android.support.v4.media.b.f(e);
        }

        return new DbEvent(
                event.token,
                event.name,
                event.networkType,
                event.memoryAvailable,
                extraParams.toString(),
                event.timestamp
        );
    }
}
