/*
 * A process-wide map with raw key and value types, shared statically.
 */
package cachekey;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
  public static final ConcurrentHashMap cache =
    new ConcurrentHashMap<>();
}
