/*
 * Handles a failed mandate update by tracking a failed event tagged with the request's order id
 * and the error details. It then delivers Outcome.Error through the presenter's view.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge
import java.util.HashMap

class UpdateMandateFailureCallback(
    private val request: HashMap<String, String>,
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // The request must contain order_id, because getValue throws NoSuchElementException
        // otherwise, before the error reaches the view.
        UpiPluginBridge.instance.trackEvent(
            status = Status.STATUS_FAILED,
            eventName = "UPDATE_MANDATE",
            attributeName = request.getValue("order_id"),
            extras = mapOf("error" to { error.message }, "error_code" to { "${error.code}" })
        )

        presenter.view.deliver(Outcome.Error(error), callback)
    }
}
