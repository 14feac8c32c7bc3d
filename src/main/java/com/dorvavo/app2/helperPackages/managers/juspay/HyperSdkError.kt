package com.dorvavo.app2.helperPackages.managers.juspay

import org.json.JSONObject

/** Errors the manager reports itself, shaped like the SDK's error results ("error": true). */
enum class HyperSdkError(private val message: String) {
    SdkNotInitialised("sdk not initialised");

    fun getError(): JSONObject = JSONObject().put("error", true).put("errorMessage", message)
}
