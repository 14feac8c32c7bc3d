package model;

/** A flow the SDK knows, and the journey it belongs to (none for a flow of its own). */
public final class Flow extends Campaign {
    public String journeyId;
}
