package app.state

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import app.prefs.SdkPrefs
import com.cysazo.api.UpiServer
import com.cysazo.manager.manager.UniversalSDKFactory
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import plugin.config.PluginConfig
import sdk.ApiCallBackImpl
import sdk.SdkConfig

/** The web pages' UPI requests, through the started app's plugin bridge and the UPI SDK, to the UPI servers here. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class])
class UpiPluginBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Any?>()
    private val page = object : TPAPWebCallback {
        override fun onComplete(result: Any?) { answers.add((result as? UpiPluginBridge.SessionState)?.data?.result ?: result) }
        override fun onFailed(result: Any?, message: String, errorCode: String) { answers.add(message) }
    }

    @Before
    fun setUp() {
        BPAnalyticsHelper.getInstance() // made on the main thread, as at the app's launch (replies come on OkHttp's threads here)
        SdkPrefs.clearAll()
        UpiServer.sent.clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        })
        shadowOf(app.getSystemService(SubscriptionManager::class.java))
            .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo())
    }

    /** The SDK as the app creates it, with the key of the server here. */
    private fun sdk() {
        ApiCallBackImpl.create(app, SdkConfig())
        PluginConfig.publicKey = UpiServer.publicKey
    }

    @Test
    fun bindingSendsTheServersTextBySmsToItsNumber() {
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","MobileAppData":{"to":"9000012345","content":"BIND 77","verification-data":"v-1"}}"""
        val config = SdkConfig().apply { deviceBinding = true; accounts = "1"; deviceId = "dev-1"; publicKey = UpiServer.publicKey }
        UniversalSDKFactory.initCL(config, UpiPluginBridge.DeviceBindingCallback("", page), app)
        val sms = { shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).lastSentTextMessageParams }
        UpiServer.await { sms() != null }
        assertEquals("/api/psp/v2/generate-token", UpiServer.sent.single().second.getString("api"))
        assertEquals("9000012345 BIND 77", sms().destinationAddress + " " + sms().text)
        assertEquals("v-1", PluginConfig.sessionId)
    }

    @Test
    fun theBoundProfileIdReachesThePageAndIsKept() {
        sdk()
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","UserProfile":"P-7","message":"ok"}"""
        UpiPluginDataManager.fetchProfileDetailsExistingUser(page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals(listOf("P-7"), answers)
        assertEquals("/api/psp/v2/get-profile-id", UpiServer.sent.single().second.getString("api"))
        assertEquals("P-7", PluginConfig.profileId)
    }

    @Test
    fun theBanksAccountsGoToTheSettlementServerAndItsAnswerToThePage() {
        sdk()
        PluginConfig.mobileNumber = "9990001111"
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","message":"ok","MobileAppData":{"details":{"accounts":[{"accRefNumber":"R1","account":"XX12"}]}}}"""
        UpiServer.plugin["/upi/banks/v1/m-1/get-settlement-account"] = """{"settlement_bank_account":[{"id":1}],"vpa":"shop@bank"}"""
        UpiPluginDataManager.listAccounts(null, null, "bank-9", "m-1", page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals("/api/psp/v2/la", UpiServer.sent[0].second.getString("api"))
        assertEquals("R1", UpiServer.sent[1].second.getJSONArray("settlement_bank_accounts").getJSONObject(0).getString("accRefNumber"))
        val page = answers.single() as Map<*, *>
        assertEquals(listOf("shop@bank", "bank-9"), listOf(page["vpa"], page["accountProviderId"]))
    }

    @Test
    fun aDisputeRaisedWithTheBankIsFiledWithThePluginServer() {
        sdk()
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","message":"ok","UpiTranlogId":"L-1","MobileAppData":{}}"""
        UpiServer.plugin["/upi/udir/v1/complaints"] = """{"status":"OPEN"}"""
        UpiPluginDataManager.raiseComplaint("ORI-1", "not received", "U010", page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals("ORI-1", UpiServer.sent[0].second.getString("oriSeqNo"))
        val filed = UpiServer.sent[1].second
        assertEquals("ORI-1 not received U010 L-1", listOf("original_transaction_id", "remarks", "reason_code", "upi_trans_log_id").joinToString(" ") { filed.getString(it) })
        assertEquals(mapOf("status" to "OPEN"), answers.single())
    }

    @Test
    fun anAccountAddedFromTheProfileKeepsItsMobileFormatAndAadhaarNumber() {
        sdk()
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","UserProfile":"P-7","message":"ok","MobileAppData":{"details":{"accounts":[{"ifsc":"BANK0001","regMobFormat":"FORMAT3","aadhaarNo":"1234"}]}}}"""
        UpiPluginBridge.resolveProfileDetails("P-7", page, Accounts().apply { ifsc = "BANK0001" }, Action.ADD, false, "ref-1")
        UpiServer.await { UpiServer.sent.size > 1 }
        val account = UpiServer.sent[1].second.getJSONArray("bank_accounts").getJSONObject(0)
        assertEquals("FORMAT3 1234", account.getString("reg-mob-format") + " " + account.getString("aadhaarNo"))
    }

    /** A device bound before, as the app starts the SDK after sign-in (its start's own requests use the SDK's built-in key). */
    private fun signedIn(mobile: String) {
        SdkPrefs.setDeviceBound()
        SdkPrefs.getPrefs().edit().putInt(SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_ACTIVATED_SIM.KEY), 1).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid-1")
        PluginConfig.mobileNumber = mobile
        UpiPluginDataManager.initialiseSDKExistingUser(app)
    }

    @Test
    fun aBoundUsersPinChangeTakesATokenAndReachesThePinPad() {
        signedIn("9990001111")
        UpiServer.await { UpiServer.sent.isNotEmpty() }
        PluginConfig.publicKey = UpiServer.publicKey
        UpiServer.sent.clear()
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","message":"ok","MobileAppData":"<keyValue>tok-9</keyValue>"}"""
        UpiPluginDataManager.changeUpiPin(JSONObject("""{"allowedCredentialsList":[{"CredsAllowedType":"PIN"}]}"""), page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals("/api/psp/v2/get-token", UpiServer.sent.single().second.getString("api"))
        assertEquals(listOf("USER_ABORTED"), answers)
        assertEquals("tok-9", SdkPrefs.getToken())
    }

    @Test
    fun aPinResetTheBankRefusesReachesThePageWithItsMessage() {
        sdk()
        UpiServer.reply = """{"response":"U17","SeqNo":"SEQ","message":"Account blocked","ActCode":"17"}"""
        UpiPluginDataManager.forgotUpiPin(JSONObject("""{"payerVa":"shop@bank"}"""), page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals("/api/psp/v2/set-mpin", UpiServer.sent.single().second.getString("api"))
        assertEquals(listOf("Account blocked"), answers)
    }

    @Test
    fun aMobileNumberLookupWithoutABoundNumberReachesThePageAsAFailure() {
        sdk()
        PluginConfig.mobileNumber = ""
        UpiPluginDataManager.getBindedMobileNumber(page)
        UpiServer.await { answers.isNotEmpty() }
        assertEquals(listOf("Invalid response"), answers)
    }

    @Test
    fun deregisteringTheProfileEndsTheBinding() {
        SdkPrefs.saveTokenAndTimestamp("tok-1")
        signedIn("")
        sdk()
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","message":"ok"}"""
        UpiPluginDataManager.deregisterProfile("P-7", page)
        UpiServer.await { !SdkPrefs.isDeviceBound() }
        assertEquals("/api/psp/v2/deregister-profile", UpiServer.sent.single().second.getString("api"))
        assertEquals(listOf(false, ""), listOf(PluginConfig.initialized, SdkPrefs.getToken()))
    }
}
