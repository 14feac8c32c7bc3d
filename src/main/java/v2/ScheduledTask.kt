package v2

import androidx.room.v0_2

/**
 * Runs a queued command, then lets its serial executor start the next one, also when the command
 * throws.
 */
class ScheduledTask(private val command: Runnable, private val executor: v0_2, private val kind: Int) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
