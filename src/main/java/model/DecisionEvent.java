package model;

/** A plotline event of type DECISION, queued by DecisionEventQueue until it is decided; id names its flow. */
public class DecisionEvent {
    public String id;
}
