/*
 * Runs device registration and routes credential-bearing payment, mandate, balance and MPIN
 * requests. Registration is a chain of replies through handleApiResponse: a GENERATE_TOKEN reply
 * sends the verification SMS, onSmsStatus starts a timer and calls bindDevice, and the BIND_DEVICE
 * reply checks the sent SMS, stores mobile and SIM, and connects the CL service. That leads to
 * requestToken, then the GET_TOKEN reply, which registers the app and asks for keys, and the
 * LIST_KEYS reply, which records success. routeRequest copies captured PINs from
 * baseManager.credentialData into the request objects held here and sends them through apiClient.
 * Most outcomes reach the caller through apiCallBack, so it has to be assigned first; PluginConfig
 * and SdkPrefs keep what the flow learns between runs.
 */
package com.cysazo.sdkManager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.telephony.SubscriptionManager

import androidx.collection.x0_2
import androidx.compose.foundation.s1_2
import androidx.compose.runtime.f3_2
import androidx.lifecycle.ProcessLifecycleOwner

import com.cysazo.api.APIService
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.api.model.mandate.request.ManagePendingMandatesReq
import com.cysazo.api.model.payment.request.CollectAuthReq
import com.cysazo.api.model.payment.request.PayToMerchantVpaReq
import com.cysazo.api.model.payment.response.PayToMerchantVpaHoldAndReleaseReq
import com.cysazo.api.model.registration.request.DeviceBindingReq
import com.cysazo.api.model.registration.request.GetTokenReq
import com.cysazo.api.model.registration.request.ListKeysReq
import com.cysazo.api.model.registration.response.DeviceBindingMobileAppData
import com.cysazo.api.model.registration.response.GenerateTokenMobileAppData
import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.manager.smsUtils.SmsUtils
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse

import callback.ApiCallBack
import callback.ClCallback
import callback.ReqFlowCallBack
import plugin.config.PluginConfig
import holder.ApplicationHolder
import app.timing.StopDelayObserver
import sdk.SdkConfig
import cache.UniversalSDKCache
import permissions.PermissionUtils
import app.prefs.SdkPrefs

import org.json.JSONException

