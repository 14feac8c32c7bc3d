/*
 * Gives RandomBase a java.util.Random that each calling thread creates and keeps for itself.
 */
package app.random

import java.util.Random

class DefaultRandom : RandomBase() {

    // One Random instance per thread.
    @JvmField
    val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get()

    class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
