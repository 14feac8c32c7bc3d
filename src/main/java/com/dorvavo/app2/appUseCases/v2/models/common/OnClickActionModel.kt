/*
 * Holds a click action read from JSON and turns it into a bean. The free-form type string is
 * sorted into a fixed click type. The value, the deeplink tag and the caller's click event pass
 * through unchanged.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.ClickTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.google.gson.annotations.SerializedName

data class OnClickActionModel(
    @SerializedName("value_dynamic")
    val valueDynamic: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("deeplink_tag")
    val deeplinkTag: String? = null,
) {
    fun toOnClickActionBean(widgetClickEvent: WidgetClickEvent?) = OnClickActionBean(
        type = when {
            this.type?.uppercase()?.contains("REDIRECT_TO_ALL_PRODUCTS") == true -> ClickTypeBean.REDIRECT_TO_ALL_PRODUCTS
            this.type?.uppercase()?.contains("REDIRECT_TO_PROFILE") == true -> ClickTypeBean.REDIRECT_TO_PROFILE
            this.type?.uppercase()?.contains("REDIRECT_TO_LANGUAGE_SELECTOR") == true -> ClickTypeBean.REDIRECT_TO_LANGUAGE_SELECTOR
            this.type?.uppercase()?.contains("REDIRECT_TO_HOME") == true -> ClickTypeBean.REDIRECT_TO_HOME
            this.type?.uppercase()?.contains("OPEN_DEEPLINK") == true -> ClickTypeBean.OPEN_DEEPLINK
            this.type?.uppercase()?.contains("REDIRECT_TO_URL") == true -> ClickTypeBean.REDIRECT_TO_URL
            else -> ClickTypeBean.UNKNOWN
        },
        value = value,
        deeplinkTag = deeplinkTag,
        widgetClickEvent = widgetClickEvent
    )
}
