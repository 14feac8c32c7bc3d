/*
 * An empty cache key that adds nothing to a digest and has a fixed string form.
 */
package cachekey;

import java.security.MessageDigest;

import app.imaging.CacheKey;

public final class EmptyCacheKey implements CacheKey {
  /**
   * Equality falls back to identity, so EMPTY equals only itself.
   */
  public static final EmptyCacheKey EMPTY = new EmptyCacheKey();

  @Override public void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override public String toString() {
    return "EmptySignature";
  }
}
