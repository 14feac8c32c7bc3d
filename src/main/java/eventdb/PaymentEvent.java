/*
 * Groups a token, environment, SDK and release versions, source, request id, contexts and a firing
 * time with a list of DbEvents and a list of ErrorEventPayloads. The scalar fields are final and
 * set once in the constructor. The two lists are mutable fields that can be replaced later.
 */
package eventdb;

import app.crashreport.model.ErrorEventPayload;

import java.util.ArrayList;
import java.util.List;

public final class PaymentEvent {

    public final String environment;
    public final String token;
    public final String sdkVersion;
    public final String release;
    public final String source;
    public final String requestId;
    public final String contexts;
    public final long timestamp;

    /**
     * The constructor stores the caller's list reference, so later changes to that list show up
     * here.
     */
    public List<DbEvent> cfDbEventList;
    /**
     * The constructor never sets this list, so it stays null until assigned and toString prints
     * "null" for it.
     */
    public List<ErrorEventPayload> cfLoggedExceptions;

    /**
     * The parameter order differs from the field order: token comes before environment, and
     * release comes after requestId. Callers must pass arguments in this exact order.
     */
    public PaymentEvent(
            String token,
            String environment,
            String sdkVersion,
            String source,
            String requestId,
            String release,
            String contexts,
            long timeFired,
            ArrayList<DbEvent> cfDbEventList) {

        this.environment = environment;
        this.token = token;
        this.sdkVersion = sdkVersion;
        this.release = release;
        this.source = source;
        this.requestId = requestId;
        this.contexts = contexts;
        // The constructor's timeFired argument becomes timestamp.
        this.timestamp = timeFired;
        this.cfDbEventList = cfDbEventList;
    }

    @Override
    public String toString() {
        return "PaymentEvent{" +
                "environment=" + environment +
                ", token='" + token + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", release='" + release + '\'' +
                ", source='" + source + '\'' +
                ", requestId='" + requestId + '\'' +
                ", contexts='" + contexts + '\'' +
                ", timestamp=" + timestamp +
                ", cfDbEventList=" + cfDbEventList +
                ", cfLoggedExceptions=" + cfLoggedExceptions +
                '}';
    }
}
