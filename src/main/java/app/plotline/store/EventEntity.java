package app.plotline.store;

/**
 * One events row. timestamps is a JSON array of the last uses in epoch milliseconds.
 */
public final class EventEntity {
    public String eventName;

    public Integer count;

    public Long firstUsed;

    public Long lastUsed;

    public String timestamps;

    public String properties;
}
