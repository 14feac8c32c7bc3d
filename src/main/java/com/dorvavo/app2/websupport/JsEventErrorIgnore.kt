/*
 * A shared error handler that discards any Throwable it receives.
 */
package com.dorvavo.app2.websupport

internal object JsEventErrorIgnore : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Error ignored
    }
}
