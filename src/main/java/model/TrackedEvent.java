package model;

/** A tracked event; those of type DECISION wait in the DecisionEventQueue. */
public final class TrackedEvent extends DecisionEvent {
    public String eventType;
}
