package app.plotline.store;

import java.util.List;

/** A callback kept in InsightsManager.history that waits for any of eventNames; kind tells its sort. */
public final class EventSubscription {
    public final int kind;
    public Object callback;
    public List<String> eventNames;

    public EventSubscription(int kind) {
        this.kind = kind;
    }
}
