/*
 * Carries three detection switches parsed from JSON.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key stays false.
 */
data class EmulatorDetectionConfiguration(
    @SerializedName("isEnable")
    val isEnable: Boolean = false,
    @SerializedName("sensor_detection")
    val sensorDetection: Boolean = false,
    @SerializedName("properties_detection")
    val propertiesDetection: Boolean = false,
)
