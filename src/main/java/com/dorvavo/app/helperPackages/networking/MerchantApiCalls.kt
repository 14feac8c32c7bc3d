/*
 * Exposes the merchant backend endpoints as static calls that Java can reach through @JvmField and
 * @JvmStatic. A few Retrofit service proxies are built once, when the object is first touched;
 * most methods instead build a fresh Retrofit through RetrofitFactory on each call, create the
 * interface and form the call. Each method hands that call to NetworkUtils, so results arrive
 * asynchronously and nothing is returned. ResponseListener and ErrorListener pairs go through
 * enqueueWithCallbacks; the callback and handler pairs go through enqueueWithListener. The boolean
 * given to buildRetrofit decides whether HeaderInterceptor adds session headers.
 */
package com.dorvavo.app.helperPackages.networking

import api.callback.ResultCallback
import ekycrequest.KycRequest
import android.net.Uri
import androidx.collection.x0_2
import com.dorvavo.app.appUseCases.home.api.HomeApi
import com.dorvavo.app.appUseCases.inVoid.api.GenericEkycApi
import com.dorvavo.app.appUseCases.inVoid.api.KaasEKycApi
import com.dorvavo.app.appUseCases.inVoid.api.eKycApi
import com.dorvavo.app.appUseCases.orderQRV2.api.OrderQrApi
import com.dorvavo.app.appUseCases.belbevel.taltaRo.api.TaltaroApi
import com.dorvavo.app.appUseCases.paywall.apis.PaywallApi
import com.dorvavo.app.appUseCases.sendmoney.api.SendMoneyApi
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.appUseCases.txnsNSettlements.api.IUpiTxnSetlmApi
import com.dorvavo.app.appUseCases.webview.activities.api.WebViewApi
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data.NotificationApi
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.google.gson.Gson
import app.kyc.ErrorHandler
import app.kyc.ResponseHandler
import api.callback.ErrorListener
import listeners.ResponseListener
import orderqr.QrAddressModel
import prefs.PreferenceStore
import com.dorvavo.app.model.settlement.SettlementListRequest
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

object MerchantApiCalls {

    /**
     * Built eagerly with the object, so the SSL pinning setting is read once at that moment and
     * stays fixed for this proxy. It is unauthenticated, so no session headers are added.
     */
    @JvmField
    val settlementApi: SettlementApi = RetrofitFactory.buildRetrofit(x0_2.n().toString(), false).create(SettlementApi::class.java)
    @JvmField
    val upiTxnSettlementApi: IUpiTxnSetlmApi = RetrofitFactory.buildRetrofit(x0_2.B().toString(), false).create(IUpiTxnSetlmApi::class.java)
    /**
     * Uses the same interface as upiTxnSettlementApi, but against another base URL and with
     * HeaderInterceptor attached.
     */
    @JvmField
    val merchantTxnApi: IUpiTxnSetlmApi = RetrofitFactory.buildRetrofit(x0_2.x().toString(), true).create(IUpiTxnSetlmApi::class.java)
    @JvmField
    val sendMoneyApi: SendMoneyApi = RetrofitFactory.buildRetrofit(x0_2.q().toString(), false).create(SendMoneyApi::class.java)
    /**
     * Built with the same arguments as sendMoneyApi. Within this object only fetchPaymentModes
     * uses it, while the other send-money calls go through sendMoneyApi.
     */
    @JvmField
    val sendMoneyApiV2: SendMoneyApi = RetrofitFactory.buildRetrofit(x0_2.q().toString(), false).create(SendMoneyApi::class.java)


    /**
     * The base URL is looked up by the PAYMENT_TRESSERACT key, and the client carries session
     * headers.
     */
    @JvmField
    val notificationApi: NotificationApi =
        RetrofitFactory.buildRetrofit(Uri.parse(ApiUrls.getUrl("PAYMENT_TRESSERACT")).toString(), true).create(
            NotificationApi::class.java)

