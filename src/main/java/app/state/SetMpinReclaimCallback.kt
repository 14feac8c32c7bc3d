/*
 * Maps the SDK's reply for a set-MPIN reclaim flow onto the web callback. A page-done click
 * reports progress with true, and a success records a success event and completes with true. Any
 * other code records a failure event and fails the callback, using the generic message and "-999"
 * when the message or action code is missing.
 */
package app.state

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import callback.ResponseCallback

class SetMpinReclaimCallback(private val callback: TPAPWebCallback) : ResponseCallback {
    override fun onResponse(response: UniversalSDKResponse) {
        Gson().toJson(response)

        // Branching depends only on the response code; seqNo, message and actCode only feed events
        // and the failure call.
        when (response.response) {
            RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                callback.inProgress(true)
            }
            UniversalSdkError.SUCCESS -> {
                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, RequestCodes.SET_MPIN_RECLAIM.name, response.seqNo)
                callback.onComplete(true)
            }
            else -> {
                // Missing values are recorded in the event as "null" before the fallbacks below
                // replace them for the callback.
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.SET_MPIN_RECLAIM.name,
                    response.seqNo,
                    extras = hashMapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )
                var failReason = response.message
                if (failReason == null) {
                    failReason = NetworkUtils.genericErrorMessage
                }
                var failCode = response.actCode
                if (failCode == null) {
                    failCode = "-999"
                }
                callback.onFailed(null, failReason, failCode)
            }
        }
    }
}
