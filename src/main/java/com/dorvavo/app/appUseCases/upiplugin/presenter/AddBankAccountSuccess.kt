/*
 * Handles an add-bank-account reply by its status code. On 200 or 201 it passes 0 and
 * IS_SYNCING_NEEDED to PreferenceStore.putInt, tracks success and delivers a Success to the
 * bridge. Any other code only calls UpiPluginPresenter.resyncUser() and delivers nothing.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import okhttp3.ResponseBody
import prefs.PreferenceStore
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class AddBankAccountSuccess(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback?
): Function2<ResponseBody?, Int, Unit> {
    private val apiResponse: UpiResultView = UpiPluginBridge.instance

    override fun invoke(body: ResponseBody?, statusCode: Int) {
        if(statusCode == 200 || statusCode == 201) {
            PreferenceStore.getInstance().putInt(0, "IS_SYNCING_NEEDED")
            UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, " ADD_BANK_ACCOUNT")
            // The response body is never read, so the Success carries null.
            apiResponse.deliver(Outcome.Success(null), callback)
        }
        else UpiPluginPresenter.resyncUser()
    }
}
