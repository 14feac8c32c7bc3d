package app.eventapi;

import app.crashreport.model.ErrorEventPayload;

import java.util.ArrayList;
import java.util.List;

/** The body of one analytics request: the payment session's details, its events and logged exceptions. */
public final class EventApiModel {
    public final String environment;
    public final String token;
    public final String release;
    public final String sdkVersion;
    public final String source;
    public final String requestId;
    public final String contexts;
    public final long timestamp;
    public ArrayList<CfEvent> events = new ArrayList<>();
    public List<ErrorEventPayload> loggedExceptions;

    public EventApiModel(String environment, String token, String release, String sdkVersion, String source,
                         String requestId, String contexts, long timestamp) {
        this.environment = environment;
        this.token = token;
        this.release = release;
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.requestId = requestId;
        this.contexts = contexts;
        this.timestamp = timestamp;
    }
}
