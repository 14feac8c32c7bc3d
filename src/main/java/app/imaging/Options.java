/*
 * Stores option values keyed by ConfigKey and falls back to each key's default when no value is
 * stored. It serves as a cache key: updateDigest passes each stored pair to that option's updater.
 */
package app.imaging;

import collections.KeyValueMap;

import java.security.MessageDigest;

/**
 * A typed collection of option values keyed by {@link ConfigKey}.
 *
 * @see ConfigKey
 */
public final class Options implements CacheKey {
    public final KeyValueMap<ConfigKey<?>, Object> values = new KeyValueMap<>();

    /** Returns the stored value for the option, or the option's default when none is stored. */
    @SuppressWarnings("unchecked")
    public <T> T get(ConfigKey<T> option) {
        // Because containsKey is checked instead of testing for null, a key that is stored with
        // null returns null and not the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            ConfigKey<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            // The unchecked cast lets the stored Object value reach the updater without knowing
            // its type.
            ConfigKey.Updater<Object> updater = (ConfigKey.Updater<Object>) option.updater;

            // The key's UTF-8 bytes are computed once per ConfigKey and reused by every Options
            // that digests it. Concurrent first calls may each compute them, but they produce
            // equal bytes.
            if (option.cachedBytes == null) {
                option.cachedBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.cachedBytes, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Only stored values are compared, so an option left at its default is not the same as
            // one set explicitly to that default.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
