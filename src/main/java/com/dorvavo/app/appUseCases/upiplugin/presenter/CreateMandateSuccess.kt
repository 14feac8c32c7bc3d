/*
 * On status 200 it tracks a successful CREATE_MANDATE event and delivers the response map through
 * the ManageMandateHandler, held as a UpiResultView. Any other status code, 201 included, returns
 * without tracking or delivering anything.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome
import app.state.ManageMandateHandler
import app.state.Status
import app.state.UpiPluginBridge

class CreateMandateSuccess(
    manageMandateHandler: ManageMandateHandler,
    private val callback: TPAPWebCallback?
): Function2<HashMap<String, Any>?, Int, Unit> {
    private val mView:UpiResultView = manageMandateHandler

    override fun invoke(response: HashMap<String, Any>?, statusCode: Int) {
        if(statusCode == 200) {
            UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, "CREATE_MANDATE")
            mView.deliver(Outcome.Success(response), callback)
        }
    }
}
