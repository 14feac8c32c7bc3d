/*
 * Backs every RandomBase generator with the calling thread's ThreadLocalRandom.
 */
package app.random2

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [RandomBase] implementation based on [ThreadLocalRandom]s for [getRandom] and the generation
 * functions.
 */
class ThreadLocalRandomSource : RandomBase() {

    /**
     * current() is fetched on each call rather than stored, since each thread must use its own
     * instance.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * ThreadLocalRandom treats from as inclusive and until as exclusive, and from >= until throws
     * IllegalArgumentException. nextDouble and the single-bound nextLong need a positive bound.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    override fun nextLong(origin: Long, bound: Long): Long =
        ThreadLocalRandom.current().nextLong(origin, bound)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

}
