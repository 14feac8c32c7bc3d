/*
 * Forwards one API call's result to the web callback, tagging its tracking events with the
 * eventName given at construction. onSuccess records a success event and delivers the map as
 * Outcome.Success. onError records a failure event carrying the error's message and code, then
 * delivers Outcome.Error. In both paths tracking happens before delivery.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import api.response.ApiError
import com.dorvavo.app.helperPackages.networking.ApiResultListener
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

// Tracks the API result under the given event name and hands it to the web callback
class TpapApiCallback(
    val eventName: String,
    val presenter: UpiPluginPresenter,
    val callback: TPAPWebCallback
) : ApiResultListener {
    override fun onSuccess(any: HashMap<String, Any>) {
        UpiPluginBridge.instance.trackEvent(
            Status.STATUS_SUCCESS,
            eventName
        )
        presenter.view.deliver(Outcome.Success(any), callback)
    }

    override fun onError(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(
            Status.STATUS_FAILED,
            eventName,
            extras = mapOf(
                "error" to { error.message },
                "error_code" to { "${error.code}" }
            )
        )
        presenter.view.deliver(
            Outcome.Error(error), callback
        )
    }
}
