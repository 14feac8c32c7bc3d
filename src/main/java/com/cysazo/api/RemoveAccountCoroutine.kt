/*
 * Encrypts a remove-account request and sends it through APIService.api.removeAccount. It then
 * enqueues a ResponseCallback built from the caller's callback, the request code, the value of
 * f3_2.f and the request's init vector. The class is a suspend (CoroutineScope) -> Unit, so it
 * runs by being invoked with a scope.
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
 *
 * Calls the remove account API
 *
 * @param reqCode code to identify request
 * @param request [UniversalSDKRequest]
 * @param callBack [ApiCallBack]
 *
 * */
internal class RemoveAccountCoroutine(
    private val reqCode: String?,
    private val request: UniversalSDKRequest?,
    private val callBack: ApiCallBack?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // reqCode!! and request!! throw before any encryption if either is null, and request is
        // smart-cast after this, so later uses need no further check.
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            reqCode!!,
            request!!,
            PluginConfig.publicKey,
            "remove-acc-details"
        )

        val apiService = APIService.api?.removeAccount(
            encryptedRequest, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo!!
        )

        val skey = f3_2.f(reqCode, encryptedRequest)
        val responseCallback = ResponseCallback(callBack!!, reqCode, skey, encryptedRequest.initVector!!)
        // When APIService.api is null, apiService is also null and nothing is enqueued.
        if (apiService != null) apiService.enqueue(responseCallback)
    }
}
