/*
 * Holds a list of named events with string parameters and a weak listener reference, and nothing
 * shown here fills or reads either one.
 */
package app.analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class EventBuffer {
    /**
     * The reference is created around null and cannot be reassigned, so get() always returns null.
     */
    public final WeakReference<EventListener> listenerRef = new WeakReference<>(null);
    public final ArrayList<Entry> entries = new ArrayList<>();

    public static final class Entry {
        public String name;
        public Map<String, String> params;

        // Not meant to be used; always throws.
        public Entry() {
            throw null;
        }

        /**
         * This constructor leaves name and params null, and the int argument is ignored.
         */
        public Entry(int i) {}
    }
}
