/*
 * One route from routing.json: a URL plus active, redirect_ext and ext flags, each false unless
 * the payload sets it, and the URL empty by default.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class RoutingPathModel {

    @SerializedName("url")
    val url: String = ""

    @SerializedName("active")
    val isActive: Boolean = false

    @SerializedName("redirect_ext")
    val isRedirectExternal : Boolean = false

    @SerializedName("ext")
    val isExternalLink: Boolean = false
}
