/*
 * Wraps the JSON routes object as a map from route key to WebRoutePath, null when absent.
 */
package com.dorvavo.app2.helperPackages.managers.routing

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class WebRoutesResponse(
    @SerializedName(value = "routes")
    val routesMap: HashMap<String, WebRoutePath>? = null,
)
