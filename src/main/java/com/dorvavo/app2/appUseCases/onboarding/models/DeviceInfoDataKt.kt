/*
 * Flattens DeviceInfoData into a string map, under the Java class name DeviceInfoDataKt.
 */
@file:JvmName("DeviceInfoDataKt")

package com.dorvavo.app2.appUseCases.onboarding.models

fun DeviceInfoData.toMap(): Map<String, String> = mapOf(
    "appVersion" to appVersion,
    "deviceId" to deviceId,
    "isVirtual" to isVirtual,
    "manufacturer" to deviceManufacturer,
    "model" to deviceModel,
    "platform" to platform,
    "uuid" to uuid,
    "version" to version
)
