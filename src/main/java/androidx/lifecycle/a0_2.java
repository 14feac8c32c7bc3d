package androidx.lifecycle;

/**
 * Supplies a value on request (the factory that LazyValue calls once).
 */
public interface a0_2<T> {
    T getValue();
}
