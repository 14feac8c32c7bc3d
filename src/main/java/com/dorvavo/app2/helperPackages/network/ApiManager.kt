/*
 * ApiManager is the single entry point through which the app reaches its backend services. Each
 * Retrofit service interface is created lazily from BaseRetrofitBuilder against a base URL from
 * ApiAddress, using either the authenticated builder (buildWithAuth) or the plain builder (build).
 * Each public method picks one service, makes one call and chains the helper parse extensions to
 * turn the raw response into its declared result type. Most methods return RxJava Single values. A
 * few return a Retrofit Call that the caller must execute or enqueue, one is a suspend function,
 * and one runs its request synchronously. Some requests also read shared state: the Firebase token
 * from SharedPrefUtils and the device and install IDs from AppInfoManager.
 */
package com.dorvavo.app2.helperPackages.network

import com.dorvavo.app2.appUseCases.common.api.DepositApi
import com.dorvavo.app2.appUseCases.common.api.DownloadApi
import com.dorvavo.app2.appUseCases.common.api.EasyLoansApi
import com.dorvavo.app2.appUseCases.common.api.HubbleApi
import com.dorvavo.app2.appUseCases.common.api.LendingApi
import com.dorvavo.app2.appUseCases.common.api.LoanMarketPlaceApi
import com.dorvavo.app2.appUseCases.common.api.MaxApi
import com.dorvavo.app2.appUseCases.common.api.PaymentTesseractApi
import com.dorvavo.app2.appUseCases.common.models.BankingData
import com.dorvavo.app2.appUseCases.common.models.EasyLoansApiData
import com.dorvavo.app2.appUseCases.common.models.LoanApiData
import com.dorvavo.app2.appUseCases.common.models.MerchantTransactionData
import com.dorvavo.app2.appUseCases.common.models.NotificationConfigRequest
import com.dorvavo.app2.appUseCases.home.api.HomeApi
import com.dorvavo.app2.appUseCases.home.api.MerchantApi
import com.dorvavo.app2.appUseCases.home.models.CheckReferralCodeData
import com.dorvavo.app2.appUseCases.home.models.FcmTokenRequest
import com.dorvavo.app2.appUseCases.home.models.HomePageData
import com.dorvavo.app2.appUseCases.home.models.ReferAcknowledgeData
import com.dorvavo.app2.appUseCases.home.models.ReferPopUpData
import com.dorvavo.app2.appUseCases.home.models.ScheduleAppointmentRequest
import com.dorvavo.app2.appUseCases.home.models.ScheduledAppointmentData
import com.dorvavo.app2.appUseCases.home.models.ShowBannerData
import com.dorvavo.app2.appUseCases.notification.api.NotificationApi
import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationRequest
import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationResponse
import com.dorvavo.app2.appUseCases.onboarding.apis.AuthApiService
import com.dorvavo.app2.appUseCases.onboarding.apis.JourneyApiService
import com.dorvavo.app2.appUseCases.onboarding.apis.LanguageSelectionApi
import com.dorvavo.app2.appUseCases.onboarding.apis.LoginOtpApi
import com.dorvavo.app2.appUseCases.onboarding.apis.MerchantLatLongApiService
import com.dorvavo.app2.appUseCases.onboarding.models.DeviceInfoData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindRequest
import com.dorvavo.app2.appUseCases.onboarding.models.LoginRequestOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginSimBindRequest
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.MerchantLatLongRequest
import com.dorvavo.app2.appUseCases.onboarding.models.OtpLoginRequest
import com.dorvavo.app2.appUseCases.onboarding.models.SimBindingStatusData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import com.dorvavo.app2.appUseCases.onboarding.models.toMap
import com.dorvavo.app2.appUseCases.v2.api.ApiV2Response
import com.dorvavo.app2.appUseCases.v2.api.V2Api
import com.dorvavo.app2.appUseCases.v2.models.AllProductsResponse
import com.dorvavo.app2.appUseCases.v2.models.MerchantProfileResponse
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.helperPackages.base.apis.AwsApi
import com.dorvavo.app2.helperPackages.contact.api.ContactSyncApi
import com.dorvavo.app2.helperPackages.contact.models.SyncContactsRequest
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.extensions.parseDynamicWidgetResponse
import com.dorvavo.app2.helperPackages.extensions.parseRetrofitResponse
import com.dorvavo.app2.helperPackages.extensions.parseResponse
import com.dorvavo.app2.helperPackages.extensions.parseResponseV2
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.campaign.models.CampaignModel
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.qr.models.QrResponse
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutesResponse
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData
import api.response.ApiResponse
import com.dorvavo.app2.helperPackages.utils.ApplicationSignature
import com.dorvavo.widgets.models.CriticalCarouselData
import com.dorvavo.widgets.models.DodUpdateRequest
import com.dorvavo.widgets.models.EasyLoansConsumedRequest
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * Because this is a Kotlin object, each lazy service below is built at most once per process and
 * shared by every caller. The default lazy mode is synchronized, so concurrent first calls still
 * create a single instance.
 */
