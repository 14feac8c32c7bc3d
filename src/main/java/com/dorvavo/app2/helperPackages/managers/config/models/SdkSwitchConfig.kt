package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson data model of two SDK switches; because both parameters have defaults, absent keys stay
 * false.
 */
data class SdkSwitchConfig(

    @SerializedName("ta_sms") val taSms: Boolean = false,
    @SerializedName("bp_sms_sync") val bpSmsSync: Boolean = false

)
