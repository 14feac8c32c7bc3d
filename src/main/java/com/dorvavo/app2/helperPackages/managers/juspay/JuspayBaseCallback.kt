package com.dorvavo.app2.helperPackages.managers.juspay

import org.json.JSONObject

/**
 * What the payment SDK reports back to its caller: the init status, a finished payment or an
 * error. Callers override what they need; errors must always be handled.
 */
abstract class JuspayBaseCallback {
    open fun onInitSuccess(status: Int) {}

    open fun onJuspayProcessSuccess(response: JSONObject) {}

    abstract fun onJuspayError(jsonError: JSONObject)
}
