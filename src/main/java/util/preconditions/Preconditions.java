/*
 * Static argument checks that throw on null or non-positive input, plus a null-tolerant equality
 * test that is also offered as a BiCondition.
 */
package util.preconditions;

import app.functional.BiCondition;

public final class Preconditions {

    public static final EqualsPredicate EQUALS_PREDICATE = new EqualsPredicate();

    /**
     * Two nulls are equal, a null and a non-null are not, and equals is only called on a non-null
     * a.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            // checkPositive(0, "count") throws with the message count > 0 required but it was 0.
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    public static void checkPositiveLong(long value, String name) {
        if (value <= 0L) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    public static final class EqualsPredicate implements BiCondition<Object, Object> {

        @Override
        public final boolean test(Object actual, Object expected) {
            return equal(actual, expected);
        }

    }
}
