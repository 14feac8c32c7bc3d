/*
 * Two URL strings from dynamic_web, each empty by default; isValidBPConfigDynamicShare checks
 * dynamicURL.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class ResponseDynamicShare {

    @SerializedName("dynamic_url")
    val dynamicURL:String = ""

    @SerializedName("feeds_url")
    val feedsURL:String = ""
}
