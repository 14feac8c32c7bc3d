package app.compose.state

import androidx.compose.runtime.b2_2
import androidx.compose.runtime.d2_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.y0_2
import kotlin.collections.y_2

/**
 * Passes invalidations on to [wrapped] when it can take them; those it ignores are
 * appended to [pending] and reported as scheduled.
 */
class ScheduledInvalidator(
    val wrapped: i0_2,
    val pending: k1_2
) : d2_2 {
    override fun a(value: Any) { }

    override fun e() { }

    /**
     * A wrapped value that is not a d2_2 counts as IGNORED, so every invalidation is then queued
     * in pending.
     */
    override fun k(record: b2_2, value: Any?): y0_2 {
        val result = (wrapped as? d2_2)?.k(record, value) ?: y0_2.IGNORED
        if (result == y0_2.IGNORED) {
            pending.f = y_2.u0(Pair(record, value), pending.f as Collection<*>)
            // Queued invalidations are reported as SCHEDULED, so callers never get IGNORED from
            // here.
            return y0_2.SCHEDULED
        }
        return result
    }
}
