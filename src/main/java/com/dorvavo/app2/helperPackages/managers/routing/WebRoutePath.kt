/*
 * Holds one web route as Gson reads it from the url, active, ext and redirect_ext JSON keys; url
 * may be null.
 */
package com.dorvavo.app2.helperPackages.managers.routing

import com.google.gson.annotations.SerializedName

data class WebRoutePath(
    @SerializedName(value = "url")
    val url: String?,
    @SerializedName(value = "active")
    val isActive: Boolean,
    @SerializedName(value = "ext")
    val isExternalLink: Boolean,
    @SerializedName(value = "redirect_ext")
    val isRedirectExternal: Boolean,
)
