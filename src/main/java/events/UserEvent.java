package events;

import java.util.Map;

/**
 * A user event of the payment SDK as it is stored: session token, name, the network type and free
 * memory when it happened, its extra parameters and time.
 */
public final class UserEvent {
    public final String token;
    public final String name;
    public final String networkType;
    public final String memoryAvailable;
    public final Map<String, String> extraParams;
    public final long timestamp;

    public UserEvent(String token, String name, String networkType, String memoryAvailable,
                     Map<String, String> extraParams, long timestamp) {
        this.token = token;
        this.name = name;
        this.networkType = networkType;
        this.memoryAvailable = memoryAvailable;
        this.extraParams = extraParams;
        this.timestamp = timestamp;
    }
}
