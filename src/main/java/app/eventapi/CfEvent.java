package app.eventapi;

import android.content.Context;

import java.util.HashMap;

/** One payment-page event as it is sent to the gateway's analytics: its name, session and device state. */
public final class CfEvent {
    public final String name;
    public String token;
    public String networkType;
    public String memoryAvailable;
    public long timestamp = System.currentTimeMillis();
    public HashMap<String, String> extraParameters;

    public CfEvent(Context context, String name, String token, HashMap<String, String> extraParameters) {
        this.name = name;
        this.token = token;
        this.extraParameters = extraParameters;
    }
}
