/*
 * Acts as a Function1 that takes a challenge string and sends a get-token request built from it.
 * The sub type is read from SdkPrefs under the SDK-type-scoped key, and the reply goes to the
 * supplied GetTokenCallBack.
 */
package com.cysazo.sdkManager

import androidx.compose.foundation.s1_2
import com.cysazo.api.model.registration.request.GetTokenReq
import com.cysazo.network.RequestCodes
import app.prefs.SdkPrefs

class GetTokenChallengeHandler(private val baseManager: BaseSDKManagerWithCL
    , private val getTokenCallback: GetTokenCallBack) : Function1<String, Unit> {
    override fun invoke(challengeVal: String) {
        val getTokenReq = GetTokenReq()
        getTokenReq.challenge = challengeVal
        // A missing preference yields the empty-string default, so the sub type is then sent as an
        // empty string.
        getTokenReq.subType = SdkPrefs.getPrefs().getString(SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_SUB_TYPE_KEY.KEY), "")!!
        getTokenReq.seqNo = s1_2.k()
        getTokenReq.txnType = "GetToken"
        baseManager.apiService.getToken(RequestCodes.GET_TOKEN.requestCode, getTokenReq.getRequestParameters(), getTokenCallback)
    }
}
