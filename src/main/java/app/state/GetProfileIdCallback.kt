/*
 * For a profile-id reply of "0" or "1", it logs success and asks the presenter to delink the
 * returned profile, with the web callback receiving the outcome. Any other code is logged with the
 * SDK's message and action code. It is then reported to the web side with the fixed message
 * "Profile id failed" and code "999".
 */
package app.state

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import callback.ResponseCallback

class GetProfileIdCallback(private val callback: TPAPWebCallback) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        val responseCode = response.response

        when (responseCode) {

            "0","1" -> {

                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.GET_PROFILE_ID.name, response.seqNo)
                // userProfile!! requires the SDK to supply a profile for both accepted codes.
                UpiPluginBridge.upiPresenter.delinkUser(
                    response.userProfile!!,
                    callback
                )
            }

            else -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.GET_PROFILE_ID.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )

                callback.onFailed(
                    null,
                    "Profile id failed",
                    "999"
                )
                response.toString()
            }
        }
    }

}
