/*
 * A SimpleLock whose lock and unlock calls both do nothing.
 */
package app.locks

object NoOpLock : SimpleLock {
    override fun lock() {}
    override fun unlock() {}
}
