package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson data model holding two nullable URLs, read from the dynamic_url and feeds_url keys.
 */
data class ResponseDynamicShare(
    @SerializedName("dynamic_url") val dynamicURL: String?,
    @SerializedName("feeds_url") val feedsURL: String?,
)
