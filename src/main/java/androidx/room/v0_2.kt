/*
 * Runs submitted commands one at a time on delegate: execute queues each wrapped in a
 * ScheduledTask and starts the queue only when nothing is active, while scheduleNext moves the
 * next queued task into active, or leaves it null when empty.
 */
package androidx.room

import v2.ScheduledTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

class v0_2(val delegate: Executor) : Executor {

    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    var active: Runnable? = null

    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(ScheduledTask(command, this, 1))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let(delegate::execute)
        }
    }
}
