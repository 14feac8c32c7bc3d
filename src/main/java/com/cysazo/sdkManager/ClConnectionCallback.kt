/*
 * Turns connection events from the CL service into results reported through SdkFlowManager. A
 * disconnect and an error both send the same CL_CONNECTION_FAILED failure with the
 * clInitializationFailed error and code. When connected, the code checks device binding, manager
 * registration and plugin initialization. It then either starts a token request, sends a success
 * response through apiCallBack, or reports that device binding is not done.
 */
package com.cysazo.sdkManager

import androidx.collection.x0_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import app.prefs.SdkPrefs
import plugin.config.PluginConfig
import callback.ClCallback

internal class ClConnectionCallback(private val sdkManager: SdkFlowManager) : ClCallback {
    override fun onDisconnected() {
        val requestCode: String = RequestCodes.CL_CONNECTION_FAILED.requestCode
        val clInitializationFailed: UniversalSDKException = UniversalSDKException.clInitializationFailed
        sdkManager.sendFailure(requestCode, clInitializationFailed.error, clInitializationFailed.errorCode)
    }

    /**
     * Apart from logging the error code, this does exactly what onDisconnected does, so
     * sendFailure gets identical arguments on both paths.
     */
    override fun onError(str: String) {
        x0_2.H("CL Service Failure with errorCode:$str")
        val requestCode: String = RequestCodes.CL_CONNECTION_FAILED.requestCode
        val clInitializationFailed: UniversalSDKException = UniversalSDKException.clInitializationFailed
        sdkManager.sendFailure(requestCode, clInitializationFailed.error, clInitializationFailed.errorCode)
    }

    override fun onConnected() {
        // An unbound device skips everything inside this block and ends in the onFailure call
        // below, with deviceBindingNotDone's error as the message.
        if (SdkPrefs.isDeviceBound()) {
            val registered: Boolean = sdkManager.baseManager?.registered!!
            val initialized: Boolean = PluginConfig.initialized
            // A token is requested only when the manager is not yet registered and the plugin is
            // initialized; every other bound case, including one with a stored token, goes
            // straight to the success response.
            if (!registered && initialized) {
                val token: String? = SdkPrefs.getToken()
                if (token.isNullOrEmpty()) {
                    // Without a stored token, request one using the session key or, failing that, the challenge
                    val sessionKey: String? = PluginConfig.sessionKey
                    if (sessionKey.isNullOrEmpty()) {
                        // Returning here means onConnected sends no success response after
                        // starting the token request.
                        SdkFlowManager.requestToken(sdkManager, SdkPrefs.getChallenge())
                        return
                    }
                    SdkFlowManager.requestToken(sdkManager, PluginConfig.sessionKey)
                    return
                }
            }
            // Success is signalled as success "true" with response "0", the value
            // ResetMPinResponseHandler checks before it starts credential capture.
            val universalSDKResponse = UniversalSDKResponse()
            universalSDKResponse.success = "true"
            universalSDKResponse.response = "0"
            universalSDKResponse.message = ""

            val callBack = sdkManager.apiCallBack
            callBack.handleApiResponse(universalSDKResponse)
            return
        }
        val universalSDKResponse2 = UniversalSDKResponse()
        universalSDKResponse2.success = "false"
        universalSDKResponse2.response = "0"
        universalSDKResponse2.message = UniversalSDKException.deviceBindingNotDone.error
        val callBack2 = sdkManager.apiCallBack
        callBack2.onFailure(universalSDKResponse2, null)
    }
}
