/*
 * Maps the UPI SDK's check-balance reply onto the web callback and analytics. A page-done click
 * marks progress, and a forgot-PIN code is reported as a failure with code "992". SUCCESS passes
 * the balance out, and every other code is tracked and reported as a failure with the SDK's
 * message and action code.
 */
package app.state

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import callback.ResponseCallback

class CheckBalanceCallback(private val callback: TPAPWebCallback) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        when (response.response) {

            RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                callback.inProgress(true)
            }

            // The forgot-PIN branch sends the enum name as the message and logs no analytics
            // event.
            RequestCodes.FORGOT_PIN_101.requestCode -> {
                callback.onFailed(
                    null,
                    RequestCodes.FORGOT_PIN_101.name,
                    "992"
                )
            }

            UniversalSdkError.SUCCESS -> {

                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.CHECK_BALANCE.name, response.seqNo)
                // This is a safe cast, so if mobileAppData is absent or of another type,
                // onComplete receives null instead of throwing.
                val mobileAppData = response.mobileAppData as? CheckBalanceMobileAppData
                callback.onComplete(mobileAppData?.balance)
            }

            else -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.CHECK_BALANCE.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )
                // A null message or actCode falls back to the generic error text and "-999".
                callback.onFailed(
                    null, response.message ?: NetworkUtils.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }
}
