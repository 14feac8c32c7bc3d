@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.geo

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * R8's copy of a library's critical section; kind 15 (the only one posted) is
 * WorkInitializer.ensureContextsScheduled's: every active transport context is scheduled for its
 * first attempt.
 */
class GeoCallback(val target: Any?, val kind: Int) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        val initializer = target as WorkInitializer
        for (context in initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1)
        }
        return null
    }
}
