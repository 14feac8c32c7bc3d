/*
 * A cache key made of an int and a nested key, used for both digesting and map lookups.
 */
package cachekey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.imaging.CacheKey;

import hashing.HashUtil;

public final class IntPairKey implements CacheKey {
  public final int signature;
  public final CacheKey version;

  public IntPairKey(int signature, CacheKey version) {
    this.signature = signature;
    this.version = version;
  }

  /**
   * The nested key is digested first, then the int as four big-endian bytes, so the order decides
   * the digest.
   */
  @Override public void updateDigest(MessageDigest messageDigest) {
    version.updateDigest(messageDigest);
    messageDigest.update(ByteBuffer.allocate(4).putInt(signature).array());
  }

  @Override public boolean equals(Object o) {
    if (o instanceof IntPairKey) {
      IntPairKey other = (IntPairKey) o;
      // The version must be non-null, because equals, digest and hash all call it.
      return signature == other.signature && version.equals(other.version);
    }
    return false;
  }

  @Override public int hashCode() {
    return HashUtil.combineHash(signature, version);
  }
}
