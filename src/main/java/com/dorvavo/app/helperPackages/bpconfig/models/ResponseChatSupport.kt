/*
 * Holds the chat support deep link, empty when the payload omits it.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class ResponseChatSupport {
    @SerializedName("chat_support_deeplink")
    val chatSupportDeeplink: String =""
}
