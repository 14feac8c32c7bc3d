/*
 * Reports a failed pending-collect request by recording a failure event with the error's message
 * and code, then delivering the same ApiError to the web callback as Outcome.Error.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import api.response.ApiError
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

// Handle pending collect error
class PendingCollectErrorHandler(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback
) : Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(
            Status.STATUS_FAILED,
            "",
            "GET_PENDING_COLLECT_REQ",
            extras = mapOf("error" to { error.message },
                "error_code" to { "${error.code}" })
        )
        presenter.view.deliver(Outcome.Error(error), callback)
    }
}
