package androidx.lifecycle;

/**
 * Supplies a value on request (the factory that LazyValue calls once).
 */
public interface ValueFactory<T> {
    T getValue();
}
