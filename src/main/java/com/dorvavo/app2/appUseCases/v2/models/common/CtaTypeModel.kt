/*
 * Maps CTA kinds from JSON to CtaTypeBean values.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.CtaTypeBean

enum class CtaTypeModel(val type: String) {
    OPEN_DEEPLINK("OPEN_DEEPLINK"),

    BUTTON("BUTTON"),

    ELEMENT("ELEMENT"),

    UNKNOWN("");

    fun toCtaTypeBean(): CtaTypeBean {
        // OPEN_DEEPLINK, BUTTON and ELEMENT all collapse to CtaTypeBean.OPEN_DEEPLINK, and only
        // UNKNOWN stays distinct.
        return when (this) {
            OPEN_DEEPLINK -> CtaTypeBean.OPEN_DEEPLINK
            BUTTON -> CtaTypeBean.OPEN_DEEPLINK
            ELEMENT -> CtaTypeBean.OPEN_DEEPLINK
            UNKNOWN -> CtaTypeBean.UNKNOWN
        }
    }
}
