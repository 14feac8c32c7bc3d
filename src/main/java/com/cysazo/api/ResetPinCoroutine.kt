/*
 * Builds an encrypted set-mpin request to reset a PIN and sends it through APIService.api.resetPIN
 * with the configured channel code and SDK id. It then enqueues a ResponseCallback that carries
 * the value from f3_2.f and the request's init vector.
 */
package com.cysazo.api

import androidx.compose.runtime.f3_2
import callback.ApiCallBack
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback
import kotlinx.coroutines.CoroutineScope

/**
 * This class will call the api for reset pin
 *
 * @param reqCode
 * @param request [request details]
 * @param callBack [ApiCallBack]
 */

class ResetPinCoroutine(
    private val reqCode: String?,
    private val request: UniversalSDKRequest?,
    private val callBack: ApiCallBack?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            reqCode!!,
            request!!,
            PluginConfig.publicKey,
            "set-mpin"
        )
        // seqNo!! throws if the request has no sequence number. If APIService.api is null, no call
        // is made and no callback is enqueued.
        val apiService = APIService.api?.resetPIN(
            encryptedRequest,
            PluginConfig.channelCode,
            PluginConfig.sdkId,
            request.seqNo!!
        )
        val sKey = f3_2.f(reqCode, encryptedRequest)
        val responseCallback =
            ResponseCallback(callBack!!, reqCode, sKey, encryptedRequest.initVector!!)
        if (apiService != null) apiService.enqueue(responseCallback)

    }
}
