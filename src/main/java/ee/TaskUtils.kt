package ee

import java.util.concurrent.Future

object TaskUtils {
    /** Cancels the task, interrupting it if it has started. */
    fun cancel(task: Future<*>) {
        task.cancel(true)
    }
}
