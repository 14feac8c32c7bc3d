/*
 * Reports a failed create-mandate call. It tracks a failed CREATE_MANDATE event with the message
 * and code wrappers as extras. It then delivers the error and callback through the
 * ManageMandateHandler, which the constructor stores as its UpiResultView. No resync call is made
 * here.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import api.response.ApiError
import app.result2.Outcome
import app.state.ManageMandateHandler
import app.state.Status
import app.state.UpiPluginBridge

class CreateMandateFailure(
    manageMandateHandler: ManageMandateHandler,
    private val callback: TPAPWebCallback?
): Function1<ApiError, Unit> {
    private val mView: UpiResultView = manageMandateHandler
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED,"CREATE_MANDATE", extras = mapOf("error" to CreateMandateErrorMessage(error), "error_code" to CreateMandateErrorCode(error)))
        mView.deliver(Outcome.Error(error), callback)
    }
}
