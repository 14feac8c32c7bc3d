package app.imaging;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value.
 */
public final class ConfigKey<T> {
    /**
     * Default updater that adds nothing, so options made by create never change a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T value;
    public final Updater<T> updater;
    public final String key;

    /**
     * Lazily cached UTF-8 bytes of the key, filled by Options; volatile so other threads see them.
     */
    public volatile byte[] cachedBytes;

    @SuppressWarnings("unchecked")
    public static <T> ConfigKey<T> create(T value, String key) {
        return new ConfigKey<>(key, value, (Updater<T>) EMPTY_UPDATER);
    }

    public ConfigKey(String key, T value, Updater<T> updater) {
        // Identity rests on the key alone, so it must be non-empty.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ConfigKey) {
            ConfigKey<T> other = (ConfigKey<T>) o;
            // Only the key decides equality; value and updater are ignored.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Writes an option's value into a digest.
     *
     * @param <T> The type of the option.
     */
    public interface Updater<T> {
        /** Updates digest with the new value. */
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
