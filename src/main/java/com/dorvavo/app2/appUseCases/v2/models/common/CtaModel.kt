/*
 * Holds a call-to-action parsed from JSON, with snake_case keys mapped to camelCase fields, and
 * converts it into a CtaBean. The nested type and click-action models are converted by their own
 * methods.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.google.gson.annotations.SerializedName

data class CtaModel(
    val icon: String? = null,
    val text: String? = null,
    @SerializedName("text_colour")
    val textColour: String? = null,
    @SerializedName("on_click_action")
    val onClickAction: OnClickActionModel? = null,
    @SerializedName("bg_colour")
    val bgColour: String? = null,
    val type: CtaTypeModel? = null,
) {
    /**
     * Fields are copied as they stand, and type and click action stay null when absent.
     * widgetClickEvent, which defaults to null, is only passed on to the click-action conversion.
     */
    fun toCtaBean(widgetClickEvent: WidgetClickEvent? = null): CtaBean {
        return CtaBean(
            icon = icon,
            text = text,
            textColor = textColour,
            bgColor = bgColour,
            type = type?.toCtaTypeBean(),
            clickAction = onClickAction?.toOnClickActionBean(widgetClickEvent)
        )
    }
}
