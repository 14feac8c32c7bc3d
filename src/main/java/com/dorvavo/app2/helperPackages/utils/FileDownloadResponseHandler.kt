package com.dorvavo.app2.helperPackages.utils

/** Hands a file download's outcome, the downloaded body or the failure, to the waiting action. */
object FileDownloadResponseHandler {
    @JvmStatic
    fun acceptNext(value: Any?, action: (Any?) -> Any?) {
        action(value)
    }

    @JvmStatic
    fun acceptError(value: Any?, action: (Any?) -> Any?) {
        action(value)
    }
}
