package app.plotline.store;

import java.util.ArrayList;

/**
 * Queries over the events table, one row per event name.
 */
public interface EventDao {
    ArrayList<EventEntity> getEventsByNames(ArrayList<String> names);

    EventEntity getEventByName(String name);

    void updateEvent(String name, Integer count, Long lastUsed, String timestamps, String properties);
}
