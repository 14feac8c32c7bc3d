package source;

/** Base of ObservableBase; no caller uses a member. */
public abstract class ValueSource<T> {
}
