package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson data model of the apiPining and webPining flags, each false when its key is absent.
 */
data class SslPiningConfiguration(
        @SerializedName("apiPining") val apiPining: Boolean? = false,
        @SerializedName("webPining") val webPining: Boolean? = false,
)
