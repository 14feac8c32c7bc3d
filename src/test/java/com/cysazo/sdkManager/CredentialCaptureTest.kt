package com.cysazo.sdkManager

import app.prefs.SdkPrefs
import callback.ApiCallBack
import callback.ClCallback
import callback.ReqFlowCallBack
import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.UniversalSDKResponse
import credentials.CredentialRequest
import holder.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import plugin.config.PluginConfig

/** A flow's credential capture: a token first when the app is not registered, and its failures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CredentialCaptureTest {
    private val failures = mutableListOf<UniversalSDKResponse?>()
    private val flowErrors = mutableListOf<String>()

    private val callBack = object : ApiCallBack {
        override fun handleApiResponse(response: UniversalSDKResponse) {}
        override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) { failures.add(response) }
    }
    private val flow = object : ReqFlowCallBack {
        override fun routeRequest(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ApiCallBack) {}
        override fun reportError(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ApiCallBack) {
            flowErrors.add(reqCode)
        }
    }

    @Before
    fun setUp() {
        ApplicationHolder.context = RuntimeEnvironment.getApplication()
        SdkPrefs.clearAll()
    }

    private fun connectedManager(): BaseSDKManagerWithCL {
        val manager = BaseSDKManagerWithCL(RuntimeEnvironment.getApplication())
        manager.initialize(RuntimeEnvironment.getApplication(), object : ClCallback {
            override fun onConnected() {}
            override fun onError(errorCode: String) {}
            override fun onDisconnected() {}
        })
        return manager
    }

    private fun tokenCallBack(manager: BaseSDKManagerWithCL) = GetTokenCallBack(manager, "<keys/>", emptyList(),
        CredentialRequest(), "REQ", "FLOW", callBack, flow, arrayOf("setMpin"))

    private fun tokenReply(token: String) = UniversalSDKResponse().apply {
        response = "0"
        mobileAppData = GetTokenMobileAppData(token)
    }

    @Test
    fun aTokenReplyRegistersTheAppAndGoesOnToCapture() {
        PluginConfig.mobileNumber = "9990001111"
        val manager = connectedManager()
        tokenCallBack(manager).handleApiResponse(tokenReply("tok-1"))
        assertEquals("tok-1", SdkPrefs.getToken())
        assertTrue(manager.registered)
        assertEquals(listOf("REQ"), flowErrors)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aMissingOrFailedTokenIsReportedAsNotReceived() {
        val manager = connectedManager()
        tokenCallBack(manager).handleApiResponse(tokenReply(""))
        tokenCallBack(manager).onFailure(null, RuntimeException())
        assertEquals(listOf(UniversalSDKException.tokenNotReceived.errorCode, UniversalSDKException.tokenNotReceived.errorCode),
            failures.map { it!!.response })
        assertEquals("REQ", failures[1]!!.reqCode)
        assertTrue(flowErrors.isEmpty())
    }

    @Test
    fun anAppThatCannotRegisterDoesNotCapture() {
        PluginConfig.mobileNumber = ""
        tokenCallBack(connectedManager()).handleApiResponse(tokenReply("tok-2"))
        assertEquals(UniversalSDKException.tokenRegisterationFailed.errorCode, failures.single()!!.response)
        assertTrue(flowErrors.isEmpty())
    }

    @Test
    fun captureBeforeTheLibraryConnectsFailsAsNotInitialised() {
        BaseSDKManagerWithCL(RuntimeEnvironment.getApplication()).getCredentials("<keys/>", emptyList(),
            CredentialRequest(), "REQ", "FLOW", callBack, flow, arrayOf("setMpin"))
        assertEquals(UniversalSDKException.clInitializationFailed.errorCode, failures.single()!!.response)
    }
}
