package com.dorvavo.app2.helperPackages.managers.plugin

/**
 * Result of a UPI plugin request, handed back to the web page that asked for it.
 */
interface TPAPWebCallback {
    fun onComplete(result: Any?)

    fun onFailed(result: Any?, message: String, errorCode: String) {}

    fun inProgress(body: Any?) {}
}
