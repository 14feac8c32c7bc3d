/*
 * Error callback that writes the full stack trace of each Throwable to the error log.
 */
package com.dorvavo.app.websupport

import android.util.Log

object StackTraceErrorConsumer : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Log.e("StackTraceErrorConsumer", Log.getStackTraceString(error))
    }
}
