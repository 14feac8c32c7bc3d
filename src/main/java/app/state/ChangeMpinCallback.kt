/*
 * Translates the UPI SDK's reply to a change-MPIN request into web callback calls and logs an
 * analytics event for each outcome. CL_PAGE_DONE_CLICK only signals progress, SUCCESS completes
 * with true, and any other code is a failure.
 */
package app.state

import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import callback.ResponseCallback

class ChangeMpinCallback(private val callback: TPAPWebCallback) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        // response.response holds either a request code or an SDK error constant, and the first
        // matching branch wins.
        when (response.response) {

            RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                callback.inProgress(true)
            }

            UniversalSdkError.SUCCESS -> {
                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.CHANGE_MPIN.name, response.seqNo)
                callback.onComplete(true)
            }

            else -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.CHANGE_MPIN.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )
                // A null message or actCode falls back to the generic network error text and
                // "-999", so onFailed gets non-null values here.
                callback.onFailed(
                    null, response.message ?: NetworkUtils.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }
}
