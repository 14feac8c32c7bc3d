/*
 * Enable flag plus five nullable strings, read by Gson from abbreviated JSON keys.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class JuspayConfig(
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("ser")
    val service: String?,
    @SerializedName("act")
    val action: String?,
    @SerializedName("mer")
    val merchant: String?,
    @SerializedName("cli")
    val client: String?,
    @SerializedName("env")
    val environment: String?,
)
