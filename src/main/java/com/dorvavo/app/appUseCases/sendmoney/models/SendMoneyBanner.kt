/*
 * Holds banner content that Gson reads from JSON: texts, colours, an icon, a deeplink and a
 * gradient, each bound to its snake_case key. Every field stays null when its key is absent, and
 * being Serializable lets the object be put into a Bundle.
 */
package com.dorvavo.app.appUseCases.sendmoney.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SendMoneyBanner : Serializable {
    /**
     * An array of colour strings, read as a JSON array.
     */
    @SerializedName("gradient")
    val gradient: Array<String>? = null

    @SerializedName("message_description")
    val messageDescription: String? = null

    @SerializedName("deeplink_uri")
    val deeplinkUri: String? = null

    @SerializedName("small_message")
    val smallMsg: String? = null

    @SerializedName("action_button_text")
    val actionBtnText: String? = null

    @SerializedName("small_message_text_color")
    val smallMsgTextColor: String? = null

    @SerializedName("description_text_color")
    val descriptionColor: String? = null

    @SerializedName("title_text_color")
    val titleTextColor: String? = null

    @SerializedName("message_title")
    val messageTitle: String? = null

    @SerializedName("action_button_bg_color")
    val actionBtnBgColor: String? = null

    @SerializedName("small_message_icon")
    val smallMessageIcon: String? = null

    @SerializedName("action_button_text_color")
    val actionBtnTextColor: String? = null
}
