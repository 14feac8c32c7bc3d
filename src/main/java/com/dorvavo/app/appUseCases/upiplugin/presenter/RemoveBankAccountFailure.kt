/*
 * Handles a failed bank-account removal in the same order as the add-bank failure. It calls
 * UpiPluginPresenter.resyncUser() first, then tracks a failed REMOVE_BANK_ACCOUNT event with the
 * message and code wrappers. Last, it delivers the error to the presenter's view.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class RemoveBankAccountFailure(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback?
): Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        UpiPluginPresenter.resyncUser()
        UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, "REMOVE_BANK_ACCOUNT", extras = mapOf("error" to RemoveBankErrorMessage(error), "error_code" to RemoveBankErrorCode(error)))
        presenter.view.deliver(Outcome.Error(error), callback)
    }
}
