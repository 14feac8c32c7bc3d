/*
 * Describes the device for onboarding requests, with every field defaulting to values from
 * AppConfigurationManager, AppInfoManager or the Android release string.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import android.os.Build

import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates these defaults on each construction that omits them, so getUuid() runs again
 * for every new instance, and isVirtual is kept as text through toString().
 */
data class DeviceInfoData(
    @SerializedName("appVersion") val appVersion : String = AppConfigurationManager.versionCode,
    @SerializedName("deviceId") val deviceId : String = AppInfoManager.deviceId,
    @SerializedName("isVirtual") val isVirtual : String = AppInfoManager.isVirtual.toString(),
    @SerializedName("manufacturer") val deviceManufacturer : String = AppInfoManager.manufacturer,
    @SerializedName("model") val deviceModel : String = AppInfoManager.model,
    @SerializedName("platform") val platform : String = "0",
    @SerializedName("uuid") val uuid : String = AppInfoManager.getUuid(),
    @SerializedName("version") val version : String = Build.VERSION.RELEASE ,
)
