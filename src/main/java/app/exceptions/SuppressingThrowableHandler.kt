package app.exceptions

import throwable.support.SuppressionHelper

/**
 * Adds suppressed exceptions through Throwable.addSuppressed directly, with no reflective lookup.
 */
open class SuppressingThrowableHandler : SuppressionHelper() {
    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
