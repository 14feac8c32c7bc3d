package model;

/** A decision the server is asked about, known by its id. */
public class DecisionEvent {
    public String id;
}
