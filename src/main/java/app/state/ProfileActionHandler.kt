/*
 * Routes a presenter outcome to the web callback: success data goes to onComplete, errors go
 * through UpiPluginBridge.reportFailure, and a null outcome is ignored.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiResultView
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

class ProfileActionHandler : UpiResultView {
    override fun deliver(outcome: Outcome?, callback: TPAPWebCallback?) {
        when (outcome) {
            is Outcome.Success -> callback?.onComplete(outcome.data)
            is Outcome.Error -> UpiPluginBridge.instance.reportFailure(outcome.error, callback)
            null -> {}
        }
    }
}
