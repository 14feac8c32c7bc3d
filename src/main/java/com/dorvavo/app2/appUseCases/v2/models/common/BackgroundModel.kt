/*
 * Models a background from JSON that may be nested, and flattens it into a BackgroundBean. A node
 * with a type converts directly; a node without one recurses into its base layer.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.google.gson.annotations.SerializedName

data class BackgroundModel(
    val type: BackgroundTypeModel? = null,
    val value: String? = null,
    @SerializedName(value = "base", alternate = ["bottom", "centre", "center"])
    val base: BackgroundModel? = null,
    @SerializedName("top")
    val top: BackgroundModel? = null,
) {
    fun toBackgroundBean(): BackgroundBean? {
        return when (type) {
            // With no type, only base is followed, and it may arrive under base, bottom, centre or
            // center. Top is never converted, and a missing base yields null.
            null -> base?.toBackgroundBean()
            else -> BackgroundBean(
                type = type.toBackgroundType(),
                data = value
            )
        }
    }
}
