package lazy;

import androidx.lifecycle.ValueFactory;

/**
 * A value made by its factory on the first get() and kept for every later call.
 */
public final class LazyValue<T> {
    private ValueFactory<T> factory;
    private T value;

    private LazyValue(ValueFactory<T> factory) {
        this.factory = factory;
    }

    public static <T> LazyValue<T> of(ValueFactory<T> factory) {
        return new LazyValue<>(factory);
    }

    public static <T> LazyValue<T> lazyValue(ValueFactory<T> factory) {
        return of(factory);
    }

    public static <T> LazyValue<T> create(ValueFactory<T> factory) {
        return of(factory);
    }

    public synchronized T get() {
        if (factory != null) {
            value = factory.getValue();
            factory = null;
        }
        return value;
    }

    public T getValue() {
        return get();
    }
}
