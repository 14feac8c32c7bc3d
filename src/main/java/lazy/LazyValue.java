package lazy;

import androidx.lifecycle.a0_2;

/**
 * A value made by its factory on the first get() and kept for every later call.
 */
public final class LazyValue<T> {
    private a0_2<T> factory;
    private T value;

    private LazyValue(a0_2<T> factory) {
        this.factory = factory;
    }

    public static <T> LazyValue<T> of(a0_2<T> factory) {
        return new LazyValue<>(factory);
    }

    public static <T> LazyValue<T> lazyValue(a0_2<T> factory) {
        return of(factory);
    }

    public static <T> LazyValue<T> create(a0_2<T> factory) {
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
