/*
 * Treats status 200 or 201 as success: it tracks RAISE_COMPLAINT and delivers the response map to
 * the presenter's view. Every other status returns without tracking or delivering anything.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class RaiseComplaintSuccess(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback?
): Function2<HashMap<String, Any>?, Int, Unit> {
    override fun invoke(response: HashMap<String, Any>?, statusCode: Int) {
        if(statusCode == 200 || statusCode == 201) {
            UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, "RAISE_COMPLAINT")
            presenter.view.deliver(Outcome.Success(response), callback)
        }
    }
}
