/*
 * Encrypts the request for the "raise-complaint" operation and sends it through
 * APIService.api.raiseComplaint with the channel code, SDK id and seqNo. The call is then enqueued
 * with a ResponseCallback that wraps callBack and the initVector.
 */
package com.cysazo.api

import androidx.compose.runtime.f3_2
import com.cysazo.api.model.RequestBuilder
import com.cysazo.network.request.UniversalSDKRequest
import callback.ApiCallBack
import plugin.config.PluginConfig
import sdk.callback.ResponseCallback

fun raiseComplaintCoroutine(
    reqCode: String?,
    request: UniversalSDKRequest?,
    callBack: ApiCallBack?
){
    // reqCode, request and request.seqNo must be non-null, or !! throws NullPointerException
    // before anything is sent.
    val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode!!, request!!, PluginConfig.publicKey, "raise-complaint")

    val call = APIService.api?.raiseComplaint(encryptedRequest, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo!!)

    // The callback is built even when no API client is available
    val responseCallback = ResponseCallback(callBack!!, reqCode, f3_2.f(reqCode, encryptedRequest), encryptedRequest.initVector!!)

    call?.enqueue(responseCallback)
}
