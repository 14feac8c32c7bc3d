/*
 * Handles a transaction update response by tracking a success event tagged with the transaction
 * id. It then hands the response to the suppressible result handler as Outcome.Success.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome
import app.state.Status
import app.state.SuppressibleResultHandler
import app.state.UpiPluginBridge
import app.userdata.PluginUpdateTransactionRequest
import java.util.HashMap

class UpdateTransactionSuccessCallback(
    private val request: PluginUpdateTransactionRequest,
    private val view: SuppressibleResultHandler,
    private val callback: TPAPWebCallback,
) : (HashMap<String, Any>?, Int) -> Unit {
    override fun invoke(response: HashMap<String, Any>?, responseCode: Int) {
        // Both 200 and 201 count as success here, whereas the mandate and generic success
        // callbacks accept only 200; other codes are ignored with no tracking and no delivery.
        if (responseCode == 200 || responseCode == 201)
            UpiPluginBridge.instance.trackEvent(
                status = Status.STATUS_SUCCESS,
                eventName = "UPDATE_TRANSACTION",
                attributeName = request.transactionId
            ).also {
                view.deliver(Outcome.Success(response), callback)
            }
    }
}
