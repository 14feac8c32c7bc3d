/*
 * Forwards an outcome to the web callback unless silent is true, in which case both success and
 * error are dropped. An error is reported with the source transaction id, the error message or the
 * generic one, and the error code as a string. A null outcome or a null callback does nothing.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiResultView
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import app.userdata.PluginUpdateTransactionRequest
import app.result2.Outcome

class SuppressibleResultHandler(
    private val silent: Boolean,
    private val source: PluginUpdateTransactionRequest
) : UpiResultView {
    override fun deliver(outcome: Outcome?, cb: TPAPWebCallback?) {
        when (outcome) {
            is Outcome.Success-> if (!silent) cb?.onComplete(outcome.data)
            is Outcome.Error-> if (!silent) cb?.onFailed(
                source.transactionId,
                outcome.error.message ?: NetworkUtils.genericErrorMessage,
                outcome.error.code.toString()
            )
            null -> {}
        }
    }

}
