/*
 * Gson model carrying one nullable deeplink string, read from chat_support_deeplink.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

class ResponseChatSupport(
    @SerializedName("chat_support_deeplink")
    val chatSupportDeeplink: String?,
)