    /**
     * Held as a Lazy, so the helper is created on the first read of value and shared afterwards;
     * lazy's default mode synchronises that first creation.
     */
    @JvmField
    val serviceProvider: Lazy<TransactionCodeAppWidgetHelper> = lazy { TransactionCodeAppWidgetHelper() }

    @JvmStatic
    fun fetchUpiTxns(
        query: SettlementListRequest,
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // A new authenticated Retrofit and client are built on every call, and query.queryMap is
        // handed to fetchUPITxns unchanged.
        val apiService = RetrofitFactory.buildRetrofit(x0_2.x().toString(), true)
            .create(HomeApi::class.java).fetchUPITxns(query.queryMap)
        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun fetchSendMoneyTxns(
        onResult: ResponseListener,
        onError: ErrorListener,
        isRecentTxn: Boolean,
    ) {
        // isRecentTxn picks the endpoint: true asks for recent transactions with a fixed true
        // flag, and false asks for all of them. Both use the reused sendMoneyApi proxy and the
        // current session visa id.
        if (isRecentTxn) {
            val apiService = sendMoneyApi.getRecentTransactions(UserSessionHelper.getVisaId(), true)
            NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
        } else {
            val apiService = sendMoneyApi.getAllTransactions(UserSessionHelper.getVisaId())
            NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
        }
    }

    @JvmStatic
    fun fetchMerchantInfo(
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // Device parameters are serialised to a JSON string here, so the endpoint receives them as
        // one text value rather than as an object.
        val deviceParams = Gson().toJson(DeviceParams.getDeviceParams())
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.o().toString(), false)
                .create(HomeApi::class.java).getMerchantInfo(UserSessionHelper.getVisaId(), deviceParams)
        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun fetchPaymentModes(
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // The body nests two maps. common_params holds the raw device parameters object, which is
        // serialised as nested JSON. params holds the stored install_id, or the empty default when
        // none is stored, plus the device UUID.
        val params = HashMap<String, Any?>()
        params["install_id"] = PreferenceStore.getString("install_id", "")
        params["device_id"] = AppInfoManager.getUuid()
        val body = HashMap<String, Any?>()
        body["common_params"] = DeviceParams.getDeviceParams()
        body["params"] = params
        val apiService =
            sendMoneyApiV2.getPaymentModeV2(
                UserSessionHelper.getVisaId(),
                body
            )
        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun fetchPspList(
        upiIntent: String,
        onResult: ResultCallback<*>,
        onError: ErrorCallback<*>,
    ) {
        val request: HashMap<String, String> = HashMap()

        request["key"] = "get_psp_list"
        request["visa"] = UserSessionHelper.getVisaId()

        // Form-encodes the intent before it goes into the map, so a b&c becomes a+b%26c. If UTF-8
        // is reported unsupported, the raw string is used instead.
        try {
            request["upi_intent"] = URLEncoder.encode(upiIntent, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            request["upi_intent"] = upiIntent
        }


        // Built unauthenticated, so no session headers are added and the visa id travels inside
        // the request map.
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.B().toString(), false)
                .create(WebViewApi::class.java).fetchPSPs(request)
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }

    @JvmStatic
    fun initiateKyc2(
        kycApiVersion: String?,
        responseHandler: ResponseHandler,
        errorHandler: ErrorHandler,
    ) {
        // kycApiVersion selects both the base URL and the interface. bpekyc uses the KYC URL from
        // ApiUrls. The two kaas values share one authenticated base URL and differ only in the
        // endpoint method. Any other value, including null, falls to eKycApi. Only the kaas
        // variants attach session headers and pass no visa id argument.
        val apiService = when (kycApiVersion) {
            "bpekyc" -> {
                RetrofitFactory.buildRetrofit(Uri.parse(ApiUrls.getUrl("KYC")).toString(), false)
                    .create(GenericEkycApi::class.java).initiateKyc(UserSessionHelper.getVisaId())
            }
            "kaasekyc" -> {
                RetrofitFactory.buildRetrofit(x0_2.t().toString(), true)
                    .create(KaasEKycApi::class.java).initiateKyc()
            }
            "kaasekycv2" -> {
                RetrofitFactory.buildRetrofit(x0_2.t().toString(), true)
                    .create(KaasEKycApi::class.java).initiateKycV2()
            }

            else -> {
                RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                    .create(eKycApi::class.java).initiateKyc(UserSessionHelper.getVisaId())
            }
        }

        NetworkUtils.enqueueWithListener(apiService, responseHandler, errorHandler)
    }

    @JvmStatic
    fun submitAadhaar2(
        kycApiVersion: String?,
        request: KycRequest,
        callbackDispatcher: ResultCallback<*>,
        errorCallback: ErrorCallback<*>,
    ) {
        // Uses the same version mapping as initiateKyc2, so passing the same kycApiVersion to both
        // keeps initiation and submission on the same backend.
        val apiService = when (kycApiVersion) {
            "bpekyc" -> {
                RetrofitFactory.buildRetrofit(Uri.parse(ApiUrls.getUrl("KYC")).toString(), false)
                    .create(GenericEkycApi::class.java)
                    .submitAadhaar(UserSessionHelper.getVisaId(), request)
            }
            "kaasekyc" -> {
                RetrofitFactory.buildRetrofit(x0_2.t().toString(), true)
                    .create(KaasEKycApi::class.java).submitAadhaar(request)
            }
            "kaasekycv2" -> {
                RetrofitFactory.buildRetrofit(x0_2.t().toString(), true)
                    .create(KaasEKycApi::class.java).submitAadhaarV2(request)
            }

            else -> {
                RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                    .create(eKycApi::class.java)
                    .submitAadhaar(UserSessionHelper.getVisaId(), request)
            }
        }

        NetworkUtils.enqueueWithListener(apiService, callbackDispatcher, errorCallback)
    }

    @JvmStatic
    fun cancelOrder(
        visaId: Long,
        onResult: ResultCallback<*>,
        onError: ErrorCallback<*>,
    ) {
        // The visaId argument is sent as the orderId field of the body, while the session visa id
        // from UserSessionHelper is passed separately to cancelQrOrder.
        val request = HashMap<String, Any>()
        request["orderId"] = visaId
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.p().toString(), false)
                .create(OrderQrApi::class.java)
                .cancelQrOrder(UserSessionHelper.getVisaId(), request)
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }

    @JvmStatic
    fun fetchAddedUsers(
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // Shares its base URL with settlementApi, but builds an authenticated client on every
        // call.
        val apiService = RetrofitFactory.buildRetrofit(x0_2.n().toString(), true)
            .create(SettingsApi::class.java).fetchAddedUsersForSms()
        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun initiateNach2(
        provider: String,
        params: MutableMap<String, Any?>?,
        appVersion: String,
        onResult: ResultCallback<*>,
        onError: ErrorCallback<*>,
    ) {
        // Branching requires a non-null map whose platform entry passes StringUtils2.isValidText.
        // The cast to String? means a platform stored as another type throws before any branch is
        // chosen. Every path uses the same base URL and TaltaroApi; only the method differs.
        val apiService = if (params != null &&
            StringUtils2.isValidText(params["platform"] as String?)
        ) {
            val platform = params["platform"]
            when (platform) {
                "cl" -> {
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .initiateNachCreditLine(UserSessionHelper.getVisaId(), appVersion, provider)
                }
                "bp_nach" -> {
                    // Writes app_version into the caller's own map, so the map passed in is
                    // changed by this call. Only this branch sends the whole map; the others send
                    // appVersion and provider as separate arguments.
                    params["app_version"] = appVersion
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .initiatBPTaltaro(UserSessionHelper.getVisaId(), params, provider)
                }
                else -> {
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .initiateNach(UserSessionHelper.getVisaId(), appVersion, provider)
                }
            }

        } else {
            RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                .create(TaltaroApi::class.java)
                .initiateNach(UserSessionHelper.getVisaId(), appVersion, provider)

        }
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }

    @JvmStatic
    fun submitNach2(
        onResult: ResultCallback<*>,
        onError: ErrorCallback<*>,
        platform: String?,
        requestBody: HashMap<String, Any?>,
    ) {
        // Uses the same platform mapping as initiateNach2, but reads platform from the argument.
        // cl goes to the credit-line endpoint and bp_nach to submitBpTaltaro. Any other value, or
        // one rejected by isValidText, goes to submitNach, and requestBody is passed through
        // untouched.
        val apiService = if (StringUtils2.isValidText(platform)) {
            when (platform) {
                "cl" -> {
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .submitNachCreditLine(UserSessionHelper.getVisaId(), requestBody)
                }
                "bp_nach" -> {
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .submitBpTaltaro(UserSessionHelper.getVisaId(), requestBody)
                }
                else -> {
                    RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                        .create(TaltaroApi::class.java)
                        .submitNach(UserSessionHelper.getVisaId(), requestBody)
                }
            }
        } else {
            RetrofitFactory.buildRetrofit(x0_2.v().toString(), false)
                .create(TaltaroApi::class.java)
                .submitNach(UserSessionHelper.getVisaId(), requestBody)
        }
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }

    @JvmStatic
    fun submitQrAddress(
        modelQrAddress: QrAddressModel,
        module: String?,
        onResult: ResultCallback<*>,
        onError: ErrorCallback<*>,
    ) {
        // Combines the merchant's identity (mobile suffix, UPI id, business name) with the
        // caller's module and address model. businessname becomes an empty string when no user
        // data is loaded, and a null module is stored as null.
        val request = HashMap<String, Any?>()
        request["mobile"] = MerchantInfo.getMobileSuffix()
        request["vpa"] = UserSessionHelper.getUpiId()
        request["businessname"] = MerchantInfo.userData?.businessname ?: ""
        request["module"] = module
        request["OrderQRAddress"] = modelQrAddress
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.p().toString(), false)
                .create(OrderQrApi::class.java)
                .submitQrOrderAddress(UserSessionHelper.getVisaId(), request)
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }

    @JvmStatic
    fun fetchSettlements(
        query: SettlementListRequest,
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // Uses the same authenticated base URL and query handling as fetchUpiTxns, but calls the
        // settlements endpoint.
        val apiService = RetrofitFactory.buildRetrofit(x0_2.x().toString(), true)
            .create(HomeApi::class.java).fetchSettlements(query.queryMap)
        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun checkPaymentStatus(
        orderId: String?,
        paidVia: String,
        onResult: ResponseListener,
        onError: ErrorListener,
    ) {
        // linkedMapOf keeps orderId before paidVia in iteration order.
        val request = linkedMapOf<String, Any?>().apply {
            put("orderId", orderId)
            put("paidVia", paidVia)
        }
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.p().toString(), true)
                .create(PaywallApi::class.java)
                .checkTransactionStatus(request)

        NetworkUtils.enqueueWithCallbacks(apiService, onResult, onError)
    }

    @JvmStatic
    fun updateTtsStatus(isEnabled: Boolean, onResult: ResultCallback<*>, onError: ErrorCallback<*>) {
        // Every value must be a String, so the device parameters go as a JSON string and the flag
        // as the text true or false. The request always carries the update_merchant_tts key with
        // the session visa id.
        val request = HashMap<String, String>()
        val params = Gson().toJson(DeviceParams.getDeviceParams())
        request["key"] = "update_merchant_tts"
        request["visa"] = UserSessionHelper.getVisaId()
        request["app_version"] = "7.2.95"
        request["deviceinfo"] = params
        request["enabled"] = isEnabled.toString()
        val apiService =
            RetrofitFactory.buildRetrofit(x0_2.B().toString(), false)
                .create(HomeApi::class.java).updateTTSStatus(request)
        NetworkUtils.enqueueWithListener(apiService, onResult, onError)
    }
}
