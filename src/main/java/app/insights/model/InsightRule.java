package app.insights.model;

/** A flow's rule as the session keeps it: its tracking key, and whether its decision events stay queued. */
public class InsightRule {
    public String trackingKey;
    public boolean persistent;
}
