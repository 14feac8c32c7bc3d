/*
 * Encrypts the account details under the store-acc-details tag with the configured public key and
 * builds the storeAccountDetails call. It then enqueues a ResponseCallback that ties the reply to
 * the caller's callback, the request code, the value from f3_2.f and the init vector.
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
 * Calls the store account details API
 *
 * @param reqCode code to identify request
 * @param request [UniversalSDKRequest]
 * @param callBack [ApiCallBack]
 *
 * */
internal class StoreAccountDetailsCoroutine(
    private val reqCode: String?,
    private val request: UniversalSDKRequest?,
    private val callBack: ApiCallBack?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // A null reqCode or request throws here, before any encryption happens.
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            reqCode!!,
            request!!,
            PluginConfig.publicKey,
            "store-acc-details"
        )

        val apiService = APIService.api?.storeAccountDetails(
            encryptedRequest,
            PluginConfig.channelCode,
            PluginConfig.sdkId,
            request.seqNo!!
        )

        // This callback is built even when apiService is null, and in that case it is never
        // enqueued. A null callBack or initVector throws at this point.
        val skey = f3_2.f(reqCode, encryptedRequest)
        val responseCallback =
            ResponseCallback(callBack!!, reqCode, skey, encryptedRequest.initVector!!)
        if (apiService != null) apiService.enqueue(responseCallback)
    }
}
