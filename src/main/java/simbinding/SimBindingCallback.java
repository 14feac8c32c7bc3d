package simbinding;

/** Receives the outcome of a SIM binding that SimBindingManager reports. */
public interface SimBindingCallback {
}
