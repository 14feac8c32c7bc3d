/*
 * Handles a failed transaction update. It logs a failed event whose attribute is the request's
 * transaction id, with the error's message and code as strings. It then sends Outcome.Error with
 * the web callback to the suppressible result handler.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.SuppressibleResultHandler
import app.state.UpiPluginBridge
import app.userdata.PluginUpdateTransactionRequest

class UpdateTransactionFailureCallback(
    private val request: PluginUpdateTransactionRequest,
    private val view: SuppressibleResultHandler,
    private val callback: TPAPWebCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // The extras here are plain strings built by templates, so a null message becomes the text
        // "null".
        UpiPluginBridge.instance.trackEvent(
            status = Status.STATUS_FAILED,
            eventName = "UPDATE_TRANSACTION",
            extras = mapOf(
                "error" to "${error.message}",
                "error_code" to "${error.code}"
            ),
            attributeName = request.transactionId
        )

        view.deliver(Outcome.Error(error), callback)
    }
}
