/*
 * Encrypts the request under the "approve-pending-mandates" string and sends it through
 * APIService.api.managePendingMandate with the channel code, SDK id and seqNo. The call is then
 * enqueued with a ResponseCallback that wraps callBack and the initVector.
 */
package com.cysazo.api

import androidx.compose.runtime.f3_2
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import callback.ApiCallBack
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback

fun managePendingMandateCoroutine(
    reqCode: String?,
    request: UniversalSDKRequest?,
    callBack: ApiCallBack?
){
    // Encryption runs first because the same encryptedRequest is both the call body and the source
    // of the initVector.
    val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode!!, request!!, PluginConfig.publicKey, "approve-pending-mandates")

    val call = APIService.api?.managePendingMandate(encryptedRequest, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo!!)

    // The callback is built even when no API client is available
    val responseCallback = ResponseCallback(callBack!!, reqCode, f3_2.f(reqCode, encryptedRequest), encryptedRequest.initVector!!)

    call?.enqueue(responseCallback)
}
