/*
 * Holds a visibility flag and an optional status banner string parsed from JSON.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class OrderQrV2Model(
    @SerializedName("should_auto_fill_visible") val shouldAutoFillVisible: Boolean,
    @SerializedName("status_banner") val statusBanner: String?
)
