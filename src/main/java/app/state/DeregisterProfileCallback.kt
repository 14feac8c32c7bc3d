/*
 * Reacts to the UPI SDK's deregister-profile reply. On SUCCESS it marks the plugin uninitialised
 * and clears all stored SDK preferences before logging success. On any other code it shows a short
 * toast, logs the failure and forwards the SDK's message and action code to the web callback, with
 * defaults when they are null. A page-done click is ignored.
 */
package app.state

import android.widget.Toast
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import app.prefs.SdkPrefs
import plugin.config.PluginConfig
import callback.ResponseCallback

class DeregisterProfileCallback(private val callback: TPAPWebCallback) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        when (response.response) {

            RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
            }

            UniversalSdkError.SUCCESS -> {
                // Throws if the SDK manager has not been initialised yet
                UpiPluginBridge.sdkManager
                // This runs only after the sdkManager access above returns, so a throw there
                // leaves PluginConfig and SdkPrefs untouched.
                PluginConfig.initialized = false
                SdkPrefs.clearAll()
                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.DEREGISTER_PROFILE.name, response.seqNo)

            }

            else -> {

                Toast.makeText(DorvaVoApplication.appContext,"deregister profile failed",Toast.LENGTH_SHORT).show()

                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.DEREGISTER_PROFILE.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )
                // A null message or actCode becomes the generic error text and "-999".
                callback.onFailed(
                    null, response.message ?: NetworkUtils.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }
}