@Suppress("SameParameterValue")
class SdkFlowManager (
    val context: Context
) : ApiCallBack, StopDelayObserver.StopTarget, ReqFlowCallBack {

    /**
     * The one APIService used for every call; replies come back either to this manager or to the
     * callback passed with the request.
     */
    val apiClient = APIService()

    /**
     * Property initializers and init blocks run in declaration order, so ApplicationHolder.context
     * is already set when baseManager is constructed just below.
     */
    init {
        ApplicationHolder.context = context
    }

    /**
     * Holds the CL connection, the captured credentials (credentialData, serviceBound), challenge
     * creation and app registration used by the flows here.
     */
    val baseManager = BaseSDKManagerWithCL(context)

    /**
     * Receives every result and failure. Reading it before assignment throws
     * UninitializedPropertyAccessException, and that includes the delayed timeoutRunnable;
     * checkPreconditions is the only place that tests isInitialized.
     */
    lateinit var apiCallBack: ApiCallBack

    /**
     * Request objects the caller fills in ahead of time; routeRequest only adds the PIN fields and
     * then serialises them. Assigning a PayToMerchantVpaHoldAndReleaseReq to payToMerchantRequest
     * switches routeRequest onto the hold path.
     */
    var checkBalanceRequest = CheckBalanceReq()
    var changeMpinRequest = ChangeMpinReq()
    var payToMerchantRequest: PayToMerchantVpaReq? = PayToMerchantVpaReq()
    var collectAuthRequest = CollectAuthReq()
    private val managePendingMandatesRequest = ManagePendingMandatesReq()
    var manageMandateRequest = ManageMandateReq()

    /**
     * While true, a successful bind is accepted only if sentSMSVerified finds the verification SMS
     * in the sent box.
     */
    private val smsVerificationEnabled = true

    /**
     * A Handler built with no Looper argument uses the Looper of the creating thread, so
     * timeoutRunnable runs on that thread and this manager must be created on a thread that has
     * one.
     */
    private val handler = Handler()

    /**
     * Delay in milliseconds before a pending bind reply (code 9999 or 1004) is passed to the
     * caller as a failure.
     */
    private val timeoutMillis = 10_000L

    // Reports the last pending bind response once the wait has elapsed.
    private val timeoutRunnable = Runnable {
        apiCallBack.onFailure(lastResponse, null)
    }

    /**
     * Most recent pending BIND_DEVICE reply, kept so timeoutRunnable can pass it on; it is an
     * empty response until the first pending reply.
     */
    internal var lastResponse: UniversalSDKResponse = UniversalSDKResponse()

    /**
     * Set to true by loadInitState only when the device is bound and PREFS_INIT_SUCCESS is stored.
     * No code here sets it back to false. While it is false and a bind was requested, bindDevice
     * aborts.
     */
    @JvmField var initSuccess = false
    /**
     * When false and the device is not yet bound, checkPreconditions requires a non-Wi-Fi
     * connection with internet.
     */
    @JvmField var allowBindOnWifi = false

    /**
     * Assigned only inside checkPreconditions; until then hasInternet returns false.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Set by the first bindDevice call and never cleared in this class, so after that any later
     * bindDevice or loadInitState call made before initSuccess becomes true aborts with
     * appGoesToBackgroud.
     */
    private var bindRequested = false
    /**
     * BindDeviceTimer started by onSmsStatus when the SMS is sent. It is a separate timer from
     * baseManager.timeoutTimer, which checkSmsPreconditions tests.
     */
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Lifecycle observer that the bind-completion, fatal-reply and abort paths detach with !!, so
     * it must be assigned before any of those paths runs.
     */
    var listener: StopDelayObserver? = null
    /**
     * True while timeoutRunnable is posted, so that a later successful reply knows to cancel it.
     */
    internal var timeoutScheduled = false
    internal var retryCount = 0

    /** Sends the bind request again, as a pending bind's timeout does up to 5 times. */
    internal fun retryRequest() = apiClient.bindDevice(
        RequestCodes.BIND_DEVICE.requestCode, DeviceBindingReq(PluginConfig.sessionId).getRequestParameters(), this
    )

    /**
     * Helpers that need no instance state; requestToken takes the manager as a parameter.
     */
    companion object {

        // Sends a GetToken request with subType "initial" and the given challenge, using the
        // manager as callback so the reply lands in the GET_TOKEN branch of handleApiResponse.
        // Without internet it reports checkNetwork under CONNECTIVITY_CHECK, and no request is
        // made.
        fun requestToken(c: SdkFlowManager, s: String?) {
            if (c.isNetworkConnected()) {
                val t = GetTokenReq()
                t.challenge = nullToEmpty(s)
                t.subType = nullToEmpty("initial")
                t.seqNo = nullToEmpty(s1_2.k())
                t.txnType = "GetToken"
                c.apiClient.getToken(RequestCodes.GET_TOKEN.requestCode, t.getRequestParameters(), c)
            } else {
                val d = UniversalSDKException.checkNetwork
                c.sendError(d.error, RequestCodes.CONNECTIVITY_CHECK.requestCode, d.errorCode)
            }
        }

        // Always updates PluginConfig.profileId, but writes to prefs only when the id is
        // non-empty. Passing "" therefore clears the value in memory while a previously saved id
        // stays in prefs.
        fun saveProfileId(profileId: String) {
            PluginConfig.profileId = profileId
            if (profileId.isNotEmpty()) {
                val k = SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_PROFILE_ID.KEY)
                val e = SdkPrefs.getPrefs().edit()
                e.putString(k, profileId)
                e.apply()
            }
        }

        // Maps null, "" and the literal text "null" to ""; any other string is returned as is. For
        // example, null.toString() gives "null", which this turns into "".
        fun nullToEmpty(s: String?): String = if (s.isNullOrEmpty() || s == "null") "" else s

        /** A field sent encoded (Base64) where the flavour asks for it. */
        fun encodeField(s: String): String = android.util.Base64.encodeToString(s.toByteArray(), android.util.Base64.NO_WRAP)
    }

    /**
     * A bind that was requested but never reached init or binding is treated as interrupted and
     * aborted. A bound device restores initSuccess from the stored PREFS_INIT_SUCCESS flag. In
     * every other case nothing changes, and initSuccess is never lowered here.
     */
    fun loadInitState() {
        if (!initSuccess && !SdkPrefs.isDeviceBound() && bindRequested) {
            abortOnBackground()
        } else if (SdkPrefs.isDeviceBound()) {
            val k = SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_INIT_SUCCESS.KEY)
            val prefs = SdkPrefs.getPrefs()
            if (prefs.getBoolean(k, false)) initSuccess = true
        }
    }

    /**
     * Sends a request once credentials are captured, choosing the branch by the pair of flowName
     * and reqCode. Each branch copies the PIN from baseManager.credentialData into the matching
     * stored request and sends it. credentialData has to be non-null in those branches, because !!
     * throws a NullPointerException that the JSONException catch does not handle.
     */
    override fun routeRequest(
        response: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ApiCallBack
    ) {
        ultraSDKCallBack.let {
            try {
                // Any message on the incoming response ends the flow as a failure, before the flow
                // name is examined.
                if (response.message != null) {
                    finishUnknown(response, ultraSDKCallBack)
                    return
                }
                // The done-click result goes to apiCallBack and not to the callback passed in.
                if (flowName == RequestCodes.CL_PAGE_DONE_CLICK.requestCode) {
                    apiCallBack.handleApiResponse(response)
                    return
                }
                if (flowName == RequestCodes.MANAGE_MANDATE_FLOW.requestCode &&
                    reqCode == RequestCodes.MANAGE_MANDATE.requestCode) {
                    // Presence is tested with RequestCodes.MPIN.requestCode, but the value is read
                    // under the literal key "MPIN", so both must name the same entry. If the entry
                    // is missing, the request is sent without changing mpin.
                    if (baseManager.credentialData!!.has(RequestCodes.MPIN.requestCode)) {
                        manageMandateRequest.mpin =
                            baseManager.credentialData!!.get("MPIN").toString()
                    }
                    val requestParameters: UniversalSDKRequest = manageMandateRequest.getRequestParameters()
                    apiClient.manageMandate(
                        reqCode,
                        requestParameters,
                        ultraSDKCallBack
                    )
                    return
                }
                if (flowName == RequestCodes.MANAGE_MANDATE_FLOW.requestCode &&
                    reqCode == RequestCodes.MANAGE_PENDING_MANDATES.requestCode) {
                    // The if has no braces, so only the mpin assignment depends on it; the request
                    // is built and sent in every case.
                    if (baseManager.credentialData!!.has(RequestCodes.MPIN.requestCode))
                        managePendingMandatesRequest.mpin =
                            baseManager.credentialData!!.get("MPIN").toString()
                    val requestParameters: UniversalSDKRequest = managePendingMandatesRequest.getRequestParameters()
                    apiClient.managePendingMandates(
                        reqCode,
                        requestParameters,
                        ultraSDKCallBack
                    )
                    return
                }
                if (flowName == RequestCodes.PAYMENTS_FLOW.requestCode &&
                    reqCode == RequestCodes.COLLECT_AUTH.requestCode) {
                    if (baseManager.credentialData!!.has(RequestCodes.MPIN.requestCode)) {
                        collectAuthRequest.mPin =
                            baseManager.credentialData!!.get("MPIN").toString()
                        // serviceBound is copied only when an MPIN was found, and !! throws if it
                        // is null at that point.
                        collectAuthRequest.isCollectAuth = baseManager.serviceBound!!
                    }
                    val requestParameters: UniversalSDKRequest = collectAuthRequest.getRequestParameters()
                    apiClient.collectAuth(
                        reqCode,
                        requestParameters,
                        ultraSDKCallBack
                    )
                    return
                }
                if (flowName == RequestCodes.PAYMENTS_FLOW.requestCode &&
                    reqCode == RequestCodes.PAY_TO_MERCHANT.requestCode) {
                    if (baseManager.credentialData!!.has(RequestCodes.MPIN.requestCode)) {
                        payToMerchantRequest?.mpin =
                            baseManager.credentialData!!.get("MPIN").toString()
                    }
                    // Hold and release requests are not sent here. Mode TRANSACTION_MODE_HOLD
                    // (compared case-sensitively) returns an interim "0" reply under
                    // PAY_TO_MERCHANT_INTERIM and starts a 30000 ms PayToMerchantTimer; any other
                    // mode, null included, fails with invalidPayToMerchantTransactionMode.
                    if (payToMerchantRequest is PayToMerchantVpaHoldAndReleaseReq) {
                        val payToMerchantVpaHoldAndReleaseReq: PayToMerchantVpaHoldAndReleaseReq =
                            payToMerchantRequest as PayToMerchantVpaHoldAndReleaseReq
                        val response: UniversalSDKResponse = UniversalSDKResponse()
                        if (payToMerchantVpaHoldAndReleaseReq.mode != null &&
                            payToMerchantVpaHoldAndReleaseReq.mode!!.equals(
                                PayToMerchantVpaHoldAndReleaseReq.TRANSACTION_MODE_HOLD,
                                false
                            )) {
                            response.response = "0"
                            response.reqCode = RequestCodes.PAY_TO_MERCHANT_INTERIM.requestCode
                            apiCallBack.handleApiResponse(response)
                            val payToMerchantTimer: PayToMerchantTimer =
                                PayToMerchantTimer(30000, this)
                            payToMerchantTimer.start()
                            return
                        }
                        response.response = UniversalSDKException.invalidPayToMerchantTransactionMode.error
                        response.message = response.response
                        response.reqCode = RequestCodes.PAY_TO_MERCHANT.requestCode
                        apiCallBack.onFailure(response, null)
                        return
                    }
                    // A plain merchant payment replies to this manager rather than to
                    // ultraSDKCallBack; handleApiResponse then forwards PAY_TO_MERCHANT replies to
                    // apiCallBack. return@let leaves the let block, and nothing follows it.
                    val requestParameters: UniversalSDKRequest? = payToMerchantRequest?.getRequestParameters()
                    apiClient.payToMerchant(
                        reqCode,
                        requestParameters,
                        this@SdkFlowManager
                    )
                    return@let
                }
                if (flowName == RequestCodes.CHECK_BALANCE_FLOW.requestCode &&
                    reqCode == RequestCodes.BALANCE_ENQUIRY.requestCode) {
                    if (baseManager.credentialData!!.has(RequestCodes.MPIN.requestCode)) {
                        checkBalanceRequest.mPin =
                            baseManager.credentialData!!.get("MPIN").toString()
                    }
                    // An exception thrown by checkBalance becomes a checkBalanceFailed response,
                    // which is delivered through handleApiResponse and not through onFailure.
                    val requestParameters: UniversalSDKRequest = checkBalanceRequest.requestParameters
                    try {
                        apiClient.checkBalance(
                            reqCode,
                            requestParameters,
                            ultraSDKCallBack
                        )
                        return
                    } catch (e: Exception) {
                        val result = UniversalSDKResponse()
                        f3_2.e(UniversalSDKException.checkBalanceFailed, result)
                        ultraSDKCallBack.handleApiResponse(result)
                        return
                    }
                }
                // The old PIN comes from "MPIN" and the new one from "NMPIN"; a missing entry
                // leaves that field as it was before.
                if (flowName == RequestCodes.CHANGE_MPIN_FLOW.requestCode &&
                    reqCode == RequestCodes.CHANGE_MPIN.requestCode) {
                    if (baseManager.credentialData!!.has("MPIN")) {
                        changeMpinRequest.mOldPin =
                            baseManager.credentialData!!.get("MPIN").toString()
                    }
                    if (baseManager.credentialData!!.has("NMPIN")) {
                        changeMpinRequest.mNewPin =
                            baseManager.credentialData!!.get("NMPIN").toString()
                    }
                    val requestParameters: UniversalSDKRequest = changeMpinRequest.getRequestParameters()
                    apiClient.changeMpin(
                        reqCode,
                        requestParameters,
                        ultraSDKCallBack
                    )
                    return
                }
                // No flow and request pair matched, so the unchanged response is reported as a
                // failure.
                finishUnknown(response, ultraSDKCallBack)
            }
            catch (e: JSONException) {
                val msg = e.message!!
                x0_2.I("Exception: $msg")
            }
        }
    }

    private fun finishUnknown(response: UniversalSDKResponse, cb: ApiCallBack) {
        cb.onFailure(response, null)
    }

    private var state: Int = 1

    /**
     * smsTo and smsBody are stored when the GENERATE_TOKEN reply arrives and compared against the
     * sent box after binding; both stay empty until then.
     */
    private var smsTo: String = ""

    private var smsBody: String = ""

    /**
     * Central handler for replies to requests sent with this manager as callback, dispatched on
     * reqCode. Request codes not listed are dropped without a callback.
     */
    override fun handleApiResponse(response: UniversalSDKResponse) {
        // Success needs code "0" plus a non-empty recipient and content. verificationData becomes
        // the session id that DeviceBindingReq later sends, and !! throws if it is null. Anything
        // else, such as a "0" reply with empty content, is turned into someErrorOccured.
        if (response.reqCode == RequestCodes.GENERATE_TOKEN.requestCode) {
            if (response.response == "0") {
                val d = response.mobileAppData as GenerateTokenMobileAppData
                if (d.to != null && d.to != "" && d.content != null && d.content != "") {
                    PluginConfig.sessionId = d.verificationData!!
                    smsTo = d.to.toString()
                    smsBody = d.content.toString()
                    SmsUtils(context, this).sendSMS(smsTo, smsBody)
                } else {
                    response.response = UniversalSDKException.someErrorOccured.errorCode
                    apiCallBack.onFailure(response, null)
                }
            } else {
                apiCallBack.onFailure(response, null)
            }
        } else if (response.reqCode == RequestCodes.BIND_DEVICE.requestCode) {
            // Codes "0" and "1005" continue as success. "9999" and "1004" count as pending and
            // post a delayed failure. "1001", "1027" and "1041" reset the configuration and prefs.
            // Any other code returns with no callback at all.
            val isSuccess = response.response == "0"
            if (!isSuccess && response.response != "1005") {
                if (response.response == "9999" || response.response == "1004") {
                    lastResponse = response
                    // Each pending reply posts the runnable again. removeCallbacks clears every
                    // post of that runnable, so one success cancels all of them.
                    handler.postDelayed(timeoutRunnable, timeoutMillis)
                    timeoutScheduled = true
                    return
                }
                if (response.response == "1001" ||
                    response.response == "1027" || response.response == "1041") {
                    PluginConfig.initialized = false
                    SdkPrefs.clearAll()
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(listener!!)
                    cancelTimer()
                    apiCallBack.onFailure(response, null)
                    return
                }
                return
            }
            // The success path below stops both the delayed failure and the bind timer before it
            // does anything else.
            if (timeoutScheduled) {
                handler.removeCallbacks(timeoutRunnable)
                timeoutScheduled = false
            }
            ProcessLifecycleOwner.get().lifecycle.removeObserver(listener!!)
            cancelTimer()
            // If no sent SMS matches smsTo and smsBody, the bind is rejected with
            // sms_verification_failed, and the plugin flag and all prefs are wiped even though the
            // server accepted the bind.
            if (smsVerificationEnabled) {
                val sent = sentSMSVerified(smsBody)
                x0_2.H("sentSMSVerified: $sent")
                if (!sent) {
                    val result = UniversalSDKResponse()
                    result.success = "false"
                    result.reqCode = RequestCodes.SEND_SMS.requestCode
                    result.response = UniversalSDKException.sms_verification_failed.errorCode
                    result.message = UniversalSDKException.sms_verification_failed.error
                    apiCallBack.onFailure(result, null)
                    PluginConfig.initialized = false
                    SdkPrefs.clearAll()
                    return
                }
            }
            val d = response.mobileAppData as DeviceBindingMobileAppData
            cancelTimer()
            SdkPrefs.setMobile(d.mobile)
            SdkPrefs.setDeviceBound()
            // The bound subscription is saved for later checks by hasActiveSim.
            // UniversalSDKCache.simId, taken from config.accounts in saveConfig, must be a decimal
            // integer string, or toInt throws NumberFormatException.
            val activatedSim = UniversalSDKCache.simId.toInt()
            SdkPrefs.getPrefs().edit()
                .putInt(
                    SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_ACTIVATED_SIM.KEY),
                    activatedSim
                )
                .apply()
            // With the plugin disabled, the bind reply goes straight to the caller. With it
            // enabled, a non-empty mobile number is required before the CL service is initialised,
            // and the token request waits for onConnected.
            if (!PluginConfig.enabled) {
                if (d.mobile.isNotEmpty()) {
                    PluginConfig.mobileNumber = d.mobile
                }
                apiCallBack.handleApiResponse(response)
            } else {
                if (d.mobile == null || d.mobile.isEmpty()) {
                    response.response = UniversalSDKException.someErrorOccured.errorCode
                    apiCallBack.onFailure(response, null)
                    return
                }
                PluginConfig.mobileNumber = d.mobile
                val cb = object : ClCallback {
                    override fun onConnected() {
                        // The challenge falls back in order: session key, stored challenge, then a
                        // new one from baseManager. For example, with both of the first two empty
                        // and getChallenge returning null, toString gives "null", which
                        // requestToken sends as "".
                        var s: String? = PluginConfig.sessionKey
                        if (s.isNullOrEmpty()) {
                            s = SdkPrefs.getChallenge()
                            if (s.isNullOrEmpty()) {
                                s = baseManager.getChallenge(
                                    PluginConfig.deviceId,
                                    baseManager.challengeType
                                ).toString()
                            }
                        }
                        requestToken(this@SdkFlowManager, s)
                    }

                    // Errors and disconnects both end the flow with clInitializationFailed under
                    // CL_CONNECTION_FAILED.
                    override fun onError(errorCode: String) {
                        x0_2.H("CL Service Failure with errorCode:$errorCode")
                        sendFailure(
                            RequestCodes.CL_CONNECTION_FAILED.requestCode,
                            UniversalSDKException.clInitializationFailed.error,
                            UniversalSDKException.clInitializationFailed.errorCode
                        )
                    }

                    override fun onDisconnected() {
                        sendFailure(
                            RequestCodes.CL_CONNECTION_FAILED.requestCode,
                            UniversalSDKException.clInitializationFailed.error,
                            UniversalSDKException.clInitializationFailed.errorCode
                        )
                    }
                }
                baseManager.initialize(context, cb)
            }
        } else if (response.reqCode == RequestCodes.GET_TOKEN.requestCode) {
            try {
                val d: GetTokenMobileAppData = response.mobileAppData as GetTokenMobileAppData
                val token = d.token
                // The token counts only with code "0", a non-empty token and the mobile number
                // stored by the bind branch. The token is saved with a timestamp before the app is
                // registered, so it remains saved even if registration fails.
                if (response.response == "0" && token != null && token.isNotEmpty() && PluginConfig.mobileNumber.isNotEmpty()) {
                    SdkPrefs.saveTokenAndTimestamp(token)
                    val registered = baseManager.registerPspApp(token, PluginConfig.mobileNumber)
                    if (registered) {
                        // The key request replies to this manager, which continues in the
                        // LIST_KEYS branch.
                        if (isNetworkConnected()) {
                            val parameters = ListKeysReq()
                            apiClient.listKeys(
                                RequestCodes.LIST_KEYS.requestCode,
                                parameters.getRequestParameters(),
                                this
                            )
                            return
                        }
                        val checkNetwork = UniversalSDKException.checkNetwork
                        sendError(
                            checkNetwork.error,
                            RequestCodes.CONNECTIVITY_CHECK.requestCode,
                            checkNetwork.errorCode
                        )
                        return
                    }
                    response.response = UniversalSDKException.registerAppFailed.errorCode
                    response.message = UniversalSDKException.registerAppFailed.error
                    apiCallBack.onFailure(response, null)
                } else {
                    // This branch sets only the error code and keeps the server's message, while
                    // the other failure paths also set the registerAppFailed message.
                    response.response = UniversalSDKException.registerAppFailed.errorCode
                    apiCallBack.onFailure(response, null)
                }
                return
            } catch (e: Exception) {
                response.response = UniversalSDKException.registerAppFailed.errorCode
                response.message = UniversalSDKException.registerAppFailed.error
            }
            apiCallBack.onFailure(response, null)
        } else if (response.reqCode == RequestCodes.LIST_KEYS.requestCode) {
            val xmlPayload = response.keysXmlPayload
            // A failed or empty key reply goes to handleApiResponse of the caller, not onFailure.
            // Success stores the payload and the PREFS_INIT_SUCCESS flag that loadInitState reads,
            // and relabels the reply as AUTHENTICATION.
            if (response.response != "0" || xmlPayload == null || xmlPayload.isEmpty()) {
                apiCallBack.handleApiResponse(response)
            } else {
                SdkPrefs.setXmlPayload(xmlPayload)
                val k = SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_INIT_SUCCESS.KEY)
                val e = SdkPrefs.getPrefs().edit()
                e.putBoolean(k, true)
                e.apply()
                SdkPrefs.setDeviceBound()
                response.reqCode = RequestCodes.AUTHENTICATION.requestCode
                apiCallBack.handleApiResponse(response)
            }
        } else if (response.reqCode == RequestCodes.GET_PROFILE_ID.requestCode) {
            // The profile is kept only for code "0" with a non-empty userProfile; otherwise the
            // value in memory is cleared, as saveProfileId("") leaves prefs untouched.
            if (response.response == "0" && response.userProfile != null &&
                !response.userProfile!!.equals("", false)) {
                PluginConfig.profileId = response.userProfile!!
                saveProfileId(response.userProfile!!)
                response.reqCode = RequestCodes.GET_PROFILE_ID.requestCode
            } else {
                PluginConfig.profileId = ""
                saveProfileId("")
            }
            apiCallBack.handleApiResponse(response)
        } else if (response.reqCode == RequestCodes.GET_UPI_NUMBER_STATUS.requestCode) {
            apiCallBack.handleApiResponse(response)
        } else if (response.reqCode == RequestCodes.MANAGE_UPI_NUMBER.requestCode) {
            apiCallBack.handleApiResponse(response)
        } else if (response.reqCode == RequestCodes.LIST_UPI_NUMBER.requestCode) {
            apiCallBack.handleApiResponse(response)
        } else if (response.reqCode == RequestCodes.PAY_TO_MERCHANT.requestCode) {
            apiCallBack.handleApiResponse(response)
        }
    }

    /**
     * Transport failures for any request sent with this manager as callback go directly to the
     * caller, including bind requests, which therefore skip the pending-code timeout.
     */
    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        apiCallBack.onFailure(response, throwable)
    }

    /**
     * Passes the error to BaseSDKManagerWithCL.notifyError; response.message must be non-null
     * because of !!.
     */
    override fun reportError(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ApiCallBack) {
        if (baseManager != null) {
            BaseSDKManagerWithCL.notifyError(response.message!!, reqCode, response.response, ultraSDKCallBack)
        }
    }

    /**
     * Needs internet, otherwise it reports mobileDataConnection. A repeat call after a bind was
     * requested but before initSuccess aborts. bindRequested is set before sending, so even a
     * failed first attempt blocks later ones.
     */
    fun bindDevice() {
        if (isNetworkConnected()) {
            if (!initSuccess && bindRequested) {
                abortOnBackground()
                return
            }
            try {
                bindRequested = true
                val bindParameters = DeviceBindingReq(PluginConfig.sessionId)
                // A failure while sending becomes a deviceBindingFailed response passed through
                // handleApiResponse. The outer catch covers building DeviceBindingReq and anything
                // thrown while that inner handling runs.
                try {
                    apiClient.bindDevice(
                        RequestCodes.BIND_DEVICE.requestCode,
                        bindParameters.getRequestParameters(),
                        this
                    )
                } catch (e: Exception) {
                    val result = UniversalSDKResponse()
                    f3_2.e(UniversalSDKException.deviceBindingFailed, result)
                    handleApiResponse(result)
                }
            } catch (e: Exception) {
                val result = UniversalSDKResponse()
                result.response = UniversalSDKException.deviceBindingFailed.errorCode
                result.reqCode = RequestCodes.BIND_DEVICE.requestCode
                result.message = UniversalSDKException.deviceBindingFailed.error
                apiCallBack.onFailure(result, null)
            }
        } else {
            val mobileDataConnection = UniversalSDKException.mobileDataConnection
            sendError(
                mobileDataConnection.error,
                RequestCodes.CONNECTIVITY_CHECK.requestCode,
                mobileDataConnection.errorCode
            )
        }
    }

    /**
     * Cancels only the local timeoutTimer, and only if it is set; a posted timeoutRunnable is not
     * affected.
     */
    fun cancelTimer() {
        timeoutTimer?.cancel()
    }

    /**
     * True only when all three permissions are granted. checkCallingOrSelfPermission also accepts
     * permissions held by this app's own process.
     */
    fun hasNetworkPermissions(): Boolean {
        val wifi =
            context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE")
        val net =
            context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
        val inet =
            context.checkCallingOrSelfPermission("android.permission.INTERNET")
        return (wifi == PackageManager.PERMISSION_GRANTED) && (net == PackageManager.PERMISSION_GRANTED) && (inet == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * True only if a current active subscription id equals the stored PREFS_ACTIVATED_SIM. Without
     * READ_PHONE_STATE, or before any bind, the result is false because the default -1 is
     * SubscriptionManager's invalid id.
     */
    fun hasActiveSim(): Boolean {
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        val subscriptionManager = SubscriptionManager.from(context)
        val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
        if (subscriptionInfoList != null) {
            for (subscriptionInfo in subscriptionInfoList) {
                val subscriptionId = subscriptionInfo.subscriptionId
                if (SdkPrefs.getPrefs().getInt(
                        SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_ACTIVATED_SIM.KEY), -1
                    ) == subscriptionId) return true
            }
        }
        return false
    }

    /**
     * Builds a failure response from the three values and sends it to apiCallBack;
     * sendErrorResponse and sendError build the same fields.
     */
    fun sendFailure(reqCode: String, message: String, errorCode: String) {
        val response = UniversalSDKResponse().apply {
            success = "false"
            this.reqCode = reqCode
            this.response = errorCode
            this.message = message
        }
        apiCallBack.onFailure(response, null)
    }

    /**
     * Detaches the listener, which must be non-null, stops the timer and reports
     * appGoesToBackgroud under BIND_DEVICE; bindRequested is left set.
     */
    fun abortOnBackground() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(listener!!)
        cancelTimer()
        val result = UniversalSDKResponse()
        result.success = "false"
        result.response = UniversalSDKException.appGoesToBackgroud.errorCode
        result.reqCode = RequestCodes.BIND_DEVICE.requestCode
        result.message = UniversalSDKException.appGoesToBackgroud.error
        apiCallBack.onFailure(result, null)
    }

    /**
     * Returns null when READ_PHONE_STATE is missing, which is checked on this.context, and an
     * empty list when there is no active subscription, which is read through the context argument.
     * Callers treat those two cases differently.
     */
    fun getActiveSimIds(context: Context): ArrayList<String>? {
        val simIds = ArrayList<String>()
        simIds.clear()
        if (PermissionUtils.checkPermission(this.context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val subscriptionManager = SubscriptionManager.from(context)
        val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
        if (subscriptionInfoList != null) {
            for (subscriptionInfo in subscriptionInfoList) {
                simIds.add(subscriptionInfo.subscriptionId.toString())
            }
        }
        return simIds
    }

    /**
     * Uses the manager cached by checkPreconditions, so it returns false until that method has
     * run.
     */
    fun hasInternet(): Boolean {
        val net = connectivityManager?.activeNetwork
        val caps = connectivityManager?.getNetworkCapabilities(net)
        return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Accepts any transport with internet capability, Wi-Fi included, and fetches a new
     * ConnectivityManager on every call.
     */
    fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    fun sendErrorResponse(message: String, requestCode: String, errorCode: String) {
        val response = UniversalSDKResponse().apply {
            success = "false"
            this.response = errorCode
            this.reqCode = requestCode
            this.message = message
        }
        apiCallBack.onFailure(response, null)
    }

    fun sendError(message: String, requestCode: String, errorCode: String) {
        val response = UniversalSDKResponse().apply {
            success = "false"
            this.response = errorCode
            this.reqCode = requestCode
            this.message = message
        }
        apiCallBack.onFailure(response, null)
    }

    // Looks through the latest sent SMS for the verification message.
    private fun sentSMSVerified(sms: String): Boolean {
        var cursor: Cursor? = null
        return try {
            // Reading this provider needs SMS read access. A SecurityException, a null cursor (!!)
            // or a null address all end in the catch, which returns false.
            val uri = Uri.parse("content://sms/sent")
            cursor = context.contentResolver
                .query(uri, arrayOf("_id", "address", "date", "body"), null, null, null)!!
            // At most five rows are checked, in the provider's order: 12 rows give 5 checks, and 0
            // rows fail moveToFirst, so the result is false.
            val totalSMS = Math.min(cursor.count, 5)
            x0_2.H("totalSMS: $totalSMS")
            var verified = false
            if (cursor.moveToFirst()) {
                for (i in 0 until totalSMS) {
                    val address: String = cursor.getString(cursor.getColumnIndex("address"))
                    val body: String? = cursor.getString(cursor.getColumnIndex("body"))
                    x0_2.H("address: $address")
                    // The address must match smsTo on its last ten characters, and the body must
                    // equal the sent text ignoring case; a null body never matches.
                    if (isSmsToNumber(address) && body.equals(sms, true)) {
                        cursor.close()
                        verified = true
                        break
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
            verified
        } catch (e: Throwable) {
            x0_2.H("exception in isSentSMSVerified: ${e.message}")
            cursor?.close()
            false
        }
    }

    /**
     * Removes whitespace only and then compares the last ten characters. For example, "+1 555 123
     * 4567" becomes "5551234567" and matches "+15551234567", but "555-123-4567" keeps its dashes
     * and becomes "5-123-4567", which does not match.
     */
    fun isSmsToNumber(toNumber: String): Boolean {
        x0_2.H("smsTo: $smsTo")
        x0_2.H("toNumber: $toNumber")

        fun extract10Digits(number: String) =
            number.replace("\\s+".toRegex(), "").takeLast(10)

        val originalSmsToNumber = extract10Digits(smsTo)
        val toDigits = extract10Digits(toNumber)

        x0_2.H("originalSmsToNumber: $originalSmsToNumber")
        x0_2.H("newSmsToNumber: $toDigits")

        return originalSmsToNumber == toDigits
    }

    /**
     * Checks in order: network permissions (UA103), the mobile-data rule before binding,
     * connectivity (UA102), an empty SIM list (UA107) and the bound SIM (UA108). Each failure goes
     * to cb and returns false. A null SIM list, meaning no phone permission, skips the UA107
     * check.
     */
    fun checkPreconditions(cb: ApiCallBack, skipSimCheck: Boolean): Boolean {
        val result = UniversalSDKResponse().apply {
            reqCode = RequestCodes.INITIAL_CHECK.requestCode
        }

        if (hasNetworkPermissions()) {
            // The mobile-data error is sent through sendError, which reports to apiCallBack. So cb
            // is put in temporarily and the previous callback is restored, or cb itself if none
            // was assigned, which leaves apiCallBack set to cb.
            val currentCallBack = if (this::apiCallBack.isInitialized) apiCallBack else cb
            if (!allowBindOnWifi && !SdkPrefs.isDeviceBound()) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager = cm

                val activeNetwork = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(activeNetwork)

                val wifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                // Counts as mobile only when there is internet and the transport is not Wi-Fi;
                // Wi-Fi with internet therefore fails this check.
                val mobile = hasInternet() && !wifi

                if (!mobile) {
                    apiCallBack = cb
                    sendError(
                        UniversalSDKException.mobileDataConnection.error,
                        RequestCodes.CONNECTIVITY_CHECK.requestCode,
                        UniversalSDKException.mobileDataConnection.errorCode
                    )
                    apiCallBack = currentCallBack
                }

                x0_2.H("isWifiOn=$wifi :: isOnLine=${hasInternet()}:: isMobileDataOn=$mobile")
                if (!mobile) {
                    return false
                }
            }

            if (!isNetworkConnected()) {
                result.response = ErrorCodes.UA102.errorCode
            } else {
                val code: ErrorCodes
                val simIds = getActiveSimIds(context)
                if (simIds != null && simIds.size == 0) {
                    result.response = "UA107"
                    code = ErrorCodes.UA107
                } else {
                    // Passes when the device is not yet bound, when the caller skips the SIM
                    // check, or when the bound SIM is present.
                    if (!SdkPrefs.isDeviceBound() || skipSimCheck || hasActiveSim()) {
                        return true
                    }
                    result.response = "UA108"
                    code = ErrorCodes.UA108
                }
                result.message = code.errorCode
            }
        } else {
            result.response = "UA103"
            result.message = ErrorCodes.UA103.errorCode
        }
        cb.onFailure(result, null)
        return false
    }

    /**
     * Runs the checks in order and reports the first failure to cb. Every check after the
     * permission check starts from success "false" and response "-1". A null SIM list (no
     * permission) passes the SIM check but then fails hasActiveSim as insertRegisteredSIM.
     */
    fun checkSmsPreconditions(reqCode: String, cb: ApiCallBack): Boolean {
        val result = UniversalSDKResponse().apply {
            this.reqCode = reqCode
        }

        return when {
            !hasNetworkPermissions() -> {
                f3_2.e(UniversalSDKException.networkPermissionNotGranted, result)
                cb.onFailure(result, null)
                false
            }

            else -> {
                result.success = "false"
                result.response = "-1"

                when {
                    !isNetworkConnected() -> {
                        f3_2.e(UniversalSDKException.networkNotAvailable, result)
                        cb.onFailure(result, null)
                        false
                    }

                    getActiveSimIds(context)?.size == 0 -> {
                        f3_2.e(UniversalSDKException.insertSIM, result)
                        cb.onFailure(result, null)
                        false
                    }

                    !PluginConfig.initialized -> {
                        result.response = ErrorCodes.UA100.errorCode
                        cb.onFailure(result, null)
                        false
                    }

                    // Requires that baseManager has created its own timer; otherwise this reports
                    // UA100, the same code as an uninitialised plugin.
                    baseManager.timeoutTimer == null -> {
                        result.response = ErrorCodes.UA100.errorCode
                        cb.onFailure(result, null)
                        false
                    }

                    !SdkPrefs.isDeviceBound() -> {
                        f3_2.e(UniversalSDKException.deviceBindingNotDone, result)
                        cb.onFailure(result, null)
                        false
                    }

                    !hasActiveSim() -> {
                        f3_2.e(UniversalSDKException.insertRegisteredSIM, result)
                        cb.onFailure(result, null)
                        false
                    }

                    else -> true
                }
            }
        }
    }

    /**
     * Copies each value from config or uses a default. accounts becomes the SIM id that is later
     * parsed at bind time, deviceId falls back to ANDROID_ID, and publicKey falls back to the key
     * string written into this method.
     */
    fun saveConfig(config: SdkConfig) {
        if (!config.accounts.isNullOrEmpty()) {
            UniversalSDKCache.simId = config.accounts!!
        }

        if (config.deviceId.isNullOrEmpty()) {
            PluginConfig.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            PluginConfig.deviceId = config.deviceId!!
        }

        if (config.appId.isNullOrEmpty()) {
            PluginConfig.appId = "YOUR_APP_ID"
        } else {
            PluginConfig.appId = config.appId!!
        }

        if (config.channelCode.isNullOrEmpty()) {
            PluginConfig.channelCode = "YOUR_CHANNEL_CODE"
        } else {
            PluginConfig.channelCode = config.channelCode!!
        }

        PluginConfig.sdkId =
            if (config.sdkId.isNullOrEmpty()) s1_2.k() else config.sdkId!!

        PluginConfig.publicKey = if (config.publicKey.isNullOrEmpty()) {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0IBBegL8Jic3D2gre64W6LQQeE93gpifNbZYsNiiAJaR6mA+5a9IoFsiZmkikn1h8+79awNN4lHRcrV4ds3I7d1VtfYyRvedCM/iUHgt75V5Vl8gTZHzF5T/Wy2IpWgFas+f4nctXSpgW47S1nydfnL/1XWJx/Or2QNFSiM5gl4H44fumJ63jOERDavyWsNTDw9GTF/zB7X6u44pVDzVClCZfMYJJWYnnagUqOLzO+cV1ATfUPC/1SwAKtm0L9fL8Nx8hRZyAsTWvrpDhyfEvimwn18u/XAGSzkt1jOX3lVmTKm6IeKvZI8s4bDzEphnBhPLQEMjMzav46ajHQD+LwIDAQAB"
        } else {
            config.publicKey!!
        }
    }

    /**
     * Keeps the flag in memory and persists it under the plain key, without the SDK-type prefix
     * that buildKey adds to the other prefs.
     */
    fun setAllowBindOnWifi(allow: Boolean) {
        allowBindOnWifi = allow
        val editor = SdkPrefs.getPrefs().edit()
        editor.putBoolean(SdkPrefs.PrefKey.PREFS_ALLOW_BIND_ON_WIFI.KEY, allow)
        editor.apply()
    }

    /**
     * A send or delivery failure stops the timer and reports sendSmsFailed or smsNotDelivered with
     * the given message. A send success starts BindDeviceTimer, whose start() returns the timer
     * itself, and then binds. Any other code is ignored.
     */
    fun onSmsStatus(message: String, requestCode: String) {
        if (requestCode == RequestCodes.SMS_SENT_FAILED.requestCode ||
            requestCode == RequestCodes.SMS_DELIVERED_FAILED.requestCode) {
            cancelTimer()
            val code = if (requestCode == RequestCodes.SMS_SENT_FAILED.requestCode) {
                UniversalSDKException.sendSmsFailed.errorCode
            } else {
                UniversalSDKException.smsNotDelivered.errorCode
            }
            sendFailure(requestCode, message, code)
        } else if (requestCode == RequestCodes.SMS_SENT_SUCCESS.requestCode) {
            timeoutTimer = BindDeviceTimer(this).start()
            bindDevice()
        }
    }

}
