/*
 * Holds the JSON-configured update interval and retry count; missing keys leave them null.
 */
package com.dorvavo.app2.helperPackages.location.data

import com.google.gson.annotations.SerializedName

data class LocationConfigData(
    @SerializedName("update_interval") val updateInterval : Long? = null,
    @SerializedName("retry_count") val retryCount : Int? = null
)
