/*
 * Handles the UPI SDK's reply to a collect-request authorisation and then reports the
 * transaction's final state to the backend. A page-done click only passes the pending transaction
 * id on as progress. A network failure is reported and stops there. Other replies go to
 * updateTransaction, whose success and failure handlers share one SuppressibleResultHandler and
 * the web callback. A user abort is reported to the web side and is still sent to the backend with
 * userAbort set.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.UpdateTransactionFailureCallback
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpdateTransactionSuccessCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import callback.ResponseCallback
import app.userdata.PendingCollectRequest
import app.userdata.PluginUpdateTransactionRequest

class CollectAuthCallback(
    private val callback: TPAPWebCallback,
    private val pendingRequest: PendingCollectRequest,
    private val payerBankAccountId: String?,
    private val mode: String?
) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {
        val gson = Gson()
        val json = gson.toJson(response)

        // This runs before branching, so every reply, including a page-done click, logs one
        // COLLECT_AUTH event, tagged failed unless it equals SUCCESS.
        UpiPluginBridge.instance.trackEvent(if (response.response == UniversalSdkError.SUCCESS) Status.STATUS_SUCCESS else Status.STATUS_FAILED, RequestCodes.COLLECT_AUTH.name, response.seqNo, extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}"))

        when {
            response.response == RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                val request = PluginUpdateTransactionRequest()
                request.transactionId = pendingRequest.transactionId
                callback.inProgress(request.transactionId)
            }
            else -> {
                // Both flags compare the SDK message to exact literal strings, so any other
                // wording falls through to the update path.
                val userAbort = response.message == "USER_ABORTED"
                val networkError = response.message == "Network not available"

                // A null transaction id becomes an empty string, and a null payerBankAccountId is
                // interpolated as the text "null".
                val payloadMap = hashMapOf("transaction_id" to (pendingRequest.transactionId ?: ""),"payer_bank_account_id" to "${payerBankAccountId}")

                if (userAbort){
                    UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, "UPDATE_TRANSACTION", extras = hashMapOf("error" to "user_abort"))
                    callback.onFailed(null,"USER_ABORTED","995")
                }

                if (networkError){
                    UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED, "UPDATE_TRANSACTION", extras = hashMapOf("error" to "network_unavailable"))
                    callback.onFailed(null,"Network not available","994")
                } else {
                    val request = PluginUpdateTransactionRequest()
                    request.transactionId = payloadMap["transaction_id"].toString()
                    // The key was just inserted with a string-template value, so the lookup is
                    // non-null and payerBankAccountId is always set.
                    payloadMap["payer_bank_account_id"]?.let { request.payerBankAccountId = it.toString() }
                    request.userAbort = userAbort
                    // One handler instance, carrying the abort flag and the request, goes to both
                    // the success and the failure callbacks.
                    val silentFailHandler = SuppressibleResultHandler(userAbort, request)
                    UpiPluginBridge.instance.trackEvent(Status.STATUS_INITIATE, "UPDATE_TRANSACTION", request.transactionId)
                    NetworkUtils.subscribeWithCallbacks(
                        NetworkUtils.upiPluginService.updateTransaction(request),
                        UpdateTransactionSuccessCallback(request, silentFailHandler, callback),
                        UpdateTransactionFailureCallback(request, silentFailHandler, callback)
                    )
                }

                if(mode == "B") {

                }else if(mode == "S") {

                }
            }
        }
    }
}
