package com.dorvavo.app2.helperPackages.managers.juspay

import org.json.JSONObject

/** Failures the manager reports itself, in the shape of the SDK's error results. */
enum class HyperSdkError(private val code: String, private val message: String) {
    SdkNotInitialised("sdk_not_initialised", "The payment service is not initialised");

    fun getError(): JSONObject =
        JSONObject().put(HyperSdkManager.Keys.Error, true).put("errorCode", code).put("errorMessage", message)
}
