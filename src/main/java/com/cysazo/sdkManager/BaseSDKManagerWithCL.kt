package com.cysazo.sdkManager

import android.content.Context
import app.prefs.SdkPrefs
import callback.ApiCallBack
import callback.ClCallback
import callback.ReqFlowCallBack
import clservices.ClServices
import com.cysazo.api.APIService
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.google.gson.Gson
import credentials.CredentialRequest
import org.json.JSONObject
import plugin.config.PluginConfig

/**
 * Drives the PIN-capture library: its connection, the challenge, the app's registration under
 * the SDK token, and the capture of the credentials a flow needs (getting a token first when
 * the app is not registered yet). The captured values wait in credentialData for the flow.
 */
class BaseSDKManagerWithCL(private val context: Context) {

    val apiService = APIService()
    private var clServices: ClServices? = null
    var serviceBound: Boolean? = null
    /** Set once the library is connected; null means the SDK is not initialised. */
    var timeoutTimer: ClServices? = null
    var credentialData: JSONObject? = null
    var lastToken: String? = null
    var registered = false
    val challengeType = "initial"

    fun initialize(context: Context, cb: ClCallback) {
        ClServices.connect(context, {
            clServices = it
            timeoutTimer = it
            serviceBound = true
            cb.onConnected()
        }, {
            serviceBound = false
            cb.onError(it)
        })
    }

    /** A new challenge, kept for later token requests; null before the library is connected. */
    fun getChallenge(deviceId: String, type: String): String? =
        clServices?.getChallenge(type, deviceId)?.also { SdkPrefs.setChallenge(it) }

    fun registerPspApp(token: String, mobile: String): Boolean {
        registered = clServices?.registerApp(token, mobile, PluginConfig.deviceId) == true
        return registered
    }

    fun getCredentials(
        xmlPayload: String, allowedCredentialData: List<AllowedCredentials>, credentialData: CredentialRequest,
        reqCode: String, flowName: String, callBack: ApiCallBack, flowCallBack: ReqFlowCallBack,
        actionNames: Array<String>
    ) {
        if (registered && SdkPrefs.getToken().isNotEmpty()) {
            proceedToGetCredentials(xmlPayload, allowedCredentialData, credentialData, reqCode, flowName, callBack, flowCallBack, actionNames)
            return
        }
        val challenge = getChallenge(PluginConfig.deviceId, challengeType)
        if (challenge == null) {
            notifyError(UniversalSDKException.clInitializationFailed.error, reqCode,
                UniversalSDKException.clInitializationFailed.errorCode, callBack)
            return
        }
        val tokenCallBack = GetTokenCallBack(this, xmlPayload, allowedCredentialData, credentialData, reqCode,
            flowName, callBack, flowCallBack, arrayOf(*actionNames))
        GetTokenChallengeHandler(this, tokenCallBack).invoke(challenge)
    }

    fun proceedToGetCredentials(
        keyXml: String, allowedCredentials: List<AllowedCredentials>, request: CredentialRequest,
        reqCode: String, flowName: String, callBack: ApiCallBack, flowCallBack: ReqFlowCallBack,
        actions: Array<String>
    ) {
        val info = JSONObject(Gson().toJson(request)).put("actions", actions.joinToString(","))
        clServices!!.getCredential(keyXml, Gson().toJson(allowedCredentials), info) { data, error ->
            val response = UniversalSDKResponse()
            response.reqCode = reqCode
            credentialData = data
            if (data != null) {
                flowCallBack.routeRequest(response, reqCode, flowName, callBack)
            } else {
                response.success = "false"
                response.response = error.orEmpty()
                response.message = error
                flowCallBack.reportError(response, reqCode, flowName, callBack)
            }
        }
    }

    companion object {
        /** Reports a failure of reqCode to callBack. */
        fun notifyError(message: String, reqCode: String, errorCode: String, callBack: ApiCallBack) {
            val response = UniversalSDKResponse()
            response.success = "false"
            response.reqCode = reqCode
            response.response = errorCode
            response.message = message
            callBack.onFailure(response, null)
        }
    }
}
