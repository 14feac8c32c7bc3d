/*
 * A cache key that wraps any non-null object, taking its equality and hash from that object.
 */
package cachekey;

import java.security.MessageDigest;

import app.imaging.CacheKey;

public final class ObjectCacheKey implements CacheKey {
  public final Object object;

  /**
   * @param object The object to be used as the id.
   */
  public ObjectCacheKey(Object object) {
    // The check happens at construction time, so the later calls can use object without checks.
    if (object == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.object = object;
  }

  @Override public void updateDigest(MessageDigest messageDigest) {
    // The digest comes from toString while equality uses equals, so objects that are equal should
    // also print the same.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override public boolean equals(Object o) {
    if (o instanceof ObjectCacheKey) {
      ObjectCacheKey other = (ObjectCacheKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override public int hashCode() {
    return object.hashCode();
  }

  @Override public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
