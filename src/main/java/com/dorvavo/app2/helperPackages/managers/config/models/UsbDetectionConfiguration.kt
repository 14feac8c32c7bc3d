/*
 * Holds the flag, parsed from JSON by Gson, that decides whether USB debugging is checked.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class UsbDetectionConfiguration(
    // Check usb debugging
    @SerializedName("checkUsbDebugging")
    val checkUsbDebugging: Boolean? = true
)
