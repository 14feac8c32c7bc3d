/*
 * Only status 200 counts as a removed account. In that case it passes 0 and IS_SYNCING_NEEDED to
 * PreferenceStore.putInt, tracks success and delivers a Success with null to the presenter's view.
 * Other codes, 201 included, only call UpiPluginPresenter.resyncUser() and deliver nothing.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import okhttp3.ResponseBody
import prefs.PreferenceStore
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge

class RemoveBankAccountResult(
    private val presenter: UpiPluginPresenter,
    private val callback: TPAPWebCallback?
): Function2<ResponseBody?, Int, Unit> {
    override fun invoke(body: ResponseBody?, statusCode: Int) {
        if (statusCode == 200) {
            PreferenceStore.getInstance().putInt(0, "IS_SYNCING_NEEDED")
            UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, "REMOVE_BANK_ACCOUNT")
            presenter.view.deliver(Outcome.Success(null), callback)
        }
        else UpiPluginPresenter.resyncUser()
    }
}
