package app.random

import java.util.Random

/**
 * Every method reads the random getter on each call, so a subclass may hand back a different
 * instance per call or per thread.
 */
abstract class RandomBase : kotlin.random.Random() {
    /**
     * Returns a platform-specific [Random] instance.
     *
     * This getter is called every time one of the random generator methods is invoked.
     */
    abstract val random: Random

    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and ((-bitCount) shr 31)

    final override fun nextBoolean(): Boolean =
        random.nextBoolean()

    /**
     * Fills the caller's array in place and returns that same array, not a copy.
     */
    final override fun nextBytes(array: ByteArray): ByteArray {
        random.nextBytes(array)
        return array
    }

    final override fun nextDouble(): Double =
        random.nextDouble()

    final override fun nextFloat(): Float =
        random.nextFloat()

    final override fun nextInt(): Int =
        random.nextInt()

    final override fun nextLong(): Long =
        random.nextLong()

    /**
     * java.util.Random throws IllegalArgumentException when until is zero or negative.
     */
    final override fun nextInt(until: Int): Int =
        random.nextInt(until)

}
