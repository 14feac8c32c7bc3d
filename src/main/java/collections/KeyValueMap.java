package collections;

import androidx.collection.ArrayMap;

/**
 * An array-backed map whose keys and values can also be read by index (keyAt, valueAt).
 */
public final class KeyValueMap<K, V> extends ArrayMap<K, V> {
}
