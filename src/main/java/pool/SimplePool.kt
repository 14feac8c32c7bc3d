package pool

import androidx.core.util.Pools.Pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * Note that multiple instances of this class will not share a pool.
 *
 * Note that this class is not thread-safe.
 *
 * @param <T> The pooled type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val items: Array<Any?>

    private var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Duplicates are detected by identity. A full pool returns false and drops the instance
     * instead of throwing.
     */
    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        // Last in, first out. The vacated slot is nulled so the pool holds no reference to a
        // handed-out instance.
        if (size > 0) {
            --size
            val instance = items[size]
            items[size] = null
            return instance as T
        }
        return null
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
