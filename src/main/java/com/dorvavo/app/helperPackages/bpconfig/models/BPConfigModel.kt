/*
 * Gson maps the bp_config.json payload from BPConfigApi.fetchBPConfigs into this model and its
 * nested response types. Most sections are nullable and stay null when their key is missing, while
 * some scalar settings keep their initializer values as defaults. Several settings sit in private
 * backing fields behind read-only getters, and the companion holds checks that callers run before
 * reading a section.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.dorvavo.app.helperPackages.utils.ListUtils
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.config.models.PspV2Item
import com.dorvavo.app2.helperPackages.managers.config.models.SecurityConfiguration
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic
import inappupdate.UpdateType
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class BPConfigModel : Serializable {

    @SerializedName("request_money")
    val requestMoney: ResponseRequestMoney? = null

    @SerializedName("support_info")
    val supportInfo: ResponseSupportInfo? = null

    @SerializedName("sdk_switch")
    val sdkSwitchConfig: SdkSwitchConfig? = null

    @SerializedName("psp_list")
    val pspList: List<String>? = null

    @SerializedName("v2_psp_list")
    val pspV2List: List<PspV2Item>? = null

    @SerializedName("order_qr_v2")
    val orderQrV2Model: OrderQrV2Model? = null

    @SerializedName("chat_support")
    val chatSupport: ResponseChatSupport? = null

    @SerializedName("onboard_banner")
    val banner: BpBannerModel? = null

    @SerializedName("bp_balance_model_data")
    val bpInformationStaticData: ResponseBPInformationStaticData? = null

    /**
     * Each entry stays an untyped map as Gson parsed it, so callers read keys and cast values
     * themselves.
     */
    @SerializedName("shop_type")
    val shopTypeCategories: ArrayList<HashMap<*, *>>? = null

    /**
     * Accepts either the camelCase or the snake_case key.
     */
    @SerializedName("pageConfig",alternate = ["page_config"])
    val pageConfig: PageConfig? = null

    /**
     * Falls back to the NoUpdate type code when the payload omits the key.
     */
    @SerializedName("in_app_update")
    private val _inAppUpdate: Int = UpdateType.NoUpdate.updateType

    @SerializedName("in_app_review_list")
    val inAppReviewEventList: List<String>? = null

    /**
     * Defaults to 30 days when the key is absent.
     */
    @SerializedName("in_app_review_delta_days")
    private val _inAppReviewDeltaDays: Long = 30L

    @SerializedName("sms_sync_config")
    val smsSyncConfig: SmsSyncConfig? = null

    @SerializedName("dynamic_web")
    val dynamicShare: ResponseDynamicShare? = null

    @SerializedName("dynamic_web_permission")
    val dynamicPermissionsList: List<ResponseDynamicPermissionType>? = null

    @SerializedName("api_response_message")
    val apiResponseMessage: ApiResponseMessage? = null

    @SerializedName("add_agent_message")
    private val _addAgentMessage: String = ""

    /**
     * Defaults to 1 when the key is absent; the nullable type lets an explicit JSON null through.
     */
    @SerializedName("safeStringAnrFallback")
    private val _safeStringAnrFallback: Int? = 1

    /**
     * Set from AppConfiguration's default at construction and replaced only when the payload
     * carries this key.
     */
    @SerializedName("security_configuration")
    private val _securityConfiguration: SecurityConfiguration? = AppConfiguration.getDefaultSecurityConfiguration()

    @SerializedName("should_settlement_type_visible")
    val shouldSettlementTypeVisible: Boolean = false

    @SerializedName("is_notif_center_enabled")
    val isNotifCenterEnabled : Boolean = false


    /**
     * These getters give read-only access to the private backing fields, with types inferred from
     * them.
     */
    val inAppUpdate
        get() = _inAppUpdate

    val inAppReviewDeltaDays
        get() = _inAppReviewDeltaDays

    val addAgentMessage
        get() = _addAgentMessage

    val safeStringAnrFallback
        get() = _safeStringAnrFallback

    val securityConfiguration
        get() = _securityConfiguration


    companion object {
        /**
         * JvmStatic lets Java callers invoke these checks as static methods on BPConfigModel.
         */
        @JvmStatic
        fun isValidBPConfigSupportInfo(bpConfigModel: BPConfigModel?): Boolean {
            // Checks only that the model exists; a model whose supportInfo is null still passes.
            return bpConfigModel != null
        }

        @JvmStatic
        fun isValidBPConfigPspList(bpConfigModel: BPConfigModel?): Boolean {
            // Passes when ListUtils reports pspList as not empty; pspV2List is not consulted.
            return bpConfigModel != null && ListUtils.isNotEmpty(bpConfigModel.pspList)
        }

        @JvmStatic
        fun isValidBPConfigRequestMoney(bpConfigModel: BPConfigModel?): Boolean {
            return (bpConfigModel != null && bpConfigModel.requestMoney != null)
        }

        @JvmStatic
        fun isValidBPConfigDynamicShare(bpConfigModel: BPConfigModel?): Boolean {
            // dynamicURL defaults to an empty string, so {"dynamic_web":{}} returns true; it fails
            // when the model or dynamicShare is null.
            return (bpConfigModel != null && bpConfigModel.dynamicShare?.dynamicURL != null)
        }
    }
}
