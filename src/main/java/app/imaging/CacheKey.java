package app.imaging;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose unique fields can be written into a {@link MessageDigest}.
 */
public interface CacheKey {
    /**
     * Shared charset for turning string fields into digest bytes, so keys hash consistently.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * @see Object#equals(Object)
     */
    @Override
    boolean equals(Object o);

    /**
     * @see Object#hashCode()
     */
    @Override
    int hashCode();

    /**
     * Update this object's unique fields into the given {@link MessageDigest}.
     *
     * @see MessageDigest#update(byte[])
     */
    void updateDigest(MessageDigest messageDigest);

}
