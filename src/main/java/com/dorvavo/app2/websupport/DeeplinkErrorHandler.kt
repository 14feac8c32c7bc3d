/*
 * Error handler that logs a non-null throwable through logOnFirebase and does nothing for null.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class DeeplinkErrorHandler : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.let {
            it.logOnFirebase()
        }
    }
}