object ApiManager {

    /**
     * Built with build() and no base URL argument, unlike the other services. downloadFile passes
     * the full URL per call.
     */
    private val downloadService: DownloadApi by lazy { BaseRetrofitBuilder.build().create(DownloadApi::class.java)  }

    /**
     * OTP login calls go through the authenticated builder on the merchant base URL, the same URL
     * as the AuthApiService instances below.
     */
    private val otpLoginService: LoginOtpApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(LoginOtpApi::class.java)  }

    /**
     * Authenticated AuthApiService, used for SIM-bind cancel and status checks and for userInfo.
     */
    private val merchantApiService: AuthApiService by lazy {
        BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(AuthApiService::class.java)
    }

    /**
     * Same interface and base URL as merchantApiService but built without auth. Only initSimBind
     * uses this instance.
     */
    private val merchantApiServiceWithoutBuildAuth: AuthApiService by lazy {
        BaseRetrofitBuilder.build(ApiAddress.apiMerchantUrl.toString()).create(AuthApiService::class.java)
    }

    private val homeApiService: HomeApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(HomeApi::class.java) }

    private val contactApiService: ContactSyncApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(ContactSyncApi::class.java)  }

    /**
     * The same AwsApi interface is bound to two base URLs. This configs instance serves
     * getAppConfiguration and getCampaigns, and awsRoutingServices serves webRouting.
     */
    private val awsServices: AwsApi by lazy { BaseRetrofitBuilder.build(ApiAddress.bPConfigsUrl.toString()).create(AwsApi::class.java) }

    private val awsRoutingServices: AwsApi by lazy { BaseRetrofitBuilder.build(ApiAddress.bPRoutingUrl.toString()).create(AwsApi::class.java) }

    private val lendingService: LendingApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.lendingUrl.toString()).create(LendingApi::class.java) }

    /**
     * Shares lendingUrl with lendingService but exposes the EasyLoansApi interface.
     */
    private val easyLoansService: EasyLoansApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.lendingUrl.toString()).create(EasyLoansApi::class.java)  }

    private val hubbleService: HubbleApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.hubbleUrl.toString()).create(HubbleApi::class.java) }

    private val loanMarketPlaceService: LoanMarketPlaceApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.loanMarketPlaceUrl.toString()).create(LoanMarketPlaceApi::class.java)  }

    private val maxService: MaxApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.maxUrl.toString()).create(MaxApi::class.java) }

    private val depositService: DepositApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.depositUrl.toString()).create(DepositApi::class.java) }

    private val paymentTesseractService: PaymentTesseractApi by lazy {
        BaseRetrofitBuilder.buildWithAuth(ApiAddress.paymentTresseractUrl.toString()).create(PaymentTesseractApi::class.java)  }

    private val notificationService: NotificationApi by lazy {
        BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(
            NotificationApi::class.java)
    }

    /**
     * MerchantApi bound to maxUrl. It handles the referral calls and also postNotificationStatus.
     */
    private val referralService: MerchantApi by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.maxUrl.toString()).create(MerchantApi::class.java)   }

    private val maxV2Service: V2Api by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.maxV2Url.toString()).create(V2Api::class.java) }

    private val journeyService: JourneyApiService by lazy { BaseRetrofitBuilder.buildWithAuth(ApiAddress.journeyServiceUrl.toString()).create(
        JourneyApiService::class.java) }

    /**
     * Public, and constructed directly rather than through BaseRetrofitBuilder.
     */
    val mAppWidgetApiService: QrCodeAppWidgetHelper by lazy { QrCodeAppWidgetHelper() }

    private val merchantLatLongApiService: MerchantLatLongApiService by lazy {
        BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantLatLongUrl.toString())
            .create(MerchantLatLongApiService::class.java)
    }

    /**
     * Builds a new Retrofit instance with buildForLatLong on every call instead of reusing a
     * cached service.
     */
    private fun provideMerchantLatLongService(): MerchantLatLongApiService =
        BaseRetrofitBuilder.buildForLatLong(ApiAddress.apiMerchantLatLongUrl.toString()).create(MerchantLatLongApiService::class.java)

    /**
     * Returns the raw Retrofit Response with no parse step, so the caller reads the status and
     * body itself.
     */
    fun acknowledgeReferralBanner(referAcknowledgeData: ReferAcknowledgeData): Single<Response<Any>> {
        return referralService.acknowledgeReferralBanner(referAcknowledgeData)
    }

    /**
     * Requires a stored Firebase token. The !! throws NullPointerException when getFirebaseToken
     * returns null, and this happens before the Single is created.
     */
    fun cancelSimBind(txnId: String): Single<ApiResponse<Any>> {
        return merchantApiService
            .cancelSimBind(LoginSimBindRequest(txnId, SharedPrefUtils.getFirebaseToken()!!))
            .parseRetrofitResponse()
    }

    fun checkReferralCode(referralCode: String): Single<ApiResponse<String>> {
        return referralService.checkReferralCode(CheckReferralCodeData(referralCode))
            .parseRetrofitResponse()
    }

    /**
     * The only method here that returns an Observable instead of a Single.
     */
    fun checkSimBindStatus(txnId: String): Observable<SimBindingStatusData> {
        return merchantApiService.checkSimBindStatus(txnId).parseResponse()
    }

    /**
     * sendOtp selects the endpoint. When it is true, the authenticated merchant service is called
     * with the app signature. When it is false, journeyService is called with txnId alone and
     * appSignature is not sent. The Call is returned unexecuted.
     */
    fun checkSimbindingStatus(txnId : String, appSignature : String, sendOtp : Boolean): Call<ApiResponse<SimbindingStatus>> {
        return if(sendOtp) {
            merchantApiService.checkSimbindingStatus(txnId, appSignature)
        } else {
            journeyService.checkOnlySimbindingStatus(txnId)
        }
    }

    /**
     * The request body is a flat map. deviceInfo is a fresh DeviceInfoData converted with toMap,
     * and fcmtoken uses !!, which throws if no Firebase token is stored.
     */
    fun confirmLoginOtp(mobileNumber: String, uuid: String, otp: String): Single<LoginVerifyOtpData> {
        return otpLoginService.verifyOtp(
            mapOf("mobile" to mobileNumber,
                "otp" to otp,
                "uuid" to uuid,
                "deviceInfo" to DeviceInfoData().toMap(),
                "fcmtoken" to SharedPrefUtils.getFirebaseToken()!!)
        ).parseRetrofitResponse().parseResponse()
    }

    /**
     * Two-stage parse: parseRetrofitResponse first, then parseResponse to unwrap the typed
     * payload.
     */
    fun createAppointmentTicket(request: ScheduleAppointmentRequest): Single<ScheduledAppointmentData> {
        return homeApiService.createAppointmentTicket(request)
            .parseRetrofitResponse()
            .parseResponse()
    }

    /**
     * The url is passed whole to the service. The returned Call has not run yet.
     */
    fun downloadFile(url : String): Call<ResponseBody> {
        return downloadService.downloadFile(url)
    }

    /**
     * No parse step, so the caller receives the raw response body.
     */
    fun easyLoansConsumed(request: EasyLoansConsumedRequest): Single<ResponseBody> {
        return lendingService.postIframeBannerConsumed(request)
    }

    /**
     * Suspend version of the two-stage parse, so it must be called from a coroutine rather than
     * subscribed to.
     */
    suspend fun fetchAllProducts(): AllProductsResponse = maxV2Service.fetchAllProducts().parseRetrofitResponse().parseResponse()

    /**
     * The V2 endpoints finish with parseResponseV2 instead of parseResponse.
     */
    fun fetchHomeDetails(): Single<HomeResponse> {
        return maxV2Service.fetchHomeDetails()
            .parseRetrofitResponse()
            .parseResponseV2()
    }

    fun fetchMerchantProfile(): Single<MerchantProfileResponse> {
        return maxV2Service.fetchMerchantProfile()
            .parseRetrofitResponse()
            .parseResponseV2()
    }

    /**
     * Only parseRetrofitResponse is applied here, with no second parse step as in getBalanceInfo.
     */
    fun getAppConfiguration(): Single<AppConfiguration> {
        return awsServices.getAppConfiguration().parseRetrofitResponse()
    }

    fun getBalanceInfo(): Single<BankingData> {
        return depositService.getBalanceInfo()
            .parseRetrofitResponse()
            .parseResponse()
    }

    fun getBannerStatus(): Single<ShowBannerData> {
        return homeApiService.getBannerStatus()
            .parseRetrofitResponse()
            .parseResponse()
    }

    fun getCampaigns(): Single<CampaignModel> {
        return awsServices.getCampaigns().parseRetrofitResponse()
    }

    /**
     * parseResponse is applied directly to the service result, without parseRetrofitResponse
     * first.
     */
    fun getCriticalCarousel(): Single<CriticalCarouselData> {
        return maxService.getCriticalCarousel()
            .parseResponse()
    }

    fun getEasyLoan(client : String): Single<EasyLoansApiData> {
        return easyLoansService.getEasyLoans(client)
            .parseResponse()
    }

    fun getGoldLoan(client : String): Single<GoldLoanWidgetData> {
        return loanMarketPlaceService.getGoldLoan(client)
            .parseResponse()
    }

    fun getHomeOptions(): Single<HomePageData> {
        return homeApiService.getHomeOptions()
            .parseRetrofitResponse()
            .parseResponse()
    }

    fun getHomeWidget(): Single<JsonObject> {
        return homeApiService.getHomePageWidget().parseRetrofitResponse()
    }

    /**
     * carouselID is converted to a String before it is passed to the service, and merchantId stays
     * a Long.
     */
    fun getImageCarousel(carouselID : Int, merchantId : Long) : Single<ImageCarouselData> {
        return hubbleService.getCarouselBanners(carouselID.toString(), merchantId)
            .parseResponse()
    }

    /**
     * Like getAppConfiguration, this applies only parseRetrofitResponse.
     */
    fun getMerchantLoan(): Single<LoanApiData> {
        return lendingService.getMerchantLoans().parseRetrofitResponse()
    }

    /**
     * pageSize is passed through unchanged, with no range check.
     */
    fun getMerchantTransaction(pageSize: Int): Single<MerchantTransactionData> {
        return paymentTesseractService.getMerchantTransaction(pageSize)
            .parseRetrofitResponse()
            .parseResponse()
    }


    fun getMilestoneEligibility(): Single<MilestoneEligibilityWidgetData> {
        return lendingService.getMilestoneEligibility().parseResponse()
    }

    /**
     * Computed property. Every read calls the service again and returns a new Single, and nothing
     * is cached.
     */
    val qrInfo: Single<QrResponse>
        get() = paymentTesseractService.getQRInfo().parseResponse()

    /**
     * Uses the authenticated merchant service and, like qrInfo, builds a new Single on each read.
     */
    val userInfo: Single<UserInfoData>
        get() = merchantApiService.getUserInfo().parseResponse()

    /**
     * Goes through the routing AwsApi instance, not the configs one.
     */
    val webRouting: Single<WebRoutesResponse>
        get() = awsRoutingServices.getRouting().parseRetrofitResponse()

    /**
     * autoSmsSendEnabled chooses initiateAutoSimBinding or initiateSimBinding. Both branches use
     * the unauthenticated service, send AppInfoManager.deviceId and installId with the simId and
     * request, and apply the same two-stage parse.
     */
    fun initSimBind(simId: String, request: InitSimBindRequest, autoSmsSendEnabled: Boolean): Single<InitSimBindData> {
        return if(autoSmsSendEnabled)
            merchantApiServiceWithoutBuildAuth
                .initiateAutoSimBinding(simId, AppInfoManager.deviceId, AppInfoManager.installId, request)
                .parseRetrofitResponse()
                .parseResponse()
        else
            merchantApiServiceWithoutBuildAuth
                .initiateSimBinding(simId, AppInfoManager.deviceId, AppInfoManager.installId, request)
                .parseRetrofitResponse()
                .parseResponse()
    }

    /**
     * Takes a typed request object, unlike confirmLoginOtp and requestLoginOtp, which build maps.
     */
    fun otpLogin(request: OtpLoginRequest): Single<LoginVerifyOtpData> {
        return otpLoginService.otpLogin(request)
            .parseRetrofitResponse()
            .parseResponse()
    }

    /**
     * Sent through the referral MerchantApi service, not notificationService, and parsed only
     * once.
     */
    fun postNotificationStatus(notificationConfigRequest: NotificationConfigRequest) : Single<ResponseBody>{
        return referralService.updateNotificationStatus(notificationConfigRequest)
            .parseRetrofitResponse()
    }

    /**
     * Returns an unexecuted Call on the V2 service. The list of string maps is sent as given.
     */
    fun postOnePixelConsentEvent(params : List<Map<String, String>>): Call<ResponseBody>{
        return maxV2Service.postOnePixelEvent(params)
    }

    /**
     * The map sends the mobile number and the value from ApplicationSignature.getAppSignature
     * under hashKey.
     */
    fun requestLoginOtp(mobileNumber: String): Single<LoginRequestOtpData> {
        return otpLoginService.requestOtp(
            mapOf("mobileNumber" to mobileNumber,
                "hashKey" to ApplicationSignature.getAppSignature())
        ).parseRetrofitResponse().parseResponse()
    }

    /**
     * The caller builds the whole request map, and this method forwards it unchanged.
     */
    fun resendLoginOtp(requestMap: Map<String, Any?>): Single<LoginRequestOtpData> {
        return otpLoginService.resendOtp(requestMap)
            .parseRetrofitResponse()
            .parseResponse()
    }

    /**
     * The service's Single is returned as is, with no parse step. A new DeviceInfoData is attached
     * to each call.
     */
    fun saveFcmToken(fcmToken: String): Single<ApiResponse<Any>> {
        return homeApiService.saveFcmToken(FcmTokenRequest(fcmToken, DeviceInfoData()))
    }

    fun showReferPopUp(tag: String): Single<ReferPopUpData> {
        return referralService.showReferPopUp(tag).parseResponse()
    }

    fun syncContacts(request: SyncContactsRequest): Single<ResponseBody> {
        return contactApiService.syncContacts(request)
    }

    /**
     * The result is reduced to the response's isSuccess flag, so the caller receives only a
     * Boolean.
     */
    fun updateDodConsent(request: DodUpdateRequest): Single<Boolean> {
        return homeApiService.updateDodConsent(request)
            .parseRetrofitResponse()
            .map { it.isSuccess }
    }

    /**
     * Uses notificationService on the merchant base URL and applies parseResponse alone.
     */
    fun updateFullscreenNotificationState(request: FullscreenNotificationRequest): Single<FullscreenNotificationResponse> {
        return notificationService.updateFullscreenNotificationStatus(request).parseResponse()
    }

    /**
     * Builds a new authenticated Retrofit service for LanguageSelectionApi on each call instead of
     * using a lazy field. The locale goes in a one-entry map under localizationType.
     */
    fun updateLanguage(locale: String): Single<ApiResponse<Any>> {
        return BaseRetrofitBuilder.buildWithAuth(ApiAddress.apiMerchantUrl.toString()).create(
            LanguageSelectionApi::class.java)
            .updateLanguage(mapOf("localizationType" to locale))
            .parseRetrofitResponse()
    }

    /**
     * Runs synchronously through execute() and discards the response. It blocks the calling
     * thread, so on Android it must not run on the main thread. Any IOException from the call
     * propagates to the caller.
     */
    fun updateMerchantLatLong(request: MerchantLatLongRequest) {
        ApiManager.provideMerchantLatLongService().updateMerchantLatLong(request).execute()
    }


    /**
     * ids is a single String. parseDynamicWidgetResponse keeps the ApiV2Response wrapper, so the
     * caller still unwraps the widget list itself.
     */
    fun widgetByIds (ids: String) : Single<ApiV2Response<List<SubWidgetModel>>>{
        return maxV2Service.fetchWidgetByIds(ids)
            .parseDynamicWidgetResponse()
    }

}
