/*
 * Turns the device binding response into an outcome for the web callback. A status of 200 or 201
 * records a success event and delivers the response map as Outcome.Success. Any other status
 * delivers Outcome.Error and tracks no event.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import api.response.ApiError
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

// Handle device binding response
class DeviceBindingSuccessHandler(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback
) : Function2<HashMap<String, Any>, Int, Unit> {
    override fun invoke(response: HashMap<String, Any>, statusCode: Int) {
        when (statusCode) {
            200, 201 -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_SUCCESS,
                    "POST_DEVICE_BINDING"
                )
                presenter.view.deliver(Outcome.Success(response), callback)
            }

            else -> {
                // The response map is dropped on this path and only the status reaches the
                // callback, so a 409 arrives as an ApiError with code 409.
                presenter.view.deliver(
                    Outcome.Error(
                        ApiError(
                            message = "",
                            code = statusCode
                        )
                    ), callback
                )
            }
        }
    }
}
