/*
 * Reports a failed device-binding post. It tracks a failed POST_DEVICE_BINDING event whose extras
 * hold the message and code wrappers, then delivers the error and callback to the presenter's
 * view. Unlike the bank-account failures, it makes no resync call.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class PostDeviceBindingFailure(private val presenter: UpiPluginPresenter, private val callback: TPAPWebCallback?): Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, "POST_DEVICE_BINDING", extras = mapOf("error" to PostDeviceBindingErrorMessage(error), "error_code" to PostDeviceBindingErrorCode(error)))
        presenter.view.deliver(Outcome.Error(error), callback)
    }
}
