/*
 * Keeps one pending timeout runnable per key. schedule stores a new runnable under the lock, then
 * hands it to the scheduler's a with the 90-minute delay. cancel removes the runnable under the
 * lock and passes it to b. A runnable that runs calls the listener's e with its key and leaves its
 * map entry in place.
 */
package scheduling

import androidx.work.impl.c_2
import androidx.work.impl.m0_2
import androidx.work.impl.n0_2
import androidx.work.impl.y_2
import androidx.work.x_2
import sdk.annotation.MethodOrConstructorMarker
import java.util.concurrent.TimeUnit

internal class WorkTimeoutScheduler @MethodOrConstructorMarker constructor(
    runnableScheduler: c_2,
    listener: n0_2,
) {

    private val scheduler: x_2 = runnableScheduler
    private val listener: m0_2 = listener
    /**
     * This equals 5,400,000 ms.
     */
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)

    private val lock = Any()
    private val timeouts: MutableMap<y_2, Runnable> = mutableMapOf()

    fun cancel(workSpecId: y_2) {
        // The scheduler call happens outside the lock, and an unknown key does nothing.
        val runnable = synchronized(lock) { timeouts.remove(workSpecId) }
        if (runnable != null) {
            scheduler.b(runnable)
        }
    }

    fun schedule(workSpecId: y_2) {
        val runnable = TimeoutRunnable(this, workSpecId)
        synchronized(lock) {
            // Scheduling the same key again replaces the stored runnable, so a later cancel
            // reaches only the newest one.
            timeouts[workSpecId] = runnable
        }
        scheduler.a(runnable, timeoutMillis)
    }

    private class TimeoutRunnable(
        private val scheduler: WorkTimeoutScheduler,
        private val token: y_2,
    ) : Runnable {

        override fun run() {
            scheduler.listener.e(token)
        }
    }
}
