/*
 * Lists the background kinds and maps each one to asset and background bean types, with type
 * holding each constant's wire name.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean

enum class BackgroundTypeModel(val type: String) {
    COLOUR("COLOUR"),

    IMAGE("IMAGE"),

    GIF("GIF"),

    UNKNOWN("");

    /**
     * COLOUR and UNKNOWN both map to AssetTypeBean.UNKNOWN.
     */
    fun toAssetType() : AssetTypeBean {
        return when (this) {
            IMAGE -> AssetTypeBean.IMAGE
            GIF -> AssetTypeBean.GIF
            else -> AssetTypeBean.UNKNOWN
        }
    }

    /**
     * This when covers all four constants, so adding a constant forces this mapping to be updated.
     * COLOUR becomes the COLOR spelling and UNKNOWN becomes NONE.
     */
    fun toBackgroundType() : BackgroundTypeBean {
        return when (this) {
            COLOUR -> BackgroundTypeBean.COLOR
            IMAGE -> BackgroundTypeBean.IMAGE
            GIF -> BackgroundTypeBean.GIF
            UNKNOWN -> BackgroundTypeBean.NONE
        }
    }
}
