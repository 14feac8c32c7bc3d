package ui;

/** Marks a type that has a lifecycle; no caller uses a member. */
public interface Lifecycle {
}
