package com.dorvavo.app2.helperPackages.managers.juspay

import org.json.JSONObject

/**
 * Errors the app itself reports to a JuspayBaseCallback, in the form of the SDK's answers (error set).
 */
enum class HyperSdkError(private val message: String) {
    SdkNotInitialised("Juspay SDK is not initialised");

    fun getError(): JSONObject = JSONObject().put(HyperSdkManager.Keys.Error, true).put("errorMessage", message)
}
