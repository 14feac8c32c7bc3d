@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package m4

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

/**
 * R8's copy of a library's listener; kind 0 (the only one posted) is ConstraintTrackingWorker's:
 * once the delegate's future is done, the worker retries if its constraints went unmet meanwhile,
 * else it takes the delegate's result.
 */
class a_2(val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {
        val worker = first as ConstraintTrackingWorker
        @Suppress("UNCHECKED_CAST")
        val innerFuture = second as ListenableFuture<ListenableWorker.Result>
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.retry())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }
}
