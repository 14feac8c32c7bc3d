/*
 * Logs any error raised while sending a bitmap to JavaScript, with its full stack trace, under a
 * fixed tag.
 */
package com.dorvavo.app2.websupport

import android.util.Log

internal object SendBitmapToJsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("SendBitmapToJsErrorLogger", Log.getStackTraceString(e))
    }
}
