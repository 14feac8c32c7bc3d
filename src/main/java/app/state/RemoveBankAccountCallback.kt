/*
 * Follows the UPI SDK's remove-account reply. On SDK success, the account id is sent to the
 * backend's removeBankAccount call. Its result and failure handlers receive the presenter and web
 * callback, so the web side hears back only after that second call. Any other SDK code is logged
 * and reported through onFailed with fallback text and code.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.RemoveBankAccountFailure
import com.dorvavo.app.appUseCases.upiplugin.presenter.RemoveBankAccountResult
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import callback.ResponseCallback

class RemoveBankAccountCallback(
    private val bankAccountId: String?,
    private val callback: TPAPWebCallback
) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        when (response.response) {

            UniversalSdkError.SUCCESS -> {

                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.REMOVE_ACCOUNT.name, response.seqNo)

                val payload = HashMap<String, String>()
                // The cast requires a non-null bankAccountId. A null value throws here, before any
                // backend call or callback.
                payload["bank_account_id"] = bankAccountId as String
                val presenter = UpiPluginBridge.upiPresenter
                // INITIATE is logged before subscribing, so the backend request is recorded before
                // its result handlers run.
                UpiPluginBridge.instance.trackEvent(Status.STATUS_INITIATE, "REMOVE_BANK_ACCOUNT")
                NetworkUtils.subscribeWithCallbacks(
                    NetworkUtils.upiPluginService.removeBankAccount(payload),
                    RemoveBankAccountResult(presenter, callback),
                    RemoveBankAccountFailure(presenter, callback)
                )
            }

            else -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.REMOVE_ACCOUNT.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )
                callback.onFailed(
                    null, response.message ?: NetworkUtils.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }
}
