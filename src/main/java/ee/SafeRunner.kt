package ee

import com.dorvavo.app2.helperPackages.utils.logOnFirebase

/**
 * Runs an action that may fail, such as starting an app that is not installed; a failure is
 * logged and dropped.
 */
object SafeRunner {
    @JvmStatic
    fun runLoggingFailure(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            e.logOnFirebase()
        }
    }
}
