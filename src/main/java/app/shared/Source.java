package app.shared;

/** A source of values of type T; no caller uses a member. */
public interface Source<T> {
}
