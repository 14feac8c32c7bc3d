/*
 * Handles a failed add-bank-account call by recording a failed tracking event that carries the
 * error's message and code.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class AddBankAccountFailureCallback(
    private val apiResponse: UpiPluginBridge.SettlementActionCallback,
    private val callback: TPAPWebCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(
            status = Status.STATUS_FAILED,
            eventName = " ADD_BANK_ACCOUNT",
            extras = mapOf("error" to { error.message }, "error_code" to { "${error.code}" })
        )

        // The error goes back as Outcome.Error to the settlement action callback together with the
        // web callback, so the web side hears about the failure.
        apiResponse.deliver(Outcome.Error(error), callback)
    }
}
