package app.analytics;

import java.util.Map;

/**
 * Told of each event the buffer records.
 */
public interface EventListener {
    void onEvent(String name, Map<String, String> params);
}
