/*
 * Sends an encrypted set-mpin-reclaim request and enqueues a ResponseCallback for the reply.
 * Unlike the other classes here, its constructor takes non-null values, so the constructor
 * arguments need no assertions.
 */
package com.cysazo.api

import callback.ApiCallBack
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback
import kotlinx.coroutines.CoroutineScope

class SetMpinReclaimCoroutine(
    private val reqCode: String,
    private val request: UniversalSDKRequest,
    private val callBack: ApiCallBack
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            reqCode,
            request,
            PluginConfig.publicKey,
            "set-mpin-reclaim"
        )

        val apiService = APIService.api?.setMPINReclaim(
            encryptedRequest,
            PluginConfig.channelCode,
            PluginConfig.sdkId,
            request.seqNo!!
        )

        // The key comes directly from encryptedRequest.sessionKey rather than from f3_2.f. A null
        // sessionKey or initVector throws before anything is enqueued.
        val responseCallback = ResponseCallback(callBack, reqCode, encryptedRequest.sessionKey!!, encryptedRequest.initVector!!)
        if (apiService != null) apiService.enqueue(responseCallback)
    }

}
