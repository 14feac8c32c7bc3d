package app.locks

/** A lock the lazily computed descriptor values are guarded by. */
interface SimpleLock {
    fun lock()

    fun unlock()
}
