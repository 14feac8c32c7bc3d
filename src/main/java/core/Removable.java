package core;

/** Marks a type that can be removed; no caller uses a member. */
public interface Removable {
}
