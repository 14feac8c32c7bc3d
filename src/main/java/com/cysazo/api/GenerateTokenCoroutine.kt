package com.cysazo.api

import androidx.compose.runtime.f3_2
import callback.ApiCallBack
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import kotlinx.coroutines.CoroutineScope
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback

/**
 * Calls the generate-token API, the first step of device binding; the decrypted reply goes to
 * callBack.
 */
internal class GenerateTokenCoroutine(
    private val reqCode: String,
    private val request: UniversalSDKRequest,
    private val callBack: ApiCallBack
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode, request, PluginConfig.publicKey, "generate-token")
        val call = APIService.api?.generateToken(encryptedRequest, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo ?: "")
        call?.enqueue(ResponseCallback(callBack, reqCode, f3_2.f(reqCode, encryptedRequest), encryptedRequest.initVector!!))
    }
}
