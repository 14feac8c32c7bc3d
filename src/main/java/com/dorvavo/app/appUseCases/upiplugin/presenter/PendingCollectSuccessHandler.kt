/*
 * Passes a pending-collect response to the web callback only when the status is 200 or 201,
 * recording a success event first. Any other status is ignored, and nothing is tracked or
 * delivered.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

// Handle pending collect response
class PendingCollectSuccessHandler(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback
) : Function2<HashMap<String, Any>, Int, Unit> {
    override fun invoke(response: HashMap<String, Any>, statusCode: Int) {
        when (statusCode) {
            200, 201 -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_SUCCESS, "", "GET_PENDING_COLLECT_REQ"
                )
                presenter.view.deliver(Outcome.Success(response), callback)
            }

            else -> {}
        }
    }

}
