/*
 * Handles the get-token reply that sits between a credential request and credential capture. A
 * non-empty token is saved with its timestamp and registered with the PSP app for
 * PluginConfig.mobileNumber. Only if registration succeeds is control handed to
 * proceedToGetCredentials, using the arguments stored at construction. Every failure path, whether
 * a transport failure, a missing or empty token or a rejected registration, ends in
 * BaseSDKManagerWithCL.notifyError with reqCode and the caller's callBack, so the caller hears of
 * one outcome per reply.
 */
package com.cysazo.sdkManager

import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import callback.ApiCallBack
import callback.ReqFlowCallBack
import credentials.CredentialRequest
import plugin.config.PluginConfig
import app.prefs.SdkPrefs

class GetTokenCallBack(private val manager: BaseSDKManagerWithCL,
                       private val flowCode: String,
                       private val allowedCredentials: List<AllowedCredentials>,
                       private val request: CredentialRequest,
                       private val reqCode: String,
                       private val flowName: String,
                       private val callBack: ApiCallBack,
                       private val flowCallBack: ReqFlowCallBack,
                       private val actions: Array<String?>) : ApiCallBack {
    /**
     * The response and throwable are dropped, so any transport failure is reported as
     * tokenNotReceived.
     */
    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        BaseSDKManagerWithCL.notifyError(UniversalSDKException.tokenNotReceived.error, reqCode, UniversalSDKException.tokenNotReceived.errorCode, callBack)
    }

    override fun handleApiResponse(response: UniversalSDKResponse) {
        val mobAppData = response.mobileAppData
        // The cast requires mobileAppData to be a GetTokenMobileAppData, and any other type throws
        // ClassCastException rather than reaching notifyError.
        val data = mobAppData as GetTokenMobileAppData
        val token = data.token
        if(token != null && token.isNotEmpty()) {
            // The token is stored before registration, so it stays saved even when registerPspApp
            // returns false.
            SdkPrefs.saveTokenAndTimestamp(token)
            var payerAddress = PluginConfig.mobileNumber
            val isSuccess = manager.registerPspApp(token, payerAddress)
            if (isSuccess) {
                manager.proceedToGetCredentials(flowCode,
                        allowedCredentials,
                        request,
                        reqCode,
                        flowName,
                        callBack,
                        flowCallBack,
                        actions as Array<String>)
            } else {
                BaseSDKManagerWithCL.notifyError(UniversalSDKException.tokenRegisterationFailed.error,
                        reqCode,
                        UniversalSDKException.tokenRegisterationFailed.errorCode,
                        callBack)
            }
        } else {
            BaseSDKManagerWithCL.notifyError(UniversalSDKException.tokenNotReceived.error,
                    reqCode,
                    UniversalSDKException.tokenNotReceived.errorCode,
                    callBack)
        }
    }
}
