/*
 * Adapts any java.util.concurrent Lock to SimpleLock, using a new ReentrantLock by default.
 */
package app.locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(val lock: Lock = ReentrantLock()) : SimpleLock {
    override fun lock() {
        lock.lock()
    }

    /**
     * Final, so a subclass can change only how lock is taken.
     */
    final override fun unlock() {
        lock.unlock()
    }
}
