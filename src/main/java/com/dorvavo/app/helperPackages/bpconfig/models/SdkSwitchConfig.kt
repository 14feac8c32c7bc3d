/*
 * Three boolean switches under sdk_switch; since every parameter has a default, Kotlin adds a
 * no-arg constructor Gson can use, so a missing key reads false.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SdkSwitchConfig(
    @SerializedName("ta_sms")
    val taSms: Boolean = false,
    @SerializedName("bp_sms_sync")
    val bpSmsSync: Boolean = false,
    @SerializedName("home_sms_ta_sync")
    val homeSmsTaSync: Boolean = false
): Serializable
