/*
 * Handles a failed add-bank-account call in a fixed order. It first calls
 * UpiPluginPresenter.resyncUser(), then tracks a failed ADD_BANK_ACCOUNT event with the message
 * and code wrappers as extras. Finally it hands the error and the caller's callback to the
 * bridge's result view.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class AddBankAccountFailure(private val presenter: UpiPluginPresenter, private val callback: TPAPWebCallback?): Function1<ApiError, Unit> {
    private val apiResponse: UpiResultView = UpiPluginBridge.instance
    override fun invoke(error: ApiError) {
        UpiPluginPresenter.resyncUser()
        UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, " ADD_BANK_ACCOUNT", extras = mapOf("error" to AddBankErrorMessage(error), "error_code" to AddBankErrorCode(error)))
        apiResponse.deliver(Outcome.Error(error), callback)
    }
}
