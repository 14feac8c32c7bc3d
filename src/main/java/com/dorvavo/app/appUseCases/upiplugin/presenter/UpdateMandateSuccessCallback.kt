/*
 * Handles a mandate update response. For code 200 it tracks a success event tagged with the
 * request's order id, then passes the response to the presenter's view as Outcome.Success.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge
import java.util.HashMap

class UpdateMandateSuccessCallback(
    private val request: HashMap<String, String>,
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback
) : (HashMap<String, Any>?, Int) -> Unit {
    override fun invoke(response: HashMap<String, Any>?, responseCode: Int) {
        // Codes other than 200 produce no event and no delivery; order_id must be present, since
        // getValue throws when it is missing.
        if (responseCode == 200)
            UpiPluginBridge.instance.trackEvent(
                status = Status.STATUS_SUCCESS,
                eventName = "UPDATE_MANDATE",
                attributeName = request.getValue("order_id")
            ).also {
                presenter.view.deliver(Outcome.Success(response), callback)
            }

    }
}
