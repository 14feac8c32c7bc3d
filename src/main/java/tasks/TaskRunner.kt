package tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread, after the work already queued there.
 */
object TaskRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun run(task: Runnable) {
        mainHandler.post(task)
    }
}
