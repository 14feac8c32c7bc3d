/*
 * Holds the remote app configuration in a Gson-mapped data class, where each property's
 * @SerializedName gives its JSON key. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. Gson uses that constructor, so the defaults survive for
 * keys missing from the JSON. Missing lists and objects stay null and flags start false. The
 * security settings fall back to the all-checks-on configuration built in the companion.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.dorvavo.app.helperPackages.bpconfig.models.ResponseDynamicPermissionType
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseRequestMoney
import com.dorvavo.app.helperPackages.bpconfig.models.SmsSyncConfig
import com.dorvavo.app2.helperPackages.managers.config.enums.EInappUpdate
import com.google.gson.annotations.SerializedName

/**
 * The defaults only cover keys that are absent. An explicit JSON null still overwrites a nullable
 * property, so security_configuration: null gives null rather than the default. A null for a
 * primitive such as inAppUpdate or otplessSessionTime is skipped, so its default stays. pageConfig
 * reads either "pageConfig" or "page_config". malfoyConfigModel is the only var, so it alone can
 * change after parsing; any other change needs copy(). shopTypeCategories holds untyped maps, so
 * callers must cast the values. Gson reads plain JSON numbers there as Double, so 3 arrives as
 * 3.0.
 */
data class AppConfiguration(
    @SerializedName("dynamic_web_permission")
    val dynamicPermissionsList: List<ResponseDynamicPermissionType>? = null,

    @SerializedName("dynamic_web")
    val dynamicShare: ResponseDynamicShare? = null,

    @SerializedName("request_money")
    val requestMoney: ResponseRequestMoney? = null,

    @SerializedName("support_info")
    val supportInfo: ResponseSupportInfo? = null,

    @SerializedName("bp_balance_model_data")
    val bpInformationStaticData: ResponseBPInformationStaticData? = null,

    @SerializedName("psp_list")
    val pspList: List<String>? = null,

    @SerializedName("onboard_banner")
    val banner: BannerModel? = null,

    @SerializedName("order_qr_v2")
    val orderQrV2Model: OrderQrV2Model? = null,

    //Dynamic categories from config
    @SerializedName("shop_type")
    val shopTypeCategories: ArrayList<HashMap<*, *>>? = null,

    @SerializedName("chat_support")
    val chatSupport: ResponseChatSupport? = null,

    @SerializedName("in_app_update")
    val inAppUpdate: Int = EInappUpdate.NoUpdate.updateType,

    @SerializedName("in_app_review_delta_days")
    val inAppReviewDeltaDays: Int = InAppReviewDeltaDays,

    @SerializedName("in_app_review_list")
    val inAppReviewEventList: List<String>? = null,

    @SerializedName("sms_sync_config")
    val smsSyncConfig: SmsSyncConfig?= null,

    @SerializedName("sdk_switch")
    val sdkSwitchConfig: SdkSwitchConfig? = null,

    @SerializedName(value = "pageConfig",alternate = ["page_config"])
    val pageConfig: PageConfig? = null,

    @SerializedName("api_response_message")
    val apiResponseMessage: ApiResponseMessage? = null,

    @SerializedName("is_notif_center_enabled")
    val isNotifCenterEnabled: Boolean = false,

    @SerializedName("is_language_enabled")
    val isLanguageEnable: Boolean = false,

    @SerializedName("should_settlement_type_visible")
    val shouldSettlementTypeVisible: Boolean = false,

    @SerializedName("v2_psp_list")
    val pspListV2: List<PspV2Item>? = null,

    @SerializedName("malfoy_config_model")
    var malfoyConfigModel: MalfoyConfigModel? = null,

    @SerializedName("txn_icon_mapping")
    val txnIconMapping: Map<String, String>? = null,

    @SerializedName("otpless_session_time")
    val otplessSessionTime : Long = 0,

    @SerializedName("jp_config_info")
    val juspayConfig: JuspayConfig? = null,

    @SerializedName("widgets_config_model")
    val widgetsConfigModel: WidgetsConfigModel? = null,

    @SerializedName("route_to_eligibility_info")
    val routeToEligibilityInfoModel: RouteToEligibilityInfoModel? = null,

    @SerializedName("read_sms_permission_popup_count")
    val readSmsPermissionPopupCount: Int? = null,

    @SerializedName("set_wallpaper_exception_device_list")
    val setWallpaperExceptionDeviceList: List<String>? = null,

    @SerializedName("volt_lender_exit_urls")
    val voltLenderExitUrls: List<String>? = null,

    @SerializedName("should_retry_interceptor_enabled")
    val shouldRetryInterceptorEnabled: Boolean = false,

    @SerializedName("safeStringAnrFallback")
    val safeStringAnrFallback: Int? = 1,

    @SerializedName("security_configuration")
    val securityConfiguration: SecurityConfiguration? = getDefaultSecurityConfiguration()
){
    // Holds the fallback values behind the constructor defaults, so callers can read them without
    // an instance.
    companion object {
        /**
         * Used for in_app_review_delta_days when that key is absent; as a compile-time constant,
         * Kotlin inlines it at each use.
         */
        const val InAppReviewDeltaDays = 30

        /**
         * Used when security_configuration is absent. It turns every check on: emulator (sensor
         * and properties), root (also with RootBeer), USB debugging, both Frida checks, and
         * pinning for API and web. Each call builds a new instance, so configurations never share
         * these objects.
         */
        fun getDefaultSecurityConfiguration(): SecurityConfiguration {
            // The result depends on no input, so every configuration that lacks
            // security_configuration gets the same settings.
            return SecurityConfiguration(
                emulatorDetectionConfiguration = EmulatorDetectionConfiguration(
                    isEnable = true,
                    sensorDetection = true,
                    propertiesDetection = true
                ),
                rootDetectionConfiguration = RootDetectionConfiguration(
                    checkRooted = true,
                    checkRootedWithRootBeer = true
                ),
                usbDebuggingConfiguration = UsbDetectionConfiguration(
                    checkUsbDebugging = true
                ),
                fridaDetectionConfiguration = FridaDetectionConfiguration(
                    checkFridaCaseFirst = true,
                    checkFridaCaseSecond = true
                ),
                sslPiningConfiguration = SslPiningConfiguration(
                    apiPining = true,
                    webPining = true
                )
            )
        }
    }
}
