package pool

/**
 * Synchronized (thread-safe) pool of objects.
 *
 * Note that multiple instances of this class will not share a pool.
 *
 * @param <T> The pooled type.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    /**
     * A private lock means outside code cannot block or share it. The duplicate check and the
     * insert in release run under one hold.
     */
    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
