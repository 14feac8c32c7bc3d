package com.cysazo.api

import callback.ApiCallBack
import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.UniversalSDKAPI
import com.dorvavo.app.helperPackages.networking.ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import plugin.config.PluginConfig
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.callback.ResponseCallback

/**
 * The UPI SDK's calls to its server: each request is encrypted (RequestBuilder), posted, and its
 * reply decrypted with the same session key (ResponseCallback) before the callback gets it.
 */
class APIService {

    private fun send(
        reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack, path: String,
        call: UniversalSDKAPI.(SDKRequestModel, String, String, String) -> Call<UniversalSDKResponse>
    ) {
        val encrypted = RequestBuilder.getEncryptedRequest(reqCode, request, PluginConfig.publicKey, path)
        api?.call(encrypted, PluginConfig.channelCode, PluginConfig.sdkId, request.seqNo ?: "")
            ?.enqueue(ResponseCallback(callBack, reqCode, encrypted.getSessionKey(), encrypted.getInitVector()))
    }

    fun getToken(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "get-token") { m, c, i, s -> getToken(m, c, i, s) }

    fun bindDevice(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "device-binding") { m, c, i, s -> bindDevice(m, c, i, s) }

    fun listKeys(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "list-keys") { m, c, i, s -> listKeys(m, c, i, s) }

    fun generateOtp(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "gotp") { m, c, i, s -> generateOTP(m, c, i, s) }

    fun checkBalance(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "bal-inq") { m, c, i, s -> checkBalance(m, c, i, s) }

    fun getProfileDetails(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "get-profile-details") { m, c, i, s -> getProfileDetails(m, c, i, s) }

    fun deregisterProfile(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "deregister-profile") { m, c, i, s -> deregisterProfile(m, c, i, s) }

    fun changeMpin(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "change-mpin") { m, c, i, s -> changePIN(m, c, i, s) }

    fun collectAuth(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        send(reqCode, request, callBack, "collect-auth") { m, c, i, s -> collectAuth(m, c, i, s) }

    fun manageMandate(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        manageMandateCoroutine(reqCode, request, callBack)

    fun managePendingMandates(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        managePendingMandateCoroutine(reqCode, request, callBack)

    fun payToMerchant(reqCode: String, request: UniversalSDKRequest?, callBack: ApiCallBack) =
        payToMerchantVpaCoroutine(reqCode, request, callBack)

    fun registerReqSetMPin(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
        registerMobileCoroutine(reqCode, request, callBack)

    companion object {
        /** The server's base URL; a setting may point it elsewhere before the first call. */
        var baseUrl: String = ApiUrls.getUrl("UPI_PLUGIN")

        val api: UniversalSDKAPI? by lazy {
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(UniversalSDKAPI::class.java)
        }

        suspend fun storeAccountDetails(reqCode: String, request: UniversalSDKRequest, callBack: ApiCallBack) =
            StoreAccountDetailsCoroutine(reqCode, request, callBack).invoke(CoroutineScope(Dispatchers.IO))
    }
}
