/*
 * Runnable that captures a context, a configuration and a JSON events array at construction. When
 * run, it hands all three to the owner's event processor, passing null as the last argument.
 */
package clevertap;

import android.content.Context;

import org.json.JSONArray;

public final class PushEventsTask implements Runnable {

    public final EventOwner owner;

    public final Context context;

    public final ConfigSnapshot config;

    public final JSONArray events;

    public PushEventsTask(final EventOwner owner, final Context context, final ConfigSnapshot config, final JSONArray events) {
        this.owner = owner;
        this.context = context;
        this.config = config;
        this.events = events;
    }

    @Override
    public final void run() {
        this.owner.eventProcessor.processEvents(this.context, this.config, this.events, null);
    }
}
