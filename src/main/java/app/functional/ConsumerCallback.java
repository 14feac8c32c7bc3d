package app.functional;

/** Receives values of type T; no caller uses a member. */
public interface ConsumerCallback<T> {
}
