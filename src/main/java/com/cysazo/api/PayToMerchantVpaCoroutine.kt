/*
 * Encrypts the request for the "common-pay-request" operation and sends it through
 * APIService.api.payToMerchantVPA with the channel code, SDK id and seqNo. The call is then
 * enqueued with a ResponseCallback that wraps callBack and the initVector.
 */
package com.cysazo.api

import androidx.compose.runtime.f3_2
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import callback.ApiCallBack
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback

fun payToMerchantVpaCoroutine(
    reqCode: String?,
    request: UniversalSDKRequest?,
    callBack: ApiCallBack?
){
    val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode!!, request!!, PluginConfig.publicKey, "common-pay-request")

    val call = APIService.api?.payToMerchantVPA(encryptedRequest, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo!!)

    // The callback is built even when no API client is available
    val responseCallback = ResponseCallback(callBack!!, reqCode, f3_2.f(reqCode, encryptedRequest), encryptedRequest.initVector!!)

    // If APIService.api is null, call is null, nothing is enqueued and callBack is never invoked.
    call?.enqueue(responseCallback)
}
