/*
 * Reports a failed complaint call. It tracks a failed RAISE_COMPLAINT event with the message and
 * code wrappers as extras, then delivers the error and callback to the presenter's view. It makes
 * no resync call.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class RaiseComplaintFailure(private val presenter: UpiPluginPresenter, private val callback: TPAPWebCallback?): Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, "RAISE_COMPLAINT", extras = mapOf("error" to RaiseComplaintErrorMessage(error), "error_code" to RaiseComplaintErrorCode(error)))
        presenter.view.deliver(Outcome.Error(error), callback)
    }
}
