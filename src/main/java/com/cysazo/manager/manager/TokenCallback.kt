/*
 * Maps the token-generation response code to what SdkInitListener receives. Code "0" gives the
 * shared instance and the response. "1041" or "S029" give a null instance with a new response
 * built for UniversalSDKException.maxDeviceBindingAttempts. "9999" gives a null instance with the
 * original response, and any other code gives the possibly null instance with the original
 * response.
 */
package com.cysazo.manager.manager

import androidx.compose.runtime.f3_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.UniversalSDKResponse

import callback.ResponseCallback
import callback.SdkInitListener

class TokenCallback(
    private val sdkInitialiseListener: SdkInitListener
): ResponseCallback{
    override fun onResponse(sdkResponse: UniversalSDKResponse) {
        when {
            "0" == sdkResponse.response -> {
                sdkInitialiseListener.onInitResult(UniversalSDKFactory.sdkInstance!!, sdkResponse)
            }
            "1041" == sdkResponse.response -> {
                val response = UniversalSDKResponse()
                f3_2.e(UniversalSDKException.maxDeviceBindingAttempts, response)
                sdkInitialiseListener.onInitResult(null, response)
            }
            "9999" != sdkResponse.response -> {
                // "S029" reaches this check because only "0", "1041" and "9999" are ruled out
                // before this branch.
                if ("S029" == sdkResponse.response) {
                    val response = UniversalSDKResponse()
                    f3_2.e(UniversalSDKException.maxDeviceBindingAttempts, response)
                    sdkInitialiseListener.onInitResult(null, response)
                } else {
                    sdkInitialiseListener.onInitResult(UniversalSDKFactory.sdkInstance, sdkResponse)
                }
            }
            else -> {
                sdkInitialiseListener.onInitResult(null, sdkResponse)
            }
        }
    }
}
