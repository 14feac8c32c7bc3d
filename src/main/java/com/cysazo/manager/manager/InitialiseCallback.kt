/*
 * Relays the result of a plain initialise call, made without device binding, to SdkInitListener
 * along with the shared sdkInstance.
 */
package com.cysazo.manager.manager

import com.cysazo.network.response.UniversalSDKResponse

import callback.ResponseCallback
import callback.SdkInitListener

class InitialiseCallback(
    private val sdkInitialiseListener: SdkInitListener
): ResponseCallback{
    override fun onResponse(sdkResponse: UniversalSDKResponse) {
        val responseSuccess = "0" == sdkResponse.response
        val sdkInstance =
            if (responseSuccess) UniversalSDKFactory.sdkInstance!! else UniversalSDKFactory.sdkInstance
        sdkInitialiseListener.onInitResult(sdkInstance, sdkResponse)
    }

}
