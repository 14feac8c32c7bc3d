/*
 * Groups five nullable detection and pinning sub-configurations that Gson builds from the nested
 * JSON objects named in each annotation.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Every sub-configuration defaults to null, so a section missing from the JSON stays null and
 * callers must null-check it before reading its flags.
 */
data class SecurityConfiguration(

    @SerializedName("emulatorDetectionConfig") val emulatorDetectionConfiguration: EmulatorDetectionConfiguration? = null,
    @SerializedName("rootDetectionConfig") val rootDetectionConfiguration: RootDetectionConfiguration? = null,
    @SerializedName("usbDebuggingConfig") val usbDebuggingConfiguration: UsbDetectionConfiguration? = null,
    @SerializedName("fridaDetectionConfig") val fridaDetectionConfiguration: FridaDetectionConfiguration? = null,
    @SerializedName("sslPiningConfig") val sslPiningConfiguration: SslPiningConfiguration? = null,

    )
