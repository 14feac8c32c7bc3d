package hashing;

/**
 * Hash helpers of the image cache keys.
 */
public final class HashUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /** Folds value into the hash of accumulated, as an object's hashCode does field by field. */
    public static int combineHash(int value, Object accumulated) {
        return 31 * value + (accumulated == null ? 0 : accumulated.hashCode());
    }
}
